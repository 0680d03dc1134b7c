package adresult;

import android.view.View;

public interface AdSource {
    View getView();
}
