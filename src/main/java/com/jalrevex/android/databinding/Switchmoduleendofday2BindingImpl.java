/*
 * Concrete binding for switchmoduleendofday2 with no variables and no observed fields, so it only
 * resolves the eleven views once and tracks whether a rebind is pending. The public constructor
 * runs mapBindings over the tree into a 12-slot array, using sViewsWithIds to put each id-bearing
 * view at its index. The private constructor then casts those slots into the superclass fields.
 * The dirty flag is read and written under synchronized(this): invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings tests it.
 */
package com.jalrevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrevex.android.R;

public class Switchmoduleendofday2BindingImpl extends Switchmoduleendofday2Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the mapBindings array, with slot 0 kept for the root.
        // For example, break_day maps to 7, so bindings[7] becomes breakDay, the first view
        // argument of the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.share_content, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.start_date, 3);
        sViewsWithIds.put(R.id.vg1, 4);
        sViewsWithIds.put(R.id.sustain_day, 5);
        sViewsWithIds.put(R.id.vg2, 6);
        sViewsWithIds.put(R.id.break_day, 7);
        sViewsWithIds.put(R.id.vg3, 8);
        sViewsWithIds.put(R.id.total_day, 9);
        sViewsWithIds.put(R.id.textViewTimeNextDay, 10);
        sViewsWithIds.put(R.id.share, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLinearLayout;

    public Switchmoduleendofday2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 covers slot 0 for the root plus indexes 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private Switchmoduleendofday2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            );
        this.rootLinearLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapBindings has read it. setRootTag then records this
        // binding on the root view so that it can be found from the view.
        this.rootLinearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No views are updated here. Clearing the flag only makes hasPendingBindings return
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
