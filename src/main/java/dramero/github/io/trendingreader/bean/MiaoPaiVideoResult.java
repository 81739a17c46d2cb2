/*
 * Read-only message list. No field has a setter or a constructor argument, so values arrive only
 * through reflection, and any absent part stays null.
 */
package dramero.github.io.trendingreader.bean;

import java.util.List;

public class MiaoPaiVideoResult {
    private List<MessagesBean> messages;

    public List<MessagesBean> getMessages() {
        return messages;
    }

    public static class MessagesBean {
        private String content;
        private String linkUrl;
        private VideoBean video;

        public String getContent() {
            return content;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        /**
         * Can return null, so callers must check it before calling getThumbnailUrl.
         */
        public VideoBean getVideo() {
            return video;
        }
    }

    public static class VideoBean {
        private String thumbnailUrl;

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }
    }
}
