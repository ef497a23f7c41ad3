/*
 * Fetches four kinds of category data with Apollo GraphQL queries and exposes each as LiveData
 * held in its own field. Every public Get method works the same way: if the field's value is null,
 * or fetch is true for the Voyo and Petka categories, it puts a new MutableLiveData in the field
 * and starts the matching private load. Otherwise it returns the existing holder. Each load
 * captures that holder before enqueueing, and its callback posts the response data on success or
 * null on failure into it.
 */
package com.renvovia.voyo.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.renvovia.voyo.CategorySimilarQuery
import com.renvovia.voyo.ColorsCategoryQuery
import com.renvovia.voyo.PetkaCategoryQuery
import com.renvovia.voyo.VoyoCategoryQuery
import com.renvovia.voyo.api.getApolloClient
import com.renvovia.voyo.utils.helpers.GlobalHelper

class VoyoCategoryViewModel : ViewModel() {
    private var VoyoCategoryQueryData: MutableLiveData<VoyoCategoryQuery.Data?> = MutableLiveData<VoyoCategoryQuery.Data?>()
    private var SimilarContentQueryData: MutableLiveData<CategorySimilarQuery.Data?> = MutableLiveData<CategorySimilarQuery.Data?>()
    private var PetkaCategoryQueryData: MutableLiveData<PetkaCategoryQuery.Data?> = MutableLiveData<PetkaCategoryQuery.Data?>()
    private var ColorsCategoryData: MutableLiveData<ColorsCategoryQuery.Data?> = MutableLiveData<ColorsCategoryQuery.Data?>()

    private val TAG = "VoyoCategoryViewModel"

    fun GetVoyoCategory(id: String?, fetch: Boolean): LiveData<VoyoCategoryQuery.Data?> {
        // With fetch true, a new request is sent even if data is cached. Observers of the earlier
        // LiveData then receive nothing more.
        if(VoyoCategoryQueryData.value == null || fetch) {
            VoyoCategoryQueryData = MutableLiveData<VoyoCategoryQuery.Data?>()
            loadVoyoCategory(id);
        }

        return VoyoCategoryQueryData
    }

    fun GetSimilarContent(id: String?, rootCategoryId: Int?): LiveData<CategorySimilarQuery.Data?> {
        // Only a null value triggers a load, so once data arrives these arguments are ignored on
        // later calls, even if they differ.
        if(SimilarContentQueryData.value == null) {
            SimilarContentQueryData = MutableLiveData<CategorySimilarQuery.Data?>()
            loadSimilarContent(id, rootCategoryId);
        }

        return SimilarContentQueryData
    }

    fun GetPetkaCategory(id: String?, fetch: Boolean): LiveData<PetkaCategoryQuery.Data?> {
        if(PetkaCategoryQueryData.value == null || fetch) {
            PetkaCategoryQueryData = MutableLiveData<PetkaCategoryQuery.Data?>()
            loadPetkaCategory(id);
        }

        return PetkaCategoryQueryData
    }

    /**
     * The id is non-null here, so this load has no early null branch and always sends a query.
     */
    fun GetColorsCat(id: String):LiveData<ColorsCategoryQuery.Data?>{
        if(ColorsCategoryData.value == null){
            ColorsCategoryData = MutableLiveData<ColorsCategoryQuery.Data?>()
            loadColorsCat(id)
        }

        return ColorsCategoryData
    }

    private fun loadVoyoCategory(id: String?) {
        // A null id skips the network and posts null. The field stays null, so the next Get call
        // will try to load again.
        if(id == null){
            VoyoCategoryQueryData.postValue(null);
            return;
        }
        val idInt = GlobalHelper.stringToInt(id);

        val query: VoyoCategoryQuery = VoyoCategoryQuery.builder().id(idInt).build();
        // Captured so that a later GetVoyoCategory call that swaps the field cannot redirect this
        // response into the new holder.
        val target = VoyoCategoryQueryData
        getApolloClient().query(query)
            .enqueue(object : ApolloCall.Callback<VoyoCategoryQuery.Data?>() {
                override fun onResponse(response: Response<VoyoCategoryQuery.Data?>) {
                    target.postValue(response.data);
                }

                override fun onFailure(e: ApolloException) {
                    target.postValue(null);
                }
            })
    }

    private fun loadSimilarContent(id: String?, rootCategoryId: Int?) {
        if(id == null){
            SimilarContentQueryData.postValue(null);
            return;
        }
        // If stringToInt gives null, the query is sent with -1 as the category id.
        val idInt = GlobalHelper.stringToInt(id) ?: -1;

        val query: CategorySimilarQuery = CategorySimilarQuery.builder().voyoCategoryId(idInt).rootCategoryId(rootCategoryId).build();
        val target = SimilarContentQueryData;
        getApolloClient().query(query)
            .enqueue(object : ApolloCall.Callback<CategorySimilarQuery.Data?>() {
                override fun onResponse(response: Response<CategorySimilarQuery.Data?>) {
                    target.postValue(response.data);
                }

                override fun onFailure(e: ApolloException) {
                    target.postValue(null);
                }
            })
    }

    private fun loadPetkaCategory(id: String?) {
        if(id == null){
            PetkaCategoryQueryData.postValue(null);
            return;
        }
        // The converted id is passed to the builder as returned, without the -1 fallback used for
        // similar content.
        val idInt = GlobalHelper.stringToInt(id);

        val query: PetkaCategoryQuery = PetkaCategoryQuery.builder().id(idInt).build();
        val target = PetkaCategoryQueryData;
        getApolloClient().query(query)
            .enqueue(object : ApolloCall.Callback<PetkaCategoryQuery.Data?>() {
                override fun onResponse(response: Response<PetkaCategoryQuery.Data?>) {
                    target.postValue(response.data);
                }

                override fun onFailure(e: ApolloException) {
                    target.postValue(null);
                }
            })
    }

    private fun loadColorsCat(id: String){
        val idInt = GlobalHelper.stringToInt(id)

        val query: ColorsCategoryQuery = ColorsCategoryQuery.builder().id(idInt).build()
        val target = ColorsCategoryData
        // This callback uses non-null Data as its type parameter, while the other loads use Data?.
        // In both cases a failure posts null.
        getApolloClient().query(query).enqueue(object: ApolloCall.Callback<ColorsCategoryQuery.Data>(){
            override fun onFailure(e: ApolloException) {
                target.postValue(null)
            }

            override fun onResponse(response: Response<ColorsCategoryQuery.Data>) {
                // response.data can still be null when the server sends no data. The value then
                // stays null, and the next GetColorsCat call queries again.
                target.postValue(response.data)
            }
        })
    }
}
