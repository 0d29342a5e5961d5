package jp.co.velbemex.android.elenote2.diary;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.squareup.picasso.Picasso;

import io.realm.Realm;

import java.util.Calendar;
import java.util.Locale;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.seal.DailySealSelectActivity;
import jp.co.velbemex.android.elenote2.seal.util.DailySealUtil;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.utillib.RealmAutoIncrement;
import jp.co.velbemex.android.utillib.datetime.DateFormatUtil;

/**
 * 日記編集画面。KEY_DIARY_DATA（日記ID）で既存を編集、KEY_DIARY_UPDATE_YMD（Calendar）またはKEY_DIARY_NEWで新規（その日の日記があればそれを編集）。
 * 保存で RESULT_OK。スタンプを選んで保存せずに戻ると KEY_DAILY_SEAL_SELECTED 付きの RESULT_CANCELED。
 */
public class DiaryEditActivity extends AppCompatActivity {

    private Realm mRealm;
    private DiaryData mDiaryData;
    private Calendar mDate = Calendar.getInstance();
    private EditText mBodyEt;
    private ImageView mSealIv;
    private final Intent mResultData = new Intent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diary_edit);
        mRealm = RealmUtil.getInstance(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.header_title_diary);
        toolbar.setNavigationIcon(R.drawable.btn_close_white);
        setSupportActionBar(toolbar);

        Intent intent = getIntent();
        long id = intent.getLongExtra("KEY_DIARY_DATA", 0);
        if (id > 0) {
            mDiaryData = DiaryUtil.selectDiaryData(mRealm, id);
        }
        if (mDiaryData != null) {
            mDate = DateFormatUtil.convDateFormat2ToCalendar(this, mDiaryData.getUpdateYmd(), Locale.getDefault());
        } else {
            if (intent.hasExtra("KEY_DIARY_UPDATE_YMD")) {
                mDate = (Calendar) intent.getSerializableExtra("KEY_DIARY_UPDATE_YMD");
            }
            mDiaryData = DiaryUtil.selectDiaryData(mRealm, DateFormatUtil.convDateFormat2(this, mDate));
        }

        mBodyEt = (EditText) findViewById(R.id.diary_body);
        mSealIv = (ImageView) findViewById(R.id.diary_image);
        ((TextView) findViewById(R.id.diary_update_ymd)).setText(DateFormatUtil.convDateFormat2(this, mDate));
        if (mDiaryData != null) {
            mBodyEt.setText(mDiaryData.getDiaryContents());
        }
        showSeal();
    }

    private void showSeal() {
        String path = DailySealUtil.getSealPath(this, mDate.getTimeInMillis());
        if (path != null) {
            Picasso.with(this).load(Uri.parse(path)).into(mSealIv);
        } else {
            mSealIv.setImageResource(R.drawable.bg_thumb_diary);
        }
    }

    /** スタンプ画像のタップ：日替わりスタンプのメニュー */
    public void onSealClicked(View view) {
        DailySealSelectActivity.showSelectDailySeal(this, DailySealUtil.getSealPath(this, mDate.getTimeInMillis()), mDate.getTimeInMillis());
    }

    /** 保存ボタン */
    public void onSaveButtonClicked(View view) {
        mRealm.beginTransaction();
        if (mDiaryData == null) {
            mDiaryData = mRealm.createObject(DiaryData.class, RealmAutoIncrement.newId(mRealm, DiaryData.class));
            mDiaryData.setUpdateYmd(DateFormatUtil.convDateFormat2(this, mDate));
        }
        mDiaryData.setDiaryContents(mBodyEt.getText().toString());
        mRealm.commitTransaction();
        setResult(RESULT_OK, mResultData);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            mResultData.putExtra("KEY_DAILY_SEAL_SELECTED", true);
            setResult(RESULT_CANCELED, mResultData);
        }
        showSeal();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        RealmUtil.close(mRealm);
        super.onDestroy();
    }
}
