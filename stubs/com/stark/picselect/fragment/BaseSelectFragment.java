// Stand-in for the maker's picture-select library (com.stark.picselect): a grid of one tab's items; a tap selects or clears one, a long press previews it.
package com.stark.picselect.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.stark.picselect.activity.PictureSelectActivity;
import com.stark.picselect.entity.SelectMediaEntity;

import java.util.List;

import app.callback.ActionHandler;

public abstract class BaseSelectFragment extends Fragment {

    private static final int SPAN = 4;

    public RecyclerView recyclerView;

    /** The items this tab lists. */
    protected abstract List<SelectMediaEntity> items(PictureSelectActivity activity);

    /** The ActionHandler kind that previews an item of this tab. */
    protected abstract int previewKind();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PictureSelectActivity activity = (PictureSelectActivity) requireActivity();
        recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, SPAN));
        recyclerView.setAdapter(new GridAdapter(activity, items(activity)));
        return recyclerView;
    }

    /** Redraws the selection marks. */
    public void refresh() {
        if (recyclerView != null) {
            RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        }
    }

    private static final class Cell extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView mark;
        final TextView duration;

        Cell(FrameLayout root, ImageView image, TextView mark, TextView duration) {
            super(root);
            this.image = image;
            this.mark = mark;
            this.duration = duration;
        }
    }

    private final class GridAdapter extends RecyclerView.Adapter<Cell> {
        private final PictureSelectActivity activity;
        private final List<SelectMediaEntity> items;

        GridAdapter(PictureSelectActivity activity, List<SelectMediaEntity> items) {
            this.activity = activity;
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @NonNull
        @Override
        public Cell onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            int side = parent.getResources().getDisplayMetrics().widthPixels / SPAN;
            int pad = side / 20;
            FrameLayout root = new FrameLayout(activity);
            root.setLayoutParams(new RecyclerView.LayoutParams(side, side));
            root.setPadding(pad, pad, pad, pad);
            ImageView image = new ImageView(activity);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundColor(Color.LTGRAY);
            root.addView(image, new FrameLayout.LayoutParams(-1, -1));
            TextView mark = new TextView(activity);
            mark.setGravity(Gravity.CENTER);
            mark.setTextColor(Color.WHITE);
            root.addView(mark, new FrameLayout.LayoutParams(side / 4, side / 4, Gravity.TOP | Gravity.END));
            TextView duration = new TextView(activity);
            duration.setTextColor(Color.WHITE);
            root.addView(duration, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.START));
            Cell cell = new Cell(root, image, mark, duration);
            root.setOnClickListener(v -> activity.toggle(items.get(cell.getBindingAdapterPosition())));
            root.setOnLongClickListener(v -> {
                int position = cell.getBindingAdapterPosition();
                new ActionHandler(BaseSelectFragment.this, previewKind()).onItemPreview(position, items.get(position));
                return true;
            });
            return cell;
        }

        @Override
        public void onBindViewHolder(@NonNull Cell cell, int position) {
            SelectMediaEntity item = items.get(position);
            Glide.with(BaseSelectFragment.this).load(item.uri).centerCrop().into(cell.image);
            int order = activity.selected.indexOf(item);
            cell.mark.setText(order < 0 ? "" : String.valueOf(order + 1));
            cell.mark.setBackgroundColor(order < 0 ? 0x66000000 : 0xFF2E7DFF);
            long seconds = item.duration / 1000;
            cell.duration.setText(item.isVideo() ? String.format("%d:%02d", seconds / 60, seconds % 60) : "");
        }
    }
}
