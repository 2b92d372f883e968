/*
 * Declares the pair of callbacks through which a URL request hands back a body or its failure.
 */
package com.galvivo.request.utils;

/** Receives what a UrlRequestTask fetched, or why it failed. */
public interface UrlRequestHandler {
    void onSuccess(String response);

    void onFailure(Exception e);
}
