/*
 * A scaling button that shows either a shape image or a colour blur, chosen by fSetItem from a
 * tool and an index num. fSetItem stores the tool, loads the matching bitmap and builds an action.
 * When that action runs through fAction, it applies shape num or colour ALL_COLORS[num] to the
 * scene's field and starts closing the sub-menu. Touch-down plays a random effect for shapes and
 * the button sound otherwise. fUpdate rocks the button back and forth.
 */
package garroNor;

import com.YovoGames.drawingprincess.GameActivityY;

import ingameDownMenu.DownMenuY;

import myLib.AudioY;
import myLib.SizeY;
import myLib.ViewButtonScaleY;

import resources.ColorsY;

import scenes.GameSceneY;

public class SDMenuItemY extends ViewButtonScaleY {

    private SDMenuItemAction mSDMenuItemAction;
    /**
     * Read by the switch in fActionTouchDown, so fSetItem must run before the first touch, since
     * switching on a null enum throws NullPointerException.
     */
    private DownMenuY.DownMenuTools mTool;

    // rotate
    private float mRotateSpeed = 0.1f;
    /**
     * Rotation target and step, both negated each time fRotateTo returns true.
     */
    private float mRotateDestination = 3;

    public SDMenuItemY(String sFileName) {
        super(sFileName);
    }

    @Override
    public void fAction() {
        // The action stays null until fSetItem runs, so a tap before that only triggers the base
        // touch handling.
        if (mSDMenuItemAction != null)
            mSDMenuItemAction.fAction();
    }

    @Override
    protected void fActionTouchDown() {
        super.fActionTouchDown();
        switch (mTool) {
            case SHAPES:
                // Picks an effect id from the range 3 to 6 as SizeY.fNextInt defines its bounds.
                AudioY.fPlayEffect(SizeY.fNextInt(3, 6));
                break;
            default:
                AudioY.fPlayEffect(AudioY.AU_BUT);
                break;
        }
    }

    public void fSetItem(final GameSceneY gameSceneY, final DownMenuY.DownMenuTools tool, final int num) {
        mTool = tool;
        switch (tool) {
            case SHAPES:
                fSetImageBitmapInCenter(GameActivityY.fGetAssetManager().
                        fGetBitmap("gfx/game/subdown_menu/shapes/" + String.valueOf(num) + ".png", false));

                // The anonymous action captures num and gameSceneY, so the button keeps this index
                // until the next fSetItem call replaces the action.
                mSDMenuItemAction = new SDMenuItemAction() {
                    @Override
                    public void fAction() {
                        gameSceneY.mViewFieldY.fSetShape(num);
                        gameSceneY.mSubDownMenuY.fSetState(SubDownMenuY.SubDownMenuState.MOVING_FROM_OPEN_TO_CLOSE);
                    }
                };
                break;
            default:
                fSetImageBitmapInCenter(GameActivityY.fGetAssetManager().
                        fGetBitmap("gfx/game/subdown_menu/blurs/" + String.valueOf(num) + ".png", false));

                mSDMenuItemAction = new SDMenuItemAction() {
                    @Override
                    public void fAction() {
                        // The captured tool selects the setter, and any tool not listed only
                        // closes the menu. num indexes ALL_COLORS directly, so page 1, slot 2 from
                        // SubDownMenuY gives ALL_COLORS[7].
                        switch (tool) {
                            case PENCILS:
                                gameSceneY.mViewFieldY.fSetColorForPencil(ColorsY.ALL_COLORS[num]);
                                break;
                            case BRUSHES:
                                gameSceneY.mViewFieldY.fSetColorForBrush(ColorsY.ALL_COLORS[num]);
                                break;
                            case TUBES:
                                gameSceneY.mViewFieldY.fSetColorForTube(ColorsY.ALL_COLORS[num]);
                                break;
                            case LAZERS:
                                gameSceneY.mViewFieldY.fSetColorForLazer(ColorsY.ALL_COLORS[num]);
                                break;
                        }
                        gameSceneY.mSubDownMenuY.fSetState(SubDownMenuY.SubDownMenuState.MOVING_FROM_OPEN_TO_CLOSE);
                    }
                };
                break;
        }
    }

    @Override
    public void fUpdate(float sTimeDelta) {
        super.fUpdate(sTimeDelta);

        // On true, target and step are negated, for example 3 and 0.1 become -3 and -0.1, so the
        // next swing runs the other way.
        if (fRotateTo(mRotateDestination, mRotateSpeed)) {
            mRotateDestination = -mRotateDestination;
            mRotateSpeed = -mRotateSpeed;
        }

    }

    private abstract class SDMenuItemAction {
        public abstract void fAction();
    }

}
