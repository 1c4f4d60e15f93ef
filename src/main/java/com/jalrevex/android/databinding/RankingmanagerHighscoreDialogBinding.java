/*
 * Binds the rankingmanager_highscore_dialog layout, whose root is a RelativeLayout, to final typed
 * fields for its children. Either inflate method builds the tree without attaching it and then
 * calls bind. bind finds each child by id, and the private constructor is reached only when all of
 * them are present. A missing view aborts with a NullPointerException naming its resource id, so
 * no binding ever holds a null field.
 */
package com.jalrevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrevex.android.R;

public final class RankingmanagerHighscoreDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button bnConfirm;

    @NonNull
    public final Button bnShare;

    @NonNull
    public final LinearLayout linearLayoutContainer;

    @NonNull
    public final LinearLayout linearLayoutOneButton;

    @NonNull
    public final LinearLayout linearLayoutTitle;

    /**
     * A ScrollView looked up among the root's children like the other fields, not the root itself,
     * and required in the same way.
     */
    @NonNull
    public final ScrollView rankingTable;

    @NonNull
    public final LinearLayout rankingTitle;

    @NonNull
    public final TableLayout tableLayout;

    /**
     * Looked up right after tableLayout, so if both tables are missing the error names
     * tableLayout.
     */
    @NonNull
    public final TableLayout tableLayoutForUser;

    @NonNull
    public final TextView textViewEvaluation;

    @NonNull
    public final TextView textViewTitle;

    /**
     * Private, so bind is the only way to create an instance; the constructor stores the
     * references it has already checked for null and does nothing else.
     */
    private RankingmanagerHighscoreDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button bnConfirm,
                                                 @NonNull Button bnShare, @NonNull LinearLayout linearLayoutContainer,
                                                 @NonNull LinearLayout linearLayoutOneButton,
                                                 @NonNull LinearLayout linearLayoutTitle,
                                                 @NonNull ScrollView rankingTable,
                                                 @NonNull LinearLayout rankingTitle, @NonNull TableLayout tableLayout,
                                                 @NonNull TableLayout tableLayoutForUser,
                                                 @NonNull TextView textViewEvaluation, @NonNull TextView textViewTitle) {
        this.rootView = rootView;
        this.bnConfirm = bnConfirm;
        this.bnShare = bnShare;
        this.linearLayoutContainer = linearLayoutContainer;
        this.linearLayoutOneButton = linearLayoutOneButton;
        this.linearLayoutTitle = linearLayoutTitle;
        this.rankingTable = rankingTable;
        this.rankingTitle = rankingTitle;
        this.tableLayout = tableLayout;
        this.tableLayoutForUser = tableLayoutForUser;
        this.textViewEvaluation = textViewEvaluation;
        this.textViewTitle = textViewTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the layout_ attributes on the layout's root produce no LayoutParams, and the
     * view stays unattached for the caller to add.
     */
    @NonNull
    public static RankingmanagerHighscoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RankingmanagerHighscoreDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the parent only provides layout parameters and the returned view stays
        // the RelativeLayout that bind casts; when attachToParent is true the view is added here
        // instead, so parent must then be non-null.
        View root = inflater.inflate(R.layout.rankingmanager_highscore_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RankingmanagerHighscoreDialogBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // id is assigned before every lookup, so a break leaves it naming the absent view; the
        // return inside the block runs only when all eleven lookups succeed.
        missingId: {
            // Lookups follow alphabetical order of field name; for example, if both bnShare and
            // textViewTitle are missing, the message names bnShare.
            id = R.id.bnConfirm;
            Button bnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (bnConfirm == null) {
                break missingId;
            }

            id = R.id.bnShare;
            Button bnShare = ViewBindings.findChildViewById(rootView, id);
            if (bnShare == null) {
                break missingId;
            }

            id = R.id.linearLayoutContainer;
            LinearLayout linearLayoutContainer = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutContainer == null) {
                break missingId;
            }

            id = R.id.linearLayoutOneButton;
            LinearLayout linearLayoutOneButton = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutOneButton == null) {
                break missingId;
            }

            id = R.id.linearLayoutTitle;
            LinearLayout linearLayoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutTitle == null) {
                break missingId;
            }

            id = R.id.rankingTable;
            ScrollView rankingTable = ViewBindings.findChildViewById(rootView, id);
            if (rankingTable == null) {
                break missingId;
            }

            id = R.id.rankingTitle;
            LinearLayout rankingTitle = ViewBindings.findChildViewById(rootView, id);
            if (rankingTitle == null) {
                break missingId;
            }

            id = R.id.tableLayout;
            TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
            if (tableLayout == null) {
                break missingId;
            }

            id = R.id.tableLayoutForUser;
            TableLayout tableLayoutForUser = ViewBindings.findChildViewById(rootView, id);
            if (tableLayoutForUser == null) {
                break missingId;
            }

            id = R.id.textViewEvaluation;
            TextView textViewEvaluation = ViewBindings.findChildViewById(rootView, id);
            if (textViewEvaluation == null) {
                break missingId;
            }

            id = R.id.textViewTitle;
            TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            // The RelativeLayout cast comes after all lookups, so a root of another type throws
            // ClassCastException only once every child was found.
            return new RankingmanagerHighscoreDialogBinding((RelativeLayout) rootView, bnConfirm, bnShare,
                    linearLayoutContainer, linearLayoutOneButton, linearLayoutTitle, rankingTable, rankingTitle,
                    tableLayout, tableLayoutForUser, textViewEvaluation, textViewTitle);
        }
        // getResourceName expands the numeric id into its package:id/name form for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
