/*
 * Extracts zip archives into a folder and packs files of one folder into a zip, both moving bytes
 * through copy. Errors are printed and swallowed, so callers get no signal; streams are closed
 * normally on success and closed quietly on failure.
 */
package com.jalrevex.android;

import java.io.Closeable;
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

    /**
     * Accepts null and drops close errors; only the failure paths use it.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

    static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        int len;
        // On a ZipInputStream, read reports the end of the current entry, so one call copies one
        // entry.
        while ((len = in.read(buf)) > 0) {
            out.write(buf, 0, len);
        }
    }

    /**
     * 解压zip文件到zip所在的目录
     */
    public static void upZipFiles(String zipPath) {
        // The target is the zip's own folder with a trailing slash.
        upZipFiles(zipPath, new File(zipPath).getParent() + "/");
    }

    /**
     * 解压zip文件到targetDir目录
     */
    public static void upZipFiles(String zipPath, String targetDir) {
        ZipInputStream zin = null;
        try {
            zin = new ZipInputStream(new FileInputStream(zipPath));
            // The separator is appended so that a sibling folder whose name merely starts with the
            // target's name fails the prefix check.
            String canonicalTarget = new File(targetDir).getCanonicalPath() + File.separator;
            ZipEntry entry;
            while ((entry = zin.getNextEntry()) != null) {
                File f = new File(targetDir, entry.getName());
                // Entries that resolve outside the target, such as names whose ../ parts climb
                // above it, are skipped.
                if (!f.getCanonicalPath().startsWith(canonicalTarget)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    f.mkdirs();
                    continue;
                }
                // Parents are created because a file entry may come before its directory entry, or
                // have none.
                f.getParentFile().mkdirs();
                FileOutputStream out = new FileOutputStream(f);
                try {
                    copy(zin, out);
                } finally {
                    out.close();
                }
            }
            zin.close();
        } catch (IOException e) {
            e.printStackTrace();
            closeQuietly(zin);
        }
    }

    /**
     * 把dir目录下的fileNames打包成dir目录下的zipName
     */
    public static void zipFiles(String dir, String[] fileNames, String zipName) {
        ZipOutputStream zout = null;
        try {
            zout = new ZipOutputStream(new FileOutputStream(new File(dir, zipName)));
            for (String name : fileNames) {
                zout.putNextEntry(new ZipEntry(name));
                // Names are resolved against dir and stored in the zip exactly as given.
                FileInputStream in = new FileInputStream(new File(dir, name));
                try {
                    copy(in, zout);
                } finally {
                    in.close();
                }
                zout.closeEntry();
            }
            zout.close();
        } catch (IOException e) {
            e.printStackTrace();
            closeQuietly(zout);
            // Removes the partly written zip so no truncated archive is left behind.
            new File(dir, zipName).delete();
        }
    }
}
