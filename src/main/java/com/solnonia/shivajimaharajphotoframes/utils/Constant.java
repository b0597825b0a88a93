package com.solnonia.shivajimaharajphotoframes.utils;

import com.solnonia.shivajimaharajphotoframes.R;

/**
 * Values shared between screens.
 */
public class Constant {
	/** The wallpaper that WallpaperGallery sends on for each pager position, 0 to 14. */
	public static final int[] items = { R.drawable.wallpapers_1, R.drawable.wallpapers_2, R.drawable.wallpapers_3,
			R.drawable.wallpapers_4, R.drawable.wallpapers_5, R.drawable.wallpapers_6, R.drawable.wallpapers_7, R.drawable.wallpapers_8,
			R.drawable.wallpapers_9, R.drawable.wallpapers_10, R.drawable.preview_11, R.drawable.preview_12, R.drawable.preview_13,
			R.drawable.preview_14, R.drawable.preview_15 };
}
