package com.jalrevex.android.base;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

/**
 * Base of the data-binding screens. onCreate sets the layout from getLayoutId through
 * DataBindingUtil and then calls initView; views registered with setOnClickViews send their taps to
 * onViewClicked.
 */
public abstract class BaseActivity extends FragmentActivity {
    private ViewDataBinding dataBinding;

    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onViewClicked(v);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        initView();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void onViewClicked(View v);

    /**
     * The binding of the layout set in onCreate; subclasses cast it to their layout's binding.
     */
    protected ViewDataBinding getDataBinding() {
        return dataBinding;
    }

    /**
     * The ids are looked up in the current content view.
     */
    protected void setOnClickViews(int... ids) {
        for (int id : ids) {
            findViewById(id).setOnClickListener(onClickListener);
        }
    }

    protected void setOnClickViews(View... views) {
        for (View view : views) {
            view.setOnClickListener(onClickListener);
        }
    }

    public BaseActivity getActivity() {
        return this;
    }
}
