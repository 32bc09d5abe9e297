/*
 * No-argument Kotlin function with no effect that always returns null.
 */
package app.language;

import kotlin.jvm.functions.Function0;

public final class EmptyResultFunction implements Function0 {
    @Override
    public final Object invoke() {
        return null;
    }
}
