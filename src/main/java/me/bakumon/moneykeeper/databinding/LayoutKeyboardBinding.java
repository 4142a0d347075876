/*
 * Exposes the views of the layout_keyboard layout: an EditText, ten keyboardNum digit keys, a
 * point key, a delete key and a confirm key, fourteen view fields in all. No variables are bound,
 * so there are no setters or getters. Callers just inflate or bind, then attach listeners to these
 * fields. Every static factory ends in ViewDataBinding with the layout_keyboard id and casts the
 * result, and the shorter overloads supply DataBindingUtil's default component.
 */
package me.bakumon.moneykeeper.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.bakumon.moneykeeper.R;

public abstract class LayoutKeyboardBinding extends ViewDataBinding {
    /**
     * Each of these fields is marked non-null, so it can be used without a null check once the
     * binding exists.
     */
    @NonNull
    public final EditText editInput;

    @NonNull
    public final TextView keyboardAffirm;

    /**
     * A LinearLayout, unlike the other keys, so code that treats every key as a TextView must
     * handle this one separately.
     */
    @NonNull
    public final LinearLayout keyboardDelete;

    /**
     * keyboardNum0 through keyboardNum9 are separate TextView fields, so each one needs its own
     * listener or a shared listener set on every one of them.
     */
    @NonNull
    public final TextView keyboardNum0;

    @NonNull
    public final TextView keyboardNum1;

    @NonNull
    public final TextView keyboardNum2;

    @NonNull
    public final TextView keyboardNum3;

    @NonNull
    public final TextView keyboardNum4;

    @NonNull
    public final TextView keyboardNum5;

    @NonNull
    public final TextView keyboardNum6;

    @NonNull
    public final TextView keyboardNum7;

    @NonNull
    public final TextView keyboardNum8;

    @NonNull
    public final TextView keyboardNum9;

    @NonNull
    public final TextView keyboardNumPoint;

    /**
     * Takes the fourteen views in the same order as the fields are declared. Because most of them
     * share the TextView type, passing two arguments in swapped positions would still compile but
     * would wire the wrong view to a field.
     */
    protected LayoutKeyboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText editInput, TextView keyboardAffirm, LinearLayout keyboardDelete,
            TextView keyboardNum0, TextView keyboardNum1, TextView keyboardNum2,
            TextView keyboardNum3, TextView keyboardNum4, TextView keyboardNum5,
            TextView keyboardNum6, TextView keyboardNum7, TextView keyboardNum8,
            TextView keyboardNum9, TextView keyboardNumPoint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editInput = editInput;
        this.keyboardAffirm = keyboardAffirm;
        this.keyboardDelete = keyboardDelete;
        this.keyboardNum0 = keyboardNum0;
        this.keyboardNum1 = keyboardNum1;
        this.keyboardNum2 = keyboardNum2;
        this.keyboardNum3 = keyboardNum3;
        this.keyboardNum4 = keyboardNum4;
        this.keyboardNum5 = keyboardNum5;
        this.keyboardNum6 = keyboardNum6;
        this.keyboardNum7 = keyboardNum7;
        this.keyboardNum8 = keyboardNum8;
        this.keyboardNum9 = keyboardNum9;
        this.keyboardNumPoint = keyboardNumPoint;
    }

    @NonNull
    public static LayoutKeyboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutKeyboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing root with attachToRoot false still lets root supply layout parameters without
        // adding the view to it.
        return (LayoutKeyboardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_keyboard, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutKeyboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The view has no parent, so getRoot() must be added to a view tree by the caller.
        return (LayoutKeyboardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_keyboard, null, false, component);
    }

    public static LayoutKeyboardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutKeyboardBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from layout_keyboard.
        return (LayoutKeyboardBinding)bind(component, view, R.layout.layout_keyboard);
    }
}
