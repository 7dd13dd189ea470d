/*
 * Measures and clears the app's cache directories. The internal cache is always included, and the
 * external cache only while external storage reports as mounted. Sizes are summed recursively over
 * all files and turned into a short text with two decimals and a unit suffix, while deletion walks
 * the tree depth-first so that each directory is empty before its own delete.
 */
package com.app.libcommon.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

public class CacheUtils {  
     
    /** 
     * 获取缓存大小 
     */  
    public static String getCacheSize(Context context)throws Exception{  
    	
    	long fileSize = 0;  
          
        File filesDir = context.getCacheDir();  
        fileSize += getFolderSize(filesDir);  
              
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
        	File externalFilesDir = context.getExternalCacheDir();  
        	fileSize += getFolderSize(externalFilesDir);  
        }
          
        return formatFileSize(fileSize); 
    }  
      
    /** 
     * 清除缓存数据 
     */  
    public static void clearCache(Context context){  
        deleteFile(context.getCacheDir());  
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
        	deleteFile(context.getExternalCacheDir());    
        }
    }  
  
    private static boolean deleteFile(File file){  
          
        boolean  su = true;  
          
        // Children go first because File.delete fails on a non-empty directory. The loop stops at
        // the first child that cannot be deleted and returns false.
        if(null != file && file.isDirectory()){  
            String[] children = file.list();  
            for(int i = 0; i < children.length; i++){  
                su = deleteFile(new File(file, children[i]));  
                if(!su)  
                    return su;  
            }  
        }  
        // A null file gives false; otherwise the result is whether this file, or the now emptied
        // directory, was deleted.
        return su = null != file && file.delete();  
    }  
      
    /** 
     * 获取目录大小 
     */  
    public static long getFolderSize(File file) throws Exception {
    	  File[]  fileList;
          long size = 0;
          
          try {  
              // listFiles returns null for a missing or unreadable directory. The exception that
              // follows is caught and whatever was summed so far is returned, so such a directory
              // counts as zero.
              fileList = file.listFiles();   
                for (int i = 0; i < fileList.length; i++) {   
                    //如果下面还有文件  
                    if (fileList[i].isDirectory())   
                    {     
                        size = size + getFolderSize(fileList[i]);   
                    } else   
                    {   
                        size = size + fileList[i].length();   
                    }   
                }   
            } catch (Exception e) {   
                e.printStackTrace();     
            }   
          
          return size;  
      }  
      
    /** 
     * 格式化单位 
     */  
    public static String formatFileSize(double size){  
          
        // Below 1024 bytes the result is 0K. 1536 bytes gives 1.5 KB, printed as 1.50K with
        // half-up rounding. Each further unit divides by 1024 again, so exactly 1024 KB moves up
        // to 1.00M.
        double kiloByte = size/1024;  
        if(kiloByte < 1){  
            return "0K";  
        }  
          
        double megaByte = kiloByte/1024;  
        if(megaByte < 1){  
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));  
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "K";  
        }  
          
        double gigaByte = megaByte/1024;  
        if(gigaByte < 1){  
            BigDecimal result2  = new BigDecimal(Double.toString(megaByte));  
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M";  
        }  
          
        double teraBytes = gigaByte/1024;  
        if(teraBytes < 1){  
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));  
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";  
        }  
        BigDecimal result4 = new BigDecimal(teraBytes);  
          
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";  
    }    
    
}
