/*
 * Records the current process id when constructed and defines a thread that runs a shell command
 * and reads its output line by line. Each line that contains a keyword is appended to a file
 * stream. The thread owns the spawned process, its reader and the output stream, and releases all
 * three when reading ends or fails.
 */
package com.velriria.horoysdk.util;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class LocalLog {

    private static LocalLog instance;

    private LogDumper logDumper = null;
    private int processId = 0;

    private LocalLog() {
        processId = android.os.Process.myPid();
    }

    private class LogDumper extends Thread {

        private Process process;
        private BufferedReader reader;
        private FileOutputStream outputStream;
        private String keyword;
        String command;

        private boolean mRunning;

        @Override
        public void run() {
            try {
                process = Runtime.getRuntime().exec(command);
                reader = new BufferedReader(new InputStreamReader(
                        process.getInputStream()), 1024);
                String line;
                // mRunning is checked before and after the blocking readLine. Clearing it stops
                // the loop once the current read returns, and that line is not written.
                while (mRunning && null != (line = reader.readLine()) && mRunning) {
                    if (line.length() == 0) {
                        continue;
                    }
                    // Lines read while no output stream is set are consumed and dropped.
                    if (outputStream == null) {
                        continue;
                    }
                    if (line.contains(keyword)) {
                        outputStream.write((line + "\n").getBytes());
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The process is destroyed first to end the command, then the reader and the file
                // stream are closed. A close failure is only printed, so the remaining resources
                // are still released.
                if (process != null) {
                    process.destroy();
                    process = null;
                }
                if (reader != null) {
                    try {
                        reader.close();
                        reader = null;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    outputStream = null;
                }
            }
        }

    }
}
