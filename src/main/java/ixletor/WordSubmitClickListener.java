/*
 * Click handler for the word submit button in IxleTorActivity, doing the same work as the
 * search-key listener. It requests the "wordsTake" usage count and then reads hasResult. If
 * hasResult is true and the period-stripped text is non-empty, it shows the progress views and
 * passes that text to viewModel.searchWord; if hasResult is false, it shows a toast and opens
 * VipActivity.
 */
package ixletor;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.blankj.utilcode.util.ToastUtils;
import com.talrivel.translator.ui.vip.VipActivity;
import com.talrivel.translator.ui.ixletor.IxleTorActivity;

public final class WordSubmitClickListener implements View.OnClickListener {

    public final IxleTorActivity activity;

    public WordSubmitClickListener(IxleTorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The usage count is requested before hasResult is read; the branch below uses hasResult as it
        // stands right after this call.
        this.activity.viewModel.getUsageTimes("wordsTake");
        if (this.activity.hasResult) {
            // Empty input, or input of only periods, only shows a toast; no translation starts.
            if (!this.activity.binding.editText.getText().toString().replace(".", "").isEmpty()) {
                // The value 8 is View.GONE and 0 is View.VISIBLE, so the second image hides while
                // the result layout and its progress bar show.
                this.activity.binding.secondImageView.setVisibility(8);
                this.activity.binding.linearLayout.setVisibility(0);
                this.activity.binding.progressBar.setVisibility(0);
                // The text is read and stripped again rather than reusing the check above; for
                // "a.b", both give "ab".
                String replace = this.activity.binding.editText.getText().toString().replace(".", "");
                this.activity.binding.firstTextView.setText(replace);
                this.activity.viewModel.searchWord(replace);
                View decorView = this.activity.getWindow().peekDecorView();
                ((InputMethodManager) this.activity.getSystemService("input_method"))
                        .hideSoftInputFromWindow(decorView.getWindowToken(), 0);
            } else {
                ToastUtils.showShort("请填写你要翻译的单词或字");
            }
        } else {
            ToastUtils.showLong("免费次数已使用完，请开通会员重试！");
            this.activity.startActivity(new Intent(this.activity, VipActivity.class));
        }
    }
}
