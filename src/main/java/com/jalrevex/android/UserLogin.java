/*
 * Runs a phone-and-password sign-in screen. Submitting checks the input and the agreement toggle,
 * encrypts the password, and sends it through HttpUtil with a device id, version data and an agent
 * code; fixed reply strings become toasts. Any other reply counts as success: getUserInfo parses
 * it into DataSaver on a worker thread and posts 100 to the handler. Message 100 fetches agency
 * info, which posts 200 to record a keep-login line and open HomePage, while 300 reports an
 * unparsable reply. The DataSaver taken from the launching Intent is the shared state that every
 * exit path passes on to the next screen.
 */
package com.jalrevex.android;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 登陆
 */
public class UserLogin extends Activity implements EasyPermissions.PermissionCallbacks {
    /**
     * Feedback helper built in onCreate from dataSaver: forClick runs on accepted actions,
     * forWrongVibrate on rejected input, and release in onDestroy.
     */
    TouchEffect touchEffect;
    /**
     * Deserialized from the "dataSaver" extra in onCreate, so the launching Intent must carry
     * extras or the bundle lookup fails; it is re-sent as the same extra to HomePage,
     * UserRegistration and UserFindLostPassWord.
     */
    DataSaver dataSaver;
    private String stringPhoneNumber;
    /**
     * After a submit passes validation, this holds the AES.encrypt output rather than the typed
     * text, and the login request sends that value.
     */
    private String stringPassWord;
    private EditText editTextPassWord;
    private boolean isHideBack;
    /**
     * Raw login reply, set in the submit callback, then read by getUserInfo's worker thread and by
     * the 300 branch's log line.
     */
    private String checkLoginInfo;
    /**
     * The same instance is handed to readLoginStringFormPhp and getTrainPlanForUser, so both reads
     * of the reply share one checker.
     */
    DataCheck datacheck = new DataCheck();
    GetDeviceId getDeviceId;
    /**
     * Written on getUserInfo's worker thread and only read there right after, to choose between
     * message 100 and 300.
     */
    boolean readInSucess;
    String appVersionName;
    String dataVersionCode;
    String AgentCode;
    private TextView tvClause;
    private ImageView ivAgree;

    /**
     * A Handler built with no Looper binds to the thread creating the Activity, the main thread,
     * so messages posted from getUserInfo's worker thread run their toasts and navigation on the
     * UI thread.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Posted by getUserInfo once the user data was read; the agency fetch must finish
                // before 200 is sent.
                case 100:
                    get();
                    break;

                case 200:
                    // Reached only from get() after agency data was saved, so the keep-login
                    // record is written last.
                    String timeNow = null;
                    /*记录当前时间*/
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                    timeNow = formatter.format(curDate);
                    // For a user id of 42 this yields "42_" + the yyyy-MM-dd HH:mm:ss timestamp +
                    // "_'@1"; the id comes from what readLoginStringFormPhp stored in dataSaver.
                    String userLoginString = dataSaver.getuserID() + "_" + timeNow + "_'@1";
                    // Target path is the app's private files dir plus the name dataSaver gives,
                    // written under the "UserKeepLogin" label with dataSaver's file key.
                    dataSaver.writeFile(
                            getActivity().getFilesDir()
                                    + "/"
                                    + dataSaver.getuserFileName(),
                            "UserKeepLogin", userLoginString, dataSaver.getkeyOfuserFile()
                    );

                    Toast toast = Toast.makeText(UserLogin.this, "登录成功", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();

                    //切换页面到主页
                    Intent intent = new Intent();
                    intent.setClass(UserLogin.this, HomePage.class);
                    Bundle bundle = new Bundle();
                    // Passes the dataSaver now filled with the logged-in user's data, so HomePage
                    // sees the new session.
                    bundle.putSerializable("dataSaver", dataSaver);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    UserLogin.this.finish();
                    break;

                // Posted when readLoginStringFormPhp returns false; the screen stays open so the
                // user can try again.
                case 300:
                    System.out.println("登录失败:服务器返回值无法解析:checkLoginInfo=" + checkLoginInfo);
                    Toast toast4 = Toast.makeText(UserLogin.this, "登录失败:服务器返回值无法解析", Toast.LENGTH_LONG);
                    toast4.setGravity(Gravity.CENTER, 0, 0);
                    toast4.show();
                    break;
            }
        }

        // dowhat performs the agency-info request via dataSaver, and HttpUtil hands its String
        // result to onComplete.
        private void get() {
            new HttpUtil<String>() {
                @Override
                public String dowhat() {
                    Log.e("=======dowhat: ", "http://" + dataSaver.getStr_url_att100() + "/3qoqRZ-UcS3-zWVjwHWQGA/api/index.php/Agent/getInfo");
                    return dataSaver.getAgencyInfo(getActivity(), "http://" + dataSaver.getStr_url_att100() + "/3qoqRZ-UcS3-zWVjwHWQGA/api/index.php/Agent/getInfo");
                }
            }.excute(
                    new HttpUtil.CallBack<String>() {
                        @Override
                        public void onComplete(String result) {
                            try {
                                // Any unparsable result or missing key throws into the catch
                                // below, which shows the same failure toast as success=false; in
                                // both cases no 200 is sent and the user stays here even though
                                // login itself succeeded.
                                JSONObject obj = new JSONObject(result);
                                boolean success = obj.getBoolean("success");
                                if (success) {
                                    JSONObject data = obj.getJSONObject("data");

                                    Agency agency = Agency.getInstance();
                                    // "imgs" is read as a JSON array string and turned by fastjson
                                    // into a list of Agency.Banner.
                                    agency.setImgs(JSON.parseArray(data.getString("imgs"), Agency.Banner.class));
                                    agency.setPay_content(data.getString("pay_content"));
                                    agency.setInfo(data.getString("info"));
                                    agency.setSoftware_content(data.getString("software_content"));
                                    agency.setTrial_day(data.getString("trial_day"));
                                    agency.setXyx_on_trial_day(data.getString("xyx_on_trial_day"));
                                    agency.setWeb_url(data.getString("web_url"));
                                    agency.setShare_url(data.getString("share_url"));
                                    // Agency is a shared singleton; it is saved before 200 is
                                    // posted so HomePage can rely on it.
                                    agency.save(getActivity());
                                    handler.sendEmptyMessage(200);
                                } else {
                                    Toast.makeText(UserLogin.this, "获取代理信息失败", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(UserLogin.this, "获取代理信息失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
            );
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 取消标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Clears the window background so only the layout draws behind the views.
        getWindow().setBackgroundDrawable(null);

        // 设置为login
        setContentView(R.layout.userlogin);

        //获取上一个Activity传来的DataSaver
        Intent intent = this.getIntent();//获取已有的intent对象
        Bundle bundle = intent.getExtras();//获取intent里面的bundle对象
        dataSaver = (DataSaver) bundle.getSerializable("dataSaver");//获取DataSaver对象
        touchEffect = new TouchEffect(this, dataSaver, null);
        // True makes this an entry screen: the back button is hidden and the hardware back key
        // ends the process in onKeyDown.
        isHideBack = intent.getBooleanExtra("isHideBack", false);

        // 从布局文件中获取按钮控件
        final EditText editTextPhoneNumber = (EditText) findViewById(R.id.editTextPhoneNumber);
        editTextPassWord = (EditText) findViewById(R.id.editTextPassWord);
        Button buttonSubmit = (Button) findViewById(R.id.buttonSubmit1);
        Button buttonRegister = (Button) findViewById(R.id.registration);
        Button buttonForgetPassWord = (Button) findViewById(R.id.buttonForgetPassWord);
        Button buttonBack = (Button) findViewById(R.id.buttonBack1);
        tvClause = findViewById(R.id.tv_clause);
        ivAgree = findViewById(R.id.iv_agree);
        if (isHideBack) {
            buttonBack.setVisibility(View.GONE);
        }

        TextView titleTextView = (TextView) findViewById(R.id.textViewTitle);

        final Resources resources = this.getResources();
        // Pressed and released text colors for the forgot-password button, applied by the touch
        // listener below.
        final int buttonForgetPassWordDownColor = resources.getColor(R.color.UserLoginForgotPasswordActionDownTextColor);
        final int buttonForgetPassWordUpColor = resources.getColor(R.color.UserLoginForgotPasswordActionUpTextColor);
        // Register and forgot-password each finish this screen after launching theirs, so back
        // from there does not return here.
        buttonRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                touchEffect.forClick();
                Intent intent = new Intent();
                intent.setClass(UserLogin.this, UserRegistration.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("dataSaver", dataSaver);
                intent.putExtras(bundle);//bundle对象传递值
                startActivity(intent);
                UserLogin.this.finish();
            }
        });

        // Only DOWN and UP change the color; returning false leaves the event unconsumed, so the
        // click listener below still fires.
        buttonForgetPassWord.setOnTouchListener(
                new View.OnTouchListener() {

                    public boolean onTouch(View arg0, MotionEvent arg1) {
                        switch (arg1.getAction()) {
                            case MotionEvent.ACTION_UP:
                                buttonForgetPassWord.setTextColor(buttonForgetPassWordUpColor);
                                break;
                            case MotionEvent.ACTION_DOWN:
                                buttonForgetPassWord.setTextColor(buttonForgetPassWordDownColor);
                                break;
                        }
                        return false;
                    }

                }
        );
        buttonForgetPassWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                touchEffect.forClick();
                Intent intent = new Intent();
                intent.setClass(UserLogin.this, UserFindLostPassWord.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("dataSaver", dataSaver);
                intent.putExtras(bundle);//bundle对象传递值
                startActivity(intent);
                UserLogin.this.finish();
            }
        });


        // Same route as the hardware back key when isHideBack is false; the transition call must
        // follow startActivity to apply to this switch.
        buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                touchEffect.forClick();
                Intent intentBack = new Intent();
                intentBack.setClass(UserLogin.this, HomePage.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("dataSaver", dataSaver);
                intentBack.putExtras(bundle);
                startActivity(intentBack);
                UserLogin.this.overridePendingTransition(R.anim.systemsetting_activity_switch_in_from_left, R.anim.systemsetting_activity_switch_out_to_right);
                UserLogin.this.finish();
            }
        });
        // Checks run in order and the first failure returns with a vibrate and toast: empty phone,
        // empty password, then length. A 5-character password fails the under-6 check and a
        // 17-character one the over-16 check, so only 6 to 16 passes.
        buttonSubmit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (editTextPhoneNumber.getText().toString().equals("")) {
                    touchEffect.forWrongVibrate();//提示动作
                    Toast toast2 = Toast.makeText(UserLogin.this, "请填写手机号", Toast.LENGTH_SHORT);
                    toast2.setGravity(Gravity.CENTER, 0, 0);
                    toast2.show();
                    return;
                } else if (editTextPassWord.getText().toString().equals("")) {
                    touchEffect.forWrongVibrate();//提示动作
                    Toast toast3 = Toast.makeText(UserLogin.this, "请填写密码", Toast.LENGTH_SHORT);
                    toast3.setGravity(Gravity.CENTER, 0, 0);
                    toast3.show();
                    return;
                } else if (editTextPassWord.getText().toString().length() < 6) {
                    touchEffect.forWrongVibrate();//提示动作
                    Toast toast3 = Toast.makeText(UserLogin.this, "密码长度需要大于等于6个字符", Toast.LENGTH_SHORT);
                    toast3.setGravity(Gravity.CENTER, 0, 0);
                    toast3.show();
                    return;
                } else if (editTextPassWord.getText().toString().length() > 16) {
                    touchEffect.forWrongVibrate();//提示动作
                    Toast toast3 = Toast.makeText(UserLogin.this, "密码长度需要小于等于16个字符", Toast.LENGTH_SHORT);
                    toast3.setGravity(Gravity.CENTER, 0, 0);
                    toast3.show();
                    return;
                }
                // ivAgree's selected state is the agreement flag, flipped only by its own click
                // listener set at the end of onCreate.
                if (!ivAgree.isSelected()) {
                    touchEffect.forWrongVibrate();//提示动作
                    Toast toast3 = Toast.makeText(UserLogin.this, "请同意《服务协议》与《隐私政策》", Toast.LENGTH_SHORT);
                    toast3.setGravity(Gravity.CENTER, 0, 0);
                    toast3.show();
                    return;
                }
                touchEffect.forClick();
                stringPhoneNumber = editTextPhoneNumber.getText().toString();
                stringPassWord = editTextPassWord.getText().toString();
                // The password is encrypted here before the request; dowhat reads these fields, so
                // they must be set before HttpUtil runs.
                stringPassWord = AES.encrypt(stringPassWord, "PassWord");
                //获取设备编号
                getDeviceId = new GetDeviceId(getActivity());
                //验证登陆
                appVersionName = dataSaver.getVerName(getActivity());
                // Version name, data version code and agent code are read now and sent with the
                // login request.
                dataVersionCode = String.valueOf(dataSaver.getdataVersionCode(getActivity()));
                AgentCode = dataSaver.getAgentCode(getActivity());
                new HttpUtil<String>() {
                    @Override
                    public String dowhat() {
                        // Builds the login URL from dataSaver's host and posts phone number,
                        // encrypted password, combined device id and the version and agent fields.
                        return dataSaver.loginAndGetInfoByPHP("http://" + dataSaver.getStr_url_att100() + "/3qoqRZ-UcS3-zWVjwHWQGA/UserLogin.php", stringPhoneNumber, stringPassWord, getDeviceId.getCombinedId(), appVersionName, dataVersionCode, AgentCode);
                    }
                }.excute(
                        new HttpUtil.CallBack<String>() {
                            @Override
                            public void onComplete(String s) {
                                // Reply contract: "" means no usable network reply, three fixed
                                // codes mean refusal, and anything else is the user data passed to
                                // getUserInfo.
                                checkLoginInfo = s;
                                Log.e("========", checkLoginInfo);
                                if (checkLoginInfo.equals("")) {
                                    Toast toastNet = Toast.makeText(UserLogin.this, "当前网络不稳定，请稍后尝试", Toast.LENGTH_SHORT);
                                    toastNet.setGravity(Gravity.CENTER, 0, 0);
                                    toastNet.show();
                                } else if (checkLoginInfo.equals("PhoneNumberNotFound")) {//该手机号未注册
                                    Toast toast = Toast.makeText(UserLogin.this, "手机号未注册，请注册后登录", Toast.LENGTH_LONG);
                                    toast.setGravity(Gravity.CENTER, 0, 0);
                                    toast.show();
                                } else if (checkLoginInfo.equals("AlreadyLogin")) {//该手机号已经登录
                                    Toast toast = Toast.makeText(UserLogin.this, "用户在其他设备上登录，无法再次登录", Toast.LENGTH_LONG);
                                    toast.setGravity(Gravity.CENTER, 0, 0);
                                    toast.show();
                                } else if (checkLoginInfo.equals("WrongPassWord")) {//密码有问题
                                    // Only a wrong password clears the password field; the other
                                    // refusals keep the input.
                                    editTextPassWord.setText("");
                                    Toast toast = Toast.makeText(UserLogin.this, "密码有误，请重新输入密码", Toast.LENGTH_LONG);
                                    toast.setGravity(Gravity.CENTER, 0, 0);
                                    toast.show();
                                } else {//验证成功
                                    //读取用户信息
                                    getUserInfo();
                                }
                            }
                        }
                );
            }
        });

        // 条款协议
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Opaque ARGB color shared by all three clickable spans.
        int txtColor = 0xFF576B95;
        builder.append("我已阅读并同意");
        // Each span gets a click listener that opens WebActivity with a "title" and "webUrl"
        // extra; the taps reach it only because of the LinkMovementMethod set below.
        builder.append(TextColorSpan.getTextSpan("《服务协议》", txtColor, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserLogin.this, WebActivity.class);
                intent.putExtra("title", "服务协议");
                intent.putExtra("webUrl", "http://att.example/1Gk5UH/AttentiontrainNewsHTML/XEAD7X1-tpAdx4GOzh7UTg==.html");
                startActivity(intent);
            }
        }));
        builder.append(TextColorSpan.getTextSpan("《隐私政策》", txtColor, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserLogin.this, WebActivity.class);
                intent.putExtra("title", "隐私说明");
                intent.putExtra("webUrl", "http://att.example/1Gk5UH/AttentiontrainGuidesHTML/tTYG0ODXgtD6UDb5QIdGUw==.html");
                startActivity(intent);
            }
        }));
        // Uses the same "隐私说明" title as the privacy policy span and differs only in its URL.
        builder.append(TextColorSpan.getTextSpan("《儿童隐私政策》", txtColor, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserLogin.this, WebActivity.class);
                intent.putExtra("title", "隐私说明");
                intent.putExtra("webUrl", "http://att.example/1Gk5UH/AttentiontrainGuidesHTML/ksbONXjnoqUCokgR-QoVpQ==.html");
                startActivity(intent);
            }
        }));
        tvClause.setText(builder);
        // Without LinkMovementMethod a TextView does not dispatch taps to clickable spans.
        tvClause.setMovementMethod(LinkMovementMethod.getInstance());
        // Toggling isSelected is the sole way to satisfy the agreement check in the submit
        // handler.
        ivAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivAgree.setSelected(!ivAgree.isSelected());
            }
        });
    }

    /**
     * EasyPermissions.hasPermissions is true only when both storage permissions are granted;
     * otherwise both are requested with the rationale text under request code 0.
     */
    private void checkPermission() {
        boolean readStoragePermission = EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (!readStoragePermission) {
            EasyPermissions.requestPermissions(this, "为保证程序正常运行，将申请一些必要的权限", 0, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    /**
     * EasyPermissions matches the system result to the request and then calls onPermissionsGranted
     * or onPermissionsDenied below.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 将请求结果传递EasyPermission库处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Both permission callbacks only log the permission list; neither changes the login flow.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        Log.e("====允许的: ", list.toString());
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        Log.e("====拒绝的: ", list.toString());
    }

    /**
     * File and network work runs on a new thread, and only handler messages return to the UI. The
     * train-day sync and training-plan download run before 100 is posted, and their results are
     * not checked, so neither blocks the agency step.
     */
    private void getUserInfo() {
        new Thread(new Runnable() {

            @Override
            public void run() {
                readInSucess = dataSaver.readLoginStringFormPhp(UserLogin.this, datacheck, checkLoginInfo);
                if (readInSucess) {//以下代码为下载保存成功时执行，失败时执行handler.sendEmptyMessage(300);
                    dataSaver.uploadAndDownLoadTrainDayForUser(UserLogin.this, String.valueOf(dataSaver.getuserID()), dataSaver.getPassWord(), null);//下载成功后上传和下载天数
                    dataSaver.getTrainPlanForUser(UserLogin.this, datacheck, dataSaver.getuserID());//下载登录用户的训练计划
                    handler.sendEmptyMessage(100);
                } else {
                    handler.sendEmptyMessage(300);
                }

            }

        }).start();
    }


    /**
     * getRepeatCount() == 0 ignores auto-repeat events from a held key, so one press navigates
     * only once.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

            // With isHideBack set, System.exit(0) ends the process, so the HomePage navigation
            // after it never runs.
            if (isHideBack) {
                System.exit(0);
            }
            //切换页面到主页
            Intent intentBack = new Intent();
            intentBack.setClass(UserLogin.this, HomePage.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("dataSaver", dataSaver);
            intentBack.putExtras(bundle);
            startActivity(intentBack);
            UserLogin.this.overridePendingTransition(R.anim.systemsetting_activity_switch_in_from_left, R.anim.systemsetting_activity_switch_out_to_right);
            UserLogin.this.finish();
            // Returning true consumes the key, so the default back handling does not also finish
            // the activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees what touchEffect holds; it is created in onCreate, so it is non-null here whenever
        // onCreate ran.
        touchEffect.release();
    }

    public void onResume() {
        super.onResume();
        // Umeng analytics tracks screen sessions through this onResume/onPause pair, so the two
        // calls must stay matched.
        MobclickAgent.onResume(getActivity());
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getActivity());
    }

    /**
     * Returns this so anonymous listeners and callbacks, where this names the inner object, can
     * reach the Activity.
     */
    public Activity getActivity() {
        return this;
    }
}
