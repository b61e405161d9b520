package com.talnotec.taekwondo.activity.ui.workout;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the exercise videos of URL_LIST to the files of FILE_PATH_LIST (the same index in
 * both), one after the other. PROGRESS tells how many are done; the work fails at the first video
 * that can't be had, keeping the ones done before it.
 */
public class DownloadWorker extends Worker {

    public DownloadWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        String[] urls = getInputData().getStringArray("URL_LIST");
        String[] paths = getInputData().getStringArray("FILE_PATH_LIST");
        for (int i = 0; i < urls.length; i++) {
            try {
                download(urls[i], new File(paths[i]));
            } catch (IOException e) {
                Log.e("DownloadWorker", "Can't download " + urls[i], e);
                return Result.failure();
            }
            setProgressAsync(new Data.Builder().putInt("PROGRESS", i + 1).build());
        }
        return Result.success();
    }

    /** Writes the body of url to file, through a temporary file so that a broken download leaves no file. */
    private static void download(String url, File file) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try {
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code);
            }
            File partFile = new File(file.getPath() + ".part");
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partFile)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            if (!partFile.renameTo(file)) {
                throw new IOException("Can't write " + file);
            }
        } finally {
            connection.disconnect();
        }
    }
}
