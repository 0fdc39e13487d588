/*
 * Stand-in for the commonslibrary HTTP model (com.commonslibrary.commons.net.BaseRemoteModel).
 * doPost sends the map as an application/x-www-form-urlencoded UTF-8 POST with HttpURLConnection on a
 * background thread and answers on the main thread: onSuccess(body) for a 2xx answer, otherwise
 * onFailure("网络请求失败,请稍后重试!", e). doDownLoad GETs a file into SystemConfig's file folder
 * (param "fileName" names it, optional "md5" checks it) and reports onProgress on the way.
 * inFlight() counts the requests whose callback has not run yet (tests wait on it).
 */
package com.commonslibrary.commons.net;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.commonslibrary.commons.config.SystemConfig;
import com.commonslibrary.commons.utils.MD5;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class BaseRemoteModel {

    public static final String NET_ERROR = "网络请求失败,请稍后重试!";

    private static final int CONNECT_TIMEOUT = 15000;
    private static final int READ_TIMEOUT = 30000;

    private static final AtomicInteger IN_FLIGHT = new AtomicInteger();
    private static final Set<Call> ACTIVE = Collections.newSetFromMap(new ConcurrentHashMap<Call, Boolean>());
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        private final AtomicInteger count = new AtomicInteger();

        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "BaseRemoteModel-" + count.incrementAndGet());
            t.setDaemon(true);
            return t;
        }
    });

    /** Requests issued whose callback has not yet run on the main thread (nor been cancelled). */
    public static int inFlight() {
        return IN_FLIGHT.get();
    }

    public <T> void doPost(final String url, final Map<String, Object> params, final RequestCallBack<T> callBack) {
        final Handler main = new Handler(Looper.getMainLooper());
        final Call call = begin(callBack);
        if (callBack != null) {
            callBack.onStart();
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                String body = null;
                Exception error = null;
                try {
                    body = post(call, url, encode(params));
                } catch (Exception e) {
                    error = e;
                }
                deliver(main, call, callBack, body, error);
            }
        });
    }

    public void doDownLoad(final String url, final Map<String, Object> params, final RequestCallBack<String> callBack) {
        final Handler main = new Handler(Looper.getMainLooper());
        final Call call = begin(callBack);
        if (callBack != null) {
            callBack.onStart();
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                String path = null;
                Exception error = null;
                try {
                    path = download(call, main, url, params, callBack);
                } catch (Exception e) {
                    error = e;
                }
                deliver(main, call, callBack, path, error);
            }
        });
    }

    // ------------------------------------------------------------------ transport

    private static String post(Call call, String url, String form) throws IOException {
        HttpURLConnection c = open(call, url);
        try {
            byte[] data = form.getBytes("UTF-8");
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            c.setFixedLengthStreamingMode(data.length);
            OutputStream out = c.getOutputStream();
            try {
                out.write(data);
            } finally {
                out.close();
            }
            checkStatus(c);
            InputStream in = c.getInputStream();
            try {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[8192];
                int n;
                while ((n = in.read(chunk)) != -1) {
                    buffer.write(chunk, 0, n);
                }
                return new String(buffer.toByteArray(), "UTF-8");
            } finally {
                in.close();
            }
        } finally {
            c.disconnect();
        }
    }

    private static String download(final Call call, Handler main, String url, Map<String, Object> params,
                                   final RequestCallBack<String> callBack) throws IOException {
        String fileName = param(params, "fileName");
        if (TextUtils.isEmpty(fileName)) {
            String path = new URL(url).getPath();
            fileName = path.substring(path.lastIndexOf('/') + 1);
        }
        if (TextUtils.isEmpty(fileName)) {
            throw new IOException("no file name for " + url);
        }
        File target = new File(SystemConfig.getSystemFileDir() + fileName);
        File part = new File(target.getAbsolutePath() + ".part");

        HttpURLConnection c = open(call, url);
        try {
            c.setRequestMethod("GET");
            checkStatus(c);
            final long total = c.getContentLength();
            InputStream in = c.getInputStream();
            OutputStream out = new FileOutputStream(part);
            try {
                byte[] chunk = new byte[8192];
                long done = 0;
                long lastReport = 0;
                int n;
                while ((n = in.read(chunk)) != -1) {
                    out.write(chunk, 0, n);
                    done += n;
                    long now = System.currentTimeMillis();
                    if (callBack != null && (now - lastReport >= 100 || done == total)) {
                        lastReport = now;
                        final long current = done;
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                if (!call.cancelled.get()) {
                                    callBack.onProgress(current, total, false);
                                }
                            }
                        });
                    }
                }
            } finally {
                out.close();
                in.close();
            }
        } catch (IOException e) {
            part.delete();
            throw e;
        } finally {
            c.disconnect();
        }

        String md5 = param(params, "md5");
        if (!TextUtils.isEmpty(md5) && !MD5.checkPassword(MD5.getFileMD5(part), md5)) {
            part.delete();
            throw new IOException("md5 of the downloaded file does not match " + md5);
        }
        if (target.exists()) {
            target.delete();
        }
        if (!part.renameTo(target)) {
            part.delete();
            throw new IOException("cannot write " + target);
        }
        return target.getAbsolutePath();
    }

    private static HttpURLConnection open(Call call, String url) throws IOException {
        if (call.cancelled.get()) {
            throw new IOException("Canceled");
        }
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setConnectTimeout(CONNECT_TIMEOUT);
        c.setReadTimeout(READ_TIMEOUT);
        c.setUseCaches(false);
        call.connection = c;
        return c;
    }

    private static void checkStatus(HttpURLConnection c) throws IOException {
        int code = c.getResponseCode();
        if (code < 200 || code >= 300) {
            throw new IOException("HTTP " + code + " " + c.getResponseMessage());
        }
    }

    private static String encode(Map<String, Object> params) throws IOException {
        StringBuilder form = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, Object> e : params.entrySet()) {
                if (e.getKey() == null) {
                    continue;
                }
                if (form.length() > 0) {
                    form.append('&');
                }
                Object value = e.getValue();
                form.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(value == null ? "" : String.valueOf(value), "UTF-8"));
            }
        }
        return form.toString();
    }

    private static String param(Map<String, Object> params, String key) {
        Object value = params == null ? null : params.get(key);
        return value == null ? null : String.valueOf(value);
    }

    // ------------------------------------------------------------------ bookkeeping

    /** One issued request: its tag for cancelTag, its connection, and whether it is settled. */
    static final class Call {
        final Object tag;
        final AtomicBoolean cancelled = new AtomicBoolean();
        final AtomicBoolean ended = new AtomicBoolean();
        volatile HttpURLConnection connection;

        Call(Object tag) {
            this.tag = tag;
        }
    }

    private static Call begin(RequestCallBack<?> callBack) {
        Call call = new Call(tagOf(callBack));
        IN_FLIGHT.incrementAndGet();
        ACTIVE.add(call);
        return call;
    }

    private static void end(Call call) {
        if (call.ended.compareAndSet(false, true)) {
            ACTIVE.remove(call);
            IN_FLIGHT.decrementAndGet();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> void deliver(Handler main, final Call call, final RequestCallBack<T> callBack,
                                    final String result, final Exception error) {
        main.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (callBack == null || call.cancelled.get()) {
                        return;
                    }
                    if (error == null) {
                        callBack.onSuccess((T) result);
                    } else {
                        callBack.onFailure(NET_ERROR, error);
                    }
                } finally {
                    end(call);
                }
            }
        });
    }

    /** The simple name of the top-level class the callback was written in. */
    private static Object tagOf(RequestCallBack<?> callBack) {
        if (callBack == null) {
            return null;
        }
        Class<?> c = callBack.getClass();
        while (c.getEnclosingClass() != null) {
            c = c.getEnclosingClass();
        }
        return c.getSimpleName();
    }

    static void cancel(Object tag) {
        if (tag == null) {
            return;
        }
        for (Call call : ACTIVE) {
            if (tag.equals(call.tag) && call.cancelled.compareAndSet(false, true)) {
                HttpURLConnection c = call.connection;
                if (c != null) {
                    c.disconnect();
                }
                end(call);
            }
        }
    }
}
