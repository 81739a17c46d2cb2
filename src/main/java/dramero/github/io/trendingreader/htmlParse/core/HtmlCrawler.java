/*
 * Runs a download-then-parse job as an AsyncTask. The constructor obtains the downloader and
 * parser from the overridable factory methods, and start(url) executes the task. On the worker
 * thread, doInBackground downloads the page and hands the text to the parser. On the UI thread,
 * onStart is called before the work and onEnd only after a non-null result.
 */
package dramero.github.io.trendingreader.htmlParse.core;

import android.os.AsyncTask;
import android.text.TextUtils;

import dramero.github.io.trendingreader.htmlParse.downloadImpl.SimpleHtmlDownloader;

/**
 * <p>
 * 核心类,对整个爬虫逻辑的封装<br/>
 * 核心流程：<br/>
 * 通过getDownLoader()获得一个对网页源码进行下载的工具<br/>
 * 通过getHtmlParser()获得一个可以对源码解析的工具<br/>
 * start()方法执行系统会在异步线程里面进行网页源码的下载和解析<br/>
 * 其中解析的结果会在{@link this.onEnd(Object)}方法中获得
 * </p>
 */

public abstract class HtmlCrawler<B> extends AsyncTask<String, Integer, B> {
    private HtmlDownload downLoader;
    private HtmlParser<B> htmlParser;
    private B result;

    public HtmlCrawler(){
        super();
        // Both factory calls run inside this constructor, so an override runs before the
        // subclass's own fields are initialized and must not depend on them.
        downLoader = getDownLoader();
        htmlParser = getHtmlParser();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        onStart();
    }

    @Override
    protected B doInBackground(String... params) {
        if(params == null || params.length == 0){
            return null;
        }

        // Only the first argument is used; any further URLs are ignored.
        String url = params[0];
        if(TextUtils.isEmpty(url)){
            return null;
        }

        String html = downLoader.download(url);
        try {
            return htmlParser.parse(html);
        } catch (RuntimeException e) {
            // An error page or malformed JSON that the parser can't read yields no result either.
            return null;
        }
    }

    @Override
    protected void onPostExecute(B result) {
        super.onPostExecute(result);
        // A null result from an empty URL, a parser returning null or a parser exception skips
        // onEnd, so subclasses get no failure callback after onStart.
        if(result != null){
            onEnd(result);
        }
    }

    public void start(String url){
        // AsyncTask allows one execution per instance, so a second start on the same crawler
        // throws IllegalStateException.
        execute(url);
    }

    protected HtmlDownload getDownLoader(){
        return new SimpleHtmlDownloader();
    }

    protected abstract HtmlParser getHtmlParser();

    public abstract void onStart();
    public abstract void onEnd(B result);

}
