/*
 * Kotlin zero-argument function whose invoke has no effect and returns null.
 */
package ixletor;

import kotlin.jvm.functions.Function0;

public final class IxleTorKeyReader implements Function0 {

    public IxleTorKeyReader() {
    }

    @Override
    public final Object invoke() {
        return null;
    }
}
