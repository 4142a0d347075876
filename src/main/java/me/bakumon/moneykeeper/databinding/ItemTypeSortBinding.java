/*
 * Gives typed access to the item_type_sort layout: its root LinearLayout, an ImageView and a
 * TextView as final fields, plus one bound RecordType. All the static inflate and bind overloads
 * route to ViewDataBinding with the item_type_sort layout id, then cast the result. The shorter
 * forms fill in DataBindingUtil's default component. A concrete subclass implements setRecordType,
 * and getRecordType reads mRecordType back.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import me.bakumon.moneykeeper.R;
import me.bakumon.moneykeeper.database.entity.RecordType;

public abstract class ItemTypeSortBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivType;

    @NonNull
    public final LinearLayout llTypeItemRoot;

    @Bindable
    protected RecordType mRecordType;

    @NonNull
    public final TextView tvTypeName;

    /**
     * The three view references are set once here and never reassigned, so they stay valid for as
     * long as this binding lives; _localFieldCount goes unchanged to ViewDataBinding.
     */
    protected ItemTypeSortBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivType, LinearLayout llTypeItemRoot, TextView tvTypeName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivType = ivType;
        this.llTypeItemRoot = llTypeItemRoot;
        this.tvTypeName = tvTypeName;
    }

    /**
     * Accepts null; until this is first called, getRecordType returns null.
     */
    public abstract void setRecordType(@Nullable RecordType recordType);

    @Nullable
    public RecordType getRecordType() {
        return mRecordType;
    }

    @NonNull
    public static ItemTypeSortBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTypeSortBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the view is added to root; with false, a non-null root only
        // supplies layout parameters.
        return (ItemTypeSortBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_type_sort, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTypeSortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTypeSortBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is used here, so the caller must add getRoot() to a view tree.
        return (ItemTypeSortBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_type_sort, null, false, component);
    }

    public static ItemTypeSortBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTypeSortBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only when the view was inflated from item_type_sort.
        return (ItemTypeSortBinding)bind(component, view, R.layout.item_type_sort);
    }
}
