/*
 * Marker view contract that adds no methods beyond those of MVPBaseInter.
 */
package com.altalia.ait.inter;

import com.altalia.base.mvp.MVPBaseInter;

public interface AddTopicInter extends MVPBaseInter {
}
