/*
 * Plays a timed rain effect and then erases the drawing field. fRun scatters twenty sprites at
 * random points, shows them and sets the scene's mIsCloudEraseRunning flag. fUpdate then counts
 * down 0.9 s, fading the sprites over the last 0.5 s, and on expiry hides the group, calls
 * fEraseByCloud and clears the flag.
 */
package garleTo;

import myLib.SizeY;
import myLib.ViewGroupY;

import scenes.GameSceneY;

public class EraseRainY extends ViewGroupY {

    private EraseRainItemY[] mItems;
    public float mAlpha = 1.f;
    private GameSceneY mGameSceneY;
    private float mTime;

    public EraseRainY(GameSceneY sGameSceneY) {
        mGameSceneY = sGameSceneY;

        fCreateItems();

        fSetVisible(false);
    }

    private void fCreateItems() {
        mItems = new EraseRainItemY[20];
        for (int i = 0; i < mItems.length; i++) {
            // i / 5 maps items 0–4 to image 0, items 5–9 to image 1 and so on, so four images are
            // used for five sprites each.
            mItems[i] = new EraseRainItemY("gfx/game/field_draw/rain/" + String.valueOf(i / 5) + ".png");
            fAddView(mItems[i]);
        }
    }

    private void fSetItemPositions() {
        for (int i = 0; i < mItems.length; i++) {
            mItems[i].fSetXYCenter(SizeY.fNextInt(SizeY.DISPLAY_WIDTH),
                    SizeY.fNextInt(SizeY.DISPLAY_HEIGHT));
        }
    }

    public void fRun() {
        mTime = 0.9f;
        mAlpha = 1.f;
        for (int i = 0; i < mItems.length; i++) {
            mItems[i].setAlpha(mAlpha);
        }

        fSetItemPositions();

        fSetVisible(true);
        // Set together with fAnimatorTryToRestart here, and cleared together with
        // fAnimatorTryToStop in fUpdate once the timer expires.
        mGameSceneY.mIsCloudEraseRunning = true;
        mGameSceneY.fAnimatorTryToRestart();
    }

    @Override
    public void fUpdate(float sTimeDelta) {
        mTime -= sTimeDelta;
        if (mTime < 0) {
            fSetVisible(false);

            mGameSceneY.mViewFieldY.fEraseByCloud();

            mGameSceneY.mIsCloudEraseRunning = false;
            mGameSceneY.fAnimatorTryToStop();
        } else if (mTime < 0.5f) {
            mAlpha -= sTimeDelta * 2.f;
            // Once alpha goes negative, the sprites keep their last non-negative alpha.
            if (mAlpha < 0) return;
            for (int i = 0; i < mItems.length; i++) {
                mItems[i].setAlpha(mAlpha);
            }
        }
    }

}
