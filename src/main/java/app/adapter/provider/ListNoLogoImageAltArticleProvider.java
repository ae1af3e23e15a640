/*
 * Reuses ListNoLogoImageArticleProvider's cover layout and binding under view type 342.
 */
package app.adapter.provider;

public class ListNoLogoImageAltArticleProvider extends ListNoLogoImageArticleProvider {
    @Override
    public int viewType() {
        return 342;
    }
}
