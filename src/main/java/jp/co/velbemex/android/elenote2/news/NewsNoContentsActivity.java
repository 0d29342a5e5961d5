package jp.co.velbemex.android.elenote2.news;

import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import jp.co.velbemex.android.elenote2.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * お知らせの内容を表示できない時の画面
 */
@EActivity(R.layout.activity_news_no_contents)
public class NewsNoContentsActivity extends AppCompatActivity {

    @ViewById
    Toolbar mToolbar;

    @AfterViews
    void initialize() {
        mToolbar.setTitle(R.string.activity_title_news_list);
        mToolbar.setNavigationIcon(R.drawable.btn_close_white);
        setSupportActionBar(mToolbar);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
