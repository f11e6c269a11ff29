/*
 * Orders UserBean values by their getFpinyin string. When both values are non-blank, "#" goes
 * ahead of other values and the rest are compared with String.compareTo; if either value is blank,
 * the pair compares as equal.
 */
package com.cyreto.compass.xiaoyuan.utils;

import com.cyreto.compass.xiaoyuan.bean.UserBean;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;

import java.util.Comparator;

public class UserComparator implements Comparator<UserBean>{

    // Entries whose first pinyin letter is "#" sort ahead of all others
    public int compare(UserBean o1, UserBean o2) {
        if(!ZStringUtil.isBlank(o1.getFpinyin()) && !ZStringUtil.isBlank(o2.getFpinyin())){
            if(ZStringUtil.isBlank(o2.getFpinyin())){
                return 0;
            }else if(o1.getFpinyin().equals("#") && o2.getFpinyin().equals("#")){
                return 0;
            }else if(o2.getFpinyin().equals("#")){
                return 1;
            }else if(o1.getFpinyin().equals("#")){
                return -1;
            }else {
                // The comparison is case-sensitive. For example, "B" against "A" returns a
                // positive number, so "A" sorts first.
                return o1.getFpinyin().compareTo(o2.getFpinyin());
            }
        }else {
            // If either side is blank the result is 0, so a blank value counts as equal to any
            // other value.
            return 0;
        }
    }
}
