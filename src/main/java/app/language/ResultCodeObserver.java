/*
 * Sets the activity's isVip flag from a result code: only the code "-3" clears it, and every other
 * code sets it.
 */
package app.language;

import androidx.lifecycle.Observer;

import com.talrivel.translator.bean.ResultDataBean;
import com.talrivel.translator.ui.MainActivity;

public final class ResultCodeObserver implements Observer<ResultDataBean> {
    public final MainActivity activity;

    public ResultCodeObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(ResultDataBean resultDataBean) {
        // equals is called on getCode(), so a null code throws here rather than counting as
        // non-VIP.
        boolean equals = resultDataBean.getCode().equals("-3");
        MainActivity mainActivity = this.activity;
        if (equals) {
            mainActivity.isVip = false;
        } else {
            mainActivity.isVip = true;
        }
    }
}
