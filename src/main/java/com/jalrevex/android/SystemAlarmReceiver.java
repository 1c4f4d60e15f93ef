/*
 * Reacts to an alarm broadcast by showing a toast and posting a status-bar notification that opens
 * SplashActivity when tapped. On Android 8.0 and later it first registers the "reminder" channel
 * that the notification is built against.
 */
package com.jalrevex.android;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import com.jalrevex.android.main.SplashActivity;

public class SystemAlarmReceiver extends BroadcastReceiver {
 @Override
 public void onReceive(Context context, Intent intent){
	 Toast.makeText(context,"今天的训练时间到了",Toast.LENGTH_LONG).show();
	 
	 //取得NotificationManager 
	 NotificationManager notificationManager_defend_duplicate_notification_inQuickbar = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

	 //实例化PendingIntent 
	 Intent intent1_defend_duplicate_notification_inQuickbar = new Intent(context,SplashActivity.class);
	 
	 // MAIN plus LAUNCHER make a tap open the app the way its launcher icon would.
	 intent1_defend_duplicate_notification_inQuickbar.setAction(Intent.ACTION_MAIN); 
	 intent1_defend_duplicate_notification_inQuickbar.addCategory(Intent.CATEGORY_LAUNCHER); 
	 // With FLAG_ONE_SHOT the pending intent can be sent only once. FLAG_IMMUTABLE states its
	 // mutability, which Android 12 and later require.
	 PendingIntent intent_final_defend_duplicate_notification_inQuickbar = PendingIntent.getActivity(context, 0, intent1_defend_duplicate_notification_inQuickbar,PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

	 //发出通知
	 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
		 // Creating a channel whose id already exists does not add a second one, so running this
		 // on every alarm keeps a single "reminder" channel.
		 notificationManager_defend_duplicate_notification_inQuickbar.createNotificationChannel(new NotificationChannel("reminder", "时间提醒", NotificationManager.IMPORTANCE_DEFAULT));
	 }
	 // The fixed id 1 makes each new alarm replace the previous reminder instead of adding
	 // another.
	 notificationManager_defend_duplicate_notification_inQuickbar.notify(1,(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? new Notification.Builder(context, "reminder") : new Notification.Builder(context))
	 	.setAutoCancel(true)//点击后自动消失

		.setTicker("今天的训练时间到了")//notification出现在手机上方
		.setContentTitle("注意力100") 
		.setContentText("您设置的训练时间到了") 
		.setDefaults(Notification.DEFAULT_ALL) 
		.setContentIntent(intent_final_defend_duplicate_notification_inQuickbar) //将此通知与一个PendingIntent绑定    
		.setAutoCancel(true) 
		.setSmallIcon(R.drawable.icon3)//设置通知栏显示的小图标
		.setOngoing(false) //不是正在进行的 true为正在进行
		.build());
	 
 }
}
