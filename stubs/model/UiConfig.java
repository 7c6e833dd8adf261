// Stand-in for the UpdateAppUtils library (packages update, model): a working replacement written from the app's calls.
package model;

/** The update dialog's look; the stand-in always shows a plain dialog. */
public class UiConfig {
    public void setUiType(String uiType) {
    }
}
