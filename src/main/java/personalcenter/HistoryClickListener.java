/*
 * Opens RecordActivity, the translation history screen, after recording the click event through
 * the view model.
 */
package personalcenter;

import android.content.Intent;
import android.view.View;

import com.talrivel.translator.ui.record.RecordActivity;
import com.talrivel.translator.ui.settings.PersonalCenterActivity;

/**
 * 点击翻译历史记录跳转
 */
public final class HistoryClickListener implements View.OnClickListener {
    public final PersonalCenterActivity activity;

    public HistoryClickListener(PersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final PersonalCenterActivity activity = this.activity;
        // The label passed to save is the only difference from the feedback handler's flow.
        activity.viewModel.save("点击历史记录");
        activity.startActivity((new Intent(activity, RecordActivity.class)));
    }
}
