// Stand-in for the vivo ad SDK's error, which no registry serves.
package com.vivo.mobilead.unified.base;

public class VivoAdError {
}
