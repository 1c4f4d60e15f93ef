/*
 * Binds the rankingmanager_highscore_dialog_notlogin layout, rooted in a RelativeLayout, to final
 * typed fields for its buttons, container layouts and time text. inflate creates the view tree
 * without attaching it and delegates to bind. bind resolves each child id in turn and builds the
 * binding only if all six are present; otherwise it throws a NullPointerException carrying the
 * missing id's resource name. getRoot returns the RelativeLayout for the caller to display or
 * attach.
 */
package com.jalrevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrevex.android.R;

public final class RankingmanagerHighscoreDialogNotloginBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button bnClose;

    @NonNull
    public final Button bnLogin;

    @NonNull
    public final Button bnShare;

    @NonNull
    public final LinearLayout linearLayoutContainer;

    @NonNull
    public final LinearLayout linearLayoutOneButton;

    @NonNull
    public final TextView textViewTime;

    /**
     * Private, so bind is the only way to create an instance; it stores the already-checked
     * references without further checks.
     */
    private RankingmanagerHighscoreDialogNotloginBinding(@NonNull RelativeLayout rootView, @NonNull Button bnClose,
                                                         @NonNull Button bnLogin, @NonNull Button bnShare,
                                                         @NonNull LinearLayout linearLayoutContainer,
                                                         @NonNull LinearLayout linearLayoutOneButton,
                                                         @NonNull TextView textViewTime) {
        this.rootView = rootView;
        this.bnClose = bnClose;
        this.bnLogin = bnLogin;
        this.bnShare = bnShare;
        this.linearLayoutContainer = linearLayoutContainer;
        this.linearLayoutOneButton = linearLayoutOneButton;
        this.textViewTime = textViewTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RankingmanagerHighscoreDialogNotloginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RankingmanagerHighscoreDialogNotloginBinding inflate(@NonNull LayoutInflater inflater,
                                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout's RelativeLayout for bind's cast;
        // parent must be non-null when attachToParent is true because addView is called on it.
        View root = inflater.inflate(R.layout.rankingmanager_highscore_dialog_notlogin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RankingmanagerHighscoreDialogNotloginBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // Each lookup first sets id, so breaking out leaves id naming the missing view; checks run
        // bnClose, bnLogin, bnShare, then the two layouts and textViewTime, and the first absent
        // one is the one reported.
        missingId: {
            id = R.id.bnClose;
            Button bnClose = ViewBindings.findChildViewById(rootView, id);
            if (bnClose == null) {
                break missingId;
            }

            id = R.id.bnLogin;
            Button bnLogin = ViewBindings.findChildViewById(rootView, id);
            if (bnLogin == null) {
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

            id = R.id.textViewTime;
            TextView textViewTime = ViewBindings.findChildViewById(rootView, id);
            if (textViewTime == null) {
                break missingId;
            }

            // The RelativeLayout cast runs only after all six lookups pass, so a root of a
            // different type gives ClassCastException rather than the missing-view message.
            return new RankingmanagerHighscoreDialogNotloginBinding((RelativeLayout) rootView, bnClose, bnLogin,
                    bnShare, linearLayoutContainer, linearLayoutOneButton, textViewTime);
        }
        // For example, with bnLogin absent, id still holds R.id.bnLogin here and the message ends
        // with id/bnLogin.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
