package adresult;

import android.view.View;

public interface AdSource {
    /** The loaded ad's view, for the formats that hand one to the app; null for the others. */
    View getView();
}
