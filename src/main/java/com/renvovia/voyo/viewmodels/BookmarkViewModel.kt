/*
 * Loads, caches and changes the user's bookmark groups through GraphQL queries and mutations on
 * the Apollo client, plus a repository call that removes stayed-at entries. Loaded, added and
 * deleted groups are parsed into BookmarkData, stored in the shared bookmarkDataHolder and posted
 * to _bookmarkData, so screens observing bookmarkData see the latest state. The stayed-at add
 * result goes only to its caller's LiveData. The add, delete and stayed-at calls each hand back a
 * fresh LiveData that gets that call's result, or null when the call fails. The Observable
 * variants return raw responses, which callers can push in through setBookmarkHolderData and
 * setBookMarksData.
 */
package com.renvovia.voyo.viewmodels

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.renvovia.voyo.AddMyVoyoBookmarkMutation
import com.renvovia.voyo.AddStayedAtBookmarkMutation
import com.renvovia.voyo.BookmarkProgressQuery
import com.renvovia.voyo.BookmarkTopChoiceQuery
import com.renvovia.voyo.DeleteMyVoyoBookmarkMutation
import com.renvovia.voyo.R
import com.renvovia.voyo.VoyoWatchedBookmarkQuery
import com.renvovia.voyo.api.getApolloClient
import com.renvovia.voyo.utils.classes.MyResult
import com.renvovia.voyo.utils.helpers.GlobalHelper
import com.renvovia.voyo.utils.parsers.BookmarkData
import com.renvovia.voyo.utils.repositories.BookmarkRepository

import io.reactivex.rxjava3.core.Observable

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class BookmarkViewModel(val bookmarkRepository: BookmarkRepository) : ViewModel() {

    /**
     * Shared by getBookmarksMyVoyo and both load methods; it receives null when a query fails,
     * while _bookmarkData keeps its last value.
     */
    private var BookmarksResponse: MutableLiveData<BookmarkData> = MutableLiveData()
    /**
     * These three fields are replaced by a new instance on every matching public call, so each
     * caller observes only its own result.
     */
    private var AddMyVoyoMutation: MutableLiveData<BookmarkData> = MutableLiveData()
    private var DeleteMyVoyoMutation: MutableLiveData<BookmarkData> = MutableLiveData()
    private var AddStayedAtMutation: MutableLiveData<BookmarkData> = MutableLiveData()
    /**
     * Last stayed-at progress sent; addStayedAt compares against it to skip repeated sends.
     */
    private var previousStayedAt: StayedAt = StayedAt()
    private val TAG = "BookmarkViewModel"

    /**
     * Cache of the current bookmark state. It is written by the loads, the add and delete
     * callbacks, both setBookmarkHolderData overloads and deleteFromStayedAtBookmark, and merged
     * into by setBookmarkDataHolder.
     */
    var bookmarkDataHolder: BookmarkData? = null
    var topChoiceForMe: BookmarkTopChoiceQuery.VideoRecommended? = null

    private val _bookmarkData: MutableLiveData<BookmarkData> by lazy { MutableLiveData() }
    /**
     * The JvmName is needed because the property's default getter and getBookmarkData() below
     * would both compile to getBookmarkData() on the JVM.
     */
    @get:JvmName("bookmarkDataLiveData")
    val bookmarkData: LiveData<BookmarkData> = _bookmarkData
    fun getBookmarkData(): LiveData<BookmarkData> = _bookmarkData

    // Expose screen UI state updates via StateFlow
    private val _deleteStayedAtState = MutableStateFlow<DeleteState>(DeleteState.Idle)
    /**
     * A StateFlow skips a value equal to its current one, so the state must be reset with
     * setDeleteStateToIdle after it is handled, or a second identical Success or Error would not
     * be emitted.
     */
    val deleteStayedAtState: StateFlow<DeleteState> = _deleteStayedAtState

    fun getStayedAtBookmark() {
        loadBookmarks()

    }

    fun getWatchedBookmark(categoryId: Int) {
        loadWatchedBookmarks(categoryId)
    }

    /**
     * Starts a new load and returns the shared LiveData at once; the result arrives later through
     * postValue, and earlier observers of the same object receive it too.
     */
    fun getBookmarksMyVoyo(): MutableLiveData<BookmarkData> {
        loadBookmarks()
        return BookmarksResponse
    }

    fun addMyVoyo(item: String?, group: String?): LiveData<BookmarkData> {
        // A new LiveData per call keeps a late response from an earlier call from reaching this
        // caller.
        AddMyVoyoMutation = MutableLiveData()
        addMyVoyoBookmark(item, group)
        return AddMyVoyoMutation
    }

    fun deleteMyVoyo(item: String, group: String): LiveData<BookmarkData> {
        DeleteMyVoyoMutation = MutableLiveData()
        deleteMyVoyoBookmark(item, group)
        return DeleteMyVoyoMutation
    }

    fun addStayedAt(id: String, percent: Int, duration: Int): LiveData<BookmarkData> {
        val currentStayedAt = StayedAt(id, percent, duration)

        AddStayedAtMutation = MutableLiveData()
        // Sends only when isNotSame reports a change from the last sent progress; otherwise the
        // returned LiveData never receives a value.
        if (currentStayedAt.isNotSame(previousStayedAt)) {
            addStayedAtBookmark(id, percent, duration)
            // Recorded as soon as the request is queued, before the server answers, so a failed
            // send is not repeated with the same values.
            previousStayedAt = StayedAt(id, percent, duration)
        }
        return AddStayedAtMutation
    }

    private fun loadBookmarks() {
        val bookmarkQuery = BookmarkProgressQuery.builder()
            .build()

        getApolloClient().query(bookmarkQuery)
            .enqueue(object : ApolloCall.Callback<BookmarkProgressQuery.Data>() {
                override fun onResponse(response: Response<BookmarkProgressQuery.Data>) {
                    // postValue can be called from any thread, so the thread the Apollo callback
                    // runs on does not matter. isStayed = true merges this result into the
                    // stayedAt and GRP_DEFAULT groups of an existing holder.
                    response.data?.voyoBookmark()?.groups()?.let { res ->
                        // store dataholder and return it
                        bookmarkDataHolder =
                            setBookmarkDataHolder(BookmarkData.parseBookmarksWatchedProgress(res), isStayed = true)

                        // Update the UI with the fetched data
                        BookmarksResponse.postValue(bookmarkDataHolder)
                        _bookmarkData.postValue(bookmarkDataHolder)
                    } ?: BookmarksResponse.postValue(null)
                }

                // Only BookmarksResponse learns of the failure; _bookmarkData keeps its last
                // value.
                override fun onFailure(e: ApolloException) {
                    BookmarksResponse.postValue(null)
                }
            })
    }

    private fun loadWatchedBookmarks(categoryId: Int) {
        val watchedBookmarkQuery = VoyoWatchedBookmarkQuery.builder()
            .categoryId(categoryId)
            .build()

        getApolloClient().query(watchedBookmarkQuery)
            .enqueue(object : ApolloCall.Callback<VoyoWatchedBookmarkQuery.Data>() {
                override fun onResponse(response: Response<VoyoWatchedBookmarkQuery.Data>) {
                    val group =
                        response.data?.voyoWatchedBookmark()?.fragments()?.bookmarkGroupTypeFragment()
                    println(group?.toString())

                    // When the group or its item list is null, nothing is posted at all, so
                    // observers get no null here, unlike on the failure path.
                    group?.let { res ->
                        if (res.items() == null) return

                        // store dataholder and return it
                        bookmarkDataHolder =
                            setBookmarkDataHolder(BookmarkData.parseBookmarksWatchedProgress(res), isStayed = false)

                        // Update the UI with the fetched data
                        BookmarksResponse.postValue(bookmarkDataHolder)
                        _bookmarkData.postValue(bookmarkDataHolder)
                    }
                }

                override fun onFailure(e: ApolloException) {
                    BookmarksResponse.postValue(null)
                }
            })
    }

    private fun setBookmarkDataHolder(bookmarkData: BookmarkData, isStayed: Boolean): BookmarkData? {
        // Example: the first load finds no holder and keeps the parsed data as the holder. A later
        // watched load for category 3 finds that holder, calls updateType("watched", parsed) on it
        // and returns the same object, so both LiveData post that object again.
        return if (bookmarkDataHolder != null) {
            if (isStayed) {
                bookmarkDataHolder?.updateType("stayedAt", bookmarkData)
                bookmarkDataHolder?.updateType("GRP_DEFAULT", bookmarkData)
            } else {
                bookmarkDataHolder?.updateType("watched", bookmarkData)
            }
            bookmarkDataHolder
        } else {
            bookmarkData
        }
    }

    /**
     * These overloads seed the cache from an Observable response or from ready-made data; they set
     * the holder but post nothing to observers.
     */
    fun setBookmarkHolderData(bookmarkData: BookmarkProgressQuery.Data?) {
        bookmarkData?.voyoBookmark()?.groups()?.let {
            bookmarkDataHolder = BookmarkData.parseBookmarksWatchedProgress(it)
        }
    }
    fun setBookmarkHolderData(bookmarkData: BookmarkData) {
        bookmarkDataHolder = bookmarkData
    }

    /**
     * Unlike loadBookmarks, this only returns the response; the caller decides whether to pass it
     * to setBookmarkHolderData.
     */
    fun getBookmarkObservable(): Observable<Response<BookmarkProgressQuery.Data>> {
        return GlobalHelper.apolloGetObservable(getApolloClient().query(BookmarkProgressQuery.builder().build())!!)
    }

    fun getBookmarkTopChoiceForMeObservable(rootCategoryId: Int?): Observable<Response<BookmarkTopChoiceQuery.Data>> {
        return GlobalHelper.apolloGetObservable(getApolloClient().query(BookmarkTopChoiceQuery.builder().rootCategoryId(rootCategoryId).build())!!)
    }

    private fun addMyVoyoBookmark(id: String?, groupId: String?) {
        // A missing id or group returns before any request, leaving the returned LiveData without
        // a value.
        if (id == null || groupId == null) return

        val addMyVoyoMutation = AddMyVoyoBookmarkMutation.builder()
            .itemId(id)
            .groupId(groupId)
            .build()

        // Captured now because addMyVoyo may swap the field before the response arrives, and the
        // callback must post to the LiveData its caller received.
        val target = AddMyVoyoMutation
        getApolloClient().mutate(addMyVoyoMutation)
            .enqueue(object : ApolloCall.Callback<AddMyVoyoBookmarkMutation.Data>() {
                override fun onResponse(response: Response<AddMyVoyoBookmarkMutation.Data>) {
                    val data = response.data?.voyoBookmarkAdd()?.groups()

                    data?.let { res ->
                        val parsed = BookmarkData.parseBookmarksAdd(res)
                        // The parsed add response replaces the whole holder instead of being
                        // merged into it.
                        bookmarkDataHolder = parsed
                        _bookmarkData.postValue(bookmarkDataHolder)
                        target.postValue(parsed)
                    } ?: target.postValue(null)
                }

                override fun onFailure(e: ApolloException) {
                    target.postValue(null)
                    Log.d(TAG, "------ mutation fail")
                }
            })
    }

    private fun deleteMyVoyoBookmark(id: String?, groupId: String?) {
        // There is no null check here, unlike the add path; deleteMyVoyo passes only non-null
        // values.
        val deleteMyVoyoMutation = DeleteMyVoyoBookmarkMutation.builder()
            .itemId(id)
            .groupId(groupId)
            .build()

        val target = DeleteMyVoyoMutation
        getApolloClient().mutate(deleteMyVoyoMutation)
            .enqueue(object : ApolloCall.Callback<DeleteMyVoyoBookmarkMutation.Data>() {
                override fun onResponse(response: Response<DeleteMyVoyoBookmarkMutation.Data>) {
                    val data = response.data?.voyoBookmarkDelete()?.groups()
                    data?.let { res ->
                        bookmarkDataHolder = BookmarkData.parseBookmarksDelete(res)
                        _bookmarkData.postValue(bookmarkDataHolder)
                        target.postValue(bookmarkDataHolder)
                    } ?: target.postValue(null)
                }

                override fun onFailure(e: ApolloException) {
                    target.postValue(null)
                }
            })
    }

    private fun addStayedAtBookmark(id: String, percent: Int, duration: Int) {
        val addStayedAtMutation = AddStayedAtBookmarkMutation.builder()
            .itemId(id)
            .percent(percent)
            .duration(duration)
            .returnAllBookmarks(false)
            .build()

        // Captured as in addMyVoyoBookmark; the result goes only to this LiveData, and the holder
        // and _bookmarkData stay unchanged.
        val target = AddStayedAtMutation
        getApolloClient().mutate(addStayedAtMutation)
            .enqueue(object : ApolloCall.Callback<AddStayedAtBookmarkMutation.Data>() {
                override fun onResponse(response: Response<AddStayedAtBookmarkMutation.Data>) {

                    val validatedData = validateStayedAtResponse(response.data)
                    target.postValue(validatedData)
                }

                override fun onFailure(e: ApolloException) {
                    target.postValue(null)
                }
            })
    }

    /**
     * Null data or groups are not filtered here; parseBookmarksAddStayedAt receives null in that
     * case.
     */
    private fun validateStayedAtResponse(data: AddStayedAtBookmarkMutation.Data?): BookmarkData? {
        val stayedAtBookmarkAdd = data?.voyoStayedAtBookmarkAdd()?.groups()
        return BookmarkData.parseBookmarksAddStayedAt(stayedAtBookmarkAdd)
    }

    fun setBookMarksData(topChoiceForMe: BookmarkTopChoiceQuery.Data?) {
        // keep the previous value when the response has no recommendation
        topChoiceForMe?.videoRecommended()?.let { this.topChoiceForMe = it }
    }

    /**
     * Runs in viewModelScope, so the coroutine is cancelled if the ViewModel is cleared. A success
     * replaces the holder, posts it and sets a snackbar message id, while an error sets the
     * repository's message id.
     */
    fun deleteFromStayedAtBookmark(voyoKey: String) {
        viewModelScope.launch {
            when (val result = bookmarkRepository.deleteStayedAtBookmark(voyoKey)) {
                is MyResult.Success -> {
                    bookmarkDataHolder = BookmarkData.parseStayedAtBookmarksDelete(result.data)
                    _bookmarkData.postValue(bookmarkDataHolder)
                    _deleteStayedAtState.value = DeleteState.Success(R.string.remove_stay_at_snackbar_text)
                }
                is MyResult.Error -> {
                    _deleteStayedAtState.value = DeleteState.Error(result.errorResId)
                }
            }
        }
    }

    /**
     * Returning to Idle lets the next delete result count as a change even when it equals the
     * previous one.
     */
    fun setDeleteStateToIdle() {
        _deleteStayedAtState.value = DeleteState.Idle
    }
}
