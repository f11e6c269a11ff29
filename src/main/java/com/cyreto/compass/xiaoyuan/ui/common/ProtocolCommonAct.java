/*
 * Shows agreement text fetched from the server. The title comes straight from the "from" extra.
 * The body is requested once through mModel when the screen loads and is then rendered as HTML
 * into tvContent.
 */
package com.cyreto.compass.xiaoyuan.ui.common;

import android.text.Html;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.base.BaseAppActivity;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;

import java.util.HashMap;

/**
 * Service agreement and privacy policy; the title is the extra "from", the text comes from the
 * server.
 */
public class ProtocolCommonAct extends BaseAppActivity {

    @Bind(R.id.tvContent)
    TextView tvContent;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_protocol, 1};
    }

    @Override
    protected void initializeVariate() {
    }

    @Override
    protected void initializeNavigation() {
        setTitleName(from);
    }

    @Override
    protected void initializeView() {
    }

    @Override
    protected void loadDataFromServer() {
        // An empty parameter map is sent, so the text requested does not depend on "from"; only
        // the title does.
        mModel.request(apiService.requestAgrContent(new HashMap<>()), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // "object" is the agreement as HTML text.
                String content = responseOriginal.getString("object");
                // A missing "object" becomes an empty string, so the view is cleared instead of
                // Html.fromHtml receiving null.
                tvContent.setText(Html.fromHtml(content == null ? "" : content));
            }
        }, 3);
    }
}
