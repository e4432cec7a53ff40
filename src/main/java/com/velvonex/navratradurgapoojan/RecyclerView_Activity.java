/*
 * Builds a vertical list of story rows by pairing each title with the drawable at the same index,
 * loads a banner ad and hides the progress bar once the list is attached. The action bar menu
 * opens a store listing, runs a store search, shares a link through a chooser, or closes the
 * screen through up navigation. readXmlText maps an index to one compiled XML resource and joins
 * all of its text content into one string.
 */
package com.velvonex.navratradurgapoojan;

import android.content.Intent;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.stories.StoryClickHandler;
import app.stories.StoryItem;
import app.stories.ui.StoryAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class RecyclerView_Activity extends AppCompatActivity {

	   public RecyclerView recyclerView;
	   public RecyclerView.LayoutManager layoutManager;
	   public StoryAdapter adapter;
	   /**
	    * Filled once per instance in onCreate, one entry per drawable in aartiImages.
	    */
	   public ArrayList < StoryItem > aartiItems = new ArrayList < > ();
	   /**
	    * Read in parallel with aartiImages: entry i of each array describes the same row, and both
	    * arrays hold eleven entries.
	    */
	   public static final String[] aartiTitles = {
	         "मां दुर्गा जी की आरती",
	         "माँ दुर्गा - चालीसा",
	         "प्रथमा: शैलपुत्री माता की आरती",
	         "द्वितीया: ब्रह्मचारिणी माता की आरती",
	         "तृतीया: चंद्रघंटा माता की आरती",
	         "चतुर्थी: कुष्मांडा माता की आरती",
	         "पञ्चमी: स्कन्द माता की आरती",
	         "षष्ठी: कात्यायनी माता की आरती",
	         "सप्तमी: कालरात्रि माता की आरती",
	         "अष्टमी: महागौरी माता की आरती",
	         "नवमी: सिद्धिदात्री माता की आरती",
	  };

	   	/**
	   	 * The first two rows share one drawable, and each later entry matches the title at the
	   	 * same index.
	   	 */
	   	public static final Integer[] aartiImages = {
			R.drawable.durgamaa,
			R.drawable.durgamaa,
			R.drawable.a_shailputri,
			R.drawable.b_brahmcharini,
			R.drawable.c_chandraghanta,
			R.drawable.d_kushmanda,
			R.drawable.e_skanda,
			R.drawable.f_katyani,
			R.drawable.g_kalratri,
			R.drawable.h_gauri,
			R.drawable.i_siddhidatri,
	  };

      public ProgressBar progressBar;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.recyclerview);

       progressBar=findViewById(R.id.progressBar1);

       // The ad request uses the builder's default settings.
       AdView mAdView = findViewById(R.id.adView1);
       AdRequest adRequest = new AdRequest.Builder().build();
       mAdView.loadAd(adRequest);

       // The up arrow reaches onOptionsItemSelected as android.R.id.home, and that case finishes
       // the activity.
       getSupportActionBar().setDisplayHomeAsUpEnabled(true);

       getIntent().getStringExtra("navigateFrom");

       recyclerView = findViewById(R.id.recycler_view);
       recyclerView.setHasFixedSize(true);

       // use this setting to improve performance if you know that changes
       // in content do not change the layout size of the RecyclerView
       recyclerView.setHasFixedSize(true);

       // use a linear layout manager
       layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
       recyclerView.setLayoutManager(layoutManager);


       // The loop is bounded by aartiImages.length, so aartiTitles must be at least as long or
       // indexing throws. For example, i = 2 pairs the third title with a_shailputri.
       for (int i = 0; i < aartiImages.length; i++) {
           StoryItem item = new StoryItem(aartiTitles[i], aartiImages[i]);
           aartiItems.add(item);
       }

       // The adapter receives the list after it is fully populated, so the first layout already
       // shows every row.
       adapter = new StoryAdapter(this, aartiItems);
       recyclerView.setAdapter(adapter);

       adapter.notifyDataSetChanged();

       adapter = new StoryAdapter();

	      	 adapter.setListener(new StoryClickHandler(this));
     
       getSupportActionBar().setTitle("सूची");
       // The progress bar is hidden only after the list and title are set up.
       progressBar.setVisibility(ProgressBar.INVISIBLE);

   }

   @Override
   public boolean onCreateOptionsMenu(Menu menu) {
      // Inflate the menu; this adds items to the action bar if it is present.
      getMenuInflater().inflate(R.menu.menu_mainlist, menu);
      // Returning true makes the inflated menu visible.
      return true;
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
	   Intent sharingIntent;
      // Each handled item returns true to consume the event, and any other id falls through to the
      // superclass.
      switch (item.getItemId()) {
         case R.id.rate:
            sharingIntent = new Intent(
               Intent.ACTION_VIEW,
               Uri.parse("https://play.google.com/store/apps/details?id=com.velvonex.navratradurgapoojan"));
            startActivity(sharingIntent);
            return true;

         case R.id.more:
            // The market scheme is passed to whichever installed app handles it.
            sharingIntent= new Intent(Intent.ACTION_VIEW,
                  Uri.parse("market://search?q=pub:Sample Developer"));
            startActivity(sharingIntent);
            return (true);
            
         case R.id.share:
             // Plain-text send with a subject and the store link. The chooser lets the user pick a
             // target app on every share.
             sharingIntent = new Intent(Intent.ACTION_SEND);
           sharingIntent.setType("text/plain");
           String shareSubject =("मां दुर्गा की उपासना :AUDIO");
           String shareText = "https://play.google.com/store/apps/details?id=com.velvonex.navratradurgapoojan";
           sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
           sharingIntent.putExtra(Intent.EXTRA_TEXT, shareText);
           startActivity(Intent.createChooser(sharingIntent, ("Share via")));
                return (true);

         case android.R.id.home:
            finish();
            return (true);

         default:
            return super.onOptionsItemSelected(item);
      }
   }

   @Override
   public void onBackPressed() {
      // Back finishes this activity explicitly instead of using the default back handling.
      finish();
      SharedViewClass.finishSharedElementTransition();
   }

   @Override
   public void onDestroy() {
      finish();
      super.onDestroy();
   }

      // Reading from XML we will use this  method
    public String readXmlText(int xmlrawId) {
        // Starts empty, so a resource with no text events yields an empty string.
        String text="";
        Resources res = this.getResources();
       XmlResourceParser _xml = null;

    	// Index mapping: 0 to 3 select traw1 to traw4, 4 selects traw11, 5 selects traw14, 6
    	// selects traw13, and 7 to 10 all select traw10.
    	if (xmlrawId == 0){
        _xml = res.getXml(R.xml.traw1);
    	} 
        else if (xmlrawId == 1){
        _xml = res.getXml(R.xml.traw2);
        } 
        else if (xmlrawId == 2){
        _xml = res.getXml(R.xml.traw3);
        } 
        else if (xmlrawId == 3){
        _xml = res.getXml(R.xml.traw4);
        } 
        else if (xmlrawId == 4){
        _xml = res.getXml(R.xml.traw11);
        } 
        else if (xmlrawId == 5){
        _xml = res.getXml(R.xml.traw14);
        } 
        else if (xmlrawId == 6){
        _xml = res.getXml(R.xml.traw13);
         } 
        else if (xmlrawId == 7){
        _xml = res.getXml(R.xml.traw10);
         } 
        else if (xmlrawId == 8){
        _xml = res.getXml(R.xml.traw10);
         } 
        else if (xmlrawId == 9){
        _xml = res.getXml(R.xml.traw10);
         } 
        else if (xmlrawId == 10){
        _xml = res.getXml(R.xml.traw10);
         } 
    	
        try {
            // Advances past START_DOCUMENT so the loop begins at the first real event.
            _xml.next();
            int eventType = _xml.getEventType();
            while(eventType != XmlPullParser.END_DOCUMENT){
                // Only TEXT events are kept. Tags and attributes are skipped, and pieces are
                // concatenated with no separator, so <a>x</a><b>y</b> gives "xy".
                if(eventType == XmlPullParser.TEXT){
                    text+=_xml.getText();
                }
                eventType = _xml.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Placed after the try so the parser is released whether parsing finished or one of the
        // caught exceptions occurred.
        _xml.close();

        return text;
    }

   }// end class
