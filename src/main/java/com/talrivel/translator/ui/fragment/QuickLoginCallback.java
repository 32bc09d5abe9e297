/*
 * Implements two single-method callbacks, and the meaning of the two Object fields depends on
 * which one runs. The sidebar-letter callback treats them as a CameraFragment and its
 * LinearLayoutManager. The other callback treats them as a quick-login object and a token
 * listener.
 */
package com.talrivel.translator.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lzj.sidebar.SideBarLayout;
import com.netease.nis.basesdk.Logger;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

public final class QuickLoginCallback implements SideBarLayout.a_2, com.netease.nis.quicklogin.b.b_2 {
    public final Object cameraFragment;
    public final Object layoutManager;

    public QuickLoginCallback(Object cameraFragment, Object layoutManager) {
        this.cameraFragment = cameraFragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void a(String letter) {
        CameraFragment.onSideBarLetterSelected((CameraFragment) this.cameraFragment, (LinearLayoutManager) this.layoutManager, letter);
    }

    @Override
    public final void a(com.netease.nis.quicklogin.a_2 handler) {
        com.netease.nis.quicklogin.b quickLogin = (com.netease.nis.quicklogin.b) this.cameraFragment;
        QuickLoginTokenListener quickLoginTokenListener = (QuickLoginTokenListener) this.layoutManager;
        // The handler and the current time are stored on the quick-login object before the request
        // starts. The stored handler is then read back for use.
        quickLogin.c = handler;
        quickLogin.r = System.currentTimeMillis();
        com.netease.nis.quicklogin.a_2 current = quickLogin.c;
        String key = quickLogin.f;
        String token = current.c;
        try {
            // When current.a() returns null, no request is made and the listener receives no
            // callback.
            if (current.a() != null) {
                current.a().b(current.a, key, token, quickLoginTokenListener);
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
            quickLoginTokenListener.onGetTokenError(token, -6, e.getMessage());
        }
    }
}
