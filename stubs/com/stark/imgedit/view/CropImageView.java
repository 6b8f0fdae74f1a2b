// Stand-in for the maker's image-edit library (com.stark.imgedit): a crop frame over the shown picture, moved or resized by its corners with a finger.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CropImageView extends View {

    private static final int NONE = -1, MOVE = 4;

    private final RectF mImageRect = new RectF();
    private final RectF mCropRect = new RectF();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mTouchRadius;
    private final float mMinSize;
    /** Width / height of the frame, or -1 for free. */
    private float mRatio = -1;
    /** The corner being dragged (0 top left, 1 top right, 2 bottom right, 3 bottom left), MOVE or NONE. */
    private int mMode = NONE;
    private float mLastX, mLastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mTouchRadius = 24 * density;
        mMinSize = 16 * density;
    }

    /** The picture's bounds in view coordinates; the frame is reset to the largest one inside them. */
    public void setImageRect(RectF imageRect) {
        mImageRect.set(imageRect);
        resetFrame();
    }

    /** -1 frees the frame; any other value holds width / height at it, resetting the frame. */
    public void setRatio(float ratio) {
        mRatio = ratio;
        resetFrame();
    }

    /** The frame in view coordinates. */
    public RectF getCropRect() {
        return new RectF(mCropRect);
    }

    private void resetFrame() {
        float w = mImageRect.width();
        float h = mImageRect.height();
        if (mRatio > 0) {
            if (w / h > mRatio) {
                w = h * mRatio;
            } else {
                h = w / mRatio;
            }
        }
        mCropRect.set(mImageRect.centerX() - w / 2, mImageRect.centerY() - h / 2,
                mImageRect.centerX() + w / 2, mImageRect.centerY() + h / 2);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mMode = hit(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mMode == MOVE) {
                    move(x - mLastX, y - mLastY);
                } else if (mMode != NONE) {
                    resize(x, y);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mMode = NONE;
                break;
        }
        mLastX = x;
        mLastY = y;
        return true;
    }

    private int hit(float x, float y) {
        float[] xs = {mCropRect.left, mCropRect.right, mCropRect.right, mCropRect.left};
        float[] ys = {mCropRect.top, mCropRect.top, mCropRect.bottom, mCropRect.bottom};
        for (int i = 0; i < 4; i++) {
            if (Math.abs(x - xs[i]) <= mTouchRadius && Math.abs(y - ys[i]) <= mTouchRadius) {
                return i;
            }
        }
        return mCropRect.contains(x, y) ? MOVE : NONE;
    }

    /** Moves the frame, kept inside the picture. */
    private void move(float dx, float dy) {
        dx = Math.max(mImageRect.left - mCropRect.left, Math.min(mImageRect.right - mCropRect.right, dx));
        dy = Math.max(mImageRect.top - mCropRect.top, Math.min(mImageRect.bottom - mCropRect.bottom, dy));
        mCropRect.offset(dx, dy);
    }

    /** Drags the corner to the finger, the opposite corner fixed, holding the ratio inside the picture. */
    private void resize(float x, float y) {
        boolean right = mMode == 1 || mMode == 2;
        boolean bottom = mMode == 2 || mMode == 3;
        float ax = right ? mCropRect.left : mCropRect.right;
        float ay = bottom ? mCropRect.top : mCropRect.bottom;
        float maxW = right ? mImageRect.right - ax : ax - mImageRect.left;
        float maxH = bottom ? mImageRect.bottom - ay : ay - mImageRect.top;
        float w = Math.min(maxW, Math.max(mMinSize, right ? x - ax : ax - x));
        float h = Math.min(maxH, Math.max(mMinSize, bottom ? y - ay : ay - y));
        if (mRatio > 0) {
            if (w / h > mRatio) {
                w = h * mRatio;
            } else {
                h = w / mRatio;
            }
        }
        mCropRect.set(right ? ax : ax - w, bottom ? ay : ay - h, right ? ax + w : ax, bottom ? ay + h : ay);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mCropRect.isEmpty()) {
            return;
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0x99000000);
        canvas.drawRect(0, 0, getWidth(), mCropRect.top, mPaint);
        canvas.drawRect(0, mCropRect.bottom, getWidth(), getHeight(), mPaint);
        canvas.drawRect(0, mCropRect.top, mCropRect.left, mCropRect.bottom, mPaint);
        canvas.drawRect(mCropRect.right, mCropRect.top, getWidth(), mCropRect.bottom, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        canvas.drawRect(mCropRect, mPaint);
        float c = mTouchRadius / 2;
        mPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        canvas.drawLines(new float[] {
                mCropRect.left, mCropRect.top, mCropRect.left + c, mCropRect.top,
                mCropRect.left, mCropRect.top, mCropRect.left, mCropRect.top + c,
                mCropRect.right, mCropRect.top, mCropRect.right - c, mCropRect.top,
                mCropRect.right, mCropRect.top, mCropRect.right, mCropRect.top + c,
                mCropRect.right, mCropRect.bottom, mCropRect.right - c, mCropRect.bottom,
                mCropRect.right, mCropRect.bottom, mCropRect.right, mCropRect.bottom - c,
                mCropRect.left, mCropRect.bottom, mCropRect.left + c, mCropRect.bottom,
                mCropRect.left, mCropRect.bottom, mCropRect.left, mCropRect.bottom - c}, mPaint);
    }
}
