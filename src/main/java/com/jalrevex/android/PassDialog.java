/*
 * Shows a full-screen ranking dialog with five tabs, one for each difficulty, opened after a level
 * is passed. onCreateView wires the views and tab strip, then calls getLevel once per difficulty.
 * Each getLevel callback parses one ranking response into the matching dataListN, allRankNumN and
 * findThiefRankN fields. Only when all five lists are non-null does it install
 * PassDialogFragmentVPAdapter, which reads those public fields to build each page, and fill the
 * summary texts. The close and share buttons both route to onViewClicked. The constructor
 * arguments survive recreation through onSaveInstanceState and onCreate.
 */
package com.jalrevex.android;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PassDialog extends DialogFragment {

    /**
     * View references are assigned in onCreateView and are only valid while that view exists;
     * getLevel callbacks write into them too.
     */
    TextView title;
    MagicIndicator magicIndicator;
    ViewPager viewPager;
    TextView tvNowLevel;
    TextView tvRank;
    TextView tvAllNum;

    private PassDialogFragmentVPAdapter passDialogFragmentVPAdapter;
    /**
     * Order matters: index i is the pager page for difficulty i + 1 and must match the index used
     * in getDifficultyName and the tab chosen after loading.
     */
    private String[] tabTitles = new String[]{"简单", "中等", "困难", "挑战", "王者"};


    /**
     * Each list stays null until its difficulty's response has been parsed, and the all-non-null
     * check in getLevel treats that as its loaded flag. PassDialogFragmentVPAdapter reads these
     * fields directly, so they must be set before the adapter is created.
     */
    public List<FindThiefRank> dataList1;
    public List<FindThiefRank> dataList2;
    public List<FindThiefRank> dataList3;
    public List<FindThiefRank> dataList4;
    public List<FindThiefRank> dataList5;
    /**
     * Value of the response's "total" for each difficulty; used as the denominator in
     * calculateOver and shown in tvAllNum.
     */
    public int allRankNum1;
    public int allRankNum2;
    public int allRankNum3;
    public int allRankNum4;
    public int allRankNum5;
    /**
     * Current user's own entry per difficulty from the response's "user" array, or null when that
     * array is empty.
     */
    public FindThiefRank findThiefRank1;
    public FindThiefRank findThiefRank2;
    public FindThiefRank findThiefRank3;
    public FindThiefRank findThiefRank4;
    public FindThiefRank findThiefRank5;
    /**
     * Level and difficulty (1 to 5) of the result being shown; difficulty also picks the tab
     * selected after loading.
     */
    private int level;
    private int difficulty;
    FragmentActivity activity;
    /**
     * Supplies the server host, the request call and the phone number; it is put in the saved
     * state, so it must be Serializable.
     */
    private DataSaver dataSaver;
    TextView close;
    TextView share;
    LinearLayout shareBar;
    RelativeLayout vgQR;
    RelativeLayout rootView;

    /**
     * Used by the fragment manager when it rebuilds the dialog; onCreate then reads the fields
     * from the saved state.
     */
    public PassDialog() {
    }

    /**
     * Values passed here are kept only through onSaveInstanceState; a dialog rebuilt by the system
     * goes through the empty constructor and onCreate instead.
     */
    public PassDialog(FragmentActivity activity, DataSaver dataSaver, int difficulty, int level) {
        this.activity = activity;
        this.dataSaver = dataSaver;
        this.level = level;
        this.difficulty = difficulty;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        View root = inflater.inflate(R.layout.dialog_passs, container, false);
        title = root.findViewById(R.id.title);
        magicIndicator = root.findViewById(R.id.magic_indicator);
        viewPager = root.findViewById(R.id.view_pager);
        tvNowLevel = root.findViewById(R.id.tv_now_level);
        tvRank = root.findViewById(R.id.tv_rank);
        tvAllNum = root.findViewById(R.id.tv_all_num);
        close = root.findViewById(R.id.close);
        share = root.findViewById(R.id.share);
        shareBar = root.findViewById(R.id.share_bar);
        vgQR = root.findViewById(R.id.vg_qr);
        rootView = root.findViewById(R.id.root_view);

        // Both buttons share onViewClicked, which tells them apart by view id.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        });

        // Load the ranking list of each of the five difficulties
        for (int i = 0; i < 5; i++) {
            // getLevel takes difficulties 1 to 5, so loop index i maps to i + 1; each call stores
            // one list in its callback, and the pager is set up only once all five are stored.
            getLevel(i + 1);
        }

        // The tab strip has one title per tabTitles entry. Clicking title index moves the pager to
        // the same index, and ViewPagerHelper.bind makes swipes move the indicator, so the two
        // stay in step.
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(0xFF7D6729);
                titleView.setSelectedColor(0xFFF79122);
                titleView.setText(tabTitles[index]);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setColors(0xFFF79122);
                indicator.setRoundRadius(10f);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        return root;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // setStyle has to run here, before the dialog is created, for the style to apply.
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.comment_dialog_full);
        // A non-null state means the system rebuilt this fragment through the empty constructor,
        // so the fields are restored here. activity is taken from the host because it cannot be
        // saved.
        if (savedInstanceState != null) {
            activity = getActivity();
            dataSaver = (DataSaver) savedInstanceState.getSerializable("dataSaver");
            difficulty = savedInstanceState.getInt("difficulty");
            level = savedInstanceState.getInt("level");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys must match the ones read in onCreate.
        outState.putSerializable("dataSaver", dataSaver);
        outState.putInt("difficulty", difficulty);
        outState.putInt("level", level);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists by onStart, so its background is made transparent (color 0) and it is
        // stretched to fill the screen.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Close only dismisses. Share hides shareBar, passes rootView to shareImage, then dismisses
     * right after that call returns.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.close) {
            dismiss();
        } else if (view.getId() == R.id.share) {
            // Hidden before rootView is handed over; INVISIBLE keeps the bar's space in the
            // layout.
            shareBar.setVisibility(View.INVISIBLE);

            UMengShareUtil.getInstance(activity).setUmShareListener(new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {

                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {

                }
            }).shareImage(rootView);
            dismiss();
        }
    }

    /**
     * Requests the ranking list for one difficulty (1 to 5). In the callback it parses the list
     * and the user's own entry, then stores them in the fields for that difficulty. After each
     * store it checks whether all five have arrived and, if so, fills the pager and the summary
     * texts.
     */
    private void getLevel(int mDifficulty) {
        new HttpUtil<String>() {
            @Override
            public String dowhat() {
                // Host comes from dataSaver, so the request depends on dataSaver being restored
                // after recreation.
                String url = "http://" + dataSaver.getStr_url_att100() + "/3qoqRZ-UcS3-zWVjwHWQGA/Userlevellist.php";
                // The difficulty is sent as a string along with the fixed "1" and the user's phone
                // number.
                return dataSaver.getFindThiefLevelRankList(url, "1", String.valueOf(mDifficulty), dataSaver.getPhoneNumber());
            }
        }.excute(new HttpUtil.CallBack<String>() {
            @Override
            public void onComplete(String result) {

                // Any parse failure, such as a missing key, a missing "user" array or a
                // non-numeric ranking in calculateOver, lands in the catch below. The list for
                // that difficulty then stays null, so the pager is never filled.
                try {
                    {
                        Log.e("==============", result);
                        {

                            JSONObject obj = new JSONObject(result);
                            obj.getString("list");
                            List<FindThiefRank> findThiefRankList = new ArrayList<>();
                            JSONArray jsonArr = obj.getJSONArray("list");
                            // Every entry is copied field by field; getString throws if any of the
                            // eight keys is missing.
                            for (int i = 0; i < jsonArr.length(); i++) {
                                FindThiefRank findThiefRank = new FindThiefRank();
                                findThiefRank.setUser_phone(jsonArr.getJSONObject(i).getString("user_phone"));
                                findThiefRank.setLevel(jsonArr.getJSONObject(i).getString("level"));
                                findThiefRank.setDifficulty(jsonArr.getJSONObject(i).getString("difficulty"));
                                findThiefRank.setNickname(jsonArr.getJSONObject(i).getString("nickname"));
                                findThiefRank.setMax_difficulty(jsonArr.getJSONObject(i).getString("max_difficulty"));
                                findThiefRank.setMax_level(jsonArr.getJSONObject(i).getString("max_level"));
                                findThiefRank.setRanking(jsonArr.getJSONObject(i).getString("ranking"));
                                findThiefRank.setMore_than(jsonArr.getJSONObject(i).getString("more_than"));
                                findThiefRankList.add(findThiefRank);
                            }

                            // The current user's own entry is placed first in each list
                            JSONArray findThiefRankJSON = obj.getJSONArray("user");
                            // Only 1 to 5 are handled; any other value would parse the response
                            // but store nothing.
                            if (mDifficulty == 1) {
                                allRankNum1 = obj.getInt("total");
                                dataList1 = findThiefRankList;
                                findThiefRank1 = parseMyJson(findThiefRankJSON);
                                // The user's entry goes in at index 0 even when it is null;
                                // RankAdapter draws a null item as the no-rank row.
                                dataList1.add(0, findThiefRank1);
                            } else if (mDifficulty == 2) {
                                allRankNum2 = obj.getInt("total");
                                dataList2 = findThiefRankList;
                                findThiefRank2 = parseMyJson(findThiefRankJSON);
                                dataList2.add(0, findThiefRank2);
                            } else if (mDifficulty == 3) {
                                allRankNum3 = obj.getInt("total");
                                dataList3 = findThiefRankList;
                                findThiefRank3 = parseMyJson(findThiefRankJSON);
                                dataList3.add(0, findThiefRank3);
                            } else if (mDifficulty == 4) {
                                allRankNum4 = obj.getInt("total");
                                dataList4 = findThiefRankList;
                                findThiefRank4 = parseMyJson(findThiefRankJSON);
                                dataList4.add(0, findThiefRank4);
                            } else if (mDifficulty == 5) {
                                allRankNum5 = obj.getInt("total");
                                dataList5 = findThiefRankList;
                                findThiefRank5 = parseMyJson(findThiefRankJSON);
                                dataList5.add(0, findThiefRank5);
                            }

                            // Show the pages once all five lists have arrived
                            if (dataList1 != null && dataList2 != null && dataList3 != null && dataList4 != null && dataList5 != null) {
                                // The child fragment manager is used because the pages live inside
                                // this dialog fragment.
                                passDialogFragmentVPAdapter = new PassDialogFragmentVPAdapter(getChildFragmentManager(), PassDialog.this);
                                viewPager.setAdapter(passDialogFragmentVPAdapter);
                                // For example, difficulty 3 and level 7 give the third tab label
                                // followed by "7级".
                                tvNowLevel.setText(getDifficultyName(String.valueOf(difficulty)) + level + "级");
                                // The difficulty of the passed level picks the starting page and
                                // which total and own entry feed the summary. Difficulty 2 gives
                                // page 1, and so on.
                                if (difficulty == 2) {
                                    viewPager.setCurrentItem(1);
                                    tvRank.setText("超过" + calculateOver(findThiefRank2, allRankNum2) + "%的网友");
                                    tvAllNum.setText(allRankNum2 + "");
                                } else if (difficulty == 3) {
                                    viewPager.setCurrentItem(2);
                                    tvRank.setText("超过" + calculateOver(findThiefRank3, allRankNum3) + "%的网友");
                                    tvAllNum.setText(allRankNum3 + "");
                                } else if (difficulty == 4) {
                                    viewPager.setCurrentItem(3);
                                    tvRank.setText("超过" + calculateOver(findThiefRank4, allRankNum4) + "%的网友");
                                    tvAllNum.setText(allRankNum4 + "");
                                } else if (difficulty == 5) {
                                    viewPager.setCurrentItem(4);
                                    tvRank.setText("超过" + calculateOver(findThiefRank5, allRankNum5) + "%的网友");
                                    tvAllNum.setText(allRankNum5 + "");
                                } else {
                                    viewPager.setCurrentItem(0);
                                    tvRank.setText("超过" + calculateOver(findThiefRank1, allRankNum1) + "%的网友");
                                    tvAllNum.setText(allRankNum1 + "");
                                }

                            }
                        }

                    }
                } catch (Exception e) {
                    // The toast uses activity, which onCreate restores from getActivity after
                    // recreation.
                    Toast.makeText(activity, "加载失败", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Returns the whole-number percent of players ranked below the user: (total - ranking) / total
     * * 100, truncated toward zero. For example, total 200 and ranking "50" give 150 / 200 * 100 =
     * 75. It returns 0 when the user has no entry.
     */
    private int calculateOver(FindThiefRank findThiefRank, int allRankNum) {
        if (findThiefRank == null) {
            return 0;
        }
        // The subtraction mixes int and Float, so the division is done in float, not integer
        // division, before the cast.
        return (int) ((allRankNum - Float.valueOf(findThiefRank.getRanking())) / allRankNum * 100);
    }

    /**
     * Builds the user's own entry from the first element of the "user" array, returning null when
     * the array is null or empty.
     */
    private FindThiefRank parseMyJson(JSONArray findThiefRankArr) {
        if (findThiefRankArr == null || findThiefRankArr.length() == 0) {
            return null;
        }
        FindThiefRank findThiefRank = new FindThiefRank();
        try {
            JSONObject obj = findThiefRankArr.getJSONObject(0);
            findThiefRank.setUser_phone(obj.getString("user_phone"));
            findThiefRank.setLevel(obj.getString("level"));
            findThiefRank.setDifficulty(obj.getString("difficulty"));
            findThiefRank.setNickname(obj.getString("nickname"));
            findThiefRank.setMax_difficulty(obj.getString("max_difficulty"));
            findThiefRank.setMax_level(obj.getString("max_level"));
            findThiefRank.setRanking(obj.getString("ranking"));
            findThiefRank.setMore_than(obj.getString("more_than"));
            // Marks the entry as the user's own, so RankAdapter colors it differently.
            findThiefRank.setMe(true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return findThiefRank;

    }

    /**
     * Maps codes "1" to "5" to the tabTitles labels; null or any other code gives the first label.
     */
    private String getDifficultyName(String code) {
        if (code == null) {
            return "简单";
        }
        if (code.equals("1")) {
            return "简单";
        } else if (code.equals("2")) {
            return "中等";
        } else if (code.equals("3")) {
            return "困难";
        } else if (code.equals("4")) {
            return "挑战";
        } else if (code.equals("5")) {
            return "王者";
        }
        return "简单";
    }
}
