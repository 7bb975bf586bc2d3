// Stand-in for top.defaults ColorPickerView (not served here): told each time the picked colour changes.
package top.defaults.colorpicker;

public interface ColorObserver {

    void onColor(int color, boolean fromUser, boolean shouldPropagate);
}
