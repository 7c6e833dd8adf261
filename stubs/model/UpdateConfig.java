// Stand-in for the UpdateAppUtils library (packages update, model): a working replacement written from the app's calls.
package model;

/** How an update runs; force leaves the update dialog no way to be closed. */
public class UpdateConfig {
    boolean force;

    public void setCheckWifi(boolean checkWifi) {
    }

    public void setNeedCheckMd5(boolean needCheckMd5) {
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public boolean getForce() {
        return force;
    }

    public void setNotifyImgRes(int notifyImgRes) {
    }
}
