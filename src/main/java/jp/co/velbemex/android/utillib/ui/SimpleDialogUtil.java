/*
 * Builds AlertDialogs and returns them without showing them, so the caller must call show(). The
 * kinds built are a progress dialog, message dialogs with one or two buttons, list and
 * single-choice pickers, and a yes/no prompt that opens a URI. Overloads that take resource ids
 * resolve them through the Context, and several then hand off to the matching String overload,
 * which does the building. The progress and message dialogs are set not cancelable, so the caller
 * or a button must close them, while the list pickers keep the builder's default. Some dialogs use
 * MyAlertDialogStyle and others use the context's default theme.
 */
package jp.co.velbemex.android.utillib.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import jp.co.velbemex.android.utillib.R;

/**
 * ダイアログのユーティルクラス
 *
 */
public class SimpleDialogUtil{
    /**
     * プログレスバー ダイアログを作成.
     *
     * @param context   activity.
     * @param message   表示させるメッセージ
     * @return AlertDialog
     */
    public static final AlertDialog createSimpleProgressDialog(Context context, String message){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null parent, so any layout params on the root of dialog_simple_progress
        // are dropped; the builder uses the view as custom content.
        View dialogView = inflater.inflate(R.layout.dialog_simple_progress, null);
        TextView textView = dialogView.findViewById(R.id.textView);
        textView.setText(message);
        builder.setView(dialogView);
        // The back key and a tap outside do not close it, so the caller must dismiss it when the
        // work is done.
        builder.setCancelable(false);
        return builder.create();
    }

    /**
     * ボタン「閉じる」付きダイアログを作成.
     *
     * @param context   アプリコンテキスト
     * @param message   表示させるメッセージ
     * @return AlertDialog
     */
    public static final AlertDialog createSimpleDialog(
            Context     context,
            String      message){
        // Uses MyAlertDialogStyle, unlike the OK-label overload and the choice dialogs, which use
        // the context's default theme.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogStyle);
        builder.setMessage(message);
        builder.setCancelable(false);
        // With a null listener, the close button only dismisses the dialog, which AlertDialog
        // buttons do by default.
        builder.setPositiveButton(
                context.getString(R.string.close),
                null
        );
        return builder.create();
    }


    /**
     * ボタン「閉じる」付きダイアログを作成.
     *
     * @param context   アプリコンテキスト
     * @param messageId 表示させるメッセージ
     * @return AlertDialog
     */
    public static final AlertDialog createSimpleDialog(
            Context context,
            int     messageId
    ){
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogStyle);
        // The builder resolves messageId itself; only the button label is read through the
        // context.
        builder.setMessage(messageId);
        builder.setCancelable(false);
        builder.setPositiveButton(
                context.getString(R.string.close),
        		null
        );
        return builder.create();
    }

    /**
     * OKボタン付きダイアログを作成.
     *
     * @param context   アプリコンテキスト
     * @param message   表示させるメッセージ
     * @param okLabel   OKボタンの表示名称文字列
     * @param listener  OKボタン押下時に発生するイベントリスナー
     * @return AlertDialog
     */
    public static final AlertDialog createSimpleDialog(
            Context     context,
            String      message,
            String      okLabel,
            final DialogInterface.OnClickListener listener
    ){
        // Default theme here. As the dialog cannot be cancelled, the OK button is the only way
        // out: it runs listener and the dialog then dismisses itself.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(
                okLabel,
                listener
        );
        return builder.create();
    }

    /**
     * はい/いいえダイアログを作成.
     *
     * @param context        アプリコンテキスト
     * @param messageId      表示メッセージ
     * @param okLabelId      OKボタンの表示文字列
     * @param cancelLabelId  キャンセルボタンの表示文字列
     * @param okListener     OKボタン押下時用リスナー
     * @param cancelListener キャンセルボタン押下時用リスナー
     * @return AlertDialog
     */
    public static final AlertDialog createSimpleDialog(
            Context     context,
            int         messageId,
            int         okLabelId,
            int         cancelLabelId,
            final DialogInterface.OnClickListener okListener,
            final DialogInterface.OnClickListener cancelListener
    ){
        // Resolves all three ids here so that the String overload does all of the building.
        String message = context.getString(messageId);
        String okLabel = context.getString(okLabelId);
        String cancelLabel = context.getString(cancelLabelId);

        return createSimpleDialog(context, message, okLabel, cancelLabel, okListener, cancelListener);
    }

    /**
     * はい/いいえダイアログを作成.
     *
     * @param context        アプリコンテキスト
     * @param message        表示メッセージ
     * @param okLabel        OKボタンの表示文字列
     * @param cancelLabel    キャンセルボタンの表示文字列
     * @param okListener     OKボタン押下時用リスナー
     * @param cancelListener キャンセルボタン押下時用リスナー
     * @return AlertDialog
     */
    public static final AlertDialog createSimpleDialog(
            Context      context,
            String       message,
            String       okLabel,
            String       cancelLabel,
            final DialogInterface.OnClickListener okListener,
            final DialogInterface.OnClickListener cancelListener
    ){
        // Either listener may be null, in which case that button only dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(context,R.style.MyAlertDialogStyle);
        builder.setMessage(message);
        builder.setCancelable(false);

        // The positive button carries the OK label and the negative button the cancel label;
        // clicks arrive as BUTTON_POSITIVE and BUTTON_NEGATIVE.
        builder.setPositiveButton(okLabel, okListener);
        builder.setNegativeButton(cancelLabel, cancelListener);
        return builder.create();
    }

    /**
     * 選択肢ダイアログを作成
     *
     * @param context        アプリコンテキスト
     * @param items          選択肢ラベルの一覧
     * @param clickListener  選択時用リスナー
     * @return AlertDialog
     */
    public static final AlertDialog createSimpleChoiceDialog(
        Context              context,
        String[]             items,
        final DialogInterface.OnClickListener clickListener
    ){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Tapping an item calls clickListener with the item's index and then closes the dialog.
        builder.setItems(items, clickListener);
        return builder.create();
    }

    /**
     * ユーザー選択用ダイアログを作成.
     *
     * @param context        アプリコンテキスト
     * @param titleId        表示タイトルのresourceID
     * @param itemsArrayId   選択肢ラベルのresourceID
     * @param clickListener  選択時用リスナー
     * @return AlertDialog
     */
    public static final AlertDialog createChoiceDialog(
            Context                                 context,
            int                                         titleId,
            int                                         itemsArrayId,
            final DialogInterface.OnClickListener clickListener
    ){

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(titleId);
        // itemsArrayId must refer to a string-array resource; the title comes from a string
        // resource.
        String[] items = context.getResources().getStringArray(itemsArrayId);
        builder.setItems(items, clickListener);
        return builder.create();
    }

    /**
     * ユーザー選択用ダイアログを作成.
     *
     * @param context        アプリコンテキスト
     * @param itemsArrayId   選択肢ラベルのresourceID
     * @param clickListener  選択時用リスナー
     * @return AlertDialog
     */
    public static final AlertDialog createSimpleChoiceDialog(
            Context     context,
            int         itemsArrayId,
            final DialogInterface.OnClickListener clickListener
    ){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The same list picker as the String[] overload but with no title, and the items are read
        // from a string-array resource.
        String[] items = context.getResources().getStringArray(itemsArrayId);
        builder.setItems(items, clickListener);
        return builder.create();
    }

    /**
     * 単一選択付きダイアログの作成
     *
     * @param context          アプリコンテキスト
     * @param itemsArrayId     選択肢ラベルのresourceID
     * @param clickListener    選択時用リスナー
     * @param checkedRadioItem 初期チェック
     * @return AlertDialog
     */
    public static final AlertDialog createSimpleChoiceDialog(
            Context     context,
            int         itemsArrayId,
            int                           checkedRadioItem,
            final DialogInterface.OnClickListener clickListener
    ){
        String[] items = context.getResources().getStringArray(itemsArrayId);
        // The items are resolved here and the building is handed to the String[] single-choice
        // overload.
        return createSimpleChoiceDialog(context, items, checkedRadioItem, clickListener);
    }

    /**
     * 単一選択付きダイアログの作成
     *
     * @param context          アプリコンテキスト
     * @param items            選択肢ラベルの一覧
     * @param clickListener    選択時用リスナー
     * @param checkedRadioItem 初期チェック
     * @return AlertDialog
     */
    public static final AlertDialog createSimpleChoiceDialog(
            Context                         context,
            String[]                        items,
            int                             checkedRadioItem,
            final DialogInterface.OnClickListener clickListener
    ){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // checkedRadioItem is the index checked at the start, and -1 checks none. Choosing an item
        // does not close the dialog, so the listener must dismiss it.
        builder.setSingleChoiceItems(items, checkedRadioItem, clickListener);
        return builder.create();
    }

    /**
     * ブラウザを開くダイアログの作成
     * @param context Context
     * @param url 開くURL
     * @return AlertDialog
     */
    public static final AlertDialog createOpenBrowserDialog(final Context context, final Uri url){
        // The message is looked up by name in the app's package, so the app must define
        // message_dialog_alert_open_browser; if it does not, getIdentifier returns 0 and resolving
        // that id throws. The yes and no labels come from this library's R.
        int messageId = context.getResources().getIdentifier("message_dialog_alert_open_browser", "string", context.getPackageName());
        // The no button gets a null listener, so it only closes the prompt.
        return createSimpleDialog(
                context
                , messageId
                , R.string.yes
                , R.string.no
                , new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // ACTION_VIEW on the URI lets the system choose an app to open it; context
                        // must be an Activity, because the next line casts it to one.
                        Intent intent = new Intent(Intent.ACTION_VIEW, url);
                        ((Activity) context).startActivity(intent);
                    }
                }
                , null
        );
    }

}
