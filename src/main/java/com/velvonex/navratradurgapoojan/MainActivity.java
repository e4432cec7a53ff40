/*
 * Presents one numbered story: its text or an image pager, with matching audio played through the
 * bound PlayAudio service, plus controls for text size, pause or resume and seeking. onCreate
 * wires views, ads and listener objects, reads the story number, text and chapter from the
 * launching intent, and posts ShowLongTextTask one second later. showStory picks text or pager by
 * story number and starts playback; stopAudioForStory stops it on back, home and destroy. The
 * service reference, stored position and duration live in fields that the static accessors read
 * and write for a given instance. handler carries the delayed text task, while delayHandler
 * carries playback tasks that stopPlayback clears.
 */
package com.velvonex.navratradurgapoojan;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import app.stories.ui.ImagePagerAdapter;

import app.stories.AdLoadListener;
import app.stories.AudioServiceConnection;
import app.stories.FontMinusClickListener;
import app.stories.FontPlusClickListener;
import app.stories.PagerTouchListener;
import app.stories.PausePlayClickListener;
import app.stories.PhoneCallListener;
import app.stories.PlaybackStartTask;
import app.stories.HideControlsTask;
import app.stories.ShowLongTextTask;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends AppCompatActivity implements NumberPicker.OnValueChangeListener, SeekBar.OnSeekBarChangeListener {

    public Button fontPlusButton,fontMinusButton,pausePlayButton;
    /**
     * Used only for the delayed ShowLongTextTask; because it is separate from delayHandler,
     * stopPlayback's clearing of delayHandler does not cancel that task.
     */
    public final Handler handler = new Handler();
    public Typeface typeface;
    public TextView mainTextView,firstLineView,secondLineView;
    public TextView timesView;
    public ScrollView scrollView;
    public SeekBar seekBar;
    public int textSize=20;
    /**
     * Null until assigned through setAudioService; onProgressChanged checks for null, but
     * pausePlayback and resumePlayback dereference it directly.
     */
    public PlayAudio audioService;
    /**
     * Set as soon as bindService is called, not when the connection is made; unbindAudioService
     * relies on it so unbindService is not called twice.
     */
    public boolean isBound=false;
    /**
     * Runs startTask and hideTask; stopPlayback removes every callback and message queued on it.
     */
    public Handler delayHandler = new Handler();
    public double storedPosition = 0;
    public double duration=0;
    public int interval = 4000;
    public ProgressBar progressBar;
    public InterstitialAd interstitialAd;
    public boolean isPaused = false;
    /**
     * Ten drawable IDs that become the image pager's pages, in this order.
     */
    public int []images={R.drawable.a_shailputri,R.drawable.b_brahmcharini,R.drawable.c_chandraghanta,R.drawable.d_kushmanda,R.drawable.e_skanda,R.drawable.f_katyani,R.drawable.g_kalratri,R.drawable.h_gauri,R.drawable.i_siddhidatri,R.drawable.durgamaa};
    public ViewPager viewPager;
    /**
     * Read from the storynumber extra; it selects both the display mode in showStory and the audio
     * track index passed to PlayAudio.
     */
    public int storyNumber;

    /**
     * Both tasks are built with this activity so they can reach its fields when delayHandler runs
     * them.
     */
    public Runnable startTask = new PlaybackStartTask(this);
    public Runnable hideTask = new HideControlsTask(this);

    /**
     * Builds a fresh request on every call and loads it into interstitialAd, which must already
     * exist and have its ad unit ID set; requestAd exposes this for a given instance.
     */
    public final void loadAdRequest(){
        // Create an ad request.
        final AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.addTestDevice("YOUR_DEVICE_HASH");
        AdRequest adRequest = adRequestBuilder.build();
        // Load the interstitial ad.
        interstitialAd.loadAd(adRequest);
    }

    @Override
   public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // getSupportActionBar returns null when the theme has no action bar, so this screen's
        // theme must provide one.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        progressBar = findViewById(R.id.progressBar2);
        // Binding begins here, before any playback is requested; startPlayback binds again when
        // the story starts.
        bindAudioService();

        seekBar = findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(this);
        // viewPager included to show images in app
        viewPager = findViewById(R.id.view_pager);
        viewPager.setVisibility(View.INVISIBLE);
        viewPager.setOnTouchListener(new PagerTouchListener(this));

        ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter(this,images,getApplicationContext());
        viewPager.setAdapter(imagePagerAdapter);
        // ViewPager raises any limit below 1 to 1, so one page on each side of the current one is
        // still kept alive.
        viewPager.setOffscreenPageLimit(0);
        // The adapter's page-change callbacks are empty, so page changes have no effect beyond the
        // pager's own scrolling.
        viewPager.setOnPageChangeListener(imagePagerAdapter);

         scrollView = findViewById(R.id.scrollView1);
        firstLineView=findViewById(R.id.textView2);
        secondLineView=findViewById(R.id.textView3);
        timesView=findViewById(R.id.timesTextView);
        //Requisition Google Ad visual objects
        AdView mAdView = findViewById(R.id.adView1);
        AdRequest adRequestBanner = new AdRequest.Builder().build();
        // Start loading the ad in the background.
        mAdView.loadAd(adRequestBanner);

        // The ad unit ID is set before loadAdRequest calls loadAd, which requires it.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        loadAdRequest();

        // Set an AdListener on the InterstitialAd.
        interstitialAd.setAdListener(new AdLoadListener(this));

        fontMinusButton=findViewById(R.id.fntminus);
        fontMinusButton.setOnClickListener(new FontMinusClickListener(this));

        fontPlusButton=findViewById(R.id.fntplus);
        fontPlusButton.setOnClickListener(new FontPlusClickListener(this));

        pausePlayButton=findViewById(R.id.pausePlay);
        pausePlayButton.setOnClickListener(new PausePlayClickListener(this));
        
        //Getting values from previous activity intent.
        Intent i=getIntent();
        // The default of 0 means a missing extra shows and plays the first story.
        storyNumber = i.getIntExtra("storynumber",0);
        // longString and chapter are null if the launching intent lacks them; chapter becomes the
        // action-bar title at the end of onCreate.
        String longString = i.getStringExtra("longString");
        String chapter=i.getStringExtra("chapter");
        //mainTextView contains the text of particular story.
        mainTextView=findViewById(R.id.textView1);


        // createFromAsset throws a RuntimeException if the font file is not among the app's
        // assets.
        typeface = Typeface.createFromAsset(getAssets(), "fonts/mangal.ttf");
        float ft = getResources().getDimension(R.dimen.textsize);
        mainTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ft);
            mainTextView.setTypeface(typeface);

        // The spinner is visible while the screen waits for the delayed text task.
        progressBar.setVisibility(View.VISIBLE);

        // Touches stay blocked until ShowLongTextTask shows the story one second later.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        handler.postDelayed(new ShowLongTextTask(this,longString),1000);
        float ft2 = getResources().getDimension(R.dimen.textsize);
        mainTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ft2);

        // Starts call-state listening; onDestroy unregisters this same listener instance.
        listenPhoneState();
        getSupportActionBar().setTitle(chapter);
    }

    /**
     * BIND_AUTO_CREATE creates the service if it is not running; the boolean returned by
     * bindService is ignored and isBound is set regardless.
     */
    public void bindAudioService(){
        Intent intent = new Intent(MainActivity.this, PlayAudio.class);
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        isBound = true;
    }

    /**
     * unbindService throws IllegalArgumentException for a connection that is not bound, so the
     * flag check keeps repeated calls from back, home and onDestroy harmless.
     */
    public void unbindAudioService(){
        if(isBound) {
            unbindService(serviceConnection);
            isBound = false;
        }
    }
    
    /**
     * A field initializer, so the connection exists before onCreate first calls bindAudioService.
     */
    public ServiceConnection serviceConnection = new AudioServiceConnection(this);

    public static PlayAudio getAudioService(MainActivity mainActivity) {
        return mainActivity.audioService;
    }

    public static PlayAudio setAudioService(MainActivity mainActivity,PlayAudio audioService) {
        // Like the other static setters, this returns the value it just assigned.
        return mainActivity.audioService = audioService;
    }
    
    public static double getStoredPosition(MainActivity mainActivity) {
        return mainActivity.storedPosition;
    }

    public static double setStoredPosition(MainActivity mainActivity, double storedPosition) {
        return mainActivity.storedPosition = storedPosition;
    }
    
    public static SeekBar getSeekBar(MainActivity mainActivity) {
        return mainActivity.seekBar;
    }
    
    public static double setDuration(MainActivity mainActivity,double duration) {
        return mainActivity.duration=duration;
    }

    public static double getDuration(MainActivity mainActivity) {
        return mainActivity.duration;
    }

    /**
     * Marks the activity paused, shows the play icon, pauses the service and then shows the
     * interstitial if one has finished loading; audioService must be non-null here.
     */
    public static void pausePlayback(MainActivity mainActivity) {
        mainActivity.isPaused = true;
        mainActivity.pausePlayButton.setBackgroundResource(android.R.drawable.ic_media_play);
        mainActivity.audioService.pausePlayback();
        if(mainActivity.interstitialAd.isLoaded()){
            Log.i("textservices","@@@@@@@@@@@@@");
            mainActivity.interstitialAd.show();
        }

    }

    /**
     * Mirror of pausePlayback: clears the paused flag, shows the pause icon, resumes the service
     * and shows a loaded interstitial.
     */
    public static void resumePlayback(MainActivity mainActivity) {
        mainActivity.isPaused = false;
        mainActivity.pausePlayButton.setBackgroundResource(android.R.drawable.ic_media_pause);
        mainActivity.audioService.resumePlayback();
        if(mainActivity.interstitialAd.isLoaded()){
            Log.i("textservices","@@@@@@@@@@@@@");
            mainActivity.interstitialAd.show();
        }
    }
    
    public static Handler getDelayHandler(MainActivity mainActivity) {
        return mainActivity.delayHandler;
    }

    public static void requestAd(MainActivity mainActivity) {
        mainActivity.loadAdRequest();
    }

    public static boolean isPaused(MainActivity mainActivity) {
        return mainActivity.isPaused;
    }

    /**
     * startService delivers num to PlayAudio.onStartCommand as mediaint. Example: startPlayback(3)
     * plays the track mapped to index 3, then startTask runs after 100 ms and hideTask after 3000
     * ms.
     */
    public void startPlayback(int num){
        Intent svc=new Intent(this, PlayAudio.class);
        svc.putExtra("mediaint",num);
        bindAudioService();
        startService(svc);
        delayHandler.postDelayed(startTask,100);
        delayHandler.postDelayed(hideTask,3000);
    }
    public void stopPlayback(int num){
        // Pending start and hide tasks are removed first so neither runs after the service is
        // stopped; stopService identifies the service by its class, so the extra does not affect
        // which service stops.
        delayHandler.removeCallbacksAndMessages(null);
        Intent svc=new Intent(this, PlayAudio.class);
        svc.putExtra("mediaint",num);
        unbindAudioService();
        stopService(svc);
    }

    /**
     * Replaces the text with the image pager and hides the times view and font buttons, which only
     * apply to the text.
     */
    public void showPager(){
        viewPager.setVisibility(View.VISIBLE);
        timesView.setVisibility((View.GONE));
        fontMinusButton.setVisibility(View.INVISIBLE);
        fontPlusButton.setVisibility(View.INVISIBLE);
        mainTextView.setVisibility(View.INVISIBLE);
    }
    
    public void showStory(){
        // Each case passes storyNumber unchanged to startPlayback. Stories 0 and 1 show text; 2 to
        // 10 show the pager. Example: storyNumber 4 calls showPager and then startPlayback(4). A
        // number outside 0 to 10 matches no case, so nothing is shown and no audio starts.
        int pos = 0;

        switch (storyNumber){
            case 0:
                mainTextView.setVisibility(View.VISIBLE);
                viewPager.setVisibility(View.INVISIBLE);
                pos = 0;
                startPlayback(pos);
                viewPager.setVisibility(View.INVISIBLE);
                break;
            case 1:
                mainTextView.setVisibility(View.VISIBLE);
                viewPager.setVisibility(View.INVISIBLE);
                pos = 1;
                startPlayback(pos);
                break;
            case 2:
                viewPager.setVisibility(View.VISIBLE);
                showPager();
                pos = 2;
                startPlayback(pos);
                break;
            case 3:
                viewPager.setVisibility(View.VISIBLE);
                showPager();
                pos = 3;
                startPlayback(pos);
                break;
            case 4:
                viewPager.setVisibility(View.VISIBLE);
                showPager();

                pos = 4;
                startPlayback(pos);
                break;
            case 5:
                showPager();

                pos = 5;
                startPlayback(pos);
                break;
            case 6:
                viewPager.setVisibility(View.VISIBLE);
                showPager();
                pos = 6;
                startPlayback(pos);
                break;
            case 7:
                viewPager.setVisibility(View.VISIBLE);
                showPager();
                pos = 7;
                startPlayback(pos);
                break;
            case 8:
                viewPager.setVisibility(View.VISIBLE);
                showPager();
                pos = 8;
                startPlayback(pos);
                break;
            case 9:
                viewPager.setVisibility(View.VISIBLE);
                showPager();
                pos = 9;
                startPlayback(pos);
                break;
            case 10:
                viewPager.setVisibility(View.VISIBLE);
                showPager();
                pos = 10;
                startPlayback(pos);
                break;
        }
    }
    public void stopAudioForStory(){
        // For any storyNumber from 0 to 18 this calls stopPlayback with that same number; outside
        // that range nothing is stopped or unbound.
        int pos = 0;

        switch (storyNumber){
            case 0:
                pos = 0;
                stopPlayback(pos);
                break;
            case 1:
                pos = 1;
                stopPlayback(pos);
                break;
            case 2:
                pos = 2;
                stopPlayback(pos);
                break;
            case 3:
                pos = 3;
                stopPlayback(pos);
                break;
            case 4:
                pos = 4;
                stopPlayback(pos);
                break;
            case 5:
                pos = 5;
                stopPlayback(pos);
                break;
            case 6:
                pos = 6;
                stopPlayback(pos);
                break;
            case 7:
                pos = 7;
                stopPlayback(pos);
                break;
            case 8:
                pos = 8;
                stopPlayback(pos);
                break;
            case 9:
                pos = 9;
                stopPlayback(pos);
                break;
            case 10:
                pos = 10;
                stopPlayback(pos);
                break;
            case 11:
                pos = 11;
                stopPlayback(pos);
                break;
            case 12:
                pos = 12;
                stopPlayback(pos);
                break;
            case 13:
                pos = 13;
                stopPlayback(pos);
                break;
            case 14:
                pos = 14;
                stopPlayback(pos);
                break;
            case 15:
                pos = 15;
                stopPlayback(pos);
                break;
            case 16:
                pos = 16;
                stopPlayback(pos);
                break;
            case 17:
                pos = 17;
                stopPlayback(pos);
                break;
            case 18:
                pos = 18;
                stopPlayback(pos);
                break;
        }
    }

    /**
     * Kept in a field so onDestroy can pass the same instance with LISTEN_NONE to unregister it.
     */
    public PhoneStateListener phoneListener;

    public void listenPhoneState(){
        TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Call-state changes go to PhoneCallListener until onDestroy unregisters it.
        phoneListener = new PhoneCallListener(this);
        manager.listen(phoneListener,PhoneStateListener.LISTEN_CALL_STATE);
    }

    @Override
    public void onBackPressed() {
        stopAudioForStory();
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This can run after back or home has already stopped playback; the isBound check skips a
        // second unbind, and stopService on a stopped service only returns false.
        stopAudioForStory();
        ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneListener, PhoneStateListener.LISTEN_NONE);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in onCreate arrives as android.R.id.home and is handled the
            // same way as back.
            case android.R.id.home:
                stopAudioForStory();
                finish();
                return true;
            case R.id.rate:
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.velvonex.navratradurgapoojan"));
                startActivity(goToMarket);
                return true;
            case R.id.more:
                // A market: URI needs an installed app that handles that scheme; otherwise
                // startActivity throws ActivityNotFoundException.
                goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:"+ "Example Studio"));
                startActivity(goToMarket);
                return true;
            case R.id.share:
                // Shares plain text, a subject and the app link, letting the user pick the target
                // app from a chooser.
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "\u092e\u093e\u0902 \u0926\u0941\u0930\u094d\u0917\u093e \u0915\u0940 \u0909\u092a\u093e\u0938\u0928\u093e");
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id=com.velvonex.navratradurgapoojan");
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Log.d("DEBUG","Progress is: "+progress);
        try{
            if(audioService != null){
                if(fromUser==true){
                    audioService.seekTo(progress);
                }
            }else if(audioService == null){
                Toast.makeText(getApplicationContext(),"Media is not running", Toast.LENGTH_SHORT).show();
                seekBar.setProgress(0);
            }
        } catch (Exception e) {
            Log.e("seek bar", ""+e);
            seekBar.setEnabled(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Value changes are only logged.
        Log.i("value is",""+newVal);
    }
}
