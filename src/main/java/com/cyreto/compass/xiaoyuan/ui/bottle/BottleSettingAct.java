/*
 * Lets the user pick three match preferences, a sex value, a school value and one interest target,
 * and saves them to the server. On load it fetches the target list, puts a fixed "不限" entry with
 * id "0" in front of it and shows the result in a three-column grid. It then fetches the user's
 * saved choices and reflects them in the checkboxes and the grid. The string fields sex, school
 * and target hold the current choice and are shared by the server callbacks, the grid click
 * listener and the checkbox handler. tvSubmit sends those three values and closes the page on
 * success.
 */
package com.cyreto.compass.xiaoyuan.ui.bottle;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.adapter.InterestTagAdapter;
import com.cyreto.compass.xiaoyuan.base.BaseAppActivity;
import com.cyreto.compass.xiaoyuan.bean.DictBean;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 漂流瓶匹配设置页面
 */
public class BottleSettingAct extends BaseAppActivity {

    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.lineNav)
    View lineNav;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;
    @Bind(R.id.rvRecycler)
    RecyclerView rvRecycler;
    private InterestTagAdapter adapter;
    private List<DictBean> dataList = new ArrayList<>();
    /**
     * sex, school and target each start at "0", the value that cb12, cb22 and the prepended grid
     * entry stand for. They change only on a non-blank server value or a user click.
     */
    private String sex = "0";
    private String school = "0";
    private String target = "0";
    @Bind(R.id.cb11)
    CheckBox cb11;
    @Bind(R.id.cb12)
    CheckBox cb12;
    @Bind(R.id.cb13)
    CheckBox cb13;
    @Bind(R.id.cb21)
    CheckBox cb21;
    @Bind(R.id.cb22)
    CheckBox cb22;
    @Bind(R.id.cb23)
    CheckBox cb23;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_bottle_setting, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("匹配设置");
    }

    @Override
    protected void initializeView() {
        // The grid starts empty here; the server callback later refills dataList and calls
        // notifyDataSetChanged.
        adapter = new InterestTagAdapter(dataList);
        rvRecycler.setLayoutManager(new GridLayoutManager(activity, 3));
        rvRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: every entry is cleared and only the tapped one is checked
                // again. For example, tapping position 0 leaves only the "0" entry checked and
                // sets target to "0". The bean is read from dataList, so adapter positions must
                // follow that list's order.
                DictBean bean = dataList.get(position);
                for (DictBean bean1 : dataList) {
                    bean1.setChecked(false);
                }
                bean.setChecked(true);
                target = bean.getId();
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void loadDataFromServer() {
        // The two requests are chained. The saved settings are fetched only after the target list
        // has been rebuilt, because matching the saved target needs dataList filled.
        Map<String, String> params = new HashMap<>();
        mModel.request(apiService.requestInterestTagList(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // Clearing first keeps a repeated load from duplicating entries. The synthetic
                // entry is added before the parsed items so it sits at position 0 and starts
                // checked, matching target's default "0".
                dataList.clear();
                DictBean bean = new DictBean();
                bean.setChecked(true);
                bean.setId("0");
                bean.setTargetName("不限");
                dataList.add(bean);
                // "object" is parsed as a JSON array of DictBean items, and their ids are what the
                // saved target is matched against below.
                dataList.addAll(JSONArray.parseArray(responseOriginal.getString("object"), DictBean.class));
                adapter.notifyDataSetChanged();
                Map<String, String> params = new HashMap<>();
                mModel.request(apiService.requestInterestTargetMineList(params), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        String sexm = responseObject.getString("sex");
                        String schoolm = responseObject.getString("school");
                        String targetm = responseObject.getString("target");
                        // A blank sex leaves both the sex field and the checkboxes untouched.
                        // Values "0", "1" and "2" check cb12, cb11 and cb13 respectively, the same
                        // mapping onViewClicked uses. Any other non-blank value changes no
                        // checkbox but is still copied into sex and will be submitted.
                        if (!ZStringUtil.isBlank(sexm)) {
                            switch (sexm) {
                                case "0":
                                    cb11.setChecked(false);
                                    cb12.setChecked(true);
                                    cb13.setChecked(false);
                                    break;
                                case "1":
                                    cb11.setChecked(true);
                                    cb12.setChecked(false);
                                    cb13.setChecked(false);
                                    break;
                                case "2":
                                    cb11.setChecked(false);
                                    cb12.setChecked(false);
                                    cb13.setChecked(true);
                                    break;
                            }
                            sex = sexm;
                        }
                       // School follows the same rules with cb21, cb22 and cb23. For example, "1"
                       // checks cb21 alone and sets school to "1".
                       if (!ZStringUtil.isBlank(schoolm)) {
                            switch (schoolm) {
                                case "0":
                                    cb21.setChecked(false);
                                    cb22.setChecked(true);
                                    cb23.setChecked(false);
                                    break;
                                case "1":
                                    cb21.setChecked(true);
                                    cb22.setChecked(false);
                                    cb23.setChecked(false);
                                    break;
                                case "2":
                                    cb21.setChecked(false);
                                    cb22.setChecked(false);
                                    cb23.setChecked(true);
                                    break;
                            }
                            school = schoolm;
                        }
                        if (!ZStringUtil.isBlank(targetm)) {
                            // Only the entry whose id equals targetm is checked. If none matches,
                            // every entry ends up unchecked while target still takes targetm.
                            for (DictBean bean : dataList) {
                                if (bean.getId().equals(targetm)) {
                                    bean.setChecked(true);
                                } else {
                                    bean.setChecked(false);
                                }
                            }
                            adapter.notifyDataSetChanged();
                            target = targetm;
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                    }
                }, 3);
            }

            @Override
            public void onFail(String error) {
                // If the list request fails, the saved settings are never requested, so the
                // controls keep their defaults.
                super.onFail(error);
            }
        }, 3);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This call assigns the @Bind fields and click routes through the generated binder, and
        // they stay null until it runs.
        ButterKnife.bind(this);
    }

    /**
     * One handler serves submit and all six checkboxes, dispatching on the clicked view's id.
     */
    @OnClick({R.id.tvSubmit, R.id.cb11, R.id.cb12, R.id.cb13, R.id.cb21, R.id.cb22, R.id.cb23})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSubmit:
                // Submits the current sex, school and target strings as they stand, including any
                // "0" defaults never changed. On success a toast is shown and the page finishes;
                // on failure the page stays open.
                Map<String, String> params = new HashMap<>();
                params.put("sex", sex);
                params.put("school", school);
                params.put("target", target);
                mModel.request(apiService.requestInterestTagSet(params), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        mDataManager.showToast("设置成功");
                        finish();
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                    }
                }, 2);
                break;
            // A CheckBox toggles itself before this handler runs, so each case sets the clicked
            // box back to true and clears its two siblings. Each group of three therefore behaves
            // like radio buttons, and tapping an already checked box keeps it checked. cb11, cb12
            // and cb13 map to sex "1", "0" and "2".
            case R.id.cb11:
                sex = "1";
                cb11.setChecked(true);
                cb12.setChecked(false);
                cb13.setChecked(false);
                break;
            case R.id.cb12:
                sex = "0";
                cb11.setChecked(false);
                cb12.setChecked(true);
                cb13.setChecked(false);
                break;
            case R.id.cb13:
                sex = "2";
                cb11.setChecked(false);
                cb12.setChecked(false);
                cb13.setChecked(true);
                break;
            // The school group follows the same pattern: cb21, cb22 and cb23 map to "1", "0" and
            // "2".
            case R.id.cb21:
                school = "1";
                cb21.setChecked(true);
                cb22.setChecked(false);
                cb23.setChecked(false);
                break;
            case R.id.cb22:
                school = "0";
                cb21.setChecked(false);
                cb22.setChecked(true);
                cb23.setChecked(false);
                break;
            case R.id.cb23:
                school = "2";
                cb21.setChecked(false);
                cb22.setChecked(false);
                cb23.setChecked(true);
                break;
        }
    }
}
