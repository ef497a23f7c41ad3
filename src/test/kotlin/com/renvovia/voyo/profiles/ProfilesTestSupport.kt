package com.renvovia.voyo.profiles

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.apollographql.apollo.coroutines.await
import com.renvovia.voyo.AvatarsQuery
import com.renvovia.voyo.ProfilesQuery
import com.renvovia.voyo.R
import com.renvovia.voyo.api.apolloClient
import kotlinx.coroutines.runBlocking

/** The profile names the server holds for the stored token, asked through the app's client. */
fun serverProfileNames(): List<String> = runBlocking {
    apolloClient.query(ProfilesQuery.builder().build()).await()
        .data!!.userProfiles()!!.profiles()!!.map { it.name()!! }
}

/** The avatar the server holds for the profile [name]. */
fun serverAvatar(name: String): String? = runBlocking {
    apolloClient.query(ProfilesQuery.builder().build()).await()
        .data!!.userProfiles()!!.profiles()!!.first { it.name() == name }.avatar()
}

/** The avatars the server offers, in its order. */
fun serverAvatars(): List<String?> = runBlocking {
    apolloClient.query(AvatarsQuery.builder().lang("slo").build()).await()
        .data!!.voyoAvatars()!!.avatars()!!.map { it.url() }
}

/** The profile cards a profile list shows: name to card. */
fun cards(recycler: RecyclerView): Map<String, View> =
    (0 until recycler.childCount).map { recycler.getChildAt(it) }
        .associateBy { it.findViewById<TextView>(R.id.titleProfile).text.toString() }
