/*
 * Binds one row of the record list, with a RecordWithType as its bindable variable and the row's
 * clickable LinearLayout as its only typed view. The setter is abstract, and a concrete subclass
 * decides how the record reaches the views. The getter returns the stored field. The inflate and
 * bind overloads create or wrap the item_record_sort_money layout. The overloads without a
 * component use DataBindingUtil's default component and forward to the deprecated ones.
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

public abstract class ItemRecordSortMoneyBinding extends ViewDataBinding {
  /**
   * Holds the last record passed to setRecordWithType. It is null until one is set.
   */
  @Bindable
  protected RecordWithType mRecordWithType;

  @NonNull
  public final LinearLayout llItemClick;

  protected ItemRecordSortMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llItemClick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llItemClick = llItemClick;
  }

  public abstract void setRecordWithType(@Nullable RecordWithType recordWithType);

  @Nullable
  public RecordWithType getRecordWithType() {
    return mRecordWithType;
  }

  @NonNull
  public static ItemRecordSortMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecordSortMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecordSortMoneyBinding>inflateInternal(inflater, R.layout.item_record_sort_money, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecordSortMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecordSortMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the row view is returned detached, which suits a
    // RecyclerView adapter that attaches rows itself.
    return ViewDataBinding.<ItemRecordSortMoneyBinding>inflateInternal(inflater, R.layout.item_record_sort_money, null, false, component);
  }

  public static ItemRecordSortMoneyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecordSortMoneyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRecordSortMoneyBinding)bind(component, view, R.layout.item_record_sort_money);
  }
}
