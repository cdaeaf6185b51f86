/*
 * Collects analytics events and uploads them to Constants.HIND_DOT_URL, batching each new event
 * with the events saved earlier under its upload level. uploadEvent wraps the event, joins it to
 * that level's saved array, appends the stored common parameters, and wraps everything in the
 * envelope from getDotDataBean. The level decides whether the payload is posted now, written to
 * the level's file, or posted without storage. sendEventRequest posts on ALFixedExecutor, then
 * deletes the level file or saves the batch. The static Constants.isNext is shared state: cleared
 * when a level-3 upload starts, set again when it finishes.
 */
package com.example.analysis.analysis;

import android.content.Context;
import android.text.TextUtils;

import com.example.analysis.constans.Constants;
import com.example.analysis.http.HttpUrlConnection;
import com.example.analysis.tool.ALFixedExecutor;
import com.example.analysis.tool.ALRunnable;
import com.example.analysis.tool.ALogger;
import com.example.analysis.tool.DeviceInfo;
import com.example.analysis.tool.FileUitls;
import com.example.analysis.tool.NetUtil;
import com.example.analysislibrary.tool.SpUtil;
import com.example.analysis.tool.TimeUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnalysisUtil {

    /**
     * Builds the request envelope around the content array; if a put throws, the exception is
     * logged and the returned string holds only the fields put before it.
     */
    public static String getDotDataBean(JSONArray resultJson) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("clientId", Constants.CLIENTID);
            jsonObject.put("clientType", Constants.CLIENTTYPE);
            jsonObject.put("content", resultJson);
            jsonObject.put("certSerial", "abcd");
            jsonObject.put("encryptType", "1");
            jsonObject.put("sign", "YOUR_SIGN");
            jsonObject.put("timeStamp", TimeUtil.formatToYMDHMS(System.currentTimeMillis()));
        } catch (JSONException e) {
            ALogger.w(e.getLocalizedMessage());
        }
        return jsonObject.toString();
    }
    /*
     * 异步上传数据，失败时保存到本地文件
     */
    private static void sendEventRequest(final Context context, final JSONArray dotArray, final String dotData, final String levelType) {
        // The background task keeps the application context instead of the caller's context.
        final Context mContext = context.getApplicationContext();
        ALFixedExecutor.execute(new ALRunnable() {
            @Override
            public void alRun() {
                try {
                    final String result = HttpUrlConnection.sendPostRequest(Constants.HIND_DOT_URL,
                            dotData);
                    if (!TextUtils.isEmpty(result)) {
                        JSONObject json = new JSONObject(result);
                        String resultState = json.optString("code");
                        // Code "000000" counts as success: the batch already included the saved
                        // entries for this level, so the level's file is deleted so they are not
                        // sent again.
                        if ("000000".equals(resultState)) {
                            FileUitls.deleteDotFile(mContext, levelType + "");
                        } else {
                            // On an error code, an empty response or unparsable JSON, the batch
                            // (events without the common entry) is saved under the level for a
                            // later attempt.
                            ALogger.d("uploadDot result ==上传失败 %s,uploadLevel=%s", levelType, result);
                            FileUitls.saveLogFile(dotArray.toString(), levelType, mContext);//保存文件
                        }
                    } else {
                        FileUitls.saveLogFile(dotArray.toString(), levelType, mContext);//保存文件
                    }
                } catch (JSONException e) {
                    ALogger.w(e.getLocalizedMessage());
                    FileUitls.saveLogFile(dotArray.toString(), levelType, mContext);//保存文件
                } finally {
                    // isNext is reset once the level-3 request has finished, whatever the
                    // response.
                    if ("3".equals(levelType)) {
                        Constants.isNext = true;
                    }
                }
            }
        });
    }

    public static JSONArray getContentJsonArray(JSONObject msgContent) {
        JSONObject contentObj;
        JSONArray ja = null;
        try {
            contentObj = new JSONObject();
            contentObj.put("appId", Constants.APPID);
            contentObj.put("msgType", Constants.MSGTYPE);
            contentObj.put("msgContent", msgContent);
            // The array is created only after every put succeeds, so a failed put returns null
            // instead of a partial array; the common variant below works the same way.
            ja = new JSONArray();
            ja.put(contentObj);
        } catch (JSONException e) {
            ALogger.w(e.getLocalizedMessage());
        }
        return ja;
    }

    public static JSONArray getContentCommonJsonArray(JSONObject msgContent) {
        JSONObject obj;
        JSONArray ja = null;
        try {
            obj = new JSONObject();
            obj.put("appId", Constants.APPID);
            // Common parameters are tagged with msgType "commonMsg" rather than Constants.MSGTYPE.
            obj.put("msgType", "commonMsg");
            obj.put("msgContent", msgContent);
            ja = new JSONArray();
            ja.put(obj);
        } catch (JSONException e) {
            ALogger.w(e.getLocalizedMessage());
        }

        return ja;
    }

    /**
     * 数据归集
     *
     * @param context
     * @param currentData 当前数据
     */
    public static void uploadEvent(Context context, JSONObject currentData, final String level) {
        JSONArray sendData = null;

        // 当前数据处理
        try {
            final Context mContext = context.getApplicationContext();
            if ("{}".equals(currentData)) {
                currentData = new JSONObject();
            }

            //当前数据处理
            JSONArray contentJson = getContentJsonArray(currentData);

            // 本地数据处理
            String uploadCloudLevel = level;

            // isNext 为 false 时按等级2处理
            if (!Constants.isNext) {
                // While a level-3 upload is running, every incoming level, including 1, 3 and 4,
                // is handled by the level-2 WIFI rule and read from and saved to the level-2 file.
                uploadCloudLevel = "2";
            }

            JSONArray saveArr = FileUitls.getLocalJsonArrayStr(mContext, uploadCloudLevel + "");

            //当前数据和本地数据归在一起
            JSONArray allData = FileUitls.joinJSONArray(contentJson, saveArr);
            // sendData is the batch without common parameters and is what gets saved on failure,
            // while dotData below also carries the common entry.
            sendData = allData;

            int localNumber = -1;//文件中的条数
            if (saveArr != null) {
                localNumber = saveArr.length();
            }

            //通用数据添加到发送结尾
            SpUtil spUtil = SpUtil.getInstance(mContext);
            // Any failure from here on, such as an unparsable stored common_parameters value,
            // falls into the outer catch, and the current event is neither sent nor saved.
            JSONObject obj = new JSONObject(spUtil.getData("common_parameters", ""));
            JSONArray publicObj = getContentCommonJsonArray(obj);
            JSONArray publicDate = FileUitls.joinJSONArray(allData, publicObj);
            final String dotData = getDotDataBean(publicDate);
            switch (uploadCloudLevel) {
                case "1": //有网络时立即上传，否则保存
                    if (NetUtil.isNetworkAvailable(mContext)) {
                        sendEventRequest(mContext, sendData, dotData, uploadCloudLevel + "");
                    } else {
                        FileUitls.saveLogFile(sendData.toString(), uploadCloudLevel + "", mContext); //保存文件
                    }
                    break;
                case "2": //WIFI 下上传，否则保存
                    if ("WIFI".equals(DeviceInfo.getNetWordState(mContext))) {
                        sendEventRequest(mContext, sendData, dotData, uploadCloudLevel + "");
                    } else {
                        FileUitls.saveLogFile(sendData.toString(), uploadCloudLevel + "", mContext); //保存文件
                    }
                    break;
                case "3": //条数超过上限，或 WIFI 下超过15分钟/达到 WIFI 条数时上传，否则保存
                    long currentTimeMillis = System.currentTimeMillis();
                    // The current time is the default, so equal strings mean no start time was
                    // stored (or it matches to the millisecond); the start is then recorded and
                    // onTime comes out as 0.
                    String localTime = SpUtil.getInstance(mContext).getData("interval_init_time", "" + currentTimeMillis);
                    String currentTime = currentTimeMillis + "";
                    if (currentTime.equals(localTime)) {
                        SpUtil.getInstance(mContext).putData("interval_init_time", System.currentTimeMillis() + "");
                    }
                    long onTime = System.currentTimeMillis() - Long.parseLong(localTime);
                    // Example: a start stored at 0 ms and a current time of 1,200,000 ms give
                    // onTime 1,200,000, above 900,000 (15 minutes), so withinInterval is false.
                    boolean withinInterval = onTime <= (15 * 60 * 1000);

                    //条件一：分钟数超过15分钟
                    //条件二：条数超过上限
                    //条件三：WIFI
                    if ((sendData.length() <= Constants.LOG_NUM)
                            && (withinInterval || !"WIFI".equals(DeviceInfo.getNetWordState(mContext)))
                            && (sendData.length() < Constants.LOG_NUM_WIFI || !"WIFI".equals(DeviceInfo.getNetWordState(mContext)))) {
                        FileUitls.saveLogFile(sendData.toString(), uploadCloudLevel + "", mContext); //保存文件
                        break;
                    } else {
                        // Sending restarts the 15-minute window from the current time.
                        SpUtil.getInstance(mContext).putData("interval_init_time", System.currentTimeMillis() + "");
                    }

                    // isNext stays false until the level-3 request finishes, so later events go
                    // through the level-2 rule and file in the meantime.
                    Constants.isNext = false;

                    sendEventRequest(context, sendData, dotData, uploadCloudLevel + "");
                    break;
                case "4":
                    //不进行存储，异步线程直接上传
                    ALFixedExecutor.execute(new ALRunnable() {
                        @Override
                        public void alRun() {
                            String result = HttpUrlConnection.sendPostRequest(Constants.HIND_DOT_URL, dotData);
                            ALogger.d("uploadLevel %s,result =%s", "4", result);
                        }
                    });
                    break;
                // Any other level neither sends nor saves the event.
                default:
                    break;
            }
        } catch (Exception e) {
            // Errors are only logged, so the event that triggered this call is lost.
            ALogger.w(e.getLocalizedMessage());
            ALogger.d("error", String.valueOf(e.getMessage()));
        }

    }
}
