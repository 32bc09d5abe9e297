/*
 * Handles the search key on the word field's soft keyboard for IxleTorActivity. It first requests
 * the "wordsTake" usage count, then checks hasResult. If hasResult is true, it starts a word
 * lookup through the activity's view model; otherwise it shows a toast and opens VipActivity. It
 * reads and changes the activity's binding, viewModel and hasResult directly.
 */
package ixletor;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.talrivel.translator.ui.vip.VipActivity;
import com.talrivel.translator.ui.ixletor.IxleTorActivity;

public final class WordSearchEditorListener implements TextView.OnEditorActionListener {

    public final IxleTorActivity activity;

    public WordSearchEditorListener(IxleTorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // 3 == EditorInfo.IME_ACTION_SEARCH
        if (i == 3) {
            // Usage count is requested first; hasResult is read right after.
            this.activity.viewModel.getUsageTimes("wordsTake");
            if (this.activity.hasResult) {
                // Input of only periods, such as "...", becomes an empty string: like the submit
                // button, it only gets the prompt and is not sent.
                String sb2 = this.activity.binding.editText.getText().toString().replace(".", "");
                if (sb2.isEmpty()) {
                    ToastUtils.showShort("请填写你要翻译的单词或字");
                    return true;
                }
                // The values 8 and 0 are View.GONE and View.VISIBLE, so the second image hides
                // while the result layout and its progress bar show until the lookup returns.
                this.activity.binding.secondImageView.setVisibility(8);
                this.activity.binding.linearLayout.setVisibility(0);
                this.activity.binding.progressBar.setVisibility(0);
                this.activity.binding.firstTextView.setText(sb2);
                this.activity.viewModel.searchWord(sb2);
                // The soft keyboard is hidden using the window token of the decor view, with no
                // flags.
                View decorView = this.activity.getWindow().peekDecorView();
                ((InputMethodManager) this.activity.getSystemService("input_method"))
                        .hideSoftInputFromWindow(decorView.getWindowToken(), 0);
            } else {
                ToastUtils.showLong("免费次数已使用完，请开通会员重试！");
                this.activity.startActivity(new Intent(this.activity, VipActivity.class));
            }
            // Both branches consume the search action.
            return true;
        }
        // Any other editor action returns false, so its default handling still runs.
        return false;
    }
}
