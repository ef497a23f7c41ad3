/*
 * Stand-in for dev.gustavoavila:java-android-websocket-client (dev.gustavoavila.websocketclient),
 * which no public registry serves. Only what services/WebSocketsService.kt calls, handed on to
 * OkHttp's WebSocket: connect with timeouts, text messages, automatic reconnection, close.
 */
package dev.gustavoavila.websocketclient;

import java.net.URI;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

public abstract class WebSocketClient {
    private final URI uri;
    private int connectTimeout = 0;
    private int readTimeout = 0;
    /** Milliseconds to wait before connecting again after a failure; -1 while reconnection is off. */
    private long reconnectWait = -1;
    private volatile boolean closedByUser = false;
    private volatile WebSocket socket;
    private ScheduledExecutorService reconnector;

    public WebSocketClient(URI uri) {
        this.uri = uri;
    }

    public abstract void onOpen();

    public abstract void onTextReceived(String message);

    public abstract void onBinaryReceived(byte[] data);

    public abstract void onPingReceived(byte[] data);

    public abstract void onPongReceived(byte[] data);

    public abstract void onException(Exception e);

    public abstract void onCloseReceived(int reason, String description);

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    /** After a failed connection or a dropped one, connect again after waitTimeInMilliseconds. */
    public void enableAutomaticReconnection(long waitTimeInMilliseconds) {
        this.reconnectWait = waitTimeInMilliseconds;
    }

    public void disableAutomaticReconnection() {
        this.reconnectWait = -1;
    }

    public void connect() {
        closedByUser = false;
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .build();
        // OkHttp takes ws:// and wss:// addresses as they are.
        Request request = new Request.Builder().url(uri.toString()).build();
        socket = client.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                WebSocketClient.this.onOpen();
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                onTextReceived(text);
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                onBinaryReceived(bytes.toByteArray());
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                onCloseReceived(code, reason);
                webSocket.close(1000, null);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                reconnectLater();
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                onException(t instanceof Exception ? (Exception) t : new Exception(t));
                reconnectLater();
            }
        });
    }

    private synchronized void reconnectLater() {
        if (closedByUser || reconnectWait < 0) return;
        if (reconnector == null) reconnector = Executors.newSingleThreadScheduledExecutor();
        reconnector.schedule(() -> {
            if (!closedByUser) connect();
        }, reconnectWait, TimeUnit.MILLISECONDS);
    }

    public void send(String message) {
        WebSocket s = socket;
        if (s != null) s.send(message);
    }

    public void send(byte[] data) {
        WebSocket s = socket;
        if (s != null) s.send(ByteString.of(data));
    }

    /**
     * OkHttp writes ping frames only by itself (its ping interval) and has no call to send one, so
     * a ping asked for here is not sent; the connection stays open while the server keeps it.
     */
    public void sendPing(byte[] data) {
    }

    /**
     * Closes the connection and stops reconnecting. A close code outside WebSocket's range (the app
     * passes 10) is sent as 1000, a normal close, since OkHttp accepts no other. OkHttp itself drops
     * the connection when the server doesn't answer the close in time.
     */
    public void close(int timeout, int code, String reason) {
        closedByUser = true;
        synchronized (this) {
            if (reconnector != null) reconnector.shutdownNow();
        }
        WebSocket s = socket;
        if (s == null) return;
        int sent = code >= 1000 && code < 5000 && code != 1004 && code != 1005 && code != 1006 && code != 1015 ? code : 1000;
        s.close(sent, reason);
    }
}
