/*
 * Restarts the PlayerView when playback completes, but only while its field a is true.
 */
package quicklogin.ui;

import android.media.MediaPlayer;

import com.netease.nis.quicklogin.view.PlayerView;

public final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    public final PlayerView playerView;

    public PlayerCompletionListener(PlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        PlayerView playerView = this.playerView;
        if (playerView.a) {
            playerView.start();
        }
    }
}
