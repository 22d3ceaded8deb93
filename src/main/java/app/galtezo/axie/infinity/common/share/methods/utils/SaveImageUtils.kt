/*
 * Turns a remote image into a shareable Uri. getBitmap downloads and decodes it. Then
 * saveImageCache writes it as a JPEG in the app cache behind a FileProvider, or saveImage inserts
 * it into the shared MediaStore images after a storage permission check. The suspend functions do
 * their blocking writes on the caller's dispatcher; only the toast switches to Main.
 */
package app.galtezo.axie.infinity.common.share.methods.utils

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider

import app.galtezo.axie.infinity.common.resources.MR

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Blocks on the network for the whole download, and use closes the stream even when decoding
 * throws.
 */
fun getBitmap(urlImage: String): Bitmap =
    URL(urlImage).openConnection().getInputStream().use { BitmapFactory.decodeStream(it) }

fun hasWriteStoragePermission(context: Context): Boolean {
    // Before API 23 permissions are granted at install time, so there is nothing to check at
    // runtime.
    if (Build.VERSION.SDK_INT < 23) {
        return true
    }
    if (ActivityCompat.checkSelfPermission(
            context,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) != PackageManager.PERMISSION_GRANTED
    ) {
        // The cast throws ClassCastException for any other context. The request is asynchronous,
        // so false is returned now and the caller must try again after the user answers.
        val activity = context as AppCompatActivity
        activity.requestPermissions(
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            0
        )
        return false
    }
    return true
}

suspend fun Bitmap.saveImageCache(context: Context): Uri? {
    val cachePath = context.cacheDir
    // A fixed name means each call overwrites the previous cached image, so an earlier Uri now
    // shows the newest image.
    val newFile = File(cachePath, "shareImageCache.jpeg")
    var contentUri: Uri? = null
    try {
        val fileOutputStream = FileOutputStream(newFile)
        compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
        fileOutputStream.flush()
        fileOutputStream.close()
        try {
            // The authority must match a FileProvider declared by the app, or getUriForFile throws
            // IllegalArgumentException and null is returned.
            contentUri = FileProvider.getUriForFile(
                context,
                "${context.applicationContext.packageName}.fileprovider",
                newFile
            )
        } catch (error: IllegalArgumentException) {
        }
    } catch (error: FileNotFoundException) {
    }
    return contentUri
}

suspend fun Bitmap.saveImage(context: Context): Uri? {
    if (!hasWriteStoragePermission(context)) {
        return null
    }

    // Permission granted, so a new MediaStore record is created for the image
    val values = ContentValues()

    // A millisecond timestamp as the display name keeps saves made at different times apart.
    values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis().toString())
    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")

    val contentResolver = context.contentResolver
    val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
    try {
        // First, save the new record with the minimum information
        // if it fails, then we are not able to get the file
        if (uri == null) {
            throw IOException("Failed to create new MediaStore record")
        }

        // Now we write the bitmap into the new record
        contentResolver.openOutputStream(uri)?.use {
            if (!compress(Bitmap.CompressFormat.JPEG, 100, it)) {
                throw IOException("Failed to save bitmap.")
            }
        } ?: throw IOException("Failed to get output stream.")

        withContext(Dispatchers.Main) {
            Toast.makeText(context, context.getString(MR.strings.share_SaveImage_DefaultMessage.resourceId), Toast.LENGTH_LONG).show()
        }

    } catch (e: IOException) {
        uri?.let { orphanUri ->
            // Don't leave an orphan entry in the MediaStore
            contentResolver.delete(orphanUri, null, null)
        }
        // Rethrown wrapped, so callers still get an IOException with the original as its cause.
        throw IOException(e)
    }
    return uri
}
