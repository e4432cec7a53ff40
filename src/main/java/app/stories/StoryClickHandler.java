package app.stories;

import app.stories.ui.StoryAdapter;

import com.velvonex.navratradurgapoojan.RecyclerView_Activity;

/**
 * The list's row listener: StoryAdapter opens the tapped story from this activity.
 */
public class StoryClickHandler implements StoryAdapter.OnStoryClickListener {

    public RecyclerView_Activity activity;

    public StoryClickHandler(RecyclerView_Activity activity) {
        this.activity = activity;
    }
}
