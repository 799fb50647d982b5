/*
 * Stand-in for the video-call vendor SDK's RtcEngine (io.agora.rtc). The vendor's engine is native
 * code that does not load here, and a call needs the vendor's cloud and a camera, so this class
 * only records what the app asks of it. It has just the members VideoCallDialog calls.
 */
package io.agora.rtc;

import android.content.Context;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

public class RtcEngine {

    private static RtcEngine sInstance;

    private final IRtcEngineEventHandler mHandler;

    // What the app has asked for so far.
    public final String appId;
    public boolean videoEnabled;
    public VideoEncoderConfiguration videoEncoderConfiguration;
    public VideoCanvas localVideoCanvas;
    public VideoCanvas remoteVideoCanvas;
    public String channelName;
    public boolean inChannel;
    public boolean localVideoMuted;
    public boolean localAudioMuted;
    public int cameraSwitchCount;
    public boolean destroyed;

    private RtcEngine(String appId, IRtcEngineEventHandler handler) {
        this.appId = appId;
        this.mHandler = handler;
    }

    /** One engine at a time, as with the vendor's: it lasts until destroy(). */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        if (sInstance == null) {
            sInstance = new RtcEngine(appId, handler);
        }
        return sInstance;
    }

    public static synchronized void destroy() {
        if (sInstance != null) {
            sInstance.destroyed = true;
            sInstance = null;
        }
    }

    /** A plain view in place of the vendor's video renderer. */
    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public void enableVideo() {
        videoEnabled = true;
    }

    public void setVideoEncoderConfiguration(VideoEncoderConfiguration configuration) {
        videoEncoderConfiguration = configuration;
    }

    public void setupLocalVideo(VideoCanvas canvas) {
        localVideoCanvas = canvas;
    }

    public void setupRemoteVideo(VideoCanvas canvas) {
        remoteVideoCanvas = canvas;
    }

    /** Joins at once (no cloud to ask) and reports it to the handler, with the uid asked for. */
    public void joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        this.channelName = channelName;
        inChannel = true;
        mHandler.onJoinChannelSuccess(channelName, optionalUid, 0);
    }

    public void leaveChannel() {
        inChannel = false;
    }

    public void muteLocalVideoStream(boolean muted) {
        localVideoMuted = muted;
    }

    public void muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
    }

    public void switchCamera() {
        cameraSwitchCount++;
    }
}
