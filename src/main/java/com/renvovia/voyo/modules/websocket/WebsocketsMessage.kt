/*
 * A websocket message with its type, time and nested payload, all nullable.
 */
package com.renvovia.voyo.modules.websocket

data class WebsocketsMessage(
    val type : String?,
    val time : Long?,
    val payload: WebSocketsPayload?
)
