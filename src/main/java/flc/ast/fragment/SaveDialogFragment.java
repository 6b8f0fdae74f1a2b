/*
 * Shows a bottom dialog with cancel, save-to-album and share actions. Cancel dismisses it, while
 * save and share first show a loading dialog and then start a task through RxUtil. That task gets
 * a callback holding this fragment, which can reach the loading dialog through the static
 * accessor. The loading dialog is built in initView during onCreateView and dismissed in
 * onDestroy.
 */
package flc.ast.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import flc.ast.R;

import app.picture.SaveToAlbumCallback;
import app.picture.ShareImageCallback;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.view.LoadingDialog;

public class SaveDialogFragment extends DialogFragment implements View.OnClickListener {

    public static Bitmap tmpBitmap;
    private LoadingDialog loadingDialog;

    // gives the save and share callbacks access to the loading dialog
    public static LoadingDialog getLoadingDialog(SaveDialogFragment fragment) {
        return fragment.loadingDialog;
    }

    private void initView(View view) {
        /**
         * 取消
         */
        TextView tvCancel = view.findViewById(R.id.tvCancel);
        TextView tvSaveLocal = view.findViewById(R.id.tvSaveLocal);
        TextView tvShareFriends = view.findViewById(R.id.tvShareFriends);
        tvCancel.setOnClickListener(this);
        tvSaveLocal.setOnClickListener(this);
        tvShareFriends.setOnClickListener(this);
        // It is created here, inside onCreateView, so it exists before any click listener can
        // fire.
        this.loadingDialog = new LoadingDialog(getActivity());
        this.loadingDialog.setLoadingMsg(getString(R.string.please_wait));
    }

    @Override
    public void onClick(View v) {
        // Cancel is handled here, so the tvCancel case in onClickView is reached only when that
        // method is called directly.
        if (v.getId() == R.id.tvCancel) {
            dismiss();
        } else {
            onClickView(v);
        }
    }

    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                dismiss();
                return;
            case R.id.tvSaveLocal:
                this.loadingDialog.show();
                RxUtil.create(new SaveToAlbumCallback(this));
                return;
            case R.id.tvShareFriends:
                this.loadingDialog.show();
                RxUtil.create(new ShareImageCallback(this));
                return;
            default:
                return;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature must be requested before the dialog's content is set up, which is why
        // this call comes first.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_save, null);
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        Window window = getDialog().getWindow();
        // A transparent background and zero decor padding let the layout reach the screen edges,
        // and gravity BOTTOM with full width and wrapped height pins it to the bottom.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        initView(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The loading dialog exists only if onCreateView ran, so it may be null here.
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
        }
    }
}
