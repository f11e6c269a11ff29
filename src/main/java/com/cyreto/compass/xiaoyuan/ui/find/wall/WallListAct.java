/*
 * Shows a carousel of posts (the wall), a promotional banner strip, a school filter and a keyword
 * search. loadDataFromServer starts three independent requests for the school list, the banner and
 * the wall, and does not wait on any of them. The schoolId and keywords fields together are the
 * query state that requestWallList reads each time it runs. Reloads are triggered by a school
 * choice in the filter popup, by submitting or clearing the search box, and by an EventRefresh
 * with flag 257. Each wall card is filled by the adapter set in initializeView, which also wires
 * that card's avatar, school, menu and detail clicks.
 */
package com.cyreto.compass.xiaoyuan.ui.find.wall;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.ctetin.expandabletextviewlibrary.app.LinkType;
import com.cyreto.compass.umeng.share.ShareBean;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.base.BaseAppActivity;
import com.cyreto.compass.xiaoyuan.bean.BannerBean;
import com.cyreto.compass.xiaoyuan.bean.SchoolBean;
import com.cyreto.compass.xiaoyuan.bean.StateBean;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.xiaoyuan.ui.common.WebViewAct;
import com.cyreto.compass.xiaoyuan.ui.home.state.StateDetailAct;
import com.cyreto.compass.xiaoyuan.ui.home.state.StateListAct;
import com.cyreto.compass.xiaoyuan.ui.publish.PublishCommonAct;
import com.cyreto.compass.xiaoyuan.utils.AppUtils;
import com.cyreto.compass.xiaoyuan.utils.PopupWindowManager;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.EditTextWithDel;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 心灵树洞
 */
public class WallListAct extends BaseAppActivity {

    /**
     * These ten fields are assigned by WallListAct$$ViewBinder.bind and set back to null by its
     * unbind.
     */
    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.lineNav)
    View lineNav;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.llSearchCircle)
    LinearLayout llSearchCircle;
    @Bind(R.id.banner)
    BGABanner banner;
    @Bind(R.id.wall)
    BGABanner wall;
    @Bind(R.id.llOption)
    LinearLayout llOption;
    @Bind(R.id.etSearchWall)
    EditTextWithDel etSearchWall;
    @Bind(R.id.tvNoWall)
    TextView tvNoWall;

    /**
     * Selected school id from the filter popup; requestWallList sends no schoolId when this is
     * blank or "-1".
     */
    private String schoolId;
    /**
     * Filled by the school-list request with an extra first entry whose id is "-1", then handed to
     * the filter popup. It stays empty until that request succeeds.
     */
    private List<SchoolBean> schoolBeanList = new ArrayList<>();
    /**
     * Holds the banner items from the last successful banner request; it is cleared before each
     * refill.
     */
    private List<BannerBean> bannerBeanList = new ArrayList<>();
    /**
     * Backing list for the wall carousel, replaced in full on each successful wall request.
     */
    private List<StateBean> dataList = new ArrayList<>();
    /**
     * Set by the search box's editor action (typing alone does not change the query) and cleared
     * when the box is emptied.
     */
    private String keywords;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{
                R.layout.act_wall_list,
                1,
        };
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("心灵树洞");
        znzToolBar.setNavRight("筛选", R.mipmap.arrblu);
        // The popup callback's params carry the chosen school id at index 0 and its label at index
        // 1. The label replaces the filter text, and the reload keeps the current keywords, so the
        // filter and the search combine.
        znzToolBar.setOnNavRightClickListener(v -> {
            PopupWindowManager.getInstance(activity).showPopSchool(znzToolBar.getNavRight(), activity, schoolBeanList, new PopupWindowManager.OnPopupWindowClickListener() {
                @Override
                public void onPopupWindowClick(String flag, String[] params) {
                    znzToolBar.setNavRight(params[1],R.mipmap.arrblu);
                    schoolId = params[0];
                    requestWallList();
                }
            });
        });
        setSwipeBackEnable(false);
    }


    @Override
    protected void initializeView() {
        etSearchWall.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a blank result acts, for example after the box is emptied: keywords is
                // reset and the unfiltered list is reloaded. Every other edit waits for the editor
                // action.
                if (ZStringUtil.isBlank(s.toString())) {
                    keywords = "";
                    requestWallList();
                }
            }
        });
        etSearchWall.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the keyboard's send or done action, or a hardware Enter key on its down
                // event only. The up event is ignored, so one key press gives one request.
                // Returning false leaves the event to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {
                    // Hides the soft keyboard before the search result arrives.
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    // The query is read from the box at submit time, so text typed afterwards has
                    // no effect until the next submit.
                    keywords = mDataManager.getValueFromView(etSearchWall);
                    requestWallList();
                }
                return false;
            }
        });
        // Binds one StateBean to each wall card. Every child view is looked up again on each fill,
        // and every click listener is set anew.
        wall.setAdapter(new BGABanner.Adapter<LinearLayout, StateBean>() {
            @Override
            public void fillBannerItem(BGABanner banner, LinearLayout itemView, StateBean model, int position) {
                HttpImageView ivImage = (HttpImageView) itemView.findViewById(R.id.ivImage);
                HttpImageView ivBg = (HttpImageView) itemView.findViewById(R.id.ivBg);
                ImageView ivSex = (ImageView) itemView.findViewById(R.id.ivSex);
                ImageView ivBangBangTang = (ImageView) itemView.findViewById(R.id.ivBangBangTang);
                ImageView ivMore = (ImageView) itemView.findViewById(R.id.ivMore);
                TextView tvName = (TextView) itemView.findViewById(R.id.tvName);
                TextView tvSchoolName = (TextView) itemView.findViewById(R.id.tvSchoolName);
                TextView tvContentShou = (TextView) itemView.findViewById(R.id.tvContentShou);
                TextView tvContent1 = (TextView) itemView.findViewById(R.id.tvContent1);
                TextView tvContent2 = (TextView) itemView.findViewById(R.id.tvContent2);
                TextView tvContent3 = (TextView) itemView.findViewById(R.id.tvContent3);
                TextView tvBangBangTang = (TextView) itemView.findViewById(R.id.tvBangBangTang);
                TextView tvCommentCount = (TextView) itemView.findViewById(R.id.tvCommentCount);
                TextView tvClick = (TextView) itemView.findViewById(R.id.tvClick);
                LinearLayout llContainer = (LinearLayout) itemView.findViewById(R.id.llContainer);
                LinearLayout llBg = (LinearLayout) itemView.findViewById(R.id.llBg);
                // Splits the trimmed content across four text views: character 0, characters 1 to
                // 5, 6 to 11, and the rest. For example, "ABCDEFGHIJKLMNO" (15 chars) becomes "A",
                // "BCDEF", "GHIJKL", "MNO". At exactly 12 chars the middle branch applies and puts
                // characters 6 to 11 in tvContent2, with tvContent3 hidden. Blank content leaves
                // all four views untouched. The trim is written back into the model, so sharing
                // later uses the trimmed text.
                if (!ZStringUtil.isBlank(model.getContent())) {
                    model.setContent(model.getContent().trim());
                    try {
                        if (model.getContent().length() > 12) {
                            tvContentShou.setText(model.getContent().substring(0, 1));
                            tvContent1.setText(model.getContent().substring(1, 6));
                            tvContent2.setText(model.getContent().substring(6, 12));
                            tvContent3.setText(model.getContent().substring(12, model.getContent().length()));
                            mDataManager.setViewVisibility(tvContentShou, true);
                            mDataManager.setViewVisibility(tvContent1, true);
                            mDataManager.setViewVisibility(tvContent2, true);
                            mDataManager.setViewVisibility(tvContent3, true);
                        } else if (model.getContent().length() > 6) {
                            tvContentShou.setText(model.getContent().substring(0, 1));
                            tvContent1.setText(model.getContent().substring(1, 6));
                            tvContent2.setText(model.getContent().substring(6, model.getContent().length()));
                            mDataManager.setViewVisibility(tvContentShou, true);
                            mDataManager.setViewVisibility(tvContent1, true);
                            mDataManager.setViewVisibility(tvContent2, true);
                            mDataManager.setViewVisibility(tvContent3, false);
                        } else {
                            tvContentShou.setText(model.getContent().substring(0, 1));
                            tvContent1.setText(model.getContent().substring(1, model.getContent().length()));
                            mDataManager.setViewVisibility(tvContentShou, true);
                            mDataManager.setViewVisibility(tvContent1, true);
                            mDataManager.setViewVisibility(tvContent2, false);
                            mDataManager.setViewVisibility(tvContent3, false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Background order: the first attached file's image is drawn on top of a
                // transparent llBg. Otherwise the color code "1" to "8" picks the matching
                // drawable. Any other code, or a blank one, falls back to biaobai_1. getFileList()
                // is dereferenced directly, so it must not be null.
                if (!model.getFileList().isEmpty()) {
                    ivBg.loadRoundImage(model.getFileList().get(0).getPath());
                    llBg.setBackgroundResource(R.color.trans);
                } else if (!ZStringUtil.isBlank(model.getColor())) {
                    switch (model.getColor()) {
                        case "1":
                            llBg.setBackgroundResource(R.drawable.biaobai_1);
                            break;
                        case "2":
                            llBg.setBackgroundResource(R.drawable.biaobai_2);
                            break;
                        case "3":
                            llBg.setBackgroundResource(R.drawable.biaobai_3);
                            break;
                        case "4":
                            llBg.setBackgroundResource(R.drawable.biaobai_4);
                            break;
                        case "5":
                            llBg.setBackgroundResource(R.drawable.biaobai_5);
                            break;
                        case "6":
                            llBg.setBackgroundResource(R.drawable.biaobai_6);
                            break;
                        case "7":
                            llBg.setBackgroundResource(R.drawable.biaobai_7);
                            break;
                        case "8":
                            llBg.setBackgroundResource(R.drawable.biaobai_8);
                            break;
                        default:
                            llBg.setBackgroundResource(R.drawable.biaobai_1);
                            break;
                    }
                } else {
                    llBg.setBackgroundResource(R.drawable.biaobai_1);
                }
                ivImage.loadRoundImage(model.getHeadPortraitImg());
                ivImage.setOnClickListener(v -> {
                    // posts with open type "4" don't link to the author
                    if (ZStringUtil.isBlank(model.getOpen()) || !model.getOpen().equals("4")) {
                        AppUtils.getInstance(activity).gotoUserDetail(model.getUserId());
                    }
                });
                mDataManager.setValueToView(tvName, model.getNickName());
                mDataManager.setValueToView(tvCommentCount, model.getCommentNum());
                mDataManager.setValueToView(tvBangBangTang, model.getBbtNum());
                mDataManager.setValueToView(tvClick, model.getClickNum());
                // A sex value of "1" selects znv; anything else, including blank, selects znan.
                if (!ZStringUtil.isBlank(model.getSex()) && model.getSex().equals("1")) {
                    ivSex.setImageResource(R.mipmap.znv);
                } else {
                    ivSex.setImageResource(R.mipmap.znan);
                }
                // isBbt "1" selects the bangbangtang icon; any other value selects bangtangbai.
                if (!ZStringUtil.isBlank(model.getIsBbt()) && model.getIsBbt().equals("1")) {
                    ivBangBangTang.setImageResource(R.mipmap.bangbangtang);
                } else {
                    ivBangBangTang.setImageResource(R.mipmap.bangtangbai);
                }
                // The school name text is always filled in; only its visibility follows showSch
                // being "1".
                if (!ZStringUtil.isBlank(model.getShowSch()) && model.getShowSch().equals("1")) {
                    mDataManager.setViewVisibility(tvSchoolName, true);
                } else {
                    mDataManager.setViewVisibility(tvSchoolName, false);
                }
                mDataManager.setValueToView(tvSchoolName, "#" + model.getSchoolName() + "#");
                // Opens the school's post list, passing a from tag and a values array of school
                // name then school id.
                tvSchoolName.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "学校动态");
                    bundle.putStringArray("values", new String[]{model.getSchoolName(), model.getSchoolId()});
                    gotoActivity(StateListAct.class, bundle);
                });
                // Posts owned by the current user get the "mine" menu, others the general one.
                // Both callbacks ignore flag and params and open the share popup with the same
                // ShareBean built from this post. Any exception while building it is only printed.
                ivMore.setOnClickListener(v1 -> {
                    if (mDataManager.isMine(model.getUserId())) {
                        PopupWindowManager.getInstance(activity).showPopStateMenuMine(ivMore, activity, model, new PopupWindowManager.OnPopupWindowClickListener() {
                            @Override
                            public void onPopupWindowClick(String flag, String[] params) {
                                try {
                                    ShareBean shareBean = new ShareBean();
                                    // The whole post is serialized as JSON into the share payload,
                                    // and the post's content becomes the description.
                                    shareBean.setShareJson(JSON.toJSONString(model));
                                    shareBean.setType("动态");
                                    shareBean.setHasZhannei(true);
                                    shareBean.setUrl("http://share.example/h5/trendsDetail.html?id=" + model.getId());
                                    shareBean.setDescription(model.getContent());
                                    PopupWindowManager.getInstance(activity).showPopShare(ivMore, shareBean, activity, null);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } else {
                        PopupWindowManager.getInstance(activity).showPopStateMenu(ivMore, activity, model, new PopupWindowManager.OnPopupWindowClickListener() {
                            @Override
                            public void onPopupWindowClick(String flag, String[] params) {
                                try {
                                    ShareBean shareBean = new ShareBean();
                                    shareBean.setShareJson(JSON.toJSONString(model));
                                    shareBean.setType("动态");
                                    shareBean.setHasZhannei(true);
                                    shareBean.setUrl("http://share.example/h5/trendsDetail.html?id=" + model.getId());
                                    shareBean.setDescription(model.getContent());
                                    PopupWindowManager.getInstance(activity).showPopShare(ivMore, shareBean, activity, null);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                });
                // isFastClick guards against opening the detail screen twice on a double tap; the
                // detail is opened with isAdmin false.
                llContainer.setOnClickListener(v -> {
                    if (!mDataManager.isFastClick()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", model.getId());
                        bundle.putBoolean("isAdmin", false);
                        gotoActivity(StateDetailAct.class, bundle);
                    }
                });
            }
        });
        // All three callbacks are empty, so page changes have no effect.
        wall.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void loadDataFromServer() {
        // 学校列表
        Map<String, String> params = new HashMap<>();
        // The school list is fetched once per load, as a single page of up to 100 entries.
        params.put("page", "1");
        params.put("limit", "100");
        mModel.request(apiService.requestSchoolList(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // The list is rebuilt so that repeated successes don't duplicate entries. The
                // synthetic "-1" entry gives the popup an all-schools option, which
                // requestWallList turns into no schoolId parameter.
                schoolBeanList.clear();
                SchoolBean schoolBean = new SchoolBean();
                schoolBean.setSchoolName("全部学校");
                schoolBean.setId("-1");
                schoolBeanList.add(schoolBean);
                schoolBeanList.addAll(JSON.parseArray(responseOriginal.getString("object"), SchoolBean.class));
            }

            // On failure the base listener handles it and schoolBeanList keeps its previous
            // contents, which is empty on the first load.
            @Override
            public void onFail(String responseString) {
                super.onFail(responseString);
            }
        });
        // banner
        params = new HashMap<>();
        // The banner is scoped by the stored SCHOOLID temp value, or "0" when that is blank. The
        // filter choice in schoolId does not affect it.
        params.put("page", "1");
        params.put("limit", "100");
        params.put("type", "5");
        if (!ZStringUtil.isBlank(mDataManager.readTempData("SCHOOLID"))) {
            params.put("schoolId", mDataManager.readTempData("SCHOOLID"));
        } else {
            params.put("schoolId", "0");
        }
        mModel.request(apiService.requestBannerList(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                bannerBeanList.clear();
                bannerBeanList.addAll(JSON.parseArray(responseOriginal.getString("object"), BannerBean.class));
                // Data, adapter and delegate are all set again on every successful banner
                // response.
                banner.setData(R.layout.banner_wall_top, bannerBeanList, null);
                banner.setAdapter(new BGABanner.Adapter<FrameLayout, BannerBean>() {
                    @Override
                    public void fillBannerItem(BGABanner banner, FrameLayout itemView, BannerBean model, int position) {
                        HttpImageView ivImage = (HttpImageView) itemView.findViewById(R.id.ivImage);
                        ivImage.loadRoundImage(model.getLogoImg());
                        FrameLayout flContainer = (FrameLayout) itemView.findViewById(R.id.flContainer);
                        // Only type "1" items show the post overlay in flContainer, and only when
                        // getSpaceInfo() is non-null. Every other item hides it and shows just the
                        // logo image.
                        if (!ZStringUtil.isBlank(model.getType()) && model.getType().equals("1")) {
                            mDataManager.setViewVisibility(flContainer, true);
                            StateBean stateBean = model.getSpaceInfo();
                            if (stateBean == null) {
                                mDataManager.setViewVisibility(flContainer, false);
                            } else {
                                ExpandableTextView tvContent = (ExpandableTextView) itemView.findViewById(R.id.tvContent);
                                TextView tvName = (TextView) itemView.findViewById(R.id.tvName);
                                HttpImageView ivState = (HttpImageView) itemView.findViewById(R.id.ivState);
                                HttpImageView ivHeader = (HttpImageView) itemView.findViewById(R.id.ivHeader);
                                ImageView ivSex = (ImageView) itemView.findViewById(R.id.ivSex);
                                if (!ZStringUtil.isBlank(stateBean.getSex()) && stateBean.getSex().equals("1")) {
                                    ivSex.setImageResource(R.mipmap.znv);
                                } else {
                                    ivSex.setImageResource(R.mipmap.znan);
                                }
                                ivHeader.loadRoundImage(stateBean.getHeadPortraitImg());
                                mDataManager.setValueToView(tvName, stateBean.getNickName());
                                tvContent.setContent(stateBean.getContent());
                                // Only LINK_TYPE links react, opening WebViewAct with the link as
                                // url and an empty title. Other link types are ignored.
                                tvContent.setLinkClickListener(new ExpandableTextView.OnLinkClickListener() {
                                    @Override
                                    public void onLinkClickListener(LinkType type, String content, String selfContent) {
                                        if (type.equals(LinkType.LINK_TYPE)) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("url", content);
                                            bundle.putString("title", "");
                                            gotoActivity(WebViewAct.class, bundle);
                                        }
                                    }
                                });
                                // Shows the first attached file as a rounded image with argument
                                // 6, and hides ivState when there are no files.
                                if (!stateBean.getFileList().isEmpty()) {
                                    mDataManager.setViewVisibility(ivState, true);
                                    ivState.loadRoundImage(stateBean.getFileList().get(0).getPath(), 6);
                                } else {
                                    mDataManager.setViewVisibility(ivState, false);
                                }
                            }
                        } else {
                            mDataManager.setViewVisibility(flContainer, false);
                        }
                    }
                });
                banner.setDelegate(new BGABanner.Delegate<FrameLayout, BannerBean>() {
                    @Override
                    public void onBannerItemClick(BGABanner banner, FrameLayout itemView, BannerBean model, int position) {
                        // Item clicks are passed on to appUtils.doBannerClick together with the
                        // clicked BannerBean.
                        appUtils.doBannerClick(activity,banner, model);
                    }
                });
                // The banner strip is shown only when the last response returned at least one
                // item.
                if (bannerBeanList.isEmpty()) {
                    mDataManager.setViewVisibility(banner, false);
                } else {
                    mDataManager.setViewVisibility(banner, true);
                }
            }

            @Override
            public void onFail(String responseString) {
                super.onFail(responseString);
            }
        });
        // The wall request starts without waiting for the school list or banner, so the three
        // responses can arrive in any order.
        requestWallList();
    }

    /**
     * Loads up to 1000 posts as one page; there is no paging. The optional parameters come from
     * the current state. For example, with schoolId "-1" and keywords "abc", the request carries
     * limit, page, type and keywords, with no schoolId.
     */
    private void requestWallList() {
        // 墙
        Map<String, String> params = new HashMap<>();
        params.put("limit", "1000");
        params.put("page", "1");
        params.put("type", "5");
        if (!ZStringUtil.isBlank(schoolId) && !schoolId.equals("-1")) {
            params.put("schoolId", schoolId);
        }
        if (!ZStringUtil.isBlank(keywords)) {
            params.put("keywords", keywords);
        }
        mModel.request(apiService.requestDongtaiList(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // The list is replaced rather than appended. An empty result shows tvNoWall and
                // hides the carousel without resetting its data; a non-empty one rebinds the
                // carousel with the banner_wall layout.
                dataList.clear();
                dataList.addAll(JSONArray.parseArray(responseOriginal.getString("object"), StateBean.class));
                if (dataList.isEmpty()) {
                    mDataManager.setViewVisibility(tvNoWall, true);
                    mDataManager.setViewVisibility(wall, false);
                } else {
                    mDataManager.setViewVisibility(tvNoWall, false);
                    mDataManager.setViewVisibility(wall, true);
                    wall.setData(R.layout.banner_wall, dataList, null);
                }
            }

            @Override
            public void onFail(String responseString) {
                super.onFail(responseString);
            }
        });
    }

    /**
     * Reached through the debounced listener in the ViewBinder; opens the publish screen with a
     * from tag.
     */
    @OnClick(R.id.llOption)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        bundle.putString("from", "表白墙");
        gotoActivity(PublishCommonAct.class, bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens in onCreate and the matching unregistration in onDestroy, so events
        // are received only between the two.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh eventRefresh) {
        // Only flag 257 causes a reload, which keeps the current school filter and keywords.
        if (eventRefresh.getFlag() == 257) {
            requestWallList();
        }
    }
}
