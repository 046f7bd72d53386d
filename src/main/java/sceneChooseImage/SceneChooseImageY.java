/*
 * Shows a background, one button per picture and a home button, and starts the frame loop so the
 * buttons swing. Choosing a picture stores its number in SceneDrawY.NUM_BUT and then asks the
 * scene manager for PAINT or DRAW, as FOR_SCENE says.
 */
package sceneChooseImage;

import com.YovoGames.drawingprincess.GameActivityY;

import myLib.SceneY;
import myLib.SizeY;
import myLib.ViewSingleY;

import resources.ImageManagerY;

import sceneDraw.SceneDrawY;

import sceneMenu.ViewButtonMenuY;

import scenes.SceneManagerY;

/**
 * One button a picture: it opens the picture in the scene that FOR_SCENE names.
 */
public class SceneChooseImageY extends SceneY {

	public enum SceneChooseImageFor {
		DRAW_DRAWFREE, PAINT
	}

	/**
	 * Static, so it keeps its value between visits; it defaults to PAINT, and DRAW_DRAWFREE sends
	 * the choice to DRAW.
	 */
	public static SceneChooseImageFor FOR_SCENE = SceneChooseImageFor.PAINT;

	public SceneChooseImageY() {
		super(SizeY.DISPLAY_WIDTH, SizeY.DISPLAY_HEIGHT);

		ViewSingleY mBack = new ViewSingleY("gfx/menu/back.png", false);
		fAddView(mBack);
		mBack.fSetXYCenter(SizeY.DISPLAY_WIDTH / 2, SizeY.DISPLAY_HEIGHT / 2);

		for (int i = 0; i < ImageManagerY.COUNT; i++) {
			final int num = i;
			ViewButtonMenuY mPicture = new ViewButtonMenuY("gfx/choose_image/" + i + ".png") {

				@Override
				public void fAction() {
					// Set before the scene change, because the draw field reads it while it is
					// being built.
					SceneDrawY.NUM_BUT = num;
					GameActivityY.fGetSceneManagerY().fSetScene(FOR_SCENE == SceneChooseImageFor.PAINT
							? SceneManagerY.Scenes.PAINT : SceneManagerY.Scenes.DRAW);
				}
			};
			fAddView(mPicture);
			// Pictures are centred at 0.25, 0.5 and 0.75 of the height for the three indices.
			mPicture.fSetXYCenter(SizeY.DISPLAY_WIDTH / 2, SizeY.fGetPositionY(0.25f + 0.25f * i));
		}

		//But Home
		ViewButtonMenuY mHome = new ViewButtonMenuY("gfx/game/up_menu/home.png") {

			@Override
			public void fAction() {
				GameActivityY.fGetSceneManagerY().fSetScene(SceneManagerY.Scenes.MENU);
			}
		};
		fAddView(mHome);
		mHome.fSetXYCenter(SizeY.fGetCurrentSize(60), SizeY.fGetCurrentSize(60));

		// Without the loop no fUpdate reaches the buttons, and they would not swing.
		fAnimatorRun();
	}
}
