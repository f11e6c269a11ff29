/*
 * Shows a ranking screen: a pager of two tabs, each a RankingListTabFrag, below a banner loaded
 * from the server. initializeView builds the tab titles and fragments as parallel lists and links
 * the tab strip to the pager. loadDataFromServer fills bannerBeanList and hands it to the
 * BGABanner. The banner's adapter draws each slide and its delegate forwards taps. The banner is
 * hidden when the server returns no entries.
 */
package com.cyreto.compass.xiaoyuan.ui.user.rankingList;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.ctetin.expandabletextviewlibrary.app.LinkType;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.adapter.ViewPageAdapter;
import com.cyreto.compass.xiaoyuan.base.BaseAppActivity;
import com.cyreto.compass.xiaoyuan.bean.BannerBean;
import com.cyreto.compass.xiaoyuan.bean.StateBean;
import com.cyreto.compass.xiaoyuan.ui.common.WebViewAct;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.znztablayout.ZnzTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RankingListTabAct extends BaseAppActivity {
    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.lineNav)
    View lineNav;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.banner)
    BGABanner banner;
    @Bind(R.id.commonTabLayout)
    ZnzTabLayout commonTabLayout;
    @Bind(R.id.commonViewPager)
    ViewPager commonViewPager;
    /**
     * tabNames and fragmentList are read together by index, so entry i of one must belong to entry
     * i of the other.
     */
    private List<String> tabNames = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<BannerBean> bannerBeanList = new ArrayList<>();

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_ranking_list, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("排行榜");
    }

    @Override
    protected void initializeView() {
        tabNames.add("总榜");
        tabNames.add("月榜");
        // Each fragment receives the same string that titles its tab.
        fragmentList.add(RankingListTabFrag.newInstance("总榜"));
        fragmentList.add(RankingListTabFrag.newInstance("月榜"));
        commonViewPager.setAdapter(new ViewPageAdapter(getSupportFragmentManager(), tabNames, fragmentList));
        commonTabLayout.setupWithViewPager(commonViewPager);
        // With the limit equal to the page count, every page stays created, so switching tabs does
        // not rebuild a fragment; adding a tab raises the limit with it.
        commonViewPager.setOffscreenPageLimit(fragmentList.size());
    }

    @Override
    protected void loadDataFromServer() {
        // The query values are fixed, so every load asks the server for the same set of banner
        // entries.
        Map<String, String> params = new HashMap<>();
        params.put("page", "1");
        params.put("limit", "100");
        params.put("type", "3");
        params.put("schoolId", "0");
        mModel.request(
                apiService.requestBannerList(params),
                new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        // Clearing first makes a reload replace the entries instead of adding
                        // duplicates.
                        bannerBeanList.clear();
                        bannerBeanList.addAll(JSON.parseArray(responseOriginal.getString("object"), BannerBean.class));
                        // One slide is inflated from banner_common per entry; the null argument
                        // passes no tip texts.
                        banner.setData(R.layout.banner_common, bannerBeanList, null);
                        banner.setAdapter(new BGABanner.Adapter<FrameLayout, BannerBean>() {
                            @Override
                            public void fillBannerItem(BGABanner banner, FrameLayout itemView, BannerBean model, int position) {
                                // Every slide shows the entry's logo; the overlay in flContainer
                                // is filled only for some entries.
                                HttpImageView ivImage = itemView.findViewById(R.id.ivImage);
                                ivImage.loadRectImage(model.getLogoImg());
                                FrameLayout flContainer = itemView.findViewById(R.id.flContainer);
                                // The overlay appears only when type is exactly "1". The blank
                                // check runs first, so equals is never called on a missing value.
                                // Example: a type of "2" or "" hides it.
                                if (ZStringUtil.isBlank(model.getType()) || !model.getType().equals("1")) {
                                    mDataManager.setViewVisibility(flContainer, false);
                                } else {
                                    mDataManager.setViewVisibility(flContainer, true);
                                    StateBean stateBean = model.getSpaceInfo();
                                    // A type "1" entry without spaceInfo still hides the overlay,
                                    // undoing the line above.
                                    if (stateBean == null) {
                                        mDataManager.setViewVisibility(flContainer, false);
                                    } else {
                                        ExpandableTextView tvContent = itemView.findViewById(R.id.tvContent);
                                        TextView tvName = itemView.findViewById(R.id.tvName);
                                        HttpImageView ivState = itemView.findViewById(R.id.ivState);
                                        HttpImageView ivHeader = itemView.findViewById(R.id.ivHeader);
                                        ImageView ivSex = itemView.findViewById(R.id.ivSex);
                                        // A sex value of "1" picks znv; a blank or any other value
                                        // falls back to znan.
                                        if (ZStringUtil.isBlank(stateBean.getSex()) || !stateBean.getSex().equals("1")) {
                                            ivSex.setImageResource(R.mipmap.znan);
                                        } else {
                                            ivSex.setImageResource(R.mipmap.znv);
                                        }
                                        ivHeader.loadRoundImage(stateBean.getHeadPortraitImg());
                                        mDataManager.setValueToView(tvName, stateBean.getNickName());
                                        tvContent.setContent(stateBean.getContent());
                                        // Only links of LINK_TYPE open WebViewAct, passing the
                                        // link as "url" and an empty "title"; other link kinds do
                                        // nothing.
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
                                        // Only the first file's path is loaded into ivState; an
                                        // empty file list hides that image.
                                        if (!stateBean.getFileList().isEmpty()) {
                                            mDataManager.setViewVisibility(ivState, true);
                                            ivState.loadRoundImage(stateBean.getFileList().get(0).getPath(), 6);
                                        } else {
                                            mDataManager.setViewVisibility(ivState, false);
                                        }
                                    }
                                }
                            }
                        });
                        // A tap hands the activity, the banner and the tapped entry to
                        // appUtils.doBannerClick.
                        banner.setDelegate(new BGABanner.Delegate<FrameLayout, BannerBean>() {
                            @Override
                            public void onBannerItemClick(BGABanner banner, FrameLayout itemView, BannerBean model, int position) {
                                appUtils.doBannerClick(activity, banner, model);
                            }
                        });

                        // An empty response hides the banner, and any entries show it again, so a
                        // later reload can bring it back.
                        if (bannerBeanList.isEmpty()) {
                            mDataManager.setViewVisibility(banner, false);
                        } else {
                            mDataManager.setViewVisibility(banner, true);
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        // A failure leaves the banner showing whatever it had before.
                        super.onFail(error);
                    }
                }
        );
    }

}
