/*
 * Drives the share-receiving screen end to end under Robolectric and checks what the shared image
 * becomes. A PNG is rendered in memory and registered with the shadow content resolver under a
 * content URI. share() then sends it as an ACTION_SEND intent, picks a radio choice, presses OK
 * and polls the main looper until the done area shows. Afterwards the tests read the photo-memo
 * Realm and the app Realm to check the stored rows and files.
 */
package jp.co.velbemex.android.elenote2.util;

import static jp.co.velbemex.android.elenote2.textmemo.TextMemoJobsTest.freshStores;
import static jp.co.velbemex.android.elenote2.textmemo.TextMemoJobsTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

import io.realm.Realm;
import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.seal.realm.DailySealRealmObject;
import jp.co.velbemex.android.elenote2.seal.realm.RelationDailySealRealmObject;
import jp.co.velbemex.android.photomemolib.realm.PhotoMemoRealmData;
import jp.co.velbemex.android.photomemolib.util.PhotoMemoRealmHelper;

/**
 * An image another app shares (ACTION_SEND image/*) becomes a photo memo or a day stamp. Today's stamp is left out:
 * RealmUtil names its caller by a fixed stack depth that a plain JVM thread (one frame less than ART) does not reach.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiveSharePhotoJobsTest {

    @Test
    public void aSharedImageBecomesAPhotoMemoOrADayStamp() throws Exception {
        freshStores();
        Application app = RuntimeEnvironment.getApplication();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 400x300 bitmap compressed to lossless PNG; png.size() is later compared with the
        // stored file's length, so the memo must keep the shared bytes unchanged.
        Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri shared = Uri.parse("content://media/external/images/media/9");
        // The supplier makes a new stream on each call, so both shares below read the whole image
        // from its first byte.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(shared, () -> new ByteArrayInputStream(png.toByteArray()));

        // The same URI is shared twice, each time through a newly built activity: once as a photo
        // memo, once as a day stamp.
        for (int choice : new int[]{R.id.photomemo_rb, R.id.dailyseal_rb}) {
            share(app, shared, choice);
        }

        Realm photos = PhotoMemoRealmHelper.openRealm(app);
        PhotoMemoRealmData memo = photos.where(PhotoMemoRealmData.class).findFirst();
        assertEquals(1, photos.where(PhotoMemoRealmData.class).count());
        // Equal lengths show the image was copied byte for byte rather than decoded and
        // re-encoded.
        assertEquals(png.size(), new File(memo.getFilePath()).length());
        assertTrue(memo.getThumbPath().contains("/PHOTO/THUMBNAIL/") && new File(memo.getThumbPath()).exists());
        assertEquals(-1, memo.getGroupId());
        photos.close();

        Realm realm = RealmUtil.getInstance(app);
        DailySealRealmObject stamp = realm.where(DailySealRealmObject.class).findFirst();
        assertEquals(1, realm.where(DailySealRealmObject.class).count());
        // getFilaPath holds a URI string, so its path part is taken before the file is looked for
        // on disk.
        assertTrue(new File(Uri.parse(stamp.getFilaPath()).getPath()).exists());
        // The stamp is only stored, not linked to any day, so the relation table stays empty.
        assertEquals(0, realm.where(RelationDailySealRealmObject.class).count());
        RealmUtil.close(realm);
    }

    /** A shared image whose stream breaks off part way: no photo memo and no file are kept from the partial copy. */
    @Test
    public void aSharedImageThatBreaksOffMakesNoPhotoMemo() throws Exception {
        freshStores();
        Application app = RuntimeEnvironment.getApplication();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        byte[] bytes = png.toByteArray();
        Uri shared = Uri.parse("content://media/external/images/media/10");
        // the sending app goes away after the first half of the image
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(shared, () -> new java.io.InputStream() {
            // Counts the bytes handed out so far; only read() is overridden, so InputStream's bulk
            // reads also go through it one byte at a time.
            int pos;
            @Override
            public int read() throws java.io.IOException {
                // For an N-byte PNG the first N/2 bytes (integer division) come through, then the
                // next read throws instead of returning -1. The reader thus meets an error rather
                // than a short end of stream.
                if (pos >= bytes.length / 2) {
                    throw new java.io.IOException("the sender closed the stream");
                }
                // Masked with 0xff so a byte such as 0xff comes back as 255, not as -1, which
                // would read as end of stream.
                return bytes[pos++] & 0xff;
            }
        });

        // share() still requires the done area to show, so a failed copy must finish the flow too.
        share(app, shared, R.id.photomemo_rb);

        Realm photos = PhotoMemoRealmHelper.openRealm(app);
        assertEquals(0, photos.where(PhotoMemoRealmData.class).count());
        photos.close();
        // listFiles gives null when the PHOTO directory was never made; that counts as no files
        // kept.
        File[] kept = new File(app.getExternalFilesDir(""), "PHOTO").listFiles(File::isFile);
        assertEquals(0, kept == null ? 0 : kept.length);
    }

    /** Shares the image to the app, takes the given choice and OK, and waits for the done screen. */
    private static void share(Application app, Uri shared, int choice) throws InterruptedException {
        // The type and EXTRA_STREAM are what the receiving screen reads; the component is set
        // next.
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, shared);
        // the manifest's filter routes it here
        send.setComponent(new ComponentName(app, app.getPackageManager().resolveActivity(send, 0).activityInfo.name));
        // setup() runs create, start and resume, so the radio buttons and OK button exist before
        // they are clicked.
        ReceiveSharePhotoActivity_ screen = Robolectric.buildActivity(ReceiveSharePhotoActivity_.class, send).setup().get();
        screen.findViewById(choice).performClick();
        screen.findViewById(R.id.ok_button).performClick();
        // The copy ends off the main thread, so the loop sleeps 10 ms and drains the main looper
        // up to 3000 times, about 30 seconds. That lets posted UI updates such as showing
        // done_area take effect.
        for (int i = 0; i < 3000 && screen.findViewById(R.id.done_area).getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            idle();
        }
        // Fails the share when the done area never appeared within the limit.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.done_area).getVisibility());
    }
}
