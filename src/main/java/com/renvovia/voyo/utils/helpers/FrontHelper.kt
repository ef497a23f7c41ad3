package com.renvovia.voyo.utils.helpers

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.renvovia.voyo.BookmarkProgressQuery
import com.renvovia.voyo.BookmarkTopChoiceQuery
import com.renvovia.voyo.Listeners
import com.renvovia.voyo.R
import com.renvovia.voyo.globalapp
import com.renvovia.voyo.utils.Const
import com.renvovia.voyo.utils.classes.BoxData
import com.renvovia.voyo.utils.classes.frontdata.FrontDataContainer
import com.renvovia.voyo.utils.classes.frontdata.FrontDataType
import com.renvovia.voyo.utils.classes.frontdata.FrontType
import com.renvovia.voyo.utils.parsers.BookmarkData
import com.renvovia.voyo.utils.parsers.BookmarkParser
import com.renvovia.voyo.utils.parsers.FrontHomeParser
import com.renvovia.voyo.viewmodels.BookmarkViewModel
import com.renvovia.voyo.viewmodels.FrontViewModel
import com.renvovia.voyo.viewmodels.ParentViewModelFactory
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Loads a front (the home page "/" or a section) for a screen: the front's first part from the
 * HTTP front, then the user's bookmarks and the top choices for the front's root category. The
 * screen gets them through OnLoadFrontListener.onFrontLoadCompleted. A front already held by the
 * activity's FrontViewModel is handed over again without a request.
 */
class FrontHelper(
    private val activity: FragmentActivity,
    private val app: globalapp,
    private val onLoadFrontListener: Listeners.OnLoadFrontListener
) {
    private val frontViewModel: FrontViewModel = ViewModelProvider(activity)[FrontViewModel::class.java]
    private val bookmarkViewModel: BookmarkViewModel =
        ViewModelProvider(activity, ParentViewModelFactory(app))[BookmarkViewModel::class.java]
    private val disposables = CompositeDisposable()

    init {
        val screen: LifecycleOwner = (onLoadFrontListener as? Fragment) ?: activity
        screen.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                disposables.clear()
            }
        })
    }

    /**
     * A failed load is tried again up to [retries] more times; then the no-network screen opens.
     */
    fun loadFront(sectionUrl: String, retries: Int) {
        val frontData = frontViewModel.frontData
        if (frontData != null && frontViewModel.isFrontData(sectionUrl)) {
            onLoadFrontListener.onFrontLoadCompleted(
                frontData, bookmarkViewModel.bookmarkDataHolder, bookmarkViewModel.topChoiceForMe, false
            )
            return
        }

        disposables.clear()
        val request = Observable.defer {
            // A new front, and each new try, starts again at the front's first part.
            frontViewModel.removePreviousFront()
            frontViewModel.getFrontObservable(sectionUrl)
        }
            .flatMap { container ->
                val rootCategoryId = container.data.front?.section?.voyoCategoryId
                Observable.zip(
                    bookmarkViewModel.getBookmarkObservable(),
                    bookmarkViewModel.getBookmarkTopChoiceForMeObservable(rootCategoryId)
                ) { bookmarks, topChoice -> FrontResult(container, bookmarks.data, topChoice.data) }
            }
            .retry(retries.toLong())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result -> onFrontLoaded(result) }, { onFrontFailed() })
        disposables.add(request)
    }

    private fun onFrontLoaded(result: FrontResult) {
        if (!isScreenAlive()) return
        // Gson leaves the front null for an unknown url.
        val front: FrontType? = result.container.data.front
        if (front == null) {
            onFrontFailed()
            return
        }
        frontViewModel.setFrontData(result.container)
        frontViewModel.timeHelper.setTime()
        bookmarkViewModel.setBookmarkHolderData(result.bookmarks)
        bookmarkViewModel.setBookMarksData(result.topChoice)
        onLoadFrontListener.onFrontLoadCompleted(
            front, bookmarkViewModel.bookmarkDataHolder, bookmarkViewModel.topChoiceForMe, true
        )
    }

    private fun onFrontFailed() {
        if (!isScreenAlive()) return
        (activity as? Listeners.OnBottomMenuClick)?.onShowNewFragmentClick(R.id.openNoInternet)
    }

    /** A result that arrives after the screen went away is dropped. */
    private fun isScreenAlive(): Boolean {
        if (activity.isFinishing || activity.isDestroyed) return false
        return (onLoadFrontListener as? Fragment)?.view != null || onLoadFrontListener !is Fragment
    }

    private class FrontResult(
        val container: FrontDataContainer,
        val bookmarks: BookmarkProgressQuery.Data?,
        val topChoice: BookmarkTopChoiceQuery.Data?
    )

    companion object {

        /** A box of the top-choice recommendation, with the tracking urls of its items. */
        @JvmStatic
        fun processTopChoiceBox(box: BookmarkTopChoiceQuery.Box): BoxData? {
            val children = BookmarkParser.getV2TopChoicesForMeChildBoxesFromRecommended(box.items(), box.urlTrackClick())
            if (children.isEmpty()) return null
            return BoxData(-1, box.title(), children).apply {
                renderer = "voyobox"
                dataId = box.id()
                urlTrackView = box.urlTrackView()
            }
        }

        /**
         * One box of the front. The continue-watching, watch-later and recommended boxes take their
         * items from the bookmarks and the top choices. A box left without items is not shown.
         */
        @JvmStatic
        fun processOneBox(
            frontDataType: FrontDataType,
            bookmarkData: BookmarkData?,
            topChoiceForMe: BookmarkTopChoiceQuery.VideoRecommended?,
            profileType: String?
        ): BoxData? {
            val boxData = FrontHomeParser.parseOneBoxData(frontDataType)
            when (frontDataType.dataId) {
                Const.CONTINUE_WATCHING_DATAID ->
                    BookmarkParser.addContinueWatchingChildren(boxData, bookmarkData, profileType)
                Const.WATCH_LATER_DATAID ->
                    BookmarkParser.addWatchLaterChildren(boxData, bookmarkData?.grpDefaultType, profileType)
                Const.RECOMMENDED_DATAID ->
                    BookmarkParser.addTopChoicesForMeChildren(boxData, topChoiceForMe)
            }
            return if (boxData.boxChildDataList.isEmpty()) null else boxData
        }
    }
}
