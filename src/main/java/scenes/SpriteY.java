/*
 * Holds one bitmap and the pixel position of its top-left corner on a field's canvas. The
 * centre-based setters turn a centre point into that corner by subtracting half the bitmap's size.
 * Hit testing checks a point against the same rectangle, and drawing paints the bitmap at that
 * corner with the caller's paint. Every method except the plain setter reads the bitmap's width or
 * height, so it must be set before they are called.
 */
package scenes;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.YovoGames.drawingprincess.GameActivityY;

import myLib.SizeY;

/**
 * A bitmap at a place on a field's canvas (not a View). Positions are in pixels of the field.
 */
public class SpriteY {

    /**
     * Set only by the constructor, since it is private and has no setter; its size fixes the
     * rectangle used by every centre and hit computation.
     */
    private Bitmap mBitmap;
    /**
     * Top-left corner in field pixels; protected so subclasses can move the sprite directly.
     */
    protected float mX, mY;

    public SpriteY(String path) {
        // Loads the bitmap through the activity's asset manager and passes it to the bitmap
        // constructor.
        this(GameActivityY.fGetAssetManager().fGetBitmap(path, false));
    }

    public SpriteY(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    public Bitmap fGetBitmap() {
        return mBitmap;
    }

    public void fSetXYInPixelsStandart(float x, float y) {
        mX = x;
        mY = y;
    }

    public void fSetXYInPixelsInCenter(float x, float y) {
        // For example, a 100 x 60 bitmap centred at (300, 200) gets its corner at (250, 170);
        // dividing by 2f keeps the half pixel of odd sizes.
        fSetXYInPixelsStandart(x - mBitmap.getWidth() / 2f, y - mBitmap.getHeight() / 2f);
    }

    public void fSetYInPixelsInCenter(float y) {
        // Moves the sprite only vertically; mX keeps its value.
        mY = y - mBitmap.getHeight() / 2f;
    }

    /**
     * Places the centre at a part of the display's width and height.
     */
    public void fSetXYRelativeInCenter(float x, float y) {
        fSetXYInPixelsInCenter(SizeY.fGetPositionX(x), SizeY.fGetPositionY(y));
    }

    public float fGetCenterY() {
        // The inverse of fSetYInPixelsInCenter: the same half height is added back.
        return mY + mBitmap.getHeight() / 2f;
    }

    public boolean fCheckOnHitting(float x, float y) {
        // Left and top edges count as inside, right and bottom edges as outside, so a 100-wide
        // sprite at x 250 is hit from x 250 up to just under 350.
        return x >= mX && y >= mY && x < mX + mBitmap.getWidth() && y < mY + mBitmap.getHeight();
    }

    public void fDrawSprite(Canvas canvas, Paint paint) {
        canvas.drawBitmap(mBitmap, mX, mY, paint);
    }
}
