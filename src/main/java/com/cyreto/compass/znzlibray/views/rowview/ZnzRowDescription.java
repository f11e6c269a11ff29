/*
 * Describes one configurable row: a title, value, hint, tag, colors, height, icon, mode and
 * feature flags, plus a click listener. Fields are package-private, so only code in this package
 * reads them; outside code sets them through Builder and can later read or change only the value.
 */
package com.cyreto.compass.znzlibray.views.rowview;

import android.view.View;

/**
 * One row of a {@link ZnzRowGroupView}. Row mode 2 is a one-line input, 4 a multi-line input;
 * other rows show their value as text.
 */
public class ZnzRowDescription {
    String title;
    String value;
    String hint;
    String tag;
    int titleColor;
    /**
     * Grey by default; every other field starts at 0, false or null until its with method sets it.
     */
    int valueColor = 0xFF999999;
    /**
     * Height in pixels, as set through withRowHeight.
     */
    int rowHeight;
    int iconResId;
    int rowMode;
    int limitLength;
    boolean enableArraw;
    boolean enableHide;
    boolean enableLongLine;
    boolean enableSwitch;
    boolean isSwitchChecked;
    View.OnClickListener onClickListener;

    public String getValue() {
        return value;
    }

    /**
     * The only field outside code can change after build.
     */
    public void setValue(String value) {
        this.value = value;
    }

    public static class Builder {
        /**
         * Every with method writes straight into this one instance and returns the Builder, so
         * calls can be chained in any order, and a later call for the same field overwrites the
         * earlier one.
         */
        private final ZnzRowDescription d = new ZnzRowDescription();

        public Builder withTitle(String title) {
            d.title = title;
            return this;
        }

        public Builder withValue(String value) {
            d.value = value;
            return this;
        }

        public Builder withHint(String hint) {
            d.hint = hint;
            return this;
        }

        public Builder withTag(String tag) {
            d.tag = tag;
            return this;
        }

        public Builder withTitleColor(int color) {
            d.titleColor = color;
            return this;
        }

        public Builder withValueColor(int color) {
            d.valueColor = color;
            return this;
        }

        public Builder withRowHeight(int px) {
            d.rowHeight = px;
            return this;
        }

        public Builder withIconResId(int resId) {
            d.iconResId = resId;
            return this;
        }

        public Builder withRowMode(int mode) {
            d.rowMode = mode;
            return this;
        }

        public Builder withLimitLength(int length) {
            d.limitLength = length;
            return this;
        }

        public Builder withEnableArraw(boolean enable) {
            d.enableArraw = enable;
            return this;
        }

        public Builder withEnableHide(boolean enable) {
            d.enableHide = enable;
            return this;
        }

        public Builder withEnableLongLine(boolean enable) {
            d.enableLongLine = enable;
            return this;
        }

        public Builder withEnableSwitch(boolean enable) {
            d.enableSwitch = enable;
            return this;
        }

        public Builder withIsSwitchChecked(boolean checked) {
            d.isSwitchChecked = checked;
            return this;
        }

        public Builder withOnClickListener(View.OnClickListener listener) {
            d.onClickListener = listener;
            return this;
        }

        public ZnzRowDescription build() {
            // Returns the same instance on every call, so with calls made after build still change
            // a row already built.
            return d;
        }
    }
}
