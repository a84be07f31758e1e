package app.video.data;

/**
 * One catalog entry. orientation is "0" for landscape, any other number for portrait.
 */
public class VideoItem {
    public String title;
    public String thumbnail;
    public String fileName;
    public String orientation;

    public String getTitle() {
        return title;
    }
}
