// Stand-in for the vivo ad SDK's error, which no registry serves; the stand-in's init never fails.
package com.vivo.mobilead.unified.base;

public class VivoAdError {
}
