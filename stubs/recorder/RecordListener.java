// Stand-in for the recorder library (an IdealRecorder-like library, not on Maven Central): what a
// recording reports, on the main thread.
package recorder;

public abstract class RecordListener {
    public void onStartRecording() {
    }

    /** A chunk of the recording: size 16-bit samples. */
    public void onRecordData(short[] pcmData, int size) {
    }

    /** The level of the latest chunk, 10·log10 of its mean square (0 for silence). */
    public void onVoiceVolume(int volume) {
    }

    public void onRecordError(int code, String message) {
    }

    /** The recording is kept in filePath, durationMs long. */
    public void onFileSaveSuccess(String filePath, long durationMs) {
    }

    public void onFileSaveFailed(String error) {
    }

    public void onStopRecording() {
    }
}
