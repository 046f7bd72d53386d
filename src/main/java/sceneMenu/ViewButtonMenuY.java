/*
 * Extends the scaling button: a press adds the button sound, and each frame turns the button 0.1
 * degrees toward plus or minus 3 degrees, reversing at each end.
 */
package sceneMenu;

import myLib.AudioY;
import myLib.ViewButtonScaleY;

/**
 * A button with the button sound on press and a slow swing on each frame.
 */
public abstract class ViewButtonMenuY extends ViewButtonScaleY {

	private float mRotateSpeed = 0.1f;
	private float mRotateDestination = 3;

	public ViewButtonMenuY(String sFileName) {
		super(sFileName);
	}

	@Override
	protected void fActionTouchDown() {
		super.fActionTouchDown();
		AudioY.fPlayEffect(AudioY.AU_BUT);
	}

	@Override
	public void fUpdate(float sTimeDelta) {
		super.fUpdate(sTimeDelta);
		// From 0 the button reaches 3 degrees after 30 frames, then takes 60 frames to swing to
		// -3.
		if (fRotateTo(mRotateDestination, mRotateSpeed)) {
			mRotateDestination = -mRotateDestination;
			mRotateSpeed = -mRotateSpeed;
		}
	}
}
