/*
 * Shows one text record from the bundled database in a WebView, with paging, font-size controls
 * and saving of the reading position. onCreate reads from the launching intent the record id, the
 * scroll offsets and an optional search term. It loads the record's third column as HTML,
 * highlights the term, and applies the stored font size, with a progress dialog covering the load
 * until the page finishes. Next and previous restart this activity with a neighbouring id. onPause
 * and onDestroy store the id and scroll position in the "setting" preferences.
 */
package com.jalrovel.bostanelrohban;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Show extends Activity {
    SharedPreferences settings;
    SharedPreferences.Editor editor;
    DatabaseHelper mydb;
    /**
     * fileIndex is the row id used for the query and for paging. x and y are scroll offsets, and
     * last decides whether they are applied.
     */
    int fileIndex, x, y, last, currentFontSize;
    String searchtext;
    Boolean search;
    TextView fontsize;
    ProgressDialog dialog;
    WebView myWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.show);

        // remove status bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // ads load
        AdView mAdView = (AdView) findViewById(R.id.layoutads);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //database and cursor decliration
        mydb = new DatabaseHelper(this);
        // progressDialog start
        if (dialog == null) {

            dialog = new ProgressDialog(this);
            dialog.setMessage("جاري التحميل ...");
            dialog.setCancelable(false);
            dialog.show();
        }
        // Settings for x,y,last
        settings = getSharedPreferences("setting", 0);
        editor = settings.edit();
        // Defaults to 20 when no size has been stored; the same value is applied to the WebView
        // below.
        int s = settings.getInt("set_fontsize", 20);
        fontsize = (TextView) findViewById(R.id.fontsize);
        fontsize.setText("" + s);
        // Index activyit data transfer
        Intent i = getIntent();
        // The next and previous intents carry only "file". For them, x, y and last read as 0,
        // search as false and searchtext as null, so no saved position is restored.
        fileIndex = i.getExtras().getInt("file");
        x = i.getExtras().getInt("x");
        y = i.getExtras().getInt("y");
        last = i.getExtras().getInt("last");
        search = i.getExtras().getBoolean("search", false);
        searchtext = i.getExtras().getString("searchtext");
        //loading xml elements
        ImageButton next = (ImageButton) findViewById(R.id.btnnext);
        ImageButton back = (ImageButton) findViewById(R.id.btnprev);
        ImageButton zoomin = (ImageButton) findViewById(R.id.zoomin);
        ImageButton zoomout = (ImageButton) findViewById(R.id.zoomout);
        ImageButton search = (ImageButton) findViewById(R.id.search);
        // Ids 1 and 60 are treated as the first and last texts, so the arrow that would leave that
        // range is hidden.
        if (fileIndex == 1) {
            back.setVisibility(View.GONE);
        }
        if (fileIndex == 60) {
            next.setVisibility(View.GONE);
        }
        ImageButton home = (ImageButton) findViewById(R.id.btnhome);
        //back button click
        home.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                finish();
            }
        });
        // next click will call next text file
        next.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // Starts a new instance with the next id and finishes this one, so paging does
                    // not add screens to the back stack; for example, id 5 opens id 6.
                    int chanels = Integer.valueOf(fileIndex);
                    chanels += Integer.valueOf(1);
                    Intent i = new Intent(Show.this, Show.class);
                    i.putExtra("file", chanels);
                    startActivity(i);
                    finish();
                } catch (Exception ignored) {

                }
            }
        });
        //click will call prev text file
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    int chanels = Integer.valueOf(fileIndex);
                    // Mirrors the next button: id 5 opens id 4.
                    chanels -= Integer.valueOf(1);
                    Intent i = new Intent(Show.this, Show.class);
                    i.putExtra("file", chanels);
                    startActivity(i);
                    finish();
                } catch (Exception ignored) {

                }
            }
        });
        // search button
        search.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent home = new Intent(Show.this, Search.class);
                startActivity(home);
            }
        });

        myWebView = (WebView) findViewById(R.id.view);
        try {
            // Column index 2 of the first matching row holds the HTML body that is displayed.
            Cursor c = mydb.query("select * from text where id = " + fileIndex + "   LIMIT 1 ");
            c.moveToFirst();
            String Name = c.getString(2);
            if (this.search) {
                // String.replace matches the term literally and case-sensitively and wraps every
                // occurrence in a yellow span. For example, with the term "sun", "the sun rose"
                // becomes "the <span ...>sun</span> rose".
                Name = Name.replace(searchtext, "<span style='background-color: #FFFF00'>" + searchtext + "</span>");
            }
            myWebView.loadDataWithBaseURL("", Name, "text/html", "UTF-8", "");
            currentFontSize = myWebView.getSettings().getDefaultFontSize();
            myWebView.getSettings().setDefaultFontSize(s);
            if (last == 1) {
                // The offsets from x and y are applied only when last is 1.
                myWebView.scrollTo(x, y);
            }

        } catch (Exception ignored) {

        }

        //font size up 1
        zoomin.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                currentFontSize = myWebView.getSettings().getDefaultFontSize();
                // Each press re-reads the WebView's current size, so steps accumulate: 20 becomes
                // 21, then 22. The new value is shown in the label and saved as set_fontsize for
                // the next launch.
                int newSize = currentFontSize + 1;
                myWebView.getSettings().setDefaultFontSize(newSize);
                fontsize.setText("" + newSize);
                editor.putInt("set_fontsize", newSize);
                editor.commit();
            }
        });
        //font size down 1
        zoomout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                currentFontSize = myWebView.getSettings().getDefaultFontSize();
                // Steps down by one in the same way, for example from 20 to 19, and saves the
                // result.
                int newSize = currentFontSize - 1;
                myWebView.getSettings().setDefaultFontSize(newSize);
                fontsize.setText("" + newSize);
                editor.putInt("set_fontsize", newSize);
                editor.commit();
            }
        });
        // progressDialog end
        myWebView.setWebViewClient(new WebViewClient() {
                                       @Override
                                       public void onPageFinished(WebView view, String url) {
                                           try {
                                               // The first finished load dismisses the dialog and
                                               // clears the field. After that, dialog is null, and
                                               // the catch absorbs the exception on any later load.
                                               if (dialog.isShowing()) {
                                                   dialog.dismiss();
                                                   dialog = null;
                                               }
                                           } catch (Exception e) {
                                               e.printStackTrace();
                                           }

                                       }
                                   }

        );


    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // onPause stores the same keys, so the position is saved even if the activity is not
        // destroyed. set_lastread holds the id, and set_x and set_y hold the scroll offsets.
        editor.putInt("set_lastread", fileIndex);
        editor.putInt("set_x", myWebView.getScrollX());
        editor.putInt("set_y", myWebView.getScrollY());
        editor.commit();
    }

    @Override
    public void onPause() {

        super.onPause();
        editor.putInt("set_lastread", fileIndex);
        editor.putInt("set_x", myWebView.getScrollX());
        editor.putInt("set_y", myWebView.getScrollY());
        editor.commit();
    }
}
