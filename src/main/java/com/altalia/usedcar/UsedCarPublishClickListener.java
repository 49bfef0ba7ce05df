package com.altalia.usedcar;

/**
 * Click callbacks for a list item of type T. The position parameter is the item's index in the
 * list.
 */
public interface UsedCarPublishClickListener<T> {
    /**
     * 排名按钮点击
     * @param bean
     * @param position
     */
    void onRankViewClick(T bean, int position);

    /**
     * 绿框按钮点击
     * @param bean
     * @param status
     * @param position
     */
    void onGreenViewClick(T bean, int status, int position);

    /**
     * 展开 收起 more
     * @param bean
     * @param position
     * @param isExpand
     * @param isBuyPermission 是否有购买权限
     */
    void onMoreViewClick(T bean, int position, boolean isExpand, boolean isBuyPermission);
}
