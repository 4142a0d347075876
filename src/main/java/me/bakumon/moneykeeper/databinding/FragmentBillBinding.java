/*
 * Gives typed access to the views of the fragment_bill layout. These are a bar chart, a radio
 * group holding an income button and an outlay button, and a RecyclerView of records. The inflate
 * overloads create the layout and the binding together. The bind overloads wrap a view that was
 * already inflated from that layout. The overloads without a component argument fill in
 * DataBindingUtil's default component and delegate to the deprecated ones.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.github.mikephil.charting.charts.BarChart;

import me.bakumon.moneykeeper.R;

public abstract class FragmentBillBinding extends ViewDataBinding {
  @NonNull
  public final BarChart barChart;

  @NonNull
  public final RadioButton rbIncome;

  @NonNull
  public final RadioButton rbOutlay;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final RecyclerView rvRecordBill;

  protected FragmentBillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart barChart, RadioButton rbIncome, RadioButton rbOutlay, RadioGroup rgType,
      RecyclerView rvRecordBill) {
    // localFieldCount is passed unchanged to the base class, which uses it to reserve room for the
    // observed local fields of the concrete subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.barChart = barChart;
    this.rbIncome = rbIncome;
    this.rbOutlay = rbOutlay;
    this.rgType = rgType;
    this.rvRecordBill = rvRecordBill;
  }

  @NonNull
  public static FragmentBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBillBinding>inflateInternal(inflater, R.layout.fragment_bill, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBillBinding>inflateInternal(inflater, R.layout.fragment_bill, null, false, component);
  }

  public static FragmentBillBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBillBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view passed in is expected to be the root of a
    // fragment_bill layout.
    return (FragmentBillBinding)bind(component, view, R.layout.fragment_bill);
  }
}
