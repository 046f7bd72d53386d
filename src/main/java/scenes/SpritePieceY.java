/*
 * Wraps a picture piece's bitmap with a fill colour and a hit test that checks the pixel itself,
 * so a tap can find the piece under it and recolour it.
 */
package scenes;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;

/**
 * One piece of a colouring picture, in half-size picture units; the background piece has a colour
 * and no bitmap.
 */
public class SpritePieceY extends SpriteY {

    private int mColor;

    public SpritePieceY(Bitmap bitmap, float x, float y) {
        super(bitmap);
        fSetXYInPixelsStandart(x, y);
    }

    public SpritePieceY(int color) {
        super((Bitmap) null);
        // With no bitmap, this piece is recoloured through fSetColor alone.
        mColor = color;
    }

    /**
     * True where the piece's pixel under the point is not transparent.
     */
    public boolean fCheckOnHitting(int x, int y) {
        // The pixel is read only when the parent's check passes, and the point is moved into the
        // bitmap's own coordinates by mX and mY.
        return super.fCheckOnHitting(x, y)
                && Color.alpha(fGetBitmap().getPixel((int) (x - mX), (int) (y - mY))) != 0;
    }

    public void fPaintByColor(int color) {
        mColor = color;
        // SRC_IN keeps each pixel's alpha and replaces its colour, so the piece keeps its shape
        // and takes the new fill; the bitmap must be mutable, or the Canvas constructor throws.
        new Canvas(fGetBitmap()).drawColor(color, PorterDuff.Mode.SRC_IN);
    }

    public void fSetColor(int color) {
        mColor = color;
    }

    public int fGetColor() {
        return mColor;
    }
}
