/*
 * Dialog button listener that finishes the given activity whichever button it is attached to,
 * because it ignores both dialog and which.
 */
package app.common.config.helpers;

import android.app.Activity;
import android.content.DialogInterface;

public class FinishOnClickListener implements DialogInterface.OnClickListener {
    public Activity activity;

    public FinishOnClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
