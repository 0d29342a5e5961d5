/*
 * Shows one font's name, description and an asset thumbnail in a dialog and lets the user download
 * it. Pressing the download button shows a progress dialog and runs the download on a new thread.
 * Results come back through mHandler to the UI thread. On success, the same button becomes a "use"
 * button that reports the font name and saved path to the callback and then dismisses the dialog.
 * On failure, a toast is posted instead, and in both cases the progress dialog is dismissed last.
 */
package jp.co.velbemex.android.elenote2.viewsetting.font;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.squareup.picasso.Picasso;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.rest.FileDownloader;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.ui.AppProgressDialog;

public class FontDetailDialog {

    Context mContext;
    AlertDialog mAlertDialog;
    FontDataList.FontData mFontData;

    FontSelectDialog.Callback mCallback;

    AppProgressDialog mAppProgressDialog;

    /**
     * Created with no arguments, this Handler posts to the Looper of the thread that builds the
     * dialog, so the constructor must run on a thread with a Looper, normally the UI thread, for
     * the download thread's updates to land there.
     */
    Handler mHandler = new Handler();

    View rootView;

    public FontDetailDialog(Context context, FontDataList.FontData fontData, FontSelectDialog.Callback callback) {

        mCallback = callback;

        mContext = context;
        mFontData = fontData;

        //プログレスダイアログ
        mAppProgressDialog = new AppProgressDialog(context);

        // ダイアログの作成
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogStyle);
        builder.setTitle(R.string.title_font_detail);

        // ダイアログのレイアウトを指定
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated with a null parent because the AlertDialog supplies the container once the view
        // is set on the builder.
        rootView = layoutInflater.inflate(R.layout.dialog_font_detail, null);
        builder.setView(rootView);

        TextView fontName = (TextView) rootView.findViewById(R.id.tv_fontname);
        ImageView imageView = (ImageView) rootView.findViewById(R.id.iv_font_thumb);
        TextView detailText = (TextView) rootView.findViewById(R.id.tv_detail);

        fontName.setText(fontData.font_name);
        detailText.setText(fontData.font_detail_text);

        //サムネイルイメージ
        Picasso.with(mContext)
                .load("file:///android_asset/" + fontData.font_sample_image)
                .into(imageView);

        //ダウンロードボタン
        rootView.findViewById(R.id.tv_download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //ダウンロード実行
                fontDownload();

            }
        });

        //閉じるボタン
        rootView.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            // mAlertDialog is only assigned at the end of the constructor, but this listener reads
            // it only on a click, which happens after construction.
            @Override
            public void onClick(View v) {

                //ダイアログを閉じる
                mAlertDialog.dismiss();
            }
        });

        // Created last so every view and listener set up above is already part of the dialog.
        mAlertDialog = builder.create();
    }

    private void fontDownload() {

        //プログレスを表示する
        mAppProgressDialog.show();

        // The download runs on a plain thread so it does not block the UI; every view change it
        // needs goes through mHandler.
        new Thread() {
            @Override
            public void run() {

                FileDownloader fileDownloader = new FileDownloader(mContext);

                try {

                    // Blocks this thread until the file is saved and returns the path later handed
                    // to the callback; any exception, network or otherwise, goes to the catch
                    // below.
                    String downloadPath = fileDownloader.downloadAndSaveFile(mFontData.font_download_url, "");
                    LogUtil.logDebug("fontDownload end downloadPath=" + downloadPath);

                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {

                            // The button is looked up through the dialog, which hosts rootView, so
                            // it is the same download button set up in the constructor.
                            TextView textView = (TextView) mAlertDialog.findViewById(R.id.tv_download);

                            textView.setText(mContext.getString(R.string.btn_use));
                            // Replacing the listener means a second press no longer downloads but
                            // selects the saved font and closes the dialog.
                            textView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    mCallback.onSelectFont(mFontData.font_name, downloadPath);
                                    mAlertDialog.dismiss();
                                }
                            });
                        }
                    });

                } catch (Exception e) {

                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {

                            // Toast.makeText accepts any Context, but this cast requires the
                            // dialog to have been built from an Activity.
                            Toast.makeText((Activity)mContext, R.string.message_network, Toast.LENGTH_LONG).show();
                        }
                    });

                    LogUtil.logDebug(e);
                }

                // Posted after the success or failure post, so the progress dialog goes away only
                // after the button change or the toast has run, whichever path was taken.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {

                        mAppProgressDialog.dismiss();

                    }
                });
            }
        }.start();


    }


    public void show() {
        mAlertDialog.show();
    }

}
