/*
 * Opens the feedback screen after recording the event text through the view model's save method.
 */
package personalcenter;

import android.content.Intent;
import android.view.View;

import com.talrivel.translator.ui.feel.FeelBackActivity;
import com.talrivel.translator.ui.settings.PersonalCenterActivity;

/**
 * 点击问题反馈
 */
public final class FeedbackClickListener implements View.OnClickListener {
    public final PersonalCenterActivity activity;

    public FeedbackClickListener(PersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final PersonalCenterActivity activity = this.activity;
        // Saving comes before navigation, so the event is recorded even if starting the new
        // activity throws.
        activity.viewModel.save("点击问题反馈");
        activity.startActivity((new Intent(activity, FeelBackActivity.class)));
    }
}
