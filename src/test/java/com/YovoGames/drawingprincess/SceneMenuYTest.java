/*
 * Checks the menu scene as the base class starts it: the scene and music that are up, and button
 * colours read from the screen at fixed offsets from each button's centre. It also covers the
 * sound toggle's effect on the player and its icon, the rate button's store launch, which happens
 * only when an app resolves the intent, and where each scene button leads.
 */
package com.YovoGames.drawingprincess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import myLib.AudioY;

import org.junit.Test;

import sceneChooseImage.SceneChooseImageY;

import sceneMenu.SceneMenuY;

import scenes.SceneManagerY;

/** The menu; the screen is 720 x 1280, so a design unit is 0.9 pixel. */
public class SceneMenuYTest extends GameTestY {

	@Test
	public void opensOnTheMenuWithItsButtonsAndMusic() {
		assertTrue(fScene() instanceof SceneMenuY);
		assertEquals(SceneManagerY.Scenes.MENU, fCurrent());
		// fStart turned sound on, so the menu's music is already playing on arrival.
		assertTrue(AudioY.mMediaPlayer.isPlaying());
		// paint, draw, laser and sound-on buttons at their places
		assertEquals(0xFFC2185B, fPixel(513 - 100, 403 - 60));
		assertEquals(0xFF2E7D32, fPixel(207 - 100, 403 - 60));
		assertEquals(0xFF4527A0, fPixel(207 - 100, 812 - 60));
		assertEquals(0xFF388E3C, fPixel(450 - 55, 109 - 25));
	}

	@Test
	public void soundButtonTurnsSoundOffAndOn() {
		fTap(450, 109);
		assertFalse(AudioY.mSoundIsTurnedOn);
		assertFalse(AudioY.mMediaPlayer.isPlaying());
		// The same pixel of the sound button shows a different colour while sound is off.
		assertEquals(0xFF757575, fPixel(450 - 55, 109 - 25));
		fTap(450, 109);
		assertTrue(AudioY.mSoundIsTurnedOn);
		assertTrue(AudioY.mMediaPlayer.isPlaying());
		assertEquals(0xFF388E3C, fPixel(450 - 55, 109 - 25));
	}

	@Test
	public void rateButtonOpensTheStoreOnlyWhereAnAppResolvesIt() {
		fTap(270, 109);
		// With no app able to resolve the view intent, the tap starts nothing.
		assertNull(shadowOf(mActivity).getNextStartedActivity());

		Intent market = new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=com.YovoGames.drawingprincess"));
		ResolveInfo store = new ResolveInfo();
		store.activityInfo = new android.content.pm.ActivityInfo();
		store.activityInfo.packageName = "store";
		store.activityInfo.name = "Store";
		// Registers a package that resolves exactly this intent, so the second tap has an app to
		// start.
		shadowOf(mActivity.getPackageManager()).addResolveInfoForIntent(market, store);
		fTap(270, 109);
		// Only the intent's data is compared, not the whole intent.
		assertEquals(market.getData(), shadowOf(mActivity).getNextStartedActivity().getData());
	}

	@Test
	public void sceneButtonsOpenTheirScenes() {
		fTap(513, 403);
		// The menu records in a static which game the picture list will open.
		assertEquals(SceneChooseImageY.SceneChooseImageFor.PAINT, SceneChooseImageY.FOR_SCENE);
		assertEquals(SceneManagerY.Scenes.CHOOSE_IMAGE, fCurrent());
		// (54, 54) is the picture list's back button; it returns to the menu before the next scene
		// button is tried.
		fTap(54, 54);
		fTap(207, 403);
		assertEquals(SceneChooseImageY.SceneChooseImageFor.DRAW_DRAWFREE, SceneChooseImageY.FOR_SCENE);
		assertEquals(SceneManagerY.Scenes.CHOOSE_IMAGE, fCurrent());
		fTap(54, 54);
		fTap(207, 812);
		assertEquals(SceneManagerY.Scenes.LAZER, fCurrent());
		// The laser scene's home button is at (666, 54), not at the picture list's (54, 54).
		fTap(666, 54);
		fTap(513, 818);
		assertEquals(SceneManagerY.Scenes.FIRE_WORK, fCurrent());
	}
}
