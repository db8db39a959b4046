package com.elvotra.android1.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.elvotra.android1.R;

/**
 * Styles for post views by state. Buttons use the vote option styles of PostAdapter: selected is
 * vote_button_selected with white text, plain is vote_button with grey52 text.
 */
public class ViewStyler {

    /**
     * Indexed by post type: 0 none, 1 low, 2 medium, 3 high, 4 critical.
     */
    private static final int[] IMPORTANCE_COLORS = {
            R.color.transparent,
            R.color.twd_theme_green_sea,
            R.color.twd_theme_belize,
            R.color.twd_theme_pumpkin,
            R.color.twd_theme_pomgranate
    };

    /**
     * A null type (no priority imported yet) is shown as none.
     */
    public static void setImportanceColor(Context context, ImageView bar, Byte type) {
        int color = IMPORTANCE_COLORS[type == null ? 0 : type];
        bar.setBackgroundColor(ContextCompat.getColor(context, color));
    }

    public static void setDoneButtonStyle(Context context, Button button, boolean done) {
        setSelectedStyle(context, button, done);
    }

    /**
     * answered: the current user gave the answer.
     */
    public static void setAnswerButtonStyle(Context context, Button button, boolean answered) {
        setSelectedStyle(context, button, answered);
    }

    public static void setQuestionToggleStyle(Context context, ViewGroup container, Button button,
                                              boolean closed) {
        setToggleStyle(context, container, button, closed);
        button.setText(closed ? "Reopen question" : "Close question");
    }

    public static void setVoteToggleStyle(Context context, ViewGroup container, Button button,
                                          boolean closed) {
        setToggleStyle(context, container, button, closed);
        button.setText(closed ? "Reopen vote" : "Close vote");
    }

    /**
     * A closed action dims every other view in its container, the way the feed dims finished
     * items. The toggle itself shows the selected style while closed.
     */
    private static void setToggleStyle(Context context, ViewGroup container, Button button,
                                       boolean closed) {
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (child != button)
                child.setAlpha(closed ? 0.5f : 1.0f);
        }
        setSelectedStyle(context, button, closed);
    }

    private static void setSelectedStyle(Context context, Button button, boolean selected) {
        if (selected) {
            button.setBackground(ContextCompat.getDrawable(context, R.drawable.vote_button_selected));
            button.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            button.setBackground(ContextCompat.getDrawable(context, R.drawable.vote_button));
            button.setTextColor(ContextCompat.getColor(context, R.color.grey52));
        }
    }
}
