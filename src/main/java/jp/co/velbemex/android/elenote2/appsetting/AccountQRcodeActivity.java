/*
 * Shows a screen of QR code images for account names: one for the address passed in the "address"
 * extra, or, without that extra, one for each Google account found on the device. The views are
 * bound by AndroidAnnotations before Initialize runs. Each entry is an inflated item layout
 * holding the QR bitmap and the name text, appended to the account area, and the toolbar's
 * navigation icon closes the screen.
 */
package jp.co.velbemex.android.elenote2.appsetting;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.List;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.utillib.account.GoogleAccountRealmObject;
import jp.co.velbemex.android.utillib.account.GoogleAccountUtil;
import jp.co.velbemex.android.utillib.qr.QRCodeUtil;

@EActivity(R.layout.activity_account_qrcode)
public class AccountQRcodeActivity extends AppCompatActivity {
    @ViewById(R.id.toolbar) Toolbar mToolbar;
    @ViewById(R.id.ll_account_area) LinearLayout mAccountArea;

    /**
     * When this extra is set, only that one code is shown and the device account list is never
     * read.
     */
    @Extra("address") String mAddress = null;

    List<GoogleAccountRealmObject> mAccountList;

    LayoutInflater mInflater;

    /**
     * Runs after view injection, so the toolbar and account area are non-null here. The QR size
     * comes from a dimension resource, converted to whole pixels.
     */
    @AfterViews
    public void Initialize() {

        mToolbar.setTitle(R.string.app_qr_title);
        mToolbar.setNavigationIcon(R.drawable.btn_close_white);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mInflater = LayoutInflater.from(this);
        if (mAddress != null) {
            Bitmap map = QRCodeUtil.getQRCodeBitmap(mAddress, getResources().getDimensionPixelOffset(R.dimen.app_qr_size));
            // Inflated without a parent; only the account_view element found inside it is added to
            // the account area.
            View accountLayout = mInflater.inflate(R.layout.view_account_item, null);
            LinearLayout accountItem = accountLayout.findViewById(R.id.account_view);

            ImageView qruRImage = accountLayout.findViewById(R.id.iv_qr);
            qruRImage.setImageBitmap(map);
            TextView accountText = accountLayout.findViewById(R.id.tv_name);
            accountText.setText(mAddress);
            mAccountArea.addView(accountItem);

        } else {
            //端末に存在するアカウントを取得
            mAccountList = GoogleAccountUtil.getGoogleAccountList(this);
            // With no accounts, nothing is added and the area stays empty.
            if (mAccountList.size() > 0) {
                for (int i = 0; i < mAccountList.size(); i++) {
                    GoogleAccountRealmObject item = mAccountList.get(i);
                    Bitmap map = QRCodeUtil.getQRCodeBitmap(item.getAccountName(), getResources().getDimensionPixelOffset(R.dimen.app_qr_size));
                    View accountLayout = mInflater.inflate(R.layout.view_account_item, null);
                    LinearLayout accountItem = accountLayout.findViewById(R.id.account_view);

                    ImageView qruRImage = accountLayout.findViewById(R.id.iv_qr);
                    qruRImage.setImageBitmap(map);
                    TextView accountText = accountLayout.findViewById(R.id.tv_name);
                    accountText.setText(item.getAccountName());
                    mAccountArea.addView(accountItem);
                }
            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button closes the screen through onBackPressed; the event is still passed to
        // the superclass afterwards.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
