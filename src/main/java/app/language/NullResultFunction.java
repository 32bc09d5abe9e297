/*
 * Kotlin Function0 that does nothing when invoked and returns null.
 */
package app.language;

import kotlin.jvm.functions.Function0;

public final class NullResultFunction implements Function0 {
    @Override
    public final Object invoke() {
        return null;
    }
}
