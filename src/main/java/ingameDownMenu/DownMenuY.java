/*
 * Builds a row of tool buttons for the current game scene and slides it between an opened and a
 * closed Y position. The constructor picks the tools and pages for each scene. Each button either
 * runs an effect on the scene's field or fills and opens the scene's sub menu. fSetState records
 * the state and, through the scene's running flags, keeps the frame loop going while the row
 * moves. fUpdate, called on each frame, moves the row and settles it as OPENED or CLOSED when it
 * arrives.
 */
package ingameDownMenu;

import com.YovoGames.drawingprincess.GameActivityY;

import garroNor.SubDownMenuY;

import myLib.SizeY;
import myLib.ViewGroupSingleY;

import sceneMenu.ViewButtonMenuY;

import scenes.GameSceneY;
import scenes.SceneManagerY;

/**
 * The row of tool buttons at the bottom, above the banner strip. It slides away and back as the
 * sub menu does.
 */
public class DownMenuY extends ViewGroupSingleY {

    public enum DownMenuTools {
        PENCILS, BRUSHES, TUBES, LAZERS, SHAPES, MAGIC, ERASER
    }

    public enum DownMenuState {
        OPENED, CLOSED, MOVING_FROM_OPEN_TO_CLOSE, MOVING_FROM_CLOSE_TO_OPENED
    }

    /**
     * Starts opened, so the row is visible and still until a touch on the field closes it.
     */
    private DownMenuState mState = DownMenuState.OPENED;
    private GameSceneY mGameSceneY;
    /**
     * Both borders are fixed at construction: BORDER_OPENED is the start Y, and BORDER_CLOSED lies
     * 400 design units lower.
     */
    private final float BORDER_OPENED;
    private final float BORDER_CLOSED;

    public DownMenuY(GameSceneY gameSceneY, SceneManagerY.Scenes scene) {
        mGameSceneY = gameSceneY;

        // Places the top edge above the banner strip; on 800 x 1280 with density 2 this is 1209.6
        // - 100 - 150 = 959.6.
        fSetY(SizeY.fGetPositionY(0.945f) - GameActivityY.fGetViewHeight() - SizeY.fGetCurrentSize(150));
        // Pixels per second; fUpdate multiplies it by the frame time to get the step.
        mSpeedY = SizeY.fGetCurrentSize(2100);

        BORDER_OPENED = fGetY();
        BORDER_CLOSED = fGetY() + SizeY.fGetCurrentSize(400);

        // Scenes other than PAINT, DRAW and LAZER get no buttons.
        switch (scene) {
            case PAINT:
                // Tools and pages are read in pairs by index, so both arrays must have the same
                // length; a tool appears twice when it has two pages.
                fCreateButtons(new DownMenuTools[]{DownMenuTools.TUBES, DownMenuTools.TUBES, DownMenuTools.MAGIC,
                        DownMenuTools.ERASER, DownMenuTools.SHAPES, DownMenuTools.SHAPES}, new int[]{0, 1, 0, 0, 0, 1});
                break;
            case DRAW:
                fCreateButtons(new DownMenuTools[]{DownMenuTools.PENCILS, DownMenuTools.PENCILS, DownMenuTools.BRUSHES,
                        DownMenuTools.BRUSHES, DownMenuTools.ERASER}, new int[]{0, 1, 0, 1, 0});
                break;
            case LAZER:
                fCreateButtons(new DownMenuTools[]{DownMenuTools.LAZERS, DownMenuTools.LAZERS}, new int[]{0, 1});
                break;
        }
    }

    private void fCreateButtons(DownMenuTools[] tools, int[] pages) {
        // Each button gets an equal column of the width and is centred in it; with 5 tools on 800
        // pixels the centres are 80, 240, 400, 560 and 720.
        float padding = (float) SizeY.DISPLAY_WIDTH / tools.length;
        for (int i = 0; i < tools.length; i++) {
            // Copied into finals so that each anonymous button keeps its own tool and page.
            final DownMenuTools tool = tools[i];
            final int page = pages[i];
            // The path comes from the tool name in lower case and the page, for example
            // gfx/game/down_menu/pencils_1.png.
            ViewButtonMenuY b = new ViewButtonMenuY("gfx/game/down_menu/" + tool.name().toLowerCase() + "_"
                    + page + ".png") {
                @Override
                public void fAction() {
                    switch (tool) {
                        case MAGIC:
                            // MAGIC runs the pour effect and switches the field to multi-tube
                            // colouring, ERASER sets the field's erase tool, and every other tool
                            // opens the sub menu.
                            mGameSceneY.mPourColorMagicY.fRun();
                            mGameSceneY.mViewFieldY.fSetColorForMultiTube();
                            break;
                        case ERASER:
                            mGameSceneY.mViewFieldY.fSetColorForErase();
                            break;
                        default:
                            fChoosePencil(tool, page);
                            break;
                    }
                }
            };
            fAddView(b);
            b.fSetXYCenter(padding * (i + 0.5f), SizeY.fGetCurrentSize(70));
        }
    }

    /**
     * Fills the sub menu with a page of the tool and opens it.
     */
    public void fChoosePencil(DownMenuTools tool, int page) {
        mGameSceneY.mSubDownMenuY.fSetItems(tool, page);
        mGameSceneY.mSubDownMenuY.fSetState(SubDownMenuY.SubDownMenuState.MOVING_FROM_CLOSE_TO_OPENED);
    }

    /**
     * Moving states make the row visible first, because the parent's fUpdate skips invisible
     * children and the row would otherwise never move. Settled states clear the scene's flag and
     * let the scene stop the loop if nothing else moves. A moving state requested while the row
     * already sits at that border settles again on the next frame.
     */
    public void fSetState(DownMenuState state) {
        if (state == DownMenuState.CLOSED || state == DownMenuState.OPENED) {
            mGameSceneY.mIsDownMenuRunning = false;
            mGameSceneY.fAnimatorTryToStop();

            if (state == DownMenuState.CLOSED) {
                fSetVisible(false);
            }
        } else {
            fSetVisible(true);
            mGameSceneY.mIsDownMenuRunning = true;
            mGameSceneY.fAnimatorTryToRestart();
        }
        mState = state;
    }

    @Override
    public void fUpdate(float sTimeDelta) {
        super.fUpdate(sTimeDelta);

        switch (mState) {
            case MOVING_FROM_CLOSE_TO_OPENED:
                // A negative step moves the row up; at 60 frames a second and speed 2100 the step
                // is 35 pixels, and fMoveYTo snaps onto the border.
                if (fMoveYTo(BORDER_OPENED, -mSpeedY * sTimeDelta)) {
                    fSetState(DownMenuState.OPENED);
                }
                break;
            case MOVING_FROM_OPEN_TO_CLOSE:
                if (fMoveYTo(BORDER_CLOSED, mSpeedY * sTimeDelta)) {
                    fSetState(DownMenuState.CLOSED);
                }
                break;
        }
    }
}
