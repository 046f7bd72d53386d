/*
 * Lays out four buttons leftwards from the top right and maps each button's index to its action:
 * back to the menu, save the field as a PNG, run the rain effect, or reopen the down menu. The
 * tools button starts hidden. The field turns it on through fTurnOnButton when a stroke ends, and
 * pressing it hides it again.
 */
package ingameUpMenu;

import android.graphics.Bitmap;
import android.os.Environment;

import com.YovoGames.drawingprincess.GameActivityY;

import ingameDownMenu.DownMenuY;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import myLib.SizeY;
import myLib.ViewGroupY;

import sceneMenu.ViewButtonMenuY;

import scenes.GameSceneY;
import scenes.SceneManagerY;

/**
 * The row at the top right: 0 home, 1 save, 2 cloud, 3 tools (shown while the down menu is
 * closed).
 */
public class UpMenuY extends ViewGroupY {

	/**
	 * The index in NAMES is both the button's place from the right and its case in fButtonAction.
	 */
	private static final String[] NAMES = {"home", "save", "cloud", "tools"};
	private ViewButtonMenuY[] mButtons = new ViewButtonMenuY[NAMES.length];
	private GameSceneY mGameSceneY;

	public UpMenuY(GameSceneY gameSceneY, SceneManagerY.Scenes scene) {
		mGameSceneY = gameSceneY;
		for (int i = 0; i < mButtons.length; i++) {
			final int num = i;
			mButtons[i] = new ViewButtonMenuY("gfx/game/up_menu/" + NAMES[i] + ".png") {
				@Override
				public void fAction() {
					fButtonAction(num);
				}
			};
			fAddView(mButtons[i]);
			// Centres step 110 design units leftwards from 60 units inside the right edge; on an
			// 800-wide screen they are 740, 630, 520 and 410.
			mButtons[i].fSetXYCenter(SizeY.DISPLAY_WIDTH - SizeY.fGetCurrentSize(60 + 110 * i),
					SizeY.fGetCurrentSize(60));
		}
		mButtons[3].fSetVisible(false);
	}

	private void fButtonAction(int num) {
		switch (num) {
			case 0:
				GameActivityY.fGetSceneManagerY().fSetScene(SceneManagerY.Scenes.MENU);
				break;
			case 1:
				// Goes into the app's own pictures folder, named by the current time in
				// milliseconds, so each save gets a new file.
				File file = new File(GameActivityY.SELF.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
						"picture_" + System.currentTimeMillis() + ".png");
				try (FileOutputStream out = new FileOutputStream(file)) {
					// The quality value 100 has no effect for PNG, which is lossless.
					mGameSceneY.mViewFieldY.fGetFieldBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
				} catch (IOException e) {
				}
				break;
			case 2:
				mGameSceneY.mEraseRainY.fRun();
				break;
			case 3:
				mGameSceneY.mDownMenuY.fSetState(DownMenuY.DownMenuState.MOVING_FROM_CLOSE_TO_OPENED);
				mButtons[3].fSetVisible(false);
				break;
		}
	}

	public void fTurnOnButton(int num) {
		mButtons[num].fSetVisible(true);
	}
}
