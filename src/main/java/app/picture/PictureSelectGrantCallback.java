/*
 * Once a permission request succeeds, opens the picture picker from the fragment's activity, with
 * selection limits set on the process-wide SelectOptions singleton. The constructor captures the
 * fragment, request code and min/max counts. onGranted first resets the singleton to default
 * values, then overrides its mode, limits and listener before starting the picker, so these
 * settings must be in place before the picker activity reads them.
 */
package app.picture;

import android.app.Activity;
import android.content.Intent;

import com.stark.picselect.activity.PictureSelectActivity;

import flc.ast.fragment.HomeFragment;

import app.callback.ActionHandler;
import app.select.SelectOptions;

import java.lang.ref.WeakReference;

import stark.common.basic.utils.StkPermissionHelper;

public final class PictureSelectGrantCallback extends StkPermissionHelper.ACallback
{
    public final HomeFragment fragment;
    public final int requestCode;
    public final int minCount;
    public final int maxCount;

    public PictureSelectGrantCallback(HomeFragment fragment, int requestCode, int minCount, int maxCount) {
        this.fragment = fragment;
        this.requestCode = requestCode;
        this.minCount = minCount;
        this.maxCount = maxCount;
    }

    @Override
    public void onGranted() {
        WeakReference<Activity> wrAct = new WeakReference<>(fragment.getActivity());

        // Lazily create the shared selection options
        if (SelectOptions.instance == null) {
            // Double-checked locking: the second null test inside the lock stops two threads that
            // both saw null from each creating an instance.
            synchronized (SelectOptions.class) {
                if (SelectOptions.instance == null) {
                    SelectOptions.instance = new SelectOptions(4);
                }
            }
        }
        SelectOptions defaults = SelectOptions.instance;
        defaults.mode = 3;
        defaults.maxSelect = 9;
        defaults.minSelect = 1;
        defaults.listener = null;
        SelectOptions options = SelectOptions.instance;
        options.mode = 1;
        options.minSelect = minCount;
        options.maxSelect = maxCount;
        options.listener = new ActionHandler(this, 5);

        Intent intent = new Intent(wrAct.get(), PictureSelectActivity.class);
        wrAct.get().startActivity(intent);
    }
}
