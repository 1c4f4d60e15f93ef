/*
 * Collects a feedback or report message plus optional contact details, checks their lengths, and
 * sends them with the user ID to a feedback script on the server through HttpUtil, reporting the
 * reply with centered toasts. The Intent extras must carry a serialized DataSaver under
 * "dataSaver". An int "type" of 1 switches the screen to report/complaint mode. Both the on-screen
 * back button and the hardware back key start the activity class stored in DataSaver's
 * classJumpComeFrom, hand the DataSaver on, and finish this screen. TouchEffect is built in
 * onCreate and released in onDestroy.
 */
package com.jalrevex.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

public class SystemFeedback extends Activity
{
  /**
   * Received through the Intent; it supplies the server host, the user ID and the screen to return
   * to, and is passed back out on exit.
   */
  DataSaver dataSaver;
  // 触感
  TouchEffect touchEffect;
  /**
   * Screen mode from the "type" extra, defaulting to 0 when the key is absent; only the value 1
   * changes the layout.
   */
  private int type;

  /**
   * Held as fields so the anonymous HttpUtil subclass can read the text captured at the moment
   * Send was tapped.
   */
  String stringContent;
  String stringContactInfo;

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // requestWindowFeature has to run before setContentView, or the framework rejects the request.
    requestWindowFeature(android.view.Window.FEATURE_NO_TITLE); // 去掉Activity上面的标题
    this.getWindow().setBackgroundDrawable(null);
    setContentView(R.layout.systemfeedback);
    // 获取传过来的数据
    Bundle bdl = this.getIntent().getExtras();
    // getExtras is read without a null check, so every caller has to start this screen with a
    // bundle holding "dataSaver".
    dataSaver = (DataSaver) bdl.getSerializable("dataSaver");
    type = bdl.getInt("type", 0);

    touchEffect = new TouchEffect(this, dataSaver, null);

    Button buttonBack = (Button) findViewById(R.id.buttonBack1);
    final Button buttonSend = (Button) findViewById(R.id.buttonSend);
    final EditText editTextContent = (EditText) findViewById(R.id.editTextContent);
    final EditText editTextContactInfo = (EditText) findViewById(R.id.editTextContactInfo);
    TextView tvTitle = (TextView) findViewById(R.id.textViewTitle);
    TextView tvTip = (TextView) findViewById(R.id.tv_tip);
    LinearLayout vgReport = (LinearLayout) this.findViewById(R.id.vg_report);
    // With type 1 the tip, the title and the report panel change; any other value keeps the plain
    // feedback layout from the XML.
    if (type == 1)
    {
      tvTip.setText("方式一：在线联系\n请您在下面输入举报内容");
      tvTitle.setText("举报/投诉");
      vgReport.setVisibility(View.VISIBLE);
    }
    buttonSend.setOnClickListener(new Button.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        // Checks run in this order and stop at the first failure, which vibrates and shows a
        // toast: empty content, content over 600 characters, contact over 50 characters. For
        // example, 601 characters of content hits the second branch, and an empty contact field is
        // accepted.
        if (editTextContent.getText().toString().equals(""))
        {
          touchEffect.forWrongVibrate();
          Toast toast = Toast.makeText(getActivity(), "请填写留言内容", Toast.LENGTH_SHORT);
          toast.setGravity(Gravity.CENTER, 0, 0);
          toast.show();
        }
        else if (editTextContent.getText().toString().length() > 600)
        {
          touchEffect.forWrongVibrate();
          Toast toast = Toast.makeText(getActivity(), "留言内容请小于600字", Toast.LENGTH_SHORT);
          toast.setGravity(Gravity.CENTER, 0, 0);
          toast.show();
        }
        else if (editTextContactInfo.getText().toString().length() > 50)
        {
          touchEffect.forWrongVibrate();
          Toast toast = Toast.makeText(getActivity(), "联系方式请小于50字", Toast.LENGTH_SHORT);
          toast.setGravity(Gravity.CENTER, 0, 0);
          toast.show();
        }
        else
        {
          // Only input that passed all three checks reaches the request, and it is copied into the
          // fields first.
          touchEffect.forClick();
          stringContent = editTextContent.getText().toString();
          stringContactInfo = editTextContactInfo.getText().toString();
          /*
           * 网络部分：用户反馈
           * 参数：反馈内容、联系方式、userID
           * 反馈成功返回 1
           */
          new HttpUtil<String>()
          {
            @Override
            public String dowhat()
            {
              // The URL is built from the host returned by getStr_url_att100, and the user ID is
              // sent as a string. Whatever userFeedbackByPHP returns becomes the argument of
              // onComplete.
              return dataSaver.userFeedbackByPHP("http://" + dataSaver.getStr_url_att100()
                  + "/3qoqRZ-UcS3-zWVjwHWQGA/Feedback.php", stringContent, stringContactInfo, String
                  .valueOf(dataSaver.getuserID()));
            }
          }.excute(new HttpUtil.CallBack<String>()
          {
            @Override
            public void onComplete(String s)
            {
              String str = s;
              // Reply rules: an empty string counts as a network problem, "1" counts as success,
              // and any other text shows a generic error while keeping the typed input.
              if (str.equals(""))
              {
                Toast toast = Toast.makeText(getActivity(), "当前网络不稳定，请稍后尝试", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
              }
              else
              {
                if (!str.equals("1"))
                {
                  Toast toast = Toast.makeText(getActivity(), "未知错误，请稍后尝试", Toast.LENGTH_LONG);
                  toast.setGravity(Gravity.CENTER, 0, 0);
                  toast.show();
                }
                else
                {
                  // Both fields are cleared only on success, so a failed send leaves the text
                  // ready to retry.
                  editTextContent.setText("");
                  editTextContactInfo.setText("");
                  Toast toast = Toast.makeText(getActivity(), "您的留言已收到，谢谢您的反馈", Toast.LENGTH_LONG);
                  toast.setGravity(Gravity.CENTER, 0, 0);
                  toast.show();
                }
              }
            }
          });
        }
      }
    });
    buttonBack.setOnClickListener(new Button.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        touchEffect.forClick();
        Intent intent = new Intent();
        // The target class is whatever the opening screen recorded. SystemMe sets it to itself
        // before starting this screen.
        intent.setClass(getActivity(), dataSaver.getclassJumpComeFrom());
        Bundle bundle = new Bundle();
        bundle.putSerializable("dataSaver", dataSaver);
        intent.putExtras(bundle);
        startActivity(intent);
        // The left-in / right-out pair reverses the slide used when entering these screens.
        overridePendingTransition(R.anim.systemsetting_activity_switch_in_from_left,
            R.anim.systemsetting_activity_switch_out_to_right);
        getActivity().finish();
      }
    });
  }

  // 截获手机系统按键
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // A repeat count of 0 limits this to the first press of a held key. It mirrors the back
    // button, and returning true stops the default finish-only behaviour.
    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
    { // 按下“返回键”
      Intent intent = new Intent();
      intent.setClass(getActivity(), dataSaver.getclassJumpComeFrom());
      Bundle bundle = new Bundle();
      bundle.putSerializable("dataSaver", dataSaver);
      intent.putExtras(bundle);
      startActivity(intent);
      overridePendingTransition(R.anim.systemsetting_activity_switch_in_from_left,
          R.anim.systemsetting_activity_switch_out_to_right);
      getActivity().finish();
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
    // Pairs with the TouchEffect created in onCreate.
    touchEffect.release();
  }

  public void onResume()
  {
    super.onResume();
    // Analytics resume and pause calls are made in matching lifecycle callbacks so each visible
    // period is counted.
    MobclickAgent.onResume(getActivity());
  }

  public void onPause()
  {
    super.onPause();
    MobclickAgent.onPause(getActivity());
  }

  /**
   * Lets the anonymous listeners reach this activity without writing SystemFeedback.this.
   */
  public Activity getActivity()
  {
    return this;
  }
}
