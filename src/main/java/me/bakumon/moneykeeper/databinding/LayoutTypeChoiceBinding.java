/*
 * Gives typed access to the views of the layout_type_choice layout: a RadioGroup plus two radio
 * buttons, one for income and one for outlay. The static inflate factories create the view tree
 * from that layout, and bind wraps an existing view. Overloads without a component argument hand
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one, and those call
 * ViewDataBinding with the layout id.
 */
package me.bakumon.moneykeeper.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public abstract class LayoutTypeChoiceBinding extends ViewDataBinding {
    @NonNull
    public final RadioButton rbIncome;
    @NonNull
    public final RadioButton rbOutlay;
    @NonNull
    public final RadioGroup rgType;
    /**
     * Stores the three views as found. No nested binding is present, so nothing is passed to
     * setContainedBinding.
     */
    protected LayoutTypeChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioButton rbIncome, RadioButton rbOutlay, RadioGroup rgType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rbIncome = rbIncome;
        this.rbOutlay = rbOutlay;
        this.rgType = rgType;
    }
    @NonNull
    public static LayoutTypeChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutTypeChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutTypeChoiceBinding)ViewDataBinding.<LayoutTypeChoiceBinding>inflateInternal(inflater, me.bakumon.moneykeeper.R.layout.layout_type_choice, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutTypeChoiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent. It delegates to the overload below, which fixes
        // root to null and attachToRoot to false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutTypeChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LayoutTypeChoiceBinding)ViewDataBinding.<LayoutTypeChoiceBinding>inflateInternal(inflater, me.bakumon.moneykeeper.R.layout.layout_type_choice, null, false, component);
    }
    public static LayoutTypeChoiceBinding bind(@NonNull View view) {
        // Wraps an already inflated layout_type_choice view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutTypeChoiceBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutTypeChoiceBinding)bind(component, view, me.bakumon.moneykeeper.R.layout.layout_type_choice);
    }
}
