package com.jalrevex.android;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

	/**
	 * Recursively mirrors an asset folder under the app's files directory. An entry with no
	 * children is treated as a file, so an empty asset folder is passed to the file copy.
	 */
	public static void copyAssetDirToFiles(Context context, String dirname) throws IOException {
		File dir = new File(context.getFilesDir() + "/" + dirname);
		// mkdir creates one level only. This works because each recursive call runs after its
		// parent folder was made.
		dir.mkdir();
		AssetManager am = context.getAssets();
		String[] list = am.list(dirname);
		for(String filename : list) {
			String[] aux = am.list(dirname + "/" + filename);
			if(aux.length == 0)
                copyAssetFileToFiles(context, dirname + "/" + filename);
			else
                copyAssetDirToFiles(context, dirname + "/" + filename);
        }
    }

    /**
     * 将文件，从assets目录，copy到 /data/data/包名/files/ 目录中。assets 目录中的文件，会不经压缩打包至APK包中，使用时还应从apk包中导出来
     * 
     * @param context
     * @param filename
     *            copy的文件名
     * @throws IOException
     */
    public static void copyAssetFileToFiles(Context context, String filename) throws IOException {
        InputStream is = context.getAssets().open(filename);
        // The whole asset is held in memory and written in one call.

        // Read the entire asset into a local byte buffer.
        byte[] buffer = readFully(is);

        // Write the entire asset to a new file.
        File outFile = new File(context.getFilesDir() + "/" + filename);
        // createNewFile keeps an existing file, and FileOutputStream then truncates it, so a copy
        // always overwrites.
        outFile.createNewFile();
        FileOutputStream fos = new FileOutputStream(outFile);
        try {
            fos.write(buffer);
        } finally {
            fos.close();
        }
    }

    /**
     * 将文件，从assets目录，copy到指定目录下的 dataFormAsset.dat 文件中
     * 
     * @param c
     * @param copySource
     *            assets中的文件名
     * @param copyTarget
     *            目标目录
     * @throws IOException
     */
    public static void copyAssetFileToFiles(Context c, String copySource, String copyTarget) throws IOException {
        // The output name is always dataFormAsset.dat whatever the source, so each call into the
        // same target replaces the previous copy.
        InputStream is = c.getAssets().open(copySource);

        // Read the entire asset into a local byte buffer.
        byte[] buffer = readFully(is);

        // Write the entire asset to a new file.
        File outFile = new File(copyTarget + "/dataFormAsset.dat");
        // 确保目标目录存在
        if (!outFile.getParentFile().exists()) outFile.getParentFile().mkdirs();
        outFile.createNewFile();
        FileOutputStream fos = new FileOutputStream(outFile);
        try {
            fos.write(buffer);
        } finally {
            fos.close();
        }
    }

    // A single read may return less than available(), so the stream is read to its end, then closed.
    private static byte[] readFully(InputStream is) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream(is.available());
            ZipUtils.copy(is, out);
            return out.toByteArray();
        } finally {
            is.close();
        }
    }
}
