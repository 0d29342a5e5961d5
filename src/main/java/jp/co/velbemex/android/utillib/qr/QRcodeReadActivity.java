/*
 * Lets the user pick an image with the system content picker and reads the QR code in it. The
 * picker runs under REQUEST_IMAGE. onActivityResult opens the chosen stream and passes the decoded
 * bitmap to the static decode, which runs zxing's reader over the pixels. A successful read
 * finishes the activity with the text. Any failure, whether the image is unreadable or holds no
 * code, keeps the screen open and shows an error snackbar.
 */
package jp.co.velbemex.android.utillib.qr;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.InputStream;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.ui.AppSnackbar;

/**
 * QRコードの読み取り(zxing)。extras "title" と "info" を表示し、選んだ画像のQRコードの文字列を
 * RESULT_OK の "text" で返す。
 */
public class QRcodeReadActivity extends AppCompatActivity {
    /**
     * The request code that onActivityResult checks, so that results for other requests are
     * ignored.
     */
    private static final int REQUEST_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode_read);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Both title and info come from the starting intent's extras. When an extra is absent, the
        // title and text are set to null.
        toolbar.setTitle(getIntent().getStringExtra("title"));
        setSupportActionBar(toolbar);
        ((TextView) findViewById(R.id.tv_info)).setText(getIntent().getStringExtra("info"));
    }

    /**
     * Referenced by name, presumably from the layout's onClick, since it takes the clicked View
     * and has no caller here.
     */
    public void onPickClicked(View view) {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, a foreign request or an intent without a URI returns quietly, with no
        // snackbar.
        if (requestCode != REQUEST_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // try-with-resources closes the stream even when decoding throws.
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            // BitmapFactory gives null for data it cannot decode; decode then throws on getWidth,
            // and that ends in the catch below.
            String text = decode(BitmapFactory.decodeStream(in));
            setResult(RESULT_OK, new Intent().putExtra("text", text));
            finish();
        } catch (Exception e) {
            LogUtil.logDebug(e);
            AppSnackbar.show(this, R.string.message_error);
        }
    }

    /** The text of the QR code in the bitmap; throws when there is none. */
    public static String decode(Bitmap bitmap) throws Exception {
        // The pixels are copied out in row-major order with a stride of w, which is the layout
        // RGBLuminanceSource expects.
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
    }
}
