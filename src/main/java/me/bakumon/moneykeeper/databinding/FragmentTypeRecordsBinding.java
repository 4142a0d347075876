/*
 * Gives typed access to the single RecyclerView of the fragment_type_records layout. The static
 * inflate factories build the view tree from that layout, and bind wraps an existing one. Each
 * overload lacking a component argument supplies DataBindingUtil.getDefaultComponent() and
 * delegates to the deprecated overload that accepts it, which calls into ViewDataBinding with the
 * layout id.
 */
package me.bakumon.moneykeeper.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentTypeRecordsBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvRecords;
    /**
     * Holds only rvRecords. There is no nested binding, so nothing is registered with
     * setContainedBinding.
     */
    protected FragmentTypeRecordsBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvRecords) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvRecords = rvRecords;
    }
    @NonNull
    public static FragmentTypeRecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentTypeRecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentTypeRecordsBinding)ViewDataBinding.<FragmentTypeRecordsBinding>inflateInternal(inflater, me.bakumon.moneykeeper.R.layout.fragment_type_records, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentTypeRecordsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentTypeRecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentTypeRecordsBinding)ViewDataBinding.<FragmentTypeRecordsBinding>inflateInternal(inflater, me.bakumon.moneykeeper.R.layout.fragment_type_records, null, false, component);
    }
    public static FragmentTypeRecordsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTypeRecordsBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentTypeRecordsBinding)bind(component, view, me.bakumon.moneykeeper.R.layout.fragment_type_records);
    }
}
