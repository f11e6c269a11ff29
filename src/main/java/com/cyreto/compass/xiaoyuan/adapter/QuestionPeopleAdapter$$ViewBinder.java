/*
 * Connects each view field of a QuestionPeopleAdapter to a view found by resource id under a
 * source, and clears those fields again. bind looks up and casts twenty views, one pair of Finder
 * calls per field. unbind sets the same twenty fields to null. Any @Bind field added to or removed
 * from the adapter has to be reflected in both methods.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

/**
 * Generic over T, so a subclass of QuestionPeopleAdapter can use the same binder. It assigns the
 * adapter's package-private fields directly, which works only because it sits in the same package.
 */
public class QuestionPeopleAdapter$$ViewBinder<T extends QuestionPeopleAdapter> implements ButterKnife.ViewBinder<T> {
    /**
     * For every field, findRequiredView throws if the id is not found under source, and castView
     * throws if the found view is not the field's type. The "field '…'" string only names the
     * field in those exception messages.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Holds each looked-up view until it is cast and stored in the target; only the cast
        // result is kept.
        View view;
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tvAnswer, "field 'tvAnswer'");
        target.tvAnswer = finder.castView(view, R.id.tvAnswer, "field 'tvAnswer'");
        view = finder.findRequiredView(source, R.id.ivBangBangTang, "field 'ivBangBangTang'");
        target.ivBangBangTang = finder.castView(view, R.id.ivBangBangTang, "field 'ivBangBangTang'");
        view = finder.findRequiredView(source, R.id.tvBangBangTang, "field 'tvBangBangTang'");
        target.tvBangBangTang = finder.castView(view, R.id.tvBangBangTang, "field 'tvBangBangTang'");
        view = finder.findRequiredView(source, R.id.llBangBangTang, "field 'llBangBangTang'");
        target.llBangBangTang = finder.castView(view, R.id.llBangBangTang, "field 'llBangBangTang'");
        view = finder.findRequiredView(source, R.id.tvCommentCount, "field 'tvCommentCount'");
        target.tvCommentCount = finder.castView(view, R.id.tvCommentCount, "field 'tvCommentCount'");
        view = finder.findRequiredView(source, R.id.llComment, "field 'llComment'");
        target.llComment = finder.castView(view, R.id.llComment, "field 'llComment'");
        view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
        target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
        view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tvSchoolName, "field 'tvSchoolName'");
        target.tvSchoolName = finder.castView(view, R.id.tvSchoolName, "field 'tvSchoolName'");
        view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.ivFocus, "field 'ivFocus'");
        target.ivFocus = finder.castView(view, R.id.ivFocus, "field 'ivFocus'");
        view = finder.findRequiredView(source, R.id.ivMore, "field 'ivMore'");
        target.ivMore = finder.castView(view, R.id.ivMore, "field 'ivMore'");
        view = finder.findRequiredView(source, R.id.ivSex, "field 'ivSex'");
        target.ivSex = finder.castView(view, R.id.ivSex, "field 'ivSex'");
        view = finder.findRequiredView(source, R.id.ivApprove, "field 'ivApprove'");
        target.ivApprove = finder.castView(view, R.id.ivApprove, "field 'ivApprove'");
        view = finder.findRequiredView(source, R.id.ivTop, "field 'ivTop'");
        target.ivTop = finder.castView(view, R.id.ivTop, "field 'ivTop'");
        view = finder.findRequiredView(source, R.id.ivNumImage, "field 'ivNumImage'");
        target.ivNumImage = finder.castView(view, R.id.ivNumImage, "field 'ivNumImage'");
        view = finder.findRequiredView(source, R.id.tvNum, "field 'tvNum'");
        target.tvNum = finder.castView(view, R.id.tvNum, "field 'tvNum'");
        view = finder.findRequiredView(source, R.id.ivDelete, "field 'ivDelete'");
        target.ivDelete = finder.castView(view, R.id.ivDelete, "field 'ivDelete'");
        // A failed lookup stops bind at that point. Fields assigned earlier keep their views, and
        // the ones after it stay as they were.
        view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
    }

    /**
     * Nulls exactly the fields bind filled so the target no longer holds the views; the views
     * themselves are not touched. Any later use of these fields in the adapter would then meet
     * null.
     */
    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.tvAnswer = null;
        target.ivBangBangTang = null;
        target.tvBangBangTang = null;
        target.llBangBangTang = null;
        target.tvCommentCount = null;
        target.llComment = null;
        target.ivImage = null;
        target.tvName = null;
        target.tvSchoolName = null;
        target.tvTime = null;
        target.ivFocus = null;
        target.ivMore = null;
        target.ivSex = null;
        target.ivApprove = null;
        target.ivTop = null;
        target.ivNumImage = null;
        target.tvNum = null;
        target.ivDelete = null;
        target.tvContent = null;
    }
}
