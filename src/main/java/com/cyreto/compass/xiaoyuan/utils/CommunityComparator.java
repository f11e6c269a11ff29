/*
 * Orders communities by first-letter pinyin, putting "#" before letters and blank values last.
 */
package com.cyreto.compass.xiaoyuan.utils;

import com.cyreto.compass.xiaoyuan.bean.CommunityBean;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;

import java.util.Comparator;

/**
 * 按拼音首字母排序，"#"排在最前
 */
public class CommunityComparator implements Comparator<CommunityBean> {
    @Override
    public int compare(CommunityBean object1, CommunityBean object2) {
        // A blank value sorts after anything non-blank; two blanks compare equal.
        if (ZStringUtil.isBlank(object1.getFpinyin())) {
            return ZStringUtil.isBlank(object2.getFpinyin()) ? 0 : 1;
        }
        // Here object1 is non-blank: a "#" on either side sorts first, other values compare as
        // strings, and a blank object2 puts object1 first.
        if (!ZStringUtil.isBlank(object2.getFpinyin())) {
            if (object2.getFpinyin().equals("#")) {
                return object1.getFpinyin().equals("#") ? 0 : 1;
            } else {
                if (object1.getFpinyin().equals("#")) {
                    return -1;
                } else {
                    return object1.getFpinyin().compareTo(object2.getFpinyin());
                }
            }
        }
        return -1;
    }
}
