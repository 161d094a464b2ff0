/*
 * Registers a reference number with Seq like App, but takes a new one from the native __New, and
 * holds an App reached through the native getApp and setApp. equals, hashCode and toString read
 * only that App.
 */
package gi;

import go.Seq;

import java.util.Arrays;

// Java proxy for a Go object, tracked by its reference number.
public final class Game implements Seq.Proxy {
    static { Gi.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    public Game() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    Game(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public native byte[] s();
    
    public native void init();
    
    public final native App getApp();
    public final native void setApp(App v);
    
    public native byte[] t(byte[] arg0);
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof Game)) {
            return false;
        }
        Game that = (Game)o;
        App aApp = this.getApp();
        App bApp = that.getApp();
        if (aApp == null) {
            if (bApp != null) {
                return false;
            }
        } else if (!aApp.equals(bApp)) {
            return false;
        }
        return true;
    }

    /**
     * Arrays.hashCode of one element gives 31 plus that element's hash: 32 for any App, since
     * App.hashCode is 1, or 31 when getApp returns null.
     */
    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] { getApp() });
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("Game").append("{");
        b.append("App:").append(getApp()).append(",");
        return b.append("}").toString();
    }

    public native void destroy();

    private static native int __New();
}
