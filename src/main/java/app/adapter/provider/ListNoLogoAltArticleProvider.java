/*
 * Reuses ListNoLogoArticleProvider's layout and binding under view type 341.
 */
package app.adapter.provider;

public class ListNoLogoAltArticleProvider extends ListNoLogoArticleProvider {
    @Override
    public int viewType() {
        return 341;
    }
}
