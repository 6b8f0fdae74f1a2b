/*
 * Wires nine entry views to one click handler. Each editor entry asks for image read permission
 * and then hands a request code and a minimum and maximum picture count to
 * PictureSelectGrantCallback. The last entry starts MinePictureActivity directly, using the
 * mContext captured when the view was created.
 */
package flc.ast.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import flc.ast.R;
import flc.ast.activity.MinePictureActivity;

import app.picture.PictureSelectGrantCallback;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * One entry per editor, each opening the picture picker for that editor's request code, and one
 * for My pictures.
 */
public class HomeFragment extends Fragment implements View.OnClickListener {

    public Context mContext;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getContext();
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Every id listed must exist in fragment_home, because a missing one makes findViewById
        // return null and the listener call throw.
        int[] entries = {R.id.llHomeJigsaw, R.id.llHomeLongImage, R.id.llHomeTailor, R.id.llHomeSticker,
                R.id.llHomeGraffiti, R.id.llHomeAdjust, R.id.llHomeMosaic, R.id.llHomeFilter, R.id.llHomeMine};
        for (int id : entries) {
            view.findViewById(id).setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Request codes 1 to 8 identify the editors. Jigsaw and long image take 2 to 9 pictures,
        // and the other six take exactly one; for example, tailor passes 3, 1, 1.
        if (id == R.id.llHomeJigsaw) {
            selectPicture(1, 2, 9);
        } else if (id == R.id.llHomeLongImage) {
            selectPicture(2, 2, 9);
        } else if (id == R.id.llHomeTailor) {
            selectPicture(3, 1, 1);
        } else if (id == R.id.llHomeSticker) {
            selectPicture(4, 1, 1);
        } else if (id == R.id.llHomeGraffiti) {
            selectPicture(5, 1, 1);
        } else if (id == R.id.llHomeAdjust) {
            selectPicture(6, 1, 1);
        } else if (id == R.id.llHomeMosaic) {
            selectPicture(7, 1, 1);
        } else if (id == R.id.llHomeFilter) {
            selectPicture(8, 1, 1);
        } else if (id == R.id.llHomeMine) {
            startActivity(new Intent(mContext, MinePictureActivity.class));
        }
    }

    /** Asks for read access to pictures, then opens the picker with that editor's limits. */
    private void selectPicture(int requestCode, int minCount, int maxCount) {
        // From API 33 on, reading images requires READ_MEDIA_IMAGES; older versions use
        // READ_EXTERNAL_STORAGE.
        String permission = Build.VERSION.SDK_INT >= 33
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        // The request code and the limits travel with the callback instead of being kept in
        // fields.
        StkPermissionHelper.permission(permission)
                .callback(new PictureSelectGrantCallback(this, requestCode, minCount, maxCount))
                .request();
    }
}
