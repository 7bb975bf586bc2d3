// Stand-in for AndroidSwipeLayout (not served here): a layout whose top (last) child slides aside to reveal
// the first child when opened; no touch handling.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {

    public interface SwipeListener {
        void onOpen(SwipeLayout layout);

        void onClose(SwipeLayout layout);
    }

    private final List<SwipeListener> listeners = new ArrayList<>();

    public SwipeLayout(Context context) {
        super(context);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    public void open() {
        if (getChildCount() < 2) return;
        // The top child jumps into place at once, and onOpen fires straight away; the library's
        // open() animates the slide by default and reports open when it ends.
        getChildAt(getChildCount() - 1).setTranslationX(-getChildAt(0).getWidth());
        for (SwipeListener l : new ArrayList<>(listeners)) l.onOpen(this);
    }

    public void close() {
        if (getChildCount() < 2) return;
        getChildAt(getChildCount() - 1).setTranslationX(0);
        for (SwipeListener l : new ArrayList<>(listeners)) l.onClose(this);
    }
}
