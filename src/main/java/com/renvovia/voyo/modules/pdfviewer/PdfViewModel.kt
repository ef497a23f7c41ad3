package com.renvovia.voyo.modules.pdfviewer

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvovia.voyo.R
import com.renvovia.voyo.utils.classes.MyResult
import com.renvovia.voyo.utils.classes.UIState
import kotlinx.coroutines.launch
import java.io.File

/**
 * State of the PDF screen: the pages of the worksheet (loading, rendered pages or an error) and
 * the outcome of saving it.
 */
class PdfViewModel(private val repository: PdfRepository) : ViewModel() {

    private val pages = MutableLiveData<UIState<List<Bitmap>>>()
    private val saveResult = MutableLiveData<MyResult<Int>>()

    /** The downloaded file, kept for saving. */
    var pdfFile: File? = null
        private set

    fun getPages(): LiveData<UIState<List<Bitmap>>> = pages

    fun getSaveResult(): LiveData<MyResult<Int>> = saveResult

    /**
     * Fetches and renders the PDF once per view model; a screen coming back (rotation, back stack)
     * keeps the pages it has. A new load starts only after an error or before the first one.
     */
    fun loadPdf(url: String, fileName: String, pageWidth: Int) {
        val current = pages.value
        if (current is UIState.Loading || current is UIState.Success) return
        pages.value = UIState.Loading()
        viewModelScope.launch {
            when (val file = repository.getPdf(url, fileName)) {
                is MyResult.Error -> pages.value = UIState.Error(file.errorResId)
                is MyResult.Success -> {
                    pdfFile = file.data
                    pages.value = repository.renderPages(file.data, pageWidth).toUiState()
                }
            }
        }
    }

    /** Saves the downloaded PDF under displayName; before the download there is nothing to save. */
    fun savePdf(displayName: String) {
        val file = pdfFile
        if (file == null) {
            saveResult.value = MyResult.Error(R.string.error_wrong_response)
            return
        }
        viewModelScope.launch {
            saveResult.value = repository.savePdf(file, displayName)
        }
    }
}
