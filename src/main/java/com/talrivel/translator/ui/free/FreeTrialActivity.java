/*
 * Shows a paid-trial offer page. initData registers for EventBus messages, reports app start with
 * device, network and channel details to a TrialInfoObserver that holds the view model, and logs a
 * page event. initObserve fills in the titles, plan list, agreement links and reviews whenever
 * payLiveData emits a StartBean. The shared pop-page flag is cleared when message 5 arrives and on
 * back press.
 */
package com.talrivel.translator.ui.free;

import android.os.Build;
import android.os.Message;

import androidx.recyclerview.widget.LinearLayoutManager;

import event.EventParams;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.Utils;
import com.common.frame.utils.NetworkUtil;
import com.talrivel.translator.R;
import com.talrivel.translator.adapter.FreelAdapter;
import com.talrivel.translator.adapter.UserEvaluationAdapter;
import com.talrivel.translator.cache.CacheStoreKt;
import com.talrivel.translator.databinding.ActivityFreeTrialBinding;
import com.talrivel.translator.http.ApiClient;
import com.talrivel.translator.utils.AppUtil;
import com.weldevel.mvvmsmart.base.BaseActivityMVVM;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import trial.PayPageObserver;
import trial.TrialBackClickListener;
import trial.TrialInfoObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.ThreadMode;

public class FreeTrialActivity extends BaseActivityMVVM<ActivityFreeTrialBinding, FreeTrialViewModel> {
    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * Runs on the main thread. Message 5 clears the pop flag and finishes the page, and any other
     * what value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void message(Message message) {
        if (message.what == 5) {
            CacheStoreKt.setPopPage(false);
            finish();
        }
    }

    @Override
    public final int initVariableId() {
        return 0;
    }

    @Override
    public final void initData() {
        // Registration here pairs with the unregister call in onBackPressed.
        EventBus.getDefault().register(this);
        // The android id fills two parameters, and two parameters are empty strings. The VPN check
        // result is passed last, and the reply goes to TrialInfoObserver, which holds the view
        // model.
        ApiClient.getService()
                .startApp(CacheStoreKt.getUserId(), "com.talrivel.translator", CacheStoreKt.getAndroidId(),
                        CacheStoreKt.getAndroidId(), CacheStoreKt.getImei(), AppUtil.INSTANCE.getChannel(), "android",
                        Build.VERSION.RELEASE, Build.MANUFACTURER, DeviceUtils.getModel(), CacheStoreKt.getMac(), "", "",
                        NetworkUtil.INSTANCE.isVPN(Utils.getApp())).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new TrialInfoObserver(viewModel));
        // The list's layout manager is set here; its adapter is set later in initObserve() once data
        // arrives.
        binding.a.setOnClickListener(new TrialBackClickListener(this));
        binding.b.setLayoutManager(new LinearLayoutManager(this));
        // Reports an event of type 1 with the same label in both text fields; PayPageObserver
        // receives the reply.
        ApiClient.getService()
                .saveEvent(EventParams.create(1, "\u542f\u52a8\u4ed8\u6b3e\u9875", "\u542f\u52a8\u4ed8\u6b3e\u9875"))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PayPageObserver());
    }

    @Override
    public final void initObserve() {
        // Each emission builds new adapters and binds new listeners, so a later StartBean replaces
        // the whole page rather than adding to it. Every pay text and the plan list come from
        // getDataDictionary().getPay().
        viewModel.payLiveData.observe(this, startBean -> {
            int state = DEFAULT_STATE;
            binding.c.setText(startBean.getDataDictionary().getPay().getPayTitle());
            binding.e.setText(startBean.getDataDictionary().getPay().getPayTitle2());
            binding.f.setText(startBean.getDataDictionary().getPay().getPayTitle3());
            FreelAdapter freelAdapter = new FreelAdapter(startBean.getDataDictionary().getPay().getPayList());
            binding.b.setAdapter(freelAdapter);
            binding.g.setText(startBean.getDataDictionary().getPay().getPayDesc());
            binding.d.setText(startBean.getDataDictionary().getPay().getPayDetail());
            binding.h.setText(startBean.getDataDictionary().getPay().getPayButton());
            //支付按钮
            binding.h.setOnClickListener(new PayButtonClickListener(this));
            // The agreement listeners capture this emission's bean, so their links follow the
            // latest data.
            binding.i.setOnClickListener(new UserAgreementClickListener(this, startBean));
            //隐私政策版
            binding.k.setOnClickListener(new PrivacyAgreementClickListener(this, startBean));
            // The reviews come from the dictionary's note list and are shown in their own vertical
            // list.
            UserEvaluationAdapter userEvaluationAdapter = new UserEvaluationAdapter(this, startBean.getDataDictionary().getNote());
            binding.j.setLayoutManager(new LinearLayoutManager(this));
            binding.j.setAdapter(userEvaluationAdapter);
        });
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_free_trial;
    }

    /**
     * After the default back handling runs, the pop flag is cleared and the EventBus subscription
     * is released.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        CacheStoreKt.setPopPage(false);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
