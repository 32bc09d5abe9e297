// Stand-in for the speech recognizer's logger (no device here): writes to the Android log.
package logging;

import android.util.Log;

public class SpeechLogger {
    public void log(String message) {
        Log.d("SpeechLogger", message);
    }
}
