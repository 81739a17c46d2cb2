/*
 * Immutable book entry that DoubanParser builds from the cover URL, name and description it
 * extracted. The values are fixed at construction and only read afterwards.
 */
package dramero.github.io.trendingreader.bean;

public class DoubanBook {
    private String bookPic;
    private String bookName;
    private String bookContent;

    public DoubanBook(String bookPic, String bookName, String bookContent) {
        this.bookPic = bookPic;
        this.bookName = bookName;
        this.bookContent = bookContent;
    }

    public String getBookPic() {
        return bookPic;
    }

    public String getBookName() {
        return bookName;
    }

    public String getBookContent() {
        return bookContent;
    }
}
