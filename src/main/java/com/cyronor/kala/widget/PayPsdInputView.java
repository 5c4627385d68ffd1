package com.cyronor.kala.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * Input of the 6-digit pay password: six boxes showing a dot per typed digit. When six digits are
 * in, it reports them: inputFinished when no password is set to compare with, else onEqual or
 * onDifference against the compare password.
 */
public class PayPsdInputView extends AppCompatEditText {
    private static final int MAX_COUNT = 6;

    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private String mComparePassword = "";
    private onPasswordListener mListener;

    public interface onPasswordListener {
        /**
         * The second entry differs from the first.
         */
        void onDifference(String oldPsd, String newPsd);

        /**
         * The second entry equals the first.
         */
        void onEqual(String psd);

        /**
         * Six digits typed with no password to compare with.
         */
        void inputFinished(String inputPsd);
    }

    public PayPsdInputView(Context context) {
        this(context, null);
    }

    public PayPsdInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(density);
        mBorderPaint.setColor(Color.parseColor("#CCCCCC"));
        mDotPaint.setStyle(Paint.Style.FILL);
        mDotPaint.setColor(Color.parseColor("#2D2D2D"));
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_COUNT)});
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setCursorVisible(false);
        setLongClickable(false);
        setBackground(null);
    }

    public void setOnPasswordListener(onPasswordListener listener) {
        this.mListener = listener;
    }

    /**
     * The first entry, to compare the next one with; "" to compare with nothing.
     */
    public void setComparePassword(String password) {
        this.mComparePassword = password == null ? "" : password;
    }

    /**
     * Empties the input.
     */
    public void cleanPsd() {
        setText("");
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The super constructor sets the text before this class's fields exist.
        if (mListener == null || text == null || text.length() != MAX_COUNT || lengthAfter == 0) {
            return;
        }
        String psd = text.toString();
        if (mComparePassword == null || mComparePassword.isEmpty()) {
            mListener.inputFinished(psd);
        } else if (mComparePassword.equals(psd)) {
            mListener.onEqual(psd);
        } else {
            mListener.onDifference(mComparePassword, psd);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The digits themselves are never drawn.
        float half = mBorderPaint.getStrokeWidth() / 2;
        float left = getPaddingLeft() + half;
        float top = getPaddingTop() + half;
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * half;
        float height = getHeight() - getPaddingTop() - getPaddingBottom() - 2 * half;
        if (width <= 0 || height <= 0) {
            return;
        }
        float box = width / MAX_COUNT;
        mRect.set(left, top, left + width, top + height);
        canvas.drawRect(mRect, mBorderPaint);
        for (int i = 1; i < MAX_COUNT; i++) {
            float x = left + box * i;
            canvas.drawLine(x, top, x, top + height, mBorderPaint);
        }
        int count = getText() == null ? 0 : getText().length();
        float radius = Math.min(box, height) / 8;
        for (int i = 0; i < count && i < MAX_COUNT; i++) {
            canvas.drawCircle(left + box * i + box / 2, top + height / 2, radius, mDotPaint);
        }
    }
}
