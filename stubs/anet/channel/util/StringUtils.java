// Stand-in for the Umeng push SDK's anet.channel.util.StringUtils (not served by any registry here).
package anet.channel.util;

public class StringUtils {
    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }
}
