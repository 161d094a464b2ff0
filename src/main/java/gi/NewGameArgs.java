/*
 * Carries what MultiplayerGame.newGame reads: the bytes of a fresh state, a save directory and
 * file name, and the LogicInterface that receives outgoing messages. The four values are plain
 * Java fields set through the setters, while the reference number from Seq.nextRefnum() is
 * registered with Seq like the other proxies. equals, hashCode and toString reach the fields only
 * through the getters.
 */
package gi;

import go.Seq;

import java.util.Arrays;

// Java proxy for a Go object, tracked by its reference number.
public final class NewGameArgs implements Seq.Proxy {
    static { Gi.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    public NewGameArgs() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    NewGameArgs(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    /**
     * setNewState keeps the caller's array itself, so later writes to that array show through
     * getNewState.
     */
    private byte[] newState;
    private String stateName;
    private String saveDirPath;
    private LogicInterface i;

    public final byte[] getNewState() { return newState; }
    public final void setNewState(byte[] v) { newState = v; }
    
    public final String getStateName() { return stateName; }
    public final void setStateName(String v) { stateName = v; }
    
    public final String getSaveDirPath() { return saveDirPath; }
    public final void setSaveDirPath(String v) { saveDirPath = v; }
    
    public final LogicInterface getI() { return i; }
    public final void setI(LogicInterface v) { i = v; }
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof NewGameArgs)) {
            return false;
        }
        NewGameArgs that = (NewGameArgs)o;
        // Arrays.equals compares the bytes, so two distinct arrays with the same contents count as
        // equal.
        byte[] aNewState = this.getNewState();
        byte[] bNewState = that.getNewState();
        if (aNewState == null) {
            if (bNewState != null) {
                return false;
            }
        } else if (!Arrays.equals(aNewState, bNewState)) {
            return false;
        }
        String aStateName = this.getStateName();
        String bStateName = that.getStateName();
        if (aStateName == null) {
            if (bStateName != null) {
                return false;
            }
        } else if (!aStateName.equals(bStateName)) {
            return false;
        }
        String aSaveDirPath = this.getSaveDirPath();
        String bSaveDirPath = that.getSaveDirPath();
        if (aSaveDirPath == null) {
            if (bSaveDirPath != null) {
                return false;
            }
        } else if (!aSaveDirPath.equals(bSaveDirPath)) {
            return false;
        }
        LogicInterface aI = this.getI();
        LogicInterface bI = that.getI();
        if (aI == null) {
            if (bI != null) {
                return false;
            }
        } else if (!aI.equals(bI)) {
            return false;
        }
        return true;
    }

    /**
     * Reads all four fields through the getters on every call, in the same order that equals uses.
     */
    @Override public int hashCode() {
        // deepHashCode hashes the byte array by its contents, matching the Arrays.equals test, so
        // equal args give equal hashes; a null field adds 0.
        return Arrays.deepHashCode(new Object[] { getNewState(), getStateName(), getSaveDirPath(), getI() });
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("NewGameArgs").append("{");
        // append(Object) prints a byte array as its type and identity hash, not its bytes, so two
        // equal args can print differently.
        b.append("NewState:").append(getNewState()).append(",");
        b.append("StateName:").append(getStateName()).append(",");
        b.append("SaveDirPath:").append(getSaveDirPath()).append(",");
        b.append("I:").append(getI()).append(",");
        return b.append("}").toString();
    }

    private static int __New() { return Seq.nextRefnum(); }
}
