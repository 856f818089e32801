/*
 * Handle for a loaded ad: shows it in an activity, hides it, or releases it.
 */
package ads.router;

import android.view.ViewGroup;

import androidx.activity.ComponentActivity;

import adevent.AdEventListener;

public interface AdDisplayer {

    void show2(ComponentActivity activity, ViewGroup viewContainer,
               AdEventListener listener);

    void hide();

    void destroy();

}
