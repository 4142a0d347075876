/*
 * Gives typed access to the views of the activity_setting layout: the settings RecyclerView and an
 * embedded title bar binding. The static inflate factories create the view tree from
 * activity_setting, while bind wraps an existing view. Each overload lacking a component argument
 * forwards DataBindingUtil.getDefaultComponent() to the deprecated variant, which does the work.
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

public abstract class ActivitySettingBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvSetting;
    @NonNull
    public final LayoutTitleBarBinding titleBar;
    protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvSetting, LayoutTitleBarBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvSetting = rvSetting;
        this.titleBar = titleBar;
        // Nests titleBar under this binding so its rebind requests are routed through this parent;
        // rvSetting needs no such call because it is a plain view.
        setContainedBinding(this.titleBar);
    }
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivitySettingBinding)ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, me.bakumon.moneykeeper.R.layout.activity_setting, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Creates the view without a parent: root is null and attachToRoot is false, so no parent
        // layout params are applied and the caller must attach the root view.
        return (ActivitySettingBinding)ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, me.bakumon.moneykeeper.R.layout.activity_setting, null, false, component);
    }
    public static ActivitySettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySettingBinding)bind(component, view, me.bakumon.moneykeeper.R.layout.activity_setting);
    }
}
