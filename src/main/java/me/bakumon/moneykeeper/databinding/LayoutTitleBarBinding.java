/*
 * Wraps the layout_title_bar layout: a close button, a title icon, a title container, a right-hand
 * text view and a title TextView, plus one bound String title. Three of these views use the
 * QMUIAlpha types from the app's view package rather than plain Android widgets. Instances come
 * only from the static inflate and bind methods, which pass the layout_title_bar id to
 * ViewDataBinding and cast the result. setTitle is left for a concrete subclass to implement.
 */
package me.bakumon.moneykeeper.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import me.bakumon.moneykeeper.R;
import me.bakumon.moneykeeper.view.QMUIAlphaImageButton;
import me.bakumon.moneykeeper.view.QMUIAlphaLinearLayout;
import me.bakumon.moneykeeper.view.QMUIAlphaTextView;

public abstract class LayoutTitleBarBinding extends ViewDataBinding {
    /**
     * Typed as QMUIAlphaImageButton, so code can use that class's members directly without a cast.
     */
    @NonNull
    public final QMUIAlphaImageButton ibtClose;

    @NonNull
    public final ImageView ivTitle;

    @NonNull
    public final QMUIAlphaLinearLayout llTitle;

    /**
     * Null until setTitle is called, and getTitle returns this field as it stands.
     */
    @Bindable
    protected String mTitle;

    @NonNull
    public final QMUIAlphaTextView tvRight;

    @NonNull
    public final TextView tvTitle;

    /**
     * _localFieldCount goes straight to ViewDataBinding, and the five views are stored once in
     * final fields.
     */
    protected LayoutTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            QMUIAlphaImageButton ibtClose, ImageView ivTitle, QMUIAlphaLinearLayout llTitle,
            QMUIAlphaTextView tvRight, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ibtClose = ibtClose;
        this.ivTitle = ivTitle;
        this.llTitle = llTitle;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
    }

    /**
     * Accepts null, so the layout must handle a missing title.
     */
    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @NonNull
    public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the view is added to root; with false, root only lends layout
        // parameters.
        return (LayoutTitleBarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_title_bar, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The view has no parent here, so the caller must attach getRoot().
        return (LayoutTitleBarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_title_bar, null, false, component);
    }

    public static LayoutTitleBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutTitleBarBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from layout_title_bar.
        return (LayoutTitleBarBinding)bind(component, view, R.layout.layout_title_bar);
    }
}
