// Stand-in for Firebase Storage (not served here): an in-memory blob store for this process,
// keyed by object path. Uploads read the bytes at once (file: Uris from the file, others through
// the application's ContentResolver); download URLs name the path and resolve back to it with
// getReferenceFromUrl; getFile writes the stored bytes to a local file. Tasks come back complete.
package com.google.firebase.storage

import android.content.Context
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException
import java.io.File
import java.io.InputStream
import java.util.UUID

class FirebaseStorage private constructor() {

    internal class Blob(val bytes: ByteArray, val contentType: String?, val token: String)

    internal val blobs = HashMap<String, Blob>()

    /** The root of the bucket. */
    val reference: StorageReference get() = StorageReference(this, "")

    /**
     * The object a download URL names. Download URLs look like
     * https://firebasestorage.googleapis.com/v0/b/BUCKET/o/ENCODED_PATH?alt=media&token=T.
     */
    fun getReferenceFromUrl(fullUrl: String): StorageReference {
        val uri = Uri.parse(fullUrl)
        val segments = uri.pathSegments
        val path = when {
            uri.scheme == "https" && uri.host == HOST && segments.size == 5 && segments[0] == "v0" &&
                segments[1] == "b" && segments[2] == BUCKET && segments[3] == "o" -> segments[4]
            else -> throw IllegalArgumentException("The storage Uri could not be parsed: $fullUrl")
        }
        return StorageReference(this, path)
    }

    companion object {
        internal const val HOST = "firebasestorage.googleapis.com"
        internal const val BUCKET = "local.appspot.com"
        private val instance = FirebaseStorage()

        @JvmStatic
        fun getInstance(): FirebaseStorage = instance
    }
}

class StorageReference internal constructor(private val storage: FirebaseStorage, path: String) {
    /** The object path without leading or trailing slashes ("" for the root). */
    internal val path: String = path.split('/').filter { it.isNotEmpty() }.joinToString("/")

    fun child(pathString: String): StorageReference = StorageReference(storage, "$path/$pathString")

    fun putFile(uri: Uri, metadata: StorageMetadata): UploadTask = upload(metadata) {
        if (uri.scheme == "file") File(uri.path!!).readBytes()
        else (application().contentResolver.openInputStream(uri) ?: throw FirebaseException("Cannot open $uri")).use { it.readBytes() }
    }

    fun putStream(stream: InputStream, metadata: StorageMetadata): UploadTask = upload(metadata) { stream.use { it.readBytes() } }

    /** A URL that getReferenceFromUrl resolves back to this object; a new upload gives a new URL. */
    val downloadUrl: Task<Uri>
        get() {
            val blob = synchronized(storage) { storage.blobs[path] } ?: return Tasks.forException(notFound())
            return Tasks.forResult(
                Uri.Builder().scheme("https").authority(FirebaseStorage.HOST)
                    .appendPath("v0").appendPath("b").appendPath(FirebaseStorage.BUCKET).appendPath("o").appendPath(path)
                    .appendQueryParameter("alt", "media").appendQueryParameter("token", blob.token).build()
            )
        }

    fun getFile(destinationFile: File): FileDownloadTask {
        val task = FileDownloadTask()
        val blob = synchronized(storage) { storage.blobs[path] }
        if (blob == null) {
            task.fail(notFound())
        } else try {
            destinationFile.parentFile?.mkdirs()
            destinationFile.writeBytes(blob.bytes)
            task.succeed(task.TaskSnapshot())
        } catch (e: Exception) {
            task.fail(FirebaseException("Cannot write ${destinationFile.path}: ${e.message}", e))
        }
        return task
    }

    private fun upload(metadata: StorageMetadata, read: () -> ByteArray): UploadTask {
        val task = UploadTask()
        try {
            val blob = FirebaseStorage.Blob(read(), metadata.contentType, UUID.randomUUID().toString())
            synchronized(storage) { storage.blobs[path] = blob }
            task.succeed(task.TaskSnapshot())
        } catch (e: Exception) {
            task.fail(e as? FirebaseException ?: FirebaseException("Upload to $path failed: ${e.message}", e))
        }
        return task
    }

    private fun notFound() = FirebaseException("Object does not exist at location: $path")

    /** The running application, whose ContentResolver reads content: Uris. */
    private fun application(): Context =
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
}

class StorageMetadata private constructor(val contentType: String?) {
    class Builder {
        private var contentType: String? = null

        fun setContentType(contentType: String?): Builder = apply { this.contentType = contentType }

        fun build(): StorageMetadata = StorageMetadata(contentType)
    }
}
