// Stand-in for the Umeng push SDK (not served by any registry here): keeps the aliases set on this device, by type, in memory.
package com.umeng.message;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class PushAgent {
    private static PushAgent instance;
    private final Map<String, String> aliases = new HashMap<>();

    public interface AliasCallback {
        void onMessage(boolean isSuccess, String message);
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public synchronized void addAlias(String alias, String type, AliasCallback callback) {
        aliases.put(type, alias);
        if (callback != null) {
            callback.onMessage(true, alias);
        }
    }

    public synchronized void deleteAlias(String alias, String type, AliasCallback callback) {
        boolean removed = alias != null && alias.equals(aliases.get(type));
        if (removed) {
            aliases.remove(type);
        }
        if (callback != null) {
            callback.onMessage(removed, alias);
        }
    }
}
