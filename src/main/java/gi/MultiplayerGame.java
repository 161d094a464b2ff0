package gi;

import go.Seq;

import java.util.Arrays;

// Java proxy for a Go object, tracked by its reference number.
public final class MultiplayerGame implements Seq.Proxy {
    static { Gi.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Creates a new object through __New and tracks this proxy under its number. The
     * package-private constructor below wraps an existing number instead.
     */
    public MultiplayerGame() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    MultiplayerGame(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public native void onAction(byte[] arg0);
    
    public native byte[] onPlayerConnected(byte[] arg0);
    
    public native byte[] onPlayerDisconnected(byte[] arg0);
    
    public native void newGame(NewGameArgs arg0);
    
    public final native App getApp();
    public final native void setApp(App v);
    
    /**
     * The rule is the same as in Game. The result depends only on whether each side's App is null,
     * because App.equals accepts any App.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof MultiplayerGame)) {
            return false;
        }
        MultiplayerGame that = (MultiplayerGame)o;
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
     * 31 with no App and 32 with one, because App.hashCode is always 1.
     */
    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] { getApp() });
    }

    /**
     * Produces "MultiplayerGame{App:App{},}", or "App:null" in that slot when unset.
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("MultiplayerGame").append("{");
        b.append("App:").append(getApp()).append(",");
        return b.append("}").toString();
    }

    public native void destroy();

    private static native int __New();
}
