/*
 * A sliding sub-menu of five SDMenuItemY buttons over a backing image, driven by a four-state
 * machine. The caller fills the buttons with fSetItems for a tool and page, then passes a moving
 * state to fSetState. fUpdate moves the group in Y toward BORDER_OPENED or BORDER_CLOSED and
 * switches to OPENED or CLOSED on arrival. Moving states show the group and set the scene's
 * mIsSubDownMenuRunning flag with fAnimatorTryToRestart. Resting states clear it with
 * fAnimatorTryToStop, and CLOSED also hides the group.
 */
package garroNor;

import com.YovoGames.drawingprincess.GameActivityY;

import ingameDownMenu.DownMenuY;

import myLib.SizeY;
import myLib.ViewGroupSingleY;
import myLib.ViewSingleY;

import scenes.GameSceneY;
import scenes.SceneManagerY;

public class SubDownMenuY extends ViewGroupSingleY {

    private SubDownMenuState mState = SubDownMenuState.CLOSED;

    private SDMenuItemY[] mItems = new SDMenuItemY[5];
    private GameSceneY mGameSceneY;
    private final float BORDER_OPENED;
    private final float BORDER_CLOSED;

    public SubDownMenuY(GameSceneY gameSceneY,
                        SceneManagerY.Scenes previousScene) {
        mGameSceneY = gameSceneY;

        fSetY(SizeY.fGetPositionY(1.095f) - GameActivityY.fGetViewHeight());
        // A scaled per-second speed, multiplied by the frame delta in fUpdate.
        mSpeedY = SizeY.fGetCurrentSize(2100);

        // The closed border is the starting Y, and the opened border is 520 scaled units lower in
        // Y, which is why opening moves with a negative step.
        BORDER_OPENED = fGetY() + SizeY.fGetCurrentSize(-520);
        BORDER_CLOSED = fGetY();

        fCreateBack();
        fCreateButtons();
    }

    private void fCreateBack() {
        ViewSingleY back = new ViewSingleY("gfx/game/subdown_menu/back.png", false);
        fAddView(back);
        back.fSetXYCenter(SizeY.DISPLAY_WIDTH / 2, SizeY.fGetCurrentSize(64));
    }

    private void fCreateButtons() {
        for (int i = 0; i < mItems.length; i++) {
            // Every button starts with shape image 0, and fSetItems later replaces both image and
            // action.
            SDMenuItemY b = new SDMenuItemY("gfx/game/subdown_menu/shapes/0.png");
            fAddView(b);
            mItems[i] = b;
        }
    }

    private void fSetViewsOnPositions(DownMenuY.DownMenuTools tool) {
        if (tool == DownMenuY.DownMenuTools.SHAPES) {
            // Shapes are laid out in four slots. With 600 scaled to 600, padding is 150 and startX
            // is W/2 - 225, giving centres at W/2 -225, -75, +75 and +225.
            float padding = (float) SizeY.fGetCurrentSize(600) / (mItems.length - 1);
            float startX = SizeY.DISPLAY_WIDTH / 2 - (mItems.length - 1) / 2.f * padding + 0.5f * padding;
            for (int i = 0; i < mItems.length; i++) {
                if (i == mItems.length - 1) {
                    // The fifth button is not centred in the row but placed at position 1.2
                    // through setX.
                    mItems[i].setX(SizeY.fGetPositionX(1.2f));
                } else {
                    mItems[i].fSetXCenter(startX + padding * i);
                }
            }
        } else {
            // Padding is 630/5 = 126, and start is W/2 - 315 + 75.6, giving centres from W/2 -
            // 239.4 to W/2 + 264.6 in steps of 126.
            float padding = (float) SizeY.fGetCurrentSize(630) / mItems.length;
            float start = SizeY.DISPLAY_WIDTH / 2 - mItems.length / 2.f * padding + 0.6f * padding;
            for (int i = 0; i < mItems.length; i++) {
                mItems[i].fSetXCenter(start + padding * i);
            }
        }
    }

    public void fSetItems(DownMenuY.DownMenuTools tool, int page) {
        if (tool == DownMenuY.DownMenuTools.SHAPES) {
            for (int i = 0; i < mItems.length - 1; i++) {
                // Four shapes per page, so page 2 covers shapes 8–11. The fifth button keeps
                // whatever image and action it had before.
                mItems[i].fSetItem(mGameSceneY, tool, page * 4 + i);
            }
        } else {
            // 5 per page
            for (int i = 0; i < mItems.length; i++) {
                // Page 1 gives colour indices 5–9.
                mItems[i].fSetItem(mGameSceneY, tool, page * 5 + i);
            }
        }

        fSetViewsOnPositions(tool);
    }

    public enum SubDownMenuState {
        OPENED, CLOSED, MOVING_FROM_OPEN_TO_CLOSE, MOVING_FROM_CLOSE_TO_OPENED
    }

    public void fSetState(SubDownMenuState state) {
        // Resting states end the animation, and only CLOSED hides the group, so OPENED stays
        // visible.
        if (state == SubDownMenuState.CLOSED || state == SubDownMenuState.OPENED) {
            mGameSceneY.mIsSubDownMenuRunning = false;
            mGameSceneY.fAnimatorTryToStop();

            if (state == SubDownMenuState.CLOSED) {
                fSetVisible(false);
            }
        } else {
            fSetVisible(true);
            mGameSceneY.mIsSubDownMenuRunning = true;
            mGameSceneY.fAnimatorTryToRestart();
        }
        // Stored after the side effects. fUpdate reads it on the next frame, so after arrival it
        // falls into the resting case.
        mState = state;
    }

    @Override
    public void fUpdate(float sTimeDelta) {
        super.fUpdate(sTimeDelta);

        switch (mState) {
            case OPENED:
            case CLOSED:
                break;
            case MOVING_FROM_CLOSE_TO_OPENED:
                // Arrival at the border is reported by fMoveYTo returning true, which settles the
                // state.
                if (fMoveYTo(BORDER_OPENED, -mSpeedY * sTimeDelta)) {
                    fSetState(SubDownMenuState.OPENED);
                }
                break;
            case MOVING_FROM_OPEN_TO_CLOSE:
                if (fMoveYTo(BORDER_CLOSED, mSpeedY * sTimeDelta)) {
                    fSetState(SubDownMenuState.CLOSED);
                }
                break;
        }
    }

}
