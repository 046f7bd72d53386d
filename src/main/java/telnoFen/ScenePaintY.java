/*
 * Builds the paint scene. It adds a paint field, two effect layers, an up menu, a sub down menu
 * and a down menu, each told it belongs to the paint scene. It then selects the first tube tool
 * and places a fixed banner image near the bottom of the display. The effect layer and menu fields
 * it assigns are inherited from GameSceneY, where tests read them.
 */
package telnoFen;

import com.YovoGames.drawingprincess.GameActivityY;

import ingameDownMenu.DownMenuY;

import garleTo.EraseRainY;

import prilaVel.PourColorMagicY;

import garroNor.SubDownMenuY;

import ingameUpMenu.UpMenuY;

import myLib.SizeY;
import myLib.ViewSingleY;

import scenes.GameSceneY;
import scenes.SceneManagerY;

public class ScenePaintY extends GameSceneY {

	public ScenePaintY() {
		super();
		// Runs after the base constructor, so the inherited fields are filled only once the base
		// scene exists.
		fCreateViews();
	}
	
	/**
	 * Effect layers and menus are added after the field.
	 */
	private void fCreateViews() {
		// Created first, so it is the first child added to the scene.
		mViewFieldY = new ViewFieldPaintY(this);
		fAddView(mViewFieldY);
		
		mPourColorMagicY = new PourColorMagicY(this);
		fAddView(mPourColorMagicY);
		
		mEraseRainY = new EraseRainY(this);
		fAddView(mEraseRainY);
		
		mUpMenuY = new UpMenuY(this, SceneManagerY.Scenes.PAINT);
		fAddView(mUpMenuY);
		
		mSubDownMenuY = new SubDownMenuY(this, SceneManagerY.Scenes.PAINT);
		fAddView(mSubDownMenuY);
		
		mDownMenuY = new DownMenuY(this, SceneManagerY.Scenes.PAINT);
		fAddView(mDownMenuY);
		
		// The starting tool is chosen only after the down menu has been added.
		mDownMenuY.fChoosePencil(DownMenuY.DownMenuTools.TUBES, 1);
		
		//Admob front banner
		ViewSingleY mAdmobBannerFront = new ViewSingleY("gfx/admob_front.png", false);
		fAddView(mAdmobBannerFront);
		
		// Centres the banner across the display; the integer division drops half a pixel on odd
		// widths.
		mAdmobBannerFront.fSetXCenter(SizeY.DISPLAY_WIDTH / 2);
		// The banner's top sits at 94.5% of display height, shifted up by the activity's view
		// height.
		mAdmobBannerFront.setY(SizeY.fGetPositionY(0.945f)
				- GameActivityY.fGetViewHeight());
	}
}
