package app.video.helper;

/**
 * Taps counted by all the category lists together; every fourth one may show the interstitial.
 */
public class AdClickCounter {
    public static int clickCount;
}
