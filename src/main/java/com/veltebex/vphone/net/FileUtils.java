/*
 * Copies one file's bytes to another path in 8 KB chunks, creating any missing parent directories
 * of the target first.
 */
package com.veltebex.vphone.net;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    public static void copyFile(String from, String to) throws IOException {
        File target = new File(to);
        if (target.getParentFile() != null) {
            target.getParentFile().mkdirs();
        }
        // The source is opened before the target, so a missing source throws FileNotFoundException
        // before the target is created. An existing target is overwritten, not appended to.
        InputStream in = new FileInputStream(from);
        OutputStream out = new FileOutputStream(target);
        try {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
    }
}
