/*
 * Fills ActivityMyselfBinding from the inflated activity_myself tree. mapBindings places each id
 * in sViewsWithIds into an eleven-slot array, and the private constructor casts the slots into the
 * superclass fields, tags the ScrollView root and marks the binding dirty. The layout has no
 * variables or expressions, so a rebind only clears mDirtyFlags.
 */
package com.jalrevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalrevex.android.R;

public class ActivityMyselfBindingImpl extends ActivityMyselfBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; slots 1 to 10 are these views.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots are numbered apart from field order, so user_name takes slot 1 although userName
        // is the ninth constructor argument.
        sViewsWithIds.put(R.id.user_name, 1);
        sViewsWithIds.put(R.id.grade, 2);
        sViewsWithIds.put(R.id.train, 3);
        sViewsWithIds.put(R.id.user_type, 4);
        sViewsWithIds.put(R.id.bar2, 5);
        sViewsWithIds.put(R.id.line2, 6);
        sViewsWithIds.put(R.id.bar7, 7);
        sViewsWithIds.put(R.id.line7, 8);
        sViewsWithIds.put(R.id.logout, 9);
        sViewsWithIds.put(R.id.tv_clause, 10);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityMyselfBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is one above the highest slot, 10, so a new id needs a new slot and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityMyselfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in field order, each from its own slot: bar2 is bindings[5], grade is
        // bindings[2] and userName is bindings[1]. Swapping two casts hands a field the wrong view
        // or throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's tag after mapping, and setRootTag then stores this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The constructor also runs this, replacing the all-ones initial flags with 0x1.
                // requestRebind is called outside the lock.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound to the views, so executing only marks the binding clean and
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
