// Stand-in for the recorder library (an IdealRecorder-like library, not on Maven Central) over the
// microphone stand-in (audio.AudioSource: the WAV file named by the system property recorder.wav,
// silence when none). One shared recorder: start() records in real time on the silence detector's
// thread until running is cleared or, once voice was heard, silence lasts silenceTimeout ms;
// meanwhile it reports chunks, the volume every checkInterval ms and, with saveToFile, writes the
// recording to recordConfig.outputPath as a WAV.
package recorder;

import android.content.Context;
import android.media.AudioFormat;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

import audio.AudioSource;
import recordconfig.RecordConfig;
import silence.SilenceDetector;

public class Recorder {
    public static final class Holder {
        public static final Recorder INSTANCE = new Recorder();
    }

    /** The format to record in. */
    public static class RecorderCallback {
        public int audioSource = MediaRecorder.AudioSource.MIC;
        public int sampleRate = 16000;
        public int channelConfig = AudioFormat.CHANNEL_IN_MONO;
        public int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    }

    public Context context;
    public RecorderCallback callback = new RecorderCallback();
    public final RecordConfig recordConfig = new RecordConfig();
    public final SilenceDetector silenceDetector = new SilenceDetector();
    public RecordListener recordListener;
    /** Write the recording to recordConfig.outputPath. */
    public boolean saveToFile;
    /** How long silence after voice ends a recording, in ms. */
    public long silenceTimeout = 60_000L;
    /** How often the volume is reported, in ms. */
    public long checkInterval = 200L;
    /** True while recording. */
    public final AtomicBoolean running = new AtomicBoolean(false);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AudioSource microphone;

    public Recorder() {
        context = application();
    }

    /** Starts a recording; false when one is already running. */
    public boolean start() {
        if (!running.compareAndSet(false, true)) return false;
        Context app = application();
        if (app != null) context = app;
        RecorderCallback format = callback != null ? callback : new RecorderCallback();
        if (microphone == null || microphone.source != format.audioSource) {
            microphone = new AudioSource(format.audioSource);
        }
        silenceDetector.start(this, microphone);
        return true;
    }

    /** Runs a report on the main thread, where listeners are called. */
    public void report(Runnable report) {
        mainHandler.post(report);
    }

    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
