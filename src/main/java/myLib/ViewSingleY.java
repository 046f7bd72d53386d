/*
 * Shows one cached asset bitmap as the background of a group sized exactly to it, and places the
 * view by its centre. Views of the same path share one bitmap object from the cache. Every
 * position is computed from mBitmap, so fSetImageBitmap must run before any centring.
 */
package myLib;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.YovoGames.drawingprincess.GameActivityY;

/**
 * One image, sized to its bitmap.
 */
public class ViewSingleY extends ViewGroupY {

	private Bitmap mBitmap;

	public ViewSingleY(String sPath, boolean sMutable) {
		fSetImageBitmap(GameActivityY.fGetAssetManager().fGetBitmap(sPath, sMutable));
	}

	private void fSetImageBitmap(Bitmap sBitmap) {
		mBitmap = sBitmap;
		setBackground(new BitmapDrawable(getResources(), sBitmap));
		// The layout size equals the bitmap, so centring by half its size lines up with what is
		// drawn.
		setLayoutParams(new LayoutParams(sBitmap.getWidth(), sBitmap.getHeight()));
	}

	/**
	 * Replaces the image and keeps the view's centre where it was.
	 */
	public void fSetImageBitmapInCenter(Bitmap sBitmap) {
		// The centre is taken from the old bitmap before the swap: a 100-wide view at x 50 has its
		// centre at 100, so a new 60-wide bitmap is placed at x 70.
		float x = getX() + mBitmap.getWidth() / 2f;
		float y = getY() + mBitmap.getHeight() / 2f;
		fSetImageBitmap(sBitmap);
		fSetXYCenter(x, y);
	}

	public void fSetXYCenter(float sX, float sY) {
		fSetXCenter(sX);
		setY(sY - mBitmap.getHeight() / 2f);
	}

	public void fSetXCenter(float sX) {
		setX(sX - mBitmap.getWidth() / 2f);
	}

	/**
	 * Turns by sSpeed degrees; stops on sDestination and then returns true.
	 */
	public boolean fRotateTo(float sDestination, float sSpeed) {
		float rotation = getRotation() + sSpeed;
		// Works like fMoveYTo for the angle: the sign of sSpeed sets the direction, and the angle
		// snaps onto sDestination.
		if (sSpeed >= 0 ? rotation >= sDestination : rotation <= sDestination) {
			setRotation(sDestination);
			return true;
		}
		setRotation(rotation);
		return false;
	}
}
