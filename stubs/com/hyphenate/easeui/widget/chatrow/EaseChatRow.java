// Stand-in for the EaseUI kit's chat row: a LinearLayout a subclass fills for one message.
package com.hyphenate.easeui.widget.chatrow;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.cyreto.compass.znzlibray.common.DataManager;
import com.hyphenate.chat.EMMessage;

public abstract class EaseChatRow extends LinearLayout {
    protected LayoutInflater inflater;
    protected Activity activity;
    protected EMMessage message;
    protected DataManager mDataManager;

    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.inflater = LayoutInflater.from(context);
        this.activity = (Activity) context;
        this.message = message;
        this.mDataManager = DataManager.getInstance(context);
        onInflateView();
        onFindViewById();
        onSetUpView();
    }

    protected abstract void onInflateView();

    protected abstract void onFindViewById();

    protected abstract void onSetUpView();

    /** For a change of the message's status; messages here are final once sent, so the kit never calls it. */
    protected abstract void onViewUpdate(EMMessage msg);
}
