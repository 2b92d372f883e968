package com.galvivo.request.utils;

import unnamed.apkfx_2;

public final class UrlRequestTask implements Runnable {
    public final String url;
    public final UrlRequestHandler handler;

    // Binds this class's native methods.
    static {
        apkfx_2.classes2Init0(75);
    }

    /**
     * Arguments are stored unchecked, so a null url or handler reaches run() as is.
     */
    public UrlRequestTask(final String url, final UrlRequestHandler handler) {
        this.url = url;
        this.handler = handler;
    }

    @Override
    public final native void run();
}
