/*
 * Builds one shared OkHttp client with the authorization and ServerAddress interceptors, and an
 * Apollo GraphQL client that sends all queries through it.
 */
package com.renvovia.voyo.api

import com.apollographql.apollo.ApolloClient
import okhttp3.OkHttpClient

val httpClient = OkHttpClient.Builder()
    .addInterceptor(AuthorizationInterceptor())
    .addInterceptor(ServerAddress)
    .build()

val apolloClient = ApolloClient.builder()
    .serverUrl("https://gql.streaming.example/graphql/")
    .okHttpClient(httpClient)
    .build()

/**
 * The property's JVM getter would also be getApolloClient, so this function needs another JVM name
 * to avoid a signature clash.
 */
@JvmName("apolloClient")
fun getApolloClient(): ApolloClient = apolloClient
