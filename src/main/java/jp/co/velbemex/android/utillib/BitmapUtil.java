/*
 * Image helpers decode files into downsampled bitmaps turned upright from their EXIF data, build
 * square JPEG thumbnails, fade an image's lower half into transparency, copy image files into app
 * folders and build circular drawables. A thumbnail flows through createThumbnail,
 * resizeSquareBitmap, loadBitmap and getRotateDegree: a bounds-only decode sizes the sample
 * factor, a second decode rotates by EXIF, then a centred square crop is scaled to SIZE. resize
 * recycles the bitmap it is given when it returns a new one, so callers must not reuse that input.
 * The copy helpers name their output files after System.currentTimeMillis().
 */
package jp.co.velbemex.android.utillib;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

public class BitmapUtil {
    /**
     * Chunk size for both the read buffer and the buffered wrappers in copy.
     */
    private static final int BUFFER_SIZE = 2048;
    
    /**
     * Edge length in pixels of the square thumbnail. It is a float so the divisions that use it
     * are floating point.
     */
    private static final float SIZE = 200;
    
    /**
     * An undecodable source writes nothing, and a write error is only logged. The JPEG is written
     * at quality 100.
     */
    public static void createThumbnail(String srcFileName, String dstFileName) {
		Bitmap bitmap = resizeSquareBitmap(srcFileName);
		if (bitmap == null) {
			return;
		}
		try {
			FileOutputStream fos = new FileOutputStream(new File(dstFileName));
			try {
				bitmap.compress(CompressFormat.JPEG, 100, fos);
			} finally {
				fos.close();
			}
		} catch (IOException e) {
			LogUtil.logDebug(e);
		}
    }	
    
	private static Bitmap resizeSquareBitmap(String srcFileName) {
		Bitmap bitmap;
		Options opts = new Options();
		// This first decode only fills outWidth and outHeight. loadBitmap gets null back, so it
		// skips rotation.
		opts.inJustDecodeBounds = true;
		loadBitmap(srcFileName, opts);
		
		// The sample factor is the larger of the two side ratios to SIZE, truncated. A 1600x1200
		// image gives max(6, 8) = 8 and decodes near 200x150. Images under 200 px on both sides
		// give 0, which the decoder treats as 1.
		opts.inSampleSize = Math.max( (int)(opts.outHeight / SIZE), (int)(opts.outWidth / SIZE) );
		opts.inJustDecodeBounds = false;
		bitmap = loadBitmap(srcFileName, opts);
		if (bitmap != null) {
			int w = bitmap.getWidth();
			int h = bitmap.getHeight();
			
			// The larger ratio makes the shorter side reach SIZE, so the cropped square comes out
			// exactly SIZE wide. For example, a 200x150 bitmap scales by 200/150, and its 150x150
			// centre crop starting at x = 25 becomes 200x200.
			float scale = Math.max(SIZE / w, SIZE / h);
    		int size = Math.min(w, h);
    		
    		Matrix matrix = new Matrix();
    		matrix.postScale(scale, scale);
    		
    		Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, (w - size)/2, (h - size)/2, size, size, matrix, true);
    		// createBitmap can return the same object when no change is needed, so only a distinct
    		// source is recycled.
    		if (bitmap != scaledBitmap) bitmap.recycle();
    		
    		bitmap = scaledBitmap;
		}

		return bitmap;
	}	
	
	/**
	 * Returns null when decoding fails or when opts asks only for bounds. Otherwise the bitmap is
	 * rotated by its EXIF orientation, and the unrotated bitmap is recycled.
	 */
	public static Bitmap loadBitmap(String src, Options opts) {
		Bitmap ret = BitmapFactory.decodeFile(src, opts);
		if (ret != null) {
			int orientation = getRotateDegree(src);
			if (orientation > 0) {
				Matrix matrix = new Matrix();
				matrix.postRotate(orientation);
				final Bitmap rotateBitmap = Bitmap.createBitmap(ret, 0, 0, ret.getWidth(), ret.getHeight(), matrix, true);
				ret.recycle();
				ret = rotateBitmap;
			}
		}
		return ret;
	}
	
	/**
	 * Maps only the 90, 180 and 270 orientation tags to degrees. Mirrored or unknown tags and read
	 * errors all give 0, meaning no rotation.
	 */
	private static int getRotateDegree(String path) {
	       int rotate = 0;
	       
	       if (Build.VERSION.SDK_INT >= 5) {
		       try {
		           ExifInterface exif = new ExifInterface(path);
		           int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
		           switch (orientation) {
		               case ExifInterface.ORIENTATION_ROTATE_90:
		                   rotate = 90;
		                   break;
		               case ExifInterface.ORIENTATION_ROTATE_180:
		                   rotate = 180;
		                   break;
		               case ExifInterface.ORIENTATION_ROTATE_270:
		                   rotate = 270;
		                   break;
		           }
		       } catch (IOException e) {
		           LogUtil.logDebug(e);
		       }
	       }
	       return rotate;
	}
	
	/**
	 * Divides the shorter side by its requested size, rounding to the nearest integer. A 4000x3000
	 * image asked for 800x600 uses 3000 / 600 = 5. The result is not forced to a power of two, and
	 * it stays 1 when neither side exceeds its request.
	 */
	public static int calculateInSampleSize(Options options, int reqWidth, int reqHeight) {
	    final int height = options.outHeight;
	    final int width = options.outWidth;
	    int inSampleSize = 1;
	
	    if (height > reqHeight || width > reqWidth) {
	    	
	        if (width > height) {
	            inSampleSize = Math.round((float)height / (float)reqHeight);
	        } else {
	            inSampleSize = Math.round((float)width / (float)reqWidth);
	        }
	    }
	    return inSampleSize;
	}	
	
    /**
     * 指定ファイルを同じストレージにコピーする
     * 
     * @param context
     * @param srcFileUri
     * @param destDir
     * @return
     * @throws Exception
     */
    public static final String copyImageToDataFolder(Context context,
                                               Uri srcFileUri,
                                               String destDir) throws Exception {
    	String dstPath = null;
    	// srcFileUri.getPath() is opened as a local file, so the URI has to name a file on disk.
    	if (srcFileUri != null) {
	    	dstPath = context.getExternalFilesDir("").getPath() + "/" + destDir + "/";
	    	
			File dstDir;
	
			dstDir = new File(dstPath);
			dstDir.mkdirs();
			// The copy is named by the current millisecond time with a .jpg extension, whatever
			// the source format.
			dstPath = dstPath + "/" + System.currentTimeMillis() + ".jpg";
			File dstFile= new File(dstPath);
	    	
	        FileChannel srcChannel = null;
	        FileChannel dstChannel = null;
	        try {
	            srcChannel = new FileInputStream(srcFileUri.getPath()).getChannel();
	            dstChannel = new FileOutputStream(dstFile).getChannel();
	            // transferFrom copies the whole source length in one call, starting at destination
	            // position 0.
	            dstChannel.transferFrom(srcChannel, 0, srcChannel.size());
	            srcChannel.close();
	            dstChannel.close();
	        } catch (FileNotFoundException fe) {
	            LogUtil.logDebug(fe);
	        } catch (IOException ie) {
	           LogUtil.logDebug(ie);
	        } finally {
	            AppFileUtil.closeQuietly(srcChannel);
	            AppFileUtil.closeQuietly(dstChannel);
	        }
	        dstPath = dstFile.getPath();
    	} else {
    		return null;
    	}
        return dstPath;
    }

    /**
     * Returns the original path unchanged when the image cannot be decoded. Otherwise it writes a
     * faded PNG copy to the external files folder, deletes the source file and returns the new
     * path.
     */
    public static final String copyFadeImage(Context context, String path) throws IOException {
    	Bitmap src = BitmapFactory.decodeFile(path);
    	if (src == null) {
    		return path;
    	}
    	// A mutable ARGB_8888 copy is needed so getPixels and setPixels work on a format with an
    	// alpha channel.
    	Bitmap img = src.copy(Bitmap.Config.ARGB_8888, true);
        if (img.getWidth() == 0 || img.getHeight() == 0) {
        	return path;
        }

    	int w = img.getWidth();
        int h = img.getHeight();

        int[] pixels = new int[w * h];
        img.setHasAlpha(true);
        img.getPixels(pixels, 0, w, 0, 0, w, h);
        
        for (int y=0; y<h; y++) {
            for (int x=0; x<w; x++) {
                int index = y * w + x;
                int pixel = pixels[index];

                // Rows down to h/2 keep full alpha; below that, alpha falls linearly. With h =
                // 100, row 75 gets r = 1 - 25/50 = 0.5. With h = 1 no row passes h/2, so the h/2
                // divisor is never reached as zero.
                float r = 1;
                if (y > h/2) {
                	r = 1 - (float)(y - (h/2)) / (h/2);
                }
                pixels[index] = Color.argb((int)(Color.alpha(pixel)*r), Color.red(pixel), Color.green(pixel), Color.blue(pixel));
            }
        }
        
        img.setPixels(pixels, 0, w, 0, 0, w, h);
        File file = new File(context.getExternalFilesDir("").getPath() + "/" + System.currentTimeMillis() + ".png");
        FileOutputStream fos = new FileOutputStream(file);
        
        img.compress(CompressFormat.PNG, 100, fos);
        fos.flush();
        fos.close();
        img.recycle();
        
        // The source file is deleted only once the PNG exists.
        if (file.exists()) {
        	new File(path).delete();
        }
        
        return file.getPath();
    }    
    
    /**
     * A new AppFileUtil is made on each call, so each image goes into a fresh timestamped cache
     * folder. The file URI is returned even if the copy failed, and the error is only logged.
     */
    public static final Uri copyImageToTmpFolder(Context context, Uri srcFileUri) throws Exception {

		AppFileUtil utility = new AppFileUtil();
		
		File dstFile = new File(utility.getTmpFolder(context).getPath() + "/" + System.currentTimeMillis() + ".jpg");
		Uri dstUri = Uri.fromFile(dstFile);
		try {
			BitmapUtil.copy(
					context.getContentResolver().openInputStream(srcFileUri),
					new FileOutputStream(dstFile)
					); 
		} catch (Exception e) {
			LogUtil.logDebug(e);
		}
		
		return dstUri;
    }
    
    
	/**
	 * Returns the number of bytes copied. Both streams passed in are closed through their buffered
	 * wrappers, and errors while closing are logged rather than thrown.
	 */
	public static int copy(InputStream input, OutputStream output) throws Exception, IOException {
		byte[] buffer = new byte[BUFFER_SIZE];
		BufferedInputStream in = new BufferedInputStream(input, BUFFER_SIZE);
		BufferedOutputStream out = new BufferedOutputStream(output, BUFFER_SIZE);
		int count = 0, n = 0;
		try {
			while ((n = in.read(buffer, 0, BUFFER_SIZE)) != -1) {
				out.write(buffer, 0, n);
				count += n;
			}
			out.flush();
		} finally {
			try {
				out.close();
			} catch (IOException e) {
				LogUtil.logDebug(e);
			}
			try {
				in.close();
			} catch (IOException e) {
				LogUtil.logDebug(e);
			}
		}
		return count;
	}	

	/**
	 * カメラからコピーした画像ファイルを読み込む
	 * @param contentResolver
	 * @param data
	 * @param file
	 * @return Uri
	 */
	public static String readImageFromCamera(ContentResolver contentResolver, Intent data, String file) {

		// The copy runs only when the target file does not exist yet and the result intent carries
		// a data URI. In every other case the target's file URI is returned as it stands.
		File cacheFile = new File(file);
		// キャッシュファイルが無いのみ
		if (!cacheFile.exists() && data != null && data.getData() != null) {
			
			String srcPath;
			// A content URI is resolved to a filesystem path through a cursor query; any other
			// scheme uses the URI's path directly.
			if (data.getData().getScheme().equals("content")) {
				Cursor cursor = contentResolver.query(data.getData(), null, null, null, null);
				srcPath = null;
				if (cursor != null) {
					if (cursor.moveToNext()) {
						// The "_data" path is read here; the content entry is deleted once the
						// copy below has used that path.
						srcPath = cursor.getString(cursor.getColumnIndex("_data"));
					}
					cursor.close();
				}
			} else {
				srcPath = data.getData().getPath();
			}
			// Without a source path nothing is copied, and the target's URI is still returned.
			if (srcPath == null) {
				return Uri.fromFile(cacheFile).toString();
			}
			
		    FileChannel srcChannel = null;
		    FileChannel dstChannel = null;
		    
		    try {
		        srcChannel = new FileInputStream(srcPath).getChannel();
		        dstChannel = new FileOutputStream(file).getChannel();
		        // transferTo copies the whole source in one call. An exception here skips the
		        // delete below, so the content entry stays when copying fails.
		        srcChannel.transferTo(0, srcChannel.size(), dstChannel);
		        srcChannel.close();
		        dstChannel.close();
		        if (data.getData().getScheme().equals("content")) {
		        	contentResolver.delete(data.getData(), null, null);
		        }
		    } catch (FileNotFoundException fe) {
		    	LogUtil.logDebug(fe);
		    } catch (IOException ie) {
		    	LogUtil.logDebug(ie);
		    } finally {
		    	AppFileUtil.closeQuietly(srcChannel);
		    	AppFileUtil.closeQuietly(dstChannel);
		    }
		}

		return Uri.fromFile(cacheFile).toString();
	}	   	
	
	/**
	 * 円形のドローアブルを作成
	 * @param size
	 * @return
	 */
	public static ShapeDrawable createGroupDrawable(int size) {
		// Intrinsic size and bounds are both set to size, so the oval is a size-by-size circle
		// without further layout.
		OvalShape shape = new OvalShape();
		ShapeDrawable d = new ShapeDrawable(shape);
		d.setIntrinsicHeight(size);
		d.setIntrinsicWidth(size);
		d.setBounds(0, 0, size, size);
		return d;
	}

	/**
	 * 円形のドローアブルを作成
	 * @param stroke
	 * @param size
	 * @param color
	 * @return
	 */
	public static GradientDrawable createCircleDrawable(int stroke, int size, int color) {
		// The stroke is always opaque black; only the fill color comes from the caller.
		GradientDrawable d = new GradientDrawable();
		d.setBounds(0, 0, size, size);
		d.setShape(GradientDrawable.OVAL);
		d.setStroke(stroke, 0xFF000000);
		d.setColor(color);
		return d;
	}

	
	/**
	 * 
	 * 指定された幅と高さに画像をリサイズする
	 * 
	 * @param file
	 * @param width
	 * @param height
	 * @return
	 */
	public static Bitmap createBitmap(String file, int width, int height) {
	    // A bounds-only decode reads the image size without allocating pixels.
	    BitmapFactory.Options options = new BitmapFactory.Options();
	    options.inJustDecodeBounds = true;
	    BitmapFactory.decodeFile(file, options);
	
	    // リサイズするかどうか判断
	    if (options.outWidth < width || options.outHeight < height) {
	        return BitmapFactory.decodeFile(file);
	    }
	
	    int temp;
	    // Picks the side that needs the smaller reduction, so sampling keeps both sides at least
	    // their requested size. width is then reused as that side's target.
	    if (((float)width / (float)options.outWidth) > ((float)height / (float)options.outHeight)) {
	        temp = options.outWidth;
	    } else {
	        temp = options.outHeight;
	        width = height;
	    }
	
	    // リサイズ幅を計算
	    int index = 1;
	    int scaled = temp;
	    // Doubles index until temp / index is no larger than the target, then steps back one power
	    // of two. Example: 3000x2000 asked for 800x600 picks the height, 2000 / 4 = 500 stops the
	    // loop, and index 2 decodes at 1500x1000.
	    while (scaled > width) {
	        index *= 2;
	        scaled = temp / index;
	    }
	
	    // ２のべき乗リサイズ
	    if (index != 1) {
	        index /= 2;
	    }
	
	    options.inJustDecodeBounds = false;
	    options.inSampleSize = index;
	    return BitmapFactory.decodeFile(file, options);
	}
	
	/**
	 * Returns src untouched when both sides are already below the target. Otherwise it scales
	 * uniformly to fit inside width by height and recycles src if a new bitmap was made. For
	 * example, 1000x500 into 400x400 uses min(0.4, 0.8) and gives 400x200.
	 */
	public static Bitmap resize(Bitmap src, int width, int height) {
		if (src == null) {
			return null;
		}
		
		int w = src.getWidth();
		int h = src.getHeight();
		
    	if (w < width && h < height) {
    		return src;
    	}
    	
		float scale = Math.min((float) width / w, (float) height / h);
		
		Matrix matrix = new Matrix();
		matrix.postScale(scale, scale);
		
		Bitmap newBitmap = Bitmap.createBitmap(src, 0, 0, w, h, matrix, false);
		
		if (newBitmap != src) src.recycle();
		
		return newBitmap;    	
	}	
}
