/*
 * Opens the wallpaper gallery in Robolectric and drives it only by clicking arrows, thumbnails and
 * Done. Checks read the pager's page, arrow visibility, the interstitial's log lines and the
 * intent Done starts. The last test hands that intent to StickerActivity.
 */
package com.solnonia.shivajimaharajphotoframes.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnonia.shivajimaharajphotoframes.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.stream.Collectors;

/** The wallpaper gallery and the hand-over of the chosen wallpaper to StickerActivity. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperGalleryTest {
	private WallpaperGallery gallery;
	private ViewPager pager;

	@Before
	public void open() {
		gallery = Robolectric.buildActivity(WallpaperGallery.class).setup().get();
		pager = gallery.findViewById(R.id.pager);
	}

	private void click(int id) {
		gallery.findViewById(id).performClick();
	}

	private int visibility(int id) {
		return gallery.findViewById(id).getVisibility();
	}

	/**
	 * Done must start an activity; its intent is taken off the queue, so a second done() reads a
	 * new one.
	 */
	private Intent done() {
		click(R.id.buttonBackgroundDone);
		return shadowOf(gallery).getNextStartedActivity();
	}

	private static String interstitialEvents() {
		// Joins the messages in order into list form, e.g. "[loaded, shown, loaded]".
		return ShadowLog.getLogsForTag("InterstitialAd").stream().map(item -> item.msg).collect(Collectors.toList()).toString();
	}

	@Test
	public void nextAndPreviousPageWithArrowsHiddenAtTheEnds() {
		// 15 pages, one per entry of Constant.items; on the first page the previous arrow is gone.
		assertEquals(15, pager.getAdapter().getCount());
		assertEquals(View.GONE, visibility(R.id.imageButtonPrevious));
		click(R.id.imageButtonNext);
		assertEquals(1, pager.getCurrentItem());
		assertEquals(View.VISIBLE, visibility(R.id.imageButtonPrevious));
		// 13 more clicks take the pager from page 1 to the last page, 14.
		for (int page = 2; page <= 14; page++) {
			click(R.id.imageButtonNext);
		}
		assertEquals(14, pager.getCurrentItem());
		assertEquals(View.GONE, visibility(R.id.imageButtonNext));
		click(R.id.imageButtonPrevious);
		assertEquals(13, pager.getCurrentItem());
		assertEquals(View.VISIBLE, visibility(R.id.imageButtonNext));
		// Jumping straight to page 1 checks that stepping back to 0 still hides the previous
		// arrow.
		pager.setCurrentItem(1);
		click(R.id.imageButtonPrevious);
		assertEquals(0, pager.getCurrentItem());
		assertEquals(View.GONE, visibility(R.id.imageButtonPrevious));
	}

	@Test
	public void thumbnailJumpsToItsPage() {
		// Thumbnail N opens page N - 1, e.g. 12 gives 11.
		click(R.id.imageButtonWallpaper12);
		assertEquals(11, pager.getCurrentItem());
		click(R.id.imageButtonWallpaper15);
		assertEquals(14, pager.getCurrentItem());
		assertEquals(View.GONE, visibility(R.id.imageButtonNext));
	}

	@Test
	public void pageSixShowsTheInterstitialThenLoadsANewOne() {
		assertEquals("Ad", ((TextView) gallery.findViewById(R.id.wallpaperAdView)).getText().toString());
		click(R.id.imageButtonWallpaper6);
		// One load and no show logged, so clicking thumbnail 6 shows no ad.
		assertEquals("[loaded]", interstitialEvents());
		click(R.id.imageButtonWallpaper7);
		// Thumbnail 7 shows the loaded ad, and the later "loaded" shows a new ad is requested
		// afterwards.
		assertEquals("[loaded, shown, loaded]", interstitialEvents());
	}

	@Test
	public void doneSendsTheShownWallpaperToStickerActivity() {
		Intent first = done();
		assertEquals(StickerActivity.class.getName(), first.getComponent().getClassName());
		// Page 0 maps to items[0]; with getIntExtra's default of 0, a missing extra fails here.
		assertEquals(R.drawable.wallpapers_1, first.getIntExtra("frmae", 0));
		click(R.id.imageButtonWallpaper11);
		Intent chosen = done();
		// Thumbnail 11 opens page 10, and items[10] is preview_11.
		assertEquals(R.drawable.preview_11, chosen.getIntExtra("frmae", 0));

		StickerActivity sticker = Robolectric.buildActivity(StickerActivity.class, chosen).setup().get();
		ViewGroup content = sticker.findViewById(android.R.id.content);
		// The content frame's first child is the ImageView that StickerActivity passed to
		// setContentView.
		ImageView frame = (ImageView) content.getChildAt(0);
		assertEquals(R.drawable.preview_11, shadowOf(frame.getDrawable()).getCreatedFromResId());
	}
}
