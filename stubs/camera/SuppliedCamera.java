// Stand-in for the camera device where CameraX finds none (no camera here, e.g. under Robolectric): a
// capture "takes" the image file the run names in the system property camera.image, written to the
// capture's output file and reported through CameraX's own saved-image callback.
package camera;

import android.net.Uri;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.Executor;

public final class SuppliedCamera {
    public static final String PROPERTY = "camera.image";

    private SuppliedCamera() {
    }

    /** Whether the run supplies a picture (the file named by camera.image exists). */
    public static boolean isSupplied() {
        String path = System.getProperty(PROPERTY);
        return path != null && !path.isEmpty() && new File(path).isFile();
    }

    /**
     * Captures as ImageCapture.takePicture does: with the camera's use case when there is one, else the
     * supplied picture is written to the output file and the callback hears of it on the executor
     * (nothing happens when none is supplied).
     */
    public static void takePicture(ImageCapture imageCapture, ImageCapture.OutputFileOptions options,
                                   Executor executor, ImageCapture.OnImageSavedCallback callback) {
        if (imageCapture != null) {
            imageCapture.takePicture(options, executor, callback);
            return;
        }
        if (!isSupplied()) {
            return;
        }
        File photo = options.getFile();
        executor.execute(() -> {
            try {
                Files.copy(new File(System.getProperty(PROPERTY)).toPath(), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
                callback.onImageSaved(new ImageCapture.OutputFileResults(Uri.fromFile(photo)));
            } catch (Exception e) {
                callback.onError(new ImageCaptureException(ImageCapture.ERROR_FILE_IO, "Cannot save the supplied picture", e));
            }
        });
    }
}
