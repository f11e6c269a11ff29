/*
 * Shows one comment as a header above a refreshable list of its child comments. initializeView
 * inflates the header, attaches it to the adapter and looks up its views. loadDataFromServer
 * fetches the parent comment and fills the header. requestCustomeRefreshObservable supplies the
 * child-list request, and onRefreshSuccess appends its rows. An EventRefresh with flag 518,
 * delivered on the main thread, restarts the refresh.
 */
package com.cyreto.compass.xiaoyuan.ui.home.state;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.adapter.CommentDetailAdapter;
import com.cyreto.compass.xiaoyuan.base.BaseAppListActivity;
import com.cyreto.compass.xiaoyuan.bean.UserBean;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.xiaoyuan.utils.AppUtils;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.helper.StringUtil;

import rx.Observable;

/**
 * 描述：评论详情
 */
public class CommentDetailAct extends BaseAppListActivity {
    private String userId;
    HttpImageView ivImage;
    TextView tvTime;
    TextView tvName;
    ImageView ivTop;
    TextView tvContent;
    ImageView ivSex;


    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_list_layout_withnav, 1};
    }


    @Override
    protected void initializeVariate() {
        // Without the extra, userId stays null and the adapter receives null.
        if (getIntent().hasExtra("userId")) {
            userId = getIntent().getStringExtra("userId");
        }
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("评论详情");
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }


    @Override
    protected void initializeView() {
        View view = LayoutInflater.from(context).inflate(R.layout.header_comment, null);
        adapter = new CommentDetailAdapter(dataList, userId);
        rvRefresh.setAdapter(adapter);
        adapter.addHeaderView(view);
        // These lookups search the inflated header, not the activity layout, because these views
        // exist only in the header.
        ivImage = bindViewById(view, R.id.ivImage);
        tvTime = bindViewById(view, R.id.tvTime);
        tvName = bindViewById(view, R.id.tvName);
        ivTop = bindViewById(view, R.id.ivTop);
        tvContent = bindViewById(view, R.id.tvContent);
        ivSex = bindViewById(view, R.id.ivSex);
    }

    @Override
    protected void loadDataFromServer() {
        Map<String, String> paramz = new HashMap<>();
        // id_2 also becomes parentId in the child-list request, so the header and the list
        // describe the same comment.
        paramz.put("id", id_2);
        mModel.request(apiService.requestCommentDetail(paramz), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // The response's object field is parsed as a UserBean, the same type used for each
                // child row.
                UserBean retObj = JSON.parseObject(responseOriginal.getString("object"), UserBean.class);
                ivImage.loadRoundImage(retObj.getFromHeadImg());
                mDataManager.setValueToView(tvName, retObj.getFromNickName());
                mDataManager.setValueToView(tvTime, TimeUtils.getFriendlyTimeSpanByNow(retObj.getCreateTime()));
                // Comment type "2" marks a reply. The content is then built from three colored
                // segments: a fixed label and the body in text_color, and the target nickname in
                // green. For example, target Ann and content hi render as the label, then Ann,
                // then ":hi".
                if (!StringUtil.isBlank(retObj.getCommentType()) && retObj.getCommentType().equals("2")) {

                    mDataManager.setTextViewColor(tvContent, "回复", mDataManager.getColor(R.color.text_color), retObj.getToNickName(), mDataManager.getColor(R.color.green), ":" + retObj.getContent(), mDataManager.getColor(R.color.text_color));
                } else {
                    mDataManager.setValueToView(tvContent, retObj.getContent());
                }
                // Tapping the avatar opens the profile of the comment's author (fromUserId), not
                // that of the reply target.
                ivImage.setOnClickListener(v -> AppUtils.getInstance(activity).gotoUserDetail(retObj.getFromUserId()));
                // The pin marker shows only for isTop "2". A blank or any other value hides it.
                if (!ZStringUtil.isBlank(retObj.getIsTop()) && retObj.getIsTop().equals("2")) {
                    mDataManager.setViewVisibility(ivTop, true);
                } else {
                    mDataManager.setViewVisibility(ivTop, false);
                }
                // Sex "1" selects one icon. A blank value or any other value falls back to the
                // other icon.
                if (!ZStringUtil.isBlank(retObj.getSex()) && retObj.getSex().equals("1")) {
                    ivSex.setImageResource(R.mipmap.znv);
                } else {
                    ivSex.setImageResource(R.mipmap.znan);
                }
            }

            @Override
            public void onFail(String retDesc) {
                super.onFail(retDesc);
            }
        });
    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // params is a map kept by the base class, so on each refresh these puts overwrite the same
        // two keys.
        params.put("parentId", id_2);
        params.put("type", from);
        return apiService.requestCommentChildList(params);
    }

    @Override
    protected void onRefreshSuccess(String responseObject) {
        // Parsed rows are appended to the dataList the adapter was built with.
        // notifyDataSetChanged then redraws the whole list.
        dataList.addAll(JSON.parseArray(responseObject, UserBean.class));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFail(String retDesc) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps the activity subscribed for its
        // whole lifetime.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // Events carrying any other flag are ignored.
        if (event.getFlag() == 518) {
            resetRefresh();
        }
    }
}
