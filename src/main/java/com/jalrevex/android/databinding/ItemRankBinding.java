/*
 * Binds the item_rank layout: a LinearLayout root holding a nested LinearLayout, an ImageView and
 * five TextViews. inflate creates the layout and passes its root to bind. bind looks up the seven
 * children in a fixed order and stops at the first missing one with a NullPointerException naming
 * its id. The result exposes every child as a final field, and getRoot returns the outer root.
 */
package com.jalrevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrevex.android.R;

public final class ItemRankBinding implements ViewBinding {
  /**
   * Outer LinearLayout; this is a different view from the content field, which is a LinearLayout
   * found by id beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested container found by its own id; the root itself is never matched, since the search
   * covers only views beneath rootView.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView honor;

  @NonNull
  public final TextView level;

  @NonNull
  public final ImageView line;

  @NonNull
  public final TextView name;

  /**
   * noRank and rank are separate required TextViews, both present in the layout.
   */
  @NonNull
  public final TextView noRank;

  @NonNull
  public final TextView rank;

  private ItemRankBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull TextView honor, @NonNull TextView level, @NonNull ImageView line,
      @NonNull TextView name, @NonNull TextView noRank, @NonNull TextView rank) {
    this.rootView = rootView;
    this.content = content;
    this.honor = honor;
    this.level = level;
    this.line = line;
    this.name = name;
    this.noRank = noRank;
    this.rank = rank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block with its id, used in the error message below.
    int id;
    // Order is content, honor, level, line, name, noRank, rank; for example, if only line is
    // missing, the first three lookups succeed and the message names id/line.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.honor;
      TextView honor = ViewBindings.findChildViewById(rootView, id);
      if (honor == null) {
        break missingId;
      }

      id = R.id.level;
      TextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.line;
      ImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.noRank;
      TextView noRank = ViewBindings.findChildViewById(rootView, id);
      if (noRank == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      // All seven views are non-null here; the root cast is the one step left that can still fail.
      return new ItemRankBinding((LinearLayout) rootView, content, honor, level, line, name, noRank,
          rank);
    }
    // id keeps the value from the lookup that broke out, which turns the int back into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
