/*
 * Binds a list of StoryItem rows, each showing a title and an image from the recyclerlistitem
 * layout, and opens a story screen when a row is tapped. On a tap, the holder reads the shared
 * static listener and casts it to StoryClickHandler. It asks that handler's activity for the story
 * text at the row position, then starts MainActivity with the position, a chapter title and that
 * text as extras. setListener must therefore be given a StoryClickHandler before any row is
 * tapped, or the cast or dereference fails.
 */
package app.stories.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.stories.StoryClickHandler;
import app.stories.StoryItem;

import com.velvonex.navratradurgapoojan.MainActivity;
import com.velvonex.navratradurgapoojan.R;
import com.velvonex.navratradurgapoojan.RecyclerView_Activity;

import java.util.ArrayList;

public class StoryAdapter extends RecyclerView.Adapter<StoryAdapter.StoryViewHolder> {
    public ArrayList <StoryItem> stories;
    /**
     * Static, so one listener is shared by every StoryAdapter instance and the last one set
     * applies to all of them.
     */
    public static OnStoryClickListener clickListener;

    public  StoryAdapter(){
    }

    /**
     * The context is not kept, and the list is stored by reference, so later changes to it show
     * once the adapter is notified.
     */
    public StoryAdapter(Context context, ArrayList <StoryItem> objects) {
        this.stories = objects;
    }

    @Override
    public StoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerlistitem,parent,false);
        return new StoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StoryViewHolder holder, int position) {
        StoryItem item = stories.get(position);
        holder.titleView.setText(item.getTitle());
        holder.flagImage.setImageResource(item.getImage());
    }

    @Override
    public int getItemCount() {
        // A null list, as left by the no-argument constructor, yields an empty list instead of an
        // exception.
        return stories!=null ? stories.size() : 0;
    }

    public class StoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView titleView;
        public ImageView flagImage;
        public StoryViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.title);
            flagImage = itemView.findViewById(R.id.image_Cflag);
            // item click listener has been implemented to this view.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // the registered listener is a StoryClickHandler; open the clicked story in MainActivity
            int position = getAdapterPosition();
            StoryClickHandler handler = (StoryClickHandler) clickListener;
            // The text is looked up with the same position that is sent as storynumber, so text
            // and audio index stay aligned.
            String longString = handler.activity.readXmlText(position);
            Intent intent = new Intent(handler.activity, MainActivity.class);
            intent.putExtra("storynumber", position);
            // The chapter is the row's title: position also indexes RecyclerView_Activity.aartiTitles,
            // so that array needs at least as many entries as stories.
            intent.putExtra("chapter", RecyclerView_Activity.aartiTitles[position]);
            intent.putExtra("longString", longString);
            handler.activity.startActivity(intent);
        }
    }

    public interface OnStoryClickListener {
    }

    public void setListener(OnStoryClickListener clickListener) {
        // Assigning through this still writes the static field, replacing the listener for every
        // adapter.
        this.clickListener = clickListener;
    }

}
