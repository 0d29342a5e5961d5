package jp.co.velbemex.android.elenote2.appsetting;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.appsetting.appqr.AppQRActivity;
import jp.co.velbemex.android.elenote2.appsetting.backup.BackupRestoreErrorActivity;
import jp.co.velbemex.android.elenote2.appsetting.backup.BackupRestoreErrorActivity_;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppSettingJobsTest {

    static String decode(ImageView iv) throws Exception {
        Bitmap b = ((BitmapDrawable) iv.getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
    }

    /** Job 8: the group list's QR button sends "address"; the screen shows its QR code. */
    @Test
    public void accountQrEncodesTheAddress() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountQRcodeActivity_.class);
        intent.putExtra("address", "someone@example.com");
        AccountQRcodeActivity a = Robolectric.buildActivity(AccountQRcodeActivity_.class, intent).setup().get();
        LinearLayout area = a.findViewById(R.id.ll_account_area);
        assertEquals(1, area.getChildCount());
        assertEquals("someone@example.com", ((TextView) area.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("someone@example.com", decode(area.findViewById(R.id.iv_qr)));
    }

    /** Job 8: the drawer's share item opens AppQRActivity, whose QR is the app's store page. */
    @Test
    public void appQrEncodesTheStoreUrl() throws Exception {
        AppQRActivity a = Robolectric.buildActivity(AppQRActivity.class).setup().get();
        assertEquals("https://play.google.com/store/apps/details?id=jp.co.velbemex.android.charis",
                decode(a.findViewById(R.id.iv_qr)));
    }

    /** Job 7: a failed device restore sends these extras; the error screen names the restore. */
    @Test
    public void restoreErrorScreenReadsTheCallersKeys() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BackupRestoreErrorActivity_.class);
        intent.putExtra("fucn_type", BackupRestoreErrorActivity.FUNC_TYPE_RESTORE);
        intent.putExtra("error_type", BackupRestoreErrorActivity.ERROR_TYPE_DATA_EDIT);
        intent.putExtra("error_stacktrase", "trace");
        intent.putExtra("isDeviceMode", true);
        BackupRestoreErrorActivity a = Robolectric.buildActivity(BackupRestoreErrorActivity_.class, intent).setup().get();
        assertEquals(a.getString(R.string.app_setting_title_restore), ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.tv_network_error).getVisibility());
    }
}
