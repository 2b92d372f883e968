package com.galvivo.request.utils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class UrlRequestTask implements Runnable {
    public final String url;
    public final UrlRequestHandler handler;

    /**
     * Arguments are stored unchecked, so a null url or handler reaches run() as is.
     */
    public UrlRequestTask(final String url, final UrlRequestHandler handler) {
        this.url = url;
        this.handler = handler;
    }

    /**
     * GETs the url and hands the body, read as UTF-8, to the handler; a bad url, a failed
     * connection or an HTTP error status goes to onFailure instead.
     */
    @Override
    public final void run() {
        String response;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // getInputStream throws for an HTTP error status.
            try (InputStream in = connection.getInputStream()) {
                response = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            handler.onFailure(e);
            return;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        handler.onSuccess(response);
    }
}
