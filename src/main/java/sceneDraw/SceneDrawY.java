/*
 * Builds a game scene for DRAW or LAZER, whichever the scene manager has just recorded. The field
 * is added first and the menus last, so the menus lie on top and receive touches first. The scene
 * ends by opening the sub menu on the first page of pencils, or of lasers in LAZER.
 */
package sceneDraw;

import com.YovoGames.drawingprincess.GameActivityY;

import garleTo.EraseRainY;

import garroNor.SubDownMenuY;

import ingameDownMenu.DownMenuY;

import ingameUpMenu.UpMenuY;

import scenes.GameSceneY;
import scenes.SceneManagerY;

/**
 * The draw scene (DRAW) and the laser scene (LAZER).
 */
public class SceneDrawY extends GameSceneY {

	/**
	 * The picture chosen in the choose-image scene.
	 */
	public static int NUM_BUT;

	public SceneDrawY() {
		super();
		// Can be read here because fSetScene records the scene before it builds it.
		SceneManagerY.Scenes scene = GameActivityY.fGetSceneManagerY().fGetCurrentScene();

		mViewFieldY = new ViewFieldDrawY(this, scene);
		fAddView(mViewFieldY);

		mEraseRainY = new EraseRainY(this);
		fAddView(mEraseRainY);

		mUpMenuY = new UpMenuY(this, scene);
		fAddView(mUpMenuY);

		mSubDownMenuY = new SubDownMenuY(this, scene);
		fAddView(mSubDownMenuY);

		mDownMenuY = new DownMenuY(this, scene);
		fAddView(mDownMenuY);

		mDownMenuY.fChoosePencil(scene == SceneManagerY.Scenes.LAZER ? DownMenuY.DownMenuTools.LAZERS
				: DownMenuY.DownMenuTools.PENCILS, 0);
	}
}
