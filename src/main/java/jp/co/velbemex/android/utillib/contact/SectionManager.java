/*
 * Assigns contact strings to one of twelve index sections. The labels and patterns are chosen
 * once, in the constructor, from LocaleUtil.isJapanese(). Both lookups test the eleven patterns in
 * order, and the first match wins. A string that matches none falls into the last label, "#".
 * getSectionStringFromIndex and getSectionSize expose the labels by position.
 */
package jp.co.velbemex.android.utillib.contact;

import java.util.regex.Pattern;

import jp.co.velbemex.android.utillib.LocaleUtil;

public class SectionManager {
    /**
     * Holds one label more than there are patterns. The extra last label is the fallback.
     */
    private String [] mIndexStrings;
    Pattern [] mIndexPatterns = new Pattern[11];
    public SectionManager(){
        if (LocaleUtil.isJapanese()) {
            mIndexStrings = new String[]{"あ", "か", "さ", "た", "な", "は", "ま", "や", "ら", "わ", "A", "#"};
            // Each pattern is anchored at the start, so only the leading characters decide the
            // section.
            mIndexPatterns[0] = Pattern.compile("^[\u3041-\u304a\u30a1-\u30aa\uff67-\uff75]+.*");
            mIndexPatterns[1] = Pattern.compile("^[\u304b-\u3054\u30ab-\u30b4\uff76-\uff7a\uff9e]+.*");
            mIndexPatterns[2] = Pattern.compile("^[\u3055-\u305e\u30b5-\u30be\uff7b-\uff7f\uff9e]+.*");
            mIndexPatterns[3] = Pattern.compile("^[\u305f-\u3069\u30bf-\u30c9\uff80-\uff84\uff9e]+.*");
            mIndexPatterns[4] = Pattern.compile("^[\u306a-\u306e\u30ca-\u30ce\uff85-\uff89]+.*");
            mIndexPatterns[5] = Pattern.compile("^[\u306f-\u307c\u30cf-\u30dc\uff8a-\uff8e\uff9e]+.*");
            mIndexPatterns[6] = Pattern.compile("^[\u307e-\u3082\u30de-\u30e2\uff8f-\uff93]+.*");
            mIndexPatterns[7] = Pattern.compile("^[\u3083-\u3088\u30e3-\u30e8\uff6c-\uff96]+.*");
            mIndexPatterns[8] = Pattern.compile("^[\u3089-\u308d\u30e9-\u30ed\uff97-\uff9b]+.*");
            mIndexPatterns[9] = Pattern.compile("^[\u308e-\u3093\u30ee-\u30f3\uff9c-\uff9d]+.*");
            mIndexPatterns[10] = Pattern.compile("^[ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz]+.*");
        } else {
            mIndexStrings = new String[]{"A", "D", "F", "H", "K", "M", "P", "R", "T", "W", "Z", "#"};
            // For example, "Kate" fails patterns 0 to 3 and matches index 4, giving "K". "123"
            // matches none and gives "#".
            mIndexPatterns[0] = Pattern.compile("^[abcABC]+.*");
            mIndexPatterns[1] = Pattern.compile("^[deDE]+.*");
            mIndexPatterns[2] = Pattern.compile("^[fgFG]+.*");
            mIndexPatterns[3] = Pattern.compile("^[hijHIJ]+.*");
            mIndexPatterns[4] = Pattern.compile("^[klKL]+.*");
            mIndexPatterns[5] = Pattern.compile("^[mnoMNO]+.*");
            mIndexPatterns[6] = Pattern.compile("^[pqPQ]+.*");
            mIndexPatterns[7] = Pattern.compile("^[rsRS]+.*");
            mIndexPatterns[8] = Pattern.compile("^[tuvTUV]+.*");
            mIndexPatterns[9] = Pattern.compile("^[wxyWXY]+.*");
            mIndexPatterns[10] = Pattern.compile("^[zZ]+.*");
        }
    }

    public String getSectionString(String contactString) {
        for(int i = 0; i < mIndexPatterns.length; i++){
            if(mIndexPatterns[i].matcher(contactString).find()){
                return mIndexStrings[i];
            }
        }
        return mIndexStrings[mIndexStrings.length - 1];
    }

    /**
     * Has no bounds check, so valid indexes run from 0 to getSectionSize() - 1.
     */
    public String getSectionStringFromIndex(int idx){
        return mIndexStrings[idx];
    }
    /**
     * Matches the same way as getSectionString but returns the position. ContactSelectActivity
     * compares this position with its index button numbers.
     */
    public int getSectionIndex(String contactString) {
        for(int i = 0; i < mIndexPatterns.length; i++){
            if(mIndexPatterns[i].matcher(contactString).find()){
                return i;
            }
        }
        return mIndexStrings.length - 1;
    }

    public int getSectionSize(){
        return mIndexStrings.length;
    }

}
