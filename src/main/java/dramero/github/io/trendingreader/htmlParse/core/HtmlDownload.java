/*
 * Fetches a url's body as text; SimpleHtmlDownloader implements it.
 */
package dramero.github.io.trendingreader.htmlParse.core;

public interface HtmlDownload {
    String download(String url);
}
