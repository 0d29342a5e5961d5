/*
 * Downloads a purchased icon zip, unpacks its files flat into an app-private folder named after
 * the zip, and records them in Realm as one tab plus one row per file. startApplyIcon is the
 * single entry point. It runs downloadIconData, then one of three save methods chosen by the type
 * argument, then calls back onSuccess, or onFailure if any Exception was thrown. Each save method
 * first looks for a tab whose billingId equals the purchase id and writes nothing if one exists. A
 * repeated call therefore still downloads and overwrites the files but adds no duplicate rows.
 * init must run once mContext is set, because it builds the FileDownloader from that context.
 */
package jp.co.velbemex.android.elenote2.premium.util;

import android.content.Context;
import android.net.Uri;

import io.realm.Realm;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import jp.co.velbemex.android.elenote2.premium.data.PremiumIconData;
import jp.co.velbemex.android.elenote2.rest.FileDownloader;
import jp.co.velbemex.android.elenote2.rest.OrigGsonConverter;
import jp.co.velbemex.android.elenote2.seal.realm.DailySealRealmObject;
import jp.co.velbemex.android.elenote2.seal.realm.DailySealTabObject;
import jp.co.velbemex.android.elenote2.seal.realm.IconRealmObject;
import jp.co.velbemex.android.elenote2.seal.realm.IconTabObject;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.handwritelib.realm.HandwriteIconData;
import jp.co.velbemex.android.handwritelib.realm.HandwriteTabData;
import jp.co.velbemex.android.handwritelib.util.HandwriteMemoRealmHelper;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.RealmAutoIncrement;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.springframework.web.client.RestTemplate;

// 購入したアイコンのzipをダウンロード・展開し、Realmに登録する
@EBean
public class IconApplyBean {
    /**
     * Injected context that supplies the files directory for unpacking and opens the Realm
     * instances.
     */
    @RootContext
    Context mContext;

    RestTemplate template = new RestTemplate();
    FileDownloader mFileDownloader;


    /**
     * Callbacks are invoked directly from startApplyIcon, so they run on whatever thread executes
     * it, not on the caller's thread.
     */
    public interface IconApplyListener {
        public void onSuccess();
        public void onFailure();
    }

	/**
	 * Runs after mContext is injected. It is the first point where FileDownloader can be built
	 * with a context, and it adds OrigGsonConverter to the template's converter list.
	 */
	@AfterInject
	void init() {
		mFileDownloader = new FileDownloader(mContext);
        template.getMessageConverters().add(new OrigGsonConverter());
    }
	
	// type 1: 予定アイコン 2: 日めくりシール 3: 手書きアイコン
	@Background
	public void startApplyIcon(PremiumIconData icondata, IconApplyListener listener, int type) {
		// Any Exception from the download, the unzip, the file listing or the Realm writes lands
		// in the catch and is reported through onFailure. A type outside 1 to 3 still downloads
		// and unzips, then reports success with nothing stored.
		try {
			LogUtil.logDebug("startApplyTemplate start");

			// Returns the folder path that the three save methods list to find the unpacked files.
			String unziped = downloadIconData(icondata);
			LogUtil.logDebug("downloadPath=" + unziped);
			
			if(type == 1) {
				saveEventIcon(unziped, icondata.getPurchased_id());
			}else if(type == 2) {
				saveDailySeal(unziped, icondata.getPurchased_id());
				
			} else if (type == 3) {
                saveHandwriteIcon(unziped, icondata.getPurchased_id());
            }
			
			
			// Reached only when the download and the chosen save both finished without throwing.
			onSuccessApplyTemplate(listener);
		} catch (Exception e) {
			LogUtil.logDebug(e);
			onFailureApplyTemplate(listener);
		}
	}

    /**
     * Uses the handwriting library's own Realm rather than RealmUtil, so these tabs and icons live
     * apart from the event-icon and daily-seal data.
     */
    private void saveHandwriteIcon(String downloadPath, String purchased_id) {

        Realm realm = HandwriteMemoRealmHelper.openRealm(mContext);
        HandwriteTabData hand = realm.where(HandwriteTabData.class).equalTo("billingId", purchased_id).findFirst();
        if(hand == null) {
            realm.beginTransaction();

            File dir = new File(downloadPath);
            // File.listFiles guarantees no order. Icons are therefore created in whatever order
            // the file system returns the unpacked files.
            File[] files = dir.listFiles();


            // The tab is created first so that its id exists before any icon row is linked to it
            // through setTabId.
            HandwriteTabData newTab = realm.createObject(HandwriteTabData.class, RealmAutoIncrement.newId(realm, HandwriteTabData.class));

            newTab.setBillingId(purchased_id);
            for(int i = 0; i < files.length; i++) {
                HandwriteIconData newEvent = realm.createObject(HandwriteIconData.class, RealmAutoIncrement.newId(realm, HandwriteIconData.class));


                // currentTimeMillis is read twice, so the update and created times can differ by a
                // millisecond.
                newEvent.setUpdateDate(System.currentTimeMillis());
                newEvent.setCreatedDate(System.currentTimeMillis());
                newEvent.setTabId(newTab.getId());
                newEvent.setFileUri(Uri.fromFile(files[i]).toString());
            }
            realm.commitTransaction();
        }
        RealmUtil.close(realm);
    }

    /**
     * Uses the same pattern as saveHandwriteIcon but in the RealmUtil Realm, creating one
     * DailySealTabObject and one DailySealRealmObject per unpacked file.
     */
    private void saveDailySeal(String downloadPath, String purchased_id) {
		Realm realm = RealmUtil.getInstance(mContext);
		DailySealTabObject dalyTab = realm.where(DailySealTabObject.class).equalTo("billingId", purchased_id).findFirst();
		
		if(dalyTab == null) {
			realm.beginTransaction();
			
			
			File dir = new File(downloadPath);
			File[] files = dir.listFiles();
			
			
			DailySealTabObject newTab = realm.createObject(DailySealTabObject.class, RealmAutoIncrement.newId(realm, DailySealTabObject.class));
			newTab.setBillingId(purchased_id);
			// The first listed file becomes both the selected and the deselected tab image. An
			// empty folder makes files[0] throw, and startApplyIcon turns that into onFailure.
			newTab.setSelectImagePath(Uri.fromFile(files[0]).toString());
			newTab.setDeselectImagePath(Uri.fromFile(files[0]).toString());
			for(int i = 0; i < files.length; i++) {
				DailySealRealmObject newEvent = realm.createObject(DailySealRealmObject.class, RealmAutoIncrement.newId(realm, DailySealRealmObject.class));
				
				
				newEvent.setUpdateDate(System.currentTimeMillis());
				newEvent.setCreatedDate(System.currentTimeMillis());
				newEvent.setTabNo(newTab.getId());
				newEvent.setFilaPath(Uri.fromFile(files[i]).toString());
			}
			realm.commitTransaction();
		}
		RealmUtil.close(realm);
    }
	
	/**
	 * Uses the same pattern again for event icons. The first listed file becomes the tab image,
	 * and every file, the first included, also gets its own IconRealmObject row.
	 */
	private void saveEventIcon(String downloadPath, String purchased_id) {
	    
	    Realm realm = RealmUtil.getInstance(mContext);
	    IconTabObject eventTab = realm.where(IconTabObject.class).equalTo("billingId", purchased_id).findFirst();
		
	    if(eventTab == null) {
                realm.beginTransaction();
                

                File dir = new File(downloadPath);
                File[] files = dir.listFiles();
                
                IconTabObject newTab = realm.createObject(IconTabObject.class, RealmAutoIncrement.newId(realm, IconTabObject.class));
                newTab.setImagePath(Uri.fromFile(files[0]).toString());
                newTab.setBillingId(purchased_id);
                for(int i = 0; i < files.length; i++) {
                    IconRealmObject newEvent = realm.createObject(IconRealmObject.class, RealmAutoIncrement.newId(realm, IconRealmObject.class));
                    
                    
                    newEvent.setUpdateDate(System.currentTimeMillis());
                    newEvent.setCreatedDate(System.currentTimeMillis());
                    newEvent.setTabNo(newTab.getId());
                    newEvent.setFileUri(Uri.fromFile(files[i]).toString());
                }
                realm.commitTransaction();
        	}
	    RealmUtil.close(realm);
	}
	

	
	private String downloadIconData(PremiumIconData icondata) throws Exception {
			    String url = icondata.getDownload_url();

			    String fileName = Uri.parse(url).getLastPathSegment().replace(".zip", "");
			   
		        File templateFile = new File(mContext.getFilesDir() + "/" + fileName + "/");
			    // mkdirs does nothing if the folder already exists. Files from an earlier run
			    // stay, and any with a matching name are overwritten.
			    templateFile.mkdirs();
			    
			    URL url2 = new URL(url.replace("http://", "https://"));
			    InputStream input = url2.openStream();

			    BufferedOutputStream out ;
			    ZipInputStream zis = new ZipInputStream(input);
			    ZipEntry ze ;
			    // Because only the base name is kept, two entries with the same file name in
			    // different zip folders are written to one file, and the later entry wins.
			    while ((ze = zis.getNextEntry()) != null) {
			      // エントリ名のパス部分は捨て、ファイル名だけで展開する
			      File file = new File(ze.getName());
			      File zipOutFile = new File(templateFile.getPath() + "/" + file.getName());
			      out = new BufferedOutputStream(new FileOutputStream(zipOutFile.getPath()));
			      // Copies the current entry in chunks of up to 1024 bytes until read returns -1
			      // at the end of that entry.
			      byte[] buffer = new byte[1024];
			      int size = 0;
			      while ((size = zis.read(buffer)) != -1) {
			        out.write(buffer, 0, size);
			      }
			      zis.closeEntry();
			      out.close();
			    }
			    
			    zis.close();


		// Returns the folder path even if the zip had no entries, in which case the save methods
		// find an empty listing.
		return templateFile.getPath();
	}
	
	/**
	 * Calls the listener with no null check, so a null listener makes this throw.
	 */
	private void onSuccessApplyTemplate(IconApplyListener listener) {
		listener.onSuccess();
	}
	
	private void onFailureApplyTemplate(IconApplyListener listener) {
		listener.onFailure();
	}
}
