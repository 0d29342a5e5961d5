/*
 * Holds string constants shared by the voice memo code, such as a Realm field name and the
 * recording file extension.
 */
package jp.co.velbemex.android.elenote2.VoiceMemo.Constants;

public class VoiceConstants {
    public static final String COLUMN_UPDATE_DATETIME = "updateDateTime";
    public static final String VOICE_EXTENSION = ".3gp";
    public static final String FILE_NAME = "voicememo.realm";
    public static final String SEARCH_KEYWORD = "searchWord";
}
