/*
 * Shows one drawable full-window, taking its resource id from the launching intent's "frmae" extra
 * and scaling it to fit whole inside the screen.
 */
package com.solnonia.shivajimaharajphotoframes.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * Shows the wallpaper that WallpaperGallery passes under the extra "frmae".
 */
public class StickerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView frame = new ImageView(this);
        frame.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // An intent without the extra gives 0.
        frame.setImageResource(getIntent().getIntExtra("frmae", 0));
        setContentView(frame);
    }
}
