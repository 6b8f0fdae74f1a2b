// Stand-in for the maker's picture-select library (com.stark.picselect): the preview's bottom strip of small thumbnails; a tap shows that item.
package com.stark.picselect.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.picselect.activity.PictureSelectActivity;
import com.stark.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.media2.ImageMatrix;
import app.preview.ThumbnailTask;

public class PictureBottomPreviewItemAdapter extends RecyclerView.Adapter<PictureBottomPreviewItemAdapter.Thumb> {

    public Context context;
    public List<SelectMediaEntity> items = new ArrayList<>();
    /** The item the large preview shows; framed in the strip. */
    public int current;
    private final Set<String> requested = new HashSet<>();

    public PictureBottomPreviewItemAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<SelectMediaEntity> items, int current) {
        this.items = items;
        this.current = current;
        requested.clear();
        notifyDataSetChanged();
    }

    public void setCurrent(int current) {
        int old = this.current;
        this.current = current;
        notifyItemChanged(old);
        notifyItemChanged(current);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Thumb onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int side = (int) (64 * context.getResources().getDisplayMetrics().density);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setLayoutParams(new RecyclerView.LayoutParams(side, side));
        image.setPadding(side / 16, side / 16, side / 16, side / 16);
        Thumb thumb = new Thumb(image);
        image.setOnClickListener(v -> ((PictureSelectActivity) context).showPreviewPage(thumb.getBindingAdapterPosition()));
        return thumb;
    }

    @Override
    public void onBindViewHolder(@NonNull Thumb thumb, int position) {
        Uri uri = items.get(position).uri;
        Bitmap thumbnail = ImageMatrix.getInstance().cache.get(uri.toString());
        thumb.image.setImageBitmap(thumbnail);
        thumb.image.setBackgroundColor(position == current ? Color.WHITE : Color.TRANSPARENT);
        if (thumbnail == null && requested.add(uri.toString())) {
            new ThumbnailTask(this, position, 0).execute(uri);
        }
    }

    public static final class Thumb extends RecyclerView.ViewHolder {
        public final ImageView image;

        Thumb(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
