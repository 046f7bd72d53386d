/*
 * Keeps a field-sized bitmap as the drawing surface and paints the finger's path onto it as line
 * segments with one shared Paint. The setters switch that Paint's colour, width and mask filter
 * between pencil, brush, laser and eraser. In DRAW a crop of the picture's outline is drawn over
 * the surface on every redraw, so strokes never cover its lines; in LAZER the surface starts black
 * and has no outline. Touches also close the down menus, play the drawing sound and show the tools
 * button.
 */
package sceneDraw;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.YovoGames.drawingprincess.GameActivityY;

import garroNor.SubDownMenuY;

import ingameDownMenu.DownMenuY;

import myLib.AudioY;
import myLib.SizeY;

import resources.ColorsY;
import resources.ImageManagerY;

import scenes.GameSceneY;
import scenes.SceneManagerY;
import scenes.ViewFieldY;

/**
 * Drawing field: the finger's strokes go into mBitmapBack with the chosen tool; in DRAW the
 * outline of the chosen picture lies on top.
 */
public class ViewFieldDrawY extends ViewFieldY {
    /**
     * Owned by this view and changed only through mCanvasBack.
     */
    private Bitmap mBitmapBack;
    private Bitmap mBitmapFront;
    private Canvas mCanvasBack;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The clear colour; the eraser paints with it too, so erasing restores the start colour.
     */
    private int mCurrentBackColor;
    private float mLastX, mLastY;
    private GameSceneY mGameSceneY;

    public ViewFieldDrawY(GameSceneY gameScene, SceneManagerY.Scenes scene) {
        mGameSceneY = gameScene;
        mBitmapBack = Bitmap.createBitmap(FIELD_WIDTH, FIELD_HEIGHT, Bitmap.Config.ARGB_8888);
        mCanvasBack = new Canvas(mBitmapBack);
        // Round caps make single points and the joins between segments look continuous.
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        if (scene == SceneManagerY.Scenes.LAZER) {
            mCurrentBackColor = Color.BLACK;
            fSetColorForLazer(ColorsY.ALL_COLORS[0]);
        } else {
            mCurrentBackColor = Color.WHITE;
            fSetColorForPencil(Color.BLACK);
            // The outline is scaled to the screen and its centred FIELD_WIDTH-wide part is kept.
            ImageManagerY imageManagerY = new ImageManagerY(SceneDrawY.NUM_BUT);
            Bitmap outline = GameActivityY.fGetAssetManager().fGetBitmap(
                    imageManagerY.fGetPath(imageManagerY.fGetLenght() - 1), false);
            // Cropped around the horizontal centre: with an outline 1380 wide and FIELD_WIDTH
            // 1280, the crop starts at x 50. The outline must be at least FIELD_WIDTH wide and
            // FIELD_HEIGHT high, or createBitmap throws.
            mBitmapFront = Bitmap.createBitmap(outline, (outline.getWidth() - FIELD_WIDTH) / 2, 0,
                    FIELD_WIDTH, FIELD_HEIGHT);
        }
        // Fills the surface with the clear colour, because a new bitmap starts transparent.
        fEraseByCloud();
    }

    private void fSetTool(int color, float width, MaskFilter maskFilter) {
        mPaint.setColor(color);
        // Widths are in design units, so a pencil of 8 becomes about 11 pixels on a 1080-wide
        // screen.
        mPaint.setStrokeWidth(SizeY.fGetCurrentSize(width));
        mPaint.setMaskFilter(maskFilter);
    }

    @Override
    public void fSetColorForPencil(int color) {
        fSetTool(color, 8, null);
    }

    @Override
    public void fSetColorForBrush(int color) {
        fSetTool(color, 36, null);
    }

    @Override
    public void fSetColorForLazer(int color) {
        // A solid line with a blurred halo round it.
        fSetTool(color, 12, new BlurMaskFilter(SizeY.fGetCurrentSize(16), BlurMaskFilter.Blur.SOLID));
    }

    @Override
    public void fSetColorForErase() {
        // The eraser is a wide stroke in the background colour, not a transparent one, so the
        // surface stays opaque.
        fSetTool(mCurrentBackColor, 50, null);
    }

    @Override
    public void fEraseByCloud() {
        mCanvasBack.drawColor(mCurrentBackColor);
        invalidate();
    }

    @Override
    public Bitmap fGetFieldBitmap() {
        // Renders the view itself, outline included, into a new bitmap, so each call returns a
        // fresh copy.
        Bitmap bitmap = Bitmap.createBitmap(FIELD_WIDTH, FIELD_HEIGHT, Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Strokes are drawn first and the outline on top.
        canvas.drawBitmap(mBitmapBack, 0, 0, null);
        if (mBitmapFront != null) {
            canvas.drawBitmap(mBitmapFront, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Any touch on the field closes both down menus.
                mGameSceneY.mSubDownMenuY.fSetState(SubDownMenuY.SubDownMenuState.MOVING_FROM_OPEN_TO_CLOSE);
                mGameSceneY.mDownMenuY.fSetState(DownMenuY.DownMenuState.MOVING_FROM_OPEN_TO_CLOSE);
                // The looping drawing sound plays only while a finger is down and sound is turned
                // on.
                if (AudioY.mSoundIsTurnedOn) AudioY.mMediaDrawing.start();
                // The start point of the first segment.
                mLastX = event.getX();
                mLastY = event.getY();
                // A tap draws a dot.
            case MotionEvent.ACTION_MOVE:
                // Each segment runs from the stored point to the new one, and the new point is
                // then stored, so consecutive moves chain into one stroke.
                mCanvasBack.drawLine(mLastX, mLastY, event.getX(), event.getY(), mPaint);
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Every finished stroke shows the tools button, which reopens the closed down
                // menu.
                mGameSceneY.mUpMenuY.fTurnOnButton(3);
                if (AudioY.mMediaDrawing.isPlaying()) {
                    AudioY.mMediaDrawing.pause();
                    // Rewound so that the next stroke starts the sound from the beginning.
                    AudioY.mMediaDrawing.seekTo(0);
                }
                break;
        }
        // Redraws after every event, so new segments appear at once; pointer actions from extra
        // fingers match no case and only redraw.
        invalidate();
        return true;
    }
}
