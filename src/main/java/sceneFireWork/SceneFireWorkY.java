/*
 * Shows a background and a home button, and keeps the frame loop running for as long as the scene
 * is on screen. Each finger-down adds STARS star views centred on the touch, one at each equal
 * angle round a circle. Each star's fUpdate moves it at a fixed speed along its angle, lowers its
 * alpha by the elapsed seconds, and removes the star once it is fully faded.
 */
package sceneFireWork;

import android.view.MotionEvent;

import com.YovoGames.drawingprincess.GameActivityY;

import myLib.AudioY;
import myLib.SceneY;
import myLib.SizeY;
import myLib.ViewSingleY;

import sceneMenu.ViewButtonMenuY;

import scenes.SceneManagerY;

/**
 * A tap launches a burst of stars that fly apart and fade within a second.
 */
public class SceneFireWorkY extends SceneY {

	private static final int STARS = 12;

	public SceneFireWorkY() {
		super(SizeY.DISPLAY_WIDTH, SizeY.DISPLAY_HEIGHT);

		ViewSingleY mBack = new ViewSingleY("gfx/firework/back.png", false);
		fAddView(mBack);
		mBack.fSetXYCenter(SizeY.DISPLAY_WIDTH / 2, SizeY.DISPLAY_HEIGHT / 2);

		//But Home
		ViewButtonMenuY mHome = new ViewButtonMenuY("gfx/game/up_menu/home.png") {

			@Override
			public void fAction() {
				GameActivityY.fGetSceneManagerY().fSetScene(SceneManagerY.Scenes.MENU);
			}
		};
		fAddView(mHome);
		mHome.fSetXYCenter(SizeY.fGetCurrentSize(60), SizeY.fGetCurrentSize(60));

		fAnimatorRun();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			AudioY.fPlayEffect(2);
			for (int i = 0; i < STARS; i++) {
				// Angles step by a twelfth of a full turn and the five star images repeat, so star
				// 7 uses image 2 at 7/12 of a turn.
				StarY star = new StarY("gfx/game/field_draw/stars/" + (i % 5) + ".png", 2 * Math.PI * i / STARS);
				fAddView(star);
				star.fSetXYCenter(event.getX(), event.getY());
			}
		}
		return true;
	}

	/**
	 * One star of a burst: it flies off at its angle and fades out within a second.
	 */
	private class StarY extends ViewSingleY {

		private float mSpeedX, mSpeedY;

		public StarY(String sPath, double sAngle) {
			super(sPath, false);
			// The speed of 300 design units per second is split by the angle; at a quarter turn it
			// is all downward Y, since screen Y grows down.
			mSpeedX = (float) Math.cos(sAngle) * SizeY.fGetCurrentSize(300);
			mSpeedY = (float) Math.sin(sAngle) * SizeY.fGetCurrentSize(300);
		}

		@Override
		public void fUpdate(float sTimeDelta) {
			setX(getX() + mSpeedX * sTimeDelta);
			setY(getY() + mSpeedY * sTimeDelta);
			// Alpha starts at 1, so a star lives about one second; at 60 frames a second each
			// frame takes about 0.017 off.
			setAlpha(getAlpha() - sTimeDelta);
			if (getAlpha() <= 0) {
				// Removing itself here is allowed, because the parent's fUpdate walks the children
				// from the last.
				SceneFireWorkY.this.removeView(this);
			}
		}
	}
}
