/*
 * Gives typed access to the views of the fragment_reports layout: a pie chart, an income/outlay
 * radio pair inside a radio group, and a RecyclerView of report rows. Callers get an instance
 * either by inflating fragment_reports through the inflate overloads or by wrapping an inflated
 * root with bind. Only the deprecated overloads call into ViewDataBinding. The others supply
 * DataBindingUtil's default component and forward to them.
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

import com.github.mikephil.charting.charts.PieChart;

import me.bakumon.moneykeeper.R;

public abstract class FragmentReportsBinding extends ViewDataBinding {
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final RadioButton rbIncome;

  @NonNull
  public final RadioButton rbOutlay;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final RecyclerView rvRecordReports;

  /**
   * Each view field is final and assigned once here, and nothing later replaces it, so callers may
   * keep references to these views for the life of the binding.
   */
  protected FragmentReportsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PieChart pieChart, RadioButton rbIncome, RadioButton rbOutlay, RadioGroup rgType,
      RecyclerView rvRecordReports) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pieChart = pieChart;
    this.rbIncome = rbIncome;
    this.rbOutlay = rbOutlay;
    this.rgType = rgType;
    this.rvRecordReports = rvRecordReports;
  }

  @NonNull
  public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Works like the deprecated four-argument overload, with the component taken from
    // DataBindingUtil.getDefaultComponent(), which is null unless a default component has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReportsBinding>inflateInternal(inflater, R.layout.fragment_reports, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent means the root view gets no layout params from a container until the
    // caller attaches it.
    return ViewDataBinding.<FragmentReportsBinding>inflateInternal(inflater, R.layout.fragment_reports, null, false, component);
  }

  public static FragmentReportsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReportsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentReportsBinding)bind(component, view, R.layout.fragment_reports);
  }
}
