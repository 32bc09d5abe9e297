// Stand-in for the Android_CN_OAID library (not on Maven Central; no OAID provider service here): result of an OAID lookup.
package com.github.gzuliyujiang.oaid;

public interface IOAIDGetter {
    void onOAIDGetComplete(String oaid);

    void onOAIDGetError(Exception error);
}
