/*
 * Runs UnionService.load on its own thread, so the network read stays off the caller's thread.
 */
package com.midavel.union.android;

/** Loads the union server's answer and the games' icons in the background (UnionService.init starts it). */
final class LoaderThread extends Thread {

    @Override
    public final void run() {
        UnionService.load();
    }
}
