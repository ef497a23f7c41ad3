/*
 * Exposes user-profile data to the UI in two ways: a StateFlow filled from ProfileRepository
 * inside viewModelScope, and LiveData objects filled by Apollo GraphQL calls that list profiles
 * and avatars and add, update or delete a profile. Except for getAvatars, each LiveData-returning
 * method swaps in a fresh MutableLiveData, starts an asynchronous Apollo call and returns that
 * object at once. The call's callback later posts either the result or null. Callbacks post
 * through a reference captured when the request starts, so a reply lands in the LiveData handed
 * out for its own request even after a newer call has replaced the field. Observers receive null
 * both for a transport failure and for a response that carries no data.
 */
package com.renvovia.voyo.viewmodels

import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.renvovia.voyo.AddProfileUserMutation
import com.renvovia.voyo.AvatarsQuery
import com.renvovia.voyo.DeleteProfileUserMutation
import com.renvovia.voyo.ProfilesQuery
import com.renvovia.voyo.UpdateProfileUserMutation
import com.renvovia.voyo.api.apolloClient
import com.renvovia.voyo.fragment.ProfilesFragment
import com.renvovia.voyo.utils.classes.UIState
import com.renvovia.voyo.utils.classes.UserProfile
import com.renvovia.voyo.utils.repositories.ProfileRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ProfilesViewModel(private val profileRepository: ProfileRepository) : ViewModel() {

    /**
     * The public getters replace these LiveData fields on each request, except AvatarsQueryData,
     * which keeps a single instance for the life of the view model.
     */
    private var ProfilesQueryData = MutableLiveData<ProfilesQuery.UserProfiles?>()
    private var AvatarsQueryData = MutableLiveData<List<AvatarsQuery.Avatar>?>()
    private var AddProfileMutation = MutableLiveData<ProfilesFragment?>()
    private var UpdateProfileMutation = MutableLiveData<ProfilesFragment?>()
    private var DeleteProfileMutation = MutableLiveData<ProfilesFragment?>()

    /**
     * It starts as Loading, so collectors that subscribe before getProfilesFlow runs see a loading
     * state rather than an empty one.
     */
    private val _profilesUiState = MutableStateFlow<UIState<ProfilesQuery.UserProfiles>>(
        UIState.Loading())
    val profilesUiState: StateFlow<UIState<ProfilesQuery.UserProfiles>> = _profilesUiState

    private val TAG = "VideoUrlViewModel"

    fun getProfilesFlow() {
        viewModelScope.launch {
            // Resetting to Loading first lets a repeated call show loading again while the
            // repository call is suspended. The result replaces it on the same coroutine, in that
            // order.
            _profilesUiState.value = UIState.Loading()
            _profilesUiState.value = (profileRepository.getProfiles()).toUiState()
        }
    }

    private var profilesQueryExecuted = false

    private fun loadProfiles() {
        val query = ProfilesQuery.builder().build()
        // This captures the LiveData that getProfiles is about to return, because getProfiles
        // replaces the field on every call and a late reply must not reach a newer request.
        val target = ProfilesQueryData
        apolloClient.query(query).enqueue(object : ApolloCall.Callback<ProfilesQuery.Data>() {
            override fun onResponse(response: Response<ProfilesQuery.Data>) {
                // postValue hands the value to the main thread, so the callback may run on any
                // thread. A response whose data is missing posts null, the same as a failure.
                target.postValue(response.data?.userProfiles())
                profilesQueryExecuted = true
            }

            override fun onFailure(e: ApolloException) {
                target.postValue(null)
                profilesQueryExecuted = true
            }
        })
    }
    /**
     * The value is read once when the instance is built, so the window counts from construction.
     * For example, with initTime 10000, a reading of 10500 gives 500, which is not over the limit,
     * while 10501 gives true.
     */
    private val initTime = SystemClock.uptimeMillis()
    // True once more than 500 ms have passed since this view model was created
    fun isDelayOver(): Boolean{
        return (SystemClock.uptimeMillis() - initTime) > 500
    }

    fun getProfiles(): LiveData<ProfilesQuery.UserProfiles?> {
        // Each call gets a new LiveData, so observers of an earlier request never receive this
        // request's result.
        ProfilesQueryData = MutableLiveData()
        loadProfiles()
        return ProfilesQueryData
    }

    private fun loadAvatars() {
        val query = AvatarsQuery.builder().lang("slo").build()
        apolloClient.query(query).enqueue(object : ApolloCall.Callback<AvatarsQuery.Data>() {
            override fun onResponse(response: Response<AvatarsQuery.Data>) {
                // This posts to the field directly. It still reaches the object getAvatars
                // returned because AvatarsQueryData is never reassigned.
                AvatarsQueryData.postValue(response.data?.voyoAvatars()?.avatars())
            }

            override fun onFailure(e: ApolloException) {
                AvatarsQueryData.postValue(null)
            }
        })
    }

    fun getAvatars(): LiveData<List<AvatarsQuery.Avatar>?> {
        // A non-null list is reused without a request. Null means either not loaded yet or failed,
        // so a later call retries, and two calls made before the first reply each start a request.
        if (AvatarsQueryData.value == null) {
            loadAvatars()
        }
        return AvatarsQueryData
    }

    private fun saveProfileCall(user: UserProfile?) {
        // A null user posts null without any network call, so the observer still gets exactly one
        // emission.
        if (user == null){
            AddProfileMutation.postValue(null)
            return
        }
        val thisMutation = AddProfileUserMutation.builder().type(user.type).name(user.name).avatar(user.avatar).build()
        val target = AddProfileMutation
        apolloClient.mutate(thisMutation).enqueue(object: ApolloCall.Callback<AddProfileUserMutation.Data>(){
            override fun onResponse(response: Response<AddProfileUserMutation.Data>) {
                // Only the profilesFragment part of the added profile reaches the UI. Any missing
                // link in this chain yields null.
                val result = response.data?.userProfileAdd()?.fragments()?.profilesFragment()
                target.postValue(result)
            }

            override fun onFailure(e: ApolloException) {
                target.postValue(null)
            }

        })
    }

    fun addProfile(userProfile: UserProfile?): LiveData<ProfilesFragment?> {
        AddProfileMutation = MutableLiveData()
        saveProfileCall(userProfile)
        return AddProfileMutation
    }

    private fun updateProfileCall(user: UserProfile?) {

        // Both the user and its avatar must be present. Otherwise no mutation is sent and null is
        // posted.
        if (user != null && user.avatar != null) {
            val thisMutation = UpdateProfileUserMutation.builder().profileId(user.profileId).name(user.name)
                .avatar(user.avatar).build()
            val target = UpdateProfileMutation
            apolloClient.mutate(thisMutation)
                .enqueue(object : ApolloCall.Callback<UpdateProfileUserMutation.Data>() {
                override fun onResponse(response: Response<UpdateProfileUserMutation.Data>) {
                    val result = response.data?.userProfileUpdate()?.fragments()?.profilesFragment()
                    target.postValue(result)
                }

                override fun onFailure(e: ApolloException) {
                    target.postValue(null)
                }
            })
        } else{
            // This posts to the field, which updateProfile has just replaced, so the value reaches
            // the LiveData it returns.
            UpdateProfileMutation.postValue(null)
        }
    }

    fun updateProfile(userProfile: UserProfile?): LiveData<ProfilesFragment?> {
        UpdateProfileMutation = MutableLiveData()
        updateProfileCall(userProfile)
        return UpdateProfileMutation
    }

    private fun deleteProfileCall(profileId: Int){
        // The id is sent as given, with no check on the client side.
        val thisMutation = DeleteProfileUserMutation.builder().profileId(profileId).build()
        val target = DeleteProfileMutation
        apolloClient.mutate(thisMutation).enqueue(object: ApolloCall.Callback<DeleteProfileUserMutation.Data>(){
            override fun onResponse(response: Response<DeleteProfileUserMutation.Data>) {
                // Like add and update, the delete returns the affected profile's fragment, or null
                // when any part of the path is missing.
                val result = response.data?.userProfileDelete()?.fragments()?.profilesFragment()
                target.postValue(result)
            }

            override fun onFailure(e: ApolloException) {
                target.postValue(null)
            }

        })
    }

    fun deleteProfile(profileId: Int): LiveData<ProfilesFragment?> {
        DeleteProfileMutation = MutableLiveData()
        deleteProfileCall(profileId)
        return DeleteProfileMutation
    }

}
