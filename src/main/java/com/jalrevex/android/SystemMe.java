/*
 * Builds the personal menu screen: six rows (profile or login, settings, share, payment, feedback,
 * about) are turned into maps and shown by SystemMeMyAdapter in a ListView that is created in code
 * and added to the center layout. The DataSaver must come in the Intent extras under "dataSaver",
 * and it is passed to every screen opened from here. Tapping a row either opens another activity
 * or calls the share utility with the software download site. The back button and the hardware
 * back key both always return to HomePage.
 */
package com.jalrevex.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

/*
 * 我的控制中心
 */

public class SystemMe extends Activity
{
  // 数据中心对象
  DataSaver dataSaver;
  // 触感
  TouchEffect touchEffect;

  /**
   * Parallel arrays indexed by row position. All three must be as long as mListTitle, because the
   * build loop reads each one at the same index.
   */
  String[] mListTitle;
  String[] mListInfo;
  /**
   * Holds the drawable IDs as boxed Integers, which the adapter casts back with (Integer).
   */
  Object[] mListRImg;

  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    requestWindowFeature(android.view.Window.FEATURE_NO_TITLE); // 去掉Activity上面的标题
    this.getWindow().setBackgroundDrawable(null);
    setContentView(R.layout.systemme);
    // 获取传过来的数据
    Bundle bdl = this.getIntent().getExtras();
    dataSaver = (DataSaver) bdl.getSerializable("dataSaver");
    touchEffect = new TouchEffect(this, dataSaver, null);

    Button buttonBack = (Button) this.findViewById(R.id.buttonBack1);
    TextView tvTitle = (TextView) this.findViewById(R.id.textViewTitle);
    // Read once and made final so the share case inside the click listener can use it.
    final String downUrl = dataSaver.getsoftwareDownloadSite();

    // 构建ListView
    ListView listView = new ListView(this);
    mListTitle = new String[] { "个人资料", "设置", "分享", "支付方式", "反馈", "关于我们" };
    // A null entry makes the adapter hide that row's info text, so only rows given a string show a
    // second line.
    mListInfo = new String[] { null, null, null, null, null, null };
    // vipCheck gets the user ID as a string together with the stored VIP value. Only a true result
    // adds the VIP note under the first row.
    if (dataSaver.vipCheck(String.valueOf(dataSaver.getuserID()), dataSaver.getVIP()) == true)
    {
      mListInfo[0] = "您是VIP用户";
    }
    mListRImg = new Object[] { R.drawable.systemme_arrow, R.drawable.systemme_arrow,
        R.drawable.systemme_arrow, R.drawable.systemme_arrow, R.drawable.systemme_arrow,
        R.drawable.systemme_arrow };
    // When the user ID equals 999999999, the first row is labelled as login, and case 0 below
    // opens UserLogin instead of SystemPersonalData.
    if (dataSaver.getuserID() == 999999999)
    {
      mListTitle[0] = "登录";
    }
    // The map keys must match the ones SystemMeMyAdapter.getView reads. A null imageLeft hides the
    // left icon on every row.
    ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();
    HashMap<String, Object> map = null;
    // One map is built per title, so the list length, and with it each click position, follows
    // mListTitle.
    for (int i = 0; i < mListTitle.length; i++)
    {
      map = new HashMap<String, Object>();
      map.put("imageLeft", null);
      map.put("title", mListTitle[i]);
      map.put("info", mListInfo[i]);
      map.put("imageRight", mListRImg[i]);
      listItem.add(map);
    }
    SystemMeMyAdapter adapter = new SystemMeMyAdapter(this, listItem);
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
    {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id)
      {
        // The position equals the array index because the adapter keeps the maps in the order
        // built above.
        touchEffect.forClick();
        // Each navigation case starts the next screen and then finishes this one, so SystemMe does
        // not stay underneath. Cases 1, 3, 4 and 5 first set setclassJumpComeFrom to SystemMe so
        // their back leads here.
        switch (position)
        {
          case 0: // 个人资料
          {
            // This repeats the ID test at 260, so the row label and its target always agree.
            if (dataSaver.getuserID() == 999999999)
            {
              Intent intent = new Intent();
              intent.setClass(SystemMe.this, UserLogin.class);
              Bundle bundle = new Bundle();
              bundle.putSerializable("dataSaver", dataSaver);
              intent.putExtras(bundle);
              startActivity(intent);
              overridePendingTransition(R.anim.systemsetting_activity_switch_in_from_right,
                  R.anim.systemsetting_activity_switch_out_to_left);
              SystemMe.this.finish();
            }
            else
            {
              Intent intent = new Intent();
              intent.setClass(SystemMe.this, SystemPersonalData.class);
              Bundle bundle = new Bundle();
              bundle.putSerializable("dataSaver", dataSaver);
              intent.putExtras(bundle);
              startActivity(intent);
              overridePendingTransition(R.anim.systemsetting_activity_switch_in_from_right,
                  R.anim.systemsetting_activity_switch_out_to_left);
              SystemMe.this.finish();
            }
            break;
          }
          case 1: // 设置
          {
            dataSaver.setclassJumpComeFrom(SystemMe.class);
            Intent intent = new Intent();
            intent.setClass(SystemMe.this, SystemSetting.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("dataSaver", dataSaver);
            intent.putExtras(bundle);
            startActivity(intent);
            overridePendingTransition(R.anim.systemsetting_activity_switch_in_from_right,
                R.anim.systemsetting_activity_switch_out_to_left);
            SystemMe.this.finish();
            break;
          }
          case 2: // 分享
          {
            // 直接调用分享接口
            UMengShareUtil.getInstance(SystemMe.this).shareWeb(downUrl, "注意力100", "90天帮助孩子养成高度注意力习惯,成绩显著提高:");
            break;
          }
          case 3: // 支付方式
          {
            dataSaver.setclassJumpComeFrom(SystemMe.class);
            Intent intent = new Intent();
            intent.setClass(getActivity(), SystemPayWayWebview.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("dataSaver", dataSaver);
            intent.putExtras(bundle);
            startActivity(intent);
            overridePendingTransition(R.anim.systemsetting_activity_switch_in_from_right,
                R.anim.systemsetting_activity_switch_out_to_left);
            getActivity().finish();
            break;
          }
          case 4: // 反馈
          {
            dataSaver.setclassJumpComeFrom(SystemMe.class);
            Intent intent = new Intent();
            intent.setClass(SystemMe.this, SystemFeedback.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("dataSaver", dataSaver);
            intent.putExtras(bundle);
            startActivity(intent);
            overridePendingTransition(R.anim.systemsetting_activity_switch_in_from_right,
                R.anim.systemsetting_activity_switch_out_to_left);
            SystemMe.this.finish();
            break;
          }
          case 5: // 关于我们
          {
            dataSaver.setclassJumpComeFrom(SystemMe.class);
            Intent intent = new Intent();
            intent.setClass(getActivity(), SystemTrainingNewsWebview.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("dataSaver", dataSaver);
            // Extras read by the web view screen: an "addid" string and the title text to display,
            // added beside the DataSaver bundle.
            intent.putExtra("addid", "9");
            intent.putExtra("textViewTitle", "关于我们");
            intent.putExtras(bundle);
            startActivity(intent);
            overridePendingTransition(R.anim.systemsetting_activity_switch_in_from_right,
                R.anim.systemsetting_activity_switch_out_to_left);
            getActivity().finish();
            break;
          }
          default:
            Toast.makeText(SystemMe.this, "您选择了 标题：" + mListTitle[position], Toast.LENGTH_LONG).show();
        }
      }
    });
    // Divider colour comes from resources, with a height of 2 pixels.
    listView.setDivider(new ColorDrawable(getResources().getColor(R.color.SystemMeDividerColor)));
    listView.setDividerHeight(2);
    LinearLayout listViewBox = (LinearLayout) this.findViewById(R.id.center_LinearLayout);
    // The list is created in code and placed into the layout's container instead of being declared
    // in XML.
    listViewBox.addView(listView);
    // 设置事件
    buttonBack.setOnClickListener(new Button.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        touchEffect.forClick();
        Intent intent = new Intent();
        // Unlike the sub-screens, this screen does not use classJumpComeFrom for back; it always
        // goes to HomePage.
        intent.setClass(SystemMe.this, HomePage.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("dataSaver", dataSaver);
        intent.putExtras(bundle);
        startActivity(intent);
        overridePendingTransition(R.anim.systemsetting_activity_switch_in_from_left,
            R.anim.systemsetting_activity_switch_out_to_right);
        SystemMe.this.finish();
      }
    });
  }

  // 截获手机系统按键
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Same path as the back button, taken only on the first, non-repeated back press. Returning
    // true consumes the event.
    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
    { // 按下“返回键”
      Intent intent = new Intent();
      intent.setClass(getActivity(), HomePage.class);
      Bundle bundle = new Bundle();
      bundle.putSerializable("dataSaver", dataSaver);
      intent.putExtras(bundle);
      startActivity(intent);
      overridePendingTransition(R.anim.systemsetting_activity_switch_in_from_left,
          R.anim.systemsetting_activity_switch_out_to_right);
      SystemMe.this.finish();
      return true;
    }
    else
    {
      return super.onKeyDown(keyCode, event);
    }
  }

  public void onDestroy()
  {
    super.onDestroy();
    // Frees the TouchEffect built in onCreate, after the superclass teardown.
    touchEffect.release();
  }

  public void onResume()
  {
    super.onResume();
    // Analytics resume and pause are paired in the matching lifecycle callbacks.
    MobclickAgent.onResume(getActivity());
  }

  public void onPause()
  {
    super.onPause();
    MobclickAgent.onPause(getActivity());
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // Only delegates to the superclass.
    super.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Lets the click listener call getActivity() for this activity.
   */
  public Activity getActivity()
  {
    return this;
  }

}
