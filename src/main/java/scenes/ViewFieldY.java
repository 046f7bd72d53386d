/*
 * Base for a scene's drawing field: a view group sized at construction to the display's width and
 * a scaled height. Subclasses must supply a bitmap, a cloud erase and an erase colour. Menus pass
 * colours, shapes and a tool state through the tool setters, whose defaults ignore their
 * arguments, so a subclass overrides only the ones its scene uses.
 */
package scenes;

import android.graphics.Bitmap;

import myLib.SizeY;
import myLib.ViewGroupY;

/**
 * The field a game scene draws on: the display's width and the picture's height. The setters of
 * tools that a scene never offers stay empty here.
 */
public abstract class ViewFieldY extends ViewGroupY {

    /**
     * The tool states a field can be switched into through fSetStatus.
     */
    public enum ViewFieldTool {
        NO, TUBE, MULTI_TUBE, SHAPE, MOVE_SHAPE, ANIMATION_SHAPE_ON_SCENE
    }

    protected final int FIELD_WIDTH = SizeY.DISPLAY_WIDTH;
    /**
     * Height is SizeY's scaling of 1030 design units, fixed once per instance.
     */
    protected final int FIELD_HEIGHT = SizeY.fGetCurrentSize(1030);

    public ViewFieldY() {
        // A view group skips onDraw by default, so without this a subclass's painting would never
        // show.
        setWillNotDraw(false);
        // Both constants are already set here, because field initialisers run before the
        // constructor body.
        setLayoutParams(new LayoutParams(FIELD_WIDTH, FIELD_HEIGHT));
    }

    public abstract Bitmap fGetFieldBitmap();

    public abstract void fEraseByCloud();

    public abstract void fSetColorForErase();

    public void fSetBackColor(int backColor) {
    }

    public void fSetColor(int color) {
    }

    public void fSetColorForMultiTube() {
    }

    public void fSetColorForTube(int color) {
    }

    public void fSetShape(int shapeId) {
    }

    public void fSetStatus(ViewFieldTool status) {
    }

    public void fSetColorForPencil(int color) {
    }

    public void fSetColorForBrush(int color) {
    }

    public void fSetColorForLazer(int color) {
    }
}
