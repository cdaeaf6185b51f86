/*
 * Stores tracking events per priority level in a local database as AES-encrypted JSON and uploads
 * them to a tracking server in batches by HTTP POST. enqueueEventMessage saves an event and calls
 * startUpload. For levels 1 to 4, startUpload's flags allow only one upload loop per level, and
 * the loop runs sendData as a task on TrackTaskManager. sendData reads a batch, decrypts it into a
 * JSON envelope and posts it through sendHttpRequest. When the response carries a code, it deletes
 * the batch and then reschedules itself on a Timer while rows remain. All database reads and
 * writes synchronize on the shared DatabaseHelper.
 */
package com.velvilor.analytics.manager;

import android.content.Context;
import android.text.TextUtils;

import com.velvilor.analytics.api.SPTrackConstant;
import com.velvilor.analytics.data.DatabaseHelper;
import com.velvilor.analytics.data.EventData;
import com.velvilor.analytics.helper.SPTrackConfigHelper;
import com.velvilor.core.appertizers.SPAssert;
import com.velvilor.core.appertizers.SPLog;
import com.velvilor.core.net.https.SPSSLHelper;
import com.velvilor.core.util.SPCryptoUtil;
import com.velvilor.core.util.SPDateTimeUtil;
import com.velvilor.core.util.SPDeviceUtil;
import com.velvilor.core.util.SPJsonUtil;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.X509TrustManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 采集请求任务管理类
 */
public class SPTrackMessages {
    private static final String CHARSET_UTF8 = "UTF-8";
    /**
     * One instance per application context, read and written only inside the synchronized block of
     * getInstance.
     */
    private static final Map<Context, SPTrackMessages> S_INSTANCES = new HashMap<Context, SPTrackMessages>();
    private final DatabaseHelper databaseHelper;
    private TrackTaskManager mTrackTaskManager;
    /**
     * Every flag starts false; only the last one has an explicit initializer. startUpload sets a
     * flag to true, and it goes back to false when that level's upload loop ends.
     */
    private volatile boolean isLevel1Loading, isLevel2Loading, isLevel3Loading, isLevel4Loading = false;

    private SPTrackMessages(Context context) {
        databaseHelper = DatabaseHelper.getInstance(context);
        mTrackTaskManager = TrackTaskManager.getInstance();
    }

    /**
     * Converts the argument to its application context first, so callers holding different
     * activities of one app share the same instance and the same flags.
     */
    public static SPTrackMessages getInstance(Context messageContext) {
        synchronized (S_INSTANCES) {
            Context appContext = messageContext.getApplicationContext();
            SPTrackMessages ret;
            if (!S_INSTANCES.containsKey(appContext)) {
                ret = new SPTrackMessages(appContext);
                S_INSTANCES.put(appContext, ret);
            } else {
                ret = S_INSTANCES.get(appContext);
            }
            return ret;
        }
    }

    public void enqueueEventMessage(int level, JSONObject eventJson) {
        // An empty encryption result drops the event without storing it.
        String encryptContent = SPCryptoUtil.encryptAES(eventJson.toString(), SPTrackInfoManager.getInstance().getTrackOption().aesKey);
        if (TextUtils.isEmpty(encryptContent)) return;

        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put("eventMessage", encryptContent);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        try {
            // Locking on databaseHelper serializes this insert with the batch reads and deletes in
            // sendData, so the logged count includes the row just added.
            synchronized (databaseHelper) {
                databaseHelper.addJSON(level, jsonData);

                SPLog.d("TRACK", "1.---->添加数据 当前数据库条数 table" + level + ": " + databaseHelper.getCount(level)+"条  线程 name:"+Thread.currentThread().getName()+"    id:"+Thread.currentThread().getId());


            }
            // Runs outside the database lock; if addJSON throws, the catch skips the upload start.
            startUpload(level);
        } catch (Exception e) {
            SPLog.e("TRACK", "enqueueEventMessage error:" + e);
        }
    }

    /**
     * Starts or resumes a level's upload without adding data, for example after connectivity
     * returns.
     */
    public void enqueueEventMessage(int level) {
        SPLog.d("TRACK", "1.---->网络发生变化----" + level);
        startUpload(level);
    }

    /**
     * One pass of a per-level upload loop. It reads a batch, posts it, deletes the rows when a
     * code comes back, and reschedules itself while rows remain. Without a network it returns with
     * the level flag cleared, so a later restart can queue a new loop.
     */
    private void sendData(final int level) {
        if (!SPDeviceUtil.isNetworkAvailable()) {
            setLoading(level, false);
            return;
        }

        // The row count is passed to getConfigs, whose result is used as the batch size; a result
        // of 0 ends the loop without sending.
        int dataSize = databaseHelper.getCount(level);
        // Starts at the full count, so a failed or code-less upload leaves it non-zero and the
        // loop retries after the delay. For example, 120 rows with a failed post keeps 120 and
        // schedules another pass.
        int removeEvents = dataSize;
        String resultCode = "";
        boolean deleteEvents = true;

        int configs = SPTrackConfigHelper.getConfigs(level, dataSize, 0);
        if (configs == 0) {
            SPLog.i("TRACK", String.format(Locale.CHINA, "您当前网络为 %s,级别为 %d，不需要发送数据，请确认您的数据发送策略！", SPDeviceUtil.getNetworkStateDesc(), level));

            setLoading(level, false);
            return;
        }

        List<EventData> eventsData;
        synchronized (databaseHelper) {
            eventsData = databaseHelper.generateDataString(configs, String.valueOf(level));
            SPLog.d("TRACK", "3.---->取出数据--table" + level + "-取出数量=" + eventsData.size());

        }

        if (eventsData.size() == 0) {
            SPLog.d("TRACK", "!!!!!---->取出数据 0 条--" + level);
            setLoading(level, false);
            return;
        }

        // cleanupEvents later removes rows up to this id, including rows that getEventMsgList
        // skipped.
        int lastId = eventsData.get(eventsData.size() - 1).getId();

        try {

            String data = getDotDataBean(getEventMsgList(eventsData));

            // Picks the production or test endpoint from the track option.
            String path = SPTrackInfoManager.getInstance().getTrackOption().isProdEnv() ? SPTrackConstant.TRACK_SERVER_URL_PROD : SPTrackConstant.TRACK_SERVER_URL_TEST;

            resultCode = sendHttpRequest(path, data, level);
        } catch (Exception e) {
            // sendHttpRequest catches its own errors, so an exception here comes from building the
            // payload; the batch is kept for the next pass.
            deleteEvents = false;
            String exceptionMessage = "Exception: " + e.getMessage();
            SPLog.d("TRACK", exceptionMessage);

        } finally {
            SPLog.i("TRACK", String.format(Locale.CHINA, "5.---->上传完成--table%d (code:%s)", level, resultCode));

            // Any non-empty code counts, whatever its value. For example, a body of {"code":"500"}
            // still deletes the batch.
            if (!TextUtils.isEmpty(resultCode) && deleteEvents) {
                SPLog.i("TRACK", "=========================== table" + level + "上传请求完成" + eventsData.size() + "条");
                synchronized (databaseHelper) {
                    // Its return value replaces the count, and 0 ends the loop below.
                    removeEvents = databaseHelper.cleanupEvents(lastId, level);
                }
            }

            if (removeEvents == 0) {
                if (level == 1) {
                    isLevel1Loading = false;
                    SPLog.d("TRACK", "6.---->级别1无待传数据--循环结束 \uD83D\uDD1A");
                } else if (level == 2) {
                    isLevel2Loading = false;
                    SPLog.d("TRACK", "6.---->级别2无待传数据--循环结束 \uD83D\uDD1A");
                } else if (level == 3) {
                    isLevel3Loading = false;
                    SPLog.d("TRACK", "6.---->级别3无待传数据--循环结束 \uD83D\uDD1A");
                } else if (level == 4) {
                    isLevel4Loading = false;
                    SPLog.d("TRACK", "6.---->级别4无待传数据--循环结束 \uD83D\uDD1A");
                }
            } else {
                SPLog.i("TRACK", "6.---->启动--循环上传--table: " + level);

                // With a third argument of 1, the result is used as the delay in milliseconds
                // before the next pass.
                long configs1 = SPTrackConfigHelper.getConfigs(level, 0, 1);

                // Each pass creates its own Timer, and run cancels it, so the timer's thread does
                // not outlive the pass; the next sendData runs on that timer thread.
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        timer.cancel();
                        SPLog.d("TRACK", "8.---->间隔时间--开始循环--" + level);
                        sendData(level);
                    }
                }, configs1);

            }
        }

    }

    /**
     * Returns the response's "code" field as a string, or "" when the request, the read or the
     * JSON parse fails.
     */
    private String sendHttpRequest(String path, String data, int level) {
        SPLog.i("TRACK", "4.---->开始上传--table" + level);
        HttpURLConnection connection = null;
        InputStream in = null;
        OutputStream out = null;
        BufferedOutputStream bout = null;
        String resultCode = "";

        try {
            URL url = new URL(path);
            connection = (HttpURLConnection) url.openConnection();
            if (connection == null) return "";
            if (connection instanceof HttpsURLConnection) {
                // Each non-empty certificate string becomes a byte stream for SPSSLHelper's trust
                // manager. With no certificates the default socket factory stays in place, and
                // outside production assertFail is called.
                if (SPTrackInfoManager.getInstance().getTrackOption().sslCerts != null && SPTrackInfoManager.getInstance().getTrackOption().sslCerts.size() > 0) {
                    List<InputStream> certStreams = new ArrayList<>();
                    for (String cert : SPTrackInfoManager.getInstance().getTrackOption().sslCerts) {
                        if (!TextUtils.isEmpty(cert)) {
                            certStreams.add(new ByteArrayInputStream(cert.getBytes()));
                        }
                    }
                    if (certStreams.size() > 0) {
                        X509TrustManager trustManager = SPSSLHelper.getX509TrustManager(certStreams.toArray(new InputStream[0]));
                        ((HttpsURLConnection) connection).setSSLSocketFactory(SPSSLHelper.getSSLSocketFactory(trustManager));
                    }
                } else {
                    if (!SPTrackInfoManager.getInstance().getTrackOption().isProdEnv()) {
                        SPAssert.assertFail("Please set ssl cert!");
                    }
                }
            }
            // Redirects are not followed, so a 3xx response is treated as a non-2xx result.
            connection.setInstanceFollowRedirects(false);
            connection.setRequestProperty("Content-Type",
                    "application/Json; charset=" + CHARSET_UTF8);
            // The length is the UTF-8 byte count, not the character count, and must match the
            // bytes written below. For example, one Chinese character counts as 3 bytes.
            connection.setFixedLengthStreamingMode(data.getBytes(CHARSET_UTF8).length);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            out = connection.getOutputStream();
            bout = new BufferedOutputStream(out);
            bout.write(data.getBytes(CHARSET_UTF8));
            bout.flush();
            int responseCode = connection.getResponseCode();

            // For some error statuses HttpURLConnection throws FileNotFoundException here, so the
            // body is read from the error stream instead.
            try {
                in = connection.getInputStream();
            } catch (FileNotFoundException e) {
                in = connection.getErrorStream();
            }

            byte[] responseBody = slurp(in);
            // Clearing the reference keeps closeStream from closing the stream a second time.
            in.close();
            in = null;
            String response = new String(responseBody, CHARSET_UTF8);

            String jsonMessage = SPJsonUtil.formatJson(data);

            // A non-2xx status is only logged; the body is still parsed, so an error response with
            // a code field still returns that code.
            if (responseCode < HttpURLConnection.HTTP_OK || responseCode >= HttpURLConnection.HTTP_MULT_CHOICE) {
                SPLog.i("TRACK", "invalid message: \n" + jsonMessage);
                SPLog.i("TRACK", String.format(Locale.CHINA, "ret_code: %d", responseCode));
                SPLog.i("TRACK", String.format(Locale.CHINA, "ret_content: %s", response));
            }

            JSONObject jsonObject = new JSONObject(response);
            // isNull is true for a missing key or a JSON null; optString turns a numeric code such
            // as 0 into "0".
            if (!jsonObject.isNull("code")) {
                resultCode = jsonObject.optString("code");
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeStream(bout, out, in, connection);
        }
        return resultCode;
    }


    /**
     * Synchronized, so checking and setting a flag happen atomically. The flags are volatile
     * because sendData clears them without this lock. A level outside 1 to 4 has no flag, so each
     * call queues a new task.
     */
    private synchronized void startUpload(final int level) {
        // Проверяем, не идёт ли уже загрузка для этого уровня
        if (level == 1 && isLevel1Loading) {
            SPLog.d("TRACK", "2.---->级别1正在上传--" + level);

            return;
        }
        if (level == 2 && isLevel2Loading) {
            SPLog.d("TRACK", "2.---->级别2正在上传--" + level);

            return;
        }
        if (level == 3 && isLevel3Loading) {
            SPLog.d("TRACK", "2.---->级别3正在上传--" + level);

            return;
        }
        if (level == 4 && isLevel4Loading) {
            SPLog.d("TRACK", "2.---->级别4正在上传--" + level);
            return;
        }
        // The flag is set before the task is queued. The flag stays set until sendData sees
        // nothing left to send.
        setLoading(level, true);
        mTrackTaskManager.addTrackEventTask(new Runnable() {
            @Override
            public void run() {
                SPLog.d("TRACK", "=======启动线程==========name:"+Thread.currentThread().getName()+"    id:"+Thread.currentThread().getId());

                SPLog.d("TRACK", "2.---->添加到线程队列，准备获取数据--" + level);


                sendData(level);
            }
        });
    }

    /** Sets the loop flag of levels 1 to 4; other levels have none. */
    private void setLoading(int level, boolean loading) {
        if (level == 1) {
            isLevel1Loading = loading;
        } else if (level == 2) {
            isLevel2Loading = loading;
        } else if (level == 3) {
            isLevel3Loading = loading;
        } else if (level == 4) {
            isLevel4Loading = loading;
        }
    }

    /**
     * Wraps the event array in the request envelope with the client id from the track option and a
     * timestamp taken at send time. A JSONException is only logged, and the fields added so far
     * are still returned.
     */
    private static String getDotDataBean(JSONArray jsonArray) {
        JSONObject fullJson = new JSONObject();
        try {
            fullJson.put("clientId", SPTrackInfoManager.getInstance().getTrackOption().clientId);
            fullJson.put("clientType", "native");
            fullJson.put("content", jsonArray);
            fullJson.put("certSerial", "abcd");
            fullJson.put("encryptType", "1");
            fullJson.put("sign", "SIGN_PLACEHOLDER");
            fullJson.put("timeStamp", SPDateTimeUtil.formatToYMDHMS(System.currentTimeMillis()));
        } catch (JSONException e) {
            SPLog.d("TRACK", e.getLocalizedMessage());
        }
        return fullJson.toString();
    }

    /**
     * Decrypts each stored message with the same aesKey used when it was stored and wraps it as
     * {"msgContent": {...}}. Rows that decrypt to empty or fail to parse as JSON are left out of
     * the array.
     */
    private JSONArray getEventMsgList(List<EventData> lists) {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < lists.size(); i++) {
            try {
                String decryptContent = SPCryptoUtil.decryptAES(lists.get(i).getEventMessage(), SPTrackInfoManager.getInstance().getTrackOption().aesKey);
                if (TextUtils.isEmpty(decryptContent)) continue;

                JSONObject contentJson = new JSONObject();
                contentJson.put("msgContent", new JSONObject(decryptContent));

                jsonArray.put(contentJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return jsonArray;
    }

    /**
     * Each close sits in its own try, so one failure does not stop the rest. The buffered stream
     * is closed before the stream it wraps, and the connection is disconnected last.
     */
    private void closeStream(BufferedOutputStream bout, OutputStream out, InputStream in, HttpURLConnection connection) {
        if (bout != null) {
            try {
                bout.close();
            } catch (Exception e) {
                SPLog.i("TRACK", e.getMessage());
            }
        }

        if (out != null) {
            try {
                out.close();
            } catch (Exception e) {
                SPLog.i("TRACK", e.getMessage());
            }
        }

        if (in != null) {
            try {
                in.close();
            } catch (Exception e) {
                SPLog.i("TRACK", e.getMessage());
            }
        }

        if (connection != null) {
            try {
                connection.disconnect();
            } catch (Exception e) {
                SPLog.i("TRACK", e.getMessage());
            }
        }
    }

    /**
     * Reads in 8192-byte chunks until read returns -1, and leaves the stream open for the caller
     * to close.
     */
    private byte[] slurp(final InputStream inputStream) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        int nRead;
        byte[] data = new byte[8192];
        while ((nRead = inputStream.read(data, 0, data.length)) != -1) {
            buffer.write(data, 0, nRead);
        }
        buffer.flush();
        return buffer.toByteArray();
    }
}
