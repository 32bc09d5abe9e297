/*
 * On confirmation, asks the server to cancel the cached user's account and routes the response to
 * ResultObserver.
 */
package personalcenter;


import com.talrivel.translator.cache.CacheStoreKt;
import com.talrivel.translator.http.ApiClient;
import com.talrivel.translator.ui.settings.PersonalCenterActivity;
import com.talrivel.translator.ui.settings.PersonalCotenterViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * 注销
 */
public final class AccountCancelConfirmListener implements OnConfirmListener {
    public final PersonalCenterActivity activity;

    public AccountCancelConfirmListener(PersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        PersonalCotenterViewModel viewModel = activity.viewModel;
        // The request runs on the IO scheduler and the result is observed on the main thread,
        // where ResultObserver shows toasts and updates the view model.
        ApiClient.getService().cancelUser(CacheStoreKt.getUserId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver(viewModel));
    }
}
