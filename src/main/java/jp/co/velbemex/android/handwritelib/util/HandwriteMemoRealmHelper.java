/*
 * Saves a handwritten memo and its thumbnails to app storage and records them in a Realm database.
 * saveData writes the memo file through ModulePaper and inserts a row on the first save. It then
 * stores a line and a box PNG thumbnail and refreshes updateAt. The instance keeps the memo file
 * name, id, title and group between calls, so one helper serves one memo. The thumbnail savers
 * find their row by that file name, so it must be set first. findDataById and openRealm are static
 * and share one lazily built configuration.
 */
package jp.co.velbemex.android.handwritelib.util;

import android.content.Context;
import android.graphics.Bitmap;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import jp.co.velbemex.android.ausmart.handwrite.paper.ModulePaper;
import jp.co.velbemex.android.handwritelib.realm.HandwriteMemoModule;
import jp.co.velbemex.android.handwritelib.realm.HandwriteMemoRealmData;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.RealmAutoIncrement;

public class HandwriteMemoRealmHelper {

	private long mId;
	/**
	 * Null until the first save; saveData uses null to decide whether to insert a row.
	 */
	private String mMemoFileName;
	private String mMemoTitleName;
	private Context mContext;
	private long mGroupId;
	private String mThumbnailDir; // サムネイル画像の保存先

	public HandwriteMemoRealmHelper(Context context) {
		mContext = context;
		// Thumbnails live under handwrite/thumbnail/ in the app's external files directory; the
		// trailing slash lets file names be appended directly.
		mThumbnailDir = mContext.getExternalFilesDir("").getPath() + "/handwrite/thumbnail/";
	}
	
	/**
	 * Copies every field into a new unmanaged object, so the result stays readable after its Realm
	 * is closed.
	 */
	public static HandwriteMemoRealmData copyRealmData(HandwriteMemoRealmData copyFrom) {
		HandwriteMemoRealmData data = new HandwriteMemoRealmData();
		
		data.setChecked(copyFrom.isChecked());
		data.setGroupId(copyFrom.getGroupId());
		data.setTitle(copyFrom.getTitle());
		data.setBaseObjectPath(copyFrom.getBaseObjectPath());
		data.setBoxThumbnailPath(copyFrom.getBoxThumbnailPath());
		data.setCreateAt(copyFrom.getCreateAt());
		data.setId(copyFrom.getId());
		data.setUpdateAt(copyFrom.getUpdateAt());
		data.setLineThumbnailPath(copyFrom.getLineThumbnailPath());
		data.setTag(copyFrom.getTag());
		
		return data;
	}

	public static HandwriteMemoRealmData findDataById(Context context, long id) {
		HandwriteMemoRealmData toReturn;
		Realm realm = openRealm(context);
		HandwriteMemoRealmData data = realm.where(HandwriteMemoRealmData.class)
				.equalTo("id", id).findFirst();
		// The copy must happen before close, because a managed object can't be read after its
		// Realm closes; an unknown id returns null.
		toReturn = data != null ? copyRealmData(data) : null;
		realm.close();
		return toReturn;
	}

	/**
	 * メモ本体とサムネイル画像を保存し、IDを返す.
	 */
	public long saveData(ModulePaper paper) {
		// 本体保存
		if (mMemoFileName == null) {
			// savePaper gets null and returns a name, which insertData then stores in the new row;
			// the insert has to follow so baseObjectPath is filled.
			mMemoFileName = paper.savePaper(mContext, mMemoFileName);
			mId = insertData();
		} else {
			mMemoFileName = paper.savePaper(mContext, mMemoFileName);
		}

		// 配線画像取得
		Bitmap bmpLine = paper.makeTopLinePicture();
		if (bmpLine != null) {
			// The id is re-read through the file name lookup, so mId is also set when only a file
			// name was given.
			mId = saveTopLineBmp2DB(bmpLine);
		}

		// 箱画像取得
		Bitmap bmpBox = paper.makePicture();
		if (bmpBox != null) {
			// The raw picture goes through makeBoxPicture before being saved as the box thumbnail.
			bmpBox = paper.makeBoxPicture(mContext, bmpBox);
			saveBoxBmp2DB(bmpBox);
		}

		// Bumps updateAt once more after both thumbnails; if no row has mId, nothing changes, but
		// the id is still returned.
		Realm realm = openRealm(mContext);
		realm.beginTransaction();
		HandwriteMemoRealmData data = realm.where(HandwriteMemoRealmData.class)
				.equalTo("id", mId).findFirst();
		if (data != null) {
			data.setUpdateAt(System.currentTimeMillis());
		}
		realm.commitTransaction();
		realm.close();

		return mId;
	}

	public long insertData() {
		Realm realm = openRealm(mContext);
		realm.beginTransaction();
		
		long newId = RealmAutoIncrement.newId(realm, HandwriteMemoRealmData.class);
		// Id allocation and creation share one transaction; created and updated times both start
		// at now.
		HandwriteMemoRealmData data = realm.createObject(HandwriteMemoRealmData.class, Long.valueOf(newId));
		data.setBaseObjectPath(mMemoFileName);
		data.setTitle(mMemoTitleName);
		data.setUpdateAt(System.currentTimeMillis());
		data.setCreateAt(System.currentTimeMillis());
		data.setGroupId(mGroupId);
		realm.commitTransaction();

		realm.close();
		return newId;
	}

	/**
	 * 配線画像を保存し、保存先をDBに記録する.
	 * 
	 * @param bmp
	 *            配線画像
	 *
	 */
	public long saveTopLineBmp2DB(Bitmap bmp) {

		Realm realm = openRealm(mContext);
		// A row with this baseObjectPath must already exist, as saveData ensures by inserting
		// first.
		HandwriteMemoRealmData temp_data = realm.where(HandwriteMemoRealmData.class)
				.equalTo("baseObjectPath", mMemoFileName).findFirst();
		realm.beginTransaction();

		long rowid = temp_data.getId();

		// データベースへ配線画像の保存先を保存する
		Date date = new Date(System.currentTimeMillis());
		// The name is the current time to the millisecond: 17 digits plus .png.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
		String filepath = mThumbnailDir + sdf.format(date) + ".png";
		try {
			saveBitmap(bmp, filepath);
			// The old file is deleted only after the new one is written, so a failed write leaves
			// the previous image and path in place.
			if (temp_data.getLineThumbnailPath() != null) {
				File del_file = new File(temp_data.getLineThumbnailPath());
				del_file.delete();
			}

			temp_data.setLineThumbnailPath(filepath);
			temp_data.setUpdateAt(System.currentTimeMillis());
		} catch (IOException e) {
			LogUtil.logDebug(e);
		}

		realm.commitTransaction();
		realm.close();

		return rowid;
	}

	/**
	 * 箱画像を保存し、保存先をDBに記録する.
	 *
	 * @param bmp
	 *            箱画像
	 *
	 */
	public long saveBoxBmp2DB(Bitmap bmp) {

		Realm realm = openRealm(mContext);
		HandwriteMemoRealmData temp_data = realm.where(HandwriteMemoRealmData.class)
				.equalTo("baseObjectPath", mMemoFileName).findFirst();
		realm.beginTransaction();

		long rowid = temp_data.getId();

		// データベースへ箱画像の保存先を保存する
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
		String filepath = mThumbnailDir + sdf.format(date) + ".png";
		try {
			saveBitmap(bmp, filepath);
			if (temp_data.getBoxThumbnailPath() != null) {
				File del_file = new File(temp_data.getBoxThumbnailPath());
				del_file.delete();
			}

			temp_data.setBoxThumbnailPath(filepath);
			temp_data.setUpdateAt(System.currentTimeMillis());
		} catch (IOException e) {
			LogUtil.logDebug(e);
		}

		realm.commitTransaction();
		realm.close();

		return rowid;
	}

	/**
	 * 画像をPNGファイルに保存.
	 * 
	 * @param bitmap
	 * @param filename
	 *            String
	 * @throws IOException
	 */
	public static void saveBitmap(Bitmap bitmap, String filename) throws IOException {
		File file = new File(filename);
		// Creates the thumbnail directory on first use.
		if (!file.getParentFile().exists()) {
			file.getParentFile().mkdirs();
		}
		FileOutputStream out = new FileOutputStream(file);
		try {
			// PNG is lossless, so the quality argument 0 is ignored.
			bitmap.compress(Bitmap.CompressFormat.PNG, 0, out);
			out.flush();
		} finally {
			// The stream is closed even when compress or flush throws.
			out.close();
		}
	}

	public String getMemoFileName() {
		return mMemoFileName;
	}

	public void setMemoFileName(String mMemoFileName) {
		this.mMemoFileName = mMemoFileName;
	}

	public long getId() {
		return mId;
	}

	public void setId(long mId) {
		this.mId = mId;
	}

	public String getMemoTitleName() {
		return mMemoTitleName;
	}

	public void setMemoTitleName(String mMemoTitleName) {
		this.mMemoTitleName = mMemoTitleName;
	}

	public long getGroupId() {
		return mGroupId;
	}

	public void setGroupId(long mGroupId) {
		this.mGroupId = mGroupId;
	}
	
	/**
	 * Built on the first open and then shared by every caller; Realm.init runs only at that point.
	 */
	private static RealmConfiguration sRealmConfiguration;
	public static Realm openRealm(Context context) {
		if (sRealmConfiguration == null) {
			Realm.init(context);
			sRealmConfiguration = new RealmConfiguration.Builder().name("handwrite.realm").modules(new HandwriteMemoModule()).build();
		}
		// Each caller must close the returned Realm, as every method here does after its work.
		return Realm.getInstance(sRealmConfiguration);
	}
}
