/*
 * Shows a list of messages of seven kinds, each in its own row layout, and opens a matching screen
 * when a row is tapped. The constructor maps each kind number to a layout. convert switches on the
 * bean's t value to fill that row's views. onItemClick switches on the same value to fill a Bundle
 * and start an activity. Follow rows also send a follow or unfollow request through mModel and
 * apiService, update the bean and redraw the whole list. Apply rows register their agree and
 * reject views as child-click targets instead of acting on a row tap.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.api.ApiService;
import com.cyreto.compass.xiaoyuan.bean.MessageBean;
import com.cyreto.compass.xiaoyuan.huanxin.ui.ChatAct;
import com.cyreto.compass.xiaoyuan.ui.bottle.BottleAnswerAct;
import com.cyreto.compass.xiaoyuan.ui.bottle.BottleDetailAct;
import com.cyreto.compass.xiaoyuan.ui.find.circle.CommunityDetailAct2;
import com.cyreto.compass.xiaoyuan.ui.home.state.StateDetailAct;
import com.cyreto.compass.xiaoyuan.ui.mine.MineAct;
import com.cyreto.compass.xiaoyuan.ui.user.OtherPeopleDetailAct;
import com.cyreto.compass.xiaoyuan.utils.AppUtils;
import com.cyreto.compass.znzlibray.base_znz.BaseModel;
import com.cyreto.compass.znzlibray.network.retorfit.ZnzRetrofitUtil;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseMultiItemQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.helper.StringUtil;

public class MultiAdapter extends BaseMultiItemQuickAdapter<MessageBean, BaseViewHolder>
        implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Built in the constructor and used only by the follow and unfollow requests of kind-1 rows.
     */
    protected BaseModel mModel;
    protected AppUtils appUtils;
    /**
     * api接口类
     */
    protected ApiService apiService;
    /**
     * These view fields are reassigned in every convert call, so they only hold the views of the
     * row bound most recently; each case fetches its views before it uses them.
     */
    HttpImageView ivImage;
    private TextView tvName;
    private ImageView ivSex;
    private TextView tvTitle;
    private TextView tvTime;

    /**
     * Registers the layouts for kinds 1 to 7, the same numbers that the switches in convert and
     * onItemClick test on getT.
     */
    public MultiAdapter(List data) {
        super(data);
        mModel = new BaseModel(mContext);
        appUtils = AppUtils.getInstance(mContext);
        apiService = ZnzRetrofitUtil.getInstance().createService(ApiService.class);
        addItemType(1, R.layout.item_lv_msg_focus);
        addItemType(2, R.layout.item_lv_msg_state);
        addItemType(3, R.layout.item_lv_msg_circle);
        addItemType(4, R.layout.item_lv_apply);
        addItemType(5, R.layout.item_lv_msg_bala);
        addItemType(6, R.layout.item_lv_msg_ques);
        addItemType(7, R.layout.item_lv_msg_ans_pass);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MessageBean bean) {
        // Sets this adapter as the item click listener each time a row is bound, so row taps
        // arrive in onItemClick below.
        setOnItemClickListener(this);
        // These locals start as null, and each case fetches only the views its own layout has.
        TextView tvAgree = null;
        TextView tvReject = null;
        TextView tvStatus = null;
        TextView tvType = null;
        TextView tvSchoolName= null;
        TextView tvStateContent = null;//只显示文字
        TextView tvContent= null;
        HttpImageView ivImage1= null;//只显示图片
        ImageView ivFocus = null;
        // A t outside 1 to 7 matches no case, so none of that row's views are filled here.
        switch (bean.getT()){
            case 1:
                //t 1 是关注消息 2 是动态 3是圈子 4 是圈子申请
                tvTime = helper.getView(R.id.tvTime);
                ivImage = helper.getView(R.id.ivImage);
                tvName = helper.getView(R.id.tvName);
                ivSex = helper.getView(R.id.ivSex);
                tvSchoolName = helper.getView(R.id.tvSchoolName);
                ivFocus= helper.getView(R.id.ivFocus);
                // The creation time is shown relative to now, not as an absolute time.
                mDataManager.setValueToView(tvTime, TimeUtils.getFriendlyTimeSpanByNow(bean.getCreateTime()));
                ivImage.loadRoundImage(bean.getHeadImg());
                mDataManager.setValueToView(tvName, bean.getNickName());
                mDataManager.setValueToView(tvSchoolName, bean.getSchoolName());
                // Only a sex value of exactly "1" picks znv; a blank, null or any other value
                // falls back to znan.
                if(!ZStringUtil.isBlank(bean.getSex())&&bean.getSex().equals("1")){
                    ivSex.setImageResource(R.mipmap.znv);
                }else{
                    ivSex.setImageResource(R.mipmap.znan);
                }
                //关注状态0 未关注 1 已关注 2 互关
                if(!ZStringUtil.isBlank(bean.getIsGz())){
                    // A non-blank isGz other than "0", "1" or "2" sets no image here, so the icon
                    // keeps whatever it showed before.
                    switch (bean.getIsGz()) {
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
                }else{
                    ivFocus.setImageResource(R.mipmap.jiaguanzhu);
                }
                ivFocus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // With a blank isGz the tap does nothing, even though the icon was drawn
                        // as jiaguanzhu above.
                        if(!ZStringUtil.isBlank(bean.getIsGz())){
                            Map<String, String> params = new HashMap<String, String>();
                            switch (bean.getIsGz()) {
                                case "0":
                                   // The target of the follow is the message's sender, fromUserId.
                                   // For example, with isGz "0" a tap calls requestFocus, and on
                                   // success the bean takes the isGz the server returns.
                                   params.put("toUserId",bean.getFromUserId() );
                                    mModel.request(apiService.requestFocus(params), new ZnzHttpListener() {
                                        @Override
                                        public void onSuccess(JSONObject responseOriginal) {
                                            // The super call runs before responseObject is read
                                            // for the new follow state.
                                            super.onSuccess(responseOriginal);
                                            bean.setIsGz(responseObject.getString("isGz"));
                                            // Redrawing the whole list makes convert run again for
                                            // this row, so the icon switches to match the updated
                                            // isGz.
                                            notifyDataSetChanged();
                                            mDataManager.showToast("关注成功");
                                        }

                                        @Override
                                        public void onFail(String error) {
                                            // On failure the bean is left unchanged, so the icon
                                            // keeps its old state.
                                            super.onFail(error);
                                        }

                                    }
                                    );
                                    break;
                                // States "1" and "2" both lead to an unfollow request.
                                case "1":
                                case "2":
                                    params.put("toUserId",bean.getFromUserId() );
                                    mModel.request(apiService.requestCancelFocus(params), new ZnzHttpListener() {
                                        @Override
                                        public void onSuccess(JSONObject responseOriginal) {
                                            super.onSuccess(responseOriginal);
                                            // After an unfollow the state is set to "0" here
                                            // rather than read from the response, so the next tap
                                            // follows again.
                                            bean.setIsGz("0");
                                            notifyDataSetChanged();
                                            mDataManager.showToast("取消关注");
                                        }

                                        @Override
                                        public void onFail(String error) {
                                            super.onFail(error);
                                        }

                                    }
                                    );
                                    break;
                            }
                        }
                    }
                });
                // A tap on the avatar opens the sender's detail screen, separately from the row
                // tap handled in onItemClick.
                ivImage.setOnClickListener(v -> { AppUtils.getInstance(mContext).gotoUserDetail(bean.getFromUserId());

                });
                break;
            case 2:
                ivImage = helper.getView(R.id.ivImage);
                tvName = helper.getView(R.id.tvName);
                tvTime = helper.getView(R.id.tvTime);
                ivSex = helper.getView(R.id.ivSex);
                tvStateContent = helper.getView(R.id.tvStateContent);
                tvType = helper.getView(R.id.tvType);
                tvContent= helper.getView(R.id.tvContent);
                ivImage1= helper.getView(R.id.ivImage1);
                ivImage.loadRoundImage(bean.getHeadImg());
                // The business image is requested even in cases where ivImage1 is hidden below.
                ivImage1.loadHttpImage(bean.getBusniessImgPath());
                mDataManager.setValueToView(tvName, bean.getNickName());
                mDataManager.setValueToView(tvTime, TimeUtils.getFriendlyTimeSpanByNow(bean.getCreateTime()));
                if(!ZStringUtil.isBlank(bean.getSex())&&bean.getSex().equals("1")){
                    ivSex.setImageResource(R.mipmap.znv);
                }else{
                    ivSex.setImageResource(R.mipmap.znan);
                }
                // For busniessType "6" the label is fixed, and both the comment text and the image
                // are hidden whatever the other fields hold.
                if(!ZStringUtil.isBlank(bean.getBusniessType())&&bean.getBusniessType().equals("6")){//busniessType 6 表示漂流瓶
                    mDataManager.setValueToView(tvType,"评论了你的漂流船");
                    mDataManager.setViewVisibility(tvContent,false);
                    mDataManager.setViewVisibility(ivImage1,false);

                }else{
                    // The row shows either the business image or the business text, never both. A
                    // non-blank image path wins, and tvStateContent is filled only when there is
                    // no image.
                    if(!ZStringUtil.isBlank(bean.getBusniessImgPath())){
                        mDataManager.setViewVisibility(ivImage1,true);
                        mDataManager.setViewVisibility(tvStateContent,false);
                    }else{
                        mDataManager.setViewVisibility(ivImage1,false);
                        mDataManager.setViewVisibility(tvStateContent,true);
                        mDataManager.setValueToView(tvStateContent,bean.getBusniessContent());
                    }
                    // bigType picks the action label. "1" hides the comment text, while "2" to "4"
                    // show the bean's content under the label.
                    if(!StringUtil.isBlank(bean.getBigType())){
                        // An unknown bigType sets no label and leaves tvContent as it was.
                        switch (bean.getBigType()) {
                            case "1":
                                mDataManager.setValueToView(tvType,"给你送了一个棒棒糖");
                                mDataManager.setViewVisibility(tvContent,false);
                                break;
                            case "2":
                                mDataManager.setValueToView(tvType,"评论了你");
                                mDataManager.setViewVisibility(tvContent,true);
                                mDataManager.setValueToView(tvContent,bean.getContent());
                                break;
                            case "3":
                                mDataManager.setValueToView(tvType,"回复了你");
                                mDataManager.setViewVisibility(tvContent,true);
                                mDataManager.setValueToView(tvContent,bean.getContent());
                                break;

                            case "4":
                                mDataManager.setValueToView(tvType,"回答了问题");
                                mDataManager.setViewVisibility(tvContent,true);
                                mDataManager.setValueToView(tvContent,bean.getContent());
                                break;
                        }
                    }else{
                        // With a blank bigType the comment text is hidden, and tvType is not set.
                        mDataManager.setViewVisibility(tvContent,false);
                    }
                }

                // As in the follow row, the avatar opens the sender's detail screen.
                ivImage.setOnClickListener(v -> { AppUtils.getInstance(mContext).gotoUserDetail(bean.getFromUserId());
                });
                break;
            case 3:
                tvTitle = helper.getView(R.id.tvTitle);
                tvTime = helper.getView(R.id.tvTime);
                ivImage = helper.getView(R.id.ivImage);
                mDataManager.setValueToView(tvTime, TimeUtils.getFriendlyTimeSpanByNow(bean.getCreateTime()));
                ivImage.loadRoundImage(bean.getHeadImg());
                //圈子消息类型(1上传了新文件 2发布了新的公告 3发布了新的圈子动态 4上传了新的照片
                //5有人申请加入 6用户退出了圈子 7申请审核通过 8邀请您加入)
                if(!ZStringUtil.isBlank(bean.getType())){
                    // setTextViewColor takes alternating text and colour arguments. For example,
                    // type "1" builds circleName in text_color, then "的" in gray, then nickName in
                    // text_color, then the closing phrase in gray.
                    switch (bean.getType()) {
                        case "1":
                            mDataManager.setTextViewColor(tvTitle, bean.getCircleName(), mDataManager.getColor(R.color.text_color), "的",
                                    mDataManager.getColor(R.color.text_gray), bean.getNickName(), mDataManager.getColor(R.color.text_color), "上传了一份新文件哦~",
                                    mDataManager.getColor(R.color.text_gray));
                            break;
                        case "2":
                            mDataManager.setTextViewColor(tvTitle, bean.getCircleName(), mDataManager.getColor(R.color.text_color), "发表了新的公告哦~",
                                    mDataManager.getColor(R.color.text_gray));
                            break;
                        case "3":
                            mDataManager.setTextViewColor(tvTitle, bean.getCircleName(), mDataManager.getColor(R.color.text_color), "的",
                                    mDataManager.getColor(R.color.text_gray), bean.getNickName(), mDataManager.getColor(R.color.text_color), "发表了新的圈子动态哦~",
                                    mDataManager.getColor(R.color.text_gray));
                            break;
                        case "4":
                            mDataManager.setTextViewColor(tvTitle, bean.getCircleName(), mDataManager.getColor(R.color.text_color), "的",
                                    mDataManager.getColor(R.color.text_gray), bean.getNickName(), mDataManager.getColor(R.color.text_color), "上传了新的照片，一起来看看吧~",
                                    mDataManager.getColor(R.color.text_gray));
                            break;
                        case "5":
                            mDataManager.setTextViewColor(tvTitle, bean.getCircleName(), mDataManager.getColor(R.color.text_color), "有人申请加入~",
                                    mDataManager.getColor(R.color.text_gray));
                            break;
                        case "6":
                            mDataManager.setTextViewColor(tvTitle, bean.getCircleName(), mDataManager.getColor(R.color.text_color), "的",
                                    mDataManager.getColor(R.color.text_gray), bean.getNickName(), mDataManager.getColor(R.color.text_color), "退出了圈子~",
                                    mDataManager.getColor(R.color.text_gray));
                            break;
                        // Type "7" reverses the order: nickName comes first, followed by "加入" and
                        // then the circle name.
                        case "7":
                            mDataManager.setTextViewColor(tvTitle, bean.getNickName(), mDataManager.getColor(R.color.text_color), "加入",
                                    mDataManager.getColor(R.color.text_gray), bean.getCircleName(), mDataManager.getColor(R.color.text_color));
                            break;
                        case "8":
                            mDataManager.setTextViewColor(tvTitle, bean.getCircleName(), mDataManager.getColor(R.color.text_color), "邀请您加入",
                                    mDataManager.getColor(R.color.text_gray));
                            break;
                        // An unknown non-blank type clears the title. A blank type skips this
                        // switch entirely, so the title is left untouched.
                        default:
                            tvTitle.setText("");
                            break;
                    }
                }

                break;
            case 4:
                tvTitle = helper.getView(R.id.tvTitle);
                tvTime = helper.getView(R.id.tvTime);
                ivImage = helper.getView(R.id.ivImage);
                tvName = helper.getView(R.id.tvName);
                ivSex = helper.getView(R.id.ivSex);
                tvReject = helper.getView(R.id.tvReject);
                tvAgree = helper.getView(R.id.tvAgree);
                tvStatus = helper.getView(R.id.tvStatus);
                // Agree and reject are registered as child clicks, so taps on them do not go
                // through this row's onItemClick case.
                helper.addOnClickListener(R.id.tvReject);
                helper.addOnClickListener(R.id.tvAgree);
                if(!ZStringUtil.isBlank(bean.getSex())&&bean.getSex().equals("1")){
                    ivSex.setImageResource(R.mipmap.znv);
                }else{
                    ivSex.setImageResource(R.mipmap.znan);
                }
                // tvName is set to the plain nickname here. It is overwritten below with the
                // coloured phrase when the type is "1" or "2".
                mDataManager.setValueToView(tvName, bean.getNickName());
                mDataManager.setValueToView(tvTitle, bean.getCircleName());
                ivImage.loadRoundImage(bean.getHeadImg());

                mDataManager.setValueToView(tvTime, TimeUtils.getFriendlyTimeSpanByNow(bean.getCreateTime()));
                //类型1申请加入 2邀请加入
                switch (bean.getType() == null ? "" : bean.getType()) {
                    case "1":
                        mDataManager.setTextViewColor(tvName, bean.getNickName(), mDataManager.getColor(R.color.text_color), " 申请加入",
                                mDataManager.getColor(R.color.text_gray));
                        break;
                    case "2":
                        mDataManager.setTextViewColor(tvName, bean.getNickName(), mDataManager.getColor(R.color.text_color), " 邀请您加入",
                                mDataManager.getColor(R.color.text_gray));
                        break;
                }
                //消息状态0 未操作 1 同意 2 拒绝
                switch (bean.getStatus() == null ? "" : bean.getStatus()) {
                    case "0":
                        mDataManager.setViewVisibility(tvReject, true);
                        mDataManager.setViewVisibility(tvAgree, true);
                        mDataManager.setViewVisibility(tvStatus, false);
                        break;
                    case "1":
                        mDataManager.setViewVisibility(tvReject, false);
                        mDataManager.setViewVisibility(tvAgree, false);
                        mDataManager.setViewVisibility(tvStatus, true);
                        mDataManager.setValueToView(tvStatus,"已同意");
                        break;
                    case "2":
                        mDataManager.setViewVisibility(tvReject, false);
                        mDataManager.setViewVisibility(tvAgree, false);
                        mDataManager.setViewVisibility(tvStatus, true);
                        mDataManager.setValueToView(tvStatus,"未同意");
                        break;
                    // An unknown or missing status hides both buttons and shows an empty status
                    // text.
                    default:
                        mDataManager.setViewVisibility(tvReject, false);
                        mDataManager.setViewVisibility(tvAgree, false);
                        mDataManager.setViewVisibility(tvStatus, true);
                        mDataManager.setValueToView(tvStatus, "");
                        break;
                }
                ivImage.setOnClickListener(v -> { AppUtils.getInstance(mContext).gotoUserDetail(bean.getFromUserId());
                });
                break;
            case 5:
                // Kind 5 rows fill only the time; their layout gets nothing else from the bean.
                tvTime = helper.getView(R.id.tvTime);
                mDataManager.setValueToView(tvTime, TimeUtils.getFriendlyTimeSpanByNow(bean.getCreateTime()));
                break;
            case 6:
                tvTime = helper.getView(R.id.tvTime);
                tvTitle = helper.getView(R.id.tvTitle);
                // The title combines the sender's nickname in text_color with a fixed phrase in
                // gray.
                mDataManager.setTextViewColor(tvTitle, bean.getNickName(), mDataManager.getColor(R.color.text_color), " 回答了你的题目~",
                        mDataManager.getColor(R.color.text_gray));
                mDataManager.setValueToView(tvTime, TimeUtils.getFriendlyTimeSpanByNow(bean.getCreateTime()));
                break;

            case 7:
                tvTime = helper.getView(R.id.tvTime);
                tvTitle = helper.getView(R.id.tvTitle);
                ivImage = helper.getView(R.id.ivImage);
                ivSex = helper.getView(R.id.ivSex);
                ivImage.loadRoundImage(bean.getHeadImg());
                // Kind 7 rows show a fixed title rather than any text taken from the bean.
                mDataManager.setValueToView(tvTitle,"你通过了我的答卷，现在可以跟我聊天啦。");
                mDataManager.setValueToView(tvTime, TimeUtils.getFriendlyTimeSpanByNow(bean.getCreateTime()));
                if(!ZStringUtil.isBlank(bean.getSex())&&bean.getSex().equals("1")){
                    ivSex.setImageResource(R.mipmap.znv);
                }else{
                    ivSex.setImageResource(R.mipmap.znan);
                }
                ivImage.setOnClickListener(v -> { AppUtils.getInstance(mContext).gotoUserDetail(bean.getFromUserId());
                });
                break;
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped item is read from the adapter passed in at the given position and cast to
        // MessageBean. All cases below share one Bundle.
        MessageBean bean = (MessageBean) adapter.getItem(position);
        Bundle bundle = new Bundle();
        switch (bean.getT()) {
            case 1:
                AppUtils.getInstance(mContext).gotoUserDetail(bean.getFromUserId());
                break;
            case 2:
                //busniessType 6 表示漂流瓶
                if(!ZStringUtil.isBlank(bean.getBusniessType())&&bean.getBusniessType().equals("6")){
                    bundle.putString("id", bean.getBusniessId());
                    bundle.putString("userId", bean.getToUserId());
                    gotoActivity(BottleDetailAct.class, bundle);
                }else{
                    bundle.putString("id", bean.getBusniessId());
                    gotoActivity(StateDetailAct.class, bundle);
                }

                break;
            case 3:
                //圈子动态类型2公告 3新的动态 4照片 5申请加入 6退出圈子 7申请审核通过 8邀请您加入
                if(!ZStringUtil.isBlank(bean.getType())){
                    // Only type "3" opens StateDetailAct, using busniessId. Every other non-blank
                    // type, unknown ones included, opens CommunityDetailAct2 with circleId.
                    switch (bean.getType()) {
                        case "1":
                            bundle.putString("id", bean.getCircleId());
                            gotoActivity(CommunityDetailAct2.class, bundle);
                            break;
                        case "2":
                            bundle.putString("id", bean.getCircleId());
                            gotoActivity(CommunityDetailAct2.class, bundle);
                            break;
                        case "3":
                            bundle.putString("id", bean.getBusniessId());
                            gotoActivity(StateDetailAct.class, bundle);
                            break;
                        case "4":
                            bundle.putString("id", bean.getCircleId());
                            gotoActivity(CommunityDetailAct2.class, bundle);
                            break;
                        case "5":
                            bundle.putString("id", bean.getCircleId());
                            gotoActivity(CommunityDetailAct2.class, bundle);
                            break;
                        case "6":
                            bundle.putString("id", bean.getCircleId());
                            gotoActivity(CommunityDetailAct2.class, bundle);
                            break;
                        case "7":
                            bundle.putString("id", bean.getCircleId());
                            gotoActivity(CommunityDetailAct2.class, bundle);
                            break;
                        case "8":
                            bundle.putString("id", bean.getCircleId());
                            gotoActivity(CommunityDetailAct2.class, bundle);
                            break;
                        default:
                            bundle.putString("id", bean.getCircleId());
                            gotoActivity(CommunityDetailAct2.class, bundle);
                            break;
                    }
                }
                // A blank type starts no activity.
                break;
            case 4:
                // A tap on an apply row does nothing; the row is acted on through its agree and
                // reject views.
                break;
            case 5:
                // If the sender is the current user, MineAct opens with from "user". Otherwise
                // OtherPeopleDetailAct opens with the sender id and from "bala".
                if (mDataManager.isMine(bean.getFromUserId())) {
                    bundle.putString("from", "user");
                    mDataManager.gotoActivity(MineAct.class, bundle);
                } else {
                    bundle.putString("id", bean.getFromUserId());
                    bundle.putString("from", "bala");
                    mDataManager.gotoActivity(OtherPeopleDetailAct.class, bundle);
                }
                break;
            case 6:
                // Unlike the other kinds, this passes the message's own id rather than the
                // sender's id.
                bundle.putString("id", bean.getId());
                gotoActivity(BottleAnswerAct.class, bundle);
                break;
            case 7:
                // Opens a one-to-one chat with the sender. The nickname and avatar are passed
                // along with the id, and from is "single".
                bundle.putString("id", bean.getFromUserId());
                bundle.putString("from", "single");
                bundle.putString("name", bean.getNickName());
                bundle.putString("headImg", bean.getHeadImg());
                gotoActivity(ChatAct.class, bundle);
                break;
        }
    }
}
