// Stand-in for the speech recognizer's microphone capture (no device here): the task that runs it.
package audio;

public class RecognizerStartTask implements Runnable {
    public final SpeechRecognizerControl control;

    public RecognizerStartTask(SpeechRecognizerControl control) {
        this.control = control;
    }

    @Override
    public void run() {
        if (!control.isRunning) control.capture();
    }
}
