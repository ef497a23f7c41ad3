/*
 * Keeps a WebSocket connection for this device open while the service runs and passes logout
 * signals on to the app's screens. onCreate builds the device URL, creates and connects the client
 * on a background thread, and starts a ping loop on the main thread; onDestroy closes the client
 * and stops the loop. The connecting thread and onDestroy both lock on the service and share the
 * destroyed flag, so a client finished after destruction is discarded, not connected.
 */
package com.renvovia.voyo.services

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renvovia.voyo.R
import com.renvovia.voyo.api.ServerAddress
import com.renvovia.voyo.globalapp
import com.renvovia.voyo.modules.websocket.WebsocketsMessage
import dev.gustavoavila.websocketclient.WebSocketClient
import java.net.URI
import java.net.URISyntaxException
import kotlin.concurrent.thread

class WebSocketsService : Service() {
    // Constants
    private val TAG = WebSocketsService::class.simpleName

    private val handler = Handler(Looper.getMainLooper())
    private lateinit var app: globalapp

    /**
     * Runs on the main looper. While webSocketClient is still null, no ping is sent, but the task
     * still reschedules itself, so pinging starts once the client exists.
     */
    private var pingRunnable: Runnable = object : Runnable {
        override fun run() {
            // do whatever you need to check and send ping if needed
            val pingData = "hello".toByteArray()
            webSocketClient?.sendPing(pingData)
            // schedule the task to repeat after 5 minutes
            handler.postDelayed(this, 300000)
        }
    }

    private lateinit var localBroadcastManager: LocalBroadcastManager
    /**
     * Starts at 0 and is incremented before each broadcast, so the first logout broadcast carries
     * 1.
     */
    private var incrementId = 0
    /**
     * Read and written only inside synchronized(this) on the service.
     */
    private var destroyed = false

    var webSocketClient: WebSocketClient? = null

    override fun onCreate() {
        super.onCreate()
        app = this@WebSocketsService.applicationContext as globalapp
        localBroadcastManager = LocalBroadcastManager.getInstance(this)
        // connect to the server
        val getUrl = ServerAddress.url(getString(R.string.websocket_devices) + app.deviceUUID)
        // The client is created off the main thread, so it may still be null when the first ping
        // runs after 2000 ms.
        thread {
            createWebSocketClient(getUrl)
        }
        handler.postDelayed(pingRunnable, 2000)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // If the system kills the service, it is not recreated until something starts it again.
        return START_NOT_STICKY
    }

    /**
     * Connect to the websocket server
     */
    private fun createWebSocketClient(getUrl: String) {
        var uri: URI
        try {
            // Parse the server address
            uri = URI(getUrl)
        } catch (e: URISyntaxException) {
            e.printStackTrace()
            // A URL that won't parse leaves webSocketClient null, and the ping loop keeps running
            // without sending.
            return
        }

        // create websocket client
        webSocketClient = object : WebSocketClient(uri) {
            override fun onOpen() {
                // when connected, send a message "hello"
                webSocketClient?.send("hello")
            }

            override fun onTextReceived(message: String) {
                val type = object : TypeToken<WebsocketsMessage>() {}.type
                // when receives a logout message, notify the activity
                val websocketsMessage =
                    Gson().fromJson<WebsocketsMessage>(message, type)
                // Only the exact text "logout" triggers a broadcast; Gson returns null for empty
                // input, and the safe calls turn that into no action.
                if (websocketsMessage?.payload?.message == "logout")
                    sendDataToActivity()
            }

            override fun onBinaryReceived(data: ByteArray) {

            }

            override fun onPingReceived(data: ByteArray) {

            }

            override fun onPongReceived(data: ByteArray) {

            }

            override fun onException(e: Exception) {

            }

            override fun onCloseReceived(reason: Int, description: String?) {
            }
        }

        // This locks the service, not the client, which matches onDestroy. Connect timeout is
        // 10000 ms (10 s) and read timeout 1200000 ms (20 min); reconnection is set to 5000 ms.
        synchronized(this) {
            if (destroyed) {
                webSocketClient = null
                return
            }
            webSocketClient?.apply {
                setConnectTimeout(10000)
                setReadTimeout(1200000) // Keep alive, each 20 minutes
                enableAutomaticReconnection(5000)
                connect()
            }
        }

    }

    internal fun sendDataToActivity() {
        incrementId++
        val intent = Intent()
        intent.action = "on_websocket_logout_action" // this should be known by the receiving activity
        intent.putExtra("incrementId", incrementId)
        // LocalBroadcastManager delivers only to receivers registered inside this process.
        localBroadcastManager.sendBroadcast(intent)
    }

    override fun onBind(intent: Intent): IBinder? {
        // won't cover binder as this is only local service so activity lives in SAME PROCESS.
        return null
    }

    override fun onUnbind(intent: Intent?): Boolean {
        return super.onUnbind(intent)
    }

    // when service ends, close socket connection from client
    override fun onDestroy() {
        super.onDestroy()
        synchronized(this) {
            // The flag is set under the same lock as the creation check, so a thread still
            // building its client sees it and never calls connect.
            destroyed = true
            webSocketClient?.close(0, 10, "onDestroy")
            webSocketClient = null
        }
        // Without this, the ping runnable would keep rescheduling itself after the service is
        // gone.
        handler.removeCallbacks(pingRunnable)
    }
}
