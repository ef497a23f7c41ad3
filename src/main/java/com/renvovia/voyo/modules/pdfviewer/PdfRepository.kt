package com.renvovia.voyo.modules.pdfviewer

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.Build
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import com.renvovia.voyo.R
import com.renvovia.voyo.api.HttpClient
import com.renvovia.voyo.globalapp
import com.renvovia.voyo.utils.classes.MyResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException

/**
 * Fetches a worksheet PDF into the app's cache, renders its pages with Android's PdfRenderer and
 * copies it to the user's downloads.
 */
class PdfRepository(private val app: globalapp) {

    /**
     * Downloads url into the cache as fileName. A failed request, an error status or an empty body
     * gives the wrong-response error; a failed connection the no-internet error.
     */
    suspend fun getPdf(url: String, fileName: String): MyResult<File> = withContext(Dispatchers.IO) {
        try {
            val response = HttpClient.getHttpService().getPdf(url).execute()
            val body = response.body()
            if (!response.isSuccessful || body == null) return@withContext MyResult.Error(R.string.error_wrong_response)
            val dir = File(app.cacheDir, PDF_DIR).apply { mkdirs() }
            val file = File(dir, fileName)
            body.use { b -> file.outputStream().use { out -> b.byteStream().copyTo(out) } }
            if (file.length() == 0L) MyResult.Error(R.string.error_wrong_response)
            else MyResult.Success(file)
        } catch (e: IOException) {
            MyResult.Error(R.string.error_no_internet)
        }
    }

    /**
     * One bitmap per page, pageWidth pixels wide with the page's aspect ratio, on white. A file
     * that PdfRenderer can't open gives the wrong-response error.
     */
    suspend fun renderPages(file: File, pageWidth: Int): MyResult<List<Bitmap>> = withContext(Dispatchers.IO) {
        try {
            ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { fd ->
                PdfRenderer(fd).use { renderer ->
                    val pages = ArrayList<Bitmap>()
                    for (i in 0 until renderer.pageCount) {
                        renderer.openPage(i).use { page ->
                            val height = (pageWidth.toLong() * page.height / page.width.coerceAtLeast(1)).toInt()
                            val bitmap = Bitmap.createBitmap(pageWidth, height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
                            bitmap.eraseColor(Color.WHITE)
                            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                            pages.add(bitmap)
                        }
                    }
                    MyResult.Success(pages)
                }
            }
        } catch (e: IOException) {
            MyResult.Error(R.string.error_wrong_response)
        } catch (e: SecurityException) {
            // PdfRenderer refuses password-protected files this way.
            MyResult.Error(R.string.error_wrong_response)
        }
    }

    /**
     * Copies the cached file to the public Downloads folder (through MediaStore from Android 10,
     * before that into the app's own downloads folder, which needs no storage permission).
     */
    suspend fun savePdf(file: File, displayName: String): MyResult<Int> = withContext(Dispatchers.IO) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
                    put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
                }
                val resolver = app.contentResolver
                val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
                    ?: return@withContext MyResult.Error(R.string.error_wrong_response)
                val out = resolver.openOutputStream(uri)
                    ?: return@withContext MyResult.Error(R.string.error_wrong_response)
                out.use { o -> file.inputStream().use { it.copyTo(o) } }
            } else {
                val dir = app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                    ?: return@withContext MyResult.Error(R.string.error_wrong_response)
                file.copyTo(File(dir, displayName), overwrite = true)
            }
            MyResult.Success(R.string.pdf_saved)
        } catch (e: IOException) {
            MyResult.Error(R.string.error_wrong_response)
        }
    }

    companion object {
        private const val PDF_DIR = "pdf"
    }
}
