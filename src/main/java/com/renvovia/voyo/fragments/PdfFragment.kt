/*
 * Shows the PDF at args.urlPdf as a horizontal pager of rendered page bitmaps and lets the user
 * save it. onCreate reads the arguments and makes a PdfViewModel scoped to this fragment.
 * onCreateView connects the pager to PagesAdapter and the save button to savePdf. onViewCreated
 * attaches the page and save-result observers and only then asks the view model to load, so the
 * first page state reaches an observer. Page states drive the host activity's progress bar, an
 * error goes to GlobalHelper, and each save result becomes a Snackbar.
 */
package com.renvovia.voyo.fragments

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.renvovia.voyo.activities.FrontParentActivity
import com.renvovia.voyo.databinding.FragmentPdfBinding
import com.renvovia.voyo.databinding.ItemPageBinding
import com.renvovia.voyo.globalapp
import com.renvovia.voyo.modules.pdfviewer.PdfViewModel
import com.renvovia.voyo.utils.classes.MyResult
import com.renvovia.voyo.utils.classes.UIState
import com.renvovia.voyo.utils.helpers.GlobalHelper
import com.renvovia.voyo.viewmodels.ParentViewModelFactory

/**
 * A worksheet PDF (a video's exercises or solutions, PdfFragmentArgs): its pages side by side in a
 * pager, each zoomable, and a button that saves the PDF to the downloads.
 */
class PdfFragment : Fragment() {

    /**
     * Set in onCreate; cacheFileName and displayName read it, so neither may run earlier.
     */
    private lateinit var args: PdfFragmentArgs
    /**
     * Scoped to this fragment, not the activity, so loaded pages outlive a rotation but are
     * dropped when the screen is left.
     */
    private lateinit var pdfViewModel: PdfViewModel
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: FragmentPdfBinding? = null
    /**
     * Created once per fragment, so a recreated view reattaches the same adapter and keeps its
     * pages until new ones arrive.
     */
    private val pagesAdapter = PagesAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        args = PdfFragmentArgs.fromBundle(requireArguments())
        val app = requireActivity().applicationContext as globalapp
        // The factory receives the application object, which the view model's constructor needs.
        pdfViewModel = ViewModelProvider(this, ParentViewModelFactory(app))[PdfViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPdfBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.pdfViewPager.adapter = pagesAdapter
        // The file is saved under displayName(); the outcome arrives through getSaveResult, not
        // here.
        binding.savePdfBtn.setOnClickListener { pdfViewModel.savePdf(displayName()) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only Loading shows the progress bar; Success and Error both hide it before their own
        // handling.
        pdfViewModel.getPages().observe(viewLifecycleOwner) { state ->
            toggleProgressBar(state is UIState.Loading)
            when (state) {
                is UIState.Success -> pagesAdapter.setPages(state.data)
                is UIState.Error -> GlobalHelper.handleInvalidResponse(requireActivity(), state.errorResId)
                is UIState.Loading -> {}
            }
        }
        // Both branches give a string resource id: a success carries its message id in data, an
        // error in errorResId.
        pdfViewModel.getSaveResult().observe(viewLifecycleOwner) { result ->
            val messageId = when (result) {
                is MyResult.Success -> result.data
                is MyResult.Error -> result.errorResId
            }
            // The fragment's root view is the Snackbar's anchor.
            Snackbar.make(view, messageId, Snackbar.LENGTH_LONG).show()
        }
        // Runs on every view creation, so coming back from the back stack loads again; the screen
        // width in pixels is what the view model gets to size the rendered pages.
        pdfViewModel.loadPdf(args.urlPdf, cacheFileName(), resources.displayMetrics.widthPixels)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Hides the host's progress bar in case a load was still running when the view went away.
        toggleProgressBar(false)
        binding = null
    }

    /** One cache file per video and button, so exercises and solutions don't overwrite each other. */
    private fun cacheFileName(): String =
        "${args.mediaId}-${args.buttonText}.pdf".replace(Regex("[^A-Za-z0-9._-]"), "_")

    /** The name the user finds in the downloads: the subject, the button's text and the video. */
    private fun displayName(): String =
        "${args.boxTitle} ${args.buttonText} ${args.mediaId}.pdf".replace(Regex("[/\\\\:*?\"<>|]"), "_")

    /**
     * A safe cast, so nothing happens when the fragment is detached or hosted by another activity.
     */
    private fun toggleProgressBar(isVisible: Boolean) {
        (activity as? FrontParentActivity)?.toggleProgressBar(isVisible)
    }

    /** The rendered pages, one zoomable page (item_page) each. */
    private class PagesAdapter : RecyclerView.Adapter<PagesAdapter.PageHolder>() {
        /**
         * Replaced as a whole by setPages, never edited in place.
         */
        private var pages: List<Bitmap> = emptyList()

        fun setPages(pages: List<Bitmap>) {
            this.pages = pages
            // Any number of pages can change at once, so the whole list is redrawn.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder =
            PageHolder(ItemPageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: PageHolder, position: Int) {
            // position is always below pages.size, which getItemCount reports.
            holder.binding.pdfImage.setImageBitmap(pages[position])
        }

        override fun getItemCount(): Int = pages.size

        /**
         * Keeps the binding so onBindViewHolder reaches pdfImage directly.
         */
        class PageHolder(val binding: ItemPageBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
