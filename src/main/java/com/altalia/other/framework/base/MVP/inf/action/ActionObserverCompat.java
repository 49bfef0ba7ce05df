/*
 * Fans activity callbacks out to registered IActionObserver instances. Being an observer itself,
 * it lets a host make each back-press, result or state call once, and every listener then gets the
 * same call in insertion order.
 */
package com.altalia.other.framework.base.MVP.inf.action;

import android.content.Intent;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ActionObserverCompat implements IActionObservable, IActionObserver{

    /**
     * Copy-on-write, so adding or removing a listener during a dispatch loop leaves that loop
     * iterating the list as it was when it started.
     */
    private final List<IActionObserver> mObserverList = new CopyOnWriteArrayList<>();

    @Override
    public synchronized void addActionObserver(IActionObserver listener) {
        // Null and already-present listeners are ignored, so each listener is notified at most
        // once per dispatched call.
        if (listener != null && !mObserverList.contains(listener)) {
            mObserverList.add(listener);
        }
    }

    @Override
    public synchronized void removeActionObserver(IActionObserver listener) {
        if (listener != null && mObserverList.contains(listener)) {
            mObserverList.remove(listener);
        }
    }

    @Override
    public void onBackPressed() {
        for (IActionObserver action : mObserverList) {
            action.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (IActionObserver action : mObserverList) {
            action.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        for (IActionObserver action : mObserverList) {
            action.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        for (IActionObserver action : mObserverList) {
            action.onRestoreInstanceState(savedInstanceState);
        }
    }

}
