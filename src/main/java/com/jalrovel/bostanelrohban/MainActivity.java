package com.jalrovel.bostanelrohban;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.MobileAds;

public class MainActivity extends Activity
{
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main);
        this.getWindow().setFlags(1024, 1024);
        MobileAds.initialize(this.getApplicationContext(), "YOUR_ADMOB_APP_ID");
        // Shows the splash screen for two seconds, then opens Home.
        new Thread() {
            public void run() {
                try {
                    Thread.sleep(2000L);
                    final Intent intent = new Intent(MainActivity.this.getBaseContext(), (Class) Home.class);
                    MainActivity.this.startActivity(intent);
                    MainActivity.this.finish();
                } catch (Exception ex) {
                }
            }
        }.start();
    }

}
