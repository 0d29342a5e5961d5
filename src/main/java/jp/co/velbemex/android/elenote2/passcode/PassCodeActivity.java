package jp.co.velbemex.android.elenote2.passcode;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import io.realm.Realm;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.passcode.entity.PassCodeConfig;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.utillib.PreferenceHelper;
import jp.co.velbemex.android.utillib.security.EncryptUtil;

/**
 * パスコード画面。isStartAuth=true（LockObserverApplication から前面復帰時）はパスコードを求め、
 * それ以外（アプリ設定 key_pass_code から）はパスコードの設定・変更・解除を行う。
 * パスコードはハッシュ値で設定 "password" に保持し、PassCodeConfig.startAuthenticating で有効にする。
 */
public class PassCodeActivity extends AppCompatActivity {

    static final int MODE_AUTH = 0;
    static final int MODE_MENU = 1;
    static final int MODE_CURRENT = 2;
    static final int MODE_NEW = 3;
    static final int MODE_CONFIRM = 4;

    private int mMode;
    /** 現在のパスコード確認後に行う処理 true：解除 false：変更 */
    private boolean mTurnOff;
    private String mNewCode;

    private TextView mTitleTv;
    private TextView mMessageTv;
    private EditText mCodeEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pass_code);
        mTitleTv = (TextView) findViewById(R.id.tv_passcode_title);
        mMessageTv = (TextView) findViewById(R.id.tv_passcode_message);
        mCodeEt = (EditText) findViewById(R.id.et_passcode);

        if (getIntent().getBooleanExtra("isStartAuth", false)) {
            setMode(MODE_AUTH);
        } else if (PreferenceHelper.read(this, "password", "").length() > 0) {
            setMode(MODE_MENU);
        } else {
            setMode(MODE_NEW);
        }
    }

    private void setMode(int mode) {
        mMode = mode;
        int[] titles = {R.string.passcode_title_auth, R.string.passcode_title_setting, R.string.passcode_title_current,
                R.string.passcode_title_new, R.string.passcode_title_confirm};
        mTitleTv.setText(titles[mode]);
        mCodeEt.setText("");
        findViewById(R.id.ll_passcode_input).setVisibility(mode == MODE_MENU ? View.GONE : View.VISIBLE);
        findViewById(R.id.ll_passcode_setting).setVisibility(mode == MODE_MENU ? View.VISIBLE : View.GONE);
    }

    public void onOkButtonClicked(View view) {
        String code = mCodeEt.getText().toString();
        mMessageTv.setText("");
        switch (mMode) {
        case MODE_AUTH:
            if (isCurrentCode(code)) {
                finish();
            } else {
                showError(R.string.passcode_message_wrong);
            }
            break;
        case MODE_CURRENT:
            if (!isCurrentCode(code)) {
                showError(R.string.passcode_message_wrong);
            } else if (mTurnOff) {
                savePassCode("", false);
                setResult(RESULT_OK);
                finish();
            } else {
                setMode(MODE_NEW);
            }
            break;
        case MODE_NEW:
            if (code.length() < 4) {
                showError(R.string.passcode_message_length);
            } else {
                mNewCode = code;
                setMode(MODE_CONFIRM);
            }
            break;
        case MODE_CONFIRM:
            if (code.equals(mNewCode)) {
                savePassCode(hash(code), true);
                setResult(RESULT_OK);
                finish();
            } else {
                setMode(MODE_NEW);
                showError(R.string.passcode_message_mismatch);
            }
            break;
        }
    }

    public void onChangeButtonClicked(View view) {
        mTurnOff = false;
        setMode(MODE_CURRENT);
    }

    public void onTurnOffButtonClicked(View view) {
        mTurnOff = true;
        setMode(MODE_CURRENT);
    }

    @Override
    public void onBackPressed() {
        // 認証中は戻れないようにアプリごと閉じる
        if (mMode == MODE_AUTH) {
            finishAffinity();
        } else {
            super.onBackPressed();
        }
    }

    private void showError(int resId) {
        mCodeEt.setText("");
        mMessageTv.setText(resId);
    }

    private boolean isCurrentCode(String code) {
        return hash(code).equals(PreferenceHelper.read(this, "password", ""));
    }

    private static String hash(String code) {
        return EncryptUtil.toEncryptedHashValue("SHA-256", code);
    }

    private void savePassCode(String password, boolean use) {
        PreferenceHelper.write(this, "password", password);
        Realm realm = RealmUtil.getInstance(this);
        realm.beginTransaction();
        PassCodeConfig config = realm.where(PassCodeConfig.class).findFirst();
        if (config == null) {
            config = realm.createObject(PassCodeConfig.class, 0L);
        }
        config.setStartAuthenticating(use);
        realm.commitTransaction();
        RealmUtil.close(realm);
    }
}
