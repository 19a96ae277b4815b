/*
 * Menu screen of the app. It shows a full-screen list of titles from the index string array, a
 * banner ad, and buttons for search, an about dialog, resuming the last-read entry and sharing the
 * app. Before building the UI, onCreate has DatabaseHelper make sure the database is in place and
 * starts the analytics trackers. Entries are passed to Show as a 1-based "file" number, so list
 * row 0 is file 1. The last-read entry and scroll offsets come from the "setting"
 * SharedPreferences, which onResume reads again on each return to scroll the list.
 */
package com.jalrovel.bostanelrohban;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

public class Home extends AppCompatActivity
{
    /**
     * A 1-based entry number read from "set_lastread", defaulting to 1 when nothing is stored.
     */
    int lastRead;
    int lastX;
    int lastY;
    ArrayAdapter<String> menuAdapter;
    String[] menuItems;
    SharedPreferences settings;
    /**
     * Kept as a field so the anonymous info listener can build its Dialog from the activity.
     */
    Context context = this;
    ListView indexList;
    
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.home);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ((AdView)this.findViewById(R.id.layoutads)).loadAd(new AdRequest.Builder().build());
        FirebaseAnalytics.getInstance(this);
        final DatabaseHelper databaseHelper = new DatabaseHelper(this.getApplicationContext());
        // ensureDatabase runs before the open attempt. An SQLException from opening is printed and
        // onCreate carries on building the screen.
        databaseHelper.ensureDatabase();
        try {
            databaseHelper.openDatabase();
            databaseHelper.close();
        }
        catch (SQLException ex2) {
            ex2.printStackTrace();
        }
        try {
            new DatabaseHelper(this);
        }
        catch (SQLException ex4) {
            ex4.printStackTrace();
        }
        try {
            // initialize is called before getInstance. An IllegalStateException from either call
            // is ignored, so the screen still starts without a tracker.
            AnalyticsTrackers.initialize(this);
            AnalyticsTrackers.getInstance().getTracker(AnalyticsTrackers.Target.APP);
        }
        catch (IllegalStateException ex5) {}
        this.indexList = (ListView)this.findViewById(R.id.index);
        ((ImageButton)this.findViewById(R.id.searchbtn)).setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                final Intent intent = new Intent(Home.this, Search.class);
                Home.this.startActivity(intent);
            }
        });
        ((ImageButton)this.findViewById(R.id.info)).setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                final Dialog dialog = new Dialog(Home.this.context);
                dialog.setContentView(R.layout.dialog);
                dialog.setTitle("بستان الرهبان");
                ((Button)dialog.findViewById(R.id.close)).setOnClickListener(new View.OnClickListener() {
                    public void onClick(final View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        ((ImageButton)this.findViewById(R.id.lastread)).setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                // Preferences are read fresh on each tap, so the latest saved entry and offsets
                // are used.
                Home.this.settings = Home.this.getSharedPreferences("setting", 0);
                Home.this.lastRead = Home.this.settings.getInt("set_lastread", 1);
                Home.this.lastX = Home.this.settings.getInt("set_x", 0);
                Home.this.lastY = Home.this.settings.getInt("set_y", 0);
                // The stored number is 1-based and list rows are 0-based. For example, a stored 5
                // scrolls to row 4.
                final int position = Home.this.lastRead - 1;
                Home.this.indexList.smoothScrollToPosition(position);
                final Intent intent = new Intent(Home.this, Show.class);
                intent.putExtra("file", Home.this.lastRead);
                intent.putExtra("x", Home.this.lastX);
                intent.putExtra("y", Home.this.lastY);
                // The "last" extra is only set on this path; the list-tap path sends just "file".
                intent.putExtra("last", 1);
                Home.this.startActivity(intent);
            }
        });
        ((ImageButton)this.findViewById(R.id.shareapp)).setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                // A plain-text ACTION_SEND carries a subject line and the store link, then goes
                // out through a system chooser.
                final Intent intent2 = new Intent("android.intent.action.SEND");
                intent2.setType("text/plain");
                intent2.putExtra("android.intent.extra.SUBJECT", "تطبيق بستان الرهبان سيرة عطرة واقوال لاباء البرية وتعاليمهم كتاب جميل انصحك بتحميله ");
                intent2.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=com.jalrovel.bostanelrohban");
                Home.this.startActivity(Intent.createChooser(intent2, "مشاركة مع"));
            }
        });
        this.menuItems = this.getResources().getStringArray(R.array.index);
        // Each row is inflated from the mylist layout, with the title placed in the Itemname view.
        this.menuAdapter = new ArrayAdapter<String>(this, R.layout.mylist, R.id.Itemname, this.menuItems);
        this.indexList.setAdapter(this.menuAdapter);
        this.indexList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
                view.setSelected(true);
                final Intent intent = new Intent(Home.this, Show.class);
                // Row positions are 0-based while files are 1-based. For example, tapping the
                // first row (position 0) opens file 1.
                intent.putExtra("file", position + 1);
                Home.this.startActivity(intent);
            }
        });
    }
    
    /**
     * Runs after onCreate and on every return to this screen, so the list follows the most
     * recently saved entry. With nothing saved, lastRead defaults to 1 and the list scrolls to row
     * 0.
     */
    protected void onResume() {
        super.onResume();
        this.settings = this.getSharedPreferences("setting", 0);
        this.lastRead = this.settings.getInt("set_lastread", 1);
        final int position = this.lastRead - 1;
        this.indexList.smoothScrollToPosition(position);
    }
}
