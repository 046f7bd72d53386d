/*
 * Subclasses supply fAction, and they may extend fActionTouchDown to add their own feedback on a
 * press.
 */
package myLib;

import android.view.MotionEvent;

/**
 * A button that grows a little while pressed and acts when it is released over itself.
 */
public abstract class ViewButtonScaleY extends ViewSingleY {

	public ViewButtonScaleY(String sPath) {
		super(sPath, false);
	}

	public abstract void fAction();

	protected void fActionTouchDown() {
		setScaleX(1.1f);
		setScaleY(1.1f);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				fActionTouchDown();
				break;
			case MotionEvent.ACTION_UP:
				setScaleX(1f);
				setScaleY(1f);
				// The coordinates are relative to the view, so lifting the finger after sliding
				// off the button cancels the action.
				if (event.getX() >= 0 && event.getY() >= 0
						&& event.getX() <= getWidth() && event.getY() <= getHeight()) {
					fAction();
				}
				break;
		}
		// Consuming every event keeps the later move and up events coming to this view.
		return true;
	}
}
