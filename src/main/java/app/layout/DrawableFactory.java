package app.layout;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;

/**
 * Backgrounds drawn in code: a rounded rectangle of one colour; a button that takes another colour
 * while pressed, with the padding its content gets; the same with a border; a border alone. The
 * screens ask for them under several names each.
 */
public final class DrawableFactory {

    private DrawableFactory() {
    }

    // a rounded rectangle of one colour
    public static Drawable roundedRect(int color, float radius) { return shape(color, radius, 0, 0, 0); }
    public static Drawable createRoundedRect(int color, float radius) { return roundedRect(color, radius); }
    public static Drawable createRoundedBackground(int color, float radius) { return roundedRect(color, radius); }
    public static Drawable createRoundedDrawable(int color, float radius) { return roundedRect(color, radius); }
    public static Drawable create(int color, int radius) { return roundedRect(color, radius); }

    // a rounded button: normal and pressed colours, and the padding of its content
    public static Drawable pressableRoundedRect(int normal, int pressed, float radius, int padding) {
        return createBorderedDrawable(normal, pressed, radius, padding, 0, 0);
    }
    public static Drawable createPressedDrawable(int normal, int pressed, float radius, int padding) { return pressableRoundedRect(normal, pressed, radius, padding); }
    public static Drawable createRoundedSelector(int normal, int pressed, float radius, int padding) { return pressableRoundedRect(normal, pressed, radius, padding); }
    public static Drawable createButtonDrawable(int normal, int pressed, float radius, int padding) { return pressableRoundedRect(normal, pressed, radius, padding); }
    public static Drawable createRoundedBackground(int normal, int pressed, float radius, int padding) { return pressableRoundedRect(normal, pressed, radius, padding); }

    // the same with a border
    public static Drawable createBorderedDrawable(int normal, int pressed, float radius, int padding, int strokeWidth, int strokeColor) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed}, shape(pressed, radius, padding, strokeWidth, strokeColor));
        drawable.addState(new int[0], shape(normal, radius, padding, strokeWidth, strokeColor));
        return drawable;
    }

    // a border alone
    public static Drawable createDrawable(int strokeColor, int strokeWidth) {
        return shape(0, 0, 0, strokeWidth, strokeColor);
    }

    private static GradientDrawable shape(int color, float radius, int padding, int strokeWidth, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        if (strokeWidth > 0) drawable.setStroke(strokeWidth, strokeColor);
        if (padding > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) drawable.setPadding(padding, padding, padding, padding);
        return drawable;
    }
}
