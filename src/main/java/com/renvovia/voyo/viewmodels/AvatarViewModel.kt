/*
 * Holds the avatar image URI as a mutable string LiveData for observers.
 */
package com.renvovia.voyo.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class AvatarViewModel : ViewModel() {

    var AvatarUriLiveData: MutableLiveData<String> = MutableLiveData()

}
