// Stand-in for com.hjq:titlebar's TitleBar (not served): a bar of left / title / right texts reporting their clicks.
package com.hjq.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TitleBar extends FrameLayout {

    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;

    public TitleBar(Context context) {
        this(context, null);
    }

    /**
     * Attributes from the layout are passed only to FrameLayout, so XML titles and texts are not
     * read, unlike the library's TitleBar, which reads them.
     */
    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight((int) (48 * getResources().getDisplayMetrics().density));
        mLeftView = addText(Gravity.START | Gravity.CENTER_VERTICAL, "返回");
        mTitleView = addText(Gravity.CENTER, null);
        mRightView = addText(Gravity.END | Gravity.CENTER_VERTICAL, null);
    }

    private TextView addText(int gravity, CharSequence text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setPadding(24, 0, 24, 0);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        mLeftView.setOnClickListener(listener::onLeftClick);
        mTitleView.setOnClickListener(listener::onTitleClick);
        mRightView.setOnClickListener(listener::onRightClick);
        return this;
    }

    public TitleBar setTitle(CharSequence title) {
        mTitleView.setText(title);
        return this;
    }

    public TextView getLeftView() {
        return mLeftView;
    }
}
