/*
 * Screen for creating a new album, shown under the title "新建相册". The name field is capped at 18
 * characters. Submit sends the name together with the inherited id as circleId. A successful
 * create posts EventRefresh with flag 263, which PictureDetailAct reacts to by reloading, and then
 * closes the screen. Pressing back while the field holds text asks for confirmation before
 * leaving.
 */
package com.cyreto.compass.xiaoyuan.ui.find.community.picture;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.base.BaseAppActivity;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.jsoup.helper.StringUtil;

public class PictureCreateAct extends BaseAppActivity {
    @Bind(R.id.lineNav)
    View lineNav;
    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.etName)
    EditText etName;
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{
                R.layout.act_picture_create,
                1,
        };
    }

    @Override
    protected void initializeVariate() {
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("新建相册");
    }

    @Override
    protected void initializeView() {
        // The limit is applied once, when the view is set up, and the submit path does not check
        // the length again.
        mDataManager.addTextLengthLimit(etName, 18, "相册名称");
    }

    @Override
    protected void loadDataFromServer() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This call fills the @Bind fields and wires the submit click through
        // PictureCreateAct$$ViewBinder. Until it runs, etName and tvSubmit are null.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tvSubmit)
    public void onViewClicked() {
        Map<String, String> params = new HashMap<>();
        // A blank or whitespace-only name, such as "   ", only shows a toast and sends no request.
        if (StringUtil.isBlank(mDataManager.getValueFromView(etName))) {
            mDataManager.showToast("请输入相册名称");
        } else {
            // circleId is taken from the inherited id field, and the album name is read again from
            // the view for the request.
            params.put("circleId", id);
            params.put("photoAlbumName", mDataManager.getValueFromView(etName));
            mModel.request(apiService.requestCreatePicture(params), new ZnzHttpListener() {
                @Override
                public void onSuccess(JSONObject responseOriginal) {
                    super.onSuccess(responseOriginal);
                    // Flag 263 is one of the two flags PictureDetailAct's subscriber reloads on.
                    // The screen finishes only on success, so a failed request leaves the typed
                    // name in place.
                    EventBus.getDefault().post(new EventRefresh(263));
                    PictureCreateAct.this.finish();
                }

                @Override
                public void onFail(String error) {
                    super.onFail(error);
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Any non-blank text counts as unsaved. Confirming discards it and finishes, while the
        // negative button has no listener and just closes the dialog. An empty field exits at
        // once.
        if (!ZStringUtil.isBlank(mDataManager.getValueFromView(etName))) {
            new UIAlertDialog(activity).builder().setMsg("信息未保存，是否确认退出").setNegativeButton("取消", null).setPositiveButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            }).show();
        } else {
            finish();
        }
    }
}
