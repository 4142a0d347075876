/*
 * Wraps the item_type_manage layout in a typed object carrying two bound values, a bottom margin
 * and a RecordType. Callers get an instance only through the static inflate and bind methods. Each
 * of those ends in ViewDataBinding's inflateInternal or the inherited bind helper, using the
 * item_type_manage layout id, and casts the result. Values are then pushed in through the abstract
 * setters, which a concrete subclass has to supply since this class is abstract.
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

import me.bakumon.moneykeeper.R;
import me.bakumon.moneykeeper.database.entity.RecordType;

public abstract class ItemTypeManageBinding extends ViewDataBinding {
    /**
     * Stays 0 until setBottomMargin runs, and getBottomMargin reads this field directly.
     */
    @Bindable
    protected int mBottomMargin;

    @Bindable
    protected RecordType mRecordType;

    /**
     * _localFieldCount is handed to ViewDataBinding unchanged.
     */
    protected ItemTypeManageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setBottomMargin(int bottomMargin);

    /**
     * Accepts null, so the layout must cope with having no RecordType; getRecordType returns null
     * until this is first called.
     */
    public abstract void setRecordType(@Nullable RecordType recordType);

    public int getBottomMargin() {
        return mBottomMargin;
    }

    @Nullable
    public RecordType getRecordType() {
        return mRecordType;
    }

    @NonNull
    public static ItemTypeManageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component, so this behaves like the four-argument
        // overload called with that component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTypeManageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemTypeManageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_type_manage, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTypeManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTypeManageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null root and attachToRoot false, the view is not added to any parent, so the
        // caller must attach getRoot() itself.
        return (ItemTypeManageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_type_manage, null, false, component);
    }

    public static ItemTypeManageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTypeManageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view that was inflated from item_type_manage.
        return (ItemTypeManageBinding)bind(component, view, R.layout.item_type_manage);
    }
}
