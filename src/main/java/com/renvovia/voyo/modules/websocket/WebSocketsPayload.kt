/*
 * Holds the payload fields of a websocket message, each possibly null.
 */
package com.renvovia.voyo.modules.websocket

data class WebSocketsPayload(
    val text: String?,
    val at : String?,
    val message: String?
)
