/*
 * Serves two callback interfaces through two untyped fields whose types depend on the method
 * called. Side-bar letter selection goes to CameraFragment, while the quick-login path stores a
 * client and start time and requests a mobile-number prefetch.
 */
package com.talrivel.translator.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lzj.sidebar.SideBarLayout;
import com.netease.nis.basesdk.Logger;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;

public final class MobileNumberCallback implements SideBarLayout.a_2, com.netease.nis.quicklogin.b.b_2 {
    public final Object owner;
    public final Object helper;

    public MobileNumberCallback(Object object, Object object2) {
        owner = object;
        helper = object2;
    }

    @Override
    public final void a(String string) {
        // Here owner must be a CameraFragment and helper a LinearLayoutManager, or the casts
        // throw.
        CameraFragment.onSideBarLetterSelected((CameraFragment) owner, (LinearLayoutManager) helper, string);
    }

    @Override
    public final void a(com.netease.nis.quicklogin.a_2 client) {
        com.netease.nis.quicklogin.b quickLogin = (com.netease.nis.quicklogin.b) owner;
        QuickLoginPreMobileListener quickLoginPreMobileListener = (QuickLoginPreMobileListener) helper;
        // The client is stored on the owner and read back below.
        quickLogin.c = client;
        quickLogin.r = System.currentTimeMillis();
        Logger.d("prefetchMobileNumber [startTime] " + quickLogin.r);
        com.netease.nis.quicklogin.a_2 currentClient = quickLogin.c;
        String id = quickLogin.g;
        // Any exception from the request is logged and reported to the listener with the same id.
        // A null a() skips the request silently.
        try {
            if (currentClient.a() != null) {
                currentClient.a().d(id, quickLoginPreMobileListener);
            }
        }
        catch (Exception e2) {
            Logger.e(e2.getMessage());
            quickLoginPreMobileListener.onGetMobileNumberError(id, e2.toString());
        }
    }
}
