// Stand-in for the NetEase quick-login SDK (not on Maven Central): the login page's background video as a click dispatcher reaches it; dismiss(what, extra) stops the video and hides its view.
package app.video;

import android.view.View;

import com.netease.nis.quicklogin.view.PlayerView;

public final class VideoDismissClickListener {
    public final PlayerView playerView;

    public VideoDismissClickListener(PlayerView playerView) {
        this.playerView = playerView;
    }

    public void dismiss(int what, int extra) {
        playerView.stopPlayback();
        playerView.setVisibility(View.GONE);
    }
}
