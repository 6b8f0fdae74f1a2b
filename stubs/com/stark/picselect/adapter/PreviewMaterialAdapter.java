// Stand-in for the maker's picture-select library (com.stark.picselect): the preview's large pages, one item each.
package com.stark.picselect.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.media2.ImageMatrix;
import app.preview.ThumbnailTask;

public class PreviewMaterialAdapter extends RecyclerView.Adapter<PreviewMaterialAdapter.Page> {

    public Context context;
    public List<SelectMediaEntity> items = new ArrayList<>();
    // Uris whose thumbnail has been asked for, so a failed load is not retried on every bind.
    private final Set<String> requested = new HashSet<>();

    public PreviewMaterialAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<SelectMediaEntity> items) {
        this.items = items;
        requested.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Page onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setBackgroundColor(Color.BLACK);
        image.setLayoutParams(new RecyclerView.LayoutParams(-1, -1));
        return new Page(image);
    }

    @Override
    public void onBindViewHolder(@NonNull Page page, int position) {
        Uri uri = items.get(position).uri;
        Bitmap thumbnail = ImageMatrix.getInstance().cache.get(uri.toString());
        page.image.setImageBitmap(thumbnail);
        if (thumbnail == null && requested.add(uri.toString())) {
            new ThumbnailTask(this, position, 1).execute(uri);
        }
    }

    public static final class Page extends RecyclerView.ViewHolder {
        public final ImageView image;

        Page(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
