/*
 * Shows one page of the ranking pager: a RecyclerView filled from the "dataList" list that
 * PassDialogFragmentVPAdapter puts in the arguments. RankAdapter draws each entry. A null entry
 * becomes a no-rank row, the user's own entry gets its own color, and ranks 1 to 3 get their own
 * colors. The label helpers turn difficulty and max-difficulty codes into text.
 */
package com.jalrevex.android;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PassDialogFragment extends Fragment {
    RecyclerView recyclerView;

    private List<FindThiefRank> findThiefRankList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_pass_dialog, container, false);
        recyclerView = root.findViewById(R.id.recyclerView);
        Bundle bundle = getArguments();
        bundle.getString("allRankNum");
        // Arguments must be set before the view is created; getArguments is used without a null
        // check, and the list's index 0 is the user's own entry or null.
        findThiefRankList = (List<FindThiefRank>) bundle.getSerializable("dataList");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        RankAdapter rankAdapter = new RankAdapter(findThiefRankList);
        recyclerView.setAdapter(rankAdapter);
        return root;
    }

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

    /**
     * Maps a max-difficulty code "1" to "5" to an honor label; null or any other code gives the
     * default label.
     */
    private String getHonorName(String code) {
        if (code == null) {
            return "无";
        }
        if (code.equals("1")) {
            return "新星";
        } else if (code.equals("2")) {
            return "优秀";
        } else if (code.equals("3")) {
            return "杰出";
        } else if (code.equals("4")) {
            return "达人";
        } else if (code.equals("5")) {
            return "王者";
        }
        return "无";
    }

    /**
     * One row per ranking entry from the item_rank layout.
     */
    public class RankAdapter extends BaseQuickAdapter<FindThiefRank, BaseViewHolder> {

        public RankAdapter(@Nullable List<FindThiefRank> data) {
            super(R.layout.item_rank, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FindThiefRank item) {
            // A null entry means the current user has no ranking yet
            if (item == null) {
                helper.setGone(R.id.line, true);
                helper.setGone(R.id.noRank, true);
                helper.setGone(R.id.content, false);
                return;
            } else {
                // Rows are recycled, so both branches set noRank, content and line again rather
                // than relying on earlier state.
                helper.setGone(R.id.noRank, false);
                helper.setGone(R.id.content, true);
            }
            helper.setText(R.id.rank, item.getRanking());
            helper.setText(R.id.name, item.getNickname());
            helper.setText(R.id.level, getDifficultyName(item.getDifficulty()) + item.getLevel() + "级");
            helper.setText(R.id.honor, getHonorName(item.getMax_difficulty()));
            // The user's own row takes the own-entry color whatever its rank, and the line view is
            // set the same way as for the null row.
            if (item.isMe()) {
                helper.setTextColor(R.id.rank, 0xFF37B6FF);
                helper.setGone(R.id.line, true);
            } else {
                helper.setGone(R.id.line, false);
                // Ranking is compared as text, so only the exact strings "1", "2" and "3" get the
                // top-three colors.
                if (item.getRanking().equals("1")) {
                    helper.setTextColor(R.id.rank, 0xFFFF4545);
                } else if (item.getRanking().equals("2")) {
                    helper.setTextColor(R.id.rank, 0xFFFF9D1D);
                } else if (item.getRanking().equals("3")) {
                    helper.setTextColor(R.id.rank, 0xFFFFD71D);
                } else {
                    helper.setTextColor(R.id.rank, 0xFF7D6729);
                }
            }

        }
    }
}
