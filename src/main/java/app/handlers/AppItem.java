package app.handlers;

/**
 * One app of the catalogue: its name, its store page and its icon.
 */
public final class AppItem {
    public final String name;
    public final String appUrl;
    public final String iconUrl;

    public AppItem(String name, String appUrl, String iconUrl) {
        this.name = name;
        this.appUrl = appUrl;
        this.iconUrl = iconUrl;
    }
}
