/*
 * A fragment that holds a tab bar over a ViewPager of QuestionListFrag pages, plus buttons for
 * asking a question. initializeView fills two parallel lists, tabNames and fragmentList, according
 * to "from", then gives both lists to the pager adapter. Views are bound in onCreateView and
 * unbound in onDestroyView. After a question is published successfully, the fragment posts
 * EventRefresh(514), which the QuestionListFrag pages subscribe to in order to reset their lists.
 */
package com.cyreto.compass.xiaoyuan.ui.home.qusetion;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.adapter.ViewPageAdapter;
import com.cyreto.compass.xiaoyuan.base.BaseAppFragment;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.xiaoyuan.utils.PopupWindowManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.views.znztablayout.ZnzTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：问题TabFragment
 */

public class QuestionTabFrag extends BaseAppFragment {
    /**
     * 来源
     */
    private String from;
    /**
     * These fields are left package-private, not private, so QuestionTabFrag$$ViewBinder can
     * assign them.
     */
    @Bind(R.id.commonTabLayout)
    ZnzTabLayout commonTabLayout;
    @Bind(R.id.commonViewPager)
    ViewPager commonViewPager;
    @Bind(R.id.ivAdd)
    ImageView ivAdd;
    @Bind(R.id.ivChat)
    ImageView ivChat;
    @Bind(R.id.ivQuestion)
    ImageView ivQuestion;
    @Bind(R.id.llOption)
    LinearLayout llOption;
    /**
     * Must match fragmentList index by index: tabNames[i] is the title of fragmentList[i].
     */
    private List<String> tabNames = new ArrayList<String>();
    private List<Fragment> fragmentList = new ArrayList<Fragment>();
    /**
     * For "他人", values[0] holds the user id of the profile being viewed.
     */
    private String[] values;

    public static QuestionTabFrag newInstance(String from, String[] values) {
        Bundle args = new Bundle();
        args.putString("from", from);
        args.putStringArray("values", values);
        QuestionTabFrag fragment = new QuestionTabFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.frag_question_tab};
    }

    @Override
    protected void initializeVariate() {
        if (getArguments() != null) {
            from = getArguments().getString("from");
            values = getArguments().getStringArray("values");
        }

    }

    @Override
    protected void initializeNavigation() {

    }

    @Override
    protected void initializeView() {

        // "from" must not be null here, because a switch on a null String throws
        // NullPointerException.
        switch (from) {
            case "我的":
                // Only the "我的" view shows the add button; "他人" hides it.
                mDataManager.setViewVisibility(ivAdd, true);
                tabNames.add("我的回答");
                tabNames.add("我的提问");
                tabNames.add("提问我的");
                fragmentList.add(QuestionListFrag.newInstance(from, new String[]{"1"}));  //传递参数1获取回答列表
                fragmentList.add(QuestionListFrag.newInstance(from, new String[]{"2"}));  //传递参数2获取提问列表
                fragmentList.add(QuestionListFrag.newInstance(from, new String[]{"3"}));  //传递参数3获取他人提问列表
                break;
            case "他人":
                mDataManager.setViewVisibility(ivAdd, false);
                tabNames.add("他的回答");
                tabNames.add("他的提问");
                // Each page gets {type, values[0]}, which QuestionListFrag reads as type at index
                // 0 and userId at index 1.
                fragmentList.add(QuestionListFrag.newInstance(from, new String[]{"1", values[0]}));  //传递参数1获取回答列表
                fragmentList.add(QuestionListFrag.newInstance(from, new String[]{"2", values[0]}));  //传递参数2获取提问列表
                break;
            // Any other source adds no tabs, so the pager is left with an empty adapter.
            default:
                break;

        }

        // The adapter is set before the tab layout is linked, so the tab layout links to a pager
        // that already has its pages.
        commonViewPager.setAdapter(new ViewPageAdapter(getChildFragmentManager(), tabNames, fragmentList));
        commonTabLayout.setupWithViewPager(commonViewPager);
        // Keeps every page alive while the user swipes, for example 3 pages for "我的", so pages are
        // not rebuilt and do not reload. A limit of 0 is raised by ViewPager to its default of 1.
        commonViewPager.setOffscreenPageLimit(fragmentList.size());
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout first; binding needs that root view to find the ids.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is gone.
        ButterKnife.unbind(this);
    }


    @OnClick({R.id.ivAdd, R.id.ivChat, R.id.ivQuestion})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The chat button is bound to this handler but has no action.
            case R.id.ivChat:
                break;
            case R.id.ivQuestion:
                // The popup is anchored on ivAdd even though ivQuestion was the button tapped.
                PopupWindowManager.getInstance(activity).showPopQuestionAdd(ivAdd, new PopupWindowManager.OnPopupWindowClickListener() {
                    @Override
                    public void onPopupWindowClick(String type, String[] values) {
                        Map<String, Object> params = new HashMap<String, Object>();
                        // values[0] from the popup is the question text; type "3" is sent with it.
                        params.put("content", values[0]);  //提问内容
                        params.put("type", "3");
                        mModel.request(apiService.requestStatePublish(params), new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject responseOriginal) {
                                super.onSuccess(responseOriginal);
                                mDataManager.showToast("提问成功");
                                // Flag 514 makes every registered QuestionListFrag call
                                // resetRefresh, so the lists reload with the new question.
                                EventBus.getDefault().post(new EventRefresh(514));
                            }

                            @Override
                            public void onFail(String errorCode) {
                                // A failure is passed only to the base listener; no toast or
                                // refresh happens here.
                                super.onFail(errorCode);
                            }
                        });

                    }
                });
                break;
            case R.id.ivAdd:
                // The same publish flow as ivQuestion: the same popup, request parameters and
                // success event.
                PopupWindowManager.getInstance(activity).showPopQuestionAdd(ivAdd, new PopupWindowManager.OnPopupWindowClickListener() {
                    @Override
                    public void onPopupWindowClick(String type, String[] values) {
                        Map<String, Object> params = new HashMap<String, Object>();
                        params.put("content", values[0]);  //提问内容
                        params.put("type", "3");
                        mModel.request(apiService.requestStatePublish(params), new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject responseOriginal) {
                                super.onSuccess(responseOriginal);
                                mDataManager.showToast("提问成功");
                                EventBus.getDefault().post(new EventRefresh(514));
                            }

                            @Override
                            public void onFail(String errorCode) {
                                super.onFail(errorCode);
                            }
                        });

                    }
                });
                break;
        }
    }
}
