/*
 * Shows the launcher list; tapping an entry starts FraToDecandPerActivity with the entry's
 * position and its text as intent extras.
 */
package com.iw.simplifyfractions;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
    ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        list = findViewById(R.id.list);

        // Entry i opens panel i of FraToDecandPerActivity, with the entry's name as its title.
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(MainActivity.this, FraToDecandPerActivity.class);
                // The position goes as a string under "dec", so tapping the fourth entry sends
                // "3".
                i.putExtra("dec", String.valueOf(position));
                // The title is whatever the adapter item's toString returns.
                i.putExtra("title", parent.getItemAtPosition(position).toString());
                startActivity(i);
            }
        });
    }
}
