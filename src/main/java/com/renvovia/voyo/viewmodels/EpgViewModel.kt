/*
 * Fetches programme guide data with Apollo queries and exposes it as LiveData. Channel data is
 * loaded once and cached in ChannelsData, while each catch-up request gets its own LiveData that
 * only its query writes to. Both loaders post null when a response has no data or the call fails,
 * so observers must handle null.
 */
package com.renvovia.voyo.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.renvovia.voyo.EpgCatchUpQuery
import com.renvovia.voyo.EpgChannelsQuery
import com.renvovia.voyo.api.getApolloClient

class EpgViewModel : ViewModel() {

    private var ChannelsData = MutableLiveData<EpgChannelsQuery.Data>()
    private var CatchUpData = MutableLiveData<EpgCatchUpQuery.Data>()
    private val TAG: String = "EpgViewModel"

    fun getEpgChannels(): LiveData<EpgChannelsQuery.Data> {
        // Loads only while the cached value is null, so a call during a pending load or after a
        // failure starts another query.
        if (ChannelsData.value == null) {
            loadChannels()
        }
        return ChannelsData
    }

    fun getEpgCatchUp(ch: String): LiveData<EpgCatchUpQuery.Data> {
        // Each call replaces the LiveData, so earlier observers do not receive catch-up data for
        // later channels.
        CatchUpData = MutableLiveData()
        loadCatchUp(ch)

        return CatchUpData
    }

    private fun loadChannels() {

        val apolloQuery = EpgChannelsQuery.builder().build()

        getApolloClient().query(apolloQuery)
            .enqueue(object: ApolloCall.Callback<EpgChannelsQuery.Data>(){

                override fun onResponse(response: Response<EpgChannelsQuery.Data>) {

                    if (response.data != null) {

                        // postValue lets the Apollo callback deliver the result from a background
                        // thread.
                        ChannelsData.postValue(response.data)

                    } else {

                        ChannelsData.postValue(null)
                    }
                }

                override fun onFailure(e: ApolloException) {

                    ChannelsData.postValue(null)
                }
            })
    }

    private fun loadCatchUp(ch:String) {

        val apolloQuery = EpgCatchUpQuery.builder().channel(ch).build()
        // Captured so that a late response for an earlier channel goes to that call's LiveData,
        // not the current one.
        val target = CatchUpData

        getApolloClient().query(apolloQuery)
            .enqueue(object: ApolloCall.Callback<EpgCatchUpQuery.Data>(){

                override fun onResponse(response: Response<EpgCatchUpQuery.Data>) {

                    if (response.data != null) {

                        target.postValue(response.data)

                    } else {

                        target.postValue(null)
                    }
                }

                override fun onFailure(e: ApolloException) {

                    target.postValue(null)
                }
            })
    }
}
