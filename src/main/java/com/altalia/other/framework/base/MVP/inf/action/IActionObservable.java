/*
 * Registration contract for observers, typed by the observer kind T.
 */
package com.altalia.other.framework.base.MVP.inf.action;

public interface IActionObservable <T extends IActionObserver>{
    void addActionObserver(T observerListener);

    void removeActionObserver(T observerListener);
}
