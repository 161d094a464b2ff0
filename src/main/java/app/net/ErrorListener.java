package app.net;

/**
 * onError carries the failure. onConnected takes no argument.
 */
public interface ErrorListener{
    void onError(Exception e);
    void onConnected();
}
