package adresult;

import android.view.View;

import adcore.AdLoadTask;
import adcore.AdSourceInfo;

/**
 * The outcome of one load: the error, or the task that loaded and its revenue.
 */
public class AdLoadResult implements AdSource {
    public int errorCode;
    public String message;
    public double revenue;
    public AdLoadTask loader;
    public AdSourceInfo adSource;
    /** The ad's view, for the formats that load one. */
    public View view;

    @Override
    public View getView() {
        return view;
    }
}
