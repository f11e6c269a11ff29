/*
 * Shows the detail of one answer fetched by id_2: the answering user's profile, a match score, a
 * tips list, the answers and two option rows. loadDataFromServer sends id_2 to the detail
 * endpoint, parses the "object" part of the response into bean and fills the bound views from it.
 * onViewClicked handles the seven clickable views and returns early until bean is set. Each action
 * sends a request and, on success, updates both the matching view and the cached fields in bean,
 * so a later click branches on the new state. The views are bound through ButterKnife in onCreate.
 */
package com.cyreto.compass.xiaoyuan.ui.bottle;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.adapter.BoAnswerAdapter;
import com.cyreto.compass.xiaoyuan.adapter.TipsAdapter;
import com.cyreto.compass.xiaoyuan.base.BaseAppActivity;
import com.cyreto.compass.xiaoyuan.bean.BottleBean;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.xiaoyuan.utils.AppUtils;
import com.cyreto.compass.xiaoyuan.utils.PopupWindowManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BottleAnswerAct extends BaseAppActivity {

    /**
     * BottleAnswerAct$$ViewBinder assigns these fields directly, so they must stay non-private.
     */
    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.lineNav)
    View lineNav;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.ivSex)
    ImageView ivSex;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.ivApprove)
    ImageView ivApprove;
    @Bind(R.id.ivLevel)
    ImageView ivLevel;
    @Bind(R.id.tvLevel)
    TextView tvLevel;
    @Bind(R.id.tvSchoolName)
    TextView tvSchoolName;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.ivFocus)
    ImageView ivFocus;
    @Bind(R.id.ivBala)
    ImageView ivBala;
    @Bind(R.id.ivOpen)
    ImageView ivOpen;
    @Bind(R.id.llUserInfo)
    LinearLayout llUserInfo;
    @Bind(R.id.tvTag)
    TextView tvTag;
    @Bind(R.id.llTag)
    LinearLayout llTag;
    @Bind(R.id.rvTips)
    RecyclerView rvTips;
    @Bind(R.id.rvRecycler)
    RecyclerView rvRecycler;
    @Bind(R.id.llOptin1)
    LinearLayout llOptin1;
    @Bind(R.id.llOptin2)
    LinearLayout llOptin2;
    @Bind(R.id.llMenu)
    LinearLayout llMenu;
    @Bind(R.id.tvOption1)
    TextView tvOption1;
    @Bind(R.id.tvOption2)
    TextView tvOption2;
    /**
     * Null until the detail request succeeds; onViewClicked relies on that to ignore clicks before
     * data arrives, and the click callbacks change its userInfo so it follows what the server was
     * told.
     */
    private BottleBean bean;
    private BoAnswerAdapter answerAdapter;
    private TipsAdapter tipsAdapter;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_bottle_answer, 1};
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("查看答题");
    }

    @Override
    protected void initializeVariate() {
    }

    /**
     * Left empty; the views are filled from the network response in loadDataFromServer instead.
     */
    @Override
    protected void initializeView() {
    }

    @Override
    protected void loadDataFromServer() {
        // The only parameter is id_2, inherited from the base class.
        Map<String, String> maps = new HashMap<>();
        maps.put("id", this.id_2);
        mModel.request(apiService.requestMsgQuesDetail(maps), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // Replaces bean with the parsed "object" field; every line below calls
                // bean.getUserInfo() without a null check, so the response must carry user info.
                bean = JSON.parseObject(responseOriginal.getString("object"), BottleBean.class);
                // Sex "1" selects znv; any other value, blank included, falls back to znan.
                if (!ZStringUtil.isBlank(bean.getUserInfo().getSex()) && bean.getUserInfo().getSex().equals("1")) {
                    ivSex.setImageResource(R.mipmap.znv);
                } else {
                    ivSex.setImageResource(R.mipmap.znan);
                }
                mDataManager.setValueToView(tvSchoolName, bean.getUserInfo().getSchoolName());
                // The school name text is set first in every case; showSch "1" shows it, and a
                // blank or any other value hides it.
                if (!ZStringUtil.isBlank(bean.getUserInfo().getShowSch()) && bean.getUserInfo().getShowSch().equals("1")) {
                    //学校
                    mDataManager.setViewVisibility(tvSchoolName, true);
                } else {
                    mDataManager.setViewVisibility(tvSchoolName, false);
                }

                // isBaLa "2" selects yibala, the same value onViewClicked stores after a
                // successful requestBala.
                if (!ZStringUtil.isBlank(bean.getUserInfo().getIsBaLa()) && bean.getUserInfo().getIsBaLa().equals("2")) {
                    ivBala.setImageResource(R.mipmap.yibala);
                } else {
                    ivBala.setImageResource(R.mipmap.balayixia);
                }
                ivImage.loadRoundImage(bean.getUserInfo().getHeadPortraitImg());
                mDataManager.setValueToView(tvName, bean.getUserInfo().getNickName());
                // Values "0", "1" and "2" each select a different focus icon; a blank value skips
                // the switch, and any other value leaves the icon as the layout set it.
                if (!ZStringUtil.isBlank(bean.getUserInfo().getIsGz())) {
                    switch (bean.getUserInfo().getIsGz()) {
                        case "0":
                            ivFocus.setImageResource(R.mipmap.jiaguanzhu);
                            break;
                        case "1":
                            ivFocus.setImageResource(R.mipmap.yiguanzhu);
                            break;
                        case "2":
                            ivFocus.setImageResource(R.mipmap.huguan);
                            break;
                    }
                }
                // The score is concatenated as is, so a score of 85 shows as the label followed by
                // 85%.
                tvTag.setText("匹配度" + bean.getScore() + "%");
                tipsAdapter = new TipsAdapter(bean.getTipsList());
                rvTips.setLayoutManager(new LinearLayoutManager(activity));
                rvTips.setAdapter(tipsAdapter);

                // The answer list is attached only when getInfo() is non-null; otherwise
                // rvRecycler gets no adapter.
                if (bean.getInfo() != null) {
                    answerAdapter = new BoAnswerAdapter(bean.getInfo());
                    rvRecycler.setLayoutManager(new LinearLayoutManager(activity));
                    rvRecycler.setAdapter(answerAdapter);
                }

                // A blank isPass or "0" leaves both rows active; any other value disables both.
                // Only "2" also hides llOptin2 and relabels tvOption1, matching the llOptin1
                // success path, while "1" leaves both rows visible but disabled.
                if (!ZStringUtil.isBlank(bean.getIsPass()) && !bean.getIsPass().equals("0")) {
                    llOptin1.setEnabled(false);
                    llOptin2.setEnabled(false);
                    if (bean.getIsPass().equals("2")) {
                        mDataManager.setViewVisibility(llOptin2, false);
                        tvOption1.setText("回答已通过");
                    }
                }


            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        }, 3);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and attaches the click listeners through
        // BottleAnswerAct$$ViewBinder; this must run before any code touches the view fields.
        ButterKnife.bind(this);
    }

    /**
     * These seven ids match the views that BottleAnswerAct$$ViewBinder wires to this method.
     */
    @OnClick({R.id.ivImage, R.id.ivFocus, R.id.tvName, R.id.llOptin1, R.id.llOptin2, R.id.tvSchoolName, R.id.ivBala})
    public void onViewClicked(View view) {
        // When mDataManager.isFastClick() reports true, the click is dropped before any request is
        // built.
        if (mDataManager.isFastClick()) {
            return;
        }
        if (bean == null) {
            return;
        }
        // A fresh map for each click; the llOptin1 dialog callback captures it, so id and isPass
        // are added only when the user confirms.
        Map<String, String> maps = new HashMap<>();
        switch (view.getId()) {
            case R.id.ivImage:
                AppUtils.getInstance(activity).gotoUserDetail(bean.getUserInfo().getUserId());
                break;
            case R.id.ivFocus://关注  1关注 2互关 0未关注
                // The action depends on the cached isGz: "0" calls requestFocus, while "1" and "2"
                // both call requestCancelFocus; a blank or other value does nothing.
                if (!ZStringUtil.isBlank(bean.getUserInfo().getIsGz())) {
                    switch (bean.getUserInfo().getIsGz()) {
                        case "0":// 未关注
                            maps.put("toUserId", bean.getUserInfo().getUserId());
                            mModel.request(apiService.requestFocus(maps), new ZnzHttpListener() {
                                @Override
                                public void onSuccess(JSONObject responseOriginal) {
                                    super.onSuccess(responseOriginal);
                                    ivFocus.setImageResource(R.mipmap.yiguanzhu);
                                    mDataManager.showToast("关注成功");
                                    bean.getUserInfo().setIsGz(responseObject.getString("isGz"));
                                    // The same EventRefresh code is posted after both follow and
                                    // unfollow, so subscribers cannot tell which one happened.
                                    EventBus.getDefault().post(new EventRefresh<>(257));
                                }

                                @Override
                                public void onFail(String error) {
                                    super.onFail(error);
                                }
                            });
                            break;
                        case "1":// 已关注
                        case "2":// 互相关注
                            maps.put("toUserId", bean.getUserInfo().getUserId());
                            mModel.request(apiService.requestCancelFocus(maps), new ZnzHttpListener() {
                                @Override
                                public void onSuccess(JSONObject responseOriginal) {
                                    super.onSuccess(responseOriginal);
                                    ivFocus.setImageResource(R.mipmap.jiaguanzhu);
                                    mDataManager.showToast("取消关注");
                                    // Unfollow always resets the cache to "0", so the next tap
                                    // follows again.
                                    bean.getUserInfo().setIsGz("0");
                                    EventBus.getDefault().post(new EventRefresh<>(257));
                                }

                                @Override
                                public void onFail(String error) {
                                    super.onFail(error);
                                }
                            });
                            break;
                    }
                }
                break;
            case R.id.ivBala://拔拉
                // Bala sends the id under "userId", while follow and unfollow use "toUserId"; each
                // key must match what its endpoint reads.
                maps.put("userId", bean.getUserInfo().getUserId());
                mModel.request(apiService.requestBala(maps), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        PopupWindowManager.getInstance(activity).showPopBala(ivBala, null);
                        ivBala.setImageResource(R.mipmap.yibala);
                        // Keeps bean in step with the icon, the same "2" that loadDataFromServer
                        // maps to yibala.
                        bean.getUserInfo().setIsBaLa("2");
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                    }
                });
                break;
            case R.id.llOptin1://通过
                // Passing needs confirmation: the request is sent only from the positive button,
                // and the negative button is given a null listener.
                new UIAlertDialog(activity).builder()
                        .setMsg("是否确认回答已通过，通过后你们可以进行私聊")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                maps.put("id", id_2);
                                // isPass "2" is the value loadDataFromServer treats as passed when
                                // it restores this screen.
                                maps.put("isPass", "2");
                                mModel.request(apiService.requestBottleAnswerPass(maps), new ZnzHttpListener() {
                                    @Override
                                    public void onSuccess(JSONObject responseOriginal) {
                                        super.onSuccess(responseOriginal);
                                        mDataManager.setViewVisibility(llOptin2, false);
                                        tvOption1.setText("回答已通过");
                                        // A pass also sets isGz to "2" and the matching icon
                                        // locally, without asking the server for the new follow
                                        // state.
                                        ivFocus.setImageResource(R.mipmap.huguan);
                                        bean.getUserInfo().setIsGz("2");
                                        // Disabling both rows blocks further submits, as
                                        // loadDataFromServer does for any non-"0" isPass.
                                        llOptin1.setEnabled(false);
                                        llOptin2.setEnabled(false);
                                    }

                                    @Override
                                    public void onFail(String error) {
                                        super.onFail(error);
                                    }
                                }, 2);
                            }
                        }).show();
                break;
            // Rejection is sent right away, with no dialog, as isPass "1".
            case R.id.llOptin2:
                maps.put("id", id_2);
                maps.put("isPass", "1");
                mModel.request(apiService.requestBottleAnswerPass(maps), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        // Mirrors the pass path by hiding llOptin1 and relabelling tvOption2; isGz
                        // and the focus icon stay as they were.
                        mDataManager.setViewVisibility(llOptin1, false);
                        tvOption2.setText("回答未通过");
                        llOptin1.setEnabled(false);
                        llOptin2.setEnabled(false);

                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                    }
                }, 2);
                break;
        }
    }
}
