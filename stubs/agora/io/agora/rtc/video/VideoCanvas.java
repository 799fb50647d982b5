/*
 * Stand-in for the video-call vendor SDK's VideoCanvas (io.agora.rtc.video): the view a video is
 * shown in, for whom, and how. The vendor's engine is native code that does not load here, and a
 * call needs the vendor's cloud and a camera.
 */
package io.agora.rtc.video;

import android.view.View;

public class VideoCanvas {

    public static final int RENDER_MODE_FIT = 2;

    public final View view;
    public final int renderMode;
    public final int uid;

    public VideoCanvas(View view, int renderMode, int uid) {
        this.view = view;
        this.renderMode = renderMode;
        this.uid = uid;
    }
}
