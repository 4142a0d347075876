/*
 * Gives typed access to the views of the activity_type_sort layout: a RecyclerView and the binding
 * of the included title bar. Its static factories either inflate that layout or wrap a view that
 * already holds it. The overloads without a component argument pass DataBindingUtil's default
 * component on to the deprecated overloads, which do the work through ViewDataBinding.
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

import me.bakumon.moneykeeper.R;

public abstract class ActivityTypeSortBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  protected ActivityTypeSortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvType, LayoutTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvType = rvType;
    this.titleBar = titleBar;
    // Links the included title-bar binding to this one, so the data binding library treats it as
    // part of this binding rather than as a standalone binding.
    setContainedBinding(this.titleBar);
  }

  @NonNull
  public static ActivityTypeSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTypeSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTypeSortBinding>inflateInternal(inflater, R.layout.activity_type_sort, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTypeSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTypeSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view is not added to any parent, so
    // the caller has to place it in the hierarchy.
    return ViewDataBinding.<ActivityTypeSortBinding>inflateInternal(inflater, R.layout.activity_type_sort, null, false, component);
  }

  public static ActivityTypeSortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTypeSortBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTypeSortBinding)bind(component, view, R.layout.activity_type_sort);
  }
}
