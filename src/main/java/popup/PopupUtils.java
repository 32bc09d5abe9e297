/*
 * Null-tolerant helpers for popups: animation durations clamped to zero or more, string lookup
 * through the popup SDK's application, and finding the Activity behind a Context. A null animator
 * or animation gives 0 rather than throwing.
 */
package popup;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.animation.Animation;

import androidx.annotation.StringRes;

import java.util.List;

import razerdp.basepopup.BasePopupSDK;

public final class PopupUtils {
    public static long getAnimatorDuration(Animator animator) {
        if (animator == null) {
            return 0L;
        }
        long duration;
        if (animator instanceof AnimatorSet) {
            AnimatorSet animatorSet = (AnimatorSet) animator;
            duration = animatorSet.getDuration();
            // A negative set duration means none was set, so the longest child is used instead;
            // e.g. children of 300 and 500 ms give 500. Start delays are not added.
            if (duration < 0L) {
                List<Animator> animators = animatorSet.getChildAnimations();
                for (Animator item : animators) {
                    duration = Math.max(duration, item.getDuration());
                }
            }
        } else {
            duration = animator.getDuration();
        }
        return duration >= 0L ? duration : 0L;
    }

    public static String getString2(@StringRes int resId, Object... formatArgs) {
        if (resId == 0) {
            // A zero id gives null, while a lookup that throws gives an empty string.
            return null;
        }
        String res = "";
        try {
            res = BasePopupSDK.getApplication().getResources().getString(resId, formatArgs);
        } catch (Exception e) {
            //do nothing
        }
        return res;
    }

    public static Activity getActivity(Context context) {
        return getActivity(context, true);
    }

    public static Activity getActivity(Context context, boolean enableAnchorActivity) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        int index = 0;
        // Unwraps at most 21 layers of ContextWrapper before giving up.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (index > 20) {
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
            index++;
        }
        Activity activity = null;
        // Falls back to the SDK's top activity only when enabled; otherwise a context that cannot
        // be resolved yields null.
        if (enableAnchorActivity) {
            activity = BasePopupSDK.getInstance().getTopActivity();
        }
        return activity;
    }

    public static long getAnimationDuration(Animation animation) {
        if (animation == null) {
            return 0L;
        }
        long duration = animation.getDuration();
        // A negative duration is reported as 0.
        return duration >= 0L ? duration : 0L;
    }
}
