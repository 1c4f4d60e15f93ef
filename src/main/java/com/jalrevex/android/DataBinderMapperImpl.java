/*
 * Maps layout resource IDs and view tags to binding classes for eight layouts, for the androidx
 * data binding library. getDataBinder first turns an R.layout ID into a local constant 1 to 8
 * through INTERNAL_LAYOUT_ID_LOOKUP. It then requires the root view's tag to equal that layout's
 * "layout/<name>_0" string before it builds the matching BindingImpl. getLayoutId goes the other
 * way, from a tag to an R.layout ID, through InnerLayoutIdLookup, and convertBrIdToString resolves
 * binding variable IDs through InnerBrLookup. collectDependencies lists the library's base
 * adapters mapper as the only dependency.
 */
package com.jalrevex.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalrevex.android.databinding.ActivityChooseDifficultyBindingImpl;
import com.jalrevex.android.databinding.ActivityFindThiefPracticeBindingImpl;
import com.jalrevex.android.databinding.ActivityFreeGameBindingImpl;
import com.jalrevex.android.databinding.ActivityMyselfBindingImpl;
import com.jalrevex.android.databinding.DialogGameTrialBindingImpl;
import com.jalrevex.android.databinding.DialogPasssPracticeBindingImpl;
import com.jalrevex.android.databinding.Findthief2BindingImpl;
import com.jalrevex.android.databinding.Switchmoduleendofday2BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout isn't one of these eight.
   */
  private static final int LAYOUT_ACTIVITYCHOOSEDIFFICULTY = 1;

  private static final int LAYOUT_ACTIVITYFINDTHIEFPRACTICE = 2;

  private static final int LAYOUT_ACTIVITYFREEGAME = 3;

  private static final int LAYOUT_ACTIVITYMYSELF = 4;

  private static final int LAYOUT_DIALOGGAMETRIAL = 5;

  private static final int LAYOUT_DIALOGPASSSPRACTICE = 6;

  private static final int LAYOUT_FINDTHIEF2 = 7;

  private static final int LAYOUT_SWITCHMODULEENDOFDAY2 = 8;

  /**
   * Sized for the eight layouts and filled once in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_difficulty, LAYOUT_ACTIVITYCHOOSEDIFFICULTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_find_thief_practice, LAYOUT_ACTIVITYFINDTHIEFPRACTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_free_game, LAYOUT_ACTIVITYFREEGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_myself, LAYOUT_ACTIVITYMYSELF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_game_trial, LAYOUT_DIALOGGAMETRIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_passs_practice, LAYOUT_DIALOGPASSSPRACTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.findthief2, LAYOUT_FINDTHIEF2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.switchmoduleendofday2, LAYOUT_SWITCHMODULEENDOFDAY2);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_free_game gives 3, while an ID this table doesn't hold gives 0
    // and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag tells which layout variant was inflated; a view without a tag can't be matched, so
      // the call fails at once.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHOOSEDIFFICULTY: {
          // Each layout accepts only the single variant suffix _0. Any other tag throws
          // IllegalArgumentException rather than returning null.
          if ("layout/activity_choose_difficulty_0".equals(tag)) {
            return new ActivityChooseDifficultyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_difficulty is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINDTHIEFPRACTICE: {
          if ("layout/activity_find_thief_practice_0".equals(tag)) {
            return new ActivityFindThiefPracticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_find_thief_practice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFREEGAME: {
          if ("layout/activity_free_game_0".equals(tag)) {
            return new ActivityFreeGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_free_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYSELF: {
          if ("layout/activity_myself_0".equals(tag)) {
            return new ActivityMyselfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_myself is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGAMETRIAL: {
          if ("layout/dialog_game_trial_0".equals(tag)) {
            return new DialogGameTrialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_game_trial is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPASSSPRACTICE: {
          if ("layout/dialog_passs_practice_0".equals(tag)) {
            return new DialogPasssPracticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_passs_practice is invalid. Received: " + tag);
        }
        case  LAYOUT_FINDTHIEF2: {
          if ("layout/findthief2_0".equals(tag)) {
            return new Findthief2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for findthief2 is invalid. Received: " + tag);
        }
        case  LAYOUT_SWITCHMODULEENDOFDAY2: {
          if ("layout/switchmoduleendofday2_0".equals(tag)) {
            return new Switchmoduleendofday2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for switchmoduleendofday2 is invalid. Received: " + tag);
        }
      }
    }
    // null tells the caller that this mapper doesn't know the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array of root views yields null before any lookup is done.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so even a known layout whose first view is tagged returns null
      // from this form.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag, or one that isn't in InnerLayoutIdLookup, gives 0, the same value used for "no
    // layout".
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any ID not in InnerBrLookup; only 0 is mapped, to "_all".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested class, its table is built on the first use of convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Maps each expected tag to its R.layout ID. Its keys must match the tag strings checked in
   * getDataBinder, or the two lookups disagree.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/activity_choose_difficulty_0", R.layout.activity_choose_difficulty);
      sKeys.put("layout/activity_find_thief_practice_0", R.layout.activity_find_thief_practice);
      sKeys.put("layout/activity_free_game_0", R.layout.activity_free_game);
      sKeys.put("layout/activity_myself_0", R.layout.activity_myself);
      sKeys.put("layout/dialog_game_trial_0", R.layout.dialog_game_trial);
      sKeys.put("layout/dialog_passs_practice_0", R.layout.dialog_passs_practice);
      sKeys.put("layout/findthief2_0", R.layout.findthief2);
      sKeys.put("layout/switchmoduleendofday2_0", R.layout.switchmoduleendofday2);
    }
  }
}
