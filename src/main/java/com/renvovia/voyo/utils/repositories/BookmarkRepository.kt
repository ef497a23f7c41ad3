/*
 * Deletes one stayed-at bookmark via the shared Apollo client and returns the resulting groups as
 * MyResult; a missing payload or any exception becomes an error holding a string resource id.
 */
package com.renvovia.voyo.utils.repositories

import com.apollographql.apollo.coroutines.await
import com.renvovia.voyo.DeleteStayedAtBookmarkMutation
import com.renvovia.voyo.R
import com.renvovia.voyo.api.apolloClient
import com.renvovia.voyo.globalapp
import com.renvovia.voyo.utils.classes.MyResult

class BookmarkRepository(val app: globalapp){
    suspend fun deleteStayedAtBookmark(voyokey: String): MyResult<List<DeleteStayedAtBookmarkMutation.Group>> {
        val query = DeleteStayedAtBookmarkMutation.builder()
            .itemId(voyokey)
            .build()
        try {
            val response = apolloClient.mutate(query).await()
            val groups = response.data?.voyoStayedAtBookmarkDelete()?.groups()
            // Null here means the data, the delete field or its groups was absent.
            return if (groups != null) MyResult.Success(groups)
            else MyResult.Error(R.string.error_cant_delete_stayed_at)
        } catch (e: Exception) { return MyResult.Error(R.string.error_exception_apollo) }
    }
}
