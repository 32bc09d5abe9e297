/*
 * Once the MediaPlayer is prepared, attaches a PlayerInfoListener for the same PlayerView, so info
 * events are handled only after preparation.
 */
package quicklogin.ui;

import android.media.MediaPlayer;

import com.netease.nis.quicklogin.view.PlayerView;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public final PlayerView playerView;

    public PlayerPreparedListener(PlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.setOnInfoListener(new PlayerInfoListener(this.playerView));
    }
}
