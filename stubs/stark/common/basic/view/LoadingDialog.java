// Stand-in for the maker's stark.common.basic library: a small dialog with a spinner and a message.
package stark.common.basic.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingDialog extends Dialog {

    private final TextView mMsgView;

    public LoadingDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(40, 40, 40, 40);
        layout.addView(new ProgressBar(context));
        mMsgView = new TextView(context);
        layout.addView(mMsgView);
        setContentView(layout);
        setCancelable(false);
    }

    public void setLoadingMsg(String msg) {
        mMsgView.setText(msg);
    }
}
