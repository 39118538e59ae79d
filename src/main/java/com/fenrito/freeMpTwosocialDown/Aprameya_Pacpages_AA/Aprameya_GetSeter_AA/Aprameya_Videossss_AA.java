/*
 * Same screen as its parent, but the constructor runs before onCreate, so it lists the Movies
 * folder's mp4 files with a video type.
 */
package com.fenrito.freeMpTwosocialDown.Aprameya_Pacpages_AA.Aprameya_GetSeter_AA;

import android.os.Environment;

// lists the videos that downloadVideo saved
public class Aprameya_Videossss_AA extends Aprameya_Musicccs_AA {
    public Aprameya_Videossss_AA() {
        folder = Environment.DIRECTORY_MOVIES;
        suffix = "_ltgr.mp4";
        type = "video/*";
    }
}
