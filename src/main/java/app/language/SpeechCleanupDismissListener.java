/*
 * When a dialog closes, halts speech output on SpeechPlayback's shared speaker and player, clears
 * the recorder's recording flag, then calls waveView.f().
 */
package app.language;

import android.content.DialogInterface;

import com.talrivel.translator.ui.MainActivity;
import com.talrivel.translator.utils.SpeechPlayback;
import com.talrivel.translator.utils.VoiceRecorder;
import com.microsoft.cognitiveservices.speech.translation.TranslationRecognitionResult;

import java.util.concurrent.Future;

public final class SpeechCleanupDismissListener implements DialogInterface.OnDismissListener {
    public final MainActivity activity;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        MainActivity activity = this.activity;
        Future<TranslationRecognitionResult> future = activity.translationFuture;
        if (future != null) {
            future.isCancelled();
        }
        // speaker and player are reached through the class, so this stops playback begun anywhere,
        // not just from this activity.
        SpeechPlayback.speaker.stopSpeaking();
        SpeechPlayback.player.stop();
        VoiceRecorder recorder = activity.audioHelper;
        // audioHelper may be null, so the flag is cleared only when a recorder exists.
        if (recorder != null) {
            recorder.recording = false;
        }
        activity.waveView.f();
    }

    public SpeechCleanupDismissListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
