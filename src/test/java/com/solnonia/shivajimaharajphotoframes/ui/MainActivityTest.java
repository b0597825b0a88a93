/*
 * Drives the home screen through Robolectric, started from the package's own launcher intent.
 * Tests click an entry, then read the intent that click started or the Android log, where the ad
 * and analytics classes write their calls. The permission test also starts a second activity after
 * granting storage to the application.
 */
package com.solnonia.shivajimaharajphotoframes.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.solnonia.shivajimaharajphotoframes.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/** The home screen, started as the launcher starts it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void launch() {
        // A fresh activity for each test, so started intents and permission requests from one test
        // do not carry over.
        activity = start();
    }

    private static MainActivity start() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.solnonia.shivajimaharajphotoframes");
        // Fails if the manifest's launcher entry stops pointing at MainActivity; setup() then
        // takes the activity through create, start and resume.
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    private Intent click(int id) {
        activity.findViewById(id).performClick();
        // Takes the next queued started intent, so each click's intent is read once; it is null
        // when the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static boolean logged(String tag, String message) {
        // Needs an exact match on the whole message, checked against every entry logged under the
        // tag so far.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(message));
    }

    private void assertStorePage(String packageName, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=" + packageName, intent.getDataString());
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
        // Masking keeps only these three bits, so other flags are allowed but all three must be
        // set; without NEW_DOCUMENT the masked value differs.
        assertEquals(flags, intent.getFlags() & flags);
    }

    @Test
    public void homeScreenShowsEntriesAndBannerAndAsksForStorage() {
        int[] entries = {R.id.buttonSetWallpaper, R.id.buttonRate, R.id.buttonShare, R.id.textViewGanesha,
                R.id.textViewShivajiBlend, R.id.textViewMahalaxmiPuja, R.id.textViewShivajiWallpaper};
        for (int id : entries) {
            TextView entry = activity.findViewById(id);
            assertTrue(entry.isShown());
            assertFalse(entry.getText().toString().trim().isEmpty());
        }
        // AdView.loadAd writes "Ad" into the view, so this text proves loadAd ran on the banner.
        assertEquals("Ad", ((TextView) activity.findViewById(R.id.mainAdView)).getText().toString());
        // MobileAds.initialize logs "initialize " plus the code it got, so this checks that the
        // app_id string was passed.
        assertTrue(logged("MobileAds", "initialize " + activity.getString(R.string.app_id)));

        // Launching without the storage grant must ask for it, with request code 1 and the
        // permission first in the array.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
    }

    @Test
    public void storagePermissionIsAskedOnlyWhenMissingAndAGrantIsLogged() {
        // Empty result arrays must log nothing that starts with "Permission: ".
        activity.onRequestPermissionsResult(1, new String[0], new int[0]);
        assertTrue(ShadowLog.getLogsForTag("JaiShivaji").stream().noneMatch(item -> item.msg.startsWith("Permission: ")));
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // PERMISSION_GRANTED is 0, so the expected text ends "was 0", joined to the permission
        // name with no space.
        assertTrue(logged("JaiShivaji", "Permission: " + Manifest.permission.WRITE_EXTERNAL_STORAGE + "was 0"));

        // The grant is made at application level before a new activity starts; that activity must
        // see it and request nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity granted = start();
        assertTrue(granted.isStoragePermissionGranted());
        assertNull(shadowOf(granted).getLastRequestedPermission());
    }

    @Test
    public void setWallpaperOpensTheGallery() {
        assertEquals(WallpaperGallery.class.getName(), click(R.id.buttonSetWallpaper).getComponent().getClassName());
    }

    @Test
    public void rateLogsAndOpensOwnStorePage() {
        Intent intent = click(R.id.buttonRate);
        // logEvent logs the event name, a space and the Bundle's string form, so this pins both
        // the event and its one content value.
        assertTrue(logged("FirebaseAnalytics", "select_content Bundle[{content=Rate Clicked}]"));
        assertStorePage(activity.getPackageName(), intent);
    }

    @Test
    public void shareLogsAndOffersTheShareText() {
        Intent chooser = click(R.id.buttonShare);
        assertTrue(logged("FirebaseAnalytics", "share Bundle[{content=App Shared}]"));
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("How do you want to share?", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser carries the actual send intent under EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(activity.getString(R.string.sharesub_text), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void relatedAppsOpenTheirOwnStorePages() {
        // Each click consumes its own started intent, so the four checks do not read each other's
        // intents.
        assertStorePage("com.solnonia.hdganapatiwallpaper", click(R.id.textViewGanesha));
        assertStorePage("com.solnonia.shivajimaharajphoto", click(R.id.textViewShivajiBlend));
        assertStorePage("com.solnonia.laxmipuja", click(R.id.textViewMahalaxmiPuja));
        assertStorePage("com.solnonia.chatrapatishivajimaharajwallpaper", click(R.id.textViewShivajiWallpaper));
    }
}
