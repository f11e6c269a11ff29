/*
 * Builds iOS-style dialogs entirely in code, with no layout files: UIAlertDialog gives a centered
 * card with optional title, message and one or two buttons, and UIActionSheetDialog gives a bottom
 * sheet of items above a separate cancel card. Both use the shared static helpers for the
 * no-title, transparent Dialog window, the white rounded card background, text buttons and divider
 * lines. Each builder class must have builder() called first, because the setters, add methods and
 * show use the views and Dialog that builder() creates.
 */
package com.cyreto.compass.znzlibray.views.ios;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cyreto.compass.znzlibray.utils.DipUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * iOS-style dialogs built in code: an alert with message and buttons, and a bottom action sheet.
 */
public class ActionSheetDialog {
    /**
     * Default text color for positive buttons, the cancel button and sheet items with no color.
     */
    private static final int BLUE = 0xFF037BFF;
    /**
     * Divider color for line(); the caller sets the thickness, 1 px in this class.
     */
    private static final int LINE = 0xFFDDDDDD;

    public enum SheetItemColor {
        Blue(BLUE), Red(0xFFFD4A2E);

        private final int color;

        SheetItemColor(int color) {
            this.color = color;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    /**
     * An item with no color is drawn in Blue when it is added to a sheet.
     */
    public static class SheetItem {
        private final String name;
        private final SheetItemColor color;

        public SheetItem(String name) {
            this(name, null);
        }

        public SheetItem(String name, SheetItemColor color) {
            this.name = name;
            this.color = color;
        }

        public String getName() {
            return name;
        }
    }

    private static Dialog newDialog(Context context, View content, int gravity) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        // A transparent window background lets the card's rounded corners show instead of the
        // default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setGravity(gravity);
        return dialog;
    }

    /**
     * White fill with 10 dp corners, shared by the alert body, the sheet item list and the cancel
     * button.
     */
    private static GradientDrawable card() {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFFFFFFF);
        bg.setCornerRadius(DipUtil.dip2px(10));
        return bg;
    }

    private static TextView button(Context context, String text, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(17);
        tv.setGravity(Gravity.CENTER);
        // At least 48 dp high, so short labels still give a full-size touch target.
        tv.setMinHeight(DipUtil.dip2px(48));
        return tv;
    }

    private static View line(Context context) {
        View line = new View(context);
        line.setBackgroundColor(LINE);
        return line;
    }

    public static class UIAlertDialog {
        private final Context context;
        private Dialog dialog;
        private TextView tvTitle;
        private TextView tvMsg;
        private LinearLayout llButtons;
        private TextView btnNeg;
        private TextView btnPos;
        /**
         * When true, button clicks leave the dialog open; false, the default, closes it after each
         * click.
         */
        private boolean isCancal;

        public UIAlertDialog(Context context) {
            this.context = context;
        }

        public UIAlertDialog builder() {
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackground(card());
            root.setMinimumWidth(DipUtil.dip2px(270));
            int pad = DipUtil.dip2px(16);
            tvTitle = new TextView(context);
            tvTitle.setTextSize(18);
            tvTitle.setTextColor(0xFF333333);
            tvTitle.setGravity(Gravity.CENTER);
            tvTitle.setPadding(pad, pad, pad, 0);
            // Hidden until setTitle is called, so an alert without a title takes no space for it.
            tvTitle.setVisibility(View.GONE);
            tvMsg = new TextView(context);
            tvMsg.setTextSize(16);
            tvMsg.setTextColor(0xFF333333);
            tvMsg.setGravity(Gravity.CENTER);
            tvMsg.setPadding(pad, pad, pad, pad);
            llButtons = new LinearLayout(context);
            root.addView(tvTitle);
            root.addView(tvMsg);
            // A 1 px divider across the full width separates the message from the button row.
            root.addView(line(context), ViewGroup.LayoutParams.MATCH_PARENT, 1);
            root.addView(llButtons, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog = newDialog(context, root, Gravity.CENTER);
            return this;
        }

        public UIAlertDialog setTitle(String title) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
            return this;
        }

        public UIAlertDialog setMsg(String msg) {
            tvMsg.setText(msg);
            return this;
        }

        public UIAlertDialog setCancelable(boolean cancel) {
            dialog.setCancelable(cancel);
            return this;
        }

        /** When true, the buttons leave the dialog open (a prompt that must be acted on). */
        public UIAlertDialog setIsCancal(boolean isCancal) {
            this.isCancal = isCancal;
            return this;
        }

        public UIAlertDialog setNegativeButton(String text, View.OnClickListener listener) {
            btnNeg = button(context, text, 0xFF666666);
            btnNeg.setOnClickListener(click(listener));
            return this;
        }

        public UIAlertDialog setPositiveButton(String text, View.OnClickListener listener) {
            btnPos = button(context, text, BLUE);
            btnPos.setOnClickListener(click(listener));
            return this;
        }

        /**
         * The caller's listener runs before any dismiss, and a null listener just closes the
         * dialog unless isCancal is set.
         */
        private View.OnClickListener click(View.OnClickListener listener) {
            return v -> {
                if (listener != null) {
                    listener.onClick(v);
                }
                if (!isCancal) {
                    dialog.dismiss();
                }
            };
        }

        /**
         * Buttons are added only now, in the order negative, divider, positive; setting a button
         * again before show replaces the earlier one.
         */
        public void show() {
            if (btnPos == null && btnNeg == null) {
                // With no button set, a positive button with no listener is added, so the alert
                // can still be closed.
                setPositiveButton("确定", null);
            }
            if (btnNeg != null) {
                // Width 0 with weight 1 makes each button take an equal share of the row.
                llButtons.addView(btnNeg, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            if (btnNeg != null && btnPos != null) {
                llButtons.addView(line(context), 1, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            if (btnPos != null) {
                llButtons.addView(btnPos, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            dialog.show();
        }
    }

    public static class UIActionSheetDialog {
        private final Context context;
        private Dialog dialog;
        private LinearLayout llItems;

        public UIActionSheetDialog(Context context) {
            this.context = context;
        }

        public UIActionSheetDialog builder() {
            int margin = DipUtil.dip2px(8);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(margin, 0, margin, margin);
            llItems = new LinearLayout(context);
            llItems.setOrientation(LinearLayout.VERTICAL);
            llItems.setBackground(card());
            ScrollView scroll = new ScrollView(context);
            scroll.addView(llItems);
            // The item list sits in a ScrollView with weight 1, so a long list scrolls inside the
            // sheet.
            root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            TextView cancel = button(context, "取消", BLUE);
            cancel.setBackground(card());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // An 8 dp gap sets the cancel card apart from the item card.
            lp.topMargin = margin;
            root.addView(cancel, lp);
            cancel.setOnClickListener(v -> dialog.dismiss());
            dialog = newDialog(context, root, Gravity.BOTTOM);
            // Set after setContentView so the sheet spans the screen width at the bottom.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            return this;
        }

        /**
         * Gives every string the same color and adds them as SheetItems.
         */
        public UIActionSheetDialog addSheetItemList(List<String> items, SheetItemColor color,
                                                   OnSheetItemClickListener listener) {
            List<SheetItem> sheetItems = new ArrayList<>();
            for (String item : items) {
                sheetItems.add(new SheetItem(item, color));
            }
            return addSheetItemList(sheetItems, listener);
        }

        /**
         * Each item reports its index within this call's list, not within the whole sheet; after a
         * first call of 2 items, a second call of 2 items reports 0 and 1 again.
         */
        public UIActionSheetDialog addSheetItemList(List<SheetItem> items, OnSheetItemClickListener listener) {
            for (int i = 0; i < items.size(); i++) {
                SheetItem item = items.get(i);
                // A divider goes before every item except the first in the sheet, including across
                // separate calls.
                if (llItems.getChildCount() > 0) {
                    llItems.addView(line(context), ViewGroup.LayoutParams.MATCH_PARENT, 1);
                }
                TextView tv = button(context, item.getName(),
                        (item.color == null ? SheetItemColor.Blue : item.color).color);
                final int which = i;
                tv.setOnClickListener(v -> {
                    // The sheet closes before the listener runs, so a listener that opens another
                    // dialog is not closed by this one.
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onClick(which);
                    }
                });
                llItems.addView(tv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            return this;
        }

        public void show() {
            dialog.show();
        }
    }
}
