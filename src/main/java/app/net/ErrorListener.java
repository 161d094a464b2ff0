package app.net;

/**
 * onError carries the failure. onClosed takes no argument.
 */
public interface ErrorListener{
    void onError(Exception e);
    void onClosed();
}
