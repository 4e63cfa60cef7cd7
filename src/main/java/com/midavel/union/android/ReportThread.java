/*
 * Performs Utils.read on the report URL off the caller's thread; the body, or null, is dropped.
 */
package com.midavel.union.android;

/** Sends one tracker report (a GET) in the background. */
final class ReportThread extends Thread {

    private final String url;

    ReportThread(String url) {
        this.url = url;
    }

    @Override
    public final void run() {
        Utils.read(url);
    }
}
