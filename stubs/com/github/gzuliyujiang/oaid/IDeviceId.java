// Stand-in for the Android_CN_OAID library (not on Maven Central; no OAID provider service here): the OAID lookup of one device.
package com.github.gzuliyujiang.oaid;

public interface IDeviceId {
    boolean supportOAID();

    void doGet(IOAIDGetter getter);
}
