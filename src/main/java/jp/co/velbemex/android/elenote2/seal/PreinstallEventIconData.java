package jp.co.velbemex.android.elenote2.seal;

/**
 * プリインストールのタブ1つ分。data_folder は画像を置いた assets 内のフォルダ
 */
public class PreinstallEventIconData {
    private String data_folder;

    public String getData_folder() {
        return data_folder;
    }

    public void setData_folder(String data_folder) {
        this.data_folder = data_folder;
    }
}
