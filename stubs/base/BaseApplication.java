package base;

import android.app.Application;

/**
 * Stand-in for the base Application class of the push / remote-config backend SDK, which can't be had
 * here. The app's own Application sets the SDK's services up itself.
 */
public class BaseApplication extends Application {
}
