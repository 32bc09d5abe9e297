/*
 * When the player reports that rendering has started, sets the PlayerView background to color 0
 * (transparent); returns true for every info event, marking each as handled.
 */
package quicklogin.ui;

import android.media.MediaPlayer;

import com.netease.nis.quicklogin.view.PlayerView;

public final class PlayerInfoListener implements MediaPlayer.OnInfoListener {
    public final PlayerView playerView;

    public PlayerInfoListener(PlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public final boolean onInfo(MediaPlayer mediaPlayer, int i, int i2) {
        // 3 is MEDIA_INFO_VIDEO_RENDERING_START: clear the background once video frames show
        if (i == 3) {
            this.playerView.setBackgroundColor(0);
        }
        return true;
    }
}
