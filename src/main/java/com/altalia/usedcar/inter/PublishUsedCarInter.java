/*
 * Adds no callbacks to MVPBaseInter, so a view implementing it needs only the base contract.
 */
package com.altalia.usedcar.inter;

import com.altalia.base.mvp.MVPBaseInter;

public interface PublishUsedCarInter extends MVPBaseInter {
}
