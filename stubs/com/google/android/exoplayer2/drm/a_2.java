// Stand-in for ExoPlayer's obfuscated com.google.android.exoplayer2.drm.a_2 (no served jar has it): the DRM session type ActionHandler.createDrmSession names but never builds.
package com.google.android.exoplayer2.drm;

public class a_2 {
}
