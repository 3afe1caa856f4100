/*
 * Reports the app's private storage directories, one external files directory per storage volume
 * plus the internal files directory, as strings and booleans. Only the Context is stored, and
 * every method queries it again on each call, so results follow volumes being mounted or removed.
 * The index-based external methods use the same bounds and null check, returning "" or false
 * instead of throwing.
 */
package com.elmeno.androiddatapathplugin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;

public class AndroidDataPathPlugin {
    
    private Context context;

    @SuppressLint("NewApi") public AndroidDataPathPlugin(Context context) 
    {
        this.context = context;
    }

    @SuppressLint("NewApi") public int GetExternalDataPathCount() 
    {
        // The array has one slot per storage volume, and a slot can be null while its volume is
        // unavailable, so this count includes such slots.
        File[] dirs = context.getExternalFilesDirs(null);
        return dirs.length;
    }

    @SuppressLint("NewApi") public String GetExternalDataPath(int index)
    {
        File[] dirs = context.getExternalFilesDirs(null);
        
        // With two volumes, index 2 fails the bounds test and yields "", as does a null slot.
        if (index < 0 || index >= dirs.length || dirs[index] == null){
            return "";
        }
        
        return dirs[index].getPath();
    }

    @SuppressLint("NewApi") public boolean CanReadExternalDataPath(int index)
    {
        File[] dirs = context.getExternalFilesDirs(null);
        
        if (index < 0 || index >= dirs.length || dirs[index] == null){
            return false;
        }
        
        return dirs[index].canRead();
    }

    @SuppressLint("NewApi") public boolean CanWriteExternalDataPath(int index)
    {
        File[] dirs = context.getExternalFilesDirs(null);
        
        if (index < 0 || index >= dirs.length || dirs[index] == null){
            return false;
        }
        
        return dirs[index].canWrite();
    }

    @SuppressLint("NewApi") public String GetInternalDataPath()
    {
        File dir = context.getFilesDir();
        return dir.getPath();
    }

    @SuppressLint("NewApi") public String GetInternalDataPathAbsolute()
    {
        File dir = context.getFilesDir();
        return dir.getAbsolutePath();
    }
    
    @SuppressLint("NewApi") public String GetInternalDataPathCanonical()
    {
        File dir = context.getFilesDir();
        String path = "";

        // Canonical resolution touches the filesystem; on IOException the error is logged and ""
        // is returned.
        try {
        path = dir.getCanonicalPath();
        }
        catch(IOException ex) {
            Log.i("Unity", "JAVA:" + ex.toString());
        }
        
        return path;
    }
    
    @SuppressLint("NewApi") public boolean CanReadInternalDataPath()
    {
        File dir = context.getFilesDir();
        return dir.canRead();
    }
    
    @SuppressLint("NewApi") public boolean CanWriteInternalDataPath()
    {
        File dir = context.getFilesDir();
        return dir.canWrite();
    }
}
