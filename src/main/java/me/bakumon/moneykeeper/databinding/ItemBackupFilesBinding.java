/*
 * Binds one row of the backup-file list. It holds a BackupBean as its single bindable variable and
 * exposes the row's clickable LinearLayout so that callers can attach a click listener. The setter
 * is abstract, and a concrete subclass applies it. The getter only returns the stored field. The
 * inflate and bind overloads create or wrap the item_backup_files layout, and the ones without a
 * component use DataBindingUtil's default component.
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
import me.bakumon.moneykeeper.ui.setting.BackupBean;

public abstract class ItemBackupFilesBinding extends ViewDataBinding {
  /**
   * Holds the last value given to setBackupBean. It is null until a value is set, and
   * getBackupBean returns it as is.
   */
  @Bindable
  protected BackupBean mBackupBean;

  @NonNull
  public final LinearLayout llItemClick;

  protected ItemBackupFilesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llItemClick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llItemClick = llItemClick;
  }

  /**
   * Implemented by a concrete subclass, which is expected to store the bean in mBackupBean so that
   * getBackupBean reflects it.
   */
  public abstract void setBackupBean(@Nullable BackupBean backupBean);

  @Nullable
  public BackupBean getBackupBean() {
    return mBackupBean;
  }

  @NonNull
  public static ItemBackupFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBackupFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBackupFilesBinding>inflateInternal(inflater, R.layout.item_backup_files, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBackupFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBackupFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBackupFilesBinding>inflateInternal(inflater, R.layout.item_backup_files, null, false, component);
  }

  public static ItemBackupFilesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBackupFilesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBackupFilesBinding)bind(component, view, R.layout.item_backup_files);
  }
}
