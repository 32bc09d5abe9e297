// Stand-in for the NetEase quick-login SDK (not on Maven Central; no operator sign-in service here): the login page's background video view; field a is the loop flag.
package com.netease.nis.quicklogin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class PlayerView extends VideoView {
    /** Restart playback when it completes. */
    public boolean a;

    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
