package app.language;

import com.blankj.utilcode.util.ToastUtils;
import com.talrivel.translator.ui.MainActivity;

import io.reactivex.functions.Consumer;

/**
 * Counts trial seconds, one per tick, and reacts once the count reaches maxTimes.
 */
public final class TrialTimerConsumer implements Consumer {
    public final MainActivity activity;

    @Override
    public final void accept(Object tick) {
        MainActivity activity = this.activity;
        ++activity.usedTimes;
        int limit = activity.maxTimes;
        // The counter keeps rising past the limit, so this branch runs again on every later tick.
        // With a limit of 60, ticks 60, 61 and so on all enter it.
        if (activity.usedTimes >= limit) {
            ToastUtils.showShort("\u4f53\u9a8c\u65f6\u95f4\u5df2\u7528\u5b8c");
            // The wait dialog is dismissed only while it is showing; the interpretation popup
            // path never creates it.
            if (activity.waitDialog != null && activity.waitDialog.isShowing()) {
                activity.waitDialog.dismiss();
            }
        }
    }

    public TrialTimerConsumer(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
