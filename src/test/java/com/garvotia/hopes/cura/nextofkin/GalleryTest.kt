/*
 * Robolectric tests of the Gallery screen for the first resident: the grid of recent items, the
 * viewer, and adding photos and videos from the camera or the picker. Before each test the static
 * FileProvider cache is cleared by reflection, so Uris resolve against this test's own folders.
 * addFrom opens the floating add menu, takes the intent started for result and, for the camera,
 * writes bytes to its EXTRA_OUTPUT Uri; it then delivers the result, which makes the photo or
 * video entry dialog appear. Saving from that dialog uploads the item, and the tests check the
 * outcome through the laid-out grid cells and GalleryListFragment's list. The last test recreates
 * the activity while the camera is out and delivers the camera's answer to the new instance.
 */
package com.garvotia.hopes.cura.nextofkin

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.garvotia.hopes.cura.nextofkin.common.CommonUtils
import com.garvotia.hopes.cura.nextofkin.common.CuraKinApp
import com.garvotia.hopes.cura.nextofkin.views.menus.gallery.GalleryListFragment
import com.garvotia.hopes.cura.nextofkin.views.menus.gallery.GalleryViewerDialog
import com.garvotia.hopes.cura.nextofkin.views.menus.gallery.PhotoEntryDialog
import com.garvotia.hopes.cura.nextofkin.views.menus.gallery.VideoEntryDialog
import com.garvotia.hopes.cura.nextofkin.views.menus.home.HomeActivity
import com.google.android.material.chip.Chip
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.LocalDate

/** Gallery: the grid, the viewer, adding a photo and a video from the camera or the picker. */
class GalleryTest : AppTest() {

    /**
     * FileProvider keeps the folders it serves in a static map made on first use; on a phone they
     * never move, but each test here has folders of its own.
     */
    @Before
    fun forgetFileProviderFolders() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    /**
     * Goes home, picks resident 0, opens the Gallery tile and settles so the grid has its first
     * answer.
     */
    private fun openGallery(): HomeActivity {
        val home = startHome()
        pickResident(home, 0)
        openTile(home, "Gallery")
        settle()
        return home
    }

    private fun HomeActivity.gallery() =
        screen() as GalleryListFragment

    /**
     * Entry and viewer dialogs are children of the gallery fragment; singleOrNull gives null when
     * none is attached.
     */
    private inline fun <reified T : DialogFragment> HomeActivity.dialog() =
        gallery().childFragmentManager.fragments.filterIsInstance<T>().singleOrNull()

    /** The grid's cells as laid out on a phone screen. */
    private fun HomeActivity.cells(): List<View> {
        val grid = findViewById<RecyclerView>(R.id.historyRecycler)
        // Exact 1080 x 1700 specs give the grid real column widths, and every cell must fit in
        // that height, because a cell that is not laid out makes the !! below fail.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1700, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 1700)
        return (0 until grid.adapter!!.itemCount).map { grid.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /**
     * Null while the cell's image view holds no BitmapDrawable, for example before its picture has
     * loaded.
     */
    private fun View.picture() = (findViewById<ImageView>(R.id.residentImage).drawable as? BitmapDrawable)?.bitmap

    /**
     * Decodes a drawable resource to a bitmap so that a cell's picture can be compared with
     * sameAs.
     */
    private fun HomeActivity.icon(id: Int) = (ContextCompat.getDrawable(this, id) as BitmapDrawable).bitmap

    /**
     * Builds a server date-time string from today plus the offset in days (ISO date, then the
     * time) and formats it as the app displays it, so expected dates move with the current day.
     */
    private fun day(offset: Long, time: String) = CommonUtils.convertServerToClientString("${LocalDate.now().plusDays(offset)} $time")

    /** Opens the add menu, taps [fab] and answers the activity it starts with [result] and [data]. */
    private fun HomeActivity.addFrom(fab: Int, result: Int, data: Intent? = null, write: ((Uri) -> Unit)? = null): Intent {
        findViewById<View>(R.id.fabAddGallery).performClick()
        // Waits 400 ms so the add menu has opened before its inner button is tapped.
        idle(400)
        findViewById<View>(fab).performClick()
        idle()
        val started = shadowOf(this).nextStartedActivityForResult.intent
        // A camera writes its file to the EXTRA_OUTPUT Uri before it returns, so the bytes are in
        // place before the result is delivered.
        write?.invoke(started.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!)
        shadowOf(this).receiveResult(started, result, data)
        idle()
        return started
    }

    /** A real picture file as a camera makes it: [width] x [height], turned by the EXIF [orientation]. */
    private fun HomeActivity.jpeg(width: Int, height: Int, orientation: Int): File {
        val file = File.createTempFile("shot", ".jpg", externalCacheDir)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The orientation tag is written after the JPEG, and saveAttributes rewrites the file with
        // it.
        ExifInterface(file.path).apply { setAttribute(ExifInterface.TAG_ORIENTATION, "$orientation"); saveAttributes() }
        return file
    }

    private fun HomeActivity.write(uri: Uri, bytes: ByteArray) = contentResolver.openOutputStream(uri)!!.use { it.write(bytes) }

    /**
     * FileProvider.getUriForFile throws IllegalArgumentException for a file outside the provider's
     * configured folders.
     */
    private fun HomeActivity.uriOf(file: File) = FileProvider.getUriForFile(this, "com.garvotia.hopes.cura.nextofkin2.staging.provider", file)

    /** Types [remarks] into the open entry dialog and taps Save. */
    private fun DialogFragment.save(description: Int, remarks: String) {
        requireView().findViewById<EditText>(description).setText(remarks)
        requireView().findViewById<View>(R.id.save).performClick()
    }

    @Test
    fun gridShowsTheRecentItemsNewestFirstWithTheirPicturesOrVideoMarkAndDates() {
        val home = openGallery()
        val cells = home.cells()
        // the picture from 120 days ago is older than the three months the grid asks for
        assertEquals(3, cells.size)
        assertEquals(listOf(day(-2, "16:20"), day(-9, "11:05"), day(-20, "16:20")),
            cells.map { it.findViewById<TextView>(R.id.date).text.toString() })
        // Both photo cells load 64-pixel-wide pictures, while the video cell in between shows the
        // videocam icon instead of a picture.
        waitUntil { cells[0].picture()?.width == 64 && cells[2].picture()?.width == 64 }
        assertTrue(cells[1].picture()!!.sameAs(home.icon(R.drawable.ic_round_videocam_24)))
    }

    @Test
    fun tappingAnItemOpensTheViewerWithItsPictureDateAndRemarks() {
        val home = openGallery()
        home.cells()[0].performClick()
        idle()
        val viewer = home.dialog<GalleryViewerDialog>()!!.requireView()
        assertEquals(day(-2, "16:20"), viewer.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Birthday tea in the lounge", viewer.findViewById<Chip>(R.id.galleryDescription).text.toString())
        waitUntil { (viewer.findViewById<ImageView>(R.id.previewGallery).drawable as? BitmapDrawable)?.bitmap?.width == 64 }
        // A photo opened in the viewer has no play mark.
        assertFalse(viewer.findViewById<View>(R.id.playVideo).isShown)
        viewer.findViewById<View>(R.id.close).performClick()
        idle()

        // a video shows its date, remarks and the play mark, and asks for no picture
        home.cells()[1].performClick()
        idle()
        val video = home.dialog<GalleryViewerDialog>()!!.requireView()
        assertEquals(day(-9, "11:05"), video.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Singing at the piano", video.findViewById<Chip>(R.id.galleryDescription).text.toString())
        assertTrue(video.findViewById<View>(R.id.playVideo).isShown)
    }

    @Test
    fun aPhotoFromTheCameraIsPreviewedUprightAndUploadedToTheGrid() {
        val home = openGallery()
        // the camera holds the phone upright: a landscape frame with a quarter turn in its EXIF
        val shot = home.jpeg(60, 40, ExifInterface.ORIENTATION_ROTATE_90)
        val capture = home.addFrom(R.id.fabTakePhoto, Activity.RESULT_OK) { home.write(it, shot.readBytes()) }
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        val dialog = home.dialog<PhotoEntryDialog>()!!
        val preview = (dialog.requireView().findViewById<ImageView>(R.id.previewPhoto).drawable as BitmapDrawable).bitmap
        assertEquals(40 to 60, preview.width to preview.height)

        dialog.save(R.id.photoDescription, "Red jumper")
        // The upload adds a fourth cell; the extra 600 ms let the entry dialog finish closing
        // before its absence is checked.
        waitUntil { home.cells().size == 4 }
        assertEquals("Saved successfully.", ShadowToast.getTextOfLatestToast())
        idle(600)
        assertEquals(null, home.dialog<PhotoEntryDialog>())
        val newest = home.cells()[0]
        // The newest cell shows the upload date the server returned, formatted for display.
        assertEquals(CommonUtils.convertServerToClientString(home.gallery().list!![0].dateOfUploaded), newest.findViewById<TextView>(R.id.date).text.toString())
        assertEquals("Red jumper", home.gallery().list!![0].remarks)
        // upright in the grid too, as the server serves the uploaded file back
        waitUntil { newest.picture()?.width == 40 }
        assertEquals(60, newest.picture()!!.height)
    }

    @Test
    fun aVideoFromTheCameraCanBePlayedAndIsUploadedToTheGridAsAVideo() {
        val home = openGallery()
        // The 2048 bytes are not a real video; the file only needs to exist with some content for
        // the dialog and the upload.
        val capture = home.addFrom(R.id.fabTakeVideo, Activity.RESULT_OK) { home.write(it, ByteArray(2048) { i -> i.toByte() }) }
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.action)
        val dialog = home.dialog<VideoEntryDialog>()!!
        dialog.requireView().findViewById<View>(R.id.playVideo).performClick()
        val player = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "video/*", player.action to player.type)
        assertEquals(capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT), player.data)
        // the player is another app: it may read the file only with a grant
        assertTrue(player.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)

        dialog.save(R.id.videoDescription, "Tea dance")
        waitUntil { home.cells().size == 4 }
        idle(600)
        assertEquals(null, home.dialog<VideoEntryDialog>())
        assertTrue(home.cells()[0].picture()!!.sameAs(home.icon(R.drawable.ic_round_videocam_24)))
        assertEquals("Tea dance", home.gallery().list!![0].remarks)
        // A video upload is listed with isVideo "Y" and shown in the grid with the videocam icon.
        assertEquals("Y", home.gallery().list!![0].isVideo)
    }

    @Test
    fun aPhotoAndAVideoFromThePickerAreUploadedToTheGrid() {
        val home = openGallery()
        val png = File.createTempFile("picked", ".png", home.externalCacheDir)
        png.outputStream().use { Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The picker result carries the picked file's content Uri as its data.
        val pick = home.addFrom(R.id.fabSelectPhoto, Activity.RESULT_OK, Intent().setData(home.uriOf(png)))
        assertEquals(Intent.ACTION_GET_CONTENT to "image/*", pick.action to pick.type)
        val photo = home.dialog<PhotoEntryDialog>()!!
        // The preview keeps the picked 30 x 20 image's width of 30.
        assertEquals(30, (photo.requireView().findViewById<ImageView>(R.id.previewPhoto).drawable as BitmapDrawable).bitmap.width)
        photo.save(R.id.photoDescription, "Blue door")
        waitUntil { home.cells().size == 4 }
        idle(600)
        waitUntil { home.cells()[0].picture()?.width == 30 }

        val clip = File.createTempFile("picked", ".mp4", home.externalCacheDir).apply { writeBytes(ByteArray(512) { 7 }) }
        val pickVideo = home.addFrom(R.id.fabSelectVideo, Activity.RESULT_OK, Intent().setData(home.uriOf(clip)))
        assertEquals(Intent.ACTION_GET_CONTENT to "video/*", pickVideo.action to pickVideo.type)
        home.dialog<VideoEntryDialog>()!!.save(R.id.videoDescription, "Garden party")
        waitUntil { home.cells().size == 5 }
        idle(600)
        // Newest first: the picked video comes before the picked photo.
        assertEquals(listOf("Garden party", "Blue door"), home.gallery().list!!.take(2).map { it.remarks })
    }

    @Test
    fun aCancelledCameraClosesTheDialogAndARefusedUploadKeepsItForAnotherTry() {
        val home = openGallery()
        home.addFrom(R.id.fabTakePhoto, Activity.RESULT_CANCELED)
        // A cancelled camera leaves no entry dialog behind.
        assertEquals(null, home.dialog<PhotoEntryDialog>())

        val shot = home.jpeg(20, 20, ExifInterface.ORIENTATION_NORMAL)
        home.addFrom(R.id.fabTakePhoto, Activity.RESULT_OK) { home.write(it, shot.readBytes()) }
        val dialog = home.dialog<PhotoEntryDialog>()!!
        // The server is expected to refuse this token; the dialog must stay open with Save
        // enabled, and the list must stay at 3 items.
        CuraKinApp.tokenID = "expired"
        dialog.save(R.id.photoDescription, "Lost")
        waitUntil { ShadowToast.getTextOfLatestToast() == "Failed. Please try again." }
        assertTrue(dialog.requireView().findViewById<View>(R.id.save).isEnabled)
        idle(600)
        assertEquals(dialog, home.dialog<PhotoEntryDialog>())
        assertEquals(3, home.gallery().list!!.size)

        // an answer with no body at all is refused the same way
        ShadowToast.reset()
        answerWithHttpErrors()
        dialog.save(R.id.photoDescription, "Lost")
        waitUntil { ShadowToast.getTextOfLatestToast() == "Failed. Please try again." }
        assertTrue(dialog.requireView().findViewById<View>(R.id.save).isEnabled)
    }

    @Test
    fun leavingTheGridBeforeItsListComesBreaksNothing() {
        val home = startHome()
        pickResident(home, 0)
        // With idleAfter = false the grid is left before its first list answer arrives.
        openTile(home, "Gallery", idleAfter = false)
        leaveBeforeAnswers(home.screen())
    }

    @Test
    fun cancellingAPhotoOrVideoWhileItUploadsBreaksNothing() {
        val home = openGallery()
        val shot = home.jpeg(20, 20, ExifInterface.ORIENTATION_NORMAL)
        home.addFrom(R.id.fabTakePhoto, Activity.RESULT_OK) { home.write(it, shot.readBytes()) }
        // Each entry dialog is left right after Save, before the upload answers.
        home.dialog<PhotoEntryDialog>()!!.apply { save(R.id.photoDescription, "Gone"); leaveBeforeAnswers(this) }

        home.addFrom(R.id.fabTakeVideo, Activity.RESULT_OK) { home.write(it, ByteArray(512) { 1 }) }
        home.dialog<VideoEntryDialog>()!!.apply { save(R.id.videoDescription, "Gone"); leaveBeforeAnswers(this) }
    }

    /** The activity that a recreation (the phone turned) puts in place of this one. */
    private fun HomeActivity.recreated(): HomeActivity {
        recreate()
        settle()
        // Reads the activity instance now current from the controller that Robolectric's shadow
        // keeps for this activity.
        return ReflectionHelpers.getField<ActivityController<HomeActivity>>(shadowOf(this), "controller").get()
    }

    @Test
    fun aPhotoOrVideoTakenWhileThePhoneIsTurnedIsKeptAndUploaded() {
        var home = openGallery()
        // Runs once for a video and then once for a photo; both write a small JPEG to the camera's
        // output Uri.
        for ((fab, description) in listOf(R.id.fabTakeVideo to R.id.videoDescription, R.id.fabTakePhoto to R.id.photoDescription)) {
            home.findViewById<View>(R.id.fabAddGallery).performClick()
            idle(400)
            home.findViewById<View>(fab).performClick()
            idle()
            val camera = shadowOf(home).nextStartedActivityForResult
            home.write(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!, home.jpeg(20, 30, ExifInterface.ORIENTATION_NORMAL).readBytes())
            // The activity is recreated while the camera is still out.
            home = home.recreated()
            // the camera is not started again, and its answer comes to the new screen
            assertEquals(null, shadowOf(home).nextStartedActivityForResult)
            // The camera's answer goes to the new activity with the request code from before
            // recreation and no data, so the file can only be found through the output Uri chosen
            // before recreation.
            shadowOf(home).callOnActivityResult(camera.requestCode, Activity.RESULT_OK, null)
            idle()
            home.dialog<DialogFragment>()!!.save(description, "Turned")
            waitUntil { home.dialog<DialogFragment>() == null }
        }
        // The 3 fixture items plus the 2 uploads make 5, the newest two carrying the remarks typed
        // here.
        waitUntil { home.gallery().list!!.size == 5 }
        assertEquals(listOf("Turned", "Turned"), home.gallery().list!!.take(2).map { it.remarks })
    }
}
