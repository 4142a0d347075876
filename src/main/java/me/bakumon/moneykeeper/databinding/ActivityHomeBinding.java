/*
 * Gives typed access to the views of the activity_home layout: a RecyclerView and two text views
 * for month income and outlay. The static inflate factories create the view tree from
 * activity_home, and bind wraps an existing view, both passing the layout id to ViewDataBinding.
 * Overloads without a component argument forward DataBindingUtil.getDefaultComponent() to the
 * deprecated ones that take it. No nested binding is held, so the constructor registers none.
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
import android.widget.TextView;

public abstract class ActivityHomeBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvHome;
    @NonNull
    public final TextView tvMonthIncome;
    @NonNull
    public final TextView tvMonthOutlay;
    /**
     * Stores the three views found in the inflated layout. All are declared non-null, so each id
     * is expected to exist in activity_home.
     */
    protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvHome, TextView tvMonthIncome, TextView tvMonthOutlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvHome = rvHome;
        this.tvMonthIncome = tvMonthIncome;
        this.tvMonthOutlay = tvMonthOutlay;
    }
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityHomeBinding)ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, me.bakumon.moneykeeper.R.layout.activity_home, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityHomeBinding)ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, me.bakumon.moneykeeper.R.layout.activity_home, null, false, component);
    }
    /**
     * Wraps a view already inflated from activity_home instead of inflating a new one.
     */
    public static ActivityHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityHomeBinding)bind(component, view, me.bakumon.moneykeeper.R.layout.activity_home);
    }
}
