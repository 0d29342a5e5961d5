/*
 * Drives the photo memo screens end to end under Robolectric, with one Realm store reset by
 * freshStores. A PNG registered with the shadow content resolver is imported through the
 * camera-or-gallery flow, and the test checks the saved memo's photo and thumbnail files. The same
 * memo is then ticked in select mode, which returns its id, and finally deleted from the row menu.
 * The steps must run in this order, because the select and delete steps find the memo that the
 * gallery step saved.
 */
package jp.co.velbemex.android.photomemolib;

import static jp.co.velbemex.android.elenote2.textmemo.TextMemoJobsTest.answerDialog;
import static jp.co.velbemex.android.elenote2.textmemo.TextMemoJobsTest.idle;
import static jp.co.velbemex.android.elenote2.textmemo.TextMemoJobsTest.row;
import static org.junit.Assert.assertArrayEquals;
import static jp.co.velbemex.android.elenote2.textmemo.TextMemoJobsTest.freshStores;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

import io.realm.Realm;
import jp.co.velbemex.android.photomemolib.realm.PhotoMemoRealmData;
import jp.co.velbemex.android.photomemolib.util.PhotoMemoRealmHelper;

@RunWith(RobolectricTestRunner.class)
public class PhotoMemoJobsTest {

    @Test
    public void addFromGalleryAttachAndDeletePhotoMemo() throws Exception {
        freshStores();
        Application app = RuntimeEnvironment.getApplication();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 400x300 PNG gives real image bytes; their count is later compared with the saved
        // photo's length, so the import must copy them byte for byte.
        Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The resolver's shadow serves these bytes when the activity opens the picked URI, so no
        // media store is needed.
        shadowOf(app.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));

        // the photo shortcut opens the list with open_edit: camera or gallery
        Intent shortcut = new Intent(app, PhotoMemoActivity.class).putExtra("open_edit", true);
        PhotoMemoActivity list = Robolectric.buildActivity(PhotoMemoActivity.class, shortcut).setup().get();
        // Choice 1 of the dialog leads to the ACTION_GET_CONTENT intent checked next.
        answerDialog(1);
        Intent gallery = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // The result carries the URI as its data, which starts the import; idling lets the queued
        // main-looper work finish before Realm is queried.
        shadowOf(list).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
        idle();

        Realm realm = PhotoMemoRealmHelper.openRealm(app);
        // findFirst is enough because freshStores left no other photo memo.
        PhotoMemoRealmData memo = realm.where(PhotoMemoRealmData.class).findFirst();
        File photo = new File(memo.getFilePath());
        File thumb = new File(memo.getThumbPath());
        assertTrue(photo.getPath().contains("/PHOTO/") && photo.length() == png.size());
        assertTrue(thumb.getPath().contains("/PHOTO/THUMBNAIL/") && thumb.exists());

        // an event's attachment picker starts it in select mode and gets the checked ids back
        Intent select = new Intent(app, PhotoMemoActivity.class).putExtra("is_exinfo_select_mode", true);
        PhotoMemoActivity picker = Robolectric.buildActivity(PhotoMemoActivity.class, select).setup().get();
        idle();
        row(picker, 0).itemView.performClick();
        idle();
        picker.findViewById(R.id.insertButton).performClick();
        // memoType 1 and a one-element memoIds array are what the insert button hands back for one
        // ticked photo memo.
        assertEquals(1, shadowOf(picker).getResultIntent().getIntExtra("memoType", -1));
        assertArrayEquals(new long[]{memo.getId()}, shadowOf(picker).getResultIntent().getLongArrayExtra("memoIds"));

        // row menu entry 2 deletes the memo with its files
        row(list, 0).itemView.findViewById(R.id.item_menu).performClick();
        answerDialog(2);
        // -1 is DialogInterface.BUTTON_POSITIVE, which confirms the delete chosen with entry 2.
        answerDialog(-1);
        assertEquals(0, realm.where(PhotoMemoRealmData.class).count());
        assertFalse(photo.exists() || thumb.exists());
        realm.close();
    }
}
