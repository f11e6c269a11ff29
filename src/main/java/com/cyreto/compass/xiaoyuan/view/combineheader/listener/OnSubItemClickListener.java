package com.cyreto.compass.xiaoyuan.view.combineheader.listener;

/**
 * 点击监听
 */

public interface OnSubItemClickListener {

    /**
     * 子 item 点击
     *
     * @param position item 位置
     */
    void onSubItemClick(int position);

}
