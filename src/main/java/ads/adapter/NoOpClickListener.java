/*
 * Click listener that does nothing when a view is clicked.
 */
package ads.adapter;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
