/*
 * Base of all game views. It builds a FrameLayout on the activity in GameActivityY.SELF, so it can
 * only be created after onCreate sets that field. fUpdate passes the frame time down the tree to
 * visible ViewGroupY children.
 */
package myLib;

import android.view.View;
import android.widget.FrameLayout;

import com.YovoGames.drawingprincess.GameActivityY;

/**
 * The root of the game's views: children are placed by setX/setY from the group's top left, and
 * fUpdate reaches every visible child on each frame (last first, so a child may remove itself).
 */
public class ViewGroupY extends FrameLayout {

	public ViewGroupY() {
		super(GameActivityY.SELF);
	}

	public void fAddView(View sView) {
		addView(sView);
	}

	public void fSetVisible(boolean sVisible) {
		// INVISIBLE keeps the view's layout space and, because the parent's fUpdate skips it, also
		// pauses its updates.
		setVisibility(sVisible ? VISIBLE : INVISIBLE);
	}

	public void fUpdate(float sTimeDelta) {
		for (int i = getChildCount() - 1; i >= 0; i--) {
			View child = getChildAt(i);
			if (child instanceof ViewGroupY && child.getVisibility() == VISIBLE) {
				((ViewGroupY) child).fUpdate(sTimeDelta);
			}
		}
	}
}
