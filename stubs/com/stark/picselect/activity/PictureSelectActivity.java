// Stand-in for the maker's picture-select library (com.stark.picselect): the picker screen, listing the device's media in tabs, with a preview.
package com.stark.picselect.activity;

import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.stark.picselect.adapter.PictureBottomPreviewItemAdapter;
import com.stark.picselect.adapter.PreviewMaterialAdapter;
import com.stark.picselect.entity.SelectMediaEntity;
import com.stark.picselect.fragment.BaseSelectFragment;
import com.stark.picselect.fragment.SelectAllFragment;
import com.stark.picselect.fragment.SelectPhotoFragment;
import com.stark.picselect.fragment.SelectVideoFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.media2.MediaProjections;
import app.preview.PageHolder;
import app.select.SelectOptions;
import flc.ast.R;

public class PictureSelectActivity extends AppCompatActivity {

    public final List<SelectMediaEntity> allItems = new ArrayList<>();
    public final List<SelectMediaEntity> photoItems = new ArrayList<>();
    public final List<SelectMediaEntity> videoItems = new ArrayList<>();
    /** The chosen items, in the order they were picked. */
    public final List<SelectMediaEntity> selected = new ArrayList<>();

    public ViewPager viewPager;
    public TextView confirmView;
    public View previewPanel;
    public RecyclerView previewList;
    public PreviewMaterialAdapter previewAdapter;
    public PictureBottomPreviewItemAdapter bottomAdapter;
    private LinearLayout tabStrip;
    private RecyclerView bottomList;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadMedia();
        FrameLayout root = new FrameLayout(this);
        root.addView(buildPicker());
        root.addView(buildPreview());
        setContentView(root);
        updateConfirm();
    }

    /** Reads the device's media that SelectOptions' mode asks for (1 pictures, 2 videos, else both), newest first. */
    private void loadMedia() {
        int mode = SelectOptions.instance.mode;
        String[] types = mode == 1 ? MediaProjections.imageMediaType
                : mode == 2 ? MediaProjections.videoMediaType : MediaProjections.imageAndVideoTypes;
        String type = MediaStore.Files.FileColumns.MEDIA_TYPE;
        String selection = "(" + type + "=?" + (types.length > 1 ? " OR " + type + "=?" : "") + ") AND "
                + MediaStore.MediaColumns.SIZE + ">0";
        try (Cursor c = getContentResolver().query(MediaStore.Files.getContentUri("external"),
                MediaProjections.projectionBasic, selection, types,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                SelectMediaEntity item = new SelectMediaEntity();
                item.path = c.getString(c.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                item.mimeType = c.getString(c.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE));
                item.duration = c.getLong(c.getColumnIndexOrThrow(MediaStore.MediaColumns.DURATION));
                long id = c.getLong(c.getColumnIndexOrThrow(MediaStore.MediaColumns._ID));
                item.uri = ContentUris.withAppendedId(item.isVideo() ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                allItems.add(item);
                (item.isVideo() ? videoItems : photoItems).add(item);
            }
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private TextView barButton(int text, View.OnClickListener listener) {
        TextView button = new TextView(this);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setPadding(dp(16), 0, dp(16), 0);
        button.setOnClickListener(listener);
        return button;
    }

    private View buildPicker() {
        LinearLayout picker = new LinearLayout(this);
        picker.setOrientation(LinearLayout.VERTICAL);
        picker.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(this);
        bar.addView(barButton(R.string.ps_cancel, v -> finish()), new LinearLayout.LayoutParams(-2, -1));
        bar.addView(new View(this), new LinearLayout.LayoutParams(0, -1, 1));
        confirmView = barButton(R.string.ps_confirm, v -> confirm());
        bar.addView(confirmView, new LinearLayout.LayoutParams(-2, -1));
        picker.addView(bar, new LinearLayout.LayoutParams(-1, dp(48)));

        viewPager = new ViewPager(this);
        viewPager.setId(View.generateViewId());
        PageHolder tabs = new PageHolder();
        tabs.items = Arrays.asList(getString(R.string.ps_all), getString(R.string.ps_photos), getString(R.string.ps_videos));
        tabs.viewPager = viewPager;
        tabStrip = new LinearLayout(this);
        for (int i = 0; i < tabs.getCount(); i++) {
            tabStrip.addView(tabs.getTitleView(this, i), new LinearLayout.LayoutParams(0, -1, 1));
        }
        picker.addView(tabStrip, new LinearLayout.LayoutParams(-1, dp(44)));

        viewPager.setOffscreenPageLimit(tabs.getCount() - 1);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? new SelectAllFragment() : position == 1 ? new SelectPhotoFragment() : new SelectVideoFragment();
            }

            @Override
            public int getCount() {
                return tabs.getCount();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markTab(position);
            }
        });
        markTab(0);
        picker.addView(viewPager, new LinearLayout.LayoutParams(-1, 0, 1));
        return picker;
    }

    private void markTab(int page) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            ((TextView) tabStrip.getChildAt(i)).setTextColor(i == page ? 0xFF2E7DFF : Color.DKGRAY);
        }
    }

    private View buildPreview() {
        LinearLayout panel = new LinearLayout(this);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.BLACK);
        panel.setClickable(true);
        panel.setVisibility(View.GONE);
        TextView back = barButton(R.string.ps_back, v -> closePreview());
        back.setTextColor(Color.WHITE);
        panel.addView(back, new LinearLayout.LayoutParams(-2, dp(48)));

        previewAdapter = new PreviewMaterialAdapter(this);
        previewList = new RecyclerView(this);
        previewList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        previewList.setAdapter(previewAdapter);
        snapHelper.attachToRecyclerView(previewList);
        previewList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView list, int state) {
                View page = state == RecyclerView.SCROLL_STATE_IDLE ? snapHelper.findSnapView(list.getLayoutManager()) : null;
                if (page != null) {
                    bottomAdapter.setCurrent(list.getChildAdapterPosition(page));
                }
            }
        });
        panel.addView(previewList, new LinearLayout.LayoutParams(-1, 0, 1));

        bottomAdapter = new PictureBottomPreviewItemAdapter(this);
        bottomList = new RecyclerView(this);
        bottomList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        bottomList.setAdapter(bottomAdapter);
        panel.addView(bottomList, new LinearLayout.LayoutParams(-1, dp(72)));
        previewPanel = panel;
        return panel;
    }

    /** Selects or clears an item; no more than SelectOptions' maximum can be selected. */
    public void toggle(SelectMediaEntity item) {
        if (!selected.remove(item)) {
            int max = SelectOptions.instance.maxSelect;
            if (selected.size() >= max) {
                Toast.makeText(this, getString(R.string.ps_max_select, max), Toast.LENGTH_SHORT).show();
                return;
            }
            selected.add(item);
        }
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseSelectFragment) {
                ((BaseSelectFragment) fragment).refresh();
            }
        }
        updateConfirm();
    }

    private void updateConfirm() {
        confirmView.setText(getString(R.string.ps_confirm, selected.size(), SelectOptions.instance.maxSelect));
    }

    /** Hands the chosen items to SelectOptions' listener and closes, unless fewer than the minimum are chosen. */
    public void confirm() {
        SelectOptions options = SelectOptions.instance;
        if (selected.size() < options.minSelect) {
            Toast.makeText(this, getString(R.string.ps_min_select, options.minSelect), Toast.LENGTH_SHORT).show();
            return;
        }
        options.listener.onImagesSelected(new ArrayList<>(selected));
        finish();
    }

    /** Previews the items of a tab from position: type 0 all, 1 videos, 2 photos. */
    public void goPreview(int type, int position) {
        List<SelectMediaEntity> items = type == 0 ? allItems : type == 1 ? videoItems : photoItems;
        previewAdapter.setItems(items);
        bottomAdapter.setItems(items, position);
        previewPanel.setVisibility(View.VISIBLE);
        previewList.scrollToPosition(position);
        bottomList.scrollToPosition(position);
    }

    /** Shows the preview page at position (a tap on the bottom strip). */
    public void showPreviewPage(int position) {
        previewList.scrollToPosition(position);
        bottomAdapter.setCurrent(position);
    }

    private void closePreview() {
        previewPanel.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        if (previewPanel.getVisibility() == View.VISIBLE) {
            closePreview();
        } else {
            super.onBackPressed();
        }
    }
}
