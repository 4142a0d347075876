/*
 * Binds one row of the open-source list. It holds an OpenSourceBean as its bindable variable and
 * exposes three TextViews for the license, title and URL. The setter is abstract, and a concrete
 * subclass applies the bean to the views. getOpenSource returns whatever was stored last. The
 * inflate overloads create the item_open_source layout, and bind wraps an existing root of it. The
 * overloads without a component fill in DataBindingUtil's default component.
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
import android.widget.TextView;

import me.bakumon.moneykeeper.R;
import me.bakumon.moneykeeper.ui.setting.OpenSourceBean;

public abstract class ItemOpenSourceBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLicense;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUrl;

  /**
   * Stays null until setOpenSource is called. getOpenSource returns it without checking.
   */
  @Bindable
  protected OpenSourceBean mOpenSource;

  protected ItemOpenSourceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLicense, TextView tvTitle, TextView tvUrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLicense = tvLicense;
    this.tvTitle = tvTitle;
    this.tvUrl = tvUrl;
  }

  /**
   * Implemented by a concrete subclass, which is expected to store the bean in mOpenSource so that
   * getOpenSource reflects it.
   */
  public abstract void setOpenSource(@Nullable OpenSourceBean openSource);

  @Nullable
  public OpenSourceBean getOpenSource() {
    return mOpenSource;
  }

  @NonNull
  public static ItemOpenSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOpenSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOpenSourceBinding>inflateInternal(inflater, R.layout.item_open_source, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOpenSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOpenSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOpenSourceBinding>inflateInternal(inflater, R.layout.item_open_source, null, false, component);
  }

  public static ItemOpenSourceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOpenSourceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOpenSourceBinding)bind(component, view, R.layout.item_open_source);
  }
}
