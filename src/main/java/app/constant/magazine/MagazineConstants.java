/*
 * Int constants; LIST_TYPE_ARTICLE is 34, the view type ListArticleProvider returns.
 */
package app.constant.magazine;

public interface MagazineConstants {

    int LIST_TYPE_ARTICLE = 34;

    int COLUMN_COUNT_TWO = 3;
    int COLUMN_COUNT_THREE = 4;
    int COLUMN_COUNT_FOUR = 5;

}
