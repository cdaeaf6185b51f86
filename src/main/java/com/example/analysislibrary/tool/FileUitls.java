/*
 * Keeps a per-app-key store of analytics events as one JSON array, written as a single text file
 * under an "analytics" directory in the app's files area. saveCustomFile reads the current file
 * through getDatafromFile, passes it to EncryptUtil.decrypt, puts the new event ahead of the
 * stored ones via joinJSONArray, and hands the result to saveLogFile. saveLogFile then calls
 * saveDataToFile, which passes the text through EncryptUtil.encrypt and overwrites the file. Once
 * the file grows past BIG_FILE_SIZE, the stored contents are dropped and the file starts over from
 * the new event. getLocalJsonArrayStr reads the array back, and deleteDotFile removes it.
 */
package com.example.analysislibrary.tool;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FileUitls {

    /**
     * The limit is 1024 * 1024 * 2 = 2,097,152 bytes. isBigFile uses a strict greater-than, so a
     * file of exactly this length is not big.
     */
    private static final long BIG_FILE_SIZE = 1024 * 1024 * 2;

    /**
     * Uses the app's external files directory when external storage is mounted and
     * getExternalFilesDir returns a directory. Otherwise it uses the internal files directory. A
     * null context gives an empty string rather than an exception.
     */
    public static String getFilePath(Context context) {
        if (context == null) {
            return "";
        }
        String filePath;
        boolean sdCardInfo = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        if (sdCardInfo) {
            File file = context.getExternalFilesDir("");
            if (file == null) {
                filePath = context.getFilesDir().getPath();
            } else {
                filePath = file.getPath();
            }
        } else {
            filePath = context.getFilesDir().getPath();
        }
        return filePath;
    }

    /**
     * Every read, write and delete in this class resolves its file under this "analytics"
     * subdirectory. mkdirs creates it and any missing parents on first use, and its result is not
     * checked.
     */
    public static File getDotFilePath(Context context) {
        String localPath = FileUitls.getFilePath(context);
        File file = new File(localPath, "analytics");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * The new event goes first in the array and the stored events follow, so the file lists events
     * newest first.
     */
    public static void saveCustomFile(JSONObject customJsonObject, Context context,String appKey) {
        try {
            JSONArray resultJsonArray = new JSONArray();
            resultJsonArray.put(customJsonObject);
            String local = FileUitls.getDatafromFile(context, appKey);
            // Merging is skipped when nothing is stored or the file is already over the size
            // limit. In the second case the array holds only the new event, and saveLogFile
            // deletes the old file before writing it.
            if (!TextUtils.isEmpty(local) && !isBigFile(new File(FileUitls.getDotFilePath(context), FileUitls.getAnalysisFileName(appKey)))) {
                // If the stored text doesn't decrypt to a JSON array, the exception lands in the
                // catch below and nothing is written for this event.
                JSONArray localJsonArray = new JSONArray(EncryptUtil.decrypt(context, local));
                resultJsonArray = FileUitls.joinJSONArray(resultJsonArray, localJsonArray);
            }
            FileUitls.saveLogFile(resultJsonArray.toString(), appKey, context);
        } catch (Exception e) {
            ALogger.w(e.getLocalizedMessage());
        }
    }

    /**
     * Synchronized on the class, so two calls to this method don't interleave their writes.
     * Callers that read and then write, such as saveCustomFile, hold the lock only for the write.
     */
    public static synchronized void saveLogFile(String data, String appKey, Context context) {
        try {
            String localDateFileName = FileUitls.getAnalysisFileName(appKey);
            final File file = new File(FileUitls.getDotFilePath(context), localDateFileName);

            File bigFile = file;
            // An oversized file is deleted first; saveDataToFile then recreates it empty before
            // writing.
            if (isBigFile(bigFile)) {
                bigFile.delete();
                bigFile = new File(FileUitls.getDotFilePath(context), localDateFileName);
            }
            FileUitls.saveDataToFile(bigFile, data, context);
        } catch (Exception e) {
            ALogger.w(e.getLocalizedMessage());
        }
    }

    /**
     * Creates the file if it is missing, then replaces its whole contents with the output of
     * EncryptUtil.encrypt, written as UTF-8. Errors are only logged, and the writer is closed in
     * the finally block either way.
     */
    public static void saveDataToFile(File file, String data, Context context) {
        BufferedWriter bw = null;
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            String encryptData = EncryptUtil.encrypt(context, data);
            bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, false), "UTF-8"));  //true:追加写文件
            bw.write(encryptData);
        } catch (Exception e) {
            ALogger.w(e.getLocalizedMessage());
        } finally {
            if (bw != null) {
                try {
                    bw.close();
                } catch (IOException e) {
                    ALogger.w(e.getLocalizedMessage());
                }
            }
        }
        System.out.println("文件写入成功！");
    }

    public static boolean isBigFile(File file) {
        return file.exists() && file.length() > BIG_FILE_SIZE;
    }

    /**
     * Returns an empty array when the decrypted text is empty and null when it isn't valid JSON,
     * so callers must handle both.
     */
    public static JSONArray getLocalJsonArrayStr(Context context, String appKey) {
        JSONArray jsonArray = null;
        try {
            String local = getDatafromFile(context, appKey);
            String jsonArrayStr = EncryptUtil.decrypt(context,local);
            if (TextUtils.isEmpty(jsonArrayStr)) {
                jsonArray=new JSONArray();
            } else {
                jsonArray = new JSONArray(jsonArrayStr);
            }

        } catch (JSONException e) {
            ALogger.w(e.getLocalizedMessage());
        }
        return jsonArray;
    }

    /**
     * Lines are joined without separators, so line breaks in the stored text are lost. A missing
     * file is created empty and gives an empty string, as does an IOException before any line is
     * read.
     */
    public static String getDatafromFile(Context context, String appKey) {
        BufferedReader bf = null;
        StringBuilder string = new StringBuilder();
        try {
            String localDateFileName = FileUitls.getAnalysisFileName(appKey);
            final File file = new File(FileUitls.getDotFilePath(context), localDateFileName);
            if (!file.exists()) {
                file.createNewFile();
            }
            FileInputStream inputStream = new FileInputStream(file);
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
            bf = new BufferedReader(inputStreamReader);
            // 按行读取字符串
            String str;
            while ((str = bf.readLine()) != null) {
                string.append(str);
            }
        } catch (IOException e) {
            ALogger.w(e.getLocalizedMessage());
        } finally {
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    ALogger.w(e.getLocalizedMessage());
                }
            }
        }
        return string.toString();
    }

    /**
     * For example, appKey "abc" gives analysis_jsonArray_abc.txt, so each key has its own file.
     */
    public static String getAnalysisFileName(String appKey) {
        return "analysis_jsonArray_" + appKey + ".txt";
    }

    /**
     * The result of delete is ignored, so a missing file is not an error.
     */
    public static void deleteDotFile(Context context, String appKey) {
        String localDateFileName = getAnalysisFileName(appKey);
        new File(FileUitls.getDotFilePath(context), localDateFileName).delete();

    }

    /**
     * Checks that the path exists and is a file, then deleteFile checks both again. Returns false
     * for a directory, a missing path or a failed delete.
     */
    public static boolean delete(String fileName) {
        File file = new File(fileName);
        if (file.exists() && file.isFile()) {
            return FileUitls.deleteFile(fileName);
        } else {
            return false;
        }
    }

    public static boolean deleteFile(String fileName) {
        File file = new File(fileName);
        if (file.exists() && file.isFile()) {
            return file.delete();
        }
        return false;
    }

    /**
     * Joins two arrays of JSON objects, a's elements before b's, by serializing each element and
     * parsing the result. If one array is null the other is returned as is, and both null gives
     * null. Example: a = [{"n":1}] and b = [{"n":2},{"n":3}] build [{"n":1},{"n":2},{"n":3}]. Any
     * element that isn't a JSONObject makes the cast throw, and the method returns null.
     */
    public static JSONArray joinJSONArray(JSONArray a, JSONArray b) {
        if (a == null && b == null) {
            return null;
        }
        if (b == null && a != null) {
            return a;
        }
        if (a == null && b != null) {
            return b;
        }
        JSONArray jsonArray = null;
        StringBuilder jsonArrayStr = new StringBuilder();
        try {
            int aLength = a.length();
            for (int i = 0; i < aLength; i++) {
                JSONObject jsonObject = (JSONObject) a.get(i);
                if (i == aLength - 1) {
                    jsonArrayStr.append(jsonObject.toString());
                } else {
                    jsonArrayStr.append(jsonObject.toString()).append(",");
                }
            }

            int bLength = b.length();
            // The comma that joins a's last element to b's first is added only if b has elements.
            if (bLength > 0) {
                jsonArrayStr.append(",");
            }
            for (int i = 0; i < bLength; i++) {
                JSONObject jsonObject = (JSONObject) b.get(i);
                if (i == bLength - 1) {
                    jsonArrayStr.append(jsonObject.toString());
                } else {
                    jsonArrayStr.append(jsonObject.toString()).append(",");
                }
            }
            // Brackets are added after both loops, so the element lists can be built with plain
            // appends.
            jsonArrayStr.insert(0, "[").append("]");
            jsonArray = new JSONArray(jsonArrayStr.toString());
        } catch (Exception e) {
            return null;
        }
        return jsonArray;
    }
}
