/*
 * Starts offline downloads of episodes and reports each outcome through downloadState.
 * getDownloadUrl sets the state to loading, fetches stream token data from the URL repository and
 * passes it to the nullable addDownload, which builds a MediaItem and a renderers factory.
 * toggleDownload then either removes a download the tracker marks for removal or calls the
 * MediaItem overload of addDownload. That overload loads a thumbnail with getImage, encodes it as
 * PNG bytes, passes a DownloadHelper to the tracker's dialog helper and stores the episode in the
 * download repository. setToIdle resets the state after the UI has handled a result.
 */
package com.renvovia.voyo.viewmodels

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.RenderersFactory
import androidx.media3.exoplayer.offline.DownloadHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.renvovia.voyo.R
import com.renvovia.voyo.VoyoCategoryQuery
import com.renvovia.voyo.globalapp
import com.renvovia.voyo.utils.UrlTokenData
import com.renvovia.voyo.utils.classes.EpisodeData
import com.renvovia.voyo.utils.classes.MyResult
import com.renvovia.voyo.utils.classes.UrlAndBookmarkData
import com.renvovia.voyo.utils.helpers.DownloadTracker
import com.renvovia.voyo.utils.helpers.DownloadUtil
import com.renvovia.voyo.utils.helpers.PlayerHelper
import com.renvovia.voyo.utils.repositories.UrlRepository
import com.renvovia.voyo.utils.sql.DownloadRepository
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resumeWithException

class DownloadViewModel(
    val app: globalapp,
    private val urlRepository: UrlRepository,
    val downloadTracker: DownloadTracker,
    private val downloadRepository: DownloadRepository
) : ViewModel() {

    /**
     * Only this class writes the flow; observers read it through the read-only downloadState
     * below.
     */
    private var _downloadState = MutableStateFlow<DownloadState>(DownloadState.Idle)
    val downloadState: StateFlow<DownloadState> = _downloadState

    fun getDownloadUrl(
        episodeData: EpisodeData,
        category: VoyoCategoryQuery.VoyoCategory?
    ) {
        // The whole sequence runs in viewModelScope, so clearing the view model cancels any
        // pending fetch or image load.
        viewModelScope.launch{

            _downloadState.value = DownloadState.IsLoading

            var urlAndBookmarkData =  urlRepository.loadLinkDeviceAndGetHlsUrl(
                episodeData.id,
                true
            )

            if (urlAndBookmarkData is MyResult.Success){

                addDownload((urlAndBookmarkData.data as UrlAndBookmarkData).urlTokenData, episodeData, category)

            } else if (urlAndBookmarkData is MyResult.Error){

                // On a repository error the tracker still receives a null download for this
                // episode id before Error is published with the repository's message resource.
                addDownload(null, episodeData, null)
                _downloadState.value = DownloadState.Error(urlAndBookmarkData.errorResId)
            }
        }
    }

    /**
     * Suspends until Glide hands the loaded bitmap to the target, or throws when the image can't be
     * loaded. Cancelling the calling coroutine cancels the wait.
     */
    suspend fun getImage(path: String?): Bitmap =
        suspendCancellableCoroutine { continuation ->
            Glide.with(app)
                .asBitmap()
                .load(path)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // Resumes the suspended getImage call with the loaded bitmap.
                        continuation.resume(resource, null)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        // Wraps the failure as an IOException, which the MediaItem overload of
                        // addDownload turns into its generic Error result.
                        continuation.resumeWithException(IOException("Can't load $path"))
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }

    fun setToIdle(){

        _downloadState.value = DownloadState.Idle
    }

    /**
     * With null token data, no media item is built; the tracker is just given a null download for
     * the episode id.
     */
    private suspend fun addDownload(
        urlTokenData: UrlTokenData?,
        episodeData: EpisodeData,
        category: VoyoCategoryQuery.VoyoCategory?
    ){
        if (urlTokenData == null){
            downloadTracker.setDownload(episodeData.id, null)

        } else {
            val mediaItem = PlayerHelper.createMediaItem(
                urlTokenData, episodeData.id.toString(), episodeData.episodeTitle, null
            )

            val renderersFactory = DownloadUtil.buildRenderersFactory(
                app.applicationContext, false
            )

            // The !! makes a null MediaItem from PlayerHelper throw here instead of reaching the
            // tracker.
            toggleDownload(episodeData, mediaItem!!, renderersFactory, category)
        }
    }

    private suspend fun toggleDownload(
        episodeData: EpisodeData,
        mediaItem: MediaItem,
        renderersFactory: RenderersFactory,
        category: VoyoCategoryQuery.VoyoCategory?
    ) {

        // Download entries are looked up by the MediaItem's mediaId.
        val download = downloadTracker.downloads[mediaItem.mediaId]

        // In the removal branch downloadState is not updated, so it stays IsLoading until
        // setToIdle is called.
        if (downloadTracker.isRemoveDownload(download)) {

            downloadTracker.removeDownload(episodeData.id, episodeData.voyoKey)

        } else {

            val result = addDownload(episodeData, mediaItem, renderersFactory, category)

            if (result is MyResult.Success){

                _downloadState.value = DownloadState.DownloadSuccess(episodeData)

            } else if (result is MyResult.Error) {

                _downloadState.value = DownloadState.Error(result.errorResId)
            }

        }
    }

    /**
     * Returns Success only if every step finishes. Any exception, including a failed thumbnail
     * load, yields the same error_cant_add_download resource.
     */
    @UnstableApi
    private suspend fun addDownload(
        episodeData: EpisodeData,
        mediaItem: MediaItem,
        renderersFactory: RenderersFactory,
        category: VoyoCategoryQuery.VoyoCategory?
    ) : MyResult<String>{

        try {

            // An episode without an image source fails early, before any download is set up.
            val imagePath = episodeData.imgSource ?: return MyResult.Error(R.string.error_cant_add_download)

            // Fills the "PLACEHOLDER" token in the image path with the "100x100" size.
            val replacedPath = imagePath.replace("PLACEHOLDER", "100x100")

            val bitmap = getImage(replacedPath)

            val stream = ByteArrayOutputStream()

            val compress = bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream)

            val byteArray = stream.toByteArray()
            val downloadHelper: DownloadHelper =  DownloadHelper.forMediaItem(
                app,
                mediaItem,
                renderersFactory,
                downloadTracker.httpDataSourceFactory
            )

            // The dialog helper is started before the database insert, so a failing insert still
            // returns Error after the dialog step has run.
            downloadTracker.startDownloadDialogHelper(downloadHelper, mediaItem, category)

            // Stores the episode with its category and the PNG thumbnail bytes.
            downloadRepository.insert(episodeData, category, app, byteArray)

        } catch (e: ExecutionException) {

            e.printStackTrace()
            return MyResult.Error(R.string.error_cant_add_download)

        } catch (e: InterruptedException) {

            e.printStackTrace()
            return MyResult.Error(R.string.error_cant_add_download)

        } catch (e: java.lang.Exception) {

            return MyResult.Error(R.string.error_cant_add_download)
        }
        return MyResult.Success("succes")
    }
}
