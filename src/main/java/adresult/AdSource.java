package adresult;

import android.view.View;

public interface AdSource {
    /** The loaded ad's view; null for the full-screen formats. */
    View getView();
}
