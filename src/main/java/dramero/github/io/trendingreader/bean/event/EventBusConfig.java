/*
 * Holds integer codes naming event-bus events; 1 marks a feed data update.
 */
package dramero.github.io.trendingreader.bean.event;

public class EventBusConfig {
    public static final int CODE_UPDATE_FEED_DATA = 1;
}
