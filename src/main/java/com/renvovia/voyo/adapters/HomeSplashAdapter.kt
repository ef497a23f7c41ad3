/*
 * Shows one row that holds a horizontally paging list of splash cards, and it reports which card
 * is in front as the user swipes. The init block reads the splash image size from the application
 * object, and each bind hands that size, along with the bookmarks, to a fresh
 * HomeSplashChildAdapter. The scroll listener is set up once per holder in onCreateViewHolder. It
 * compares against lastPosition so that onSplashListener hears only about changes of the front
 * card.
 */
package com.renvovia.voyo.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.renvovia.voyo.Listeners
import com.renvovia.voyo.R
import com.renvovia.voyo.globalapp
import com.renvovia.voyo.utils.classes.BoxData
import com.renvovia.voyo.utils.itemdecoration.LinePagerIndicatorDecoration
import com.renvovia.voyo.utils.parsers.BookmarkData

class HomeSplashAdapter(
    context: Context,
    private val boxDataList: ArrayList<BoxData>,
    private var bookmarkData: BookmarkData?,
    private val boxPosterListener: Listeners.BoxPosterListener?,
    private val onSplashListener: Listeners.OnSplashListener?
) : RecyclerView.Adapter<HomeSplashAdapter.ViewHolder>() {

    /**
     * Starts at -1 so that the first callback reporting index 0 counts as a change. After that,
     * indexes 0, 0, 1 produce only two onSplashScrolled calls.
     */
    private var lastPosition = -1
    private val imageSize: String
    private val imageWidth: Int

    init {
        // The cast throws ClassCastException unless the app's Application class is globalapp.
        val app = context.applicationContext as globalapp
        imageSize = app.splashSize
        imageWidth = app.splashWidthPx
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.new_splash, parent, false)
        return ViewHolder(view).apply {
            // PagerSnapHelper stops a fling on exactly one card. It is attached once per created
            // holder, because attaching it to a RecyclerView that already has a fling listener
            // throws IllegalStateException.
            val snapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(splashRecycler)
            splashRecycler.addItemDecoration(LinePagerIndicatorDecoration(itemView.context))

            splashRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val firstVisiblePosition = (recyclerView.layoutManager as LinearLayoutManager?)?.findFirstVisibleItemPosition()

                    firstVisiblePosition?.let {
                        // findFirstVisibleItemPosition gives -1 when nothing is laid out, so the
                        // `it >= 0` check filters that out. The index is checked against the full
                        // child list of the first box, not against the capped count the child
                        // adapter shows.
                        if (lastPosition != it && boxDataList.isNotEmpty() &&
                            boxDataList[0].boxChildDataList.size > it && it >= 0) {
                            onSplashListener?.onSplashScrolled(
                                boxDataList[0].boxChildDataList[it])
                            lastPosition = it
                        }
                    }
                }
            })
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val boxData = boxDataList[position]
        // A new child adapter is built on every bind, so it picks up whatever bookmarkData holds
        // at that moment.
        val splashChildAdapter = HomeSplashChildAdapter(
            imageSize,
            boxData.boxChildDataList,
            bookmarkData,
            boxData.title,
            boxPosterListener,
            onSplashListener
        )
        holder.splashRecycler.adapter = splashChildAdapter
    }

    fun updateBookmarks(bookmarkData: BookmarkData?) {
        // Only stores the value and does not notify. The new bookmarks show up the next time the
        // row is bound.
        this.bookmarkData = bookmarkData
    }

    /**
     * Always exactly one row, and binding reads boxDataList[0].
     */
    override fun getItemCount(): Int = 1

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var splashRecycler: RecyclerView = itemView.findViewById(R.id.newSplashRecycler)
    }
}
