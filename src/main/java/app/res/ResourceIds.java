/*
 * Holds four int constants as static finals; the static block sets each to the hex literal its
 * name ends with, as resId7f0f00ff = 0x7f0f00ff.
 */
package app.res;

public abstract class ResourceIds {

        public static final int resId7f0f0004;

        public static final int resId7f0f00ff;

        public static final int resId7f0f010b;

        public static final int resId7f0f010c;
                static {
                        resId7f0f0004 = 0x7f0f0004;
                        resId7f0f00ff = 0x7f0f00ff;
                        resId7f0f010b = 0x7f0f010b;
                        resId7f0f010c = 0x7f0f010c;
                }
}
