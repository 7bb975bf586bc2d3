// Stand-in for AppMsg (not served here): a message shown at the top of an activity for a while. The text goes
// into the layout's TextView with id android:id/message (else its first TextView).
package com.devspark.appmsg;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AppMsg {

    public static class Style {
        private final int duration;
        private final int background;

        /** duration in ms; background a colour (or drawable) resource. */
        public Style(int duration, int background) {
            this.duration = duration;
            this.background = background;
        }
    }

    private final Activity activity;
    private final View view;
    private final Style style;
    private int gravity = Gravity.TOP;
    private int inAnimation;
    private int outAnimation;

    private AppMsg(Activity activity, View view, Style style) {
        this.activity = activity;
        this.view = view;
        this.style = style;
    }

    public static AppMsg makeText(Activity activity, CharSequence text, Style style, int layoutId) {
        View view = LayoutInflater.from(activity).inflate(layoutId, null);
        view.setBackgroundResource(style.background);
        TextView message = view.findViewById(android.R.id.message);
        if (message == null) message = firstTextView(view);
        if (message != null) message.setText(text);
        return new AppMsg(activity, view, style);
    }

    public void setLayoutGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setAnimation(int inAnimation, int outAnimation) {
        this.inAnimation = inAnimation;
        this.outAnimation = outAnimation;
    }

    /** Adds the message over the activity's content, and removes it after the style's duration. */
    public void show() {
        // The message appears at once, alongside any other message already up; the AppMsg library
        // queues messages and shows them one after another.
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null || view.getParent() != null) return;
        content.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        if (inAnimation != 0) view.startAnimation(AnimationUtils.loadAnimation(activity, inAnimation));
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            long outTime = 0;
            if (outAnimation != 0) {
                Animation out = AnimationUtils.loadAnimation(activity, outAnimation);
                view.startAnimation(out);
                outTime = out.getDuration();
            }
            handler.postDelayed(() -> {
                view.clearAnimation();
                if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
            }, outTime);
        }, style.duration);
    }

    private static TextView firstTextView(View view) {
        if (view instanceof TextView) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = firstTextView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
