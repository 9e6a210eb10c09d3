/*
 * Copies the contents of a zip stored in the app's assets into a storage directory chosen by a
 * type code, and does so only once for each asset size. init reads the asset's available() byte
 * count and checks a boolean preference whose key ends in that count. If the flag is set it
 * returns; otherwise unZip writes every entry, creating directories as needed, and then calls save
 * to set the flag. The preferences object and the size are static, so save only has an effect
 * after init has run in the same process.
 */
package com.dalmeria.joiplay;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class DataUtils {
    /**
     * Assigned in init; while it is null, save writes nothing.
     */
    private static SharedPreferences sharedPreferences;
    /**
     * Appended to the preference key, so an asset whose size changes from 5242000 to 5242880 bytes
     * finds no flag and is extracted again.
     */
    private static long fileSize;

    public static void init(Context context,String assetsZipFile,int type){

        sharedPreferences= context.getSharedPreferences("yqqsdata", Context.MODE_PRIVATE);
        InputStream open = null;
        try {
            open = context.getAssets().open(assetsZipFile);
            //用资源大小作为是否已解压的标记
            fileSize= open.available();
            open.close();
            // For a 5242880-byte asset the key is "isFisrt5242880"; the default false means it has
            // never been extracted.
            boolean isFisrt=sharedPreferences.getBoolean("isFisrt"+fileSize,false);
            if(isFisrt){
                //该大小的数据已解压过
               return;
            }
            // An empty outputDirectory puts entries directly in the root that type selects.
            unZip(context, assetsZipFile,"",type);
        } catch (IOException e) {
            e.printStackTrace();
            Log.d("cd", "e---" + e);
        }
    }
    public static  void save(int type){
        if(sharedPreferences!=null){
            SharedPreferences.Editor edit = sharedPreferences.edit();
            // commit writes the flag to disk synchronously before returning.
            edit.putBoolean("isFisrt"+fileSize,true).commit();
        }
    }



    /**
     * type 1 uses external storage, 2 the OBB directory, 3 the parent of the external files
     * directory, and any other value the parent of the internal files directory.
     */
    public static final void unZip(Context context, String assetName, String outputDirectory, int type) {
        //创建解压目标目录
        File file = null;
        if (type == 1) {
            file = Environment.getExternalStorageDirectory();
        } else if (type == 2) {
            file = new File(context.getObbDir(), "");

        } else if (type == 3) {
            file= new File(context.getExternalFilesDir("").getParent(), "");
        }  else {
            file= new File(context.getFilesDir().getParent(), "");
        }

        if(!TextUtils.isEmpty(outputDirectory)){
            file=new File(file,outputDirectory);
        }
        // Only the parent is created here; the target itself is created below, as a side effect of
        // making each entry's parent.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Log.d("cd", "path--" + file.getParentFile().getParent());
        //打开压缩文件
        try (InputStream inputStream = context.getAssets().open(assetName);
             ZipInputStream zipInputStream = new ZipInputStream(inputStream)) {
            //读取一个进入点
            ZipEntry zipEntry = zipInputStream.getNextEntry();
            //使用1Mbuffer
            byte[] buffer = new byte[1024 * 1024];
            //如果进入点为空说明已经遍历完所有压缩包中文件和目录
            while (zipEntry != null) {
                // Entry names are resolved against the target, so "www/index.html" becomes
                // target/www/index.html.
                File entryFile = new File(file, zipEntry.getName());
                if (!zipEntry.isDirectory()) {
                    //父目录不存在则创建
                    if (!entryFile.getParentFile().exists()) {
                        entryFile.getParentFile().mkdirs();
                    }
                    //将压缩文件内容写入到这个文件中
                    try (FileOutputStream fos = new FileOutputStream(entryFile);
                         BufferedOutputStream bos = new BufferedOutputStream(fos, 1024 * 1024)) {

                        //写入文件
                        int length;
                        // The stream returns -1 at the end of the current entry, not the end of
                        // the archive, so this loop copies exactly one entry.
                        while ((length = zipInputStream.read(buffer, 0, buffer.length)) != -1) {
                            bos.write(buffer, 0, length);
                        }
                        bos.flush();
                    }
                } else {
                    if (!entryFile.exists()) {
                        //目录不存在则创建
                        entryFile.mkdirs();
                    }
                }
                //读取下一个进入点
                zipEntry = zipInputStream.getNextEntry();
            }
            zipInputStream.close();
            // Reached only if every entry was written without an exception, so a partial
            // extraction leaves the flag unset.
            save(type);
        } catch (Exception e) {
            // Failures are only logged, and init tries the extraction again on the next call.
            Log.d("cd", e.toString());
            e.printStackTrace();
        }
    }



}
