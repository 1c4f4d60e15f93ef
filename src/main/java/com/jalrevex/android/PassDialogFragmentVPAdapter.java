/*
 * Supplies the five pages of PassDialog's pager. Each page is a new PassDialogFragment whose
 * arguments come from the public ranking fields of the PassDialog that was passed in. PassDialog
 * creates this adapter only after all five lists are loaded.
 */
package com.jalrevex.android;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.io.Serializable;

public class PassDialogFragmentVPAdapter extends FragmentPagerAdapter {


    private PassDialog passDialog;

    public PassDialogFragmentVPAdapter(FragmentManager fm, PassDialog passDialog) {
        super(fm);
        this.passDialog = passDialog;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
    }

    @NonNull
    @Override
    public Fragment getItem(int i) {
        PassDialogFragment passDialogFragment = new PassDialogFragment();
        Bundle bundle = new Bundle();
        switch (i) {
            case 0:
                bundle.putString("allRankNum", String.valueOf(passDialog.allRankNum1));
                bundle.putSerializable("dataList", (Serializable) passDialog.dataList1);
                break;
            case 1:
                bundle.putString("allRankNum", String.valueOf(passDialog.allRankNum2));
                bundle.putSerializable("dataList", (Serializable) passDialog.dataList2);
                break;
            case 2:
                bundle.putString("allRankNum", String.valueOf(passDialog.allRankNum3));
                bundle.putSerializable("dataList", (Serializable) passDialog.dataList3);
                break;
            case 3:
                bundle.putString("allRankNum", String.valueOf(passDialog.allRankNum4));
                bundle.putSerializable("dataList", (Serializable) passDialog.dataList4);
                break;
            case 4:
                bundle.putString("allRankNum", String.valueOf(passDialog.allRankNum5));
                bundle.putSerializable("dataList", (Serializable) passDialog.dataList5);
                break;
        }
        passDialogFragment.setArguments(bundle);
        return passDialogFragment;
    }


    @Override
    public int getCount() {
        // Fixed at five, matching tabTitles and the five dataList fields.
        return 5;
    }

}
