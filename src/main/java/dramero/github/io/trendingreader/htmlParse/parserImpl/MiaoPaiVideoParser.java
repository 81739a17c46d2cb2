/*
 * Builds one stream URL from a JSON answer by concatenating the parts of its first entry; later
 * entries are ignored.
 */
package dramero.github.io.trendingreader.htmlParse.parserImpl;

import com.google.gson.Gson;

import java.util.List;

import dramero.github.io.trendingreader.htmlParse.core.HtmlParser;

/**
 * Stream JSON {"result":[{"scheme":"http://","host":"gslb.miaopai.com","path":"/stream/x.mp4"}]}
 * -> scheme + host + path of the first entry.
 */
public class MiaoPaiVideoParser implements HtmlParser<String> {

    @Override
    public String parse(String htmlContent) {
        // Like the other Gson parsers: empty input or no entry gives null, malformed JSON throws.
        Stream stream = new Gson().fromJson(htmlContent, Stream.class);
        if (stream == null || stream.result == null || stream.result.isEmpty()) {
            return null;
        }
        Entry entry = stream.result.get(0);
        // This is plain concatenation, so a missing part becomes the text "null". For example,
        // with no scheme the result is "nullgslb.miaopai.com/stream/x.mp4".
        return entry.scheme + entry.host + entry.path;
    }

    /**
     * The classes are static so Gson can create them without an enclosing instance; their field
     * names must match the JSON keys.
     */
    private static class Stream {
        List<Entry> result;
    }

    private static class Entry {
        String scheme;
        String host;
        String path;
    }
}
