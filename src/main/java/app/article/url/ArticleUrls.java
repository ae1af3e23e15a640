/*
 * Builds article URLs for the API and the mall page, plus an in-app share path, and reads the
 * article id back out of an API URL. It also strips HTML tags from text. The API URL carries a
 * fresh token from RequestSigner and the app version code from DeviceInfo. The mall URL and the
 * share path carry the current user id from UserManager as invite. All parts are joined by plain
 * concatenation, with no URL encoding.
 */
package app.article.url;

import android.content.Context;
import android.text.TextUtils;

import app.ui.helper.DeviceInfo;
import app.ui.helper.RequestSigner;
import app.user.UserManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ArticleUrls {

    /**
     * When the system property "reading.article.url" is set, its value replaces this base.
     * extractArticleId's pattern names only the default host, so it matches only URLs built on
     * that default.
     */
    public static final String ARTICLE_API_URL = System.getProperty("reading.article.url", "https://api.sample-press.example/app/article/");
    public static final String MALL_ARTICLE_URL = "https://mall.sample-press.example/article/";


    /**
     * Each call fetches a new token. For articleId "42", resourceId "7" and resourceType 1 the
     * result is the base, then "42?resourceId=7&resourceType=1&accesskey=", the token, "&verno="
     * and the version code.
     */
    public static String buildArticleApiUrl(Context context, String articleId, String resourceId, int resourceType) {

        String accessKey = RequestSigner.buildAuthToken();
        int versionCode = DeviceInfo.getInstance().getVersionCode(context);
        return ARTICLE_API_URL + articleId + "?resourceId=" + resourceId + "&resourceType=" + resourceType + "&accesskey=" + accessKey + "&verno=" + versionCode;
    }

    public static String extractArticleId(String url) {
        String articleId = "";
        if (TextUtils.isEmpty(url)) {
            return articleId;
        }

        // Group 1 takes the non-whitespace run after "/app/article/" up to a '?', so
        // ".../app/article/42?resourceId=7" gives "42". A URL with no '?' after the id leaves
        // articleId as "".
        Pattern pattern = Pattern.compile("https://api.sample-press.example/app/article/(\\S*)\\?(.*?)");//匹配的模式
        Matcher matcher = pattern.matcher(url);

        // find() searches anywhere in the string, and the return inside the loop stops at the
        // first match.
        while (matcher.find()) {
            articleId = matcher.group(1);
            return articleId;
        }
        return articleId;
    }

    public static String buildArticleSharePath(String articleId, String resourceId, int resourceType) {
        String path = "/pages/article/article?articleId=" + articleId + "&resourceId=" + resourceId + "&resourceType=" + resourceType + "&share=1&invite=" + UserManager.getInstance().getUserId();
        return path;
    }

    public static String buildMallArticleUrl(String articleId, String resourceId, int resourceType) {
        String url = MALL_ARTICLE_URL + articleId + "?resourceId=" + resourceId + "&resourceType=" + resourceType + "&share=1&invite=" + UserManager.getInstance().getUserId();
        return url;
    }


    public static final String HTML_TAG_REGEX = "<[^>]+>"; // 定义HTML标签的正则表达式
    public static final String WHITESPACE_REGEX = "\\s*|\t|\r|\n";

    /**
     * Removes every <...> tag and literal "&nbsp;" but keeps other entities. "<p>Hi&nbsp;there</p>
     * " gives "Hithere". Null input throws.
     */
    public static String stripHtmlTags(String htmlStr) {
        htmlStr = Pattern.compile(HTML_TAG_REGEX, Pattern.CASE_INSENSITIVE).matcher(htmlStr).replaceAll("");
        htmlStr = htmlStr.replaceAll("&nbsp;", ""); // 去除HTML特定符号&nbsp
        return htmlStr.trim();
    }

}
