/*
 * Reads a whole text file from the app's assets and returns its content as one string.
 */
package com.velvilor.wallet.bankmanager.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Assets本地读取json文件实用类
 */

public class GetJsonDataUtil {
    public String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        //获取assets资源管理器
        AssetManager assetManager = context.getAssets();
        //通过管理器打开文件并读取
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
            String line;
            // readLine strips line terminators, so lines are joined with no separator; a file with
            // the lines "{" and "}" yields "{}".
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // On a missing file or a read error the exception is printed and whatever was read so
            // far is returned, possibly nothing.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
