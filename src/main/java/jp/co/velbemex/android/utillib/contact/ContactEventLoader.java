/*
 * Loads device contacts whose display name contains the search word, converts each sort key from
 * hiragana to katakana, and orders them by section and then by that key. After sorting, it inserts
 * a header entry before each run of contacts in a new section; the header carries only the section
 * string as name and index name. The returned list therefore mixes headers and contacts. The last
 * result is cached in result, so a restarted loader delivers it again without a new query unless
 * content changed.
 */
package jp.co.velbemex.android.utillib.contact;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import androidx.loader.content.AsyncTaskLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import jp.co.velbemex.android.utillib.LogUtil;

public class ContactEventLoader extends AsyncTaskLoader<List<ContactData>>{
    String mSearchWord;
    Context mContext;
    List<ContactData> result;
    SectionManager mSectionManager;
    /**
     * Reused by convertHiragana2Katakana and cleared at the start of each call.
     */
    StringBuffer buf = new StringBuffer();
    public ContactEventLoader(Context context, String searchWord) {
        super(context);
        mSearchWord = searchWord;
        mContext = context;
        mSectionManager = new SectionManager();
    }

    @Override
    public List<ContactData> loadInBackground() {
        LogUtil.logDebug("contact list load start.");
        long t = System.currentTimeMillis();

        List<ContactData> tmp = new ArrayList<ContactData>();
        ContentResolver cr = mContext.getContentResolver();
        Uri uri = ContactsContract.Contacts.CONTENT_URI;
        String[] projection = { ContactsContract.Contacts.LOOKUP_KEY,
                ContactsContract.Contacts.DISPLAY_NAME,
                ContactsContract.Contacts.PHOTO_THUMBNAIL_URI,
                ContactsContract.Contacts.SORT_KEY_PRIMARY };
        String whereClause = ContactsContract.Contacts.DISPLAY_NAME + " LIKE ?";
        // The word is wrapped in % wildcards for a substring match; an empty word matches every
        // contact with a non-null display name.
        String[] selectionArgs = { "%" + mSearchWord + "%" };
        String sortKey = ContactsContract.Contacts.SORT_KEY_PRIMARY;
        Cursor cursor = cr.query(uri, projection, whereClause, selectionArgs, sortKey);

        if (cursor != null) {
            int idIdx = cursor.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY);
            int nameIdix = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
            int thumbIdix = cursor.getColumnIndex(ContactsContract.Contacts.PHOTO_THUMBNAIL_URI);
            int ketKeyIdix = cursor.getColumnIndex(ContactsContract.Contacts.SORT_KEY_PRIMARY);


            while (cursor.moveToNext()) {
                String id = cursor.getString(idIdx);
                String name = cursor.getString(nameIdix);
                String thumbDir = cursor.getString(thumbIdix);
                String sortKey2 = cursor.getString(ketKeyIdix);

                // Converting to katakana makes a hiragana reading and the same katakana reading
                // identical strings in the later sort, since compareToIgnoreCase does not fold
                // kana.
                sortKey2 = convertHiragana2Katakana(sortKey2);
                ContactData data = new ContactData();
                data.setId(id);
                data.setName(name);
                data.setThumbPath(thumbDir);
                data.setIndexName(sortKey2);
                data.setSectionIndex(mSectionManager.getSectionIndex(sortKey2));

                tmp.add(data);
            }
            cursor.close();
        }
        LogUtil.logDebug("load and sort finished1. time:" + (System.currentTimeMillis() - t)
                        + " ms count:" + tmp.size());

        // セクションインデックスを元にソートを行う
        Collections.sort(tmp, new Comparator<ContactData>() {
            @Override
            public int compare(ContactData lhs, ContactData rhs) {
                // Section index decides first; contacts in the same section are then ordered by
                // the converted key, ignoring letter case.
                int ret = lhs.getSectionIndex() - rhs.getSectionIndex();
                if (ret != 0) {
                    return ret;
                }
                ret = lhs.getIndexName().compareToIgnoreCase(rhs.getIndexName());
                return ret;
            }
        });
        String tmpSecion = "";
        // Inserting at i shifts the current contact to i+1, where its section now equals
        // tmpSecion, so each run of equal section strings gets one header. For example, contacts
        // c1 and c2 in section S and c3 in section T become S, c1, c2, T, c3.
        for (int i=0; i<tmp.size(); i++) {
            ContactData cd = tmp.get(i);
            String section = mSectionManager.getSectionString(cd.getIndexName());
            if (!section.equals(tmpSecion)) {
                ContactData sectionData = new ContactData();
                sectionData.setName(section);
                sectionData.setIndexName(section);
                tmp.add(i, sectionData);
                tmpSecion = section;
            }
        }

        LogUtil.logDebug("load and sort finished2. time:" + (System.currentTimeMillis() - t)
                + " ms count:" + tmp.size());
        return tmp;
    }

    /**
     * Shifts each character in the hiragana range ぁ to ん up by 0x60 into the matching katakana,
     * for example あ (U+3042) to ア (U+30A2), and copies any other character unchanged.
     */
    public String convertHiragana2Katakana(String s) {
        // 文字列のバッファをクリア
        buf.delete(0, buf.length());

        // 文字列の長さでループ
        for (int i=0; i<s.length(); i++) {

            // 変換文字
            int ch = s.charAt(i);

            // ひらがなの場合（ぁ 〜 ん）
            if (ch >= 0x3041 && ch <= 0x3093) {
                // カタカナに変換
                buf.append ((char)(ch+0x60));
            } else {
                buf.append ((char)ch);
            }
        }
        return buf.toString();
    }

    @Override
    public void deliverResult(List<ContactData> newData) {
        // A result that arrives after reset is dropped and the cache is cleared, so a reset loader
        // does not hand out stale data.
        if (isReset()) {
            // An async query came in while the loader is reset
            if (result != null) {
                result = null;
            }
            return;
        }
        result = newData;
        if (isStarted()) {
            super.deliverResult(newData);
        }
    }

    @Override
    protected void onStartLoading() {
        // Cached data is delivered at once; a new load runs only when content changed or nothing
        // is cached yet.
        if (result != null) {
            deliverResult(result);
        }
        if (takeContentChanged() || result == null) {
            forceLoad();
        }
    }
}
