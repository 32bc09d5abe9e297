/*
 * Shows the personal-center screen: it wires the menu buttons to their listeners, observes the
 * view model's user info, logout result and dynamic list, and redraws the name, avatar, membership
 * text and account buttons. onResume calls refreshUserInfo, which asks the view model for fresh
 * info and also redraws at once from CacheStoreKt; the server reply arrives later through the
 * LiveData observers. A "logout" MessageEvent from EventBus, or any logoutResult value, clears the
 * cache and resets the view to its logged-out look. The EventBus registration made in initData is
 * undone in onDestroy.
 */
package com.talrivel.translator.ui.settings;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.frame.bean.MessageEvent;
import com.talrivel.translator.adapter.PersonalAdapter;
import com.talrivel.translator.bean.MyInfobean;
import com.talrivel.translator.bean.ResultDataBean;
import com.bumptech.glide.Glide;
import com.talrivel.translator.cache.CacheStoreKt;
import com.talrivel.translator.databinding.ActivityPersonalCenterBinding;
import com.weldevel.mvvmsmart.base.BaseActivityMVVM;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import personalcenter.VipClickListener;
import personalcenter.FeedbackClickListener;
import personalcenter.LoginClickListener;
import personalcenter.HistoryClickListener;
import personalcenter.BackClickListener;
import personalcenter.ExitClickListener;
import personalcenter.PrivacyClickListener;
import personalcenter.AccountCancelClickListener;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class PersonalCenterActivity extends BaseActivityMVVM<ActivityPersonalCenterBinding, PersonalCotenterViewModel> {

    /**
     * Replaced by a new adapter each time a non-empty dynamic list arrives; null until the first
     * one.
     */
    public PersonalAdapter personalAdapter;

    @Override
    public final void initData() {
        // Registered here so onEvent receives the logout event; unregistered in onDestroy.
        EventBus.getDefault().register(this);

        // Each listener is given this activity so it can act on the screen.
        binding.vip.setOnClickListener(new VipClickListener(this));
        binding.feedback.setOnClickListener(new FeedbackClickListener(this));
        binding.login.setOnClickListener(new LoginClickListener(this));
        binding.history.setOnClickListener(new HistoryClickListener(this));
        binding.back.setOnClickListener(new BackClickListener(this));
        binding.exit.setOnClickListener(new ExitClickListener(this));
        binding.privacy.setOnClickListener(new PrivacyClickListener(this));
        binding.accountCancel.setOnClickListener(new AccountCancelClickListener(this));
    }

    @Override
    public final void initObserve() {
        viewModel.userInfo.observe(this, new Observer<MyInfobean>() {
            @Override
            public void onChanged(MyInfobean myInfobean) {
                // Only the member case changes the view; a non-member value leaves the expiry text
                // and tip as they were, and the logout paths are what reset them.
                if(myInfobean.isMemberStatus()){
                    // Shows the expiry date followed by the word for "expires".
                    binding.expireDate.setText(myInfobean.getExpireDate()+"到期");
                    binding.memberTip.setVisibility(View.GONE);
                }
            }
        });
        viewModel.logoutResult.observe(this, new Observer<ResultDataBean<Object>>() {
            @Override
            public void onChanged(ResultDataBean<Object> objectResultDataBean) {
                // Any posted value is treated as a completed logout, whatever its code; the cache
                // is cleared first so the following getInfo and resets see the logged-out state.
                CacheStoreKt.logout();
                viewModel.getInfo();

                binding.exit.setVisibility(View.GONE);
                binding.accountCancel.setVisibility(View.GONE);
                Glide.with(PersonalCenterActivity.this).load(2131689592).into(binding.avatar);
                binding.expireDate.setText("");
                binding.memberTip.setVisibility(View.VISIBLE);
                binding.userName.setText("点击登录");
            }
        });
        //动态列表信息
        viewModel.dynamicList.observe(this, new Observer<List<MyInfobean.DynamicListBean>>() {
            @Override
            public void onChanged(List<MyInfobean.DynamicListBean> dynamicListBeans) {
                // An empty list leaves the earlier adapter and its items on screen.
                if (dynamicListBeans.size() != 0) {
                    // 列表显示
                    binding.recyclerView.setLayoutManager(new LinearLayoutManager(PersonalCenterActivity.this));
                    // A fresh adapter is built on every non-empty update instead of updating the
                    // old one.
                    personalAdapter = new PersonalAdapter(PersonalCenterActivity.this, dynamicListBeans);
                    binding.recyclerView.setAdapter(personalAdapter);
                    // 设置Item点击事件
                    personalAdapter.listener = new DynamicItemClickListener(PersonalCenterActivity.this);
                }
            }
        });
    }

    /**
     * Starts an asynchronous fetch, then redraws straight away from the cache, so cached values
     * show until the observers receive the server reply.
     */
    public final void refreshUserInfo() {
        viewModel.getInfo();
        // The avatar is loaded only when a head image is cached; otherwise the current image
        // stays.
        if(!CacheStoreKt.getUserInfo().getHeadImage().isEmpty())
            Glide.with(PersonalCenterActivity.this).load(CacheStoreKt.getUserInfo().getHeadImage()).into(binding.avatar);

        // An empty cached name is shown as the login prompt.
        if (CacheStoreKt.getUserInfo().getUserName().isEmpty()) {
            binding.userName.setText("点击登录");
        } else {
            binding.userName.setText(CacheStoreKt.getUserInfo().getUserName());
        }

        // Only ever sets VISIBLE; hiding is left to the logout handlers.
        if(CacheStoreKt.isLogin()){
            binding.exit.setVisibility(View.VISIBLE);
            binding.accountCancel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs on the main thread because it touches views; event codes other than "logout" are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (TextUtils.equals(event.getCode(), "logout")) {
            // The cache is cleared before refreshUserInfo so it redraws the logged-out name.
            CacheStoreKt.logout();
            refreshUserInfo();
            // Done after refreshUserInfo, whose login check leaves these buttons as they are when
            // logged out.
            binding.exit.setVisibility(View.GONE);
            binding.accountCancel.setVisibility(View.GONE);
            binding.expireDate.setText("");
            binding.memberTip.setVisibility(View.VISIBLE);
            Glide.with(PersonalCenterActivity.this).load(2131689592).into(binding.avatar);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Redraws each time the screen returns to the foreground, so changes made on other screens
        // show up.
        refreshUserInfo();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final int initVariableId() {
        return 0;
    }

    @Override
    public final int getLayoutId() {
        return 2131492921;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData so no events arrive after destruction.
        EventBus.getDefault().unregister(this);
    }
}
