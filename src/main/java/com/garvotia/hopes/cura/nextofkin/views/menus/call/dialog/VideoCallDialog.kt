/*
 * Runs a video call in a full-screen bottom sheet using the Agora RTC engine. Arguments from
 * newInstance are read in onViewCreated, and then audio and camera permissions are checked in that
 * order. Only when both are granted is the engine created, configured, given a local preview and
 * joined to a channel, after which the controls are wired. Engine callbacks are posted to the
 * activity's UI thread. There, the first decoded remote video moves the local preview from the
 * dialing frame to the in-call frame. Dismissing the dialog leaves the channel and destroys the
 * engine; mRtcEngine is the shared state the call controls rely on.
 */
package com.garvotia.hopes.cura.nextofkin.views.menus.call.dialog

import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.garvotia.hopes.cura.nextofkin.R
import com.garvotia.hopes.cura.nextofkin.common.helpers.ImageLoader
import com.garvotia.hopes.cura.nextofkin.common.views.dialogs.FullScreenBottomSheetDialog
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.OrganizationRecordResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.ResidentRecordsResponse
import com.garvotia.hopes.cura.nextofkin.common.webservices.response.UserPermissionResponse
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoCanvas
import io.agora.rtc.video.VideoEncoderConfiguration

class VideoCallDialog : FullScreenBottomSheetDialog() {

    /**
     * Filled by restoreValue from the Bundle built in newInstance; each stays null if its argument
     * was null.
     */
    private var menuPermission: UserPermissionResponse.permission? = null
    private var selectedResident: ResidentRecordsResponse.resident? = null
    private var user: OrganizationRecordResponse.User? = null

    /**
     * Each getter looks the view up again on every access and goes through requireView, so these
     * are usable only while the fragment has a view.
     */
    private val residentImage: ImageView get() = requireView().findViewById(R.id.residentImage)
    private val switchCamera: CheckBox get() = requireView().findViewById(R.id.switchCamera)
    private val muteCamera: CheckBox get() = requireView().findViewById(R.id.muteCamera)
    private val muteMic: CheckBox get() = requireView().findViewById(R.id.muteMic)
    private val cancelCallLayout: View get() = requireView().findViewById(R.id.cancelCallLayout)
    private val dialingLocalVideoLayout: FrameLayout get() = requireView().findViewById(R.id.dialingLocalVideoLayout)
    private val localVideoLayout: FrameLayout get() = requireView().findViewById(R.id.localVideoLayout)
    private val remoteVideoLayout: FrameLayout get() = requireView().findViewById(R.id.remoteVideoLayout)
    private val callingLayout: View get() = requireView().findViewById(R.id.callingLayout)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_video_call, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Arguments must be read before init, because initView reads selectedResident.
        restoreValue(savedInstanceState)
        init()
    }

    fun show(manager: FragmentManager) {
        super.show(manager, Companion.TAG)
    }

    private fun restoreValue(savedInstanceState: Bundle?) {
        arguments?.let { bundle ->
            menuPermission = bundle.getSerializable(ARG_MENU_PERMISSION) as UserPermissionResponse.permission?
            selectedResident = bundle.getSerializable(ARG_RESIDENT) as ResidentRecordsResponse.resident?
            user = bundle.getSerializable(ARG_DATA) as OrganizationRecordResponse.User?
        }
    }

    fun init() {
        // && short-circuits: if audio is missing, only the audio request is sent, and the camera
        // check waits for onRequestPermissionsResult. If audio is granted but the camera is not,
        // the camera request is sent and joining waits for its result.
        if (checkSelfPermission(
                android.Manifest.permission.RECORD_AUDIO,
                PERMISSION_REQ_ID_RECORD_AUDIO
            ) &&
            checkSelfPermission(android.Manifest.permission.CAMERA, PERMISSION_REQ_ID_CAMERA)
        ) {
            initAgoraEngineAndJoinChannel()
        }
    }

    private fun initAgoraEngineAndJoinChannel() {
        // This must run first, because the next three steps dereference mRtcEngine with !!.
        initializeAgoraEngine()
        setupVideoProfile()
        setupLocalVideo()
        joinChannel()
        initListeners()
        initView()
    }

    private fun initView() {
        ImageLoader.loadImage(selectedResident?.residentPhoto, residentImage)
    }

    private fun initListeners() {
        switchCamera?.setOnCheckedChangeListener { _, isChecked -> onSwitchCameraClicked(isChecked) }
        muteCamera?.setOnCheckedChangeListener { _, isChecked -> onMuteLocalCameraClicked(isChecked) }
        muteMic?.setOnCheckedChangeListener { _, isChecked -> onMuteAudioClicked(isChecked) }
        cancelCallLayout?.setOnClickListener { onEndCallClicked() }
    }

    /**
     * Returns true when the permission is already granted. Otherwise it sends a request through
     * the fragment with requestCode and returns false, so the answer arrives later in
     * onRequestPermissionsResult.
     */
    private fun checkSelfPermission(permission: String, requestCode: Int): Boolean {
        Log.i(TAG, "checkSelfPermission $permission $requestCode")
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                permission
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(
                arrayOf(permission),
                requestCode
            )
            return false
        }
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        Log.i(TAG, "onRequestPermissionsResult " + grantResults.firstOrNull() + " " + requestCode)
        // An audio grant moves on to the camera check, and a camera grant starts the engine. A
        // denial or an empty result, as from a cancelled request, shows a toast and closes the
        // dialog.
        when (requestCode) {
            PERMISSION_REQ_ID_RECORD_AUDIO -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkSelfPermission(android.Manifest.permission.CAMERA, PERMISSION_REQ_ID_CAMERA)
                } else {
                    showLongToast("No permission for " + android.Manifest.permission.RECORD_AUDIO)
                    dismiss()
                }
            }
            PERMISSION_REQ_ID_CAMERA -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    initAgoraEngineAndJoinChannel()
                } else {
                    showLongToast("No permission for " + android.Manifest.permission.CAMERA)
                    dismiss()
                }
            }
        }
    }

    /**
     * Posts to the UI thread so it can be called from any thread; requireActivity and
     * requireContext throw if the fragment is detached.
     */
    private fun showLongToast(msg: String) {
        this@VideoCallDialog.requireActivity().runOnUiThread(object : Runnable {
            override fun run() {
                Toast.makeText(this@VideoCallDialog.requireContext(), msg, Toast.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Runs on every dismissal, including the end-call button and permission denials, so the engine
     * may never have been created; leaveChannel uses a safe call for that case.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        leaveChannel()

        // destroy the rtc engine to avoid resource leak.
        RtcEngine.destroy()
        mRtcEngine = null
    }

    /**
     * Null until initializeAgoraEngine succeeds and again after onDismiss; the handlers that use
     * !! throw outside that window.
     */
    private var mRtcEngine: RtcEngine? = null
    /**
     * A creation failure is logged and rethrown as a RuntimeException, so the app stops instead of
     * keeping a dialog with no engine.
     */
    private fun initializeAgoraEngine() {
        try {
            mRtcEngine = RtcEngine.create(
                requireContext(),
                getString(R.string.agora_app_id),
                mRtcEventHandler
            )
        } catch (e: Exception) {
            Log.e(TAG, Log.getStackTraceString(e))
            throw RuntimeException(
                ("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(
                    e
                ))
            )
        }
    }

    /**
     * Video is enabled first, and then frames are encoded at 640x360, 15 fps, with orientation
     * fixed to portrait.
     */
    private fun setupVideoProfile() {
        mRtcEngine!!.enableVideo()
        mRtcEngine!!.setVideoEncoderConfiguration(
            VideoEncoderConfiguration(
                VideoEncoderConfiguration.VD_640x360,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                0,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
            )
        )
    }

    /**
     * Two renderer views are made up front, one in the dialing frame and one in the in-call frame;
     * the second stays unbound until setupRemoteVideo points the local canvas at it.
     * setZOrderMediaOverlay draws these surfaces above other surfaces such as the remote video.
     */
    private fun setupLocalVideo() {
        val dialingSurface = RtcEngine.CreateRendererView(requireContext())
        dialingSurface.setZOrderMediaOverlay(true)
        dialingLocalVideoLayout.addView(dialingSurface)
        val surface = RtcEngine.CreateRendererView(requireContext())
        surface.setZOrderMediaOverlay(true)
        localVideoLayout.addView(surface)
        // The engine shows the local video in one view at a time: this one until the remote joins.
        mRtcEngine!!.setupLocalVideo(VideoCanvas(dialingSurface, VideoCanvas.RENDER_MODE_FIT, 0))
    }

    private fun joinChannel() {
        val accessToken = getString(R.string.agora_access_token)
        // an empty token means no token
        val token = if (accessToken.isEmpty()) null else accessToken
        // A uid of 0 asks the engine to assign one.
        mRtcEngine!!.joinChannel(token, "demoChannel1", "Extra Optional Data", 0)
    }

    /**
     * Called on the UI thread after the first remote frame decodes. The childCount guard means
     * only the first decoded remote user gets a view; later calls are ignored until
     * onRemoteUserLeft empties the container.
     */
    fun setupRemoteVideo(uid: Int) {
        val container = remoteVideoLayout
        if (container.childCount >= 1) {
            return
        }
        val surface = RtcEngine.CreateRendererView(requireContext())
        container.addView(surface)
        mRtcEngine!!.setupRemoteVideo(
            VideoCanvas(
                surface,
                VideoCanvas.RENDER_MODE_FIT,
                uid
            )
        )
        // The uid tag lets onRemoteUserVideoMuted match mute events to the user being shown.
        surface.tag = uid
        // Rebinds the local preview to the in-call surface made in setupLocalVideo, then removes
        // the dialing surface and hides the calling overlay.
        mRtcEngine!!.setupLocalVideo(VideoCanvas(localVideoLayout.getChildAt(0), VideoCanvas.RENDER_MODE_FIT, 0))
        dialingLocalVideoLayout.removeAllViews()
        dialingLocalVideoLayout.visibility = View.GONE
        localVideoLayout.visibility = View.VISIBLE
        callingLayout.visibility = View.GONE
    }

    private fun leaveChannel() {
        mRtcEngine?.leaveChannel()
    }

    fun onRemoteUserLeft() {
        // Emptying the container lets setupRemoteVideo add a view for the next decoded user; the
        // local preview stays in the in-call frame.
        remoteVideoLayout.removeAllViews()
    }

    fun onRemoteUserVideoMuted(uid: Int, muted: Boolean) {
        val container = remoteVideoLayout
        // Returns quietly when no remote view exists. A uid that does not match the tag, for
        // example user 7 muting while user 5 is shown, changes nothing.
        val surfaceView = container.getChildAt(0) as? SurfaceView ?: return
        val tag = surfaceView.tag
        if (tag != null && tag as Int == uid) {
            surfaceView.visibility = if (muted) View.GONE else View.VISIBLE
        }
    }

    /**
     * Checked means muted: sending of local video stops and the in-call preview surface, added by
     * setupLocalVideo as child 0, is hidden.
     */
    fun onMuteLocalCameraClicked(isChecked: Boolean) {
        mRtcEngine!!.muteLocalVideoStream(isChecked)
        val container = localVideoLayout
        val surfaceView = container.getChildAt(0) as SurfaceView
        surfaceView.setZOrderMediaOverlay(!isChecked)
        surfaceView.visibility = if (isChecked) View.GONE else View.VISIBLE
    }

    fun onMuteAudioClicked(isChecked: Boolean) {
        mRtcEngine!!.muteLocalAudioStream(isChecked)
    }

    fun onSwitchCameraClicked(isChecked: Boolean) {
        // switchCamera flips between cameras on each change of the box.
        mRtcEngine!!.switchCamera()
    }

    fun onEndCallClicked() {
        dismiss()
    }

    companion object {

        /**
         * Used for log lines and as the fragment tag in show.
         */
        val TAG = VideoCallDialog::class.java.simpleName

        private const val ARG_MENU_PERMISSION = "ARG_MENU_PERMISSION"
        private const val ARG_DATA = "ARG_DATA"
        private const val ARG_RESIDENT = "ARG_RESIDENT"

        /**
         * Values are stored as Serializable arguments under the keys that restoreValue reads back.
         */
        fun newInstance(menuPermission: UserPermissionResponse.permission?, selectedResident: ResidentRecordsResponse.resident?, user: OrganizationRecordResponse.User?): VideoCallDialog {
            return VideoCallDialog().apply {
                val args = Bundle()
                args.putSerializable(ARG_MENU_PERMISSION, menuPermission)
                args.putSerializable(ARG_RESIDENT, selectedResident)
                args.putSerializable(ARG_DATA, user)

                arguments = args
            }
        }

        /**
         * Distinct request codes let onRequestPermissionsResult tell the audio and camera requests
         * apart.
         */
        private const val PERMISSION_REQ_ID_RECORD_AUDIO = 22
        private const val PERMISSION_REQ_ID_CAMERA = 23
    }

    /**
     * Created with the instance, so it exists before initializeAgoraEngine hands it to
     * RtcEngine.create. Each callback hops to the UI thread before touching views, and
     * requireActivity throws if the fragment has already been detached.
     */
    private val mRtcEventHandler = object : IRtcEngineEventHandler() {
        override fun onFirstRemoteVideoDecoded(uid: Int, width: Int, height: Int, elapsed: Int) {
            this@VideoCallDialog.requireActivity().runOnUiThread { setupRemoteVideo(uid) }
        }

        override fun onUserOffline(uid: Int, reason: Int) {
            this@VideoCallDialog.requireActivity().runOnUiThread { onRemoteUserLeft() }
        }

        override fun onUserMuteVideo(uid: Int, muted: Boolean) {
            this@VideoCallDialog.requireActivity().runOnUiThread { onRemoteUserVideoMuted(uid, muted) }
        }
    }
}
