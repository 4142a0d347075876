/*
 * Declares the home-list row binding, with two bindable variables and the clickable row layout.
 * The variables are a RecordWithType and a Boolean isDataShow. ItemHomeBindingImpl implements both
 * setters. Each setter stores its value in the protected field, marks it dirty and requests a
 * rebind. On the rebind, the record's fields and the visibility flag are copied into the row's
 * views. The inflate and bind overloads create or wrap the item_home layout.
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
import android.widget.LinearLayout;

import me.bakumon.moneykeeper.R;
import me.bakumon.moneykeeper.database.entity.RecordWithType;

public abstract class ItemHomeBinding extends ViewDataBinding {
  /**
   * Boxed so that it can be null. ItemHomeBindingImpl unboxes it with safeUnbox, which treats null
   * as false.
   */
  @Bindable
  protected Boolean mIsDataShow;

  /**
   * When this is null, ItemHomeBindingImpl fills the row with null texts. It still chooses the
   * outlay symbol, because the type value falls back to 0.
   */
  @Bindable
  protected RecordWithType mRecordWithType;

  @NonNull
  public final LinearLayout llItemClick;

  protected ItemHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llItemClick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llItemClick = llItemClick;
  }

  public abstract void setIsDataShow(@Nullable Boolean isDataShow);

  @Nullable
  public Boolean getIsDataShow() {
    return mIsDataShow;
  }

  public abstract void setRecordWithType(@Nullable RecordWithType recordWithType);

  @Nullable
  public RecordWithType getRecordWithType() {
    return mRecordWithType;
  }

  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeBinding>inflateInternal(inflater, R.layout.item_home, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeBinding>inflateInternal(inflater, R.layout.item_home, null, false, component);
  }

  public static ItemHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeBinding)bind(component, view, R.layout.item_home);
  }
}
