/*
 * Static helpers for voice memo storage: a trimmed-text emptiness test, creating a directory path,
 * reading the free space of the app's external files folder, and a file existence check that
 * treats a null or empty path as missing.
 */
package jp.co.velbemex.android.elenote2.VoiceMemo;

import android.content.Context;
import android.os.StatFs;

import java.io.File;

public class DirectoryChecker {
	
	/**
	 * Returns true when characters remain after trimming and false for blank text; strMemo must
	 * not be null, since trim is called on it first.
	 */
	public static boolean isBrank(String strMemo){
		String trimMemo = strMemo.trim();
		if(trimMemo.equals("") || trimMemo == null){
			return false;
		} else {
			return true;
		}
	}

	public static void createDir(String strPath) {
        File file = new File(strPath);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

	public static long getRestVal(Context context) {
		File extFile = context.getExternalFilesDir("");
		StatFs  stat = new StatFs(extFile.getPath());
        // The block size is cast to long before multiplying so the byte count cannot overflow int;
        // 4096-byte blocks times 1,000,000 free blocks gives 4,000,000 KiB.
        return (long)stat.getBlockSize() * stat.getAvailableBlocks() / 1024;
	}

	public static boolean isExistsFile(String path) {
		boolean ret = true;
		if(path == null || path.equals("")){
			ret = false;
		}else{
			File file = new File(path);
			ret = file.exists();
		}
		return ret;
	}
}
