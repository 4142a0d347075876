/*
 * Binds one home-list row. It maps the item_home views into fields and tracks changed variables in
 * the bit mask mDirtyFlags. When executeBindings runs, it copies the record's date, type icon,
 * type name, remark, sign and amount into the views, and it applies isDataShow to the date view.
 * Each setter stores its value, sets its dirty bit, notifies listeners and requests a rebind.
 * executeBindings takes and clears the mask under a lock, then updates only the views whose inputs
 * changed.
 */
package me.bakumon.moneykeeper.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import me.bakumon.moneykeeper.R;
import me.bakumon.moneykeeper.binding.BindAdapter;
import me.bakumon.moneykeeper.database.entity.RecordType;
import me.bakumon.moneykeeper.database.entity.RecordWithType;
import me.bakumon.moneykeeper.utill.DateUtils;

public class ItemHomeBindingImpl extends ItemHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The click row is found by its id and stored at index 7 of the bindings array. Indices 0
        // to 6 hold the views that binding expressions reach.
        sViewsWithIds.put(R.id.ll_item_click, 7);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;

    public ItemHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array: seven bound views at indices 0 to 6, plus the view
        // with an id at index 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed, which matches onFieldChange always returning false.
        // Changes inside a RecordWithType do not trigger a rebind by themselves.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is neither variable bit (0x1, 0x2), yet it falls inside both masks 0x5 and
                // 0x6, so it forces every view update in the next executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 4 and 6 are the ones the setters pass to notifyPropertyChanged. Any other id returns
        // false, telling the caller that the variable does not belong to this layout.
        if (4 == variableId) {
            setRecordWithType((me.bakumon.moneykeeper.database.entity.RecordWithType) variable);
        }
        else if (6 == variableId) {
            setIsDataShow((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecordWithType(@Nullable me.bakumon.moneykeeper.database.entity.RecordWithType RecordWithType) {
        this.mRecordWithType = RecordWithType;
        synchronized(this) {
            // Bit 0x1 marks the record as changed. executeBindings tests it through mask 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setIsDataShow(@Nullable java.lang.Boolean IsDataShow) {
        this.mIsDataShow = IsDataShow;
        synchronized(this) {
            // Bit 0x2 marks isDataShow as changed. executeBindings tests it through mask 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting under the lock means that a setter running at the same time
            // sets its bit again for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecordWithType recordWithType = mRecordWithType;
        Boolean isDataShow = mIsDataShow;
        boolean isDataShowUnboxed = false;
        String dateUtilsDate2MonthDayRecordWithTypeTime = null;
        String recordWithTypeRemark = null;
        String recordTypeImgName = null;
        String recordTypeName = null;
        BigDecimal recordWithTypeMoney = null;
        String typeSymbol = null;

        if ((dirtyFlags & 0x5L) != 0) {
            List<RecordType> recordWithTypeMRecordTypes = null;
            Date recordWithTypeTime = null;
            if (recordWithType != null) {
                recordWithTypeMRecordTypes = recordWithType.mRecordTypes;
                recordWithTypeMoney = recordWithType.money;
                recordWithTypeTime = recordWithType.time;
                recordWithTypeRemark = recordWithType.remark;
            }

            RecordType recordType = null;
            if (recordWithTypeMRecordTypes != null) {
                // Only the first entry of the record's type list is used for the icon, the name
                // and the sign.
                recordType = recordWithTypeMRecordTypes.get(0);
            }

            dateUtilsDate2MonthDayRecordWithTypeTime = DateUtils.date2MonthDay(recordWithTypeTime);

            int recordTypeType = 0;
            if (recordType != null) {
                recordTypeType = recordType.type;
                recordTypeImgName = recordType.imgName;
                recordTypeName = recordType.name;
            }

            // type 0 is an outlay, anything else an income
            boolean isOutlay = recordTypeType == 0;
            if ((dirtyFlags & 0x5L) != 0) {
                if (isOutlay) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // For example, a first type with type 1 shows text_symbol_income. A type of 0 or a
            // null record shows text_symbol_outlay. The strings come from the sign view's own
            // resources.
            typeSymbol = isOutlay ? mboundView5.getResources().getString(R.string.text_symbol_outlay) : mboundView5.getResources().getString(R.string.text_symbol_income);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // safeUnbox turns null into false, so an unset flag passes false to showHide.
                isDataShowUnboxed = ViewDataBinding.safeUnbox(isDataShow);
        }

        // Views derived from the record are updated only when bit 0x1 or 0x4 is set, so changing
        // isDataShow alone leaves them untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, dateUtilsDate2MonthDayRecordWithTypeTime);
            BindAdapter.setImg(this.mboundView2, recordTypeImgName);
            TextViewBindingAdapter.setText(this.mboundView3, recordTypeName);
            BindAdapter.setText(this.mboundView4, recordWithTypeRemark);
            TextViewBindingAdapter.setText(this.mboundView5, typeSymbol);
            BindAdapter.setMoneyText(this.mboundView6, recordWithTypeMoney);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The date view is the only one that depends on isDataShow.
            BindAdapter.showHide(this.mboundView1, isDataShowUnboxed);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
