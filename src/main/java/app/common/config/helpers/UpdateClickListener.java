/*
 * Update button listener that opens NetworkChecker.appUpdateUrl with ACTION_VIEW and then finishes
 * the splash activity. The address is read at click time, so settings loaded before the tap take
 * effect.
 */
package app.common.config.helpers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

// opens the update address and ends the splash screen
public class UpdateClickListener implements View.OnClickListener {
    public Activity activity;

    public UpdateClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(NetworkChecker.appUpdateUrl)));
        activity.finish();
    }
}
