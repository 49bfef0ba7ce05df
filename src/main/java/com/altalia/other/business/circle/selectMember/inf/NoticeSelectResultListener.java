/*
 * Callback telling a listener whether any member is currently selected.
 */
package com.altalia.other.business.circle.selectMember.inf;

public interface NoticeSelectResultListener {
    void onSelectResult(boolean hasSelect);
}
