/*
 * getFilePath sorts each Uri by its scheme. A file Uri yields its own path, and any scheme other
 * than content yields null. A documents-provider Uri goes through getDocumentPath, and any other
 * content Uri is queried for its MediaStore DATA column. Every provider lookup ends in query,
 * which reads the column from the first row and turns any exception into null, so callers see null
 * for every failure.
 */
package tv.gatsby.app.utils

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore

/**
 * Resolves a Uri (file, MediaStore content or documents-provider Uri) to a path on the file
 * system, when the provider exposes one.
 */
object ContentUriUtils {

    /**
     * Returns null when no readable file path is known (e.g. a cloud document); callers then copy
     * the content through the ContentResolver instead.
     */
    @JvmStatic
    fun getFilePath(context: Context, uri: Uri): String? {
        if (ContentResolver.SCHEME_FILE.equals(uri.scheme, true)) {
            return uri.path
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.scheme, true)) {
            return null
        }
        // Document Uris are checked before the plain column query because their path has to be
        // derived from the document id and its provider authority.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            return getDocumentPath(context, uri)
        }
        return getDataColumn(context, uri, null, null)
    }

    private fun getDocumentPath(context: Context, uri: Uri): String? {
        val documentId = DocumentsContract.getDocumentId(uri)
        return when (uri.authority) {
            // "primary:DCIM/clip.mp4"
            "com.android.externalstorage.documents" -> {
                // limit = 2 keeps later colons in the path part: primary:a:b gives primary and
                // a:b.
                val parts = documentId.split(":", limit = 2)
                // Only the primary volume is resolved; an id of another volume, or one without a
                // colon, gives null.
                if (parts.size == 2 && "primary".equals(parts[0], true)) {
                    @Suppress("DEPRECATION")
                    "${Environment.getExternalStorageDirectory()}/${parts[1]}"
                } else {
                    null
                }
            }
            // "image:42" -> the MediaStore row 42 of images
            "com.android.providers.media.documents" -> {
                val parts = documentId.split(":", limit = 2)
                // split always returns at least one element, so parts[0] exists; image:42 selects
                // the images collection with the selection _ID=? and the argument 42.
                val contentUri = when (parts[0]) {
                    "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    else -> MediaStore.Files.getContentUri("external")
                }
                getDataColumn(context, contentUri, "${MediaStore.MediaColumns._ID}=?", arrayOf(parts.getOrElse(1) { "" }))
            }
            // "raw:/storage/emulated/0/Download/a.pdf" or a numeric id
            "com.android.providers.downloads.documents" -> {
                if (documentId.startsWith("raw:")) {
                    documentId.removePrefix("raw:")
                } else {
                    // A download id that is not a number gives null instead of a query.
                    documentId.toLongOrNull()?.let { id ->
                        val contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), id
                        )
                        getDataColumn(context, contentUri, null, null)
                    }
                }
            }
            else -> null
        }
    }

    @Suppress("DEPRECATION")
    private fun getDataColumn(
        context: Context,
        uri: Uri,
        selection: String?,
        selectionArgs: Array<String>?
    ): String? = query(context, uri, MediaStore.MediaColumns.DATA, selection, selectionArgs)

    private fun query(
        context: Context,
        uri: Uri,
        column: String,
        selection: String?,
        selectionArgs: Array<String>?
    ): String? = try {
        context.contentResolver.query(uri, arrayOf(column), selection, selectionArgs, null)
            ?.use { cursor ->
                val index = cursor.getColumnIndex(column)
                // getColumnIndex gives -1 when the cursor lacks the column, and moveToFirst is
                // false on an empty cursor; either way the result is null, and only the first row
                // is read.
                if (index >= 0 && cursor.moveToFirst()) cursor.getString(index) else null
            }
    } catch (e: Exception) {
        // Providers without the column, or without read permission.
        null
    }
}
