/*
 * Lets the user add a tag to their own tags in one of two ways: by typing one and pressing the
 * toolbar's right-hand "Done" button, or by tapping a tag from a list fetched from the server.
 * Both paths send the same add request with only a `labelName`. On success they post an
 * `EventRefresh` with code 513 and close the screen. On failure they leave the screen open. The
 * views are bound by ButterKnife in `onCreate` after the base class's `onCreate` returns.
 */
package com.cyreto.compass.xiaoyuan.ui.publish;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.base.BaseAppActivity;
import com.cyreto.compass.xiaoyuan.bean.DictBean;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.znzlibray.bean.ZnzTagBean;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.EditTextWithDel;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzTagView;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AddTagsAct extends BaseAppActivity {

    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.lineNav)
    View lineNav;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.tagView)
    ZnzTagView tagView;
    @Bind(R.id.etTag)
    EditTextWithDel etTag;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_add_tags, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("添加新标签");
        znzToolBar.setNavRightText("完成");
        znzToolBar.setOnNavRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the text read from `etTag` is blank by `ZStringUtil`'s test, only a toast
                // asking the user to enter or pick a tag appears and no request is sent.
                if (ZStringUtil.isBlank(mDataManager.getValueFromView(etTag))) {
                    mDataManager.showToast("请输入标签或者选择标签");
                } else {
                    Map<String, String> params;
                    params = new HashMap<>();
                    // The text is read from the view a second time and sent as-is, with no
                    // trimming here.
                    params.put("labelName", mDataManager.getValueFromView(etTag));
                    // Only success closes the screen; `onFail` just defers to the base listener,
                    // so the typed text stays for a retry.
                    mModel.request(apiService.requestTagsMineAdd(params), new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject responseOriginal) {
                            super.onSuccess(responseOriginal);
                            // The typed path and the tap path post the same code, so listeners
                            // cannot tell which one added the tag.
                            EventBus.getDefault().post(new EventRefresh<>(513));
                            finish();
                        }

                        @Override
                        public void onFail(String error) {
                            super.onFail(error);
                        }
                    }, 2);
                }
            }
        });
    }

    @Override
    protected void initializeView() {

    }

    @Override
    protected void loadDataFromServer() {
        Map<String, String> params;
        params = new HashMap<>();
        // The `type` value "4" selects which system list the server returns.
        params.put("type", "4");
        mModel.request(apiService.requestSystemList(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // The response's "object" field is parsed as a DictBean array. Each entry becomes
                // a ZnzTagBean whose keyword is the entry's value and whose keywordId is its id,
                // so five entries give five tags in server order.
                List<DictBean> dictBeanList = JSON.parseArray(
                        responseOriginal.getString("object"),
                        DictBean.class);
                List<ZnzTagBean> tagBeans = new ArrayList<>();
                ZnzTagBean tagBean;
                for (DictBean dictBean : dictBeanList) {
                    tagBean = new ZnzTagBean();
                    tagBean.setKeyword(dictBean.getValue());
                    tagBean.setKeywordId(dictBean.getId());
                    tagBeans.add(tagBean);
                }

                // The tag view is made clickable, filled and given its listener only inside this
                // success callback, so after a failed load it shows nothing and tapping cannot add
                // anything.
                tagView.setClick(true);
                tagView.setDataList(tagBeans);
                tagView.setOnTagClickListener(new ZnzTagView.OnTagClickListener() {
                    @Override
                    public void onTagClick(ZnzTagBean tagBean) {
                        Map<String, String> params;
                        params = new HashMap<>();
                        // Only the keyword text is sent; the keywordId copied above is not used by
                        // the request.
                        params.put("labelName", tagBean.getKeyword());
                        mModel.request(apiService.requestTagsMineAdd(params), new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject responseOriginal) {
                                super.onSuccess(responseOriginal);
                                EventBus.getDefault().post(new EventRefresh<>(513));
                                finish();
                            }

                            @Override
                            public void onFail(String error) {
                                super.onFail(error);
                            }
                        }, 2);
                    }
                });
            }

            @Override
            public void onFail(String error) {
                // A failed list load is left to the base listener; the typed-tag path still works.
                super.onFail(error);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding must follow `super.onCreate`, since ButterKnife looks the views up in the
        // activity's content. Until this line the annotated fields are null.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
