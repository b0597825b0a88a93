/*
 * Swipeable gallery of fifteen bundled images with Next and Previous buttons, handlers for fifteen
 * jump-button ids, a banner ad and an interstitial ad. A ViewPager fed by the inner AdapterPager
 * shows the backgrounds array. onPageSelected keeps currentitem, the selected frame id and the
 * button visibility in step with the page, and shows the interstitial when page 6 is reached. The
 * done button passes the selected frame id to StickerActivity under the extra "frmae".
 */
package com.solnonia.shivajimaharajphotoframes.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.solnonia.shivajimaharajphotoframes.R;
import com.solnonia.shivajimaharajphotoframes.utils.Constant;

public class WallpaperGallery extends Activity implements View.OnClickListener{

	private ViewPager mPager;
	private ImageButton imageButtonNext,imageButtonPrevious;
	private FirebaseAnalytics mFirebaseAnalytics;
	/**
	 * Page index i shows backgrounds[i]. With 15 entries the last page is index 14, the value
	 * onPageSelected checks before hiding Next.
	 */
	private int[] backgrounds = { R.drawable.wallpapers_1, R.drawable.wallpapers_2, R.drawable.wallpapers_3,
			R.drawable.wallpapers_4, R.drawable.wallpapers_5, R.drawable.wallpapers_6, R.drawable.wallpapers_7, R.drawable.wallpapers_8,
			R.drawable.wallpapers_9, R.drawable.wallpapers_10 , R.drawable.preview_11, R.drawable.preview_12, R.drawable.preview_13,
			R.drawable.preview_14,R.drawable.preview_15};
	/**
	 * Default sent by the done button. ViewPager does not call onPageSelected for the initial
	 * page, so a user who never swipes gets this value instead of 0.
	 */
	private int mBackgroundSelected = R.drawable.wallpapers_1;
	/**
	 * Pager position as seen by the Next and Previous buttons, reassigned on every onPageSelected.
	 */
	private int currentitem=0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallpaper_gallery);

		// Obtain the FirebaseAnalytics instance.
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

		imageButtonNext =findViewById(R.id.imageButtonNext);
		imageButtonPrevious = findViewById(R.id.imageButtonPrevious);
		imageButtonNext.setVisibility(View.VISIBLE);

		// Ads
		AdView mAdView = findViewById(R.id.wallpaperAdView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		 // Final so the ad listener and the page callback can capture it. It is loaded once here
		 // and again in onAdClosed after each close, so a later visit to page 6 can show a fresh
		 // ad.
		 final InterstitialAd mInterstitial = new InterstitialAd(this);
		mInterstitial.setAdUnitId(getResources().getString(R.string.ad_unit_id_interstial));
		AdRequest adRequestInt =  new AdRequest.Builder().build();
		mInterstitial.loadAd(adRequestInt);

		mInterstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {


			}
			@Override
			public void onAdFailedToLoad(int errorCode) {

			}

			@Override
			public void onAdClosed() {
				AdRequest adRequest = new AdRequest.Builder()
						.setRequestAgent("android_studio:ad_template").build();
				mInterstitial.loadAd(adRequest);
			}

		});

		// Pager
		mPager = findViewById(R.id.pager);
		AdapterPager adapter = new AdapterPager(this, backgrounds);
		mPager.setAdapter(adapter);
		ImageButton done = findViewById(R.id.buttonBackgroundDone);
		done.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent nextScreen = new Intent();
				nextScreen.setClass(WallpaperGallery.this, StickerActivity.class);
				// Sends the id last stored in mBackgroundSelected; the receiving screen must read
				// it under the same key, frmae.
				nextScreen.putExtra("frmae", mBackgroundSelected);
				startActivity(nextScreen);
			}
		});
		mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int state) {
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int pos) {
				imageButtonNext.setVisibility(View.VISIBLE);
				// The frame id comes from Constant.items at the same index, not from backgrounds.
				// That array must therefore keep the same order and hold at least 15 entries.
				mBackgroundSelected =Constant.items[pos];
				currentitem=pos;
				// Visibility is recomputed on every selection. Next is shown first and Previous is
				// shown past page 0; the edge checks then hide Next on page 14 and Previous on
				// page 0.
				if ( pos > 0) {
					imageButtonPrevious.setVisibility(View.VISIBLE);
				}
				// The interstitial shows only on landing at index 6, the seventh image, and only
				// if loading has finished; otherwise the swipe goes on without an ad.
				if(pos==6){
					if(mInterstitial.isLoaded()) {
						mInterstitial.show();
					}
				}
				if (pos==14){
					imageButtonNext.setVisibility(View.GONE);
				}
				if (pos==0){
					imageButtonPrevious.setVisibility(View.GONE);
				}
			}

		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		

	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.imageButtonNext:
			// Pre-increment moves currentitem first, for example from 3 to 4, and the pager then
			// goes to page 4.
			if(currentitem < 15){
				mPager.setCurrentItem(++currentitem);
			}
			break;

		case R.id.imageButtonPrevious:
			if (currentitem > 0) {
				mPager.setCurrentItem(--currentitem);
			}
			break;
		case R.id.imageButtonWallpaper1:
			mPager.setCurrentItem(0);
			mPager.invalidate();
			break;
		case R.id.imageButtonWallpaper2:
			mPager.setCurrentItem(1);
			mPager.invalidate();
			break;
		case R.id.imageButtonWallpaper3:
			mPager.setCurrentItem(2);
			mPager.invalidate();
			break;
			case R.id.imageButtonWallpaper4:
				mPager.setCurrentItem(3);
				mPager.invalidate();
				break;
			case R.id.imageButtonWallpaper5:
				mPager.setCurrentItem(4);
				mPager.invalidate();
				break;
			case R.id.imageButtonWallpaper6:
				mPager.setCurrentItem(5);
				mPager.invalidate();
				break;
			case R.id.imageButtonWallpaper7:
				mPager.setCurrentItem(6);
				mPager.invalidate();
				break;
			case R.id.imageButtonWallpaper8:
				mPager.setCurrentItem(7);
				mPager.invalidate();
				break;
			case R.id.imageButtonWallpaper9:
				mPager.setCurrentItem(8);
				mPager.invalidate();
				break;
			case R.id.imageButtonWallpaper10:
				mPager.setCurrentItem(9);
				mPager.invalidate();
				break;
			case R.id.imageButtonWallpaper11:
				mPager.setCurrentItem(10);
				mPager.invalidate();
				break;
			case R.id.imageButtonWallpaper12:
				mPager.setCurrentItem(11);
				mPager.invalidate();
				break;
			case R.id.imageButtonWallpaper13:
				mPager.setCurrentItem(12);
				mPager.invalidate();
				break;
			case R.id.imageButtonWallpaper14:
				mPager.setCurrentItem(13);
				mPager.invalidate();
				break;
			case R.id.imageButtonWallpaper15:
				mPager.setCurrentItem(14);
				mPager.invalidate();
				break;
		}
	}
		
	/**
	 * Creates a fresh ImageView for each page the pager requests and uses that view itself as the
	 * page key.
	 */
	public class AdapterPager extends PagerAdapter {
		private int[] dataList;

		private Activity mContext;

		public AdapterPager(final Activity act, final int[] list) {
			mContext = act;
			dataList = list;
		}

		@Override
		public int getCount() {
			return dataList.length;
		}

		public int getItem(final int pos) {
			return dataList[pos];
		}

		public long getItemId(final int pos) {
			return pos;
		}

		/**
		 * Adds the view to the pager and returns it as the key. isViewFromObject matches the key
		 * by identity, and destroyItem removes the same view when the pager drops the page.
		 */
		@Override
		public Object instantiateItem(final View collection, final int pos) {

			ImageView foto = new ImageView(mContext);
			foto.setScaleType(ImageView.ScaleType.FIT_CENTER);
			foto.setImageResource(dataList[pos]);
			((ViewPager) collection).addView(foto);
			return foto;
		}

		@Override
		public void destroyItem(final View collection, final int pos,
				final Object view) {
			((ViewPager) collection).removeView((ImageView) view);
		}

		@Override
		public boolean isViewFromObject(final View view, final Object object) {
			return view == object;
		}
	}


}
