/*
 * A horizontal input made of an EditText followed by a clear button. The button is shown only
 * while the field has text, and tapping it empties the field. An internal TextWatcher, attached
 * once in initViews, passes all three text callbacks on to at most one listener registered through
 * addTextChangedListener(TextChangedListener), and after that it updates the button's visibility.
 * Most other public methods pass straight through to the inner EditText, so callers reach the
 * field through this layout.
 */
package jp.co.velbemex.android.utillib.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.core.content.ContextCompat;

import jp.co.velbemex.android.utillib.R;

public class EditTextWithDeleteButton extends LinearLayout {

    /**
     * Created in initViews and never replaced afterwards; subclasses can reach both children
     * through these fields.
     */
    protected ImageButton clearTextButton;
    protected EditText editText;

    public interface TextChangedListener extends TextWatcher {
    }

    // 外から受け取ったリスナーを保持しておくもの
    TextChangedListener editTextListener = null;

    public EditTextWithDeleteButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public EditTextWithDeleteButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public EditTextWithDeleteButton(Context context) {
        super(context);
        initViews(context, null);
    }

    /**
     * Lets requestEditFocus defer its work; the no-argument Handler binds to the Looper of the
     * thread that constructs the view.
     */
    Handler handler = new Handler();

    /**
     * Reads the hint and the button drawable from the XML attributes, with no hint and
     * btn_delete_extension_ as defaults. It then creates both children and adds them in order, so
     * the button sits after the field, and wires up the listeners.
     */
    private void initViews(Context context, AttributeSet attrs) {
        int deleteButtonRes = R.drawable.btn_delete_extension_;
        String hintText = null;

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.EditTextWithDeleteButton, 0, 0);
        try {
            hintText = typedArray.getString(R.styleable.EditTextWithDeleteButton_hintText);

            deleteButtonRes = typedArray.getResourceId(R.styleable.EditTextWithDeleteButton_deleteButtonRes, deleteButtonRes);
        } finally {
            // Recycling in finally returns the TypedArray even if reading an attribute throws.
            typedArray.recycle();
        }

        editText = createEditText(context, hintText);
        clearTextButton = createImageButton(context, deleteButtonRes);

        this.addView(editText);
        this.addView(clearTextButton);

        editText.addTextChangedListener(txtEntered());

        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The button shows only while the field is focused and not empty, so losing focus
                // hides it even if text remains.
                if (hasFocus && editText.getText().toString().length() > 0) {
                    clearTextButton.setVisibility(VISIBLE);
                } else {
                    clearTextButton.setVisibility(GONE);
                }
            }
        });

        clearTextButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires the watcher from txtEntered, which hides the button
                // again.
                editText.setText("");
            }
        });
    }

    /**
     * Viewの使用側で登録されたリスナーに通知する。
     */
    public TextWatcher txtEntered() {
        return new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The outside listener is told first and the button is updated after it. This
                // check ignores focus, so text set from code can show the button on a field that
                // is not focused.
                if (editTextListener != null) {
                    editTextListener.afterTextChanged(s);
                }
                if (editText.getText().toString().length() > 0) {
                    clearTextButton.setVisibility(VISIBLE);
                } else {
                    clearTextButton.setVisibility(GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (editTextListener != null) {
                    editTextListener.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (editTextListener != null) {
                    editTextListener.onTextChanged(s, start, before, count);
                }
            }
        };
    }

    // リスナー登録される時に受け取って保持しておく。
    public void addTextChangedListener(TextChangedListener listener) {
        // Only one such listener is held: a second call replaces the first, and passing null stops
        // the forwarding.
        editTextListener = listener;
    }

    /**
     * 本テキストボックスにフォーカスをあて、キーボードを表示させる。
     */
    public void requestEditFocus() {
        // The focus request and the keyboard request run later on the handler's thread, not during
        // this call; the keyboard is requested for the inner EditText.
        handler.post(new Runnable() {
            @Override
            public void run() {
                editText.requestFocus();
                final InputMethodManager inputMethodManager = (InputMethodManager) getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(editText, 0);
            }
        });
    }

    private EditText createEditText(Context context, String hintText) {
        // Sets the field as well as returning it.
        editText = new EditText(context);
        // TableLayout.LayoutParams extends LinearLayout.LayoutParams, so a weight of 1.0 lets the
        // field take the width the button leaves over.
        editText.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        editText.setHorizontallyScrolling(false);
        editText.setVerticalScrollBarEnabled(true);
        editText.setGravity(Gravity.LEFT);
        editText.setPadding(editText.getPaddingLeft(), 0, editText.getPaddingRight(), 0);

        Drawable background = editText.getBackground();
        // mutate() gives this EditText its own drawable state, so the gray filter does not spread
        // to other views that share the same background.
        background.mutate().setColorFilter(ContextCompat.getColor(context, R.color.gray4), PorterDuff.Mode.SRC_ATOP);

        // The tinted background moves to this whole layout and the EditText keeps none, so the
        // underline runs under both the field and the button.
        setBackground(editText.getBackground());
        this.editText.setBackground(null);
        this.editText.setHint(hintText);
        return editText;
    }

    private ImageButton createImageButton(Context context, int resId) {
        clearTextButton = new ImageButton(context);
        LinearLayout.LayoutParams buttonLayoutParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        buttonLayoutParams.gravity = Gravity.CENTER_VERTICAL;

        clearTextButton.setLayoutParams(buttonLayoutParams);
        clearTextButton.setImageResource(resId);
        // Halves the top and bottom padding of the default ImageButton.
        clearTextButton.setPadding(clearTextButton.getPaddingLeft(), clearTextButton.getPaddingTop() / 2, clearTextButton.getPaddingRight(), clearTextButton.getPaddingBottom() / 2);
        clearTextButton.setBackground(null);
        clearTextButton.setVisibility(GONE);
        return clearTextButton;
    }

    public void setText(String text) {
        // Passes through the inner field, so watchers run and the button visibility is updated.
        editText.setText(text);

    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only the children are enabled or disabled; super is not called, so this layout's own
        // enabled state stays as it was.
        editText.setEnabled(enabled);
        clearTextButton.setEnabled(enabled);
    }

    public void setSingleLine() {
        editText.setSingleLine();
    }

    public String getText() {
        return editText.getText().toString();
    }

    /**
     * This overload adds the watcher directly to the inner EditText next to any others, whereas
     * the TextChangedListener overload keeps just one.
     */
    public void addTextChangedListener(TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }

    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener l) {
        editText.setOnFocusChangeListener(l);
    }

    /**
     * Gives direct access to the inner field for settings this class does not pass through.
     */
    public EditText getEditText(){
        return editText;
    }
}
