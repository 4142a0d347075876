/*
 * Gives typed access to the views of the layout_type_page layout: a CircleIndicator and a
 * RecyclerView. The static inflate factories build the view tree from that layout, and bind wraps
 * an existing view. Each overload lacking a component argument supplies
 * DataBindingUtil.getDefaultComponent() and forwards to the deprecated overload that takes it,
 * which passes the layout id to ViewDataBinding.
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

import me.bakumon.moneykeeper.view.CircleIndicator;

public abstract class LayoutTypePageBinding extends ViewDataBinding {
    @NonNull
    public final CircleIndicator indicator;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Stores both views as located in the inflated layout. Neither is a nested binding, so no
     * setContainedBinding call is made.
     */
    protected LayoutTypePageBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleIndicator indicator, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.recyclerView = recyclerView;
    }
    @NonNull
    public static LayoutTypePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutTypePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation with a parent: root supplies layout params and, if attachToRoot is true,
        // receives the inflated view as a child.
        return (LayoutTypePageBinding)ViewDataBinding.<LayoutTypePageBinding>inflateInternal(inflater, me.bakumon.moneykeeper.R.layout.layout_type_page, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutTypePageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutTypePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LayoutTypePageBinding)ViewDataBinding.<LayoutTypePageBinding>inflateInternal(inflater, me.bakumon.moneykeeper.R.layout.layout_type_page, null, false, component);
    }
    public static LayoutTypePageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutTypePageBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that already exists, so that view must come from layout_type_page for the
        // fields above to be found.
        return (LayoutTypePageBinding)bind(component, view, me.bakumon.moneykeeper.R.layout.layout_type_page);
    }
}
