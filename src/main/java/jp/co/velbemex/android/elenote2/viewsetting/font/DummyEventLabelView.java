/*
 * Draws a preview of an event label: a marker picked by the setting's label type, followed by the
 * setting's text, or a placeholder string when that text is empty. setEveentLabelSetting stores
 * the setting, derives the text, background and border paints from it, and invalidates the view.
 * onDraw only reads those paints and the stored setting, and draws nothing until a setting has
 * been given. Wherever a setting chooses GROUP, the color comes from the blue2 resource.
 */
package jp.co.velbemex.android.elenote2.viewsetting.font;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import jp.co.velbemex.android.elenote2.R;

public class DummyEventLabelView extends View {

    private EventLabelSetting eveentLabelSetting;
    private Paint textPaint=new Paint();
    private Paint backgroundPaint=new Paint();;
    private Paint borderPaint=new Paint();;

    /**
     * Read in a field initializer, which runs after the View constructor has stored the context,
     * so getContext() already has a value here.
     */
    private int baseColor = ContextCompat.getColor(getContext(), R.color.blue2);

    private Bitmap mTodoCompleteIconBitmap;

    Rect src = new Rect();
    Rect dst = new Rect();

    public DummyEventLabelView(Context context, AttributeSet attr) {
        super(context, attr);
        Resources res = context.getResources();
        mTodoCompleteIconBitmap = BitmapFactory.decodeResource(res, R.drawable.icon_widget_todo_do_black);
    }

    public void setEveentLabelSetting(EventLabelSetting eveentLabelSetting) {
        this.eveentLabelSetting = eveentLabelSetting;

        // Only the GROUP color type ignores the setting's text color and uses blue2 instead.
        if(eveentLabelSetting.getEventLabelColorType()==EventLabelColorType.GROUP){
            textPaint.setColor(baseColor);
        }else{
            textPaint.setColor(eveentLabelSetting.getEventTextColor());
        }
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTextSize(getContext().getResources().getDimensionPixelSize(R.dimen.dummy_event_label_text_size));

        if(eveentLabelSetting.getEventLabelBackgroundType()==EventLabelBackgroundType.COLOR){
            backgroundPaint.setAlpha(255);
            backgroundPaint.setColor(eveentLabelSetting.getBackgroundColor());
        }else if(eveentLabelSetting.getEventLabelBackgroundType()==EventLabelBackgroundType.GROUP){
            // Color is set before alpha because setColor replaces alpha as well; blue2 therefore
            // takes the alpha of the setting's background color, e.g. 0x80FF0000 gives blue2 at
            // alpha 0x80.
            backgroundPaint.setColor(baseColor);
            backgroundPaint.setAlpha(Color.alpha(eveentLabelSetting.getBackgroundColor()));
        }else{
            // Any other background type keeps the previous RGB at alpha 0, so the fills in onDraw
            // paint nothing visible.
            backgroundPaint.setAlpha(0);
        }

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(getContext().getResources().getDimensionPixelOffset(R.dimen.dummy_event_label_border_width));
        if(eveentLabelSetting.getEventLabelBorderType()==EventLabelBorderType.COLOR){
            borderPaint.setAlpha(255);
            borderPaint.setColor(eveentLabelSetting.getBorderColor());
        }else if(eveentLabelSetting.getEventLabelBorderType()==EventLabelBorderType.NONE){
            borderPaint.setAlpha(0);
        }else{
            // Every border type other than COLOR and NONE lands here; as with the background,
            // alpha is applied after the color so the setting's alpha is the one kept.
            borderPaint.setColor(baseColor);
            borderPaint.setAlpha(Color.alpha(eveentLabelSetting.getBorderColor()));
        }

        backgroundPaint.setAntiAlias(true);
        borderPaint.setAntiAlias(true);

        // Requests a redraw so the preview shows the new paints.
        invalidate();
    }

    public EventLabelSetting getEveentLabelSetting() {
        return eveentLabelSetting;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.TRANSPARENT);

        // Without a setting neither the marker nor the text is drawn.
        if(eveentLabelSetting==null) return ;

        int pointSize=getContext().getResources().getDimensionPixelOffset(R.dimen.dummy_event_label_point_size);
        int leftMargin=getContext().getResources().getDimensionPixelOffset(R.dimen.dummy_event_label_left_margin);

        // A stroke is centred on its path, so insetting outlines by half the stroke width keeps
        // the whole border inside the filled shape; a 3px stroke gives an inset of 1 after
        // truncation.
        int borderWidth=(int)(borderPaint.getStrokeWidth()/2.0f);
        if(eveentLabelSetting.getEventLabelType()==EventLabelType.LABEL){
            canvas.drawRect(0,0,pointSize,canvas.getHeight(),backgroundPaint);
            canvas.drawRect(borderWidth,borderWidth,pointSize-borderWidth,canvas.getHeight()-borderWidth,borderPaint);
        }else if(eveentLabelSetting.getEventLabelType()==EventLabelType.WHOLE){
            canvas.drawRect(0,0,canvas.getWidth(),canvas.getHeight(),backgroundPaint);
            canvas.drawRect(borderWidth,borderWidth,canvas.getWidth()-borderWidth,canvas.getHeight()-borderWidth,borderPaint);
        }else if(eveentLabelSetting.getEventLabelType()==EventLabelType.SQUARE_DOT){
            // Square of side pointSize centred vertically: a height of 40 and a pointSize of 10
            // give top 15 and bottom 25.
            canvas.drawRect(0, (canvas.getHeight() - pointSize) / 2, pointSize, ((canvas.getHeight() - pointSize) / 2) + pointSize,  backgroundPaint);
            canvas.drawRect(borderWidth, ((canvas.getHeight() - pointSize) / 2) + borderWidth, pointSize - borderWidth, ((canvas.getHeight() - pointSize) / 2) + pointSize - borderWidth, borderPaint);
        }else if(eveentLabelSetting.getEventLabelType()==EventLabelType.CIRCLE_DOT){
            // The centre sits a full stroke width plus the radius from the left edge, so the
            // outline of the circle stays inside the view.
            canvas.drawCircle(borderPaint.getStrokeWidth()+(pointSize/2),canvas.getHeight()/2,pointSize/2,backgroundPaint);
            canvas.drawCircle(borderPaint.getStrokeWidth()+(pointSize/2),canvas.getHeight()/2,pointSize/2,borderPaint);
        }else if(eveentLabelSetting.getEventLabelType()==EventLabelType.TODO) {
            int top = (canvas.getHeight() / 2) - (pointSize / 2);
            // The whole bitmap is scaled into a pointSize square centred vertically, drawn with no
            // paint.
            src.set(0, 0, mTodoCompleteIconBitmap.getWidth(), mTodoCompleteIconBitmap.getHeight());
            dst.set(0, top, pointSize, top + pointSize);
            canvas.drawBitmap(mTodoCompleteIconBitmap, src, dst, null);
        }

        // Text starts after two margins, plus the marker width for every type except WHOLE, whose
        // fill lies behind the text; leftMargin 4 and pointSize 10 give x 18.
        int titleXPos=leftMargin*2;
        if(eveentLabelSetting.getEventLabelType()!= EventLabelType.WHOLE) titleXPos+=pointSize;

        String text=eveentLabelSetting.getText();
        boolean textEmpty=TextUtils.isEmpty(text);
        if(textEmpty) text=getContext().getString(R.string.text_event_label_event_name);
        // ascent is negative, so subtracting the mean of descent and ascent centres the glyphs
        // vertically: height 40, ascent -20 and descent 5 give a baseline of 20 + 7.5 = 27.5.
        canvas.drawText(text, titleXPos, canvas.getHeight() / 2 - ((textPaint.descent() + textPaint.ascent()) / 2), textPaint);
    }

}
