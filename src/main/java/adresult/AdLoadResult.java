package adresult;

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
    public android.view.View view;

    @Override
    public android.view.View getView() {
        return view;
    }
}
