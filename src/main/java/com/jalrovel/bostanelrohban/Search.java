/*
 * Collects a search term and hands it to Index. The button and the keyboard's search action both
 * go through goForSearch, which rejects input with fewer than three non-whitespace characters and
 * otherwise starts Index with the text as typed. The screen also runs fullscreen, loads a banner
 * ad, and has a home button that starts Home and finishes this activity.
 */
package com.jalrovel.bostanelrohban;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Search extends AppCompatActivity {
    EditText serach;
    Button searchtext;

    private String trim_spaces(String str) {
        // Removes every whitespace run, not only the ends. So "a b c" becomes "abc", whose length
        // of 3 passes the check, while "  ab " becomes "ab" and fails.
        return str.replaceAll("\\s+", "");
    }

    private void goForSearch() {
        String strText = trim_spaces(serach.getText().toString());

        // The length test alone decides the result, because an empty string already has a length
        // below 3.
        if (strText.matches("") || strText.isEmpty() || strText.equals("") || strText.length() < 3) {
            Toast.makeText(Search.this, "لايمكن ترك حقل البحث فارغ أو أقل من 3 حروف", Toast.LENGTH_LONG).show();
            serach.setError("لايمكن ترك حقل البحث فارغ أو أقل من 3 حروف");

        } else {
            Intent intent2 = new Intent(Search.this, Index.class);
            // The untrimmed text is sent, so any spaces the user typed stay in the extra.
            intent2.putExtra("text", serach.getText().toString());
            startActivity(intent2);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.search);

        // remove status bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // ads load
        AdView mAdView = (AdView) findViewById(R.id.layoutads);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        serach = (EditText) findViewById(R.id.serachtext);
        searchtext = (Button) findViewById(R.id.btnsearch);

        searchtext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goForSearch();
            }
        });

        ImageButton home = (ImageButton) findViewById(R.id.btnhome);
        //home button click
        home.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent homepage = new Intent(Search.this, Home.class);
                startActivity(homepage);
                finish();

            }
        });

        serach.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                boolean handled = false;
                // Only the search action key starts a search. Returning false for other actions
                // leaves them to the system's default handling.
                if (id == EditorInfo.IME_ACTION_SEARCH) {
                    goForSearch();
                    handled = true;
                }
                return handled;
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }


}
