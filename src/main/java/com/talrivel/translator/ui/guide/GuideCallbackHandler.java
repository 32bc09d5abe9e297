/*
 * Adapts callbacks from a banner, an adapter's item child clicks, a side bar and the quick login
 * library into calls on other classes, using the same three fields for every role. Which objects
 * target and extra must hold depends on the interface method the instance is registered for, since
 * each method casts them to different types without checks. Only a(String) reads kind; the other
 * two methods ignore it.
 */
package com.talrivel.translator.ui.guide;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrivel.translator.adapter.EnWordAdapter;
import com.talrivel.translator.bean.SupprotLanguageBean;
import com.talrivel.translator.ui.photograph.CropActivity;
import com.talrivel.translator.widget.CommonSelectLanguageDialog;
import com.talrivel.translator.utils.PinyinUtils;
import com.lzj.sidebar.SideBarLayout;
import com.netease.nis.basesdk.Logger;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;
import com.stx.xhb.androidx.XBanner;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.List;

// One handler shared by several callbacks; kind picks which dialog gets a side bar selection.
public final class GuideCallbackHandler implements XBanner.d_2, OnItemChildClickListener, SideBarLayout.a_2, com.netease.nis.quicklogin.b.b_2 {
    /**
     * Chooses the branch in a(String): 2 selects the common dialog path, and any other value
     * selects the scrolling path.
     */
    public final int kind;
    /**
     * Cast per callback: a list of language beans for a(String), an EnWordAdapter for item child
     * clicks, or the quick login object for a(config).
     */
    public final Object target;
    /**
     * Cast alongside target: the dialog or LinearLayoutManager, the CropActivity, or the token
     * listener. A mismatched type fails with ClassCastException only when the callback fires, not
     * at construction.
     */
    public final Object extra;

    public GuideCallbackHandler(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void a(String str) {
        int kind = this.kind;
        Object extra = this.extra;
        Object target = this.target;
        // Only kind 2 goes to CommonSelectLanguageDialog with extra as that dialog; every other
        // kind scrolls the LinearLayoutManager in extra, as SelectLanguageDialog's side bar does.
        switch (kind) {
            case 2:
                CommonSelectLanguageDialog.onSideBarSelected((List) target, (CommonSelectLanguageDialog) extra, str);
                return;
            default:
                // Scans in list order and stops at the first bean whose name's first letter equals
                // str, so that bean lands at the top with offset 0. For first letters A, B, B and
                // str B it scrolls to index 1, and with no match nothing moves.
                List<SupprotLanguageBean.CommBean> list = (List<SupprotLanguageBean.CommBean>) target;
                for (int i = 0; i < list.size(); i++) {
                    if (PinyinUtils.getFirstLetter(list.get(i).getName()).equals(str)) {
                        ((LinearLayoutManager) extra).scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
                return;
        }
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Both fields are passed through unchanged, and the click handling itself lives in
        // CropActivity.
        CropActivity.onWordItemChildClick((EnWordAdapter) this.target, (CropActivity) this.extra, baseQuickAdapter, view, position);
    }

    @Override
    public final void a(com.netease.nis.quicklogin.a_2 config) {
        com.netease.nis.quicklogin.b quickLogin = (com.netease.nis.quicklogin.b) this.target;
        QuickLoginTokenListener quickLoginTokenListener = (QuickLoginTokenListener) this.extra;
        // The new config and the current time are stored on the quick login object before the
        // call, and the values passed on are read back from that object.
        quickLogin.c = config;
        quickLogin.r = System.currentTimeMillis();
        com.netease.nis.quicklogin.a_2 currentConfig = quickLogin.c;
        String param = quickLogin.f;
        String ydToken = currentConfig.c;
        // An exception from the call is logged and turned into onGetTokenError with code -6 and
        // the exception message, so the listener hears of the failure. When a() returns null, no
        // call is made and the listener gets nothing here.
        try {
            if (currentConfig.a() != null) {
                currentConfig.a().b(currentConfig.a, param, ydToken, quickLoginTokenListener);
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
            quickLoginTokenListener.onGetTokenError(ydToken, -6, e.getMessage());
        }
    }
}
