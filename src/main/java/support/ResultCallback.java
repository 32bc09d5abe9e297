/*
 * Callback interface with one method that takes a MenuPresenter and two AnchorRect values, all
 * non-null; RestrictTo limits it to library, library-group and subclass use.
 */
package support;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import anchor.AnchorRect;
import menu.MenuPresenter;

public interface ResultCallback {
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onResult(@NonNull MenuPresenter menuPresenter, @NonNull AnchorRect anchorRect, @NonNull AnchorRect anchorRect2);
}
