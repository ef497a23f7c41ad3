/*
 * Checks the worksheet PDF flow. The exercises button on a video downloads the PDF into the cache
 * and pages it in a ViewPager2. The view model reports a missing file, a 404 and an unreachable
 * host as errors. A double tap on a PhotoView page lets it pan sideways. Both shadow classes are
 * registered in Config, so PdfRenderer and its pages in these tests use them. The renderer's
 * constructor reads the whole file and counts page objects with the same regex as pageCountOf, and
 * each page reports 612 by 792 and draws nothing. awaitPages drives the main looper until the view
 * model leaves its loading state.
 */
package com.renvovia.voyo.petka

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.github.chrisbanes.photoview.PhotoView
import com.renvovia.voyo.R
import com.renvovia.voyo.StandInTest
import com.renvovia.voyo.activities.PetkaActivity
import com.renvovia.voyo.front.awaitTrue
import com.renvovia.voyo.front.viewsWithId
import com.renvovia.voyo.kids.pickProfile
import com.renvovia.voyo.kids.textsWithId
import com.renvovia.voyo.modules.pdfviewer.PdfRepository
import com.renvovia.voyo.modules.pdfviewer.PdfViewModel
import com.renvovia.voyo.utils.classes.MyResult
import com.renvovia.voyo.utils.classes.UIState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.net.ServerSocket

/**
 * A worksheet PDF fetched from the stand-in and shown page by page. Robolectric has no PDF
 * engine (its PdfRenderer can't open a file), so the shadows below stand in for it: the page
 * count is read from the file, and pages render blank at the file's page size.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PdfWorksheetTest.ShadowPdfRendererFromFile::class, PdfWorksheetTest.ShadowPdfPage::class])
class PdfWorksheetTest : StandInTest() {
    @Test
    fun aPdfButtonFetchesTheWorksheetAndShowsItsPages() {
        val intent = pickProfile(app, "bor@example.com", "geslo456", "Pika")
        val activity = Robolectric.buildActivity(PetkaActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        awaitTrue("the first subject's video", shown = { textsWithId(root, R.id.movie_item_title) }) {
            textsWithId(root, R.id.movie_item_title).firstOrNull() == "Štejemo do deset"
        }
        // Drains the requests made while the front opened, so the list read after the tap holds
        // the PDF fetch's requests.
        while (server.takeRequest(10) != null) { }

        // The first video's exercises ("Vaje").
        viewsWithId(root, R.id.exercisesBtn).first().performClick()
        // The pager view appears only after the tap, so the lambda looks it up again on each call
        // and may return null.
        val pager = { activity.findViewById<ViewPager2?>(R.id.pdfViewPager) }
        awaitTrue("the PDF's pages") { (pager()?.adapter?.itemCount ?: 0) > 0 }

        // generateSequence stops at the first null, which comes once no request arrives within the
        // short wait.
        val fetched = generateSequence { server.takeRequest(10) }.map { it.requestUrl!!.encodedPath }.toList()
        assertTrue(fetched.toString(), fetched.any { it.endsWith("/media/pdf/stejemo-do-deset-vaje.pdf") })
        val file = File(app.cacheDir, "pdf/401-Vaje.pdf")
        // The pager is compared with the downloaded file itself, counted by the same regex the
        // shadow renderer uses.
        assertEquals(pageCountOf(file), pager()!!.adapter!!.itemCount)
        val page = viewsWithId(pager()!!, R.id.pdf_image).first() as PhotoView
        val bitmap = (page.drawable as BitmapDrawable).bitmap
        // The activity asks for pages as wide as the display. In the second test the requested
        // width, 200, is likewise the bitmap's width.
        assertEquals(app.resources.displayMetrics.widthPixels, bitmap.width)

        // Saved to the downloads, which the snackbar tells.
        activity.findViewById<View>(R.id.savePdfBtn).performClick()
        val saved = app.getString(R.string.pdf_saved)
        awaitTrue("the saved message") { viewsWithId(root, com.google.android.material.R.id.snackbar_text)
            .any { (it as TextView).text.toString() == saved } }
    }

    @Test
    fun aMissingOrUnreachablePdfIsAnErrorAndALaterLoadStillWorks() {
        val viewModel = PdfViewModel(PdfRepository(app))

        // Nothing downloaded yet: nothing to save.
        viewModel.savePdf("vaje.pdf")
        // Before any load there is no file to copy, and the save result is an error carrying
        // error_wrong_response.
        assertEquals(R.string.error_wrong_response, (viewModel.getSaveResult().value as MyResult.Error).errorResId)

        // The server answers 404: a wrong response, no pages.
        viewModel.loadPdf(server.url() + "/media/none/vaje.pdf", "vaje.pdf", 200)
        // A 404 body does not start with %PDF, so the shadow renderer throws, and the state
        // becomes an error with error_wrong_response.
        assertEquals(R.string.error_wrong_response, (awaitPages(viewModel) as UIState.Error).errorResId)

        // After an error the screen may load again, and now gets the pages.
        viewModel.loadPdf(server.url() + "/media/pdf/vaje.pdf", "vaje.pdf", 200)
        val pages = (awaitPages(viewModel) as UIState.Success).data
        assertEquals(pageCountOf(viewModel.pdfFile!!), pages.size)
        assertEquals(200, pages[0].width)
        // The height is scaled from the shadow page's 612 by 792: 200 × 792 / 612 = 158400 / 612,
        // which is 258 in integer division.
        assertEquals(200 * 792 / 612, pages[0].height)

        // No server at all: no internet.
        val closedPort = ServerSocket(0).use { it.localPort }
        // A new view model and file name keep this case apart from the successful load above.
        val offline = PdfViewModel(PdfRepository(app))
        offline.loadPdf("http://127.0.0.1:$closedPort/media/pdf/vaje.pdf", "offline.pdf", 200)
        assertEquals(R.string.error_no_internet, (awaitPages(offline) as UIState.Error).errorResId)
    }

    @Test
    fun aDoubleTapZoomsThePageSoItCanPanSideways() {
        // A bare PhotoView with a 612 by 792 bitmap is laid out at 300 by 400, without any
        // activity.
        val page = PhotoView(app)
        page.setImageBitmap(Bitmap.createBitmap(612, 792, Bitmap.Config.ARGB_8888))
        page.measure(
            View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY)
        )
        // Fitted, the scale is min(300/612, 400/792) ≈ 0.49, giving about 300 by 388. The width
        // fills the view exactly, so nothing can scroll sideways.
        page.layout(0, 0, 300, 400)
        // Fitted, the page can't move: the pager may take a swipe.
        assertFalse(page.canScrollHorizontally(1))
        assertFalse(page.canScrollHorizontally(-1))

        // Two down/up pairs at the view's centre (150, 200), 50 ms apart and all with down time t,
        // make a double tap.
        val t = SystemClock.uptimeMillis()
        for ((at, action) in listOf(0L to MotionEvent.ACTION_DOWN, 50L to MotionEvent.ACTION_UP,
                100L to MotionEvent.ACTION_DOWN, 150L to MotionEvent.ACTION_UP)) {
            page.dispatchTouchEvent(MotionEvent.obtain(t, t + at, action, 150f, 200f, 0))
        }
        // Zoomed in at the middle, the page reaches past both sides.
        assertTrue(page.canScrollHorizontally(1))
        assertTrue(page.canScrollHorizontally(-1))
    }

    /**
     * Idles the main looper so posted values arrive, then polls every 20 ms for up to 5000 ms. It
     * returns the first state that is neither null nor Loading.
     */
    private fun awaitPages(viewModel: PdfViewModel): UIState<List<Bitmap>> {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val state = viewModel.getPages().value
            if (state != null && state !is UIState.Loading) return state
            Thread.sleep(20)
        }
        throw AssertionError("no pages after 5 s")
    }

    companion object {
        /**
         * The lookahead rejects a longer name such as /Pages, so only objects whose type is
         * exactly Page are counted.
         */
        private val PAGE = Regex("/Type\\s*/Page(?![a-zA-Z])")

        /** The number of page objects in a PDF file. */
        fun pageCountOf(file: File): Int = PAGE.findAll(file.readBytes().toString(Charsets.ISO_8859_1)).count()
    }

    /** PdfRenderer without a PDF engine: a file not starting with %PDF is refused, pages are counted. */
    @Implements(PdfRenderer::class)
    class ShadowPdfRendererFromFile {
        /**
         * The real PdfRenderer being shadowed. openPage passes it to each page constructor.
         */
        @RealObject
        private lateinit var real: PdfRenderer
        private var pages = 0

        @Implementation
        protected fun __constructor__(input: ParcelFileDescriptor) {
            // Reads from the descriptor's position to the end. A file not starting with %PDF
            // throws an IOException from the constructor.
            val text = FileInputStream(input.fileDescriptor).readBytes().toString(Charsets.ISO_8859_1)
            if (!text.startsWith("%PDF")) throw IOException("not a PDF")
            pages = PAGE.findAll(text).count()
        }

        @Implementation
        protected fun getPageCount(): Int = pages

        /**
         * Builds a PdfRenderer.Page by reflection. Its constructor is shadowed by ShadowPdfPage,
         * so no native page is opened. The index is not checked against the page count.
         */
        @Implementation
        protected fun openPage(index: Int): PdfRenderer.Page = ReflectionHelpers.callConstructor(
            PdfRenderer.Page::class.java,
            ClassParameter.from(PdfRenderer::class.java, real),
            ClassParameter.from(Int::class.javaPrimitiveType, index)
        )

        /**
         * Nothing native was opened, so close has nothing to release.
         */
        @Implementation
        protected fun close() {
        }
    }

    /** A page of US Letter size (as the stand-in's PDFs) that renders nothing. */
    @Implements(PdfRenderer.Page::class)
    class ShadowPdfPage {
        /**
         * An empty constructor, so a page needs no native renderer.
         */
        @Implementation
        protected fun __constructor__(renderer: PdfRenderer, index: Int) {
        }

        @Implementation
        protected fun getWidth(): Int = 612

        @Implementation
        protected fun getHeight(): Int = 792

        /**
         * render leaves the destination bitmap as it is, so pages stay blank at the requested
         * size.
         */
        @Implementation
        protected fun render(destination: Bitmap, destClip: Rect?, transform: Matrix?, renderMode: Int) {
        }

        @Implementation
        protected fun close() {
        }
    }
}
