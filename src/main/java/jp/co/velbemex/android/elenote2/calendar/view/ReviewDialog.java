/*
 * Shows a review prompt in two panels: a rating bar first, then, only after a five-star rating, a
 * request to review the app on the store. Each button sends a "Review" stats event through
 * StatUtil. Each exit goes through dismissAndFinish, which writes the review_show_flag preference
 * and dismisses the dialog. Every exit except opening the store also finishes the host Activity.
 * The context passed in must be an Activity, because dismissAndFinish casts it to one.
 */
package jp.co.velbemex.android.elenote2.calendar.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.appsetting.util.StatUtil;
import jp.co.velbemex.android.utillib.PreferenceHelper;

public class ReviewDialog extends AlertDialog {

    /** コンテキスト */
    Context mContext;

    /**
     * コンストラクタ
     * @param context コンテキスト
     */
    public ReviewDialog(Context context) {
        // The dialog is built with the app's alert theme and keeps the context so the button
        // listeners can reach it later.
        super(context,R.style.MyAlertDialogStyle);
        mContext = context;

        // 画面コンテンツの生成
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_review, null);
        setView(view);

        // レイアウトの取得
        final RatingBar ratingBar = (RatingBar) view.findViewById(R.id.rating_bar);
        final Button btnReview = (Button) view.findViewById(R.id.btn_review);
        final Button btnNotReview = (Button) view.findViewById(R.id.btn_not_review);
        final Button btnReviewMore = (Button) view.findViewById(R.id.btn_review_more);
        final Button btnNotReviewMore = (Button) view.findViewById(R.id.btn_not_review_more);
        final View llReviewInput = (View)view.findViewById(R.id.ll_review_dialog_input);
        final View llReviewNext = (View)view.findViewById(R.id.ll_review_dialog_next);

        // Both the store button label and the store message fill a format placeholder with the
        // store name, and the first panel's message uses the short app name.
        btnReviewMore.setText(context.getString(R.string.btn_review_more,context.getString(R.string.app_store_name)));
        TextView tvMore = (TextView)view.findViewById(R.id.tv_review_request_more);
        tvMore.setText(context.getString(R.string.dialog_message_review_more_request,context.getString(R.string.app_store_name)));

        TextView tvInput = (TextView)view.findViewById(R.id.tv_review_request);
        tvInput.setText(context.getString(R.string.dialog_message_review_request,context.getString(R.string.app_simple_name)));

        // Declared final so the anonymous click listener below can capture it.
        final Uri storeUri = Uri.parse("https://play.google.com/store/apps/details?id=jp.co.velbemex.android.charis");

        btnReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rating is cast to int for the event label, so 3.5 stars is logged as
                // "Evaluate3".
                StatUtil.sendEvent(mContext.getApplicationContext(), "Review", "Evaluate" + (int)ratingBar.getRating());
                // Only a rating of exactly 5.0 leads to the store panel; anything lower, 4.5
                // included, writes the flag, closes the dialog and finishes the Activity.
                if (ratingBar.getRating() == 5.0f) {
                    // レビュー入力画面を出す
                    llReviewInput.setVisibility(View.GONE);
                    llReviewNext.setVisibility(View.VISIBLE);
                }else{
                    dismissAndFinish(true);
                }
            }
        });

        btnNotReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatUtil.sendEvent(mContext.getApplicationContext(), "Review", "EvaluateNo");
                dismissAndFinish(true);
            }
        });

        btnNotReviewMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatUtil.sendEvent(mContext.getApplicationContext(), "Review", "ReviewMarketNo");
                dismissAndFinish(true);
            }
        });

        btnReviewMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If sending the event or starting the store intent throws, for example when no
                // app can handle the link, the exception is swallowed and dismissAndFinish is not
                // reached, so the dialog stays open.
                try {
                    StatUtil.sendEvent(mContext.getApplicationContext(), "Review", "ReviewMarketYes");
                    Intent intent = new Intent(Intent.ACTION_VIEW, storeUri);
                    context.startActivity(intent);
                    // Passing false keeps the host Activity alive, so the user comes back to it
                    // after leaving the store.
                    dismissAndFinish(false);
                } catch (Exception e) {

                }
            }
        });

        // With back-press and outside-touch cancel both turned off, the dialog can only be left
        // through its buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * レビュー表示フラグを建てて、このダイアログとレビューダイアログを出したActivityを終了させる
     * @param finish Activityも終了させるかどうか
     */
    private void dismissAndFinish(boolean finish){
        //レビューダイアログを出さないようにする
        PreferenceHelper.write(getContext(), "review_show_flag", true);
        //表示しているレビューダイアログを閉じる
        dismiss();
        // The flag is written and the dialog dismissed before this cast, so both have already
        // happened even if mContext is not an Activity and the cast throws.
        if(finish == true){
            ((Activity)mContext).finish();
        }
    }
}
