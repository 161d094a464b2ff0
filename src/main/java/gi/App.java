/*
 * Wraps a reference number registered with Seq.trackGoRef: the public constructor takes a fresh
 * one from Seq.nextRefnum(), and the package constructor reuses one it is given. Its remaining
 * methods are native and pass byte arrays in and out.
 */
package gi;

import go.Seq;

import java.util.Arrays;

// Java proxy for a Go object, tracked by its reference number.
public final class App implements Seq.Proxy {
    static { Gi.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    public App() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    App(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    public native void init();
    
    public native void n(byte[] arg0);
    
    public native byte[] d(byte[] arg0);
    
    public native byte[] r(byte[] arg0);
    
    public native byte[] l();
    
    /**
     * Any App equals any other App, and hashCode hashes an empty array, so it always returns 1.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof App)) {
            return false;
        }
        App that = (App)o;
        return true;
    }

    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {  });
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("App").append("{");
        return b.append("}").toString();
    }

    public native void destroy();

    private static int __New() { return Seq.nextRefnum(); }
}
