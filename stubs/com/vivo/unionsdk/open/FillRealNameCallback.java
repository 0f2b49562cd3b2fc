// Stand-in for the vivo union SDK's real-name callback, which no registry serves.
package com.vivo.unionsdk.open;

public interface FillRealNameCallback {
    void onRealNameStatus(int status);
}
