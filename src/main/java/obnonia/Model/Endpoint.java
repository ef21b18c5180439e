/*
 * Each constant holds a path with no leading slash, to be appended to Constants.getServer(), which
 * ends with "/". For example, the Join request goes to getServer() + "api/join".
 */
package obnonia.Model;

/**
 * API paths, relative to Constants.getServer().
 */
public enum Endpoint {
    MainContent("api/main-content"),
    AboutBoxes("api/about-boxes"),
    Feedback("api/feedback"),
    Photos("api/photos"),
    ServicesBox("api/services"),
    Voices("api/voices"),
    VideoPlaylist("api/video-playlist"),
    VideoTapes("api/video-tapes"),
    ContactsInfo("api/contact-info"),
    TokenRegistration("api/token-registration"),
    APIInfo("api/info"),
    Contacts("api/contacts"),
    Join("api/join");

    private final String url;

    Endpoint(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
