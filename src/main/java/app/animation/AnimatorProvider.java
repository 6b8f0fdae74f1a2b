/*
 * Contract for objects that build the animators played on a target view.
 */
package app.animation;

import android.animation.Animator;
import android.view.View;

/**
 * 创建一段动画
 */
public interface AnimatorProvider {

    Animator[] createAnimators(View target);

}
