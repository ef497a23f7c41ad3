/*
 * Loads a video and its similar content with Apollo GraphQL queries and exposes each result as
 * LiveData kept in a field. Each public Get method returns the existing holder unless its value is
 * still null, or a refresh is asked for the video. In that case it first puts a new
 * MutableLiveData in the field and then starts the matching load. The load posts the response
 * data, or null on failure, into that holder. A refresh replaces the object, so callers must
 * observe the LiveData returned by their latest call.
 */
package com.renvovia.voyo.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.ApolloCall
import com.renvovia.voyo.VideoQuery
import com.renvovia.voyo.VideoSimilarQuery
import com.renvovia.voyo.api.getApolloClient
import com.renvovia.voyo.utils.helpers.GlobalHelper

class VideoViewModel : ViewModel() {
    private var VideoQueryData: MutableLiveData<VideoQuery.Data?> = MutableLiveData<VideoQuery.Data?>()
    private var SimilarContentQueryData: MutableLiveData<VideoSimilarQuery.Data?> = MutableLiveData<VideoSimilarQuery.Data?>()

    private val TAG = "VideoViewModel"

    fun GetVideo(id: String?, isRefresh: Boolean): LiveData<VideoQuery.Data?> {
        // A null value means either nothing has arrived yet or the last load failed. So a repeat
        // call while a request is still in flight also creates a new holder and sends another
        // request.
        if(VideoQueryData.value == null || isRefresh) {
            VideoQueryData = MutableLiveData<VideoQuery.Data?>()
            loadVideo(id);
        }

        return VideoQueryData
    }

    /**
     * Unlike GetVideo, this method has no refresh flag, so data that loaded once stays cached for
     * the life of the ViewModel.
     */
    fun GetSimilarContent(id: String?, rootCategoryId: Int?): LiveData<VideoSimilarQuery.Data?> {
        if(SimilarContentQueryData.value == null) {
            SimilarContentQueryData = MutableLiveData<VideoSimilarQuery.Data?>()
            loadSimilarContent(id, rootCategoryId);
        }

        return SimilarContentQueryData
    }

    private fun loadVideo(id: String?) {
        if(id == null){
            // A null id sends no query and just posts null, which leaves the value null, so the
            // next Get call tries again.
            VideoQueryData.postValue(null);
            return;
        }
        val idInt = GlobalHelper.stringToInt(id);

        val query: VideoQuery = VideoQuery.builder().id(idInt).build();
        // The holder is captured before enqueueing so the callbacks post into the object this call
        // returned, not into a later replacement in the field.
        val holder = VideoQueryData;
        getApolloClient().query(query)
            .enqueue(object : ApolloCall.Callback<VideoQuery.Data?>() {
                override fun onResponse(response: Response<VideoQuery.Data?>) {
                    // postValue hands the value to the main thread, so it can be used from
                    // whatever thread Apollo runs the callback on.
                    holder.postValue(response.data);
                }

                override fun onFailure(e: ApolloException) {
                    holder.postValue(null);
                }
            })
    }

    private fun loadSimilarContent(id: String?, rootCategoryId: Int?) {
        if(id == null){
            SimilarContentQueryData.postValue(null);
            return;
        }
        // If stringToInt gives null, the query is sent with -1 as the media id.
        val idInt = GlobalHelper.stringToInt(id) ?: -1;

        val query: VideoSimilarQuery = VideoSimilarQuery.builder().mediaId(idInt).rootCategoryId(rootCategoryId).build();
        val holder = SimilarContentQueryData;
        getApolloClient().query(query)
            .enqueue(object : ApolloCall.Callback<VideoSimilarQuery.Data?>() {
                override fun onResponse(response: Response<VideoSimilarQuery.Data?>) {
                    holder.postValue(response.data);
                }

                override fun onFailure(e: ApolloException) {
                    holder.postValue(null);
                }
            })
    }
}
