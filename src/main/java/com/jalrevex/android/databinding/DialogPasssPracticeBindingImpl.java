/*
 * Maps the dialog_passs_practice view tree onto DialogPasssPracticeBinding's fields. mapBindings
 * fills an eight-slot array by view id, and the private constructor hands the slots to the
 * superclass, tags the RelativeLayout root and invalidates. The layout binds nothing, so the dirty
 * flag is the only state and executeBindings just clears it.
 */
package com.jalrevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalrevex.android.R;

public class DialogPasssPracticeBindingImpl extends DialogPasssPracticeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; slots 1 to 7 are these views.
        sViewsWithIds = new android.util.SparseIntArray();
        // root_view is a child LinearLayout in slot 1, not the RelativeLayout root held in slot 0.
        sViewsWithIds.put(R.id.root_view, 1);
        sViewsWithIds.put(R.id.tv_now_level, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.tv_pass_num, 4);
        sViewsWithIds.put(R.id.share_bar, 5);
        sViewsWithIds.put(R.id.close, 6);
        sViewsWithIds.put(R.id.share, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogPasssPracticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is one past the highest slot, 7, so a new id needs a new slot and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogPasssPracticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow field order: close comes from bindings[6], rootView from bindings[1]
        // and tvTime from bindings[3]. Each cast must match the view's class in the layout, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag once it is mapped, and setRootTag then stores this binding on the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The constructor also runs this, replacing the all-ones start value of
                // mDirtyFlags with 0x1. The lock guards the flag, and the rebind is requested
                // after the lock is released.
                mDirtyFlags = 0x1L;
        }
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
        // The layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
