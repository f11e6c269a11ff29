/*
 * Tests the search screen. An empty search is refused. A search for "小红" finds her post under the
 * "动态" tab and her account under the "用户" tab, and the term is kept as history. A hot word refills
 * the field, and clearing the history shows its empty message again.
 */
package com.cyreto.compass.xiaoyuan.ui.home;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.ui.home.search.SearchCommonAct;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SearchTest extends PostTestBase {

    @Test
    public void searchShowsPostsAndUsersByTab_historyAndHotWordsSearchAgain_historyClears() {
        publish(user("13800000002", "小红"), "content", "小红的摄影展开幕了");
        signUp("13800000001", "pw123456", "小明");
        click(logIn("13800000001", "pw123456").findViewById(android.R.id.content), R.id.llSearch);
        View root = next(SearchCommonAct.class).findViewById(android.R.id.content);
        EditText field = root.findViewById(R.id.etSerach);
        click(root, R.id.tvSubmit);
        toasted("请输入搜索的内容");
        shown(root, "暂无搜索历史");

        field.setText("小红");
        // The keyboard's search action runs the search; no submit click is needed.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        click(root, "动态");
        ViewGroup pages = root.findViewById(R.id.commonViewPager);
        // The post results are read from the pager's child at index 1 and the user results from
        // index 4.
        shown(pages.getChildAt(1), "小红的摄影展开幕了");
        click(root, "用户");
        shown(pages.getChildAt(4), "小红");
        // Emptying the field and running the main looper brings back the history and hot-word
        // tags, and "小红" is now in the history.
        field.setText("");
        ShadowLooper.idleMainLooper();
        shown(root.findViewById(R.id.tagHistory), "小红");
        assertTrue(shown(root.findViewById(R.id.tagHot), "考研").performClick());
        assertEquals("考研", field.getText().toString());
        field.setText("");
        // The history is cleared only after "确定", and "暂无搜索历史" shows again.
        click(root, R.id.ivDelete);
        tap("确定");
        shown(root, "暂无搜索历史");
    }
}
