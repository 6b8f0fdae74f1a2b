// Stand-in for com.hjq:titlebar's OnTitleBarListener (obfuscated as m.f_2): clicks on the bar's three parts.
package m;

import android.view.View;

public interface f_2 {

    void onLeftClick(View view);

    void onTitleClick(View view);

    void onRightClick(View view);
}
