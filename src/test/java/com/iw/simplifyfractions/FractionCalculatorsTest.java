/*
 * Runs Robolectric tests that drive the app through its screens. Each test opens a calculator the
 * way a user would: it taps a launcher entry, takes the intent that the launcher sent and builds
 * FraToDecandPerActivity from it. It then types into fields, taps buttons and reads result text,
 * field errors, clipboard contents, started intents and dialogs. The rate prompt tests seed the
 * same "apprater" preferences that Apprater reads, and count on launches adding up across repeated
 * open calls within one test.
 */
package com.iw.simplifyfractions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FractionCalculatorsTest {
    /**
     * The order matches launcher positions 0 to 7, so PANELS[i] is the panel that entry i should
     * show.
     */
    private static final int[] PANELS = {R.id.one, R.id.two, R.id.three, R.id.four, R.id.five, R.id.six, R.id.seven, R.id.eight};
    /**
     * This error text is expected on a required field left empty.
     */
    private static final String EMPTY = "Please Input some value";

    /** Taps entry i of the launcher and starts the calculator from the intent that it sent. */
    private FraToDecandPerActivity open(int i) {
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = launcher.findViewById(R.id.list);
        // Passing position i and id i fires the item listener set in MainActivity; the view
        // argument is null.
        list.performItemClick(null, i, i);
        // The launcher intent is captured here rather than run, so the next line starts the
        // activity with the same extras.
        Intent sent = shadowOf(launcher).getNextStartedActivity();
        return Robolectric.buildActivity(FraToDecandPerActivity.class, sent).setup().get();
    }

    /** Types the values into the fields, in order, then taps the button. */
    private void calc(FraToDecandPerActivity a, int button, int[] fields, String... values) {
        // values is indexed by fields, so it needs at least one value for each field.
        for (int i = 0; i < fields.length; i++) {
            ((EditText) a.findViewById(fields[i])).setText(values[i]);
        }
        a.findViewById(button).performClick();
    }

    private String text(FraToDecandPerActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private CharSequence error(FraToDecandPerActivity a, int id) {
        return ((EditText) a.findViewById(id)).getError();
    }

    /**
     * op is the spinner position. The results below show 0 adds, 1 subtracts, 2 multiplies and 3
     * divides.
     */
    private void simple(FraToDecandPerActivity a, int op, String... values) {
        ((Spinner) a.findViewById(R.id.caltype)).setSelection(op);
        // The fields are numerator and denominator of the first fraction, then of the second; for
        // example 1,2,1,3 means 1/2 and 1/3.
        calc(a, R.id.res1, new int[]{R.id.a1, R.id.a2, R.id.b1, R.id.b2}, values);
    }

    /**
     * An empty mixed line is expected when the result is a proper fraction.
     */
    private void assertResults(FraToDecandPerActivity a, String decimal, String simple, String mixed) {
        assertEquals(decimal, text(a, R.id.value1));
        assertEquals(simple, text(a, R.id.value2));
        assertEquals(mixed, text(a, R.id.value3));
    }

    @Test
    public void startOpensThePickedPanelAloneUnderItsName() {
        String[] names = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.calculators);
        for (int i = 0; i < PANELS.length; i++) {
            FraToDecandPerActivity a = open(i);
            assertEquals(names[i], text(a, R.id.cal));
            for (int j = 0; j < PANELS.length; j++) {
                // Exactly one panel, the picked one, is visible; every other panel is GONE.
                assertEquals(i == j ? View.VISIBLE : View.GONE, a.findViewById(PANELS[j]).getVisibility());
            }
        }
    }

    @Test
    public void fractionArithmeticOfSimpleFractions() {
        FraToDecandPerActivity a = open(0);
        // With no input, the first field gets the error and the result keeps its "..."
        // placeholder.
        a.findViewById(R.id.res1).performClick();
        assertEquals(EMPTY, error(a, R.id.a1));
        assertEquals("...", text(a, R.id.value1));

        simple(a, 0, "1", "2", "1", "3");
        // 1/2 + 1/3 = 3/6 + 2/6 = 5/6 ≈ 0.8333, shown to two decimals; the mixed line stays empty.
        assertResults(a, "Decimal :0.83", "Simple Fraction :5/6", "");
        // 3/4 + 1/2 = 5/4, which is 1 and 1/4.
        simple(a, 0, "3", "4", "1", "2");
        assertEquals("Mixed Fraction : 1   1/4", text(a, R.id.value3));
    }

    @Test
    public void fractionArithmeticOfMixedNumbersAndBackToSimple() {
        FraToDecandPerActivity a = open(0);
        ((RadioButton) a.findViewById(R.id.mixed)).setChecked(true);
        assertEquals(View.VISIBLE, a.findViewById(R.id.mx).getVisibility());
        a.findViewById(R.id.res1).performClick();
        // The error in this mode is expected on b00.
        assertEquals(EMPTY, error(a, R.id.b00));

        // Each number is whole part, numerator, denominator: 2 1/4 + 1 2/3 = 27/12 + 20/12 = 47/12
        // ≈ 3.9167, shown as 3.92 or 3 11/12.
        calc(a, R.id.res1, new int[]{R.id.a00, R.id.a11, R.id.a22, R.id.b00, R.id.b11, R.id.b22}, "2", "1", "4", "1", "2", "3");
        assertResults(a, "Decimal :3.92", "Simple Fraction :47/12", "Mixed Fraction : 3   11/12");

        ((RadioButton) a.findViewById(R.id.simple)).setChecked(true);
        // Switching back to simple hides the mixed group and resets all three results to "...".
        assertEquals(View.GONE, a.findViewById(R.id.mx).getVisibility());
        assertResults(a, "...", "...", "...");
    }

    @Test
    public void fractionArithmeticSignsAndOperators() {
        FraToDecandPerActivity a = open(0);
        // 1/4 − 3/2 = −5/4; in the mixed form only the whole part carries the sign.
        simple(a, 1, "1", "4", "3", "2");
        assertResults(a, "Decimal :-1.25", "Simple Fraction :-5/4", "Mixed Fraction : -1   1/4");
        // 2/3 × 3/4 = 6/12 = 1/2, a proper fraction, so there is no mixed line.
        simple(a, 2, "2", "3", "3", "4");
        assertResults(a, "Decimal :0.50", "Simple Fraction :1/2", "");
        // 3/4 ÷ 1/2 = 3/4 × 2 = 3/2.
        simple(a, 3, "3", "4", "1", "2");
        assertResults(a, "Decimal :1.50", "Simple Fraction :3/2", "Mixed Fraction : 1   1/2");
    }

    @Test
    public void fractionToDecimal() {
        FraToDecandPerActivity a = open(1);
        a.findViewById(R.id.res2).performClick();
        assertEquals(EMPTY, error(a, R.id.aa1));
        assertEquals("...", text(a, R.id.value21));

        calc(a, R.id.res2, new int[]{R.id.aa1, R.id.aa2}, "3", "4");
        assertEquals("Decimal :0.75", text(a, R.id.value21));
        ((RadioButton) a.findViewById(R.id.mixed2)).setChecked(true);
        // Mixed input 2 1/4 gives 9/4 = 2.25.
        calc(a, R.id.res2, new int[]{R.id.aa00, R.id.aa11, R.id.aa22}, "2", "1", "4");
        assertEquals("Decimal :2.25", text(a, R.id.value21));
    }

    @Test
    public void fractionToPercentage() {
        FraToDecandPerActivity a = open(2);
        a.findViewById(R.id.res3).performClick();
        // On this panel, the error is expected on the denominator field aaa2.
        assertEquals(EMPTY, error(a, R.id.aaa2));

        calc(a, R.id.res3, new int[]{R.id.aaa1, R.id.aaa2}, "3", "4");
        // Percentages show one decimal: 3/4 = 0.75 → 75.0%.
        assertEquals("Percentage :75.0%", text(a, R.id.value31));
        ((RadioButton) a.findViewById(R.id.mixed3)).setChecked(true);
        calc(a, R.id.res3, new int[]{R.id.aaa00, R.id.aaa11, R.id.aaa22}, "2", "1", "4");
        // 2 1/4 = 9/4 → 225.0%.
        assertEquals("Percentage :225.0%", text(a, R.id.value31));
    }

    @Test
    public void decimalToFraction() {
        FraToDecandPerActivity a = open(3);
        a.findViewById(R.id.res4).performClick();
        assertEquals(EMPTY, error(a, R.id.dec));
        assertEquals("...", text(a, R.id.value41));
        // 0.75 = 75/100, which reduces by 25 to 3/4.
        calc(a, R.id.res4, new int[]{R.id.dec}, "0.75");
        assertEquals("Fraction : 3/4", text(a, R.id.value41));
    }

    /** Opens a one-field converter, types the input, taps its button and reads its result. */
    private String convert(int panel, int field, int button, String input, int result) {
        FraToDecandPerActivity a = open(panel);
        calc(a, button, new int[]{field}, input);
        return text(a, result);
    }

    @Test
    public void percentageToFraction() {
        assertEquals("Fraction : 1/4", convert(4, R.id.per, R.id.res5, "25", R.id.value51));
    }

    @Test
    public void percentageToDecimal() {
        // These one-field panels put a space after the colon, unlike "Decimal :" on panel 0.
        assertEquals("Decimal : 0.125", convert(5, R.id.pertodec, R.id.res6, "12.5", R.id.value61));
    }

    @Test
    public void decimalToPercentage() {
        assertEquals("Percentage : 25.0%", convert(6, R.id.dectoper, R.id.res7, "0.25", R.id.value71));
    }

    @Test
    public void simplifyingFractions() {
        FraToDecandPerActivity a = open(7);
        int[] fields = {R.id.s11, R.id.s22};
        // An empty numerator is flagged even when the denominator is filled.
        calc(a, R.id.res8, fields, "", "8");
        assertEquals(EMPTY, error(a, R.id.s11));
        assertEquals("...", text(a, R.id.value81));

        // 12/8 reduces by 4 to 3/2; an improper result is shown both as a mixed number and as a
        // fraction.
        calc(a, R.id.res8, fields, "12", "8");
        assertEquals("Simplifying Fractions : 1 1/2 Or 3/2", text(a, R.id.value81));
        calc(a, R.id.res8, fields, "2", "4");
        assertEquals("Simplifying Fractions : 1/2", text(a, R.id.value81));
        // When the denominator divides evenly, only the whole number is shown: 6/3 gives 2.
        calc(a, R.id.res8, fields, "6", "3");
        assertEquals("Simplifying Fractions : 2", text(a, R.id.value81));
        // A zero denominator puts its error on s22 and leaves the previous result, "2", as it was.
        calc(a, R.id.res8, fields, "3", "0");
        assertEquals("Denominator can't be 0", error(a, R.id.s22));
        assertEquals("Simplifying Fractions : 2", text(a, R.id.value81));
    }

    @Test
    public void copyPutsTheShownResultOnTheClipboard() {
        FraToDecandPerActivity a = open(0);
        // 3/4 + 1/2 = 5/4; the copied text joins the three result lines with newlines.
        simple(a, 0, "3", "4", "1", "2");
        a.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Decimal :1.25\nSimple Fraction :5/4\nMixed Fraction : 1   1/4",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copy", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheShownResultThroughAChooser() {
        FraToDecandPerActivity a = open(6);
        calc(a, R.id.res7, new int[]{R.id.dectoper}, "0.25");
        a.findViewById(R.id.share).performClick();
        // Sharing starts a chooser titled "Share Via" that wraps a plain-text ACTION_SEND carrying
        // the shown result.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Percentage : 25.0%", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void bannerShowsOnlineAndIsGoneOffline() {
        // The banner is visible before any change; after the active network is cleared, a fresh
        // open has it GONE.
        assertEquals(View.VISIBLE, open(3).findViewById(R.id.advt).getVisibility());
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals(View.GONE, open(3).findViewById(R.id.advt).getVisibility());
    }

    @Test
    public void ratePromptOnlyPastItsThresholdsAndNeverAfterNoThanks() {
        // With the preferences still fresh the limits are not met, so no dialog appears.
        open(3);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Seeding count 10 and a first launch at 1 ms puts the next launch well past both limits.
        RuntimeEnvironment.getApplication().getSharedPreferences("apprater", Context.MODE_PRIVATE).edit()
                .putLong("launch_count", 10).putLong("date_firstlaunch", 1).apply();
        FraToDecandPerActivity a = open(3);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(prompt);
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs any work the click posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.iw.simplifyfractions", store.getDataString());
        // Clearing recorded dialogs means the null check below sees only dialogs shown after this
        // point.
        ShadowAlertDialog.reset();
        // The rate button set the never-again flag, so this launch shows no prompt.
        open(3);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void rateLaterAsksAgainAndNoThanksNeverDoes() {
        RuntimeEnvironment.getApplication().getSharedPreferences("apprater", Context.MODE_PRIVATE).edit()
                .putLong("launch_count", 10).putLong("date_firstlaunch", 1).apply();
        open(3);
        // The later button leaves the preferences as they were, so the next open shows the prompt
        // again.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        ShadowAlertDialog.reset();
        open(3);
        // The never button sets the flag, so the open after it shows no prompt.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowAlertDialog.reset();
        open(3);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
