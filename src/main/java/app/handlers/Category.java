package app.handlers;

/**
 * One greeting category: the name shown, the key the greetings server knows it by, how many
 * greetings to fetch and its icon.
 */
public final class Category {
    public final String name;
    public final String category;
    public final int count;
    public final String iconUrl;

    public Category(String name, String category, int count, String iconUrl) {
        this.name = name;
        this.category = category;
        this.count = count;
        this.iconUrl = iconUrl;
    }
}
