/*
 * A coloring view that keeps a full-size back bitmap, a set of paintable picture pieces, a fixed
 * foreground outline and a list of placed shape sprites. A touch on the picture fills the topmost
 * piece that was hit, or the background, with the current color or a per-piece color. It then
 * redraws all pieces at half size into a small bitmap and scales that onto the back canvas. Shapes
 * chosen from a menu rise in fUpdate until they rest at 40% of the screen height, and can later be
 * dragged or dropped on a bin to remove them. fSetStatus both changes the tool and starts or stops
 * the scene's animator.
 */
package telnoFen;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.YovoGames.drawingprincess.GameActivityY;

import ingameDownMenu.DownMenuY;

import garroNor.SubDownMenuY;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import myLib.AudioY;
import myLib.SizeY;

import resources.ImageManagerY;

import sceneDraw.SceneDrawY;

import scenes.GameSceneY;
import scenes.SceneManagerY;
import scenes.SpritePieceY;
import scenes.SpriteY;
import scenes.ViewFieldY;

public class ViewFieldPaintY extends ViewFieldY {
    private boolean mIsPressed;
    private Bitmap mBitmapBack;
    private Bitmap mBitmapFront;

    /**
     * The active tool; the held shape is drawn only while this is SHAPE, MOVE_SHAPE or
     * ANIMATION_SHAPE_ON_SCENE.
     */
    private ViewFieldTool mCurrentStatus = ViewFieldTool.NO;
    /**
     * The tool that ACTION_UP restores when a drag of a placed shape ends.
     */
    private ViewFieldY.ViewFieldTool mPrevStatus = ViewFieldTool.NO;
    /**
     * Index 0 is the background piece, which has a color and no bitmap; pieces from 1 up are
     * picture regions, drawn in index order and tested from the highest index down on a touch.
     */
    private SpritePieceY[] mSpritePieceItems;
    private float mCurrentTimeDelta;
    private int mCurrentColor;
    private int mCurrentBackColor;
    /**
     * 1 shows the bin sprite while a placed shape is held, 0 hides it.
     */
    private int mBinStatus;
    private float mAnimationSpeed;
    private Matrix mMatrix = new Matrix();
    private List<SpriteY> mShapes;
    private GameSceneY mGameSceneY;
    private SpriteY mSpriteSmallBin;
    private Canvas mCanvasBack;
    private SceneManagerY.Scenes mCurrentScene;
    private Paint mPaintAdditional;
    private SpriteY mSpriteForClone;
    /**
     * The shape that is rising or being dragged; it is outside mShapes while held and is added
     * back when it rests or is dropped off the bin.
     */
    private SpriteY mRefSpriteShape; // just ref

    ImageManagerY mResourceManagerY;

    public ViewFieldPaintY(GameSceneY gameScene) {
        this.mGameSceneY = gameScene;
        mCurrentScene = GameActivityY.fGetSceneManagerY().fGetCurrentScene();
        // All fills end up on this bitmap through mCanvasBack.
        mBitmapBack = Bitmap.createBitmap(FIELD_WIDTH, FIELD_HEIGHT, Bitmap.Config.ARGB_8888);

        mCanvasBack = new Canvas(mBitmapBack);
        mAnimationSpeed = SizeY.fGetCurrentSize(2500f);

        mSpriteSmallBin = new SpriteY("gfx/game/field_draw/bin.png");
        mSpriteSmallBin.fSetXYInPixelsStandart(SizeY.fGetCurrentSize(10.0f), SizeY.fGetCurrentSize(15.0f));
        mPaintAdditional = new Paint();
        mShapes = new ArrayList(15);
        // field pieces are stored at half size, so scale them up and center the 1150-wide picture horizontally
        float sx = 2.0f * SizeY.indexScale;
        mMatrix.setScale(sx, sx);
        // Shifts the picture left by half of its excess width; e.g. a scaled width of 1150 on a
        // 1000-wide display gives tx0 = -75.
        float tx0 = (SizeY.DISPLAY_WIDTH - SizeY.fGetCurrentSize(1150.0f)) / 2;
        mMatrix.postTranslate(tx0, 0);
        // fOnStart clears mShapes and paints mCanvasBack, so both must already exist here.
        fOnStart();
        fSetColor(Color.BLACK);
        invalidate();
    }

    /**
     * Wraps a bitmap made from the template's bitmap in a new sprite, so each placed shape is its
     * own SpriteY; returns null if no template has been chosen.
     */
    private SpriteY fGetCloneSpriteY() {
        if (mSpriteForClone != null) {
            Bitmap srcBitmap = mSpriteForClone.fGetBitmap();
            Bitmap cloneBitmap = Bitmap.createBitmap(srcBitmap);
            return new SpriteY(cloneBitmap);
        } else {
            return null;
        }
    }

    /**
     * Each side is multiplied by SizeY.indexScale and truncated by the int cast; e.g. 1150×1030 at
     * 0.5 gives 575×515.
     */
    private Bitmap fGetScaledBitmap(Bitmap bmp, boolean b) {
        return Bitmap.createScaledBitmap(bmp, (int)( bmp.getWidth() * SizeY.indexScale), (int)( bmp.getHeight() * SizeY.indexScale ), true);
    }

    private void fPaintAfterHittingOn(float x0, float y0) {
        // convert screen coordinates to the half-size picture coordinates
        float x = ( x0 + ( SizeY.fGetCurrentSize( 1150.0f ) - SizeY.DISPLAY_WIDTH )/2 ) / SizeY.indexScale / 2.0f;
        float y = y0 / SizeY.indexScale / 2.0f;
        // The first piece hit is the one painted, and the loop stops; index 0 is reached only when
        // no higher piece matched.
        for (int i = mSpritePieceItems.length-1; i >= 0 ; i--) {
            if (i > 0) {
                if (mSpritePieceItems[i].fCheckOnHitting((int)x, (int)y) == true) {
                    // MULTI_TUBE takes the color the image manager gives for this piece index; any
                    // other tool leaves the piece unchanged but still ends the scan.
                    switch (mCurrentStatus) {
                        case MULTI_TUBE:
                            mSpritePieceItems[i].fPaintByColor(mResourceManagerY.fGetColor(i));
                            break;
                        case TUBE:
                            mSpritePieceItems[i].fPaintByColor(mCurrentColor);
                            break;
                    }
                    break;
                }
            } else {
                // nothing else was hit, so the background piece gets painted
                switch (mCurrentStatus) {
                    case MULTI_TUBE:
                        mSpritePieceItems[0].fSetColor(mResourceManagerY.fGetColor(0));
                        break;
                    case TUBE:
                        mSpritePieceItems[0].fSetColor(mCurrentColor);
                        break;
                }
            }
        } // for ends
        // The whole 575×515 half-size picture is rebuilt on every touch: the background color
        // first, then the pieces in index order. mMatrix scales it by 2 × indexScale onto the back
        // canvas.
        Bitmap bitmap = Bitmap.createBitmap(575, 515, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor( mSpritePieceItems[0].fGetColor() );
        for (int i = 1; i < mSpritePieceItems.length; i++) {
            mSpritePieceItems[i].fDrawSprite(canvas, mPaintAdditional);
        }
        mCanvasBack.drawBitmap(bitmap, mMatrix, mPaintAdditional);
    }

    @Override
    public Bitmap fGetFieldBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(FIELD_WIDTH, FIELD_HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(mBitmapBack, 0, 0, mPaintAdditional);
        if (mBitmapFront != null) {
            canvas.drawBitmap(mBitmapFront, 0, 0, mPaintAdditional);
        }
        if (mShapes != null) {
            if (mShapes.size() > 0) {
                for (int i = 0; i < mShapes.size(); i++) {
                    mShapes.get(i).fDrawSprite(canvas, mPaintAdditional);
                }
            }
        }
        if (( mCurrentStatus == ViewFieldTool.SHAPE ) ||
            ( mCurrentStatus == ViewFieldTool.MOVE_SHAPE ) ||
            ( mCurrentStatus == ViewFieldTool.ANIMATION_SHAPE_ON_SCENE )  ) {
            if (mRefSpriteShape != null) {
                mRefSpriteShape.fDrawSprite(canvas, mPaintAdditional);
            }
        }
        return bitmap;
    }

    public boolean fCheckOnShapeHitting(float x, float y) {
        // A rising shape holds mRefSpriteShape, so no placed shape is picked up until it rests.
        if (mShapes.size() > 0 && mCurrentStatus != ViewFieldTool.ANIMATION_SHAPE_ON_SCENE) {
            // The most recently added shape is tested first. A hit takes it out of the list, makes
            // it the held shape and shows the bin.
            for (int i = mShapes.size()-1; i >= 0; i--) {
                if (mShapes.get(i).fCheckOnHitting(x, y) == true) {
                    mRefSpriteShape = mShapes.get(i);
                    mShapes.remove( i );
                    // The tool in use before the pick is stored unless mPrevStatus already holds
                    // MOVE_SHAPE, so ACTION_UP has a tool to return to.
                    if ( mPrevStatus != ViewFieldTool.MOVE_SHAPE ) {
                        mPrevStatus = mCurrentStatus;
                        fSetStatus(ViewFieldTool.MOVE_SHAPE);
                    }
                    mBinStatus = 1;
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * With n resources, index 0 becomes the background color piece, indices 1 to n-2 become bitmap
     * pieces and n-1 is the outline; e.g. n = 10 gives 9 pieces. The tool is set to MULTI_TUBE
     * directly, without fSetStatus, so the animator is not touched.
     */
    public void fCreateSpritePieces(int numPicture) {

        mResourceManagerY = new ImageManagerY(numPicture);
        mCurrentStatus = ViewFieldTool.MULTI_TUBE;

        int n = mResourceManagerY.fGetLenght();
        String str;
        // the last resource is the foreground outline, not a piece
        mSpritePieceItems = new SpritePieceY[n-1];
        for (int i = 0; i < mResourceManagerY.fGetLenght()-1; i++) {
            if ( i > 0 ) {
                // Positions are halved to match the half-size picture in which the pieces are
                // drawn and hit-tested.
                float x = mResourceManagerY.fGetX(i) / 2.0f;
                float y = mResourceManagerY.fGetY(i) / 2.0f;
                str = mResourceManagerY.fGetPath(i);
                Bitmap bitmap = fGetNotCashedOriginalBitmap(str, true);
                mSpritePieceItems[i] = new SpritePieceY(bitmap, x, y);
                // Every region starts filled with the back color.
                mSpritePieceItems[i].fPaintByColor(mCurrentBackColor);
            } else {
                mSpritePieceItems[0] = new SpritePieceY(mCurrentBackColor);
            }
        }
        str = mResourceManagerY.fGetPath(mResourceManagerY.fGetLenght()-1);
        mBitmapFront = fGetNotCashedOriginalBitmap(str, true);
        mBitmapFront = fGetScaledBitmap(mBitmapFront, true);
        // The crop starts at the same half-excess offset that tx0 applies to the pieces, so the
        // outline lines up with them. Bitmap.createBitmap throws if the scaled outline is narrower
        // than that offset plus FIELD_WIDTH.
        mBitmapFront = Bitmap.createBitmap(mBitmapFront, (SizeY.fGetCurrentSize(1150.0f) - SizeY.DISPLAY_WIDTH)/2, 0, FIELD_WIDTH, FIELD_HEIGHT);
    }


    @Override
    public void fEraseByCloud() {
        if (mCanvasBack != null) {
            mCanvasBack.drawColor(mCurrentBackColor);
        }
        mSpritePieceItems[0].fSetColor( mCurrentBackColor );
        for (int i = mSpritePieceItems.length-1; i >= 1; i--) {
            mSpritePieceItems[i].fPaintByColor(mCurrentBackColor);
        }
        mShapes.clear();
        mRefSpriteShape = null;
        // A shape that was rising or dragged is gone, so its status goes too.
        if (mCurrentStatus == ViewFieldTool.ANIMATION_SHAPE_ON_SCENE || mCurrentStatus == ViewFieldTool.MOVE_SHAPE) {
            fSetStatus(ViewFieldTool.SHAPE);
        }
        invalidate();
    }

    /**
     * Decodes the asset at full resolution (sample size 1) on every call, with no caching, and
     * returns null if opening throws an IOException.
     */
    public Bitmap fGetNotCashedOriginalBitmap(String imgPath, boolean mutable) {
        Bitmap bitmap = null;
        InputStream inputStream = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        options.inMutable = mutable;
        try {
            inputStream = GameActivityY.fGetAssetManager().fGetAssetManager().open(imgPath);
            bitmap = BitmapFactory.decodeStream(inputStream, null, options);
            inputStream.close();
        } catch (IOException e1) {
        }
        return bitmap;
    }


    /**
     * Starts from white and loads picture SceneDrawY.NUM_BUT; the new pieces take the white back
     * color as they are created.
     */
    public void fOnStart() {
        mCurrentBackColor = Color.WHITE;
        mCanvasBack.drawColor(mCurrentBackColor);
        fSetVisible(true);
        mBinStatus = 0; // disabled/unvisible/gone
        mShapes.clear();
        mRefSpriteShape = null; // reference to sprite in mShapes List
        int numBut = SceneDrawY.NUM_BUT;
        fCreateSpritePieces(numBut);
    }


    /**
     * Works like fEraseByCloud, but first stores backColor so later erases and the eraser tool use
     * it.
     */
    @Override
    public void fSetBackColor(int backColor) {
        if (mCanvasBack != null) {
            mCanvasBack.drawColor(backColor);
        }
        mSpritePieceItems[0].fSetColor(backColor);
        for (int i = mSpritePieceItems.length-1; i >= 1; i--) {
            mSpritePieceItems[i].fPaintByColor(backColor);
        }
        mCurrentBackColor = backColor;
        mShapes.clear();
        mRefSpriteShape = null; // reference to sprite in mShapes List
        // A shape that was rising or dragged is gone, so its status goes too.
        if (mCurrentStatus == ViewFieldTool.ANIMATION_SHAPE_ON_SCENE || mCurrentStatus == ViewFieldTool.MOVE_SHAPE) {
            fSetStatus(ViewFieldTool.SHAPE);
        }
        invalidate();
    }

    @Override
    public void fSetColor(int color) {
        mCurrentColor = color;
    }

    /**
     * The eraser is the single-color fill using the back color; the color is copied now, so a
     * later fSetBackColor does not change it.
     */
    @Override
    public void fSetColorForErase() {
        this.fSetStatus(ViewFieldTool.TUBE);
        this.fSetColor( this.mCurrentBackColor );
    }

    @Override
    public void fSetColorForMultiTube() {
        this.fSetStatus(ViewFieldTool.MULTI_TUBE);
    }

    @Override
    public void fSetColorForTube(int color) {
        this.fSetStatus(ViewFieldTool.TUBE);
        this.fSetColor(color);
    }

    /**
     * Each call loads the template again and clones it. The copy is placed at relative position
     * (0.5, 1.0), and the animation status makes fUpdate move it upward.
     */
    @Override
    public void fSetShape(int shapeId) {
        mSpriteForClone = new SpriteY("gfx/game/field_draw/field_images/"+String.valueOf(shapeId)+".png");
        mRefSpriteShape = fGetCloneSpriteY();
        mRefSpriteShape.fSetXYRelativeInCenter(0.5f, 1.0f);
        fSetStatus(ViewFieldTool.ANIMATION_SHAPE_ON_SCENE);
    }

    @Override
    public void fSetStatus(ViewFieldTool status) {
        mCurrentStatus = status;
        if (mCurrentStatus == ViewFieldTool.ANIMATION_SHAPE_ON_SCENE) {
            mGameSceneY.mIsShapeRunning = true;
            mGameSceneY.fAnimatorTryToRestart();
        } else {
            mGameSceneY.mIsShapeRunning = false;
            mGameSceneY.fAnimatorTryToStop();
        }
    }


    @Override
    public void fUpdate(float timeDelta) {
        mCurrentTimeDelta += timeDelta;
        if ( mCurrentStatus == ViewFieldTool.ANIMATION_SHAPE_ON_SCENE ) {
            // The shape moves up by mAnimationSpeed × timeDelta each update; e.g. 2500 × 0.01 is
            // 25 pixels. Once it would pass 0.4 × display height, it is clamped there, added to
            // mShapes, and SHAPE stops the animator.
            float newY = mRefSpriteShape.fGetCenterY() - mAnimationSpeed * timeDelta;
            if (newY > SizeY.DISPLAY_HEIGHT * 0.4f ) {
                mRefSpriteShape.fSetYInPixelsInCenter( newY );
            } else {
                mRefSpriteShape.fSetYInPixelsInCenter( SizeY.DISPLAY_HEIGHT * 0.4f );
                mShapes.add( mRefSpriteShape );
                mRefSpriteShape = null;
                mBinStatus = 0; // disable (unvisible)
                fSetStatus( ViewFieldTool.SHAPE );
            }
            // While a finger is down, onTouchEvent already invalidates on each event.
            if (mIsPressed == false) {
                invalidate();
            }
        }
    }



    /**
     * Layers from the bottom up: fills, outline, placed shapes, bin, then the held shape.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        //draw Background
        canvas.drawBitmap(mBitmapBack, 0, 0, mPaintAdditional);
        //draw Foreground
        canvas.drawBitmap(mBitmapFront, 0, 0, mPaintAdditional);
        //draw all shapes
        if (mShapes.size() > 0) {
            for (int i = 0; i < mShapes.size(); i++) {
                mShapes.get(i).fDrawSprite(canvas, mPaintAdditional);
            }
        }
        // draw bin for recycling
        if (mBinStatus == 1) {
            mSpriteSmallBin.fDrawSprite(canvas, mPaintAdditional);
        }
        // draw RefSprite
        if (( mCurrentStatus == ViewFieldTool.SHAPE ) ||
            ( mCurrentStatus == ViewFieldTool.MOVE_SHAPE ) ||
                ( mCurrentStatus == ViewFieldTool.ANIMATION_SHAPE_ON_SCENE )  ) {
            if (mRefSpriteShape != null) {
                mRefSpriteShape.fDrawSprite(canvas, mPaintAdditional);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                mIsPressed = true;
                // Any touch on the field starts closing both down menus.
                mGameSceneY.mSubDownMenuY.fSetState(SubDownMenuY.SubDownMenuState.MOVING_FROM_OPEN_TO_CLOSE);
                mGameSceneY.mDownMenuY.fSetState(DownMenuY.DownMenuState.MOVING_FROM_OPEN_TO_CLOSE);

                // A touch on a shape picks it up; otherwise the picture is painted and a metallic
                // effect chosen by SizeY.fNextInt(4, 6) is played.
                if (!fCheckOnShapeHitting(event.getX(), event.getY())) {
                    //not shape
                    int soundMetallicId = SizeY.fNextInt(4, 6);
                    AudioY.fPlayEffect(soundMetallicId);
                    fPaintAfterHittingOn(event.getX(), event.getY());
                } else {
                    if (AudioY.mSoundIsTurnedOn) AudioY.mMediaDrawing.start();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a held shape follows the finger; a rising shape is not moved by touch.
                switch (mCurrentStatus) {
                    case SHAPE:
                    case MOVE_SHAPE:
                        if (mRefSpriteShape != null) {
                            mRefSpriteShape.fSetXYInPixelsInCenter(event.getX(), event.getY());
                        }
                        break;
                }
                break;
            case MotionEvent.ACTION_UP:
                mGameSceneY.mUpMenuY.fTurnOnButton(3);
                // Rewinding means the next pick plays the drawing sound from its start.
                if (AudioY.mMediaDrawing.isPlaying()) {
                    AudioY.mMediaDrawing.pause();
                    AudioY.mMediaDrawing.seekTo(0);
                }

                mIsPressed = false;
                switch (mCurrentStatus) {
                    case SHAPE:
                        // The drag has ended, so nothing is held and the bin is hidden.
                        mRefSpriteShape = null; // reference to sprite in mShapes List
                        mBinStatus = 0; // disable (invisible/gone)
                        break;
                    case MOVE_SHAPE:
                        // A shape released over the bin is not added back, so it is removed;
                        // otherwise it goes to the end of the list and is drawn on top.
                        if (mSpriteSmallBin.fCheckOnHitting(event.getX(), event.getY()) == false) {
                            mShapes.add(mRefSpriteShape);
                        } else {
                            AudioY.fPlayEffect(AudioY.AU_DELETE);
                        }
                        fSetStatus(mPrevStatus);
                        mRefSpriteShape = null; // reference to sprite in mShapes List
                        mBinStatus = 0; // disable (invisible/gone)
                        break;
                    // Re-applying TUBE or MULTI_TUBE goes through fSetStatus, which stops the
                    // animator again.
                    case TUBE:
                        fSetColorForTube(mCurrentColor);
                        break;
                    case MULTI_TUBE:
                        fSetColorForMultiTube();
                        break;
                }
                break;
        }
        // Every event redraws the view and is consumed.
        invalidate();
        return true;
    }
}
