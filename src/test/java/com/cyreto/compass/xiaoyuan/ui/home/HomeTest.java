package com.cyreto.compass.xiaoyuan.ui.home;

import android.view.View;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.ui.TabHomeActivity;

import org.junit.Test;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class HomeTest extends PostTestBase {

    @Test
    public void feedShowsPostsByTabAndTheFollowedAuthorUnder已关注() {
        String hong = user("13800000002", "小红");
        publish(hong, "content", "今天天气不错");
        signUp("13800000001", "pw123456", "小明");
        TabHomeActivity home = logIn("13800000001", "pw123456");
        View root = home.findViewById(android.R.id.content);
        View post = row(shown(root, "今天天气不错"));
        assertTrue(home.findViewById(R.id.banner).isShown());

        click(root, R.id.radioButton3);
        shown(root, "还没有人发布动态，发布一条试试吧~");
        click(root, R.id.radioButton1);
        click(post, R.id.ivFocus);
        waitFor("关注成功", () -> "关注成功".equals(toast()));
        click(root, R.id.radioButton2);
        shown(root, "今天天气不错");
    }
}
