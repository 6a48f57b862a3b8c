/*
 * Displays text in which every <click>…</click> segment becomes a blue, clickable span without its
 * tags. Clicking a span sends its inner text to the IClickListener. setText(String, listener) uses
 * getTagFromText to collect each match's inner text and its start and end offsets, then appends
 * the plain pieces and spans in order. Text with no tags is shown unchanged.
 */
package com.iss.citycloud.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 匹配特定标签的textview
 */
@SuppressLint("AppCompatCustomView")
public class TagMatchTextView extends TextView {
    //匹配的tag正则
    private static final String TAG_MATCH = "<click>(.*?)</click>";
    /**
     * Shared by all spans and replaced on each setText(String, listener) call; null simply makes
     * clicks do nothing.
     */
    private IClickListener mIClickListener;

    public TagMatchTextView(Context context) {
        super(context);
    }

    public TagMatchTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TagMatchTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setText(String text, IClickListener listener) {
        this.mIClickListener = listener;

        // The earlier content is cleared because everything below only appends.
        setText("");
        if (text == null || text.length() == 0)
            return;
        // Row 0 holds the inner texts, and rows 1 and 2 hold the start and end offsets of each
        // whole tagged match in the full text.
        Object[][] urls = getTagFromText(text);
        if (urls == null || urls.length == 0 || urls[0] == null || urls[0].length == 0) {
            super.setText(text);
            return;
        }
        int count = urls[0].length;
        String originalText = text;
        // temp is the offset in the full text where originalText currently begins.
        int temp = 0;

        for (int i = 0; i < count; i++) {
            String blueStr = (String) urls[0][i];
            int begin = (int) urls[1][i];
            int end = (int) urls[2][i];

            SpannableString spannableString = new SpannableString(blueStr);
            TagClickableSpan clickableSpan = new TagClickableSpan(blueStr);
            spannableString.setSpan(clickableSpan, 0, blueStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Example "ab<click>cd</click>e": the match spans 2..19, so tempStr is "ab", the span
            // is "cd", originalText becomes "e", and temp becomes 19.
            begin = begin - temp;
            String tempStr = originalText.substring(0, begin);

            // Matches come back in ascending order and never overlap, so end - temp always lies
            // within the remaining text.
            originalText = originalText.substring(end - temp, originalText.length());

            temp = end;

            if (tempStr.length() > 0) {
                this.append(tempStr);
            }

            this.append(spannableString);
        }

        if (originalText.length() > 0) {
            this.append(originalText);
        }

        // ClickableSpan only receives clicks with LinkMovementMethod; it is set only on this path,
        // where spans exist.
        setMovementMethod(LinkMovementMethod.getInstance());
    }


    private class TagClickableSpan extends ClickableSpan {

        /**
         * The inner text without tags, passed to the listener on click.
         */
        String span;

        private TagClickableSpan(String span) {
            this.span = span;
        }

        @Override
        public void onClick(View widget) {
            if (mIClickListener != null) {
                mIClickListener.onClick(span);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // A fixed colour with no underline overrides the theme's default link style.
            ds.linkColor = Color.parseColor("#29b6f6");
            ds.setColor(Color.parseColor("#29b6f6"));
            ds.setUnderlineText(false);
        }
    }

    /**
     * The lazy group pairs each opening tag with the nearest closing tag, and tags that are nested
     * or left unclosed stay as plain text. Returns null when nothing matches, never an empty
     * array.
     */
    public Object[][] getTagFromText(String text) {
        ArrayList<String> textList = new ArrayList<String>(4);
        ArrayList<Integer> beginList = new ArrayList<Integer>(4);
        ArrayList<Integer> endList = new ArrayList<Integer>(4);


        Pattern p = Pattern.compile(TAG_MATCH);
        Matcher m = p.matcher(text);
        int i = 0;
        while (m.find()) {
            String temp = null;
            try {
                temp = m.group(1);
            } catch (Exception e) {
                e.printStackTrace();
                continue;
            }
            // i always equals the current list size, so each add appends.
            textList.add(i, temp);
            beginList.add(i, m.start());
            endList.add(i, m.end());
            i++;
        }

        if (textList.size() == 0)
            return null;

        // The rows are replaced by typed arrays: String[] for the texts and Integer[] for the
        // offsets, which callers cast back element by element.
        Object[][] allUrl = new Object[3][textList.size()];
        allUrl[0] = textList.toArray(new String[textList.size()]);
        allUrl[1] = beginList.toArray(new Integer[beginList.size()]);
        allUrl[2] = endList.toArray(new Integer[endList.size()]);
        return allUrl;
    }

    public interface IClickListener {
        void onClick(String text);
    }
}
