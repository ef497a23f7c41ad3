package com.renvovia.voyo.viewmodels

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.renvovia.voyo.DeepLinkResolveQuery
import com.renvovia.voyo.api.apolloClient

class DeepLinkViewModel(application: Application): AndroidViewModel(application) {
    // LiveData to hold the deep link data response.
    private var deepLinkData = MutableLiveData<DeepLinkResolveQuery.Data?>()
    private val TAG = "DeepLinkViewModel"

    /**
     * Resolves a deep link URI to relevant content information.
     *
     * @param url The deep link URI to resolve.
     * @return LiveData containing the resolved content data.
     */
    fun ResolveDeepLink(url: Uri): LiveData<DeepLinkResolveQuery.Data?> {
        // A fresh LiveData per call means observers of an earlier returned one receive nothing
        // further.
        deepLinkData = MutableLiveData() // Reset data for new query
        resolveDeepLink(url) // Trigger the query
        return deepLinkData
    }

    /**
     * Makes the actual call to resolve the deep link.
     *
     * @param url The deep link URI to resolve.
     */
    private fun resolveDeepLink(url: Uri) {
        // Prepare the deep link resolution query
        val query = DeepLinkResolveQuery.builder()
            .siteId(30005) // Site ID for API
            .url(url.toString())
            .build()

        // Make the API call
        val target = deepLinkData
        apolloClient.query(query).enqueue(object :
            ApolloCall.Callback<DeepLinkResolveQuery.Data>() {
            // postValue is used because the callback may run off the main thread, and data can be
            // null when the response carries none.
            override fun onResponse(response: Response<DeepLinkResolveQuery.Data>) {
                // Post the resolved data to LiveData
                target.postValue(response.data)
            }

            // Failure also posts null, so observers cannot tell a failed query from an empty
            // result.
            override fun onFailure(e: ApolloException) {
                // Handle query failure
                target.postValue(null)
            }
        })
    }
}
