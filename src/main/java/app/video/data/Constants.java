package app.video.data;

public class Constants {

    /**
     * The catalog server's address, ending with a slash; it points at this machine unless a run
     * sets another.
     */
    public static String baseUrl = "http://localhost:8080/";
}
