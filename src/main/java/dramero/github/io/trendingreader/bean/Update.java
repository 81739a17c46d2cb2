/*
 * Bmob record that pairs a version code with an APK file. Both fields are read-only here, so they
 * come only from loading the record.
 */
package dramero.github.io.trendingreader.bean;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;

public class Update extends BmobObject {
    private int currentVersionCode;
    private BmobFile apkFile;

    public int getCurrentVersionCode() {
        return currentVersionCode;
    }

    public BmobFile getApkFile() {
        return apkFile;
    }
}
