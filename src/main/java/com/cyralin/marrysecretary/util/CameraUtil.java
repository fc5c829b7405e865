/*
 * Manages one shared temporary image file, TEMP/temp.png under the app folder that
 * FileUtils.createFile resolves, and writes bitmaps into it. createImageFile deletes any old copy
 * before returning the path, while getImageFile returns the same path untouched. A caller can
 * write with writeBitmapFile and later reach the same file through getImageFile.
 */
package com.cyralin.marrysecretary.util;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CameraUtil {
 /** TAG */
 private static final String TAG = "CameraUtil";

 /** Get the temporary image file, deleting any existing one */
 public static File createImageFile(){
      File mediaStorageDir = null;
      try {
           mediaStorageDir =  FileUtils.createFile("TEMP","temp.png");
           
           if ( mediaStorageDir != null ) {
                if ( mediaStorageDir.exists() ) {
                     mediaStorageDir.delete();
                }
           }
      } catch (IOException e) {
           e.printStackTrace();
      }


      return mediaStorageDir;     
 }
 
 public static File getImageFile (){
      
      File mediaStorageDir = null;
      try {
           mediaStorageDir = FileUtils.createFile("TEMP","temp.png");
      } catch (IOException e) {
           e.printStackTrace();
      }
      
      return mediaStorageDir;     
 }
 
 public static File writeBitmapFile(Bitmap bitmap) throws Exception{

      // Requires mounted external storage, because otherwise createImageFile returns null instead
      // of a File.
      File cutPath = createImageFile();

      if(!cutPath.exists()){
           // createFile only builds the path, and the old copy was just deleted, so the empty file
           // is created here before opening the stream.
           cutPath.createNewFile();
      }
      FileOutputStream fileOutputStream = new FileOutputStream(cutPath); 

      // Quality 100 is the highest JPEG quality; compress writes the encoded image into the open
      // stream.
      bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream); 
      fileOutputStream.flush(); 
      fileOutputStream.close();  
      
      // Logs the written file's size in bytes.
      Log.d(TAG, cutPath.length() + "");
      return cutPath;
 }


}
