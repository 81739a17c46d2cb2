/*
 * Wrapper whose msgs list holds FanfoBean entries; it stays null until something assigns it.
 */
package dramero.github.io.trendingreader.bean;

import java.util.List;

public class FanfouResultBean {
    public List<FanfoBean> msgs;
}
