/*
 * On click, sends the feedback text with the stored user id, passed twice, and the Android id to
 * the leaveMessage API. The request runs on an IO thread and the reply is handled on the main
 * thread. Only a reply whose code equals "200" closes the activity and shows the server's message
 * in a toast.
 */
package app.feedback;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.talrivel.translator.bean.ResultDataBean;
import com.talrivel.translator.cache.CacheStoreKt;
import com.talrivel.translator.http.ApiClient;
import com.talrivel.translator.ui.feel.FeelBackActivity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public final class FeedbackClickListener implements View.OnClickListener {

    public final FeelBackActivity activity;

    public FeedbackClickListener(FeelBackActivity feelBackActivity) {
        activity = feelBackActivity;

    }


    @Override
    public final void onClick(View view) {
        Context appContext = ApiClient.context;
        // The input text is read when the click happens, before the request is sent.
        ApiClient.getService().leaveMessage(CacheStoreKt.getUserId(), CacheStoreKt.getUserId(), CacheStoreKt.getAndroidId(), activity.feedbackInput.getText().toString()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(Object obj) {
                ResultDataBean resultDataBean = (ResultDataBean) obj;
                // Any other code is ignored, so the activity stays open.
                if (resultDataBean.getCode().equals("200")) {
                    activity.finish();
                    String message = resultDataBean.getMessage();
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable th) {
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
