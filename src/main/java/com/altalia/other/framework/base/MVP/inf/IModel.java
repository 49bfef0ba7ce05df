/*
 * Model contract with a single teardown callback, onDestroy.
 */
package com.altalia.other.framework.base.MVP.inf;

public interface IModel {

    void onDestroy();

}
