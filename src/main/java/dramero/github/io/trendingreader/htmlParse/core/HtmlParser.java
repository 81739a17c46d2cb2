/*
 * Turns downloaded text into a result of type B, such as a list of beans.
 */
package dramero.github.io.trendingreader.htmlParse.core;

public interface HtmlParser<B> {
    B parse(String htmlContent);
}
