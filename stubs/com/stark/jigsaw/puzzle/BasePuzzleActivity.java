// Stand-in for the maker's jigsaw library (com.stark.jigsaw): a screen that lays 2..9 pictures out in a PuzzleView, the layouts offered in a row below.
package com.stark.jigsaw.puzzle;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.utils.RxUtil;

public abstract class BasePuzzleActivity<DB extends ViewDataBinding> extends BaseNoModelActivity<DB> {

    private static final String EXTRA_PATHS = "puzzle_paths";

    public PuzzleView mPuzzleView;
    private List<RectF[]> mLayouts;
    private int mLayoutPosition;

    public static void start(Context context, Class<?> cls, ArrayList<String> paths) {
        Intent intent = new Intent(context, cls);
        intent.putStringArrayListExtra(EXTRA_PATHS, paths);
        context.startActivity(intent);
    }

    @NonNull
    public abstract RecyclerView getRecyclerView();

    @NonNull
    public abstract PuzzleView getPuzzleView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> paths = getIntent().getStringArrayListExtra(EXTRA_PATHS);
        mPuzzleView = getPuzzleView();
        mLayouts = PuzzleView.layoutsFor(paths.size());
        mPuzzleView.setLayout(mLayouts.get(0));
        RecyclerView recyclerView = getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(new LayoutAdapter());
        RxUtil.create(new RxUtil.Callback<List<Bitmap>>() {
            @Override
            public void doBackground(ObservableEmitter<List<Bitmap>> emitter) {
                List<Bitmap> pictures = new ArrayList<>();
                for (String path : paths) {
                    pictures.add(ImageUtils.getBitmap(path, 1080, 1080));
                }
                emitter.onNext(pictures);
            }

            @Override
            public void accept(List<Bitmap> pictures) {
                mPuzzleView.setPictures(pictures);
            }
        });
    }

    /** One row per layout, drawn as its cells; a tap puts that layout on the puzzle view. */
    private class LayoutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            int side = (int) (64 * getResources().getDisplayMetrics().density);
            LayoutThumb thumb = new LayoutThumb(parent.getContext());
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(side, side);
            params.setMargins(side / 8, side / 8, side / 8, side / 8);
            thumb.setLayoutParams(params);
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(thumb) {
            };
            thumb.setOnClickListener(v -> {
                int old = mLayoutPosition;
                mLayoutPosition = holder.getBindingAdapterPosition();
                mPuzzleView.setLayout(mLayouts.get(mLayoutPosition));
                notifyItemChanged(old);
                notifyItemChanged(mLayoutPosition);
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            LayoutThumb thumb = (LayoutThumb) holder.itemView;
            thumb.cells = mLayouts.get(position);
            thumb.setBackgroundColor(position == mLayoutPosition ? 0xFF2196F3 : Color.TRANSPARENT);
            thumb.invalidate();
        }

        @Override
        public int getItemCount() {
            return mLayouts.size();
        }
    }

    private static class LayoutThumb extends View {
        private final Paint mPaint = new Paint();
        RectF[] cells;

        LayoutThumb(Context context) {
            super(context);
            mPaint.setColor(Color.LTGRAY);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            for (RectF c : cells) {
                canvas.drawRect(c.left * getWidth() + 2, c.top * getHeight() + 2,
                        c.right * getWidth() - 2, c.bottom * getHeight() - 2, mPaint);
            }
        }
    }
}
