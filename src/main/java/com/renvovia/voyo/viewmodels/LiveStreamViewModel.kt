/*
 * Fetches live streams with a Retrofit call and publishes them as an ArrayList in LiveData;
 * getLiveStreamsUpdate makes a fresh LiveData per call, the callback posts into the one captured
 * at request time, and setLiveData writes into whichever is current.
 */
package com.renvovia.voyo.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.renvovia.voyo.api.HttpClient
import com.renvovia.voyo.utils.classes.streamdata.DataContainer
import com.renvovia.voyo.utils.classes.streamdata.LiveStream

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LiveStreamViewModel : ViewModel() {
    private var LiveStreamsData = MutableLiveData<ArrayList<LiveStream>>()
    private val TAG = "FrontViewModel"

    fun getLiveStreamsUpdate(): MutableLiveData<ArrayList<LiveStream>> {
        LiveStreamsData = MutableLiveData()
        getLiveStreams()
        return LiveStreamsData
    }

    private fun getLiveStreams() {
        // When no call is returned, the fresh LiveData never gets a value.
        val liveStreamCall = HttpClient.getHttpService().getLiveStreams() ?: return
        val target = LiveStreamsData
        liveStreamCall.enqueue(object : Callback<DataContainer?> {
            override fun onResponse(
                call: Call<DataContainer?>,
                response: Response<DataContainer?>,
            ) {
                // A missing body, data or stream list posts nothing, and so does a failure.
                val lsContainer = response.body()?.data?: return
                val streams: List<LiveStream>? =
                    lsContainer.liveStreamContainer?.streams
                if (streams != null) {
                    target.postValue(ArrayList<LiveStream>(streams))
                }
            }

            override fun onFailure(call: Call<DataContainer?>, t: Throwable) {}
        })
    }

    fun setLiveData(arrayListStreams: ArrayList<LiveStream>) {
        // setValue has to run on the main thread.
        LiveStreamsData.setValue(arrayListStreams)
    }
}
