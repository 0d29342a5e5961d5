/*
 * Shows a promotional screen for one in-app purchase item, chosen by the item ID passed in when
 * the activity is launched. Once the views are bound, it reads a locale-specific JSON asset
 * listing the extra features and uses it to pick the thumbnail. It sets the title and text for the
 * item, then asks the billing layer for that item's price so the buy button can show it. Buying
 * logs an analytics event and starts the purchase flow. A successful purchase writes a per-item
 * preference flag and opens the unlocked feature screen, and onResume reads the same flag to skip
 * this screen when the item is already owned.
 */
package jp.co.velbemex.android.elenote2.premium;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.billing.BillingBaseActivity;
import jp.co.velbemex.android.elenote2.billing.BillingHelper;
import jp.co.velbemex.android.elenote2.calendartools.freetime.FreeTimeSearchInputActivity_;
import jp.co.velbemex.android.elenote2.calendartools.multievent.MultiEventDaySelectActivity;
import jp.co.velbemex.android.elenote2.premium.data.ExFuncData;
import jp.co.velbemex.android.elenote2.premium.data.ExFuncList;
import jp.co.velbemex.android.elenote2.viewsetting.BackgroundSettingActivity_;
import jp.co.velbemex.android.timetablelib.TimetableActivity;
import jp.co.velbemex.android.utillib.LocaleUtil;
import jp.co.velbemex.android.utillib.LogUtil;
import jp.co.velbemex.android.utillib.PreferenceHelper;
import jp.co.velbemex.android.utillib.appsetting.StatUtil;
import jp.co.velbemex.android.utillib.contact.ContactSelectActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_premium_recommend)
public class PremiumRecommendActivity extends BillingBaseActivity {

  /**
   * Item ID injected from the "select_item_id" extra. Initialize, both click handlers,
   * startNextActivity and onResume all call equals on it, so the launching intent has to supply
   * it. Every branch in this class compares it against the same five product ID strings.
   */
  @Extra("select_item_id")
  String mRecommendItemId;

  @ViewById
  Toolbar mToolbar;
  @ViewById
  TextView mTitleTv;
  @ViewById
  ImageView mThumbIv;
  @ViewById
  TextView mDetailTv;
  @ViewById
  TextView mBuyTv;

  /**
   * Runs after AndroidAnnotations has injected the views, so the mToolbar, mTitleTv, mThumbIv,
   * mDetailTv and mBuyTv fields are usable here.
   */
  @AfterViews
  public void Initialize() {

    // CloseボタンをToolbarにセット
    mToolbar.setNavigationIcon(R.drawable.btn_close_white);
    setSupportActionBar(mToolbar);
    // Enabling home-as-up makes the close icon deliver android.R.id.home to onOptionsItemSelected,
    // which closes the screen.
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    ObjectMapper mapper = new ObjectMapper();
    InputStream inputStream;
    try {
      // The asset name is "func_datas" plus the prefix from LocaleUtil.getJsonPrefix() plus
      // ".json", so one localized copy of the feature list has to exist for each prefix that
      // method can return.
      inputStream = getAssets().open("func_datas" + LocaleUtil.getJsonPrefix() + ".json");
      final ExFuncList list = mapper.readValue(inputStream, ExFuncList.class);
      inputStream.close();

      // The branches below take thumbnails by fixed list position: index 0 free time search, 1
      // contacts, 2 timetable, 3 multi-event and 4 background image. The JSON entries must stay in
      // that order, and each entry must have at least one thumbnail URL because only the first one
      // is used.
      final List<ExFuncData> funcList = list.getFunc_datas();

      // Each branch sends a screen-view name, sets the action bar title and the headline and
      // detail text, and loads the thumbnail for one item. An ID that matches none of them leaves
      // these views as the layout defines them.
      if (mRecommendItemId.equals("jp.co.velbemex.android.charis.inapp.func.contacts")) {
        StatUtil.sendScreenView(getApplicationContext(), "PremiumNaviContact");
        setTitle(R.string.subsection_contact);
        mTitleTv.setText(R.string.text_premium_recommend_title_contact);
        mDetailTv.setText(R.string.text_premium_recommend_text_contact);
        // Picasso fetches the image asynchronously and places it in mThumbIv when it arrives, so
        // the thumbnail can appear after the text.
        Picasso.with(this).load(funcList.get(1).getThumbnail_urls().get(0)).into(mThumbIv);
      } else if (mRecommendItemId.equals("jp.co.velbemex.android.charis.inapp.func.multievent")) {
        StatUtil.sendScreenView(getApplicationContext(), "PremiumNaviMultiEvent");
        setTitle(R.string.subsection_multi_event_create);
        mTitleTv.setText(R.string.text_premium_recommend_title_multi);
        mDetailTv.setText(R.string.text_premium_recommend_text_multi);
        Picasso.with(this).load(funcList.get(3).getThumbnail_urls().get(0)).into(mThumbIv);
      } else if (mRecommendItemId.equals("jp.co.velbemex.android.charis.inapp.func.freesearch")) {
        StatUtil.sendScreenView(getApplicationContext(), "PremiumNaviFreeTimeSearch");
        setTitle(R.string.subsection_search_freetime);
        mTitleTv.setText(R.string.text_premium_recommend_title_free);
        mDetailTv.setText(R.string.text_premium_recommend_text_free);
        Picasso.with(this).load(funcList.get(0).getThumbnail_urls().get(0)).into(mThumbIv);
      } else if (mRecommendItemId.equals("jp.co.velbemex.android.charis.inapp.func.timetable")) {
        StatUtil.sendScreenView(getApplicationContext(), "PremiumNaviTimeTable");
        setTitle(R.string.subsection_timemap);
        mTitleTv.setText(R.string.text_premium_recommend_title_timetable);
        mDetailTv.setText(R.string.text_premium_recommend_text_timetable);
        Picasso.with(this).load(funcList.get(2).getThumbnail_urls().get(0)).into(mThumbIv);
      } else if (mRecommendItemId.equals("jp.co.velbemex.android.charis.inapp.func.backgroundimage")) {
        StatUtil.sendScreenView(getApplicationContext(), "PremiumNaviBackgroundImage");
        setTitle(R.string.section_background_setting);
        mTitleTv.setText(R.string.text_premium_recommend_title_background);
        mDetailTv.setText(R.string.text_premium_recommend_text_background);
        Picasso.with(this).load(funcList.get(4).getThumbnail_urls().get(0)).into(mThumbIv);
      }

      // アイテムのパッケージ名送信して、価格等を取得する
      List<String> skuList = new ArrayList<>();
      // The inventory query asks for just this one SKU, which is the key mBillingHelper.getPrice
      // looks up below.
      skuList.add(mRecommendItemId);

      // The buy button is enabled and given its price label only when the inventory sync succeeds.
      // For example, if getPrice returns a formatted price, the button shows btn_buy_with_price
      // with that price filled in. On failure the button keeps the state the layout gave it.
      startSyncInventory(new BillingHelper.GetInventoryListener() {
        @Override
        public void onSuccess() {
          mBuyTv.setEnabled(true);
          mBuyTv.setText(getString(R.string.btn_buy_with_price,
              mBillingHelper.getPrice(mRecommendItemId)));
        }

        @Override
        public void onFailure() {
          // do nothing
        }
      }, skuList, null);

    } catch (IOException e) {
      // An IOException from opening or parsing the asset is only logged. Because the inventory
      // sync is inside the same try block, it is never started in that case, so the price never
      // appears.
      LogUtil.logDebug(e);
    }
  }

  /**
   * Logs a click event under the "InApps" category with a name specific to the item, then starts
   * the purchase flow for mRecommendItemId.
   */
  public void onBuyButtonClicked(View v) {
    if (mRecommendItemId.equals("jp.co.velbemex.android.charis.inapp.func.contacts")) {
      jp.co.velbemex.android.elenote2.appsetting.util.StatUtil.sendEvent(getApplicationContext(),
          "PurchaseRegContact", "InApps", "Click");
    } else if (mRecommendItemId.equals("jp.co.velbemex.android.charis.inapp.func.multievent")) {
      jp.co.velbemex.android.elenote2.appsetting.util.StatUtil.sendEvent(getApplicationContext(),
          "PurchaseMultiEvent", "InApps", "Click");
    } else if (mRecommendItemId.equals("jp.co.velbemex.android.charis.inapp.func.freesearch")) {
      jp.co.velbemex.android.elenote2.appsetting.util.StatUtil.sendEvent(getApplicationContext(),
          "PurchaseFreeTime", "InApps", "Click");
    } else if (mRecommendItemId.equals("jp.co.velbemex.android.charis.inapp.func.timetable")) {
      jp.co.velbemex.android.elenote2.appsetting.util.StatUtil.sendEvent(getApplicationContext(),
          "PurchaseTimeTable", "InApps", "Click");
    } else if (mRecommendItemId.equals("jp.co.velbemex.android.charis.inapp.func.backgroundimage")) {
      jp.co.velbemex.android.elenote2.appsetting.util.StatUtil.sendEvent(getApplicationContext(),
          "PurchaseBackImage", "InApps", "Click");
    }

    startPurchaseFlow(new BillingHelper.PurchaseFlowListener() {
      @Override
      public void onSuccess() {
        // These preference keys must match the ones onResume reads. Once a key is true, this
        // screen forwards straight to the feature every time it resumes for that item.
        if (mRecommendItemId.equals("jp.co.velbemex.android.charis.inapp.func.contacts")) {
          PreferenceHelper.write(getApplicationContext(), "isContactsFree", true);
        } else if (mRecommendItemId.equals("jp.co.velbemex.android.charis.inapp.func.multievent")) {
          PreferenceHelper.write(getApplicationContext(), "isMultiFree", true);
        } else if (mRecommendItemId.equals("jp.co.velbemex.android.charis.inapp.func.freesearch")) {
          PreferenceHelper.write(getApplicationContext(), "isFreeSearchFree", true);
        } else if (mRecommendItemId.equals("jp.co.velbemex.android.charis.inapp.func.timetable")) {
          PreferenceHelper.write(getApplicationContext(), "isTimetableFree", true);
        } else if (mRecommendItemId.equals("jp.co.velbemex.android.charis.inapp.func.backgroundimage")) {
          PreferenceHelper.write(getApplicationContext(), "isBackgroundFree", true);
        }
        startNextActivity();
      }

      @Override
      public void onFailure() {
        // do nothing
      }
    }, mRecommendItemId, false);
  }

  /**
   * Maps the item ID to the screen of the feature it unlocks, starts that screen, and finishes
   * this one so Back does not return to the promotion.
   */
  private void startNextActivity() {
    Intent intent = null;
    if (mRecommendItemId.equals("jp.co.velbemex.android.charis.inapp.func.contacts")) {
      intent = new Intent(PremiumRecommendActivity.this, ContactSelectActivity.class);
      intent.putExtra("is_exinfo_select_mode", true);
      // FLAG_ACTIVITY_FORWARD_RESULT hands this activity's result target to the contact picker.
      // Any result the picker sets then goes to whichever activity started this one for a result.
      intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
    } else if (mRecommendItemId.equals("jp.co.velbemex.android.charis.inapp.func.multievent")) {
      intent = new Intent(PremiumRecommendActivity.this, MultiEventDaySelectActivity.class);
    } else if (mRecommendItemId.equals("jp.co.velbemex.android.charis.inapp.func.freesearch")) {
      intent = new Intent(PremiumRecommendActivity.this, FreeTimeSearchInputActivity_.class);
    } else if (mRecommendItemId.equals("jp.co.velbemex.android.charis.inapp.func.timetable")) {
      intent = new Intent(PremiumRecommendActivity.this, TimetableActivity.class);
    } else if (mRecommendItemId.equals("jp.co.velbemex.android.charis.inapp.func.backgroundimage")) {
      intent =
          new Intent(PremiumRecommendActivity.this, BackgroundSettingActivity_.class);
    }
    startActivity(intent);
    finish();
  }

  @Override
  protected void onResume() {
    // Checks the purchased flag on every resume, not only at creation. Once the flag is true,
    // whether it was written by the purchase callback here or by other code, showing this screen
    // again sends the user straight to the feature.
    super.onResume();

    if (mRecommendItemId.equals("jp.co.velbemex.android.charis.inapp.func.contacts")) {
      if (PreferenceHelper.read(getApplicationContext(), "isContactsFree", false)) {
        startNextActivity();
      }
    } else if (mRecommendItemId.equals("jp.co.velbemex.android.charis.inapp.func.multievent")) {
      if (PreferenceHelper.read(getApplicationContext(), "isMultiFree", false)) {
        startNextActivity();
      }
    } else if (mRecommendItemId.equals("jp.co.velbemex.android.charis.inapp.func.freesearch")) {
      if (PreferenceHelper.read(getApplicationContext(), "isFreeSearchFree", false)) {
        startNextActivity();
      }
    } else if (mRecommendItemId.equals("jp.co.velbemex.android.charis.inapp.func.timetable")) {
      if (PreferenceHelper.read(getApplicationContext(), "isTimetableFree", false)) {
        startNextActivity();
      }
    } else if (mRecommendItemId.equals("jp.co.velbemex.android.charis.inapp.func.backgroundimage")) {
      if (PreferenceHelper.read(getApplicationContext(), "isBackgroundFree", false)) {
        startNextActivity();
      }
    }
  }

  /**
   * Logs an "ItemPack" click event for the item, then opens the full premium item list on tab 5.
   * This activity stays open, so returning to it triggers the flag check in onResume again.
   */
  public void onMoreButtonClicked(View v) {
    if (mRecommendItemId.equals("jp.co.velbemex.android.charis.inapp.func.contacts")) {
      jp.co.velbemex.android.elenote2.appsetting.util.StatUtil.sendEvent(getApplicationContext(),
          "PurchaseRegContact", "ItemPack", "Click");
    } else if (mRecommendItemId.equals("jp.co.velbemex.android.charis.inapp.func.multievent")) {
      jp.co.velbemex.android.elenote2.appsetting.util.StatUtil.sendEvent(getApplicationContext(),
          "PurchaseMultiEvent", "ItemPack", "Click");
    } else if (mRecommendItemId.equals("jp.co.velbemex.android.charis.inapp.func.freesearch")) {
      jp.co.velbemex.android.elenote2.appsetting.util.StatUtil.sendEvent(getApplicationContext(),
          "PurchaseFreeTime", "ItemPack", "Click");
    } else if (mRecommendItemId.equals("jp.co.velbemex.android.charis.inapp.func.timetable")) {
      jp.co.velbemex.android.elenote2.appsetting.util.StatUtil.sendEvent(getApplicationContext(),
          "PurchaseTimeTable", "ItemPack", "Click");
    } else if (mRecommendItemId.equals("jp.co.velbemex.android.charis.inapp.func.backgroundimage")) {
      jp.co.velbemex.android.elenote2.appsetting.util.StatUtil.sendEvent(getApplicationContext(),
          "PurchaseBackImage", "ItemPack", "Click");
    }

    Intent intent = new Intent(PremiumRecommendActivity.this, PremiumItemListActivity_.class);
    intent.putExtra("select_tab", 5);
    startActivity(intent);
  }

  /**
   * メニューアイテムリスナ
   */
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Only the home/close item is handled: it finishes the activity. Every item, including home,
    // is still passed on to the superclass.
    switch (item.getItemId()) {
      case android.R.id.home:
        finish();
        break;

      default:
        break;
    }

    return super.onOptionsItemSelected(item);
  }
}
