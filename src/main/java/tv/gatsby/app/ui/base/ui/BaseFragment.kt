/*
 * Base fragment that runs photo capture, video capture, gallery picking, optional square cropping
 * and permission requests through activity-result launchers, then hands each result to an empty
 * open hook for subclasses to override. The launchers are registered as field initialisers, so
 * they exist before the fragment reaches the created state, as AndroidX requires. A camera
 * callback only reports success, so the target file URI is kept in a field and saved to the
 * instance-state bundle so that the result can still be found after the fragment is recreated.
 * After the view is created, initMenu, initView and bindViewModel run in that order. Messages and
 * progress are forwarded to a hosting BaseActivity, and links open through intents with Custom
 * Tabs or web fallbacks.
 */
package tv.gatsby.app.ui.base.ui

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import java.io.File
import tv.gatsby.app.R
import tv.gatsby.app.model.Link
import tv.gatsby.app.model.SocialAccountType
import tv.gatsby.app.ui.base.adapter.ScrollStateHolder
import tv.gatsby.app.utils.analytics.Segment
import tv.gatsby.app.utils.hideKeyboard

abstract class BaseFragment : Fragment() {
    /**
     * Set by showSelectImageResourceDialog and read when a gallery or camera image arrives, to
     * choose between the crop screen and handleSelectedImageUri.
     */
    var shouldShowCrop = false
    /**
     * FileProvider URI of the file the camera writes into. The TakePicture result carries no URI,
     * so the callback reads it from here.
     */
    private var uriCameraImageFile: Uri? = null
    private var uriCameraVideoFile: Uri? = null

    /**
     * Assigned in onCreate. onSaveInstanceState reads it, so it must not run before onCreate.
     */
    lateinit var scrollStateHolder: ScrollStateHolder
    /**
     * A successful crop with a null uriContent is ignored. A failure with no error message shows
     * nothing, because showErrorNotificationBar returns early on null.
     */
    private val cropActivityLauncher = registerForActivityResult(CropImageContract()) { result ->
        if (result.isSuccessful) {
            // use the returned uri
            result.uriContent?.let { handleCroppedImageUri(uri = it) }
        } else {
            // an error occurred
            showErrorNotificationBar(result.error?.message)
        }
    }
    /**
     * Opens the camera only if every requested permission was granted. Any denial returns without
     * feedback, while an empty result map passes the loop.
     */
    private val cameraPermissionLauncherForImage =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            result.forEach {
                if (!it.value) {
                    return@registerForActivityResult
                }
            }
            showCamera(isImage = true)
        }

    private val cameraPermissionLauncherForVideo =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            result.forEach {
                if (!it.value) {
                    return@registerForActivityResult
                }
            }
            showCamera(isImage = false)
        }

    /**
     * The URI is null when the picker is closed without a choice.
     */
    private val pickImageLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri ?: return@registerForActivityResult
        if (shouldShowCrop) {
            showCropView(uri)
        } else {
            handleSelectedImageUri(uri)
        }
    }

    /**
     * Cropping applies to camera photos the same way as to gallery picks.
     */
    private val takePictureLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            if (success) {
                uriCameraImageFile?.let {
                    if (shouldShowCrop) {
                        showCropView(it)
                    } else handleSelectedImageUri(it)
                }
            }
        }
    /**
     * Captured video is never cropped and goes straight to handleCapturedVideoUri.
     */
    private val takeVideoLauncher =
        registerForActivityResult(VideoResultContracts()) { success ->
            if (success) {
                uriCameraVideoFile?.let {
                    handleCapturedVideoUri(it)
                }
            }
        }

    /**
     * A denial calls no hook.
     */
    private val storagePermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isSuccess ->
        if (isSuccess) {
            storagePermissionGranted()
        }
    }

    /**
     * Location counts as granted only if every entry is true. For example, fine denied and coarse
     * granted gives false.
     */
    private val locationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            var isSuccess = true
            for (entry in result.entries) {
                if (!entry.value) {
                    isSuccess = false
                    break
                }
            }
            if (isSuccess) {
                updateUserLocation()
            }
            // Tracked on every result, so denials are recorded too, with false.
            Segment.trackEvent(
                Segment.EventName.LOCATION_ACCESS_ALLOWED,
                mapOf("allow_location_access" to isSuccess),
            )
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        scrollStateHolder = ScrollStateHolder(savedInstanceState)
        // Restores the URI saved before recreation, so a camera result that arrives afterwards
        // still finds its file.
        uriCameraImageFile = savedInstanceState?.getParcelable("uri_camera_image_file")
        uriCameraVideoFile = savedInstanceState?.getParcelable("uri_camera_video_file")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
    }

    /**
     * Runs from onViewCreated, so overrides may touch the view. The menu comes before the view,
     * and the view before view-model binding.
     */
    private fun setup() {
        initMenu()
        initView()
        bindViewModel()
    }

    open fun initMenu() {}

    open fun initView() {}

    open fun bindViewModel() {}

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        scrollStateHolder.onSaveInstanceState(outState)
        // The keys must match the ones read in onCreate.
        outState.putParcelable("uri_camera_image_file", uriCameraImageFile)
        outState.putParcelable("uri_camera_video_file", uriCameraVideoFile)
    }

    fun showSuccessNotificationBar(message: String?) {
        // Nothing is shown for a null message or when the host activity is not a BaseActivity.
        val errorMessage = message ?: return
        (activity as? BaseActivity)?.showSuccessMessage(errorMessage)
    }

    fun showErrorNotificationBar(message: String?) {
        val errorMessage = message ?: return
        (activity as? BaseActivity)?.showErrorMessage(errorMessage)
    }

    fun showProgress() {
        (activity as? BaseActivity)?.showProgress()
    }

    fun hideProgress() {
        (activity as? BaseActivity)?.hideProgress()
    }

    /**
     * Only toggles the action bar.
     */
    fun showStatusBar(isShow: Boolean) {
        showActionBar(isShow)
    }

    fun showActionBar(isShow: Boolean) {
        (activity as? BaseActivity)?.apply {
            if (isShow) {
                supportActionBar?.show()
            } else {
                supportActionBar?.hide()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        hideKeyboard(activity)
    }

    fun askCameraPermission(isImage: Boolean) {
        val requestPermissions = mutableListOf(Manifest.permission.CAMERA)
        // Storage write permission is requested only below API 33. On API 33 and above only CAMERA
        // is asked for.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            requestPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        if (isImage) {
            cameraPermissionLauncherForImage.launch(requestPermissions.toTypedArray())
        } else {
            cameraPermissionLauncherForVideo.launch(requestPermissions.toTypedArray())
        }
    }

    /**
     * The crop flag is stored before the dialog opens, because the later launcher callbacks read
     * it.
     */
    fun showSelectImageResourceDialog(shouldShowCrop: Boolean) {
        this.shouldShowCrop = shouldShowCrop
        val items = arrayOf(
            getString(R.string.take_photo),
            getString(R.string.choose_from_album)
        )
        val builder = AlertDialog.Builder(activity).apply {
            setTitle(R.string.select_from)
            setCancelable(true)
            // Cancel is set as the positive button and just dismisses the dialog.
            setPositiveButton(R.string.cancel, null)
            setItems(items) { _, which ->
                hideKeyboard(activity)
                // Indices follow the order of items: 0 is the camera photo and 1 is the gallery.
                when (which) {
                    0 -> askCameraPermission(true)
                    1 -> chooseImageFromGallery()
                    else -> Unit
                }
            }
        }
        builder.create().show()
    }

    open fun handleSelectedImageUri(uri: Uri) {}

    open fun handleCroppedImageUri(uri: Uri) {}

    open fun handleCapturedVideoUri(uri: Uri) {}

    fun chooseImageFromGallery() {
        pickImageLauncher.launch("image/*")
    }

    private fun showCamera(isImage: Boolean) {
        // Does nothing while detached. The URI authority is the package name plus ".provider",
        // which has to match a FileProvider the app declares.
        activity?.let {
            if (isImage) {
                val imageFile: File = File.createTempFile(
                    "JPEG",
                    ".jpg",
                    it.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                )
                val capturedUri: Uri = FileProvider.getUriForFile(
                    it,
                    it.applicationContext.packageName + ".provider",
                    imageFile,
                )
                // Stored before launching, so the result callback and onSaveInstanceState can see
                // it.
                uriCameraImageFile = capturedUri
                takePictureLauncher.launch(capturedUri)
                imageFile.deleteOnExit()
            } else {
                val videoFile = File.createTempFile(
                    "VIDEO",
                    ".mp4",
                    it.getExternalFilesDir(Environment.DIRECTORY_MOVIES),
                )
                val capturedUri: Uri = FileProvider.getUriForFile(
                    it,
                    it.applicationContext.packageName + ".provider",
                    videoFile,
                )
                uriCameraVideoFile = capturedUri
                takeVideoLauncher.launch(capturedUri)
                videoFile.deleteOnExit()
            }
        }
    }

    open fun storagePermissionGranted() {}

    fun askStoragePermission() {
        // From API 33 no request is made and the hook runs at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            storagePermissionGranted()
            return
        }
        storagePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    fun askLocationPermission() {
        // Skips the request and updates right away when both location permissions are already
        // held.
        if (hasLocationPermission()) {
            updateUserLocation()
            return
        }

        locationPermissionLauncher.launch(
            listOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            ).toTypedArray(),
        )
    }

    /**
     * A getter, so each crop builds new options. requireContext throws if the fragment is
     * detached. The crop is fixed at 1:1, requests 1000×1000 output and compresses at quality 50.
     */
    private val cropOptions
        get() = CropImageOptions().apply {
            guidelines = CropImageView.Guidelines.ON
            outputCompressQuality = 50
            aspectRatioX = 1
            aspectRatioY = 1
            outputRequestWidth = 1000
            outputRequestHeight = 1000
            activityBackgroundColor = ContextCompat.getColor(requireContext(), R.color.black80Off)
        }

    open fun updateUserLocation() {}

    fun hasLocationPermission(): Boolean {
        // True only when both coarse and fine location are granted.
        return ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    // Video capture with fixed quality and duration limit
    private class VideoResultContracts : ActivityResultContracts.CaptureVideo() {
        override fun createIntent(context: Context, input: Uri): Intent {
            // MediaStore reads the duration limit in seconds, so capture stops at 10 s, and
            // quality 1 is the high setting. setFlags replaces the intent's flags with read and
            // write URI grants so the camera app can write to the provider URI.
            return super.createIntent(context, input)
                .putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
                .putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10)
                .setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }
    }

    private fun showCropView(uri: Uri) {
        cropActivityLauncher.launch(CropImageContractOptions(uri = uri, cropImageOptions = cropOptions))
    }

    fun openLink(link: Link, region: String) {
        // A link with no entry for the region becomes an empty URL that is passed on unchanged.
        val url = link.getWebLinkByRegion(region) ?: ""
        openUrl(url)
    }

    /**
     * Tries a plain VIEW intent first. On any exception it tries a Custom Tab, and if that also
     * fails it shows the not_have_url error. With no context the second attempt is skipped
     * silently.
     */
    fun openUrl(url: String) {
        val builder = Intent(Intent.ACTION_VIEW)
        val uri = Uri.parse(url)

        try {
            builder.data = uri
            startActivity(builder)
        } catch (e: Exception) {
            context?.let {
                try {
                    val customTabsIntent = CustomTabsIntent.Builder().build()
                    customTabsIntent.launchUrl(it, uri)
                } catch (customEx: Exception) {
                    customEx.printStackTrace()
                    showErrorNotificationBar(getString(R.string.not_have_url))
                }
            }
        }
    }

    fun openSocialAccount(accountName: String, accountType: SocialAccountType) {
        val uri = when (accountType) {
            SocialAccountType.Instagram -> Uri.parse("https://instagram.com/_u/$accountName")
            SocialAccountType.Twitter -> Uri.parse("twitter://user?screen_name=$accountName")
            SocialAccountType.Facebook -> Uri.parse("fb://facewebmodal/f?href=https://www.facebook.com/$accountName")
            SocialAccountType.Imdb -> Uri.parse("imdb://profile/$accountName")
        }
        val intent = Intent(Intent.ACTION_VIEW, uri)
        if (accountType == SocialAccountType.Instagram) {
            // Pinned to the Instagram app, so the https link throws when that app is missing,
            // which leads to the web fallback.
            intent.`package` = "com.instagram.android"
        }
        try {
            startActivity(intent)
        } catch (_: Exception) {
            val url = when (accountType) {
                SocialAccountType.Instagram -> "https://instagram.com/$accountName"
                SocialAccountType.Twitter -> "https://twitter.com/#!/$accountName"
                SocialAccountType.Facebook -> "https://www.facebook.com/$accountName"
                SocialAccountType.Imdb -> "https://imdb.com/name/$accountName"
            }
            openUrl(url)
        }
    }
}
