/*
 * Shows the detail of one note. loadDataFromServer requests the note with id_2 as its id, parses
 * the response's "object" into a NoteBean, puts its content in tvContent and gives its image and
 * video lists each a vertical RecyclerView. The submit view opens NoteAddAct with that bean in a
 * Bundle. The activity is registered with the event bus between onCreate and onDestroy, and an
 * EventRefresh with flag 515 reloads the note.
 */
package com.cyreto.compass.xiaoyuan.ui.find.note;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.adapter.NoteMediaAdapter;
import com.cyreto.compass.xiaoyuan.base.BaseAppActivity;
import com.cyreto.compass.xiaoyuan.bean.NoteBean;
import com.cyreto.compass.xiaoyuan.bean.PictureBean;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 笔记详情
 */

public class NoteDetailAct extends BaseAppActivity {

    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.lineNav)
    View lineNav;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.tvContent)
    TextView tvContent;
    @Bind(R.id.rvVideo)
    RecyclerView rvVideo;
    @Bind(R.id.rvImage)
    RecyclerView rvImage;
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;
    private NoteMediaAdapter pictureAdapter;
    private NoteMediaAdapter videoAdapter;
    private List<PictureBean> pictureBeanList = new ArrayList<>();
    private List<PictureBean> mediaBeanList = new ArrayList<>();
    /**
     * Stays null until the first successful response, so a click on tvSubmit before then puts null
     * under "bean".
     */
    private NoteBean bean;

    @Override
    protected int[] getLayoutResource() {
        // The first element is the layout inflated for this screen; the second is passed through
        // to the base activity unexplained here.
        return new int[]{R.layout.act_note_detail, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("笔记详情");
    }

    @Override
    protected void initializeView() {

    }

    @Override
    protected void loadDataFromServer() {
        Map<String, String> parameter = new HashMap<>();
        parameter.put("id",id_2);
        mModel.request(apiService.requestNoteDetail(parameter), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // Each success replaces bean, so NoteAddAct always receives the most recently
                // loaded note.
                bean = JSON.parseObject(responseOriginal.getString("object"), NoteBean.class);
                mDataManager.setValueToView(tvContent,bean.getContent());
                // Managers and adapters are created anew on every success, so a refresh replaces
                // both lists instead of updating the old adapters.
                rvImage.setLayoutManager(new LinearLayoutManager(activity));
                pictureAdapter = new NoteMediaAdapter(bean.getImgList());
                rvImage.setAdapter(pictureAdapter);
                rvVideo.setLayoutManager(new LinearLayoutManager(activity));
                videoAdapter = new NoteMediaAdapter(bean.getVideoList());
                rvVideo.setAdapter(videoAdapter);

            }

            @Override
            public void onFail(String errorMsg) {
                // A failure only reaches the base listener; the views keep whatever the last
                // successful load showed.
                super.onFail(errorMsg);
            }
        });
    }

    @OnClick({R.id.tvSubmit})
    public void onViewClicked(View view) {
        // Clicks for which mDataManager.isFastClick() returns true are ignored, on top of the
        // debouncing listener bound to tvSubmit.
        if (!mDataManager.isFastClick()) {
            switch (view.getId()) {
                case R.id.tvSubmit:
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", bean);
                    gotoActivity(NoteAddAct.class, bundle);
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregistration in onDestroy, so events stop reaching
        // this activity once it is destroyed.
        EventManager.register(this);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }
    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the reload starts from the UI
     * thread whichever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // refresh request for the note detail
        if (event.getFlag() == 515) {
            loadDataFromServer();
        }
    }
}
