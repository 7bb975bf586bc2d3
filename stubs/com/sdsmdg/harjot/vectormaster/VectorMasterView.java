// Stand-in for VectorMaster (not served here): keeps a PathModel per path name and draws each as a filled
// circle in its colour (the vector drawable itself is not read).
package com.sdsmdg.harjot.vectormaster;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.sdsmdg.harjot.vectormaster.models.PathModel;

import java.util.LinkedHashMap;
import java.util.Map;

public class VectorMasterView extends View {

    private final Map<String, PathModel> paths = new LinkedHashMap<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public VectorMasterView(Context context) {
        super(context);
    }

    public VectorMasterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VectorMasterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PathModel getPathModelByName(String name) {
        PathModel path = paths.get(name);
        if (path == null) {
            path = new PathModel();
            paths.put(name, path);
        }
        return path;
    }

    public void update() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (PathModel path : paths.values()) {
            paint.setColor(path.getFillColor());
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
        }
    }
}
