/*
 * Runs a GraphQL search through the shared Apollo client and exposes the result as LiveData. It
 * reuses the last non-null result unless the caller asks for a fresh fetch. getSearchResults
 * decides whether to start a request, and getResults sends it and posts the data or null to the
 * LiveData captured for that request.
 */
package com.renvovia.voyo.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.renvovia.voyo.SearchQuery
import com.renvovia.voyo.api.apolloClient

class SearchViewModel:ViewModel(){
    private var SearchQueryData = MutableLiveData<SearchQuery.Data?>()
    private val TAG = "SearchViewModel"

    fun getSearchResults(query: String, fetch: Boolean): LiveData<SearchQuery.Data?> {
        // The cache ignores the query text. For example, after a search for "a", a call for "b"
        // with fetch false returns the "a" results. Null, whether from no load yet or a failure,
        // always triggers a request.
        if (SearchQueryData.value == null || fetch){
            SearchQueryData = MutableLiveData()
            getResults(query)
        }
        return SearchQueryData
    }

    private fun getResults(q: String){
        val query = SearchQuery.builder().query(q).build()
        // This captures the LiveData that getSearchResults returns, so a reply to an older search
        // cannot overwrite a newer one.
        val target = SearchQueryData
        apolloClient.query(query).enqueue(object : ApolloCall.Callback<SearchQuery.Data>() {
            override fun onResponse(response: Response<SearchQuery.Data>) {
                target.postValue(response.data)
            }

            override fun onFailure(e: ApolloException) {
                target.postValue(null)
            }
        })
    }

}
