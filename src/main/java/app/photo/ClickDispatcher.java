/*
 * A single click listener shared by several screens, where the kind given at construction picks
 * what a click does with the stored target. Kind 0 asks the server whether the user may use photo
 * translation and hands the reply to the crop screen's view model. Kinds 1 and 2 forward to the
 * close and back handlers of the camera and photograph fragments, and any other kind dismisses a
 * video listener. The target must match the type its kind expects, or the cast in onClick throws
 * ClassCastException.
 */
package app.photo;

import android.view.View;

import app.video.VideoDismissClickListener;

import com.talrivel.translator.MyApp;
import com.talrivel.translator.cache.CacheStoreKt;
import com.talrivel.translator.http.ApiClient;
import com.talrivel.translator.ui.camera.PhotoViewModel;
import com.talrivel.translator.ui.camera.UCropActivity;
import com.talrivel.translator.ui.fragment.CameraFragment;
import com.talrivel.translator.ui.photograph.PhotographFragment;
import com.talrivel.translator.utils.AppUtil;
import com.weldevel.mvvmsmart.base.BaseActivityMVVM;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        int handle = this.kind;
        Object bag = this.target;
        // The kind selects which target receives the click
        switch (handle) {
            case 0:
                BaseActivityMVVM activity = (UCropActivity) bag;
                PhotoViewModel viewModel = (PhotoViewModel) activity.viewModel;
                // The request runs on the io scheduler and its reply is observed on the main
                // thread, where PictureResultObserver posts it to resultLiveData.
                ApiClient.getService().checkPermission(CacheStoreKt.getUserId(), "photoTrans", MyApp.Companion.getVer(), AppUtil.INSTANCE.getChannel()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PictureResultObserver(viewModel));
                break;
            case 1:
                CameraFragment.onCloseClick((CameraFragment) bag, view);
                break;
            case 2:
                PhotographFragment.onBackClicked((PhotographFragment) bag, view);
                break;
            default:
                ((VideoDismissClickListener) bag).dismiss(1, 0);
                break;
        }
    }

    public ClickDispatcher(int handle, Object bag) {
        this.kind = handle;
        this.target = bag;
    }
}
