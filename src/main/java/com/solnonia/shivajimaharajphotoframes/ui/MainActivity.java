/*
 * Home screen that routes three action buttons and four promotion links through one shared click
 * handler, loads a banner ad and asks for external-storage write permission once the layout is
 * set. onClick switches on the view id: the wallpaper button opens WallpaperGallery, the rate and
 * share buttons log an analytics event before opening the store page or a share chooser, and each
 * promotion link reuses onRateClick with a fixed package name. The answer to the permission
 * request arrives later through onRequestPermissionsResult, which only logs it.
 */
package com.solnonia.shivajimaharajphotoframes.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.solnonia.shivajimaharajphotoframes.R;

public class MainActivity extends Activity implements View.OnClickListener {
    /**
     * Set in onCreate before any listener is attached, so every analytics call in onClick finds it
     * ready.
     */
    private FirebaseAnalytics mFirebaseAnalytics;
    private TextView txtSetWallpaper;
    private TextView txtRate, txtShare, textViewShivajiWallpaper, textViewShivajiBlend, textViewGanesha, textViewMahalaxmiPuja;

    private static final String TAG = "JaiShivaji";
    private static final int REQUEST_SELECT_SINGLE_IMAGE = 101;
    private String galleryImageFilePath;

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Setting the click listeners
        txtSetWallpaper = findViewById(R.id.buttonSetWallpaper);
        txtRate = findViewById(R.id.buttonRate);
        txtShare = findViewById(R.id.buttonShare);

        textViewGanesha = findViewById(R.id.textViewGanesha);
        textViewShivajiBlend= findViewById(R.id.textViewShivajiBlend);
        textViewMahalaxmiPuja = findViewById(R.id.textViewMahalaxmiPuja);
        textViewShivajiWallpaper = findViewById(R.id.textViewShivajiWallpaper);

        // All seven views share this activity as their listener, so onClick can tell them apart
        // only by view id.
        textViewGanesha.setOnClickListener(this);
        textViewShivajiBlend.setOnClickListener(this);
        textViewMahalaxmiPuja.setOnClickListener(this);
        textViewShivajiWallpaper.setOnClickListener(this);

        txtSetWallpaper.setOnClickListener(this);
        txtRate.setOnClickListener(this);
        txtShare.setOnClickListener(this);

        // initialise ads
        MobileAds.initialize(this, getString(R.string.app_id));
        AdView adView = findViewById(R.id.mainAdView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);

        isStoragePermissionGranted();

    }

    /**
     * Returns whether WRITE_EXTERNAL_STORAGE is held at this moment. On API 23 and above a missing
     * permission starts an asynchronous request with request code 1, and this call still returns
     * false. The user's answer comes later through onRequestPermissionsResult, so the return value
     * never reflects the outcome of that request.
     */
    public boolean isStoragePermissionGranted() {
        boolean flagExternalStorage = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v(TAG,"Permission is granted");
                flagExternalStorage  = true;
            } else {

                Log.v(TAG,"Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                flagExternalStorage = false;
            }
        }
        else { //permission is automatically granted on sdk<23 upon installation
            Log.v(TAG,"Permission is granted");
            flagExternalStorage = true;
        }

        return flagExternalStorage;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only a granted first result is logged; a denial, or an empty array when the dialog is
        // interrupted, passes silently. The request code is not checked, so any permission result
        // for this activity goes through here.
        if (grantResults.length > 0 && grantResults[0]== PackageManager.PERMISSION_GRANTED){
            Log.v(TAG,"Permission: "+permissions[0]+ "was "+grantResults[0]);
        }
    }

    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.buttonSetWallpaper:
                Intent nextScreen = new Intent();
                nextScreen.setClass(this, WallpaperGallery.class);
                startActivity(nextScreen);
                break;
            case R.id.buttonRate:
                bundle = new Bundle();
                bundle.putString("content", "Rate Clicked");
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                onRateClick(getPackageName());
                break;
            case R.id.buttonShare:
                Bundle bundleshare = new Bundle();
                bundleshare.putString("content", "App Shared");
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SHARE, bundleshare);
                onShareClick();
                break;
            // Each promotion link opens another package's store page by the same path as Rate, but
            // logs no analytics event.
            case R.id.textViewGanesha:
                onRateClick("com.solnonia.hdganapatiwallpaper");
                break;
            case R.id.textViewShivajiBlend:
                onRateClick("com.solnonia.shivajimaharajphoto");
                break;
            case R.id.textViewMahalaxmiPuja:
                onRateClick("com.solnonia.laxmipuja");
                break;
            case R.id.textViewShivajiWallpaper:
                onRateClick("com.solnonia.chatrapatishivajimaharajwallpaper");
                break;
        }

    }

    public void onRateClick(String appPackageName) {
        // Intent to open market

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                + appPackageName));
        // NO_HISTORY keeps the store screen off the back stack once it is left. NEW_DOCUMENT
        // together with MULTIPLE_TASK opens it as its own task on each click rather than inside
        // this one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        startActivity(intent);

    }

    public void onShareClick() {

        String shareSub = getString(R.string.sharesub_text);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        intent.putExtra(Intent.EXTRA_TEXT, shareSub);
        // The chooser makes the user pick the target app on every share instead of using a
        // remembered default. The shared text comes from the sharesub_text resource.
        startActivity(Intent.createChooser(intent, "How do you want to share?"));
    }
}
