/*
 * Runs a fraction calculator screen that shows one of eight input panels, chosen by the integer
 * string in the intent's "dec" extra. Each panel's button does its own conversion: arithmetic on
 * two plain or mixed fractions, fraction to decimal or percentage, decimal or percentage to
 * fraction, percentage to decimal, decimal to percentage, or reducing a fraction. Results are
 * written to TextViews, and the copy and share buttons read the result views of the panel held in
 * selected. convertDecimalToFraction leaves a proper-fraction flag and its last numerator and
 * denominator in static fields, which the arithmetic handler reads right after calling it. An ad
 * is requested only when a network connection is reported.
 */
package com.iw.simplifyfractions;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Objects;

public class FraToDecandPerActivity extends AppCompatActivity {
    /**
     * The eight panel layouts; for a selected value from 0 to 7, onCreate leaves exactly one of
     * them visible.
     */
    LinearLayout one, two, three, four, five, six, seven, eight;
    Spinner v1, v2, fTYPE;
    TextView r1, r2, r3, cal, r21, r31, r41, r51, r61, r71, r81;
    EditText a1, a2, dec, per, pertodec, dectoper, s11, s22, b1, b2;
    RadioButton simple, simple2, simple3;
    Button res, res2, res3, res4, res5, res6, res7, res8;
    EditText b00;
    EditText a00, a11, a22, b11, b22;
    /**
     * Panel index parsed from the intent in onCreate; the copy and share handlers switch on it to
     * pick which result text to use.
     */
    int selected;
    /**
     * Input mode of the arithmetic (id1), fraction-to-decimal (id2) and fraction-to-percentage
     * (id3) panels: 0 reads the plain-fraction fields, 1 reads the whole-number-plus-fraction
     * fields. Set by the radio group listeners and read by the res, res2 and res3 handlers.
     */
    int id1, id2, id3;
    RadioGroup radioGroup, radioGroup2, radioGroup3;
    LinearLayout sim, mix, sim2, mix2, sim3, mix3;
    EditText aa1, aa2;
    EditText aa00, aa11, aa22;
    EditText aaa1, aaa2;
    EditText aaa00, aaa11, aaa22;
    /**
     * Fetched again on every copy click rather than once in onCreate.
     */
    private ClipboardManager myClipboard;
    private ClipData myClip;
    FloatingActionButton copy, share;
    private AdView advt;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Apprater.app_launched(this);
        advt = findViewById(R.id.advt);
        one = findViewById(R.id.one);
        two = findViewById(R.id.two);
        three = findViewById(R.id.three);
        four = findViewById(R.id.four);
        five = findViewById(R.id.five);
        six = findViewById(R.id.six);
        seven = findViewById(R.id.seven);
        eight = findViewById(R.id.eight);
        copy = findViewById(R.id.copy);
        share = findViewById(R.id.share);

        a1 = findViewById(R.id.a1);
        a2 = findViewById(R.id.a2);
        b1 = findViewById(R.id.b1);
        b2 = findViewById(R.id.b2);

        b00 = findViewById(R.id.b00);
        b11 = findViewById(R.id.b11);
        b22 = findViewById(R.id.b22);

        a00 = findViewById(R.id.a00);
        a11 = findViewById(R.id.a11);
        a22 = findViewById(R.id.a22);

        v1 = findViewById(R.id.caltype);
        v2 = findViewById(R.id.caltype2);
        r1 = findViewById(R.id.value1);
        r2 = findViewById(R.id.value2);
        r3 = findViewById(R.id.value3);
        simple = findViewById(R.id.simple);
        res = findViewById(R.id.res1);
        radioGroup = findViewById(R.id.radioGroup);
        sim = findViewById(R.id.ss);
        mix = findViewById(R.id.mx);

        aa1 = findViewById(R.id.aa1);
        aa2 = findViewById(R.id.aa2);

        aa00 = findViewById(R.id.aa00);
        aa11 = findViewById(R.id.aa11);
        aa22 = findViewById(R.id.aa22);


        r21 = findViewById(R.id.value21);
        simple2 = findViewById(R.id.simple2);
        res2 = findViewById(R.id.res2);
        radioGroup2 = findViewById(R.id.radioGroup2);
        sim2 = findViewById(R.id.ss2);
        mix2 = findViewById(R.id.mx2);

        aaa1 = findViewById(R.id.aaa1);
        aaa2 = findViewById(R.id.aaa2);

        aaa00 = findViewById(R.id.aaa00);
        aaa11 = findViewById(R.id.aaa11);
        aaa22 = findViewById(R.id.aaa22);


        r31 = findViewById(R.id.value31);
        simple3 = findViewById(R.id.simple3);
        res3 = findViewById(R.id.res3);
        radioGroup3 = findViewById(R.id.radioGroup3);
        sim3 = findViewById(R.id.ss3);
        mix3 = findViewById(R.id.mx3);

        dec = findViewById(R.id.dec);
        r41 = findViewById(R.id.value41);
        res4 = findViewById(R.id.res4);

        cal = findViewById(R.id.cal);
        per = findViewById(R.id.per);
        r51 = findViewById(R.id.value51);
        res5 = findViewById(R.id.res5);

        pertodec = findViewById(R.id.pertodec);
        r61 = findViewById(R.id.value61);
        res6 = findViewById(R.id.res6);

        dectoper = findViewById(R.id.dectoper);

        r71 = findViewById(R.id.value71);
        res7 = findViewById(R.id.res7);


        s22 = findViewById(R.id.s22);
        s11 = findViewById(R.id.s11);

        r81 = findViewById(R.id.value81);
        res8 = findViewById(R.id.res8);


        // The intent must carry extras with "dec" set to an integer string, or this line throws. A
        // value outside 0 to 7 matches none of the branches below, so the panels keep the
        // visibility given by the layout.
        selected = Integer.parseInt(Objects.requireNonNull(getIntent().getExtras().getString("dec")));
        cal.setText(Objects.requireNonNull(getIntent().getExtras().getString("title")));

        // Each branch shows the panel for its index and hides the other seven, so only one panel's
        // inputs and button can be used.
        if (selected == 0) {
            one.setVisibility(View.VISIBLE);
            two.setVisibility(View.GONE);
            three.setVisibility(View.GONE);
            four.setVisibility(View.GONE);
            five.setVisibility(View.GONE);
            six.setVisibility(View.GONE);
            seven.setVisibility(View.GONE);
            eight.setVisibility(View.GONE);
        } else if (selected == 1) {
            one.setVisibility(View.GONE);
            two.setVisibility(View.VISIBLE);
            three.setVisibility(View.GONE);
            four.setVisibility(View.GONE);
            five.setVisibility(View.GONE);
            six.setVisibility(View.GONE);
            seven.setVisibility(View.GONE);
            eight.setVisibility(View.GONE);
        } else if (selected == 2) {
            one.setVisibility(View.GONE);
            two.setVisibility(View.GONE);
            three.setVisibility(View.VISIBLE);
            four.setVisibility(View.GONE);
            five.setVisibility(View.GONE);
            seven.setVisibility(View.GONE);
            six.setVisibility(View.GONE);
            eight.setVisibility(View.GONE);
        } else if (selected == 3) {
            one.setVisibility(View.GONE);
            two.setVisibility(View.GONE);
            three.setVisibility(View.GONE);
            four.setVisibility(View.VISIBLE);
            five.setVisibility(View.GONE);
            six.setVisibility(View.GONE);
            seven.setVisibility(View.GONE);
            eight.setVisibility(View.GONE);
        } else if (selected == 4) {
            one.setVisibility(View.GONE);
            two.setVisibility(View.GONE);
            three.setVisibility(View.GONE);
            four.setVisibility(View.GONE);
            five.setVisibility(View.VISIBLE);
            six.setVisibility(View.GONE);
            seven.setVisibility(View.GONE);
            eight.setVisibility(View.GONE);
        } else if (selected == 5) {
            one.setVisibility(View.GONE);
            two.setVisibility(View.GONE);
            three.setVisibility(View.GONE);
            four.setVisibility(View.GONE);
            five.setVisibility(View.GONE);
            six.setVisibility(View.VISIBLE);
            seven.setVisibility(View.GONE);
            eight.setVisibility(View.GONE);
        } else if (selected == 6) {
            one.setVisibility(View.GONE);
            two.setVisibility(View.GONE);
            three.setVisibility(View.GONE);
            four.setVisibility(View.GONE);
            five.setVisibility(View.GONE);
            six.setVisibility(View.GONE);
            seven.setVisibility(View.VISIBLE);
            eight.setVisibility(View.GONE);
        } else if (selected == 7) {
            one.setVisibility(View.GONE);
            two.setVisibility(View.GONE);
            three.setVisibility(View.GONE);
            four.setVisibility(View.GONE);
            five.setVisibility(View.GONE);
            six.setVisibility(View.GONE);
            seven.setVisibility(View.GONE);
            eight.setVisibility(View.VISIBLE);
        }

        // The ad view is hidden when there is no connection, so no empty ad area is left on
        // screen.
        if (isOnline()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            advt.loadAd(adRequest);
            advt.setVisibility(View.VISIBLE);
        } else {
            advt.setVisibility(View.GONE);
        }

        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                String text = "";
                // Panel 0 has three result lines, which are joined with newlines. Any other index
                // falls through the switch and copies an empty string.
                switch (selected) {
                    case 0:
                        text = r1.getText().toString() + "\n" + r2.getText().toString() + "\n" + r3.getText().toString();
                        break;

                    case 1:
                        text = r21.getText().toString();
                        break;
                    case 2:
                        text = r31.getText().toString();
                        break;
                    case 3:
                        text = r41.getText().toString();
                        break;
                    case 4:
                        text = r51.getText().toString();
                        break;
                    case 5:
                        text = r61.getText().toString();
                        break;
                    case 6:
                        text = r71.getText().toString();
                        break;
                    case 7:
                        text = r81.getText().toString();
                        break;
                }

                myClip = ClipData.newPlainText("text", text);
                myClipboard.setPrimaryClip(myClip);
                Toast.makeText(getApplicationContext(), "Copy", Toast.LENGTH_LONG).show();
            }
        });


        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = "";
                // Picks the same text as the copy handler above and hands it to a system chooser
                // as plain text.
                switch (selected) {
                    case 0:
                        text = r1.getText().toString() + "\n" + r2.getText().toString() + "\n" + r3.getText().toString();
                        break;

                    case 1:
                        text = r21.getText().toString();
                        break;
                    case 2:
                        text = r31.getText().toString();
                        break;
                    case 3:
                        text = r41.getText().toString();
                        break;
                    case 4:
                        text = r51.getText().toString();
                        break;
                    case 5:
                        text = r61.getText().toString();
                        break;
                    case 6:
                        text = r71.getText().toString();
                        break;
                    case 7:
                        text = r81.getText().toString();
                        break;
                }
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_TEXT, text);
                startActivity(Intent.createChooser(i, "Share Via"));
            }
        });


        res4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only empty input is rejected before parsing. For example, 0.75 is turned into
                // "3/4" by convertDecimalToFraction.
                if (!dec.getText().toString().equals("")) {
                    double val = Double.parseDouble(dec.getText().toString());
                    r41.setText("Fraction : " + (convertDecimalToFraction(val)));
                } else {
                    dec.setError("Please Input some value");
                }

            }
        });


        res5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!per.getText().toString().equals("")) {
                    // The percentage is divided by 100 before conversion, so 25 becomes 0.25 and
                    // then "1/4".
                    double val = Double.parseDouble(per.getText().toString()) / 100;
                    r51.setText("Fraction : " + (convertDecimalToFraction(val)));
                } else {
                    per.setError("Please Input some value");
                }
            }
        });


        res6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!pertodec.getText().toString().equals("")) {
                    // 12.5 becomes 0.125; the result uses Java's default double-to-text form.
                    double val = Double.parseDouble(pertodec.getText().toString()) / 100;
                    r61.setText("Decimal : " + (val));
                } else {
                    pertodec.setError("Please Input some value");
                }
            }
        });

        res7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!dectoper.getText().toString().equals("")) {
                    // 0.5 becomes 50.0, shown as "50.0%" because the double is concatenated with
                    // its default text form.
                    double val = Double.parseDouble(dectoper.getText().toString()) * 100;
                    r71.setText("Percentage : " + (val) + "%");
                } else {
                    dectoper.setError("Please Input some value");
                }
            }
        });


        res8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Both fields must be non-empty, and the denominator must not be 0, as asFraction
                // divides by it. The values are then reduced by asFraction.
                if (!s11.getText().toString().equals("") && !s22.getText().toString().equals("")) {
                    // The denominator is checked here because a 0 would reach gcd and asFraction.
                    // A numerator of 0 gives gcd equal to the denominator, so for example 0/5
                    // shows as "0/1".
                    if (Integer.parseInt(s22.getText().toString()) == 0) {
                        s22.setError("Denominator can't be 0");
                    } else {
                        // For 10 and 4 this shows "2 1/2 Or 5/2"; for 8 and 4 it shows just "2".
                        String ans = asFraction(Integer.parseInt(s11.getText().toString()), Integer.parseInt(s22.getText().toString()));
                        r81.setText("Simplifying Fractions : " + (ans));
                    }
                } else {
                    s11.setError("Please Input some value");
                    s22.setError("Please Input some value");
                }
            }
        });


        // Sets the starting mode and layout to match the radio button checked in the layout, since
        // the listener below only fires on later changes.
        if (simple2.isChecked()) {
            id2 = 0;
            Log.i("Selected", id2 + "");
            sim2.setVisibility(View.VISIBLE);
            mix2.setVisibility(View.GONE);
        }


        radioGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Choosing simple clears the result to "..."; choosing mixed leaves the last
                // result in place.
                switch (checkedId) {
                    case R.id.mixed2:
                        id2 = 1;
                        Log.i("Selected Mixed", id2 + "");
                        sim2.setVisibility(View.GONE);
                        mix2.setVisibility(View.VISIBLE);
                        break;

                    case R.id.simple2:
                        r21.setText("...");
                        id2 = 0;
                        Log.i("Selected Simple", id2 + "");
                        sim2.setVisibility(View.VISIBLE);
                        mix2.setVisibility(View.GONE);
                        break;
                }
            }
        });

        res2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (id2 == 1) {

                    Log.i("Selected Mixed", id2 + "");

                    // Mixed mode needs the whole part, numerator and denominator all filled in.
                    if (!aa11.getText().toString().equals("") && !aa22.getText().toString().equals("") && !aa00.getText().toString().equals("")) {

                        int a1 = Integer.parseInt(aa11.getText().toString());
                        int b1 = Integer.parseInt(aa22.getText().toString());

                        int b0 = Integer.parseInt(aa00.getText().toString());

                        // Turns the mixed number into an improper numerator over the same
                        // denominator: whole 2 with 1/3 gives 3*2+1 = 7, so 7/3.
                        int val = (b1 * b0) + a1;

                        // parse divides as doubles, so 7/3 shows as about 2.333, and a denominator
                        // of 0 gives Infinity or NaN rather than an exception.
                        r21.setText("Decimal :" + parse(val + "/" + b1));


                    } else {
                        aa11.setError("Please Input some value");
                        aa22.setError("Please Input some value");
                        aa00.setError("Please Input some value");
                    }
                } else {
                    Log.i("Selected Simple", id2 + "");

                    if (!aa1.getText().toString().equals("") && !aa2.getText().toString().equals("")) {


                        int a = Integer.parseInt(aa1.getText().toString());
                        int b = Integer.parseInt(aa2.getText().toString());

                        // The fraction is rebuilt as text "a/b" only so that parse can split it
                        // again and divide the parts.
                        r21.setText("Decimal :" + parse(a + "/" + b));

                    } else {
                        aa1.setError("Please Input some value");
                        aa2.setError("Please Input some value");
                    }
                }
            }
        });


        // Same start-up sync as for the decimal panel, here for the percentage panel's mode and
        // layouts.
        if (simple3.isChecked()) {
            id3 = 0;
            Log.i("Selected", id3 + "");
            sim3.setVisibility(View.VISIBLE);
            mix3.setVisibility(View.GONE);
        }

        radioGroup3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.mixed3:
                        id3 = 1;
                        Log.i("Selected Mixed", id3 + "");
                        sim3.setVisibility(View.GONE);
                        mix3.setVisibility(View.VISIBLE);
                        break;

                    case R.id.simple3:
                        r31.setText("...");
                        id3 = 0;
                        Log.i("Selected Simple", id3 + "");
                        sim3.setVisibility(View.VISIBLE);
                        mix3.setVisibility(View.GONE);
                        break;
                }
            }
        });


        res3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (id3 == 1) {

                    Log.i("Selected Mixed", id3 + "");

                    if (!aaa11.getText().toString().equals("") && !aaa22.getText().toString().equals("") && !aaa00.getText().toString().equals("")) {

                        int a1 = Integer.parseInt(aaa11.getText().toString());
                        int b1 = Integer.parseInt(aaa22.getText().toString());

                        int b0 = Integer.parseInt(aaa00.getText().toString());

                        int val = (b1 * b0) + a1;

                        // Multiplication binds tighter than string concatenation, so the quotient
                        // is scaled by 100 before it is appended: 1/4 gives "25.0%".
                        r31.setText("Percentage :" + parse(val + "/" + b1) * 100 + "%");


                    } else {
                        aaa11.setError("Please Input some value");
                        aaa22.setError("Please Input some value");
                        aaa00.setError("Please Input some value");
                    }
                } else {
                    Log.i("Selected Simple", id3 + "");

                    if (!aaa1.getText().toString().equals("") && !aaa2.getText().toString().equals("")) {


                        int a = Integer.parseInt(aaa1.getText().toString());
                        int b = Integer.parseInt(aaa2.getText().toString());

                        // Same conversion for the plain fraction: 3/8 gives 0.375 times 100, shown
                        // as "37.5%".
                        r31.setText("Percentage :" + parse(a + "/" + b) * 100 + "%");

                    } else {
                        aaa1.setError("Please Input some value");
                        aaa2.setError("Please Input some value");
                    }
                }
            }
        });


        // One adapter backs both operator spinners, so they offer the same items. The selected
        // item's text is matched against "+", "-" and "x" in the res handler.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getApplicationContext(), R.array.cal,
                R.layout.sitem);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        v1.setAdapter(adapter);
        v1.setSelection(0);

        v2.setAdapter(adapter);
        v2.setSelection(0);


        // Sets id1 and the visible layout to match the initially checked radio button of the
        // arithmetic panel.
        if (simple.isChecked()) {
            id1 = 0;
            Log.i("Selected", id1 + "");
            sim.setVisibility(View.VISIBLE);
            mix.setVisibility(View.GONE);
        }

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.mixed:
                        id1 = 1;
                        Log.i("Selected Mixed", id1 + "");
                        sim.setVisibility(View.GONE);
                        mix.setVisibility(View.VISIBLE);
                        break;

                    case R.id.simple:
                        // Returning to simple mode resets all three result lines of the arithmetic
                        // panel.
                        r1.setText("...");
                        r2.setText("...");
                        r3.setText("...");
                        id1 = 0;
                        Log.i("Selected Simple", id1 + "");
                        sim.setVisibility(View.VISIBLE);
                        mix.setVisibility(View.GONE);
                        break;
                }
            }
        });


        res.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Mixed mode needs all six fields: a whole part, numerator and denominator for
                // each operand.
                if (id1 == 1) {

                    Log.i("Selected Mixed", id1 + "");

                    if (!a11.getText().toString().equals("") && !a22.getText().toString().equals("") && !a00.getText().toString().equals("") && !b11.getText().toString().equals("") && !b22.getText().toString().equals("") && !b00.getText().toString().equals("")) {
                        // The mixed layout has its own operator spinner, v2; the simple layout
                        // uses v1.
                        String op = v2.getSelectedItem().toString();

                        int a1 = Integer.parseInt(a11.getText().toString());
                        int b1 = Integer.parseInt(a22.getText().toString());

                        int b0 = Integer.parseInt(a00.getText().toString());

                        int c = Integer.parseInt(b11.getText().toString());
                        int d = Integer.parseInt(b22.getText().toString());

                        int c0 = Integer.parseInt(b00.getText().toString());

                        // Both mixed numbers become improper fractions a/b1 and b/d, which the
                        // operator cases below work on.
                        int a = ((b1 * b0) + a1);
                        int b = ((d * c0) + c);

                        double ss = 0;

                        // "+" and "-" use the cross-multiplied form (a*d ± b*b1)/(b1*d). "x"
                        // multiplies numerators and denominators, and any other item divides by
                        // multiplying by the reciprocal.
                        switch (op) {
                            case "+":
                                // The products are computed in int and only then widened to
                                // double. For 1 1/2 + 2 1/3 (3/2 and 7/3): 9 + 14 over 6 gives
                                // about 3.833.
                                double a2 = (a * d);
                                Log.i("Selected val", a2 + "");
                                double b2 = (b * b1);
                                Log.i("Selected val", b2 + "");
                                double c2 = (b1 * d);
                                Log.i("Selected val", c2 + "");
                                ss = (a2 + b2) / c2;
                                Log.i("Selected oOp", op + "");
                                break;
                            case "-":

                                a2 = (a * d);
                                Log.i("Selected val", a2 + "");
                                b2 = (b * b1);
                                Log.i("Selected val", b2 + "");
                                c2 = (b1 * d);
                                Log.i("Selected val", c2 + "");
                                ss = (a2 - b2) / c2;
                                Log.i("Selected oOp", op + "");
                                break;
                            case "x":
                                // The cast applies only to the numerator, which makes the division
                                // a double division. For 3/2 x 7/3 this is 21/6 = 3.5, and a zero
                                // denominator yields Infinity or NaN.
                                ss = (double) (a * b) / (b1 * d);
                                break;
                            default:
                                // Any spinner item other than the three above is treated as
                                // division: (a*d)/(b1*b).
                                ss = (double) (a * d) / (b1 * b);
                                break;
                        }


                        // Rounded to two places, so 3.5 shows as "3.50".
                        r1.setText("Decimal :" + String.format("%.2f", ss));
                        // This call must run before the checks below, because it sets nv, x1 and
                        // y1, which they read. For 3.5 it returns "7/2" and leaves x1 = 7, y1 = 2.
                        r2.setText("Simple Fraction :" + convertDecimalToFraction(ss));


                        // A proper fraction has no whole part, so the mixed line is left empty.
                        // For a negative result, x1 and y1 come from the positive value, which is
                        // why the sign is written by hand: -1.25 shows as "-1   1/4".
                        if (nv) {
                            r3.setText("");

                        } else if (convertDecimalToFraction(ss).contains("-")) {
                            // The whole part is x1/y1 rounded down, and the remainder
                            // is x1 % y1 over y1. For 5/4 this gives "1   1/4".
                            r3.setText("Mixed Fraction : -" + String.format("%.0f", Math.floor(x1 / y1)) + "   " + fmt((x1 % y1)) + "/" + fmt(y1));
                        } else {
                            r3.setText("Mixed Fraction : " + String.format("%.0f", Math.floor(x1 / y1)) + "   " + fmt((x1 % y1)) + "/" + fmt(y1));
                        }


                    } else {
                        a11.setError("Please Input some value");
                        a22.setError("Please Input some value");
                        a00.setError("Please Input some value");
                        b11.setError("Please Input some value");
                        b22.setError("Please Input some value");
                        b00.setError("Please Input some value");
                    }
                } else {

                    if (!a1.getText().toString().equals("") && !a2.getText().toString().equals("") && !b1.getText().toString().equals("") && !b2.getText().toString().equals("")) {


                        Log.i("Selected Simple", id1 + "");

                        String op = v1.getSelectedItem().toString();


                        // Operands are a/b and c/d, numerators first; the parsed ints feed all
                        // four operator cases.
                        int a = Integer.parseInt(a1.getText().toString());
                        int b = Integer.parseInt(a2.getText().toString());
                        int c = Integer.parseInt(b1.getText().toString());
                        int d = Integer.parseInt(b2.getText().toString());

                        double ss = 0;

                        // For 1/2 + 1/3 the "+" case gives (3 + 2)/6, about 0.833, which
                        // convertDecimalToFraction turns into "5/6".
                        switch (op) {
                            case "+":
                                double a2 = (a * d);
                                Log.i("Selected val", a2 + "");
                                double b2 = (b * c);
                                Log.i("Selected val", b2 + "");
                                double c2 = (b * d);
                                Log.i("Selected val", c2 + "");
                                ss = (a2 + b2) / c2;
                                Log.i("Selected oOp", op + "");
                                break;
                            case "-":

                                a2 = (a * d);
                                Log.i("Selected val", a2 + "");
                                b2 = (b * c);
                                Log.i("Selected val", b2 + "");
                                c2 = (b * d);
                                Log.i("Selected val", c2 + "");
                                ss = (a2 - b2) / c2;
                                Log.i("Selected oOp", op + "");
                                break;
                            case "x":
                                // Same cast rule as in mixed mode: 1/2 x 3/4 gives 3/8 = 0.375.
                                ss = (double) (a * c) / (b * d);
                                break;
                            default:
                                // Division by c/d: 1/2 divided by 3/4 gives 4/6, shown as "2/3".
                                ss = (double) (a * d) / (b * c);
                                break;
                        }

                        r1.setText("Decimal :" + String.format("%.2f", ss));
                        // As in mixed mode, this call must come first, because it sets nv, x1 and
                        // y1 for the mixed line.
                        r2.setText("Simple Fraction :" + convertDecimalToFraction(ss));


                        // The second call in the condition repeats the conversion and leaves the
                        // shared fields with the same values.
                        if (nv) {
                            r3.setText("");

                        } else if (convertDecimalToFraction(ss).contains("-")) {
                            r3.setText("Mixed Fraction : -" + String.format("%.0f", Math.floor(x1 / y1)) + "   " + fmt((x1 % y1)) + "/" + fmt(y1));
                        } else {
                            r3.setText("Mixed Fraction : " + String.format("%.0f", Math.floor(x1 / y1)) + "   " + fmt((x1 % y1)) + "/" + fmt(y1));
                        }


                    } else {
                        a1.setError("Please Input some value");
                        a2.setError("Please Input some value");
                        b1.setError("Please Input some value");
                        b2.setError("Please Input some value");
                    }
                }
            }
        });
    }

    /**
     * Splits on "/" and divides the two parts as doubles: "7/3" gives about 2.333. Text without a
     * slash is parsed as a single number.
     */
    double parse(String s) {
        if (s.contains("/")) {
            String[] sa = s.split("/");
            return Double.parseDouble(sa[0]) / Double.parseDouble(sa[1]);
        } else {
            return Double.parseDouble(s);
        }
    }


    /**
     * Euclid's algorithm: gcd(10, 4) goes to gcd(4, 2), then gcd(2, 0), which returns 2. Java's %
     * keeps the dividend's sign, so with negative inputs the result can be negative: gcd(4, -6)
     * returns -2.
     */
    public static long gcd(long a, long b) {
        if (b == 0)
            return a;
        else
            return gcd(b, a % b);
    }

    /**
     * Reduces a/b by their gcd. With a negative gcd both signs flip, so 4/-6 becomes -2/3.
     */
    public static String asFraction(long a, long b) {
        long gcd = gcd(a, b);
        int x = (int) (a / gcd);
        int y = (int) (b / gcd);

        // Only fractions whose reduced numerator is larger than the denominator get a whole-number
        // form; equal parts such as 4/4 go to the last branch as "1/1".
        if (x > y) {
            if (y == 1) {
                return "" + x;
            } else {
                // Gives both forms, for example 10/4 reduces to 5/2 and shows "2 1/2 Or 5/2".
                return x / y + " " + x % y + "/" + y + " Or " + (a / gcd) + "/" + (b / gcd);
            }

        } else {
            return (a / gcd) + "/" + (b / gcd);

        }
    }


    /**
     * Set by every convertDecimalToFraction call: true when the result's numerator is below its
     * denominator. The arithmetic handler then leaves the mixed-fraction line empty.
     */
    public static boolean nv = false;

    /**
     * Numerator of the last improper result from convertDecimalToFraction. It is not changed when
     * nv is set to true.
     */
    static double x1;
    /**
     * Denominator paired with x1, used for the mixed-fraction whole part and remainder.
     */
    private static double y1;

    /**
     * Writes whole-valued doubles without a decimal point and others in Java's default form, so
     * 4.0 gives "4" and 2.5 gives "2.5".
     */
    public static String fmt(double d) {
        if (d == (int) d)
            return String.format("%d", (int) d);
        else
            return String.format("%s", d);
    }

    /**
     * Finds a fraction for x by continued-fraction expansion, adding one term per pass until h1/k1
     * is within a relative 1e-6 of x. A negative x is converted as its absolute value with "-" put
     * in front, so x1 and y1 are always set from the positive value.
     */
    private static String convertDecimalToFraction(double x) {
        if (x < 0) {
            return "-" + convertDecimalToFraction(-x);
        }
        // The stop test scales this by x, making the allowed error relative. For x = 0 the bound
        // is 0: the first pass gives 0/1 exactly and the loop ends, returning "0/1".
        double tolerance = 1.0E-6;
        double h1 = 1;
        double h2 = 0;
        double k1 = 0;
        double k2 = 1;
        double b = x;
        // h1/k1 is the current convergent and h2/k2 the previous one; each pass applies h = a*h1 +
        // h2 and k = a*k1 + k2. For 1.25: a = 1 gives 1/1, then b = 4 gives 5/4, which matches, so
        // the loop stops.
        do {
            double a = Math.floor(b);
            double aux = h1;
            h1 = a * h1 + h2;
            h2 = aux;
            aux = k1;
            k1 = a * k1 + k2;
            k2 = aux;
            // The fractional part is inverted to get the next term: 1.25 - 1 = 0.25 gives 4. For
            // 0.75 the terms are 0, 1 and 3, giving 0/1, 1/1 and then 3/4.
            b = 1 / (b - a);
        } while (Math.abs(x - h1 / k1) > x * tolerance);
        // 3/4 sets nv to true and leaves x1 and y1 unchanged; 5/4 sets nv to false and stores 5
        // and 4.
        if (h1 < k1) {
            nv = true;
        } else {
            nv = false;
            x1 = h1;
            y1 = k1;
        }
        return fmt(h1) + "/" + fmt(k1);
    }


    /**
     * Reports true only when an active network exists and is connected and available; each later
     * check queries the active network again.
     */
    private boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting() && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected();
    }
}
