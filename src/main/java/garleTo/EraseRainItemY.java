/*
 * Shown as one non-mutable bitmap from the shared asset cache.
 */
package garleTo;

import myLib.ViewSingleY;

/**
 * One image of the rain effect.
 */
public class EraseRainItemY extends ViewSingleY {

    public EraseRainItemY(String sPath) {
        super(sPath, false);
    }
}
