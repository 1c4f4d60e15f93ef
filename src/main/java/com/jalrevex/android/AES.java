/*
 * Encrypts and decrypts strings and files with AES, and hashes files with MD5. Every public method
 * passes its bytes through crypt, while read and write move whole files through memory. String
 * results go through toHex, and desEncrypt parses that hex back two characters to a byte. Each
 * public method catches its own failure and prints the trace: the string methods then return null,
 * getMD5 returns "", and the file methods return without writing a result.
 */
package com.jalrevex.android;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5 padding) with a key made from the SHA-256 of the key string, so the same text and
 * key always give the same result and an empty key works. Text results are lower-case hex, which
 * holds none of the ' _ @ / characters that separate rows, fields and paths.
 */
public class AES {

    private static byte[] crypt(int mode, byte[] data, String key) throws Exception {
        // The SHA-256 digest is always 32 bytes, so any key string gives a 256-bit AES key.
        byte[] k = MessageDigest.getInstance("SHA-256").digest(key.getBytes("UTF-8"));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(k, "AES"));
        // With PKCS5 padding, encryption grows the data to the next multiple of 16 bytes, so 5
        // bytes become 16 and 16 bytes become 32. Decryption with the wrong key or damaged data
        // throws here, and the calling method catches it.
        return cipher.doFinal(data);
    }

    private static byte[] read(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int len;
        // read returns -1 at the end of the stream, which ends the loop; the whole file ends up in
        // memory.
        while ((len = in.read(buf)) > 0) {
            out.write(buf, 0, len);
        }
        in.close();
        return out.toByteArray();
    }

    private static void write(File file, byte[] data) throws IOException {
        FileOutputStream out = new FileOutputStream(file);
        out.write(data);
        out.close();
    }

    private static String toHex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            // The mask turns a signed byte into 0–255, so byte -1 gives "ff" and not a
            // sign-extended value. Each byte gives two characters, so one 16-byte block gives 32.
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }

    /**
     * 加密字符串，返回十六进制文本；失败时返回null
     */
    public static String encrypt(String plain, String key) {
        try {
            return toHex(crypt(Cipher.ENCRYPT_MODE, plain.getBytes("UTF-8"), key));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 解密encrypt得到的十六进制文本；失败时返回null
     */
    public static String desEncrypt(String hex, String key) {
        try {
            // Each byte comes from two hex characters, so 32 characters give 16 bytes. A trailing
            // odd character is dropped by the integer division.
            byte[] b = new byte[hex.length() / 2];
            for (int i = 0; i < b.length; i++) {
                b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            }
            return new String(crypt(Cipher.DECRYPT_MODE, b, key), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 加密文件，结果写到 文件名.aes
     */
    public static void encrypt(File file, String key) {
        try {
            // The input file stays as it is. PackData relies on the ".aes" name when it moves the
            // result over the plain name.
            write(new File(file.getPath() + ".aes"), crypt(Cipher.ENCRYPT_MODE, read(file), key));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 解密文件，结果写到 文件名.sea
     */
    public static void desEncrypt(File file, String key) {
        try {
            write(new File(file.getPath() + ".sea"), crypt(Cipher.DECRYPT_MODE, read(file), key));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 原地加密目录中的每个文件，文件名不变
     */
    public static void encryptFiles(File dir, String key) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isFile()) {
                try {
                    // Each file is overwritten in place, so its name stays the same. A file that
                    // fails is left as it was, and the loop goes on to the next one.
                    write(f, crypt(Cipher.ENCRYPT_MODE, read(f), key));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 读出并解密文件；失败时返回null
     */
    public static String desEncryptFileToString(File file, String key) {
        try {
            return new String(crypt(Cipher.DECRYPT_MODE, read(file), key), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 加密字符串并写入文件（覆盖）
     */
    public static void encryptStringToFile(String str, File file, String key) {
        try {
            write(file, crypt(Cipher.ENCRYPT_MODE, str.getBytes("UTF-8"), key));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * dir目录下fileName文件的MD5（小写十六进制）；失败时返回""
     */
    public static String getMD5(String dir, String fileName) {
        try {
            // The MD5 digest is 16 bytes, which gives 32 hex characters.
            return toHex(MessageDigest.getInstance("MD5").digest(read(new File(dir, fileName))));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
