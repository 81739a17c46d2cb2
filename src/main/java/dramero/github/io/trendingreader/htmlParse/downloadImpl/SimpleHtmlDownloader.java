/*
 * Blocking HTTP fetch that opens one connection per call and disconnects it in finally on every
 * path. Every failure becomes "", so callers cannot tell an error from an empty body.
 */
package dramero.github.io.trendingreader.htmlParse.downloadImpl;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import dramero.github.io.trendingreader.htmlParse.core.HtmlDownload;

/**
 * GETs a url and returns the body as UTF-8 text; "" on any failure or a non-2xx answer.
 */
public class SimpleHtmlDownloader implements HtmlDownload {

    @Override
    public String download(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // The request carries a mobile browser User-Agent, so servers that vary their output
            // by client see a phone browser.
            connection.setRequestProperty("User-Agent", "Mozilla/5.0 (Linux; Android 9) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0 Mobile Safari/537.36");
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                return "";
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            in.close();
            // The bytes are decoded as UTF-8 whatever charset the response declares.
            return new String(out.toByteArray(), "UTF-8");
        } catch (Exception e) {
            // On Android a call from the main thread throws NetworkOnMainThreadException, and this
            // catch also turns that into "".
            return "";
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
