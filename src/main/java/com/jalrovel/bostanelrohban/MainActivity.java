/*
 * Splash screen. It shows activity_main full screen and initialises Mobile Ads, then a background
 * thread waits, starts Home and finishes this activity.
 */
package com.jalrovel.bostanelrohban;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.google.android.gms.ads.MobileAds;

public class MainActivity extends Activity
{
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Ads are initialised here, before Home loads its banner.
        MobileAds.initialize(this.getApplicationContext(), "YOUR_ADMOB_APP_ID");
        // Shows the splash screen for two seconds, then opens Home.
        new Thread() {
            public void run() {
                // Any exception, including an interrupt during the sleep, is swallowed, and then
                // Home is not started.
                try {
                    Thread.sleep(2000L);
                    final Intent intent = new Intent(MainActivity.this.getBaseContext(), Home.class);
                    MainActivity.this.startActivity(intent);
                    // Finishing removes the splash from the back stack, so Back from Home does not
                    // return here.
                    MainActivity.this.finish();
                } catch (Exception ex) {
                }
            }
        }.start();
    }

}
