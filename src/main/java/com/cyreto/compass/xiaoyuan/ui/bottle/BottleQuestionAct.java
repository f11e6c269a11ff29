/*
 * Screen on BaseAppActivity that shows the act_bottle_question layout with a title and a
 * right-hand toolbar label; it sets up no fields, views or server data of its own.
 */
package com.cyreto.compass.xiaoyuan.ui.bottle;

import android.view.View;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.base.BaseAppActivity;

public class BottleQuestionAct extends BaseAppActivity {
    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_bottle_question, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("发布问答题");
        // znzToolBar is not declared in this class, so this is the toolbar field inherited from
        // the base activity.
        znzToolBar.setNavRightText("扔一个");
        znzToolBar.setOnNavRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    protected void initializeView() {

    }

    @Override
    protected void loadDataFromServer() {

    }
}
