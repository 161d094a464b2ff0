package go;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the gomobile runtime that tied the gi proxies to their Go objects: the engine behind
 * them is Java now, so a proxy's reference number only names it here.
 */
public final class Seq {
    private static final AtomicInteger lastRefnum = new AtomicInteger();
    private static final Map<Integer, Object> tracked = new ConcurrentHashMap<>();

    private Seq() {
    }

    /** A Java object that stands for a Go object, by its reference number. */
    public interface Proxy {
        int incRefnum();
    }

    public static int nextRefnum() {
        return lastRefnum.incrementAndGet();
    }

    public static void trackGoRef(int refnum, Object proxy) {
        tracked.put(refnum, proxy);
    }

    public static void incGoRef(int refnum, Object proxy) {
        tracked.put(refnum, proxy);
    }
}
