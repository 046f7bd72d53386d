/*
 * Sets up the game when the Activity is created. It stores itself in SELF, reads the display size
 * into SizeY, builds the asset cache and the audio, then shows a FrameLayout that the scene
 * manager fills. Other classes reach the activity, the cache and the scene manager through these
 * statics, so they work only after onCreate has run.
 */
package com.YovoGames.drawingprincess;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.FrameLayout;

import myLib.AssetManagerY;
import myLib.AudioY;
import myLib.SizeY;

import scenes.SceneManagerY;

/**
 * The game's one Activity: it opens on the menu scene.
 */
public class GameActivityY extends Activity {

	public static GameActivityY SELF;
	private static AssetManagerY mAssetManagerY;
	private static SceneManagerY mSceneManagerY;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before anything else, because every ViewGroupY built below uses SELF as its context.
		SELF = this;
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		// Must come before the asset cache and the scenes, which scale every size by the width
		// stored here.
		SizeY.fInit(displayMetrics.widthPixels, displayMetrics.heightPixels);
		mAssetManagerY = new AssetManagerY(getAssets());
		AudioY.fInit(this);

		FrameLayout layout = new FrameLayout(this);
		setContentView(layout);
		mSceneManagerY = new SceneManagerY(layout);
		mSceneManagerY.fSetScene(SceneManagerY.Scenes.MENU);
	}

	public static AssetManagerY fGetAssetManager() {
		return mAssetManagerY;
	}

	public static SceneManagerY fGetSceneManagerY() {
		return mSceneManagerY;
	}

	/**
	 * The height of the strip kept free at the bottom for a standard 50 dp ad banner. The game has
	 * no ad service: the strip stays empty.
	 */
	public static int fGetViewHeight() {
		// For example, a density of 2.0 gives a strip of 100 pixels.
		return Math.round(50 * SELF.getResources().getDisplayMetrics().density);
	}
}
