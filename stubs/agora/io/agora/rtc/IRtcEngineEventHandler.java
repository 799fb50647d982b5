/*
 * Stand-in for the video-call vendor SDK's event handler (io.agora.rtc). The vendor's engine is
 * native code that does not load here, and a call needs the vendor's cloud and a camera. The app
 * overrides the callbacks it needs; the others do nothing.
 */
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onUserMuteVideo(int uid, boolean muted) {
    }
}
