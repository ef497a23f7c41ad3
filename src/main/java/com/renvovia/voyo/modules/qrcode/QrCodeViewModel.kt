/*
 * Starts the repository call in the view model's coroutine scope and delivers its result through
 * one LiveData shared by all calls.
 */
package com.renvovia.voyo.modules.qrcode

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvovia.voyo.globalapp
import com.renvovia.voyo.utils.classes.MyResult
import kotlinx.coroutines.launch

class QrCodeViewModel(
    private val qrCodeRepository: QrCodeRepository,
        val app: globalapp
) : ViewModel() {

    private var qrCodeMutableLiveData: MutableLiveData<MyResult<Int>> = MutableLiveData()

    /**
     * Returns the same LiveData on every call, before the result arrives, and postValue delivers
     * the result later on the main thread.
     */
    fun activateQrCodeFromDeeplink(code: String): MutableLiveData<MyResult<Int>> {
        viewModelScope.launch {
            val qrCodeResult = qrCodeRepository.activateTvFromDeepLink(code)

            qrCodeMutableLiveData.postValue(qrCodeResult)
        }

        return qrCodeMutableLiveData
    }
}
