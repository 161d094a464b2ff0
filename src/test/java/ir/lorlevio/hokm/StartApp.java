package ir.lorlevio.hokm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import java.io.File;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * "Start" the app without a device: starts the Application and the manifest's launcher activity under
 * Robolectric, lets it run for a while, prints its view tree and saves a PNG of the screen. Not a test
 * (its name matches no surefire include pattern); run it with:
 *   mvn -q test -Dtest=StartApp [-Dstart.activity=ir.lorlevio.hokm.GameActivity] [-Dstart.seconds=3]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
  @Test
  public void start() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    System.out.println("== " + app.getClass().getName() + " started");
    String launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName();
    String name = System.getProperty("start.activity", launcher);
    long seconds = Long.getLong("start.seconds", 2);
    Class<? extends Activity> cls;
    try {
      cls = Class.forName(name).asSubclass(Activity.class);
    } catch (ClassNotFoundException e) {
      System.out.println("== " + name + " is not in the build yet: only the Application started");
      return;
    }
    Activity activity = Robolectric.buildActivity(cls).setup().get();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    System.out.println("== " + name + " after " + seconds + " s");
    System.out.print(Screens.dump(activity.getWindow().getDecorView()));
    File png = Screens.saveScreenPng(activity, "start-" + cls.getSimpleName());
    System.out.println("== screen saved to " + png.getAbsolutePath());
  }
}
