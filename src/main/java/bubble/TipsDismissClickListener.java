package bubble;

import android.content.Context;
import android.view.View;

/**
 * Hides the tips view it is set on when that view is tapped. Holder.tips is the shared instance;
 * MyApp gives it the application context.
 */
public final class TipsDismissClickListener implements View.OnClickListener {
    public Context context;

    @Override
    public void onClick(View view) {
        view.setVisibility(View.GONE);
    }

    public static final class Holder {
        public static final TipsDismissClickListener tips = new TipsDismissClickListener();
    }
}
