package com.jalrevex.android;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipUtils {

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        int len;
        while ((len = in.read(buf)) > 0) {
            out.write(buf, 0, len);
        }
    }

    /**
     * 解压zip文件到zip所在的目录
     */
    public static void upZipFiles(String zipPath) {
        upZipFiles(zipPath, new File(zipPath).getParent() + "/");
    }

    /**
     * 解压zip文件到targetDir目录
     */
    public static void upZipFiles(String zipPath, String targetDir) {
        try {
            ZipInputStream zin = new ZipInputStream(new FileInputStream(zipPath));
            ZipEntry entry;
            while ((entry = zin.getNextEntry()) != null) {
                File f = new File(targetDir, entry.getName());
                if (entry.isDirectory()) {
                    f.mkdirs();
                    continue;
                }
                f.getParentFile().mkdirs();
                FileOutputStream out = new FileOutputStream(f);
                copy(zin, out);
                out.close();
            }
            zin.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 把dir目录下的fileNames打包成dir目录下的zipName
     */
    public static void zipFiles(String dir, String[] fileNames, String zipName) {
        try {
            ZipOutputStream zout = new ZipOutputStream(new FileOutputStream(new File(dir, zipName)));
            for (String name : fileNames) {
                zout.putNextEntry(new ZipEntry(name));
                FileInputStream in = new FileInputStream(new File(dir, name));
                copy(in, zout);
                in.close();
                zout.closeEntry();
            }
            zout.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
