package ir.lorlevio.hokm;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Test helpers: render the screen (under @GraphicsMode(NATIVE)) to a PNG, and dump the view tree as text. */
public final class Screens {
  private Screens() {}

  /**
   * Renders every window on screen (the activity and, on top, any dialog or popup), as a phone shows them:
   * each window's root view is drawn at its place on the screen, a dialog's dim behind it.
   */
  @SuppressWarnings("unchecked")
  public static File saveScreenPng(Activity activity, String name) throws IOException {
    View base = activity.getWindow().getDecorView();
    Bitmap bitmap = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    java.util.List<View> roots;
    try {
      Class<?> wmg = Class.forName("android.view.WindowManagerGlobal");
      Object global = wmg.getMethod("getInstance").invoke(null);
      java.lang.reflect.Field f = wmg.getDeclaredField("mViews");
      f.setAccessible(true);
      roots = new java.util.ArrayList<>((java.util.List<View>) f.get(global));
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    if (!roots.contains(base)) roots.add(0, base);
    for (View root : roots) {
      if (root.getWidth() == 0 || root.getHeight() == 0 || root.getVisibility() != View.VISIBLE) continue;
      int x = 0;
      int y = 0;
      android.view.ViewGroup.LayoutParams lp = root.getLayoutParams();
      if (root != base && lp instanceof android.view.WindowManager.LayoutParams) {
        android.view.WindowManager.LayoutParams wlp = (android.view.WindowManager.LayoutParams) lp;
        if ((wlp.flags & android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
          canvas.drawColor(android.graphics.Color.argb((int) (wlp.dimAmount * 255), 0, 0, 0));
        }
        // place the window by its gravity and offsets, as the window manager would (a dialog: centred)
        android.graphics.Rect out = new android.graphics.Rect();
        android.view.Gravity.apply(wlp.gravity == 0 ? android.view.Gravity.TOP | android.view.Gravity.START : wlp.gravity,
            root.getWidth(), root.getHeight(), new android.graphics.Rect(0, 0, base.getWidth(), base.getHeight()),
            wlp.x, wlp.y, out);
        x = out.left;
        y = out.top;
      }
      canvas.save();
      canvas.translate(x, y);
      root.draw(canvas);
      canvas.restore();
    }
    File dir = new File(System.getProperty("screens.dir", "target/screens"));
    dir.mkdirs();
    File file = new File(dir, name + ".png");
    try (OutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return file;
  }

  public static String dump(View view) {
    StringBuilder sb = new StringBuilder();
    dump(view, 0, sb);
    return sb.toString();
  }

  private static void dump(View v, int depth, StringBuilder sb) {
    for (int i = 0; i < depth; i++) sb.append("  ");
    sb.append(v.getClass().getSimpleName());
    if (v.getId() != View.NO_ID && (v.getId() >>> 24) != 0) { // a resource id (not a generated one)
      try {
        sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
      } catch (RuntimeException ignored) {
        sb.append(" #").append(Integer.toHexString(v.getId()));
      }
    }
    if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
    sb.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
        .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
    if (v.getVisibility() != View.VISIBLE) sb.append(" (hidden)");
    sb.append('\n');
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1, sb);
    }
  }
}
