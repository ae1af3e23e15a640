/*
 * Declares three view calls: show loading, show a message, and dismiss.
 */
package app.injection.dialog;

public interface DialogView {

    void showLoading();

    void showMessage(String message);

    void dismiss();
}
