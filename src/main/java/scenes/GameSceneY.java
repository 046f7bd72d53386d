/*
 * Holds the parts of a game scene as public fields that subclasses fill and that the parts use to
 * reach each other, with one flag for each moving part. A part sets its flag and calls
 * fAnimatorTryToRestart when it starts moving, then clears the flag and calls fAnimatorTryToStop
 * when it settles.
 */
package scenes;

import garleTo.EraseRainY;

import garroNor.SubDownMenuY;

import ingameDownMenu.DownMenuY;

import ingameUpMenu.UpMenuY;

import myLib.SceneY;
import myLib.SizeY;

import prilaVel.PourColorMagicY;

/**
 * A scene with a field, its effects and menus. The frame loop runs while any of them moves.
 */
public class GameSceneY extends SceneY {

	public ViewFieldY mViewFieldY;
	public PourColorMagicY mPourColorMagicY;
	public EraseRainY mEraseRainY;
	public UpMenuY mUpMenuY;
	public SubDownMenuY mSubDownMenuY;
	public DownMenuY mDownMenuY;

	public boolean mIsMagicRunning, mIsCloudEraseRunning, mIsSubDownMenuRunning, mIsDownMenuRunning,
			mIsShapeRunning;

	public GameSceneY() {
		super(SizeY.DISPLAY_WIDTH, SizeY.DISPLAY_HEIGHT);
	}

	public void fAnimatorTryToRestart() {
		fAnimatorRun();
	}

	public void fAnimatorTryToStop() {
		// A part that settles while another still moves leaves the loop running.
		if (!mIsMagicRunning && !mIsCloudEraseRunning && !mIsSubDownMenuRunning && !mIsDownMenuRunning
				&& !mIsShapeRunning) {
			fAnimatorStop();
		}
	}
}
