/*
 * Carries the settings screen's server calls: reading settings and push subscriptions, changing a
 * mailing subscription, requesting a new PIN mail, checking supervision with a PIN, sending events
 * and requesting data deletion. Each public method returns a LiveData that an enqueued Apollo call
 * later fills. All of them except GetSettings replace their backing MutableLiveData first, so
 * every call gets its own result stream, while GetSettings does so only until settings arrive.
 * Callbacks post through a captured reference, so a slow reply cannot land in a newer request's
 * LiveData. The injected app supplies the session id for events.
 */
package com.renvovia.voyo.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.renvovia.voyo.DeleteDataMutation
import com.renvovia.voyo.EventMutation
import com.renvovia.voyo.PushSubscriptionsQuery
import com.renvovia.voyo.SendNewPinMailMutation
import com.renvovia.voyo.SettingsQuery
import com.renvovia.voyo.SettingsSubscriptionMutation
import com.renvovia.voyo.SettingsSupervisionMutation
import com.renvovia.voyo.api.apolloClient
import com.renvovia.voyo.globalapp

class SettingsViewModel(val app: globalapp): ViewModel() {
    private var SettingsData = MutableLiveData<SettingsQuery.Data?>()
    private var SettingsMutationData =MutableLiveData<SettingsSubscriptionMutation.Data?>()
    private var NewPinData = MutableLiveData<SendNewPinMailMutation.Data?>()

    /**
     * This keeps the whole Response rather than just its data, so the caller can inspect GraphQL
     * errors. Null is used only for missing arguments or a transport failure.
     */
    private var SupervisionData = MutableLiveData<Response<SettingsSupervisionMutation.Data>?>()

    private var pushSubscriptions = MutableLiveData<PushSubscriptionsQuery.Data?>()
    private var eventData = MutableLiveData<EventMutation.Data?>()
    private var deleteData = MutableLiveData<DeleteDataMutation.Data?>()

    private val TAG = "VideoViewModel"

    fun GetSettings(): LiveData<SettingsQuery.Data?>{
        // Settings are cached once received. Null means not loaded or failed, so the request is
        // retried, and calls made before the first reply each start their own request.
        if (SettingsData.value == null){
            SettingsData = MutableLiveData()
            loadSettings()
        }
        return SettingsData
    }

    fun UpdateMailing(id: Int, sub: Boolean): LiveData<SettingsSubscriptionMutation.Data?>{
        // This replaces the field before the call, because updateMailing captures whichever
        // LiveData is current when it runs.
        SettingsMutationData = MutableLiveData()
        updateMailing(id, sub)
        return SettingsMutationData
    }

    fun SendNewPin(): LiveData<SendNewPinMailMutation.Data?>{
        NewPinData = MutableLiveData()
        getNewPin()
        return NewPinData
    }

    fun GetSupervision(rest: String?, pin: String?): LiveData<Response<SettingsSupervisionMutation.Data>?>{
        SupervisionData = MutableLiveData()
        getSupervision(rest, pin)
        return SupervisionData
    }

    private fun loadSettings(){
        val query = SettingsQuery.builder().siteId(30005).build()
        val target = SettingsData
        apolloClient.query(query).enqueue(object : ApolloCall.Callback<SettingsQuery.Data>() {
            override fun onResponse(response: Response<SettingsQuery.Data>) {
                target.postValue(response.data)
            }

            override fun onFailure(e: ApolloException) {
                target.postValue(null)
            }
        })
    }

    private fun updateMailing(id: Int, subscribe: Boolean){
        // The site id and send(false) are fixed. Only the subscription id and the subscribe flag
        // come from the caller.
        val query = SettingsSubscriptionMutation.builder().id(id).sub(subscribe).site(30005).send(false).build()
        val target = SettingsMutationData
        apolloClient.mutate(query).enqueue(object : ApolloCall.Callback<SettingsSubscriptionMutation.Data>(){
            override fun onResponse(response: Response<SettingsSubscriptionMutation.Data>) {
                target.postValue(response.data)
            }

            override fun onFailure(e: ApolloException) {
                target.postValue(null)
            }

        })
    }

    private fun getNewPin(){
        val query = SendNewPinMailMutation.builder().build()
        val target = NewPinData
        apolloClient.mutate(query).enqueue(object : ApolloCall.Callback<SendNewPinMailMutation.Data>() {
            override fun onResponse(response: Response<SendNewPinMailMutation.Data>) {
                target.postValue(response.data)
            }

            override fun onFailure(e: ApolloException) {
                target.postValue(null)
            }
        })
    }

    private fun getSupervision(rest: String?, pin: String?){
        // A missing rest or pin posts null without contacting the server, which is the same value
        // a failed request produces.
        if (rest == null || pin == null) {
            SupervisionData.postValue(null)
            return
        }
        val query = SettingsSupervisionMutation.builder().rest(rest).pin(pin).build()
        val target = SupervisionData
        apolloClient.mutate(query).enqueue(object : ApolloCall.Callback<SettingsSupervisionMutation.Data>(){
            override fun onResponse(response: Response<SettingsSupervisionMutation.Data>) {
                // The response is posted even when it carries GraphQL errors. Only an
                // ApolloException turns into null.
                target.postValue(response)
            }

            override fun onFailure(e: ApolloException) {
                target.postValue(null)
            }
        })
    }

    fun getPushSubscriptions(): LiveData<PushSubscriptionsQuery.Data?> {
        pushSubscriptions = MutableLiveData()
        fetchSubscriptions()
        return pushSubscriptions
    }

    private fun fetchSubscriptions(){
        // The query always asks for subscriptions of type "push" on the same fixed site id that
        // the other settings calls use.
        val query = PushSubscriptionsQuery.builder().siteId(30005).type("push").build()
        val target = pushSubscriptions
        apolloClient.query(query).enqueue(object : ApolloCall.Callback<PushSubscriptionsQuery.Data>(){
            override fun onResponse(response: Response<PushSubscriptionsQuery.Data>) {
                target.postValue(response.data)
            }

            override fun onFailure(e: ApolloException) {
                target.postValue(null)
            }

        })
    }

    fun sendEventMutation(type: String, jsonData: String): LiveData<EventMutation.Data?> {
        eventData = MutableLiveData()
        sendEvent(type, jsonData)
        return eventData
    }

    //Pošlja dogodek na backend API
    private fun sendEvent(type: String, jsonData: String){
        // The session id is read from app each time an event is sent. The type and the JSON string
        // are passed through unchanged.
        val query = EventMutation.builder().type(type).data(jsonData).sessionId(app.deviceUUID).build()
        val target = eventData
        apolloClient.mutate(query).enqueue(object : ApolloCall.Callback<EventMutation.Data>(){
            override fun onResponse(response: Response<EventMutation.Data>) {
                target.postValue(response.data)
            }

            override fun onFailure(e: ApolloException) {
                target.postValue(null)
            }

        })
    }

    //Zazene izbris podatkov
    fun sendDeleteData(): LiveData<DeleteDataMutation.Data?> {
        // Each call sends a new deletion request. Nothing here prevents repeated calls from
        // sending it again.
        deleteData = MutableLiveData()
        deleteDataCall()
        return deleteData
    }

    private fun deleteDataCall(){
        val query = DeleteDataMutation.builder().build()
        val target = deleteData
        apolloClient.mutate(query).enqueue(object : ApolloCall.Callback<DeleteDataMutation.Data>(){
            override fun onResponse(response: Response<DeleteDataMutation.Data>) {
                // Data is null both when the server returns none and, through onFailure, when the
                // request fails, so callers cannot tell the two apart.
                target.postValue(response.data)
            }

            override fun onFailure(e: ApolloException) {
                target.postValue(null)
            }

        })
    }
}
