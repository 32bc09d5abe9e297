package toast;

import com.weldevel.mvvmsmart.utils.ToastUtils;

/**
 * Short toast of a message, from any thread.
 */
public final class ToastUtils2 {
    private ToastUtils2() {
    }

    public static void show(String message) {
        ToastUtils.showShort(message);
    }
}
