/*
 * Fetches user profiles from the shared Apollo client, either the full profile list or a single
 * login profile by id, and wraps each answer in MyResult. Both methods return the same error
 * resource for an empty payload and for any thrown exception, so callers cannot tell the two
 * apart.
 */
package com.renvovia.voyo.utils.repositories

import com.apollographql.apollo.coroutines.await
import com.renvovia.voyo.LoginProfileQuery
import com.renvovia.voyo.ProfilesQuery
import com.renvovia.voyo.R
import com.renvovia.voyo.api.apolloClient
import com.renvovia.voyo.utils.classes.MyResult

class ProfileRepository {

    suspend fun getProfiles(): MyResult<ProfilesQuery.UserProfiles> {
        val query = ProfilesQuery.builder().build()
        return try {
            val response = apolloClient.query(query).await()
            // The !! holds because the same field was just checked to be non-null.
            if(response.data?.userProfiles() != null) MyResult.Success(response.data?.userProfiles()!!)
            else MyResult.Error(R.string.error_wrong_response)
        } catch (e: Exception) { MyResult.Error(R.string.error_wrong_response) }
    }

    suspend fun getProfile(profileId: Int): MyResult<LoginProfileQuery.LoginProfile> {
        val query = LoginProfileQuery.builder().profileId(profileId).build()
        apolloClient.query(query)
        return try {
            val response = apolloClient.query(query).await()
            if(response.data?.loginProfile() != null) MyResult.Success(response.data?.loginProfile()!!)
            else MyResult.Error(R.string.error_wrong_response)
        } catch (e: Exception) { MyResult.Error(R.string.error_wrong_response) }
    }
}
