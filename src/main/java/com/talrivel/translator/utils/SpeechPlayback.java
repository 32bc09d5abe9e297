package com.talrivel.translator.utils;

import android.media.MediaPlayer;

/**
 * What the app is saying or playing back: the text speaker and the player of recorded audio, so a
 * closing voice screen can stop both.
 */
public final class SpeechPlayback {
    public static final TextSpeaker speaker = new TextSpeaker();
    public static final Player player = new Player();

    private SpeechPlayback() {
    }

    /**
     * The shared AudioPlayer's MediaPlayer, which exists only once something has been played.
     */
    public static final class Player {
        public void stop() {
            MediaPlayer mediaPlayer = AudioPlayer.player;
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
        }
    }
}
