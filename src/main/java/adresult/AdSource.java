package adresult;

public interface AdSource {

    /** The view the task loaded, null for formats without one. */
    android.view.View getView();
}
