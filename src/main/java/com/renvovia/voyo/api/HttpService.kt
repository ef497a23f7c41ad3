/*
 * Declares the Retrofit GET endpoints for front page data, live streams and raw file downloads.
 * Front data can come back as an RxJava Observable or as a Call the caller executes.
 */
package com.renvovia.voyo.api

import com.renvovia.voyo.utils.classes.frontdata.FrontDataContainer
import com.renvovia.voyo.utils.classes.streamdata.DataContainer
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface HttpService {

    /**
     * The path adds an empty raw parameter. With encoded = false, Retrofit percent-encodes the
     * query text.
     */
    @GET("?raw=")
    fun getFront(@Query(value = "query", encoded = false) query: String): Observable<FrontDataContainer>

    @GET("?raw=")
    fun getFrontCall(@Query(value = "query", encoded = false) query: String): Call<FrontDataContainer>

    /**
     * Both parameters are fixed in the path, so this call needs no arguments.
     */
    @GET("?raw&query=onl_all_full_liveStreams")
    fun getLiveStreams(): Call<DataContainer>

    @GET
    fun getPdf(@Url url: String): Call<ResponseBody>

    @GET
    fun getVttFileApi(@Url vttUrl: String?): Call<ResponseBody?>?
}
