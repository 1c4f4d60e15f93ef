/*
 * Builds the user's profile screen from a DataSaver passed in as a serializable "dataSaver" extra.
 * User ID 999999999 is treated as the guest state; for any other ID the screen shows name, grade,
 * training day and VIP status. A line of coloured clickable spans opens the agreement pages in
 * WebActivity. onViewClicked routes each registered view to another screen, handing the same
 * DataSaver on in a bundle and usually finishing this activity. Sharing and logout make an
 * HttpUtil request and act in its callback, and both the back key and the back button return to
 * HomePage.
 */
package com.jalrevex.android;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.jalrevex.android.base.BaseActivity;
import com.jalrevex.android.databinding.ActivityMyselfBinding;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class MyselfActivity extends BaseActivity {
    private ActivityMyselfBinding binding;
    /**
     * Created in initView and released in onDestroy; forClick runs at the start of every click
     * that onViewClicked handles.
     */
    TouchEffect touchEffect;
    /**
     * Taken from the launching Intent in initView and passed to every screen opened from here
     * under the same "dataSaver" key.
     */
    DataSaver dataSaver;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myself;
    }

    @Override
    protected void initView() {
        getWindow().setBackgroundDrawable(null);
        binding = (ActivityMyselfBinding) getDataBinding();
        // getExtras() must be non-null and must hold a "dataSaver" entry, or initView fails at
        // this line.
        dataSaver = (DataSaver) getIntent().getExtras().getSerializable("dataSaver");
        touchEffect = new TouchEffect(this, dataSaver, null);
        // A guest sees "not logged in", and the logout button, bar2, bar7 and their divider lines
        // are hidden. The logout callback applies the same layout.
        if (dataSaver.getuserID() == 999999999) {
            binding.userName.setText("未登录");
            binding.logout.setVisibility(View.GONE);
            binding.bar2.setVisibility(View.GONE);
            binding.line2.setVisibility(View.GONE);
            binding.bar7.setVisibility(View.GONE);
            binding.line7.setVisibility(View.GONE);
        } else {
            binding.userName.setText(dataSaver.getNickName());
            // A server age range ID of 0 means no grade has been chosen. Otherwise the ID is
            // 1-based into getageRange(): ID 3 shows element 2.
            if (dataSaver.getserverageRangeID() == 0) {
                binding.grade.setText("未选择");
            } else {
                if (dataSaver.getageRange() != null) {
                    binding.grade.setText(dataSaver.getageRange()[dataSaver.getserverageRangeID() - 1]);
                } else {
                    binding.grade.setText("无列表");
                }
            }
            String str_dayStart;
            // Any exception while reading the start day falls back to "0", so the label still
            // renders and reads as day 0.
            try {
                str_dayStart = dataSaver.getValue_nowday_UseriIDModule(this, 0, String.valueOf(dataSaver.getuserID()), 1);
            } catch (Exception e) {
                System.out.println("DataSaver:过程getModuleInfo数据转换错误错误");
                e.printStackTrace();
                str_dayStart = "0";
            }
            binding.train.setText("训练到第" + str_dayStart + "天");

            // The VIP check is given the user ID as a string together with the stored VIP value;
            // only its boolean result picks the label.
            if (dataSaver.vipCheck(String.valueOf(dataSaver.getuserID()), dataSaver.getVIP())) {
                binding.userType.setText("您是VIP用户");
            } else {
                binding.userType.setText("普通用户");
            }
        }

        SpannableStringBuilder builder = new SpannableStringBuilder();
        // ARGB colour literal (opaque) shared by all three link spans.
        int redColor = 0xFF576B95;
        // Each span opens WebActivity with a title and a page URL. The three spans are appended
        // with no separator, so they form one continuous line.
        builder.append(TextColorSpan.getTextSpan("《服务协议》", redColor, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyselfActivity.this, WebActivity.class);
                intent.putExtra("title", "服务协议");
                intent.putExtra("webUrl", "http://portal.example/1Gk5UH/AttentiontrainNewsHTML/XEAD7X1-tpAdx4GOzh7UTg==.html");
                startActivity(intent);
            }
        }));
        builder.append(TextColorSpan.getTextSpan("《隐私政策》", redColor, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyselfActivity.this, WebActivity.class);
                intent.putExtra("title", "隐私说明");
                intent.putExtra("webUrl", "http://portal.example/1Gk5UH/AttentiontrainGuidesHTML/tTYG0ODXgtD6UDb5QIdGUw==.html");
                startActivity(intent);
            }
        }));
        builder.append(TextColorSpan.getTextSpan("《儿童隐私政策》", redColor, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyselfActivity.this, WebActivity.class);
                intent.putExtra("title", "隐私说明");
                intent.putExtra("webUrl", "http://portal.example/1Gk5UH/AttentiontrainGuidesHTML/ksbONXjnoqUCokgR-QoVpQ==.html");
                startActivity(intent);
            }
        }));
        // The spans only respond to taps once the LinkMovementMethod on the next line is set;
        // without it they render as plain coloured text.
        binding.tvClause.setText(builder);
        //设置链接可点击
        binding.tvClause.setMovementMethod(LinkMovementMethod.getInstance());
        // Every listed ID is dispatched to onViewClicked. tv_clause is included so that taps on
        // its plain text also reach that method.
        setOnClickViews(R.id.back, R.id.tv_clause, R.id.tv_icp,
                R.id.userInfoBar, R.id.bar1, R.id.bar2, R.id.bar3, R.id.bar4
                , R.id.bar5, R.id.bar6, R.id.bar7, R.id.bar8, R.id.logout);
    }

    @Override
    public void onViewClicked(View view) {
        // The touch effect plays before the ID is examined, so it also plays for registered IDs
        // that have no branch below.
        touchEffect.forClick();
        int click = view.getId();
        if (click == R.id.tv_icp) {
            // Opens the ICP filing site through ACTION_VIEW, so whichever app handles web URLs
            // shows it instead of WebActivity.
            Uri uri = Uri.parse("https://beian.miit.gov.cn/");
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } else if (click == R.id.back) {
            Intent intent = new Intent();
            intent.setClass(MyselfActivity.this, HomePage.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("dataSaver", dataSaver);
            intent.putExtras(bundle);
            startActivity(intent);
            overridePendingTransition(R.anim.systemsetting_activity_switch_in_from_left, R.anim.systemsetting_activity_switch_out_to_right);
            finish();
        } else if (click == R.id.tv_clause && binding.tvClause.getSelectionStart() == -1) {
            Intent intent = new Intent(MyselfActivity.this, WebActivity.class);
            intent.putExtra("title", "隐私说明");
            intent.putExtra("webUrl", "http://portal.example/news/13.html");
            startActivity(intent);
        } else if (click == R.id.userInfoBar) {
            // A logged-in user goes to personal data and a guest goes to login. In both cases this
            // screen finishes after starting the next one.
            if (dataSaver.getuserID() != 999999999) {
                Intent intent = new Intent();
                intent.setClass(MyselfActivity.this, SystemPersonalData.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("dataSaver", dataSaver);
                intent.putExtras(bundle);
                startActivity(intent);
                overridePendingTransition(R.anim.systemsetting_activity_switch_in_from_right, R.anim.systemsetting_activity_switch_out_to_left);
            } else {
                Intent intent = new Intent();
                intent.setClass(MyselfActivity.this, UserLogin.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("dataSaver", dataSaver);
                intent.putExtras(bundle);
                startActivity(intent);
                overridePendingTransition(R.anim.systemsetting_activity_switch_in_from_right, R.anim.systemsetting_activity_switch_out_to_left);
            }
            finish();
        } else if (click == R.id.bar1) {
            // The origin class is stored on the DataSaver before the DataSaver is put into the
            // bundle, so the recorded value travels with the object.
            dataSaver.setclassJumpComeFrom(MyselfActivity.class);

            Intent intent = new Intent();
            intent.setClass(MyselfActivity.this, SystemTrainingGuides.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("dataSaver", dataSaver);
            // "fromActivity" is set as a direct extra; putExtras then adds the bundle's entries
            // alongside it rather than replacing it.
            intent.putExtra("fromActivity", "my");
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        } else if (click == R.id.bar2) {
            dataSaver.setclassJumpComeFrom(MyselfActivity.class);
            Intent intent = new Intent();
            intent.setClass(MyselfActivity.this, SystemPayWayWebview.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("dataSaver", dataSaver);
            intent.putExtras(bundle);
            startActivity(intent);
            overridePendingTransition(R.anim.systemsetting_activity_switch_in_from_right, R.anim.systemsetting_activity_switch_out_to_left);
            finish();
        } else if (click == R.id.bar3) {
            dataSaver.setclassJumpComeFrom(MyselfActivity.class);

            Intent intent = new Intent();
            intent.setClass(MyselfActivity.this, Red_packet_webview.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("dataSaver", dataSaver);
            // Only a page name is passed here; the receiving screen must resolve it into a full
            // address.
            intent.putExtra("url", "home.php");
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        } else if (click == R.id.bar4) {
            // 获取推荐码并分享
            new HttpUtil<String>() {
                @Override
                public String dowhat() {
                    // The request URL is built from the host stored in DataSaver, and the phone
                    // number is sent. The returned string is the recommend code, and it arrives in
                    // onComplete.
                    return dataSaver.getUserRecommendedCode("http://" + dataSaver.getStr_url_att100() + "/3qoqRZ-UcS3-zWVjwHWQGA/red_packet/ajax/att100_add_user_red_packet_info.php", dataSaver.getPhoneNumber());
                }
            }.excute(new HttpUtil.CallBack<String>() {
                @Override
                public void onComplete(String result) {
                    String title = "注意力100";
                    String text;
                    String url = Agency.getInstance().getShare_url();
                    // A non-empty code is embedded in the share text. An empty result shares the
                    // same slogan with only a colon, ahead of the download link.
                    if (!result.equals("")) {
                        text = "90天帮助孩子养成高度注意力习惯,成绩显著提高,优惠劵推荐码【" + result + "】。下载地址：";
                    } else {
                        text = "90天帮助孩子养成高度注意力习惯,成绩显著提高" + ":";
                    }
                    // The listener callbacks only log. The share itself sends Agency's share URL
                    // with the fixed title and the text built above.
                    UMengShareUtil.getInstance(MyselfActivity.this).setUmShareListener(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA platform) {
                            Log.e("===========", "onStart: ");
                        }

                        @Override
                        public void onResult(SHARE_MEDIA platform) {
                            Log.e("===========", "onResult: ");
                        }

                        @Override
                        public void onError(SHARE_MEDIA platform, Throwable t) {
                            Log.e("===========", "onError: ");
                            t.printStackTrace();
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA platform) {
                            Log.e("===========", "onCancel: ");
                        }
                    }).shareWeb(url, title, text);
                }
            });
        } else if (click == R.id.bar5) {
            Intent intent = new Intent();
            dataSaver.setclassJumpComeFrom(MyselfActivity.class);
            intent.setClass(MyselfActivity.this, SystemSetting.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("dataSaver", dataSaver);
            intent.putExtras(bundle);
            startActivity(intent);
            overridePendingTransition(R.anim.systemsetting_activity_switch_in_from_right, R.anim.systemsetting_activity_switch_out_to_left);
            finish();
        } else if (click == R.id.bar6) {
            Intent intent = new Intent();
            dataSaver.setclassJumpComeFrom(MyselfActivity.class);
            intent.setClass(MyselfActivity.this, SystemFeedback.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("dataSaver", dataSaver);
            intent.putExtras(bundle);
            startActivity(intent);
            overridePendingTransition(R.anim.systemsetting_activity_switch_in_from_right, R.anim.systemsetting_activity_switch_out_to_left);
            finish();
        } else if (click == R.id.bar8) {
            Intent intent = new Intent();
            dataSaver.setclassJumpComeFrom(MyselfActivity.class);
            intent.setClass(MyselfActivity.this, SystemFeedback.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("dataSaver", dataSaver);
            // bar8 opens the same SystemFeedback screen as bar6; the only difference between the
            // two branches is this type value of 1 in the bundle.
            bundle.putInt("type", 1);
            intent.putExtras(bundle);
            startActivity(intent);
            overridePendingTransition(R.anim.systemsetting_activity_switch_in_from_right, R.anim.systemsetting_activity_switch_out_to_left);
            finish();
        } else if (click == R.id.bar7) {
            // Unlike the span links, this passes HTML content from Agency under "webHtml" instead
            // of a "webUrl" address.
            Intent intent = new Intent(MyselfActivity.this, WebActivity.class);
            intent.putExtra("title", "关于我们");
            intent.putExtra("webHtml", Agency.getInstance().getInfo());
            startActivity(intent);
        } else if (click == R.id.logout) {
            // 获取设备信息
            GetDeviceId getDeviceId = new GetDeviceId(this);

            // The user ID, stored password and the device's combined ID are sent to the logout
            // script. GetDeviceId is created before the request so that dowhat can read it.
            new HttpUtil<String>() {
                @Override
                public String dowhat() {
                    return dataSaver.userLogoutByPHP("http://" + dataSaver.getStr_url_att100() + "/3qoqRZ-UcS3-zWVjwHWQGA/UserLogout.php", String.valueOf(dataSaver.getuserID()), dataSaver.getPassWord(), getDeviceId.getCombinedId());
                }
            }.excute(new HttpUtil.CallBack<String>() {
                @Override
                public void onComplete(String result) {
                    // Local logout and the UI reset run whatever string the server returns,
                    // leaving the screen in the same guest layout that initView builds.
                    dataSaver.userLogout(MyselfActivity.this, new DataCheck());
                    binding.logout.setVisibility(View.GONE);
                    Toast.makeText(MyselfActivity.this, "已注销登录", Toast.LENGTH_SHORT).show();
                    binding.userName.setText("未登录");
                    binding.userType.setText("");
                    binding.grade.setText("");
                    binding.train.setText("");

                    binding.bar2.setVisibility(View.GONE);
                    binding.line2.setVisibility(View.GONE);
                    binding.bar7.setVisibility(View.GONE);
                    binding.line7.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press (repeat count 0) navigates. Repeats from a held key fall through to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            Intent intent = new Intent();
            intent.setClass(MyselfActivity.this, HomePage.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("dataSaver", dataSaver);
            intent.putExtras(bundle);
            startActivity(intent);
            overridePendingTransition(R.anim.systemsetting_activity_switch_in_from_left, R.anim.systemsetting_activity_switch_out_to_right);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released after super.onDestroy, which ends the TouchEffect created in initView.
        touchEffect.release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded to UMShareAPI, so a share started from bar4 can
        // report back to its listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
