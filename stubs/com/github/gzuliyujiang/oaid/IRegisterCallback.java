// Stand-in for the OAID library's register callback (not served by a registry reached here).
package com.github.gzuliyujiang.oaid;

public interface IRegisterCallback {
    void onComplete(String deviceId, Exception exception);
}
