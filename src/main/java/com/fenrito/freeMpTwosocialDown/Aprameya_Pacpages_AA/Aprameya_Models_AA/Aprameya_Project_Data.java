/*
 * Fields are public and set once by the constructor. The adapter reads title, duration, the four
 * flags and countryCode, and hands videoId and title to its callback.
 */
package com.fenrito.freeMpTwosocialDown.Aprameya_Pacpages_AA.Aprameya_Models_AA;

// one search result: the song, and the download flags and country that decide its buttons
public class Aprameya_Project_Data {
    public String title, videoId, thumbnailUrl, duration;
    /**
     * Each flag hides its download button only when it is exactly "no".
     */
    public String dwn, dwnvideo, dwnusamsc, dwnusavid, countryCode;

    public Aprameya_Project_Data(String title, String videoId, String thumbnailUrl, String duration, String dwn, String dwnvideo, String dwnusamsc, String dwnusavid, String countryCode) {
        this.title = title;
        this.videoId = videoId;
        this.thumbnailUrl = thumbnailUrl;
        this.duration = duration;
        this.dwn = dwn;
        this.dwnvideo = dwnvideo;
        this.dwnusamsc = dwnusamsc;
        this.dwnusavid = dwnusavid;
        this.countryCode = countryCode;
    }
}
