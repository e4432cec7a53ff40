/*
 * Shows start, share and rate buttons, two tappable images and a banner ad, with each control's
 * behaviour in a listener object built with this activity. Pressing back reads the private MyPref
 * preferences. If key_name is stored with the value DataSaved, the activity finishes. If the key
 * is absent, a rating dialog appears instead, with its OK and remind-later buttons handled by
 * OkClickListener and RemindLaterListener.
 */
package com.velvonex.navratradurgapoojan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;

import app.stories.StartClickListener;
import app.stories.ShareClickListener;
import app.stories.RateClickListener;
import app.stories.RangoliClickListener;
import app.stories.DiwaliClickListener;
import app.stories.RemindLaterListener;
import app.stories.OkClickListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class RateApp extends Activity {

    public Button startButton;
    public Button shareButton;
    public Button rateButton;
    // Creating an instance of SharedPreferences
    public SharedPreferences prefs;

    // SharedPreferences.Editor to allow modifications
    public SharedPreferences.Editor prefsEditor;

    // String instance to store data
    public String savedState;
    public ImageView rangoliImage,diwaliImage;
    /**
     * The dialog is cancelable, so back or an outside tap dismisses it without either button;
     * while key_name is still absent, the next back press shows it again.
     */
    public void showRatingDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("कृपया रेटिंग दें");
        builder.setMessage("If you liked the app, Please take a moment to rate it."+"\n"+"Thanks for your support.");

        builder
                .setCancelable(true)
                .setPositiveButton("OK",
                        new OkClickListener(this))
                .setNegativeButton("Remind Me Later",
                        new RemindLaterListener(this));

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
    @Override
    public void onBackPressed() {
        // Checks if a value has been saved
        if (prefs.contains("key_name")) {

            // Gets the saved value from SharedPreferences
            savedState = prefs.getString("key_name", null);

            // Only the exact value DataSaved closes the screen; a stored key_name holding any
            // other value neither finishes nor shows the dialog.
            if (savedState.equals("DataSaved")) {
                finish();
            }
        }
        else
        showRatingDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.rateapp);

        // Getting an instance of SharedPreferences using getSharedPreferences method
        prefs = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);

        // Initiating the SharedPreferences.Editor
        prefsEditor = prefs.edit();

        AdView mAdView = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        Log.d("ADDVERTISEMENT","***********::::::::::::::::::::::::::::::::::::::::::::::"+adRequest);

        // Each control ID must exist in the rateapp layout; otherwise findViewById returns null
        // and setting the listener throws.
        startButton=findViewById(R.id.startbutton);
        startButton.setOnClickListener(new StartClickListener(this));
        shareButton=findViewById(R.id.sharebutton);
        shareButton.setOnClickListener(new ShareClickListener(this));
        rateButton=findViewById(R.id.ratebutton);
        rateButton.setOnClickListener(new RateClickListener(this));
        rangoliImage = findViewById(R.id.rangoli);
        rangoliImage.setOnClickListener(new RangoliClickListener(this));
        diwaliImage = findViewById(R.id.diwali);
        diwaliImage.setOnClickListener(new DiwaliClickListener(this));

    }

}
