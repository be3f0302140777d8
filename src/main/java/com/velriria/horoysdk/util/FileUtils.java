/*
 * Helpers for files and directories: recursive size and its readable form, recursive delete,
 * copying a stream or writing a string to a file, and splitting extensions off file names.
 */
package com.velriria.horoysdk.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;

public class FileUtils {

    /**
     * 文件或目录的大小（字节），目录按其中所有文件累加
     */
    public static long getFileSize(File file) {
        // A null or missing path counts as 0 bytes.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles() returns null for unreadable directories, which then count as 0.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFileSize(child);
            }
        }
        return size;
    }

    /**
     * 文件或目录大小的可读形式，例如 "1.5MB"
     */
    public static String formatFileSize(File file) {
        long size = getFileSize(file);
        DecimalFormat df = new DecimalFormat("0.00");
        // Bytes stay whole; larger sizes get two decimals, so 1572864 bytes give "1.50MB".
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024d) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format(size / (1024d * 1024)) + "MB";
        }
        return df.format(size / (1024d * 1024 * 1024)) + "GB";
    }

    /**
     * 删除文件，或目录及其中所有内容
     */
    public static void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        // Children are deleted first, because a directory that still has contents cannot be
        // deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }

    /**
     * Copies the stream into the file at path and closes the stream.
     */
    public static void copyStreamToFile(InputStream in, String path) throws IOException {
        File file = new File(path);
        if (file.getParentFile() != null) {
            // Creates missing parent directories before opening the file.
            file.getParentFile().mkdirs();
        }
        FileOutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            out.close();
            in.close();
        }
    }

    public static void writeStringToFile(String dirPath, String fileName, String content, boolean append) throws IOException {
        File dir = new File(dirPath);
        // Creates the directory chain if needed; the file is created or, with append, extended.
        dir.mkdirs();
        FileWriter writer = new FileWriter(new File(dir, fileName), append);
        try {
            writer.write(content);
        } finally {
            writer.close();
        }
    }

    /**
     * 扩展名（不含"."），没有时为 ""
     */
    public static String getFileExtension(String fileName) {
        if (fileName == null) {
            return "";
        }
        int dot = fileName.lastIndexOf('.');
        // A dot before the last slash belongs to a directory name, so "a.b/c" gives "" and
        // "x.tar.gz" gives "gz".
        return dot < 0 || dot < fileName.lastIndexOf('/') ? "" : fileName.substring(dot + 1);
    }

    public static String getFileNameWithoutExtension(String fileName) {
        // Drops the directory part and only the last extension: "a/x.tar.gz" gives "x.tar".
        String name = new File(fileName).getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }
}
