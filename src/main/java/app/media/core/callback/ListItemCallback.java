/*
 * Carries a row's button tap from Aprameya_ListAdapter_AA to its owner, with the song's videoId
 * and title.
 */
package app.media.core.callback;

public interface ListItemCallback {
    /**
     * action is "play", "music" or "video", the values that startPlayback takes.
     */
    void onItemAction(String id, String title, String action);
}
