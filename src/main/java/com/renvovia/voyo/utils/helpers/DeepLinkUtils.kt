package com.renvovia.voyo.utils.helpers

import android.app.Activity
import android.content.Intent
import android.net.Uri

import androidx.recyclerview.widget.RecyclerView

import com.renvovia.voyo.R
import com.renvovia.voyo.globalapp
import com.renvovia.voyo.utils.classes.FrontBox

import java.util.ArrayList

class DeepLinkUtils {
    companion object {
        @JvmStatic
        fun isIskanjeLink(deepLinkId: String): Boolean {
            return checkIfMatchesToNamedSection(deepLinkId, R.string.iskanje_deep_link)
        }

        @JvmStatic
        fun isTvUživo(deepLinkId: String): Boolean {
            return checkIfMatchesToNamedSection(deepLinkId, R.string.tv_uzivo_deep_link)
        }

        @JvmStatic
        fun isPrenosLink(deepLinkId: String): Boolean {
            return checkIfMatchesToNamedSection(deepLinkId, R.string.prenosi_deep_link)
        }

        @JvmStatic
        fun is24urDeepLink(deepLink: Uri?): Boolean {
            // Unlike the other checks, this compares the whole link text, scheme and host
            // included, not only its first path segment.
            if (deepLink == null) return false
            val deepLinkId = deepLink.toString()
            return checkIfMatchesToNamedSection(deepLinkId, R.string.ur24_deep_link)
        }

        @JvmStatic
        fun isProfilesLink(deepLinkId: String): Boolean {
            return checkIfMatchesToNamedSection(deepLinkId, R.string.profiles_deep_link)
        }

        @JvmStatic
        fun isHomeLink(deepLinkId: String): Boolean {
            return checkIfMatchesToNamedSection(deepLinkId, R.string.home_deeplink)
        }

        @JvmStatic
        fun isSettingsLink(deepLinkId: String): Boolean {
            return checkIfMatchesToNamedSection(deepLinkId, R.string.settings_deeplink)
        }

        @JvmStatic
        fun isBoxLink(deepLinkId: String): Boolean {
            return checkIfMatchesToNamedSection(deepLinkId, R.string.box_deep_link)
        }
        @JvmStatic
        fun isTvQrCodeLink(deepLinkId: String): Boolean {
            return checkIfMatchesToNamedSection(deepLinkId, R.string.tv_deep_link)
        }

        private fun checkIfMatchesToSection(deepLinkId: String, catResId: Int, sectionNamedStringId: Int): Boolean {
            return deepLinkId == globalapp.getAppResources().getString(catResId) || "/$deepLinkId" == globalapp.getAppResources().getString(sectionNamedStringId)
        }

        @JvmStatic
        private fun checkIfMatchesToNamedSection(deepLinkId: String, sectionNamedStringId: Int): Boolean {
            // Exact, case-sensitive match, so a first segment such as "/iskanje" matches only if
            // the resource holds that same text with its slash.
            return deepLinkId == globalapp.getAppResources().getString(sectionNamedStringId)
        }

        @JvmStatic
        fun scrollFromDeepLink(bodyBoxes: ArrayList<FrontBox>, boxParam: String?, recyclerView: RecyclerView) {
            // Posting delays the scroll until the view has handled pending work, so the adapter's
            // item count is current.
            recyclerView.post {
                var i = 0
                if (boxParam == null) return@post
                // i counts only boxes with children, so empty boxes don't shift the position: with
                // boxes A (children), B (empty) and C (children), a match on C gives i = 1 and
                // scrollTo = 2.
                for (box in bodyBoxes) {
                    if (box.isChildrenSizeMoreThanZero) {
                        if (box.dataId == boxParam) {
                            var scrollTo = 0
                            scrollTo = i + 1
                            if (recyclerView.adapter != null) {
                                // Clamps to the last item; with two items, scrollTo = 2 becomes 1.
                                if (scrollTo >= recyclerView.adapter!!.itemCount) {
                                    scrollTo = recyclerView.adapter!!.itemCount - 1
                                }
                            }
                            recyclerView.scrollToPosition(scrollTo)
                            break
                        }
                        i++
                    }
                }
            }
        }
        @JvmStatic
        fun getScrollParam(activity: Activity?, isHomeFront: Boolean): String? {
            val intentData = activity?.intent?.data
            if (isDeepLinkScroll(activity, isHomeFront)){
                val boxParam = intentData?.getQueryParameter("scrollSection")
                // Clearing the link means the scroll target is handed out only once per intent.
                activity?.intent?.data = null
                return boxParam
            }
            return null
        }

        fun isDeepLinkScroll(activity: Activity?, isHomeFront: Boolean): Boolean{
            val intentData = activity?.intent?.data
            // The home front accepts only a root link whose query starts with scrollSection; other
            // fronts accept any deeplink.si link.
            val baseUrl = if (isHomeFront) "https://deeplink.si/?scrollSection" else "https://deeplink.si"
            return (intentData != null && intentData.toString().startsWith(baseUrl))
        }

        @JvmStatic
        fun setIntentOnNullOrReplaceBaseUrl(intent: Intent?){
            if (intent == null) return
            val data = intent.data ?: return
            val sectionScroll = data.getQueryParameter("scrollSection")
            // Without a scroll target nothing is left to do, so the link is dropped.
            if (sectionScroll == null)
                intent.data = null
            else{
                val stringUrl = data.toString()
                val uri = Uri.parse(stringUrl.replace("https://voyo.si","https://deeplink.si"))
                intent.data = uri
            }
        }

    }
}
