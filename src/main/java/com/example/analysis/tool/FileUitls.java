/*
 * Stores analytics records as encrypted JSON arrays, one file per level under the app's
 * files/analytics directory. saveCustomFile reads and decrypts the stored array through
 * getDatafromFile and getLocalJsonArrayStr, then puts the new record in front with joinJSONArray.
 * saveLogFile writes the result back, encrypted with the secret kept under
 * Constants.STORE_KEY_DATA_ENC. Files above 2 MiB are not merged and are deleted before the next
 * write, so history restarts from the new record. Without a stored secret no content is written or
 * read back.
 */
package com.example.analysis.tool;

import android.content.Context;
import android.text.TextUtils;

import com.example.analysis.constans.Constants;
import com.example.analysislibrary.tool.SpUtil;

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
     * 2 MiB, that is 2,097,152 bytes; isBigFile compares against it with a strict greater-than.
     */
    private static final long BIG_FILE_SIZE = 2*1024*1024;
    public static String getFilePath(Context context){
        // A null context yields an empty base path rather than an exception.
        if(context == null) {
            return "";
        }
        return context.getFilesDir().getPath();
    }

    public static File getDotFilePath(Context context){
        String filePath = getFilePath(context);
        File mFilePath = new File(filePath, "analytics");
        // Creates the directory tree on first use; the mkdirs result is not checked.
        if(!mFilePath.exists()) {
            mFilePath.mkdirs();
        }
        return mFilePath;
    }

    /**
     * The new record goes first (index 0) and stored records follow it, unless the file is over
     * the size limit. Any failure is logged and nothing is saved.
     */
    public static synchronized void saveCustomFile(JSONObject jsonObject, Context context, String customLevel) {
        //json数组对象
        try {
            // Example: the stored file holds [B, C] and the new record is A; the merged array
            // written back is [A, B, C].
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(jsonObject);
            String localJson = getDatafromFile(context, customLevel);
            // Merging is skipped when the stored text is empty or the file is over BIG_FILE_SIZE;
            // in the latter case only the new record is written, and saveLogFile deletes the
            // oversized file first.
            if(!TextUtils.isEmpty(localJson) && !isBigFile(new File(getDotFilePath(context), getAnalysisFileName(customLevel)))) {
                // This can return null when no secret is stored or the text is not valid JSON;
                // joinJSONArray then returns the one-record array unchanged.
                JSONArray localJsonArray = getLocalJsonArrayStr(context, customLevel);
                jsonArray = joinJSONArray(jsonArray, localJsonArray);
            }
            saveLogFile(jsonArray.toString(),customLevel,context);
        } catch (Exception e) {
            ALogger.w(e.getLocalizedMessage());
        }
    }

    public static synchronized void saveLogFile(String data,String level,Context context) {
        try {

            String fileName = getAnalysisFileName(level);
            File file = new File(getDotFilePath(context), fileName);
            // An oversized file is deleted and a fresh File is made for the same name, so the
            // write starts from an empty file.
            if(isBigFile(file)) {
                file.delete();
                file = new File(getDotFilePath(context), fileName);
            }
            saveDataToFile(file, data, context);
        } catch (Exception e) {
            ALogger.w(e.getLocalizedMessage());
        }
    }

    public static void saveDataToFile(File file,String data, Context context) {
        OutputStreamWriter out;
        FileOutputStream fileOutputStream;
        BufferedWriter writer = null;
        try {
            // 判断文件是否存在，没有就重新生成
            if (!file.exists()) {
                // Because the file is created first, a missing file ends up existing even when no
                // secret is set and nothing is written.
                file.createNewFile();
            }
            String secret = SpUtil.getInstance(context)
                .getData(Constants.STORE_KEY_DATA_ENC, "");
            // Data is written only when a secret is stored and encryption yields non-empty text;
            // otherwise the file keeps its previous contents.
            if (!TextUtils.isEmpty(secret)) {
                String encrytData = EncryptUtil.encrypt(data, secret);
                if (!TextUtils.isEmpty(encrytData)) {
                    // Append is false, so the file is truncated and holds only the latest
                    // encrypted array.
                    fileOutputStream = new FileOutputStream(file, false);
                    out = new OutputStreamWriter(fileOutputStream,
                        "UTF-8");
                    writer = new BufferedWriter(out);
                    writer.write(encrytData);
                }
            }
        } catch (Exception e) {
            ALogger.w(e.getLocalizedMessage());
        } finally {
            try {
                // Closing the writer also flushes it and closes the streams it wraps.
                if (writer != null) {
                    writer.close();
                }
            } catch (IOException e) {
                ALogger.w(e.getLocalizedMessage());
            }
        }
        System.out.println("文件写入成功！");
    }

    public static boolean isBigFile(File file) {
        if(file.exists()) {
            long fileSize = file.length();
            // A file of exactly 2,097,152 bytes is not big, while one byte more is; a missing file
            // is never big.
            if(fileSize > BIG_FILE_SIZE) {
                return true;
            }
        }
        return false;
    }


    public static JSONArray getLocalJsonArrayStr(Context context,String level) {
        try {
            String localJson = getDatafromFile(context,level);
            String secret = SpUtil.getInstance(context)
                .getData(Constants.STORE_KEY_DATA_ENC, "");
            // Returns null when no secret is stored, an empty array when decryption gives empty
            // text, and null when the decrypted text is not a JSON array.
            if (!TextUtils.isEmpty(secret)) {
                String decryptLocalJson = EncryptUtil.decrypt(localJson,secret);
                if(TextUtils.isEmpty(decryptLocalJson)) {
                    return new JSONArray();
                }
                return new JSONArray(decryptLocalJson);
            }
        } catch (JSONException e) {
            ALogger.w(e.getLocalizedMessage());
        }
        return null;
    }

    public static String getDatafromFile(Context context,String level) {
        String fileName = getAnalysisFileName(level);
        File file = new File(getDotFilePath(context), fileName);
        BufferedReader reader = null;
        StringBuilder laststr = new StringBuilder();
        InputStreamReader inputStreamReader;
        FileInputStream fileInputStream;
        try {
            // 判断文件是否存在，没有就重新生成
            if (!file.exists()) {
                // A missing file is created empty, so the caller gets an empty string instead of
                // an exception.
                file.createNewFile();
            }
            fileInputStream = new FileInputStream(file);
            String tempString = null;
            inputStreamReader = new InputStreamReader(fileInputStream,
                "UTF-8");
            reader = new BufferedReader(inputStreamReader);
            // 一次读入一行，直到读入null为文件结束
            while ((tempString = reader.readLine()) != null) {
                laststr.append(tempString);
            }
            reader.close();
        } catch (IOException e) {
            ALogger.w(e.getLocalizedMessage());
        } finally {
            try {
                if(reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                ALogger.w(e.getLocalizedMessage());
            }
        }
        return laststr.toString();
    }

    public static String getAnalysisFileName(String level) {
        // Example: level "debug" gives analysis_jsonArray_debug.txt, and a null level gives
        // analysis_jsonArray_null.txt.
        return "analysis_jsonArray_"+ level +".txt";
    }

    public static void deleteDotFile(Context context,String level) {
        String fileName = getAnalysisFileName(level);
        File file = new File(getDotFilePath(context), fileName);
        // The delete result is ignored, so a missing file is not an error.
        file.delete();
    }

    /**
     * 功能描述：删除单个文件
     *
     * @param fileName 文件名
     * @return 单个文件删除成功返回true，否则返回false
     */
    public static boolean delete(String fileName) {
        File file = new File(fileName);
        // Directories and missing paths give false; deleteFile repeats the same check before
        // deleting.
        if (file.exists() && file.isFile()) {
            return deleteFile(fileName);
        }
        return false;
    }

    public static boolean deleteFile(String fileName) {
        File file = new File(fileName);
        // 如果文件路径所对应的文件存在，并且是一个文件，则直接删除
        if (file.exists() && file.isFile()) {
            if (file.delete()) {
                return true;
            }
        }
        return false;
    }

    public static JSONArray joinJSONArray(JSONArray contentJsonArray,JSONArray localJsonArray) {
        // When one side is null, the other array itself is returned, not a copy.
        if(contentJsonArray == null && localJsonArray == null) {
            return null;
        } else if(localJsonArray == null && contentJsonArray != null) {
            return contentJsonArray;
        } else if(contentJsonArray == null && localJsonArray != null) {
            return localJsonArray;
        }
        JSONObject item;
        StringBuilder buffer = new StringBuilder();
        try {
            int len = contentJsonArray.length();
            for (int i = 0; i < len; i++) {
                // Each element must be a JSONObject; any other element raises ClassCastException,
                // which is caught below, and the method returns null.
                item = (JSONObject) contentJsonArray.get(i);
                if (i == len - 1) {
                    buffer.append(item.toString());
                } else {
                    buffer.append(item.toString()).append(",");
                }
            }
            len = localJsonArray.length();
            // The separating comma is added only when local items follow, so [A] with an empty
            // local array builds the text A.
            if(len > 0) {
                buffer.append(",");
            }
            for (int i = 0; i < len; i++) {
                item = (JSONObject) localJsonArray.get(i);
                if (i == len - 1) {
                    buffer.append(item.toString());
                } else {
                    buffer.append(item.toString()).append(",");
                }
            }
            // Example: [A] and [B, C] build A,B,C, which is wrapped to [A,B,C] and parsed, keeping
            // the content items first.
            buffer.insert(0, "[").append("]");
            return new JSONArray(buffer.toString());
        } catch (Exception e) {
            return null;
        }
    }
}
