/*
 * Gives callers typed, final references to every view in the poetryfindmissingword layout, so they
 * can reach views without repeated lookups. Both inflate methods build the view tree from that
 * layout without attaching it and hand it to bind. bind looks up each required child by id, casts
 * the root to ScrollView and passes everything to the private constructor, so a binding exists
 * only when every lookup succeeded. Fields never change after construction, and getRoot returns
 * the root ScrollView for the caller to display or attach.
 */
package com.jalrevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrevex.android.R;

public final class PoetryfindmissingwordBinding implements ViewBinding {
    /**
     * The ScrollView that bind received, returned unchanged by getRoot; bind also assigns this
     * same object to the public scrollView field.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView author1;

    @NonNull
    public final Button bnBack;

    @NonNull
    public final Button bnBaiduTtsHideShowText;

    @NonNull
    public final Button bnBaiduTtsPauseContinue;

    @NonNull
    public final Button bnBaiduTtsStartEnd;

    @NonNull
    public final Button bnConfirm;

    @NonNull
    public final Button bnNext;

    @NonNull
    public final Button bnNextModule;

    @NonNull
    public final Button bnReTry;

    /**
     * Typed as a LinearLayout, not a Button, both here and in bind's lookup; bind requires it like
     * every other field.
     */
    @NonNull
    public final LinearLayout buttons;

    @NonNull
    public final EditText editText;

    @NonNull
    public final LinearLayout linearLayoutContainer;

    /**
     * Typed as RelativeLayout in both the field and the lookup, even though its id begins with
     * linearLayout, so code treating it as a LinearLayout would fail on the cast.
     */
    @NonNull
    public final RelativeLayout linearLayoutHeader;

    @NonNull
    public final TextView linearLayoutHeaderMiddleText;

    @NonNull
    public final LinearLayout linearLayoutTitle;

    @NonNull
    public final LinearLayout linearLayoutVoiceReading;

    @NonNull
    public final LinearLayout linearLayoutVoiceSeekBars;

    @NonNull
    public final TextView originalPoetry1;

    /**
     * Not looked up among the children: bind casts the root itself, so this field and getRoot()
     * refer to one and the same view object.
     */
    @NonNull
    public final ScrollView scrollView;

    /**
     * This seek bar and the two after it, like the three textViewPARAM fields further down, come
     * from resource ids with an underscore (for example seekbarPARAM_PITCH), which the field names
     * drop; search the layout for the underscored form.
     */
    @NonNull
    public final SeekBar seekbarPARAMPITCH;

    @NonNull
    public final SeekBar seekbarPARAMSPEED;

    @NonNull
    public final SeekBar seekbarPARAMVOLUME;

    @NonNull
    public final TableLayout tableLayout0;

    @NonNull
    public final TableLayout tableLayout1;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textViewBaiduTts;

    @NonNull
    public final TextView textViewPARAMPITCH;

    @NonNull
    public final TextView textViewPARAMSPEED;

    @NonNull
    public final TextView textViewPARAMVOLUME;

    @NonNull
    public final TextView textViewTitle;

    @NonNull
    public final TextView textViewVoiceSeekBars;

    @NonNull
    public final TextView title1;

    @NonNull
    public final TextView txtTime;

    /**
     * Private, so instances come only from bind, which has already ensured every argument is
     * non-null; the constructor just stores the references and performs no checks of its own.
     */
    private PoetryfindmissingwordBinding(@NonNull ScrollView rootView, @NonNull TextView author1,
                                         @NonNull Button bnBack, @NonNull Button bnBaiduTtsHideShowText,
                                         @NonNull Button bnBaiduTtsPauseContinue, @NonNull Button bnBaiduTtsStartEnd,
                                         @NonNull Button bnConfirm, @NonNull Button bnNext,
                                         @NonNull Button bnNextModule, @NonNull Button bnReTry,
                                         @NonNull LinearLayout buttons, @NonNull EditText editText,
                                         @NonNull LinearLayout linearLayoutContainer,
                                         @NonNull RelativeLayout linearLayoutHeader,
                                         @NonNull TextView linearLayoutHeaderMiddleText,
                                         @NonNull LinearLayout linearLayoutTitle,
                                         @NonNull LinearLayout linearLayoutVoiceReading,
                                         @NonNull LinearLayout linearLayoutVoiceSeekBars,
                                         @NonNull TextView originalPoetry1, @NonNull ScrollView scrollView,
                                         @NonNull SeekBar seekbarPARAMPITCH, @NonNull SeekBar seekbarPARAMSPEED,
                                         @NonNull SeekBar seekbarPARAMVOLUME, @NonNull TableLayout tableLayout0,
                                         @NonNull TableLayout tableLayout1, @NonNull TextView textView3,
                                         @NonNull TextView textViewBaiduTts, @NonNull TextView textViewPARAMPITCH,
                                         @NonNull TextView textViewPARAMSPEED, @NonNull TextView textViewPARAMVOLUME,
                                         @NonNull TextView textViewTitle, @NonNull TextView textViewVoiceSeekBars,
                                         @NonNull TextView title1, @NonNull TextView txtTime) {
        this.rootView = rootView;
        this.author1 = author1;
        this.bnBack = bnBack;
        this.bnBaiduTtsHideShowText = bnBaiduTtsHideShowText;
        this.bnBaiduTtsPauseContinue = bnBaiduTtsPauseContinue;
        this.bnBaiduTtsStartEnd = bnBaiduTtsStartEnd;
        this.bnConfirm = bnConfirm;
        this.bnNext = bnNext;
        this.bnNextModule = bnNextModule;
        this.bnReTry = bnReTry;
        this.buttons = buttons;
        this.editText = editText;
        this.linearLayoutContainer = linearLayoutContainer;
        this.linearLayoutHeader = linearLayoutHeader;
        this.linearLayoutHeaderMiddleText = linearLayoutHeaderMiddleText;
        this.linearLayoutTitle = linearLayoutTitle;
        this.linearLayoutVoiceReading = linearLayoutVoiceReading;
        this.linearLayoutVoiceSeekBars = linearLayoutVoiceSeekBars;
        this.originalPoetry1 = originalPoetry1;
        this.scrollView = scrollView;
        this.seekbarPARAMPITCH = seekbarPARAMPITCH;
        this.seekbarPARAMSPEED = seekbarPARAMSPEED;
        this.seekbarPARAMVOLUME = seekbarPARAMVOLUME;
        this.tableLayout0 = tableLayout0;
        this.tableLayout1 = tableLayout1;
        this.textView3 = textView3;
        this.textViewBaiduTts = textViewBaiduTts;
        this.textViewPARAMPITCH = textViewPARAMPITCH;
        this.textViewPARAMSPEED = textViewPARAMSPEED;
        this.textViewPARAMVOLUME = textViewPARAMVOLUME;
        this.textViewTitle = textViewTitle;
        this.textViewVoiceSeekBars = textViewVoiceSeekBars;
        this.title1 = title1;
        this.txtTime = txtTime;
    }

    /**
     * Returns the ScrollView handed to bind, which is identical to the public scrollView field.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * With no parent, the layout_ attributes on the layout's root produce no LayoutParams, and the
     * view is left unattached for the caller to place.
     */
    @NonNull
    public static PoetryfindmissingwordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to LayoutInflater.inflate so the parent only supplies layout parameters and the
     * returned view is the layout's own ScrollView rather than the parent, which bind's casts
     * depend on; the view is then added here when attachToParent is true, so parent must be
     * non-null in that case because addView is called on it directly.
     */
    @NonNull
    public static PoetryfindmissingwordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        View root = inflater.inflate(R.layout.poetryfindmissingword, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view tree whose root is a ScrollView, not only one made by inflate, and either
     * returns a complete binding or throws; it never returns a binding with null fields.
     */
    @NonNull
    public static PoetryfindmissingwordBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // Each lookup assigns id before searching, and a null result breaks out of this labeled
        // block, so after the block id names exactly the absent view; the return inside the block
        // is reached only when all lookups succeed.
        missingId: {
            // Lookups run in alphabetical order of field name, not layout order, so when several
            // views are missing the error names the alphabetically first; for example, with both
            // bnNext and author1 absent, author1 is reported.
            id = R.id.author1;
            TextView author1 = ViewBindings.findChildViewById(rootView, id);
            if (author1 == null) {
                break missingId;
            }

            id = R.id.bnBack;
            Button bnBack = ViewBindings.findChildViewById(rootView, id);
            if (bnBack == null) {
                break missingId;
            }

            id = R.id.bnBaiduTtsHideShowText;
            Button bnBaiduTtsHideShowText = ViewBindings.findChildViewById(rootView, id);
            if (bnBaiduTtsHideShowText == null) {
                break missingId;
            }

            id = R.id.bnBaiduTtsPauseContinue;
            Button bnBaiduTtsPauseContinue = ViewBindings.findChildViewById(rootView, id);
            if (bnBaiduTtsPauseContinue == null) {
                break missingId;
            }

            id = R.id.bnBaiduTtsStartEnd;
            Button bnBaiduTtsStartEnd = ViewBindings.findChildViewById(rootView, id);
            if (bnBaiduTtsStartEnd == null) {
                break missingId;
            }

            id = R.id.bnConfirm;
            Button bnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (bnConfirm == null) {
                break missingId;
            }

            id = R.id.bnNext;
            Button bnNext = ViewBindings.findChildViewById(rootView, id);
            if (bnNext == null) {
                break missingId;
            }

            id = R.id.bnNextModule;
            Button bnNextModule = ViewBindings.findChildViewById(rootView, id);
            if (bnNextModule == null) {
                break missingId;
            }

            id = R.id.bnReTry;
            Button bnReTry = ViewBindings.findChildViewById(rootView, id);
            if (bnReTry == null) {
                break missingId;
            }

            id = R.id.buttons;
            LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
            if (buttons == null) {
                break missingId;
            }

            id = R.id.editText;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.linearLayoutContainer;
            LinearLayout linearLayoutContainer = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutContainer == null) {
                break missingId;
            }

            id = R.id.linearLayoutHeader;
            RelativeLayout linearLayoutHeader = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutHeader == null) {
                break missingId;
            }

            id = R.id.linearLayoutHeaderMiddleText;
            TextView linearLayoutHeaderMiddleText = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutHeaderMiddleText == null) {
                break missingId;
            }

            id = R.id.linearLayoutTitle;
            LinearLayout linearLayoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutTitle == null) {
                break missingId;
            }

            id = R.id.linearLayoutVoiceReading;
            LinearLayout linearLayoutVoiceReading = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutVoiceReading == null) {
                break missingId;
            }

            id = R.id.linearLayoutVoiceSeekBars;
            LinearLayout linearLayoutVoiceSeekBars = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutVoiceSeekBars == null) {
                break missingId;
            }

            id = R.id.originalPoetry1;
            TextView originalPoetry1 = ViewBindings.findChildViewById(rootView, id);
            if (originalPoetry1 == null) {
                break missingId;
            }

            // The root cast sits between lookups: a root that is not a ScrollView throws
            // ClassCastException here, but only when every earlier lookup succeeded, so a wrong
            // root that also lacks, for example, author1 still reports the missing id instead.
            ScrollView scrollView = (ScrollView) rootView;

            id = R.id.seekbarPARAM_PITCH;
            SeekBar seekbarPARAMPITCH = ViewBindings.findChildViewById(rootView, id);
            if (seekbarPARAMPITCH == null) {
                break missingId;
            }

            id = R.id.seekbarPARAM_SPEED;
            SeekBar seekbarPARAMSPEED = ViewBindings.findChildViewById(rootView, id);
            if (seekbarPARAMSPEED == null) {
                break missingId;
            }

            id = R.id.seekbarPARAM_VOLUME;
            SeekBar seekbarPARAMVOLUME = ViewBindings.findChildViewById(rootView, id);
            if (seekbarPARAMVOLUME == null) {
                break missingId;
            }

            id = R.id.tableLayout0;
            TableLayout tableLayout0 = ViewBindings.findChildViewById(rootView, id);
            if (tableLayout0 == null) {
                break missingId;
            }

            id = R.id.tableLayout1;
            TableLayout tableLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (tableLayout1 == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.textViewBaiduTts;
            TextView textViewBaiduTts = ViewBindings.findChildViewById(rootView, id);
            if (textViewBaiduTts == null) {
                break missingId;
            }

            id = R.id.textViewPARAM_PITCH;
            TextView textViewPARAMPITCH = ViewBindings.findChildViewById(rootView, id);
            if (textViewPARAMPITCH == null) {
                break missingId;
            }

            id = R.id.textViewPARAM_SPEED;
            TextView textViewPARAMSPEED = ViewBindings.findChildViewById(rootView, id);
            if (textViewPARAMSPEED == null) {
                break missingId;
            }

            id = R.id.textViewPARAM_VOLUME;
            TextView textViewPARAMVOLUME = ViewBindings.findChildViewById(rootView, id);
            if (textViewPARAMVOLUME == null) {
                break missingId;
            }

            id = R.id.textViewTitle;
            TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            id = R.id.textViewVoiceSeekBars;
            TextView textViewVoiceSeekBars = ViewBindings.findChildViewById(rootView, id);
            if (textViewVoiceSeekBars == null) {
                break missingId;
            }

            id = R.id.title1;
            TextView title1 = ViewBindings.findChildViewById(rootView, id);
            if (title1 == null) {
                break missingId;
            }

            id = R.id.txtTime;
            TextView txtTime = ViewBindings.findChildViewById(rootView, id);
            if (txtTime == null) {
                break missingId;
            }

            // The root is cast again for the first argument, and scrollView holds the same object,
            // so both constructor arguments are identical.
            return new PoetryfindmissingwordBinding((ScrollView) rootView, author1, bnBack,
                    bnBaiduTtsHideShowText, bnBaiduTtsPauseContinue, bnBaiduTtsStartEnd, bnConfirm, bnNext,
                    bnNextModule, bnReTry, buttons, editText, linearLayoutContainer, linearLayoutHeader,
                    linearLayoutHeaderMiddleText, linearLayoutTitle, linearLayoutVoiceReading, linearLayoutVoiceSeekBars,
                    originalPoetry1, scrollView, seekbarPARAMPITCH, seekbarPARAMSPEED, seekbarPARAMVOLUME,
                    tableLayout0, tableLayout1, textView3, textViewBaiduTts, textViewPARAMPITCH, textViewPARAMSPEED,
                    textViewPARAMVOLUME, textViewTitle, textViewVoiceSeekBars, title1, txtTime);
        }
        // Reached only through a break; getResourceName expands the numeric id into its
        // package:type/entry form, so a missing bnConfirm gives a message ending in id/bnConfirm.
        String missingId = rootView.getResources().getResourceName(id);
        // Any single missing view makes the whole bind fail, so no partially filled binding ever
        // reaches a caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
