/*
 * Holds the optional channelId navigation argument for ChannelsFragment and converts it to and
 * from a Bundle or a SavedStateHandle, always under the key "channelId". A missing key and a
 * stored null both give a null channelId.
 */
package channels

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ChannelsFragmentArgs(
    val channelId: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("channelId", this.channelId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("channelId", this.channelId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChannelsFragmentArgs {
            // Values are read using this class's loader, which is set before the first lookup.
            bundle.classLoader = ChannelsFragmentArgs::class.java.classLoader
            val __channelId : String?
            if (bundle.containsKey("channelId")) {
                __channelId = bundle.getString("channelId")
            } else {
                __channelId = null
            }
            return ChannelsFragmentArgs(__channelId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChannelsFragmentArgs {
            val __channelId : String?
            if (savedStateHandle.contains("channelId")) {
                __channelId = savedStateHandle["channelId"]
            } else {
                __channelId = null
            }
            return ChannelsFragmentArgs(__channelId)
        }
    }
}
