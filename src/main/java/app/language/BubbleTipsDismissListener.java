/*
 * When a dialog closes, shows a one-time bubble tip just below the first visible row of the main
 * list. The MyApp flag is cleared before any view lookup, so the tip is used up even when no
 * layout manager or visible row exists and nothing appears. The popup is built lazily and kept on
 * the activity for reuse.
 */
package app.language;

import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.frame.utils.ScreenUtil;
import com.talrivel.translator.MyApp;
import com.talrivel.translator.ui.MainActivity;
import com.talrivel.translator.widget.BubblePopup;

import razerdp.basepopup.BasePopupWindow;

public final class BubbleTipsDismissListener implements DialogInterface.OnDismissListener {
    public final MainActivity activity;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        MainActivity activity = this.activity;
        MyApp.Companion companion = MyApp.Companion;
        if (companion.getShowBubbleTips()) {
            // the bubble tip is shown only once
            companion.setShowBubbleTips(false);
            if (activity.bubblePopup == null) {
                activity.bubblePopup = new BubblePopup(activity);
            }
            LinearLayoutManager layoutManager = (LinearLayoutManager) activity.mainBinding.recyclerView.getLayoutManager();
            if (layoutManager != null) {
                View view = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition());
                if (view != null) {
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    int left = location[0];
                    // x is the row's right edge minus dip2px of 48; a row at left 0 and width
                    // 1080, with dip2px returning 144, gives 936.
                    int x = view.getWidth() + left - ScreenUtil.INSTANCE.dip2px(activity, 48.0F);
                    BasePopupWindow popup = activity.bubblePopup;
                    int top = location[1];
                    // y is the row's bottom edge: its top plus its height.
                    popup.showPopupWindow(x, view.getHeight() + top);
                }
            }
        }
    }

    public BubbleTipsDismissListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
