package app.callback;

/**
 * Implemented by a host (activity) that receives what a dialog picked.
 */
public interface ResultCallback {

    void onResult(Object result);
}
