/*
 * Shows a brief sparkle effect. fRun scatters fifteen star sprites at random screen positions,
 * shows the group and sets the scene's mIsMagicRunning flag. fUpdate re-scatters them each time
 * the timer expires until the counter runs out. It then hides the group, clears the flag and calls
 * fAnimatorTryToStop.
 */
package prilaVel;

import myLib.SizeY;
import myLib.ViewGroupY;
import myLib.ViewSingleY;

import scenes.GameSceneY;

public class PourColorMagicY extends ViewGroupY {

    private ViewSingleY[] mItems;
    private GameSceneY mGameSceneY;
    private int mCounter;
    private float mTime;

    public PourColorMagicY(GameSceneY sGameSceneY) {
        mItems = new ViewSingleY[15];

        mGameSceneY = sGameSceneY;

        fCreateItems();

        fSetVisible(false);
    }

    private void fCreateItems() {
        for (int i = 0; i < mItems.length; i++) {
            // i / 3 maps items to images 0–4, three stars per image.
            mItems[i] = new ViewSingleY("gfx/game/field_draw/stars/" + String.valueOf(i / 3) + ".png", false);
            fAddView(mItems[i]);
        }
    }

    private void fSetItemPositions() {
        for (int i = 0; i < mItems.length; i++) {
            // Each sprite is centred at a random integer point within the display width and
            // height.
            mItems[i].fSetXYCenter(SizeY.fNextInt(SizeY.DISPLAY_WIDTH),
                    SizeY.fNextInt(SizeY.DISPLAY_HEIGHT));
        }
    }

    public void fRun() {
        // Fifteen steps of 0.065 s, about 0.975 s in total. The items are scattered here and on 14
        // expiries, and the 15th expiry hides the group.
        mCounter = 15;
        mTime = 0.065f;

        fSetItemPositions();
        fSetVisible(true);
        mGameSceneY.mIsMagicRunning = true;
        mGameSceneY.fAnimatorTryToRestart();
    }

    @Override
    public void fUpdate(float sTimeDelta) {
        // The timer is reset to 0.065 s without carrying over the negative remainder, so a long
        // frame counts as a single step.
        mTime -= sTimeDelta;
        if (mTime < 0) {
            mCounter--;
            if (mCounter > 0) {
                fSetItemPositions();
                mTime = 0.065f;
            } else {
                fSetVisible(false);
                mGameSceneY.mIsMagicRunning = false;
                mGameSceneY.fAnimatorTryToStop();
            }
        }
    }

}
