package app.stories;

/**
 * One row of the list: a title and its drawable.
 */
public class StoryItem {

    public String title;
    public int image;

    public StoryItem(String title, int image) {
        this.title = title;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public int getImage() {
        return image;
    }
}
