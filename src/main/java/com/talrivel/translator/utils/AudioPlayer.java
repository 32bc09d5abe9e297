/*
 * Plays one audio source at a time through a single static MediaPlayer that is created on the
 * first call and reset before each later call.
 */
package com.talrivel.translator.utils;

import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * 媒体播放
 */
public final class AudioPlayer {
	public static MediaPlayer player = null;
	public static void play(String path,MediaPlayer.OnCompletionListener listener){
		if (player == null) {
			player = new MediaPlayer();
			player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
				@Override
				public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
					player.reset();
					return false;
				}
			});
		} else {
			player.reset();
		}
		try {
			player.setAudioStreamType(AudioManager.STREAM_MUSIC);
			// The listener is set again on every call, so it replaces the one from the previous
			// call.
			player.setOnCompletionListener(listener);
			player.setDataSource(path);
			//prepare开始装载资源
			player.prepare();
			//开始播放
			player.start();
		} catch (Exception e) {
			// A failure while loading or starting is reported as completion, so callers waiting on
			// the listener still get called back.
			if (listener != null) {
				listener.onCompletion(player);
			}
		}
	}
}
