/*
 * Static helpers move bytes between app storage locations: direct file copies, stream copies, a
 * Storage Access Framework fallback that walks a document tree to reach a file that plain file
 * access cannot read, FileProvider share URIs, recursive deletion and whole-text reads. Each copy
 * helper deletes an existing destination and creates its parent folders before writing, and each
 * closes the streams it is given. getTmpFolder is the one instance member and keeps per-object
 * state: its first call fixes a timestamped cache folder, and later calls on the same object reuse
 * it.
 */
package jp.co.velbemex.android.utillib;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;
import androidx.documentfile.provider.DocumentFile;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.List;

public class AppFileUtil {
	
	
	/**
	 * The value is chosen once, at class load, from the build flavor: two flavor values select the
	 * first name and every other flavor gets the second. APP_EXTERNAL_PATH2 repeats this flavor
	 * test instead of reading this field, so a change to one condition must be made in both.
	 */
	public static String APP_FOLDER_NAME = (LogUtil.getBuildConfigValue("FLAVOR").equals("charis_gp") || LogUtil.getBuildConfigValue("FLAVOR").equals("charis_sb")) ? "Ferris" : "ScheduleStreet2";

	// V2の外部ストレージのパス
	public static String APP_EXTERNAL_PATH2 = Environment.getExternalStorageDirectory() + "/VELBEMEX/" + (LogUtil.getBuildConfigValue("FLAVOR").equals("charis_gp") || LogUtil.getBuildConfigValue("FLAVOR").equals("charis_sb")? "Ferris" : "ScheduleStreet2") +"/";
	
	// V1の外部ストレージのパス
	public static String APP_V1_EXTERNAL_PATH = Environment.getExternalStorageDirectory() + "/VELBEMEX/";
	
	/**
	 * Null until the first getTmpFolder call on this object; from then on it holds that folder's
	 * path for the object's lifetime.
	 */
	private String mTmpFolderPath = null;
	
	
    /**
     * 共有Uriを取得
     * @param intent
     * @param context
     * @param file
     * @return
     */
	public static Uri getShareUri(Intent intent, Context context, final File file) {
		
        // The authority is the package name plus ".fileprovider". It must match a FileProvider
        // declared in the app manifest, or getUriForFile throws IllegalArgumentException.
        Uri ver = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        
        // The app that will finally receive the intent is not known here, so read and write access
        // is granted to every package with an activity that can handle it.
        List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            context.grantUriPermission(
            		resolveInfo.activityInfo.packageName
            		, ver
            		, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            );
        }
        
        return ver;
	}		

	
	/**
	 * Creates the folder and any missing parents when it is absent. The File is returned whether
	 * or not mkdirs succeeded, so a caller that needs the folder must check exists() itself.
	 */
	public static File getFolder(String path) throws Exception {
		File ret = new File(path);
		if (!ret.exists()) {
			ret.mkdirs();
		}
		return ret;
	}
	
	/** Closes c if it is not null; a failure to close is only logged. */
	public static void closeQuietly(Closeable c) {
		if (c == null) {
			return;
		}
		try {
			c.close();
		} catch (IOException e) {
			LogUtil.logDebug(e);
		}
	}

	/**
	 * file/folder 以下クリーンする
	 * 
	 * @param file
	 */
    public static void cleanFile(File file) {
    	if (file == null) {
    		return;
    	}
    	
    	if (!file.exists()) {
    		return;
    	}
    	
        // Children are removed first because File.delete fails on a non-empty directory. listFiles
        // returns null on an I/O error, and then only the directory itself is tried.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (int i=0; i<children.length; i++) {
                    cleanFile(children[i]);
                }
            }
            
            if (file.exists()) {
	            // A failed delete is tried once more, and the outcome is not reported to the
	            // caller.
	            if (!file.delete()) {
	            	file.delete();
	            }
            }
            
        } else {
			if (file.exists()) {
	            if (!file.delete()) {
	            	file.delete();
	            }
			}
        }
    }	
    
	
    public static InputStream getInputStreamFromUriString(Context context, String uriString) throws IOException {
        // Only the prefix is checked, so any string starting with "content" goes to the content
        // resolver. The caller owns the returned stream and must close it.
        if (uriString.startsWith("content")) {
            Uri uri = Uri.parse(uriString);
            return context.getContentResolver().openInputStream(uri);
        } else if (uriString.startsWith("file://")) {
        	
        	// The query part is cut off first because the remaining branches treat the text as a
        	// path.
        	int trimPos = uriString.indexOf("?");
        	if (trimPos > -1) {
        		uriString = uriString.substring(0, trimPos);
        	}
        	
        	if (uriString.startsWith("file:///android_asset/")) {
        		Uri uri = Uri.parse(uriString);
        		String location = uri.getPath().substring(15);
        		return context.getAssets().open(location);
        	} else {
        		return new FileInputStream(Uri.parse(uriString).getPath());
        	}
        } else {
        	// begin with "/"
        	return new FileInputStream(uriString);
        }
   	}
    
    /**
     * Lines are joined with their terminators dropped, so "a\nb" reads as "ab". The reader uses
     * the default charset, and closing it also closes inputStream.
     */
    public static String readFileString(InputStream inputStream) throws IOException  {
		BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
		StringBuilder sb = new StringBuilder();
		String line = null;
		try {
			while ((line = reader.readLine()) != null) {
				sb.append(line);
			}
		} finally {
			reader.close();
		}
		return sb.toString();
    }	

    /**
     * Returns an empty string when the file is missing or a read fails, so a caller cannot tell an
     * empty file from an error. Line terminators are dropped, as in the stream overload.
     */
    public static String readFileString(String fileName) {

    	String ret = "";
    	BufferedReader bufferedReader = null;
    	
    	try {
    		FileReader fileReader = new FileReader(fileName);
    		bufferedReader = new BufferedReader(fileReader);
    		String line = null;
    		while ((line = bufferedReader.readLine()) != null) {
    			ret += line;
    		}
    		bufferedReader.close();
    	} catch (FileNotFoundException e) {
    		LogUtil.logDebug(e);
    	} catch (IOException e) {
    		LogUtil.logDebug(e);
    		ret = "";
    	} finally {
    		closeQuietly(bufferedReader);
    	}
    	
    	return ret;
    }
    
    /**
     * The folder name holds the time of the first call. Each new AppFileUtil object therefore gets
     * its own folder under cacheParent, while repeated calls on one object return the same folder,
     * recreated if it was deleted.
     */
    public File getTmpFolder(Context context) throws Exception {
    	if (mTmpFolderPath == null) {
    		mTmpFolderPath = context.getCacheDir().getPath() + "/cacheParent/cache_" + System.currentTimeMillis() + "/";
    	}
    	
    	File file = new File(mTmpFolderPath);
    	if (!file.exists()) {
    		file.mkdirs();
    	}
    	LogUtil.logDebug("getTmpFolder return " + mTmpFolderPath);
    	
    	return file;
	}

    /**
     * Only builds the path; the folder is not created here.
     */
    public File getBackupFolder(Context context) {
    	return new File(context.getExternalFilesDir(""), "/Backup/");
    }
    
    /**
     * Deletes any existing destination, makes its parent folders, then copies in 1 KB chunks. is
     * is closed in every case, including when the output file cannot be opened.
     */
    public static void copyTo(InputStream is, File dstFile) throws Exception {
        if (dstFile.exists()) {
        	dstFile.delete();
        }
        dstFile.getParentFile().mkdirs();
        
        try {
        	FileOutputStream fos = new FileOutputStream(dstFile);
        	
            try {
                byte[] buf = new byte[1024];
                int len;
                // input file stream
                while((len = is.read(buf)) > 0){
                    fos.write(buf, 0, len);
                }
            } finally {
                fos.close();
            }
            
        } finally {
            is.close();
        }
    }
    
	/**
	 * Walks from docFile down the path segments of findFile until a document with its name is
	 * found. Example: for /storage/emulated/0/A/B/c.txt and a tree document named A, c.txt is not
	 * a direct child of A. Segment 3 matches A, so child B is looked up and the search recurses
	 * from B, where c.txt is found. Returns null when a needed child is missing, or when no
	 * segment before the file name matches the document's name.
	 */
	public static DocumentFile findFile(Context context, DocumentFile docFile, File findFile, int pathPos) {
		if (docFile.findFile(findFile.getName()) != null) {
			return docFile.findFile(findFile.getName());
		}
		
		Uri contentUri = Uri.fromFile(findFile);
		// The loop stops before the last segment, which is the file name itself, because segment i
		// + 1 is read inside the loop.
		for (int i = pathPos; i < contentUri.getPathSegments().size() - 1; i++) {
			if (contentUri.getPathSegments().get(i).equals(docFile.getName())) {
				LogUtil.logDebug(
						"findFile parentName=" + docFile.getName()
						+ " pathNext=" + contentUri.getPathSegments().get(i + 1)
						+ " paths=" + contentUri.getPathSegments().toString()
						);
				DocumentFile nextDoc = docFile.findFile(contentUri.getPathSegments().get(i + 1));
				if (nextDoc == null) {
					return null;
				}
				// Passing i keeps the next level from rescanning segments that were already
				// matched.
				return findFile(context, nextDoc, findFile, i);
			}
		}
		return null;
	}

	/**
	 * Tries a plain file copy first. Only when that throws an IOException and a tree URI is given
	 * is the source read through the document tree instead; without a tree URI the original
	 * IOException is rethrown.
	 */
	public static void copyTo(Context context, File srcFile, File dstFile, final Uri treeUri) throws Exception {
		IOException exception;
		
		try {
			copyTo(srcFile, dstFile);
			return;
			
		} catch (IOException e) {
			exception = e;
		}
		
		if (treeUri == null) {
			throw exception;
		}
		
		DocumentFile docFile = DocumentFile.fromTreeUri(context, treeUri);
		docFile = findFile(context, docFile, srcFile, 0);
		if (docFile == null) {
			// A file that cannot be reached through the granted tree is reported as a
			// SecurityException rather than an IOException.
			throw new SecurityException("file not found name=" + srcFile.getName());
		}

		// copyTo(InputStream, File) closes this stream.
		InputStream is = context.getContentResolver().openInputStream(docFile.getUri());
		copyTo (is, dstFile);
	}
	
    /**
     * Uses the same delete, mkdirs and 1 KB copy as the stream overload, but both streams are
     * opened and closed here.
     */
    public static void copyTo(File srcFile, File dstFile) throws IOException {
        if (dstFile.exists()) {
        	dstFile.delete();
        }
        dstFile.getParentFile().mkdirs();

        InputStream is = new FileInputStream(srcFile);
        try {
            OutputStream os = new FileOutputStream(dstFile);
            try {
                byte[] buf = new byte[1024];
                int len;
                while ((len = is.read(buf)) > 0) {
                    os.write(buf, 0, len);
                }
            } finally {
            	os.close();
            }
        } finally {
        	is.close();
        }
    }	
}
