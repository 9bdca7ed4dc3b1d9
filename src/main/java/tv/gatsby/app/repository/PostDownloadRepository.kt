package tv.gatsby.app.repository

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.os.StatFs
import android.util.Log
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.ktx.storage
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import tv.gatsby.app.App
import tv.gatsby.app.model.MessageMedium
import tv.gatsby.app.model.MessageMediumType
import tv.gatsby.app.model.Post

// Post download repository
// This handles downloads in the background while the queue is active.
class PostDownloadRepository {

    companion object {
        /**
         * 5 × 1024³ bytes. It is compared against the total size of all files under the storage
         * directory.
         */
        const val CACHE_SIZE_LIMIT = 5368709120 // When downloaded videos exceed this limit, clear earlier files (In bytes)
        /**
         * 3 × 1024³ bytes. It is compared against the free bytes summed over all external files
         * volumes.
         */
        const val FREE_SIZE_LIMIT = 3221225472 // When free space is less than this amount, clear earlier files
    }

    // Cloud storage client
    private val cloudStorage: FirebaseStorage = Firebase.storage

    // Download state managed
    @Volatile
    private var downloadState: PostDownloadState = PostDownloadState.IDLE

    // Application context reference
    private val context: Context = App.instance

    // Storage directory name
    private val storageDirName = Environment.DIRECTORY_MOVIES

    // Storage directory reference
    private val storageDir = context.getExternalFilesDir(storageDirName)

    // Posts in out the queue
    private val queue = arrayListOf<Post>()

    // Coroutine scope for downloading
    private val coroutineScope = CoroutineScope(Dispatchers.IO + Job())

    //---------------------------------------------------------------------------------------------

    // Add posts into the queue for downloading
    fun addQueue(posts: List<Post>) {
        synchronized(queue) {
            queue.addAll(posts)

            // A BUSY loop picks up the new posts itself. INVALID stays stopped until clearStorage
            // resets it to IDLE.
            if (downloadState == PostDownloadState.IDLE) {
                downloadState = PostDownloadState.BUSY
                coroutineScope.launch { startDownload() }
            }
        }
    }

    // Get the local file uri of the downloaded video
    fun getFileUri(postId: String?, medium: MessageMedium): Uri? {
        val file = createFile(postId, medium) ?: return null

        return if (file.exists()) {
            Uri.fromFile(file)
        } else {
            file.deleteRecursively()
            null
        }
    }

    // Clear everything in the storage directory and clear the queue
    fun clearStorage() {
        val dir = storageDir ?: return
        // The filter receives the listed directory itself, which gets deleted with its contents
        dir.list { parent, _ ->
            parent!!.deleteRecursively()
        }

        synchronized(queue) {
            queue.clear()
            if (downloadState != PostDownloadState.BUSY) {
                downloadState = PostDownloadState.IDLE
            }
        }
    }

    // Recursive function to start downloading media in the queue in coroutine
    private suspend fun startDownload() {
        // Set first so addQueue does not launch a second loop while this one runs.
        downloadState = PostDownloadState.BUSY

        // Get free space on device and local storage to clear old files occasionally
        val availableDirBytes = context.getExternalFilesDirs(null).filterNotNull().sumOf { StatFs(it.absolutePath).availableBytes }
        // Only files count toward the total. It is zero when external storage is unavailable.
        val usedDirBytes = storageDir?.walkTopDown()?.filter { it.isFile }?.sumOf { it.length() } ?: 0

        // Check free storage space
        if (availableDirBytes < FREE_SIZE_LIMIT || usedDirBytes > CACHE_SIZE_LIMIT) {
            // If decided to clear but couldn't due to an error, stop downloading
            val deleted = removeOldestFile()
            // Each pass removes one file, and the recursive call re-checks both limits until they
            // are met.
            if (!deleted) {
                downloadState = PostDownloadState.INVALID
                return
            } else {
                startDownload()
                return
            }
        }

        // The head post stays queued until none of its videos is missing. Each pass downloads at
        // most one video.
        val post = synchronized(queue) {
            queue.firstOrNull() ?: run {
                downloadState = PostDownloadState.IDLE
                null
            }
        }
        if (post == null) {
            return
        }

        // Go through media list and find any videos
        val videos = post.media?.filter { it.type == MessageMediumType.VIDEO.value }
        if (videos.isNullOrEmpty()) {
            removeQueue(post)
            startDownload()
            return
        }

        // Get the first non downloaded video to get downloaded
        val medium = videos.firstOrNull { medium ->
            val downloadedFile = createFile(post.uid, medium)
            // A medium with no usable file path is skipped, not retried.
            return@firstOrNull downloadedFile != null && !downloadedFile.exists()
        }
        if (medium == null) {
            removeQueue(post)
            startDownload()
            return
        }

        // Get the video url
        val cachedMediumUrl = medium.url ?: run {
            removeQueue(post)
            startDownload()
            return
        }

        // Download video from cloud storage and store in local storage
        val file = createFile(post.uid, medium) ?: run {
            removeQueue(post)
            startDownload()
            return
        }

        try {
            // On success the file exists, so the next pass moves to the post's next missing video.
            cloudStorage.getReferenceFromUrl(cachedMediumUrl).getFile(file).await()
            startDownload()
        } catch (e: Exception) {
            // Remove post on failure
            Log.d("Download Error: ", e.localizedMessage?: "Unknown download issue")
            // One failed video drops the whole post, including its untried videos.
            removeQueue(post)
            startDownload()
        }
    }

    // Create file object manually for local storage
    private fun createFile(postId: String?, medium: MessageMedium): File? {
        if (postId == null) {
            return null
        }

        // Medium name wasn't set
        var mediumName = medium.name ?: return null
        // For example, "clip.mov" has its dot at index 4, so dropLast(8 - 4) leaves "clip", saved
        // as "clip.mp4".
        val extensionIndex = mediumName.lastIndexOf(".")
        if (extensionIndex >= 0) {
            // Remove extension from medium name
            mediumName = mediumName.dropLast(mediumName.length - extensionIndex)
        }

        // Get the post directory
        val dirName = storageDirName + File.separator + postId
        val dir = context.getExternalFilesDir(dirName)

        // Local file reference
        return File(dir, "${mediumName}.mp4")
    }

    // Remove from download queue
    private fun removeQueue(post: Post) {
        try {
            // Only the first entry with this uid is removed. Later duplicates are handled as
            // separate queue items.
            synchronized(queue) {
                val index = queue.indexOfFirst { it.uid == post.uid }
                if (index >= 0) {
                    // Remove from list
                    queue.removeAt(index)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Remove the oldest saved file, cleaning up its post directory once empty
    private fun removeOldestFile() : Boolean {
        Log.d("Remove Old file:", "Removed")
        val dir = storageDir ?: return false

        // Find the oldest entry in the storage directory
        val rootDirFiles = dir.listFiles() ?: return false
        // Top-level entries are normally per-post directories, ordered by their own modification
        // time.
        val rootDirOldestFile = rootDirFiles.minByOrNull { it.lastModified() } ?: return false

        if (rootDirOldestFile.isDirectory) {
            // An empty oldest post directory is removed itself.
            val postDirOldestFile = rootDirOldestFile.listFiles()
                ?.minByOrNull { it.lastModified() } ?: return rootDirOldestFile.delete()

            // Try deleting the oldest file inside the directory
            if (postDirOldestFile.delete()) {
                // If post directory is empty cleanup
                if (rootDirOldestFile.listFiles()?.isEmpty() == true) {
                    // Only an emptied directory is removed, since delete fails on a non-empty one.
                    rootDirOldestFile.delete()
                }

                return true
            }
        } else if (rootDirOldestFile.delete()) {
            return true
        }

        return false
    }
}
