// Stand-in for the maker's jigsaw library (com.stark.jigsaw): draws the pictures centre-cropped into the cells of a layout.
package com.stark.jigsaw.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PuzzleView extends View {

    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint mFramePaint = new Paint();
    private final float mGap;
    private List<Bitmap> mPictures = new ArrayList<>();
    /** Cells in fractions of the view, one per picture. */
    private RectF[] mCells = new RectF[0];
    private int mSelected = -1;

    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mGap = 4 * density;
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(3 * density);
        mFramePaint.setColor(0xFF2196F3);
    }

    /** The layouts offered for a number of pictures: columns, rows, a grid, one big with the rest beside or below. */
    public static List<RectF[]> layoutsFor(int count) {
        List<RectF[]> layouts = new ArrayList<>();
        layouts.add(strip(count, true));
        layouts.add(strip(count, false));
        if (count >= 4) {
            int cols = (int) Math.ceil(Math.sqrt(count));
            int rows = (count + cols - 1) / cols;
            RectF[] grid = new RectF[count];
            for (int i = 0; i < count; i++) {
                int row = i / cols;
                // The last row shares its width among the pictures left.
                int inRow = row == rows - 1 ? count - row * cols : cols;
                int col = i % cols;
                grid[i] = new RectF(col / (float) inRow, row / (float) rows, (col + 1) / (float) inRow, (row + 1) / (float) rows);
            }
            layouts.add(grid);
        }
        if (count >= 3) {
            layouts.add(bigFirst(count, true));
            layouts.add(bigFirst(count, false));
        }
        return layouts;
    }

    private static RectF[] strip(int count, boolean columns) {
        RectF[] cells = new RectF[count];
        for (int i = 0; i < count; i++) {
            float a = i / (float) count, b = (i + 1) / (float) count;
            cells[i] = columns ? new RectF(a, 0, b, 1) : new RectF(0, a, 1, b);
        }
        return cells;
    }

    /** The first picture fills the left (or top) half, the others share the other half. */
    private static RectF[] bigFirst(int count, boolean left) {
        RectF[] cells = new RectF[count];
        cells[0] = left ? new RectF(0, 0, 0.5f, 1) : new RectF(0, 0, 1, 0.5f);
        for (int i = 1; i < count; i++) {
            float a = (i - 1) / (float) (count - 1), b = i / (float) (count - 1);
            cells[i] = left ? new RectF(0.5f, a, 1, b) : new RectF(a, 0.5f, b, 1);
        }
        return cells;
    }

    public void setPictures(List<Bitmap> pictures) {
        mPictures = pictures;
        invalidate();
    }

    public void setLayout(RectF[] cells) {
        mCells = cells;
        mSelected = -1;
        invalidate();
    }

    /** Drops the selection frame. */
    public void clearHandling() {
        mSelected = -1;
    }

    private RectF cellOnView(int i) {
        RectF c = mCells[i];
        RectF r = new RectF(c.left * getWidth(), c.top * getHeight(), c.right * getWidth(), c.bottom * getHeight());
        r.inset(mGap / 2, mGap / 2);
        return r;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mSelected = -1;
            for (int i = 0; i < mCells.length; i++) {
                if (cellOnView(i).contains(event.getX(), event.getY())) {
                    mSelected = i;
                }
            }
            invalidate();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        for (int i = 0; i < mCells.length && i < mPictures.size(); i++) {
            Bitmap picture = mPictures.get(i);
            RectF dst = cellOnView(i);
            // Centre crop: the largest part of the picture with the cell's aspect.
            float scale = Math.max(dst.width() / picture.getWidth(), dst.height() / picture.getHeight());
            float sw = dst.width() / scale, sh = dst.height() / scale;
            float sx = (picture.getWidth() - sw) / 2, sy = (picture.getHeight() - sh) / 2;
            canvas.drawBitmap(picture, new Rect(Math.round(sx), Math.round(sy), Math.round(sx + sw), Math.round(sy + sh)), dst, mPaint);
        }
        if (mSelected >= 0) {
            canvas.drawRect(cellOnView(mSelected), mFramePaint);
        }
    }
}
