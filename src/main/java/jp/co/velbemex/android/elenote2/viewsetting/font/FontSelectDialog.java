/*
 * Lists the fonts from a JSON asset chosen by the app language as a single-choice dialog and
 * returns the picked font's name and local file path through Callback. A tap on a row looks for an
 * already downloaded .ttf or .otf under the app's files directory. If none is found and the row is
 * not the first, a FontDetailDialog opens to download it, and its callback is forwarded before
 * this list closes. Otherwise the name and the found path, which may be null, go straight to the
 * callback. Each row checks its radio button when its font name equals the name given at
 * construction.
 */
package jp.co.velbemex.android.elenote2.viewsetting.font;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.utillib.LocaleUtil;
import jp.co.velbemex.android.utillib.LogUtil;

public class FontSelectDialog {

    Context mContext;
    FontDataList mFontDataList;

    AlertDialog mAlertDialog;

    /**
     * Implemented by callers and by this class's own chaining to FontDetailDialog; fontpath may be
     * null when no local file was found.
     */
    interface Callback {
        void onSelectFont(String fontname, String fontpath);
    }

    Callback mCallback;

    /**
     * Read by FontAdapter.getView to decide which radio button is checked; it is compared with
     * each font_name by equals, so null matches no row.
     */
    String mSelectedFontName;

    protected FontSelectDialog(Context context, String selectedFontName, Callback callback) {

        mContext = context;

        // ダイアログの作成
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogStyle);
        builder.setTitle(R.string.title_font_select);

        mCallback = callback;


        try {

            // Must run before FontAdapter is built, since the adapter constructor reads
            // mFontDataList.font_datas.
            loadFontDataList();

            //リストのアダプタを作成する
            builder.setSingleChoiceItems(new FontAdapter(mContext), 0, new DialogInterface.OnClickListener(){


                // which is the row position, and it indexes mFontDataList.font_datas in the same
                // order the adapter shows.
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // Looks for a local copy first, so fonts already downloaded are selected
                    // without showing the detail dialog.
                    String path = getDownloadFontPath(mFontDataList.font_datas.get(which).font_download_url);
                    LogUtil.logDebug("FontAdapter onClick downloadFontPath=" + path);

                    //ダウンロードしていない場合は、詳細表示
                    if (which != 0 && TextUtils.isEmpty(path)) {
                        // The chained callback forwards to mCallback and also dismisses this list,
                        // so both dialogs close when the downloaded font is used.
                        FontDetailDialog dialog2 = new FontDetailDialog(mContext, mFontDataList.font_datas.get(which), new Callback() {
                            @Override
                            public void onSelectFont(String fontname, String fontpath) {

                                LogUtil.logDebug("onSelectFont name=" + fontname + " path=" + fontpath);

                                //フォントデータを返す
                                mCallback.onSelectFont(fontname, fontpath);

                                //ダイアログを閉じる
                                mAlertDialog.dismiss();
                            }
                        });

                        dialog2.show();

                    } else {

                        //フォントデータを返す
                        mCallback.onSelectFont(mFontDataList.font_datas.get(which).font_name, path);

                        //ダイアログを閉じる
                        mAlertDialog.dismiss();
                    }
                }
            });


        } catch (IOException e) {
            // If the JSON cannot be read, no list items are set and the dialog opens with only its
            // close button, while mFontDataList stays null.
            LogUtil.logDebug(e);
        }

        // 閉じるボタン
        builder.setPositiveButton(R.string.close, null);

        // Set after the adapter exists; this works because getView only reads it when rows are
        // drawn, after show.
        mSelectedFontName = selectedFontName;

        // ダイアログを作成
        mAlertDialog = builder.create();
    }

    /**
     * ダウンロードしたフォントのパスを返す
     */
    private String getDownloadFontPath(String downloadUrl) {

        LogUtil.logDebug("getDownloadFontPath downloadUrl=" + downloadUrl);

        // An entry without a download URL has no local file, so a non-first row with no URL goes
        // to the detail dialog.
        if (TextUtils.isEmpty(downloadUrl)) {
            return null;
        }

        // Example: a URL ending in "/fonts/sample.zip" gives the segment "sample.zip", then
        // "sample.ttf" and "sample.otf"; the .ttf under files/font is returned when both exist.
        String path = Uri.parse(downloadUrl).getLastPathSegment();
        String ttfPath = path.replace("zip", "ttf");
        String otfPath = path.replace("zip", "otf");

        File ttf = new File(mContext.getFilesDir().getPath() + "/font/" + ttfPath);
        if (ttf.exists()) {
            return ttf.getPath();
        }

        File otf = new File(mContext.getFilesDir().getPath() + "/font/" + otfPath);
        if (otf.exists()) {
            return otf.getPath();
        }

        // Neither file exists, so the caller treats the font as not downloaded.
        return null;
    }

    /**
     * アセット内のjsonファイルを読み込む
     * @throws IOException
     */
    private void loadFontDataList() throws IOException {

        ObjectMapper mapper = new ObjectMapper();
        InputStream is = null;

        //現在のアプリの言語情報を取得
        if (LocaleUtil.isJapanese()) {

            //日本語のjsonをロード
            is =  mContext.getAssets().open("fonts.json");

        } else {

            //英語のjsonをロード
            is =  mContext.getAssets().open("fonts-en.json");

        }

        // Jackson maps the JSON onto FontDataList, whose font_datas list becomes the adapter's
        // data and is indexed by position everywhere else.
        mFontDataList = mapper.readValue(is, FontDataList.class);

        is.close();
    }

    public void show() {
        mAlertDialog.show();
    }

    /**
     * カスタムアダプタ
     */
    class FontAdapter extends ArrayAdapter<FontDataList.FontData> {

        private LayoutInflater mLayoutInflater;

        public FontAdapter(Context context) {
            // Resource id 0 is passed because getView inflates list_item_font itself; the adapter
            // is given font_datas, so its positions line up with the click handler's which.
            super(context, 0, mFontDataList.font_datas);
            mLayoutInflater = LayoutInflater.from(context);
        }

        // getViewメソッドは、1行ごとのViewを作成して返す
        public View getView(int position, View convertView, ViewGroup parent) {

            // Rows are recycled, so everything below is set on every call, including the radio
            // state and both visibilities, to clear leftovers from another position.
            if (convertView == null) {
                convertView = mLayoutInflater.inflate(R.layout.list_item_font, parent, false);
            }

            //ビューの取得
            TextView fontName = (TextView) convertView.findViewById(R.id.tv_fontname);
            ImageView thumImage = (ImageView) convertView.findViewById(R.id.iv_font_thumb);
            RadioButton selectBtn = (RadioButton) convertView.findViewById(R.id.rb_select);

            //フォント名セット
            fontName.setText(mFontDataList.font_datas.get(position).font_name);

            if (mFontDataList.font_datas.get(position).font_name.equals(mSelectedFontName)) {

                selectBtn.setChecked(true);

            } else {

                selectBtn.setChecked(false);

            }

            //サムネあれば、imageViewも表示
            if (TextUtils.isEmpty(mFontDataList.font_datas.get(position).font_sample_image)) {


                // Without a sample image the row shows the name as text; with one, the image
                // replaces the name.
                thumImage.setVisibility(View.GONE);
                fontName.setVisibility(View.VISIBLE);

            } else {

                Picasso.with(mContext)
                        .load("file:///android_asset/" + mFontDataList.font_datas.get(position).font_sample_image)
                        .into(thumImage);

                thumImage.setVisibility(View.VISIBLE);
                fontName.setVisibility(View.GONE);

            }

            return convertView;
        }
    }

}
