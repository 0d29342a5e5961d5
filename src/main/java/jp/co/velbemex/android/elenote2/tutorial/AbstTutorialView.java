/*
 * Base for each tutorial page: the Context constructor inflates a shared white vertical frame,
 * then routes every child added afterwards into its content container, so a subclass's own inflate
 * lands inside that container. Subclasses decide what the next and back actions do.
 */
package jp.co.velbemex.android.elenote2.tutorial;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import jp.co.velbemex.android.elenote2.R;

/**
 * WizardView共通
 *
 */
public abstract class AbstTutorialView extends LinearLayout {

    public LinearLayout mLinearLayout;
    public TutorialParentActivity mTutorialParentActivity;

    public AbstTutorialView(Context context) {
        super(context);
        // The context must be a TutorialParentActivity, or this cast throws.
        mTutorialParentActivity = (TutorialParentActivity) context;
        this.setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(Color.WHITE);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_abst_tutorial, this, true);
        mLinearLayout = (LinearLayout) findViewById(R.id.ll_tutorial_contents);
    }

    public AbstTutorialView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract boolean onNextButtonClicked(View view);

    public abstract boolean onBackPressed(View view);

    public void onResume() {
        //nop
    }

    @Override
    public void addView(View child) {
        mLinearLayout.addView(child);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        // While the frame itself is being inflated in the constructor, mLinearLayout is still
        // null, so that view is added to this layout directly.
        if (mLinearLayout != null) {
            mLinearLayout.addView(child, params);
        } else {
            super.addView(child, params);
        }
    }
}
