/*
 * Adds a per-second Y speed for subclasses and a step that stops on a target, used to slide a
 * whole group.
 */
package myLib;

/**
 * A group moved as one along Y.
 */
public class ViewGroupSingleY extends ViewGroupY {

	protected float mSpeedY;

	public void fSetY(float sY) {
		setY(sY);
	}

	public float fGetY() {
		return getY();
	}

	/**
	 * Moves by sStep; stops on sDestination and then returns true.
	 */
	public boolean fMoveYTo(float sDestination, float sStep) {
		float y = getY() + sStep;
		// The sign of the step gives the direction, so an overshoot snaps: from 100 with a step of
		// 30 toward 120, the group lands on 120.
		if (sStep >= 0 ? y >= sDestination : y <= sDestination) {
			setY(sDestination);
			return true;
		}
		setY(y);
		return false;
	}
}
