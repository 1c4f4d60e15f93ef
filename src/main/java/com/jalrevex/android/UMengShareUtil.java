/*
 * Opens UMeng share panels for a web link or an image. Each share entry point returns with a toast
 * unless both com.tencent.mm and com.tencent.mobileqq are installed. The View variant draws the
 * view into a bitmap, writes it as PNG under getImageCacheDir, and passes the file path to the
 * path variant. The panel lists SINA only when com.sina.weibo is installed. An optional
 * UMShareListener set through the chaining setter receives the share callbacks.
 */
package com.jalrevex.android;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class UMengShareUtil {
    /**
     * getPlatformList picks between these two arrays; platformList2 is the same list without SINA.
     */
    static final SHARE_MEDIA[] platformList
            = new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QZONE, SHARE_MEDIA.QQ, SHARE_MEDIA.SINA};
    static final SHARE_MEDIA[] platformList2
            = new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QZONE, SHARE_MEDIA.QQ};
    private Activity activity;

    public UMengShareUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns a fresh object on each call; no state is shared between calls.
     */
    public static UMengShareUtil getInstance(final Activity activity) {
        return new UMengShareUtil(activity);
    }

    private UMShareListener umShareListener;

    /**
     * Returns this so calls chain, e.g. getInstance(a).setUmShareListener(l).shareWeb(u, t, d).
     */
    public UMengShareUtil setUmShareListener(UMShareListener umShareListener) {
        this.umShareListener = umShareListener;
        return this;
    }

    public void shareWeb(String url, String title, String description) {
        if (!isInstall("com.tencent.mm")) {
            Toast.makeText(activity, "尚未安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!isInstall("com.tencent.mobileqq")) {
            Toast.makeText(activity, "尚未安装QQ", Toast.LENGTH_SHORT).show();
            return;
        }

        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setThumb(new UMImage(activity, R.drawable.icon3));
        web.setDescription(description);

        ShareAction shareAction = new ShareAction(activity)
                .setDisplayList(getPlatformList())
                .withMedia(web);
        if (umShareListener != null) shareAction.setCallback(umShareListener);
        shareAction.open();
    }

    public void shareImage(View view) {
        if (!isInstall("com.tencent.mm")) {
            Toast.makeText(activity, "尚未安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!isInstall("com.tencent.mobileqq")) {
            Toast.makeText(activity, "尚未安装QQ", Toast.LENGTH_SHORT).show();
            return;
        }
        // checkPermission also starts the permission request and returns false meanwhile, so the
        // user must trigger the share again after granting.
        if (!checkPermission()) {
            Toast.makeText(activity, "生成分享图片需要读写手机储存权限", Toast.LENGTH_SHORT).show();
            return;
        }

        // The timestamp makes each share write a new file. The exists check skips sharing when
        // getBitmapByCanvas returned null or the write failed.
        String sharePicFileName = getImageCacheDir() + File.separator + System.currentTimeMillis() + ".+";
        if (!TextUtils.isEmpty(sharePicFileName)) {
            Bitmap bitmap = getBitmapByCanvas(view);
            saveImage(bitmap, sharePicFileName);
            if (new File(sharePicFileName).exists())
                shareImage(sharePicFileName);
        }
    }

    public void shareImage(String imagePath) {
        if (!isInstall("com.tencent.mm")) {
            Toast.makeText(activity, "尚未安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!isInstall("com.tencent.mobileqq")) {
            Toast.makeText(activity, "尚未安装QQ", Toast.LENGTH_SHORT).show();
            return;
        }

        // The same decoded bitmap serves as both image and thumbnail.
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        UMImage image = new UMImage(activity, bitmap);
        image.setThumb(new UMImage(activity, bitmap)); //缩略图

        ShareAction shareAction = new ShareAction(activity)
                .setDisplayList(getPlatformList())
                .withMedia(image)
                .withText("注意力训练");
        if (umShareListener != null) shareAction.setCallback(umShareListener);
        shareAction.open();
    }

    public String getImageCacheDir() {
        String sdcardImagesDir;
        // 判断sd卡是否存在
        boolean sdexist = Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED);
        // The mounted branch uses the app-specific pictures path, the other the internal files
        // directory; mkdirs creates the cache directory on first use.
        if (sdexist) {
            // sd卡中的图片缓存目录
            sdcardImagesDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath()
                    + File.separator + "att100/att100ImageCacheDir";
        } else {
            // Used when external storage is not mounted; the same subpath is appended under
            // internal storage.
            sdcardImagesDir = activity.getFilesDir().getPath()
                    + File.separator + "att100/att100ImageCacheDir";
        }

        File file = new File(sdcardImagesDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return sdcardImagesDir;
    }

    // 通过canvas来获取view截图
    public Bitmap getBitmapByCanvas(View tFollow) {
        try {
            // A view not yet laid out has width or height 0, so createBitmap throws; the catch
            // then makes this method return null.
            Bitmap newBmp = Bitmap.createBitmap(tFollow.getWidth(), tFollow.getHeight(), Bitmap.Config.ARGB_8888);
            //产生一个同样大小的画布
            Canvas canvas = new Canvas(newBmp);

            // Measuring with EXACTLY at the current size keeps the measured size equal to the
            // bitmap size; no layout pass is run.
            tFollow.measure(View.MeasureSpec.makeMeasureSpec(tFollow.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(tFollow.getHeight(), View.MeasureSpec.EXACTLY));

            //把 view中的内容绘制在画布上
            tFollow.draw(canvas);
            return newBmp;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // 保存Bitmap图片
    public void saveImage(Bitmap bm, String picName) {
        if (bm == null) {
            return;
        }
        FileOutputStream out = null;
        try {
            File f = new File(picName);
            out = new FileOutputStream(f);
            // PNG is lossless, so the quality value 100 has no effect. The bitmap is recycled
            // afterwards and must not be used by the caller.
            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            bm.recycle();
        } catch (Exception o) {
            o.printStackTrace();
            // On failure the stream is closed and the bitmap recycled, with any error from that
            // cleanup also only printed.
            try {
                if (out != null) {
                    out.close();
                }
                if (bm != null) {
                    bm.recycle();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 判断包名的App是否安装
    public boolean isInstall(String pkgName) {
        boolean isInstall = false;
        // Scans the full installed-package list and stops at the first exact package-name match;
        // it returns false if the list is null.
        List<PackageInfo> packageInfos = activity.getPackageManager().getInstalledPackages(0);
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                if (packName.equals(pkgName)) {
                    isInstall = true;
                    break;
                }
            }
        }
        return isInstall;
    }

    private SHARE_MEDIA[] getPlatformList() {
        if (isInstall("com.sina.weibo"))
            return platformList;
        else
            return platformList2;
    }

    private boolean checkPermission() {
        // On denial, EasyPermissions prompts for both storage permissions with request code 0 and
        // the rationale text.
        String[] perms = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        //检测是否有写的权限
        if (!EasyPermissions.hasPermissions(activity, perms)) {
            // 没有写的权限，去申请写的权限，会弹出对话框
            EasyPermissions.requestPermissions(activity, "为保证程序正常运行，将申请一些必要的权限",
                    0, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
            return false;
        }
        return true;
    }
}
