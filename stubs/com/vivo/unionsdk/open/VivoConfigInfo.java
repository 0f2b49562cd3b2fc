// Stand-in for the vivo union SDK's settings, which no registry serves.
package com.vivo.unionsdk.open;

public class VivoConfigInfo {
    public void setPassPrivacy(boolean passPrivacy) {
    }
}
