/*
 * Keeps the front currently shown, a section's list of items, and loads it in numbered parts. The
 * first part comes from getFrontObservable as an Rx stream run on the IO scheduler and delivered
 * on the main thread, and the caller stores it with setFrontData. As the user scrolls,
 * getFrontMoreCall fetches further parts with a Retrofit call, appends them through addToFrontData
 * and hands them to a listener. Both fetches share the frontPart counter and the part limit, which
 * removePreviousFront resets; master-front and lucky-button queries run through Apollo and post
 * into a new LiveData on each call.
 */
package com.renvovia.voyo.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.exception.ApolloException
import com.renvovia.voyo.Listeners
import com.renvovia.voyo.LuckyButtonQuery
import com.renvovia.voyo.MasterFrontQuery
import com.renvovia.voyo.api.HttpClient
import com.renvovia.voyo.api.getApolloClient
import com.renvovia.voyo.utils.classes.frontdata.FrontDataContainer
import com.renvovia.voyo.utils.classes.frontdata.FrontDataType
import com.renvovia.voyo.utils.classes.frontdata.FrontType
import com.renvovia.voyo.utils.helpers.TimeHelper
import com.renvovia.voyo.utils.parsers.BookmarkData

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FrontViewModel : ViewModel() {
    /**
     * The front currently shown; replaced by setFrontData, cleared by removePreviousFront, and its
     * item list grown by addToFrontData.
     */
    var frontData: FrontType? = null
        private set
    /**
     * Number of the last part requested; getCurrentPart raises it only for the "/" front, and
     * shouldLoadMore stops loading once it reaches NUMBER_OF_PARTS.
     */
    private var frontPart = 0
    /**
     * Raised before a load-more request goes out and lowered in both callbacks, so scroll events
     * arriving meanwhile don't start a second request.
     */
    var isCurrentlyLoadingMore: Boolean = false
    private var MasterFrontData = MutableLiveData<MasterFrontQuery.Data>()
    private var VoyoLuckyButton = MutableLiveData<LuckyButtonQuery.VoyoLuckyButton>()
    /**
     * More is loaded only once at most this many items remain after the last visible one; with 20
     * items, position 15 leaves 5 and waits, while position 16 leaves 4 and loads.
     */
    private val NUMBER_OF_BOXES_LEFT_2_SCROll =
        4
    private var NUMBER_OF_PARTS = 2 // Initial value; replaced by the part count of each loaded front
    val timeHelper: TimeHelper = TimeHelper()
    private val TAG = "FrontViewModel"

    fun getMasterFront(): LiveData<MasterFrontQuery.Data> {
        // Each call returns a fresh LiveData. The callback posts to the instance the field held
        // when the request was made.
        MasterFrontData = MutableLiveData()
        loadMaster()
        return MasterFrontData
    }

    fun getLuckyButtonNext(
        mediaId: Int?,
        percent: Int?,
        reverse: Int?
    ): LiveData<LuckyButtonQuery.VoyoLuckyButton> {
        return makeLuckyBtnCall(mediaId, percent, reverse)
    }

    /**
     * The no-argument overload passes all three query arguments to the builder as null.
     */
    fun getLuckyButtonNext(): LiveData<LuckyButtonQuery.VoyoLuckyButton> {
        return makeLuckyBtnCall(null, null, null)
    }

    private fun makeLuckyBtnCall(
        mediaId: Int?,
        percent: Int?,
        reverse: Int?
    ): LiveData<LuckyButtonQuery.VoyoLuckyButton> {
        VoyoLuckyButton = MutableLiveData()
        getLuckyButtonVideo(mediaId, percent, reverse)
        return VoyoLuckyButton
    }

    /**
     * Because getCurrentPart runs while the query string is built, each call for "/" advances the
     * counter: with frontPart 0 the request asks for part:1.
     */
    fun getFrontObservable(frontType: String): Observable<FrontDataContainer> {
        return HttpClient.getHttpRxService()
            .getFront(
                ("onl_web_basic_front(url: \"#url\" siteId: 30005 part:#part)".replace(
                    "#url",
                    frontType
                )
                        .replace("#part", getCurrentPart(frontType)))

            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Other front types get the counter unchanged, so each request for them asks for the same part
     * number.
     */
    private fun getCurrentPart(frontType: String): String {
        if (frontType == "/") {
            frontPart++
        }
        return frontPart.toString()
    }

    fun getFrontMoreCall(
        frontType: String,
        lastVisPosition: Int,
        onLoadFrontListener: Listeners.OnLoadFrontListener,
        bookmarkDataHolder: BookmarkData?
    ) {
        val httpRxService = HttpClient.getHttpRxService()
        val frontSize: Int? = frontData?.data?.size
        // A null size means no front has been stored yet, so nothing is loaded; this check runs
        // before getCurrentPart, so the counter moves only when a request is really made.
        if (!shouldLoadMore(frontSize, lastVisPosition)) {
            return
        }
        isCurrentlyLoadingMore = true
        val frontLink = ("onl_web_basic_front(url: \"#url\" siteId: 30005 part:#part)".replace(
            "#url",
            frontType
        )
                .replace("#part", getCurrentPart(frontType)))
        val frontCall = httpRxService.getFrontCall(frontLink)
        makeGetMoreFrontCall(frontCall, onLoadFrontListener, bookmarkDataHolder)
    }

    private fun shouldLoadMore(frontSize: Int?, lastVisPosition: Int): Boolean {
        // With the initial limit of 2, once parts 1 and 2 have been requested frontPart is 2 and
        // loading stops.
        if (frontSize == null || frontPart >= NUMBER_OF_PARTS) return false
        val isEnough = frontSize - lastVisPosition > NUMBER_OF_BOXES_LEFT_2_SCROll
        return if (isEnough) false //not yet
        else !isCurrentlyLoadingMore
    }

    private fun makeGetMoreFrontCall(
        call: Call<FrontDataContainer>,
        onLoadFrontListener: Listeners.OnLoadFrontListener,
        bookmarkData: BookmarkData?,
    ) {
        call.enqueue(object : Callback<FrontDataContainer?> {
            override fun onResponse(
                call: Call<FrontDataContainer?>,
                response: Response<FrontDataContainer?>
            ) {
                val frontData: FrontType? =
                    response.body()?.data?.front
                if (frontData != null) {
                    // Each response that carries a part count replaces the limit used by
                    // shouldLoadMore.
                    frontData.nbDataParts?.let { NUMBER_OF_PARTS = it }
                    addToFrontData(frontData.data)
                    onLoadFrontListener.onFrontLoadMore(frontData, bookmarkData)
                }
                // Cleared even when the body has no front, so later scrolling can try again.
                isCurrentlyLoadingMore = false
            }

            override fun onFailure(call: Call<FrontDataContainer?>, t: Throwable) {
                isCurrentlyLoadingMore = false
            }
        })
    }

    private fun loadMaster() {
        val query: MasterFrontQuery = MasterFrontQuery.builder()
            .sectionId(-30005).build()
        val target = MasterFrontData
        getApolloClient().query(query).enqueue(object :
            ApolloCall.Callback<MasterFrontQuery.Data?>() {
            override fun onResponse(response: com.apollographql.apollo.api.Response<MasterFrontQuery.Data?>) {
                // postValue lets the Apollo callback deliver from any thread; observers receive
                // null both on failure and when the response holds no data.
                target.postValue(response.data)
            }

            override fun onFailure(e: ApolloException) {
                target.postValue(null)
            }
        })
    }

    private fun getLuckyButtonVideo(mediaId: Int?, percent: Int?, reverse: Int?) {
        val query: LuckyButtonQuery = LuckyButtonQuery.builder()
            .mediaId(mediaId)
            .percent(percent)
            .reverse(reverse)
            .build()
        val target = VoyoLuckyButton
        getApolloClient().query(query).enqueue(object :
            ApolloCall.Callback<LuckyButtonQuery.Data?>() {
            override fun onResponse(response: com.apollographql.apollo.api.Response<LuckyButtonQuery.Data?>) {
                val voyoLuckyButton: LuckyButtonQuery.VoyoLuckyButton? =
                    response.data?.voyoLuckyButton()
                target.postValue(voyoLuckyButton)
            }

            override fun onFailure(e: ApolloException) {
                target.postValue(null)
            }
        })
    }

    fun setFrontData(frontContainer: FrontDataContainer) {
        this.frontData = frontContainer.data.component1()
    }

    /**
     * True only while timeHelper doesn't report isDiffMoreThanFive and the stored front's url
     * equals the given one; a null url or no stored front gives false.
     */
    fun isFrontData(sectionUrl: String?): Boolean {
        if (timeHelper.isDiffMoreThanFive) return false
        return sectionUrl != null && frontData?.url == sectionUrl
    }

    /**
     * Builds a new list of the stored items followed by the new ones and assigns it, so 10 stored
     * plus 6 new gives 16; a null list keeps the same items, and with no stored front the result
     * is dropped.
     */
    fun addToFrontData(newInsertedData: List<FrontDataType>?) {
        val finalData: MutableList<FrontDataType> = java.util.ArrayList()
        finalData.addAll(frontData?.data.orEmpty())
        if (newInsertedData != null) {
            finalData.addAll(newInsertedData)
        }
        frontData?.data = finalData
    }

    fun removePreviousFront() {
        // Resetting the counter makes the next "/" request ask for part 1 again.
        frontPart = 0
        this.frontData = null
    }
}
