/*
 * Drives the phone's infrared emitter as a remote control, using one screen of buttons and two
 * pop-up dialogs that list sound modes and inputs. Each command is kept as a space-separated
 * Pronto hex string. hexTowir turns it into a carrier frequency in hertz and a pattern of on/off
 * durations in microseconds, and a Click listener holding that result passes it to
 * ConsumerIrManager.transmit. onCreate sets the layouts, fills the dialogs and fetches the IR
 * service before it binds the buttons, so every listener finds its views and its service field
 * already set. The power and mute buttons keep toggle flags inside their own listeners, and the
 * activity also loads a native ad into a container and an interstitial ad that is shown as soon as
 * it loads.
 */
package alroto.remote.my_sony.bar;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import alroto.remote.my_sony.R;
import alroto.remote.my_sony.blu.all;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class rt extends AppCompatActivity {

    //Declaration
    private TextView close;
    private LinearLayout chiffre, navig;
    private Dialog myDialog_mode, myDialog_blueth, myDialog_input;
    private ImageView Blueth, muet, channelUpButton, on, son;
    private TextView mode, input;
    private ConsumerIrManager irManager;
    private boolean powerOn = true;
    private boolean eta_change = true;

    /**
     * Tag for the ad callbacks' log lines, taken from the simple name of the all class; the IR log
     * lines use the literal tag "Remote" instead.
     */
    private final String TAG = all.class.getSimpleName();

    // Remote codes
    private static final String cnt_UP = "0000 0068 0000 0010 005F 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0331";
    private static final String cnt_DOWN = "0000 0068 0000 0010 005F 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0319";
    private static final String cnt_LEFT = "0000 0068 0000 0010 005F 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0319";
    private static final String cnt_RIGHT = "0000 0068 0000 0010 005F 0018 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0301";
    private static final String cnt_ENTER = "0000 0068 0000 0010 005F 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0379";

    /**
     * Sent by the volume up and down buttons. Every string in this block must be four header words
     * followed by hex duration words separated by single spaces, because hexTowir drops and parses
     * words by position.
     */
    private static final String cnt_Volup = "0000 0068 0000 0010 005F 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0379";
    private static final String cnt_Voldown = "0000 0068 0000 0010 005F 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0361";

    /**
     * Bound in onCreate to the REVERSE, RX_TX and PREVIOUS buttons on the main screen.
     */
    private static final String cnt_RX = "0000 0068 0000 0015 005F 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0228";
    private static final String cnt_REVERSE = "0000 0068 0000 0015 005F 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0259";
    private static final String cnt_PREVIOUS = "0000 0068 0000 0015 005F 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0289";

    /**
     * Codes that onCreate binds to the entries of the mode dialog, one Click per entry.
     */
    private static final String cnt_MODE_SPORTS = "0000 0068 0000 0015 005F 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0259";
    private static final String cnt_MODE_VOICE = "0000 0068 0000 0015 005F 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0241";
    private static final String cnt_MODE_SOUND_FIELD = "0000 0068 0000 0010 005F 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0319";
    private static final String cnt_MODE_STANDARD = "0000 0068 0000 0015 005F 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0229";
    private static final String cnt_MODE_NIGHT = "0000 0068 0000 0010 005F 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0379";
    private static final String cnt_MODE_STADIUM = "0000 0068 0000 0015 005F 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0229";
    private static final String cnt_MODE_FOOTBALL = "0000 0068 0000 0015 005F 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0229";
    private static final String cnt_MODE_MOVIE = "0000 0068 0000 0010 005F 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0349";
    private static final String cnt_MODE_CINEMA = "0000 0068 0000 0015 005F 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0259";
    private static final String cnt_MODE_MUSIC = "0000 0068 0000 0010 005F 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0349";
    private static final String cnt_MODE_GAME = "0000 0068 0000 0015 005F 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0241";
    private static final String cnt_MODE_MOVIE2 = "0000 0068 0000 0015 005F 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0241";
    private static final String cnt_MODE_NEXT = "0000 0068 0000 0010 005F 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0319";
    private static final String cnt_MODE_PREVIOUS = "0000 0068 0000 0010 005F 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0301";
    private static final String cnt_MODE_LIVE_CONCERT = "0000 0068 0000 0015 005F 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0241";

    /**
     * Codes for the input dialog entries; cnt_input_BLUETOOTH is also bound to the bluetooth
     * button on the main screen.
     */
    private static final String cnt_input_ANALOG = "0000 0068 0000 0010 005F 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0349";
    private static final String cnt_input_BLUETOOTH = "0000 0068 0000 0015 005F 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0241";
    private static final String cnt_input_HDMI_1 = "0000 0068 0000 0015 005F 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0288";
    private static final String cnt_input_HDMI_2 = "0000 0068 0000 0015 005F 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0271";
    private static final String cnt_input_HDMI_3 = "0000 0068 0000 0015 005F 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0271";
    private static final String cnt_input_TV = "0000 0068 0000 0010 005F 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0349";
    private static final String cnt_input_USB = "0000 0068 0000 0015 005F 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0241";

    /**
     * The power button listener sends these two in turn, starting with cnt_on.
     */
    private static final String cnt_on = "0000 0068 0000 0010 005F 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0349";
    private static final String cnt_of = "0000 0068 0000 0010 005F 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0331";

    /**
     * Sent by the four coloured buttons on the main screen.
     */
    private static final String cnt_bntB = "0000 0068 0000 0015 005F 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0289";
    private static final String cnt_bntG = "0000 0068 0000 0015 005F 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0271";
    private static final String cnt_bntR = "0000 0068 0000 0015 005F 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0271";
    private static final String cnt_bntY = "0000 0068 0000 0015 005F 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0259";

    /**
     * The mute button listener sends this code from both branches of its toggle.
     */
    private static final String cnt_mute = "0000 0068 0000 0010 005F 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0379";
    /**
     * Bound to the audio button on the main screen.
     */
    private static final String audio = "0000 0068 0000 0015 005F 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0289";


    private InterstitialAd interstitialAd;
    private NativeAd nativeAd;
    private NativeAdLayout nativeAdLayout;
    private LinearLayout adView;

    /**
     * Builds the whole screen in one pass: layout, dialogs, ads, IR service, then one listener per
     * button. Each Click receives its IrCommand here, so every Pronto string is parsed once at
     * startup, and a malformed string throws during onCreate rather than on a later tap.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any findViewById on the activity, which returns null until a layout is
        // set.
        setContentView(R.layout.activity_rt);

        myDialog_mode = new Dialog(this);
        myDialog_blueth = new Dialog(this);
        myDialog_input = new Dialog(this);

        mode = findViewById(R.id.mode);
        input = findViewById(R.id.input);

        on = findViewById(R.id.sony_on);
        son = findViewById(R.id.sony_son);

        // The dialogs get their layouts here because the mode and input entries are looked up
        // through myDialog_mode.findViewById and myDialog_input.findViewById further down; without
        // these calls those lookups would return null and setOnClickListener would throw.
        myDialog_mode.setContentView(R.layout.mode_rt);
        myDialog_input.setContentView(R.layout.input_rt);

        mode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the window background before each show so only the layout's own shapes
                // are drawn around the dialog.
                myDialog_mode.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                myDialog_mode.show();
            }
        });

        input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myDialog_input.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                myDialog_input.show();
            }
        });

        // The Audience Network SDK is initialised before either ad object is created and loaded.
        AudienceNetworkAds.initialize(this);
        // The placement id comes from a string resource, so the ad unit changes without touching
        // this code.
        nativeAd = new NativeAd(this, getString(R.string.native_ads_fb2));
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e(TAG, "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e(TAG, "Native ad failed to load: " + adError.getErrorMessage());
            }

            // The only point where the native ad reaches the screen: once loading succeeds,
            // inflateAd builds the views from the loaded ad's metadata.
            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                Log.d(TAG, "Native ad is loaded and ready to be displayed!");


                // Inflate Native Ad into Container
                inflateAd(nativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Log.d(TAG, "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.d(TAG, "Native ad impression logged!");
            }
        });

        // Request an ad
        nativeAd.loadAd();

        //=================== déclaration interstitial ===================//
        interstitialAd = new InterstitialAd(this, getString(R.string.inters_ads_fb));

        // Set listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                // The interstitial is shown as soon as it loads, so it appears over the remote
                // without any tap; if loading fails, onError only logs and nothing is shown.
                interstitialAd.show();

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        };
        // The listener is attached before loadAd so the load callbacks, including the auto-show
        // above, are received.
        interstitialAd.setAdListener(interstitialAdListener);

        interstitialAd.loadAd();

        //========================================================================//

        // retrives a reference to the system ConsumerIrManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On versions below KitKat irManager stays null, and every send path checks for null
            // before calling transmit.
            irManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
        }

        // Each button gets its own Click holding a precomputed command; pressing it vibrates, logs
        // and transmits that one command.
        findViewById(R.id.audio).setOnClickListener(new rt.Click(hexTowir(audio)));

        findViewById(R.id.sony_vol_up).setOnClickListener(new rt.Click(hexTowir(cnt_Volup)));
        findViewById(R.id.sony_vol_dwon).setOnClickListener(new rt.Click(hexTowir(cnt_Voldown)));

        findViewById(R.id.sony_index_up).setOnClickListener(new rt.Click(hexTowir(cnt_UP)));
        findViewById(R.id.sony_index_right).setOnClickListener(new rt.Click(hexTowir(cnt_RIGHT)));
        findViewById(R.id.sony_index_ok).setOnClickListener(new rt.Click(hexTowir(cnt_ENTER)));
        findViewById(R.id.sony_index_down).setOnClickListener(new rt.Click(hexTowir(cnt_DOWN)));
        findViewById(R.id.sony_index_left).setOnClickListener(new rt.Click(hexTowir(cnt_LEFT)));

        // Sends the same code as the Bluetooth entry of the input dialog.
        findViewById(R.id.bluetooth).setOnClickListener(new rt.Click(hexTowir(cnt_input_BLUETOOTH)));

        //------------------Mode------------------------//
        myDialog_mode.findViewById(R.id.mode_CINEMA).setOnClickListener(new rt.Click(hexTowir(cnt_MODE_CINEMA)));
        myDialog_mode.findViewById(R.id.mode_FOOTBALL).setOnClickListener(new rt.Click(hexTowir(cnt_MODE_FOOTBALL)));
        myDialog_mode.findViewById(R.id.mode_game).setOnClickListener(new rt.Click(hexTowir(cnt_MODE_GAME)));
        myDialog_mode.findViewById(R.id.mode_MOVIE).setOnClickListener(new rt.Click(hexTowir(cnt_MODE_MOVIE)));
        myDialog_mode.findViewById(R.id.mode_MOVIE2).setOnClickListener(new rt.Click(hexTowir(cnt_MODE_MOVIE2)));
        myDialog_mode.findViewById(R.id.mode_music).setOnClickListener(new rt.Click(hexTowir(cnt_MODE_MUSIC)));
        myDialog_mode.findViewById(R.id.mode_NIGHT).setOnClickListener(new rt.Click(hexTowir(cnt_MODE_NIGHT)));
        myDialog_mode.findViewById(R.id.mode_SOUND_FIELD).setOnClickListener(new rt.Click(hexTowir(cnt_MODE_SOUND_FIELD)));
        myDialog_mode.findViewById(R.id.mode_SPORTS).setOnClickListener(new rt.Click(hexTowir(cnt_MODE_SPORTS)));
        myDialog_mode.findViewById(R.id.mode_STADIUM).setOnClickListener(new rt.Click(hexTowir(cnt_MODE_STADIUM)));
        myDialog_mode.findViewById(R.id.mode_standard).setOnClickListener(new rt.Click(hexTowir(cnt_MODE_STANDARD)));
        myDialog_mode.findViewById(R.id.mode_VOICE).setOnClickListener(new rt.Click(hexTowir(cnt_MODE_VOICE)));
        myDialog_mode.findViewById(R.id.mode_LIVE).setOnClickListener(new rt.Click(hexTowir(cnt_MODE_LIVE_CONCERT)));


        // RGBY
        findViewById(R.id.sony_btn_G).setOnClickListener(new rt.Click(hexTowir(cnt_bntG)));
        findViewById(R.id.sony_btn_R).setOnClickListener(new rt.Click(hexTowir(cnt_bntR)));
        findViewById(R.id.sony_btn_B).setOnClickListener(new rt.Click(hexTowir(cnt_bntB)));
        findViewById(R.id.sony_btn_Y).setOnClickListener(new rt.Click(hexTowir(cnt_bntY)));


        findViewById(R.id.REVERSE).setOnClickListener(new rt.Click(hexTowir(cnt_REVERSE)));
        findViewById(R.id.RX_TX).setOnClickListener(new rt.Click(hexTowir(cnt_RX)));
        findViewById(R.id.PREVIOUS).setOnClickListener(new rt.Click(hexTowir(cnt_PREVIOUS)));

        //------------------Input------------------------//

        myDialog_input.findViewById(R.id.input_analog).setOnClickListener(new rt.Click(hexTowir(cnt_input_ANALOG)));
        myDialog_input.findViewById(R.id.input_blue).setOnClickListener(new rt.Click(hexTowir(cnt_input_BLUETOOTH)));
        myDialog_input.findViewById(R.id.input_HDM1).setOnClickListener(new rt.Click(hexTowir(cnt_input_HDMI_1)));
        myDialog_input.findViewById(R.id.input_HDM2).setOnClickListener(new rt.Click(hexTowir(cnt_input_HDMI_2)));
        myDialog_input.findViewById(R.id.input_HDM3).setOnClickListener(new rt.Click(hexTowir(cnt_input_HDMI_3)));
        myDialog_input.findViewById(R.id.input_USB).setOnClickListener(new rt.Click(hexTowir(cnt_input_USB)));
        myDialog_input.findViewById(R.id.input_tv).setOnClickListener(new rt.Click(hexTowir(cnt_input_TV)));


        // The power button alternates between two codes. Its flag lives in this listener and
        // starts true, so tap 1 sends cnt_on and sets false, and tap 2 sends cnt_of and sets true.
        // The flag flips even when nothing is transmitted, so with no emitter the icon still
        // changes.
        on.setOnClickListener(new View.OnClickListener() {
            private boolean powerOn = true;

            @Override
            public void onClick(View v) {
                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                // Vibrates for 100 ms on every tap, before any check on the IR service.
                vibrator.vibrate(100);
                if (powerOn) {

                    // hexTowir is called again for each log line and for transmit, so each tap
                    // parses the same string several times; the results are equal each time.
                    Log.d("Remote", "frequency: " + hexTowir(cnt_on).freq);
                    Log.d("Remote", "pattern: " + Arrays.toString(hexTowir(cnt_on).pattern));

                    on.setImageDrawable(getResources().getDrawable(R.drawable.ic_power_settings_new_black_24dp));
                    // Below KitKat this block is skipped, so no code is sent and no warning is
                    // shown, but the icon and flag still change.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

                        // hasIrEmitter is checked because a device can return the service without
                        // having the hardware; without the check transmit would be called on a
                        // phone with no emitter.
                        if (irManager != null && irManager.hasIrEmitter()) {
                            irManager.transmit(hexTowir(cnt_on).freq, hexTowir(cnt_on).pattern);
                        } else {
                            // Warn the user
                            Toast.makeText(rt.this,
                                    "IR emitter not available in your phone",
                                    Toast.LENGTH_LONG).show();
                        }

                    }
                    // Set after the send attempt, so the next tap takes the cnt_of branch.
                    powerOn = false;
                } else if (!powerOn) {

                    Log.d("Remote", "frequency: " + hexTowir(cnt_of).freq);
                    Log.d("Remote", "pattern: " + Arrays.toString(hexTowir(cnt_of).pattern));

                    // Restores the first icon, matching the flag going back to true below.
                    on.setImageDrawable(getResources().getDrawable(R.drawable.ic_power_24dp));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

                        if (irManager != null && irManager.hasIrEmitter()) {
                            irManager.transmit(hexTowir(cnt_of).freq, hexTowir(cnt_of).pattern);
                        } else {
                            // Warn the user
                            Toast.makeText(rt.this,
                                    "IR emitter not available in your phone",
                                    Toast.LENGTH_LONG).show();
                        }

                    }
                    powerOn = true;
                }

            }
        });

        // The mute button keeps its own flag, starting true, but both branches send cnt_mute, so
        // every tap sends the same code and the flag only decides which branch runs.
        son.setOnClickListener(new View.OnClickListener() {
            private boolean eta_vol = true;

            @Override
            public void onClick(View v) {

                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(100);

                // The first tap takes this branch and sets the flag false; the second takes the
                // else branch and sets it back to true.
                if (eta_vol) {

                    Log.d("Remote", "frequency: " + hexTowir(cnt_mute).freq);
                    Log.d("Remote", "pattern: " + Arrays.toString(hexTowir(cnt_mute).pattern));

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

                        if (irManager != null && irManager.hasIrEmitter()) {
                            irManager.transmit(hexTowir(cnt_mute).freq, hexTowir(cnt_mute).pattern);
                        } else {
                            // Warn the user
                            Toast.makeText(rt.this,
                                    "IR emitter not available in your phone",
                                    Toast.LENGTH_LONG).show();
                        }

                    }

                    eta_vol = false;
                } else if (!eta_vol) {

                    Log.d("Remote", "frequency: " + hexTowir(cnt_mute).freq);
                    Log.d("Remote", "pattern: " + Arrays.toString(hexTowir(cnt_mute).pattern));

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

                        if (irManager != null && irManager.hasIrEmitter()) {
                            irManager.transmit(hexTowir(cnt_mute).freq, hexTowir(cnt_mute).pattern);
                        } else {
                            // Warn the user
                            Toast.makeText(rt.this,
                                    "IR emitter not available in your phone",
                                    Toast.LENGTH_LONG).show();
                        }

                    }
                    eta_vol = true;
                }

            }
        });
    }


    /**
     * Holds one parsed command: the carrier frequency in hertz and the alternating on/off
     * durations in microseconds, in the form ConsumerIrManager.transmit takes them.
     */
    private class IrCommand {

        private final int freq;
        /**
         * The constructor stores the array reference it is given, and each hexTowir call builds a
         * new array.
         */
        private final int[] pattern;

        private IrCommand(int freq, int[] pattern) {
            this.freq = freq;
            this.pattern = pattern;
        }
    }

    // Converts a Pronto hex code into a carrier frequency and a pattern of durations
    private IrCommand hexTowir(String irData) {

        // Wrapped in an ArrayList because the list from Arrays.asList has a fixed size and remove
        // would throw. Splitting on a single space means a double space yields an empty word,
        // which parseInt rejects with NumberFormatException.
        ArrayList<String> words = new ArrayList<>(Arrays.asList(irData.split(" ")));
        // The first word is discarded; a string with fewer than four words makes one of these
        // removes throw IndexOutOfBoundsException.
        words.remove(0);
        // The second word, parsed as hex, is the carrier divisor used below.
        int frequency = Integer.parseInt(words.remove(0), 16);
        // The third and fourth words are dropped without being read; the pattern length comes only
        // from the words that remain.
        words.remove(0);
        words.remove(0);

        // Pronto defines the carrier period as the divisor times 0.241246 µs. A divisor word of
        // 0068 (104) gives 25.0896 µs.
        // Carrier in Hz, truncated: 1,000,000 / 25.0896 gives 39857. A divisor word of 0000 makes
        // the division produce Infinity, which the int cast turns into Integer.MAX_VALUE.
        int hertz = (int) ((1000 * 1000) / (frequency * 0.241246));
        // Length of one carrier cycle in whole microseconds, truncated by integer division:
        // 1,000,000 / 39857 gives 25. With the Integer.MAX_VALUE case, this gives 0, and so every
        // duration becomes 0.
        int period = (1000 * 1000) / hertz;
        // One entry per remaining word, in the same on, off, on, off order as the string.
        int[] pattern = new int[words.size()];

        for (int i = 0; i < words.size(); i++) {
            // Each word counts carrier cycles and is turned into microseconds by multiplying by
            // the period, for example 0010 (16) times 25 gives 400. Because the period is
            // truncated from 25.0896 to 25, each duration comes out slightly shorter than the
            // exact value.
            pattern[i] = Integer.parseInt(words.get(i), 16) * period;
        }

        // The truncated hertz value is passed on as the carrier, not the rounded period.
        return new IrCommand(hertz, pattern);
    }


    /**
     * Button listener that keeps one parsed command and sends it on every tap, so the Pronto
     * string is not parsed again after onCreate.
     */
    private class Click implements View.OnClickListener {

        private final IrCommand cmd;


        public Click(IrCommand cmd) {
            this.cmd = cmd;
        }

        @Override
        public void onClick(View v) {
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            // Gives feedback on every tap, even when no emitter is present.
            vibrator.vibrate(100);

            Log.d("Remote", "frequency: " + cmd.freq);
            Log.d("Remote", "pattern: " + Arrays.toString(cmd.pattern));

            // Below KitKat a tap only vibrates and logs; no warning is shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

                // irManager is null below KitKat or if the service lookup returned null, and
                // hasIrEmitter rules out phones without the hardware; either case shows the toast
                // instead of transmitting.
                if (irManager != null && irManager.hasIrEmitter()) {

                    irManager.transmit(cmd.freq, cmd.pattern);

                } else {
                    // Warn the user
                    Toast.makeText(rt.this,
                            "IR emitter not available in your phone",
                            Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Called from the native ad's onAdLoaded callback. It inflates the ad layout into the
     * container, fills its views from the loaded ad's fields and registers them with the ad, so it
     * relies on the ad having finished loading.
     */
    private void inflateAd(NativeAd nativeAd) {

        // Clears any earlier registration of this ad before the views are registered again at the
        // end of this method.
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdLayout = findViewById(R.id.native_ad_container);
        // The layout is inflated with attachToRoot false and then added explicitly, which gives
        // adView the container's layout parameters. Each call appends one more adView to the
        // container.
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflate the Ad view.
        adView = (LinearLayout) inflater.inflate(R.layout.native_ads, nativeAdLayout, false);
        nativeAdLayout.addView(adView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
        // Removing all children first keeps at most one options view in the container; it is then
        // placed at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button are made clickable; the other text views
        // are filled in but do not react to taps.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    /**
     * Releases both ad objects before the activity is torn down. Both are created unconditionally
     * in onCreate, so they are non-null here once onCreate has completed.
     */
    @Override
    protected void onDestroy() {
        nativeAd.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }
}
