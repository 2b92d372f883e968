/*
 * Tests UrlRequestTask against a local HTTP server. A 200 answer's body must reach onSuccess,
 * while a 404 and a null URL must reach onFailure with the checked exception types. fetch calls
 * run on the test thread and returns whatever the handler last received.
 */
package com.galvivo.request.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.nio.charset.StandardCharsets;

public class UrlRequestTaskTest {
    private HttpServer server;
    private String baseUrl;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system choose a free port, which is read back below to build baseUrl.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/episodes", exchange -> answer(exchange, 200, "第1集 第2集"));
        server.createContext("/missing", exchange -> answer(exchange, 404, "not found"));
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        // A delay of 0 stops the server at once, so each test frees its port.
        server.stop(0);
    }

    @Test
    public void bodyGoesToOnSuccess() {
        assertEquals("第1集 第2集", fetch(baseUrl + "/episodes"));
    }

    @Test
    public void errorStatusAndNullUrlGoToOnFailure() {
        assertTrue(fetch(baseUrl + "/missing") instanceof IOException);
        assertTrue(fetch(null) instanceof MalformedURLException);
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        // The length sent is the byte count rather than the character count, since the non-ASCII
        // body takes several bytes per character in UTF-8.
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** What the task handed its handler: the body, or the failure. */
    private static Object fetch(String url) {
        // A one-element array lets the anonymous handler store the result, since a captured local
        // must be effectively final.
        Object[] result = new Object[1];
        new UrlRequestTask(url, new UrlRequestHandler() {
            @Override
            public void onSuccess(String response) {
                result[0] = response;
            }

            @Override
            public void onFailure(Exception e) {
                result[0] = e;
            }
        }).run();
        return result[0];
    }
}
