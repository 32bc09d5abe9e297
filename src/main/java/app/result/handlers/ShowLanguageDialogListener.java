/*
 * Builds and shows the language picker dialog: an expandable list of activity.langList with a
 * letter side bar, anchored to the bottom of the screen. The group and child click handlers both
 * receive this dialog so they can dismiss it after a choice. The side bar handler receives the
 * list so it can scroll it. A new dialog and adapter are made on every tap.
 */
package app.result.handlers;

import android.app.Dialog;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ExpandableListView;

import com.talrivel.translator.R;
import com.talrivel.translator.adapter.LanguageExpandableAdapter;
import com.talrivel.translator.ui.result.TranslationResultsActivity;
import com.lzj.sidebar.SideBarLayout;

public final class ShowLanguageDialogListener implements View.OnClickListener {
    public final TranslationResultsActivity activity;

    public ShowLanguageDialogListener(TranslationResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Dialog dialog = new Dialog(activity, 2131951912);
        View inflate = View.inflate(activity, 2131493312, null);
        dialog.setContentView(inflate);
        ExpandableListView exListView = inflate.findViewById(R.id.expand_exListView);
        exListView.setAdapter(new LanguageExpandableAdapter(activity, activity.langList));
        SideBarLayout sideBarLayout = inflate.findViewById(R.id.sideBarLayout);
        sideBarLayout.d();
        sideBarLayout.setSideBarLayout(new SideBarLetterListener(activity, exListView));
        exListView.setOnGroupClickListener(new LanguageGroupClickListener(activity, dialog));
        exListView.setOnChildClickListener(new LanguageChildClickListener(activity, dialog));
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(2131952792);
        Display d = activity.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        // Height is half the display and width is the full display. For example, a 1080×2340
        // display gives a 1080×1170 dialog, and the int cast drops any fraction.
        p.height = (int) (d.getHeight() * 0.5);
        p.width = (int) d.getWidth();
        dialog.getWindow().setAttributes(p);
        dialog.show();
    }
}
