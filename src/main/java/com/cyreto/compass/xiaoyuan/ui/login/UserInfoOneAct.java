/*
 * Collects the first part of a user profile: a school picked from a server-loaded list, a nickname
 * and a sex. The UserBean comes in through the bean extra and is filled from the form on submit.
 * It is then passed on to UserInfoTwoAct in a bundle. The school list is fetched once when data
 * loads and feeds the action sheet opened from the school row. sex holds the last choice made on
 * the two sex rows.
 */
package com.cyreto.compass.xiaoyuan.ui.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.base.BaseAppActivity;
import com.cyreto.compass.xiaoyuan.bean.SchoolBean;
import com.cyreto.compass.xiaoyuan.bean.UserBean;
import com.cyreto.compass.xiaoyuan.ui.mine.setting.AboutUsAct;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIActionSheetDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserInfoOneAct extends BaseAppActivity {

    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.lineNav)
    View lineNav;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.tvChooseSchool)
    TextView tvChooseSchool;
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;
    @Bind(R.id.tvSchool)
    TextView tvSchool;
    @Bind(R.id.llSchool)
    LinearLayout llSchool;
    @Bind(R.id.etNickName)
    EditText etNickName;
    @Bind(R.id.ivBoy)
    ImageView ivBoy;
    @Bind(R.id.ivCheck1)
    ImageView ivCheck1;
    @Bind(R.id.ivGirl)
    ImageView ivGirl;
    @Bind(R.id.ivCheck2)
    ImageView ivCheck2;
    @Bind(R.id.llBoy)
    LinearLayout llBoy;
    @Bind(R.id.llGirl)
    LinearLayout llGirl;
    /**
     * Received from the previous screen and changed in place by the school picker and by submit.
     */
    private UserBean bean;

    /**
     * Order matters: the action sheet's index is used directly to look up the school id here.
     */
    private List<SchoolBean> schoolBeanList = new ArrayList<>();
    /**
     * Sex code sent with the bean: "1" is what llBoy sets and "2" what llGirl sets. It stays "1"
     * if neither row is tapped.
     */
    private String sex = "1";

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_userinfo_one};
    }

    @Override
    protected void initializeVariate() {
        if (getIntent().hasExtra("bean")) {
            bean = (UserBean) getIntent().getSerializableExtra("bean");
        }
    }

    @Override
    protected void initializeNavigation() {

    }

    @Override
    protected void initializeView() {

    }

    @Override
    protected void loadDataFromServer() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("page", "1");
        // Requests one page of up to 100 schools; any beyond that never appear in the picker.
        map.put("limit", "100");
        mModel.request(apiService.requestSchoolList(map), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // Clearing first keeps a repeated load from duplicating entries.
                schoolBeanList.clear();
                schoolBeanList.addAll(JSON.parseArray(responseOriginal.getString("object"), SchoolBean.class));
            }

            @Override
            public void onFail(String flag) {
                // On failure the list keeps its earlier contents, so the picker is built from
                // whatever it held before.
                super.onFail(flag);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tvSubmit, R.id.llSchool, R.id.llBoy, R.id.llGirl, R.id.tvChooseSchool})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSubmit:
                // Validation stops at the first empty field, checking school before nickname, with
                // a toast for each.
                if(ZStringUtil.isBlank(mDataManager.getValueFromView(tvSchool))) {
                    mDataManager.showToast("请选择学校");
                    return;
                }
                if(ZStringUtil.isBlank(mDataManager.getValueFromView(etNickName))) {
                    mDataManager.showToast("请输入昵称");
                    return;
                }
                // Only the nickname and sex are written here; the school id was already set when
                // the school was picked.
                bean.setNickName(mDataManager.getValueFromView(etNickName));
                bean.setSex(sex);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", bean);
                // The filled bean travels on to the second form and this screen is finished.
                gotoActivity(UserInfoTwoAct.class, bundle);
                finish();
                break;
            case R.id.llSchool:
                // Names are collected in the same order as schoolBeanList, so the picked index
                // gives both the shown name and the matching id. For example, index 2 gives the
                // third school's name and id.
                List<String> list = new ArrayList<>();
                for(SchoolBean schoolBean : schoolBeanList) {
                    list.add(schoolBean.getSchoolName());
                }
                new UIActionSheetDialog(activity).builder().addSheetItemList(list, null, which -> {
                    tvSchool.setText(list.get(which));
                    bean.setSchoolId(schoolBeanList.get(which).getId());
                }).show();
                break;
            case R.id.llBoy:
                // Each sex row highlights its own image and check mark and greys the other's, so
                // only one is shown as selected.
                ivBoy.setImageResource(R.mipmap.boy_se);
                mDataManager.setViewVisibility(ivCheck1, true);
                ivGirl.setImageResource(R.mipmap.girl_gray);
                mDataManager.setViewVisibility(ivCheck2, false);
                sex = "1";
                break;
            case R.id.llGirl:
                ivBoy.setImageResource(R.mipmap.boy_gray);
                mDataManager.setViewVisibility(ivCheck1, false);
                ivGirl.setImageResource(R.mipmap.girl_se);
                mDataManager.setViewVisibility(ivCheck2, true);
                sex = "2";
                break;
            case R.id.tvChooseSchool:
                // tvChooseSchool opens AboutUsAct; the school picker itself comes from llSchool.
                gotoActivity(AboutUsAct.class);
                break;
            default:
                break;
        }
    }
}
