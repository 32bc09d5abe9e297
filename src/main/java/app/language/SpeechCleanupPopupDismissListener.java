/*
 * PopupWindow counterpart of SpeechCleanupDismissListener: halts speech output and clears the
 * recorder's recording flag, but leaves waveView untouched.
 */
package app.language;

import android.widget.PopupWindow;

import com.talrivel.translator.ui.MainActivity;
import com.talrivel.translator.utils.SpeechPlayback;
import com.talrivel.translator.utils.VoiceRecorder;
import com.microsoft.cognitiveservices.speech.translation.TranslationRecognitionResult;

import java.util.concurrent.Future;

public final class SpeechCleanupPopupDismissListener implements PopupWindow.OnDismissListener {
    public final MainActivity activity;

    @Override
    public final void onDismiss() {
        MainActivity activity = this.activity;
        Future<TranslationRecognitionResult> future = activity.translationFuture;
        if (future != null) {
            future.isCancelled();
        }
        // Both stops run on every dismissal, whether or not anything was playing.
        SpeechPlayback.speaker.stopSpeaking();
        SpeechPlayback.player.stop();
        VoiceRecorder recorder = activity.audioHelper;
        // The recording flag is cleared only when the activity holds a recorder; a null
        // audioHelper is skipped.
        if (recorder != null) {
            recorder.recording = false;
        }
    }

    public SpeechCleanupPopupDismissListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
