/*
 * Turns a phone with an infrared emitter into a remote control screen. In onCreate, each fixed hex
 * code string is parsed once by hexTowir into an IrCommand, which holds a carrier frequency and a
 * pattern. Each command is bound to a button through Click, which vibrates, logs the command and
 * calls ConsumerIrManager.transmit. The power and open buttons use their own listeners, each
 * keeping a private flag that alternates on every press, and a toggle button swaps which of two
 * button panels is visible. The same onCreate also loads a native ad, which inflateAd places in a
 * container, and an interstitial that shows as soon as it loads; onDestroy releases both.
 */
package alroto.remote.my_sony.blu;

import android.content.Context;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Every IR send in this activity goes through the irManager field, which onCreate sets before any
 * listener can run. Every send is guarded by the same API-level and emitter checks.
 */
public class all extends AppCompatActivity {

    private ImageView powerIcon;
    private TextView close;
    private boolean powerOn = true;
    /**
     * navig and chiffre are the two button panels that the changeToggle listener switches between.
     * While one is VISIBLE the other is GONE, so the hidden panel takes no layout space.
     */
    private LinearLayout navig, chiffre;

    private ImageView changeToggle;

    /**
     * Tells the toggle listener which panel to show next. When it is true, the next press shows
     * navig and then sets it to false, so the first press after launch always shows navig.
     */
    private boolean eta_change = true;

    /**
     * Each code is a string of space-separated four-digit hex words. hexTowir skips the first
     * word, reads the second as the carrier frequency word, drops the third and fourth, and reads
     * every remaining word as a duration counted in carrier periods. A word that is not valid hex
     * makes Integer.parseInt throw, and that happens while onCreate builds the listeners.
     */
    private static final String cnt_ply = "0000 0069 0000 0015 005f 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0017 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0030 0017 0030 0017 0030 0200";
    private static final String cnt_stpe = "0000 0069 0000 0015 005f 0017 0017 0017 0017 0017 0017 0017 0030 0017 0030 0017 0017 0017 0017 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0030 0017 0030 0017 0030 0216";
    private static final String cnt_on = "0000 0069 0000 0015 005f 0017 0017 0017 0030 0017 0030 0017 0030 0017 0017 0017 0030 0017 0017 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0030 0017 0030 0017 0030 0200";
    private static final String cnt_of = "0000 0069 0000 0015 005f 0017 0030 0017 0030 0017 0030 0017 0030 0017 0017 0017 0030 0017 0017 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0030 0017 0030 0017 0030 0200";
    private static final String cnt_open = "0000 0069 0000 0015 005f 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0030 0017 0030 0017 0030 0200";
    private static final String cnt_3d = "0000 0067 0000 0015 0060 0017 002F 0017 0017 0017 002F 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 0017 0017 0017 002F 0017 002F 0017 0017 0017 002F 0017 0017 0017 0017 0017 0017 0017 002F 0017 002F 0017 002F 01E9";
    private static final String cnt_DIGIT0 = "0000 0069 0000 0015 005f 0017 0030 0017 0017 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0030 0017 0030 0017 0030 0216";
    private static final String cnt_DIGIT1 = "0000 0069 0000 0015 005f 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0030 0017 0030 0017 0030 0243";
    private static final String cnt_DIGIT2 = "0000 0069 0000 0015 005f 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0030 0017 0030 0017 0030 022d";
    private static final String cnt_DIGIT3 = "0000 0067 0000 0015 0060 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0233";
    private static final String cnt_DIGIT4 = "0000 0069 0000 0015 005f 0017 0030 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0030 0017 0030 0017 0030 0216";
    private static final String cnt_DIGIT5 = "0000 0069 0000 0015 005f 0017 0017 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0030 0017 0030 0017 0030 022d";
    private static final String cnt_DIGIT6 = "0000 0069 0000 0015 005f 0017 0030 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0030 0017 0030 0017 0030 0216";
    private static final String cnt_DIGIT7 = "0000 0067 0000 0015 0060 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 021c";
    private static final String cnt_DIGIT8 = "0000 0069 0000 0015 005f 0017 0030 0017 0030 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0030 0017 0030 0017 0030 0200";
    private static final String cnt_DIGIT9 = "0000 0069 0000 0015 005f 0017 0017 0017 0017 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0030 0017 0030 0017 0030 022d";
    private static final String cnt_UP = "0000 0069 0000 0015 005f 0017 0030 0017 0017 0017 0017 0017 0030 0017 0030 0017 0030 0017 0017 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0030 0017 0030 0017 0030 01ea";
    private static final String cnt_DOWN = "0000 0069 0000 0015 005f 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0030 0017 0017 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0030 0017 0030 0017 0030 01ea";
    private static final String cnt_RIGHT = "0000 0069 0000 0015 005f 0017 0017 0017 0017 0017 0030 0017 0030 0017 0030 0017 0030 0017 0017 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0030 0017 0030 0017 0030 01ea";
    private static final String cnt_LEFT = "0000 0067 0000 0015 0060 0018 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 01d9";
    private static final String cnt_ENTER = "0000 0069 0000 0015 005f 0017 0030 0017 0017 0017 0030 0017 0030 0017 0030 0017 0030 0017 0017 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0030 0017 0030 0017 0030 01d3";
    private static final String cnt_rvrs = "0000 0069 0000 0015 005f 0017 0030 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0017 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0030 0017 0030 0017 0030 01ea";
    private static final String cnt_prvs = "0000 0069 0000 0015 005f 0017 0030 0017 0030 0017 0030 0017 0017 0017 0030 0017 0017 0017 0030 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0030 0017 0030 0017 0030 01d3";
    private static final String cnt_bntY = "0000 0069 0000 0015 005f 0017 0030 0017 0017 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0030 0017 0030 0017 0030 01ea";
    private static final String cnt_bntG = "0000 0069 0000 0015 005f 0017 0017 0017 0017 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0030 0017 0030 0017 0030 0200";
    private static final String cnt_rtrn = "0000 0069 0000 0015 005f 0017 0030 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 0017 0030 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0030 0017 0030 0017 0030 0200";
    private static final String cnt_bntR = "0000 0069 0000 0015 005f 0017 0030 0017 0030 0017 0030 0017 0017 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0030 0017 0030 0017 0030 01d3";
    private static final String cnt_bntB = "0000 0069 0000 0015 005f 0017 0017 0017 0030 0017 0030 0017 0017 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0030 0017 0030 0017 0030 01ea";
    private static final String cnt_audoio = "0000 0069 0000 0015 005f 0017 0017 0017 0017 0017 0030 0017 0017 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0030 0017 0030 0017 0030 0200";
    private static final String slow_FORWARD = "0000 0069 0000 0015 005f 0017 0017 0017 0017 0017 0030 0017 0017 0017 0030 0017 0017 0017 0030 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0030 0017 0030 0017 0030 0200";
    private static final String slow_REVERSE = "0000 0069 0000 0015 005f 0017 0030 0017 0030 0017 0017 0017 0017 0017 0030 0017 0017 0017 0030 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0030 0017 0030 0017 0030 01ea";


    /**
     * Stays null below KitKat, because the system service is only fetched at API 19 and up. Every
     * transmit path checks for null before using it.
     */
    private ConsumerIrManager irManager;

    private NativeAd nativeAd;
    private NativeAdLayout nativeAdLayout;
    private LinearLayout adView;
    private InterstitialAd interstitialAd;

    private ImageView offIcon, muet;

    /**
     * Used as the log tag in the ad callbacks only. The IR logging uses the literal tag "Remote"
     * instead.
     */
    private final String TAG = all.class.getSimpleName();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before the findViewById calls below, or each lookup would return
        // null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all);
        powerIcon = findViewById(R.id.sony_on);
        close = findViewById(R.id.sony_open);
        navig = findViewById(R.id.navig);
        chiffre = findViewById(R.id.chiffre);
        changeToggle = findViewById(R.id.change);

        // The Audience Network SDK is initialised before either ad object is created and loaded.
        AudienceNetworkAds.initialize(this);
        nativeAd = new NativeAd(this, getString(R.string.native_ads_fb3));

        // The listener only logs, except in onAdLoaded, so a failed load leaves the ad container
        // as the layout defines it.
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

            // The anonymous listener reads the nativeAd field, which is already assigned at this
            // point because the listener is set after construction.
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

        // The interstitial is loaded once per onCreate and, because of the listener below, shown
        // as soon as its load finishes, with no user action.
        interstitialAd = new InterstitialAd(this, getString(R.string.inters_ads_fb));
        // Set listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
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
                // show() is called from the load callback itself, so the ad appears whenever
                // loading completes, even if the user is already pressing remote buttons.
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
        // The listener is attached before loadAd, so the onAdLoaded or onError callback cannot be
        // missed.
        interstitialAd.setAdListener(interstitialAdListener);

        interstitialAd.loadAd();


        // Each press alternates between the two panels and flips eta_change. The panels'
        // visibility before the first press comes from the layout.
        changeToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The else-if test is the exact opposite of this if, so it works the same as a
                // plain else: exactly one branch runs per press.
                if (eta_change) {
                    navig.setVisibility(View.VISIBLE);
                    chiffre.setVisibility(View.GONE);
                    eta_change = false;

                } else if (!eta_change) {

                    chiffre.setVisibility(View.VISIBLE);
                    navig.setVisibility(View.GONE);
                    eta_change = true;
                }
            }
        });



        // ConsumerIrManager exists from API 19 (KitKat). On older devices irManager stays null,
        // and every transmit branch below is skipped without any toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            irManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
        }

        // Each hexTowir call here runs once, during onCreate. The resulting IrCommand is kept
        // inside its Click, so pressing a button does no parsing.
        findViewById(R.id.sony_ply).setOnClickListener(new Click(hexTowir(cnt_ply)));
        findViewById(R.id.sony_stp).setOnClickListener(new Click(hexTowir(cnt_stpe)));
        // The stop and pause buttons both get a command built from cnt_stpe, so the two buttons
        // send the same pattern.
        findViewById(R.id.sony_pse).setOnClickListener(new Click(hexTowir(cnt_stpe)));
        findViewById(R.id.sony_3d).setOnClickListener(new Click(hexTowir(cnt_3d)));

        findViewById(R.id.sony_D_0).setOnClickListener(new Click(hexTowir(cnt_DIGIT0)));
        findViewById(R.id.sony_D_1).setOnClickListener(new Click(hexTowir(cnt_DIGIT1)));
        findViewById(R.id.sony_D_2).setOnClickListener(new Click(hexTowir(cnt_DIGIT2)));
        findViewById(R.id.sony_D_3).setOnClickListener(new Click(hexTowir(cnt_DIGIT3)));
        findViewById(R.id.sony_D_4).setOnClickListener(new Click(hexTowir(cnt_DIGIT4)));
        findViewById(R.id.sony_D_5).setOnClickListener(new Click(hexTowir(cnt_DIGIT5)));
        findViewById(R.id.sony_D_6).setOnClickListener(new Click(hexTowir(cnt_DIGIT6)));
        findViewById(R.id.sony_D_7).setOnClickListener(new Click(hexTowir(cnt_DIGIT7)));
        findViewById(R.id.sony_D_8).setOnClickListener(new Click(hexTowir(cnt_DIGIT8)));
        findViewById(R.id.sony_D_9).setOnClickListener(new Click(hexTowir(cnt_DIGIT9)));
        findViewById(R.id.sony_index_up).setOnClickListener(new Click(hexTowir(cnt_UP)));

        findViewById(R.id.sony_index_right).setOnClickListener(new Click(hexTowir(cnt_RIGHT)));
        findViewById(R.id.sony_index_ok).setOnClickListener(new Click(hexTowir(cnt_ENTER)));

        findViewById(R.id.sony_index_down).setOnClickListener(new Click(hexTowir(cnt_DOWN)));
        findViewById(R.id.sony_index_left).setOnClickListener(new Click(hexTowir(cnt_LEFT)));

        findViewById(R.id.sony_btn_G).setOnClickListener(new Click(hexTowir(cnt_bntG)));
        findViewById(R.id.sony_btn_R).setOnClickListener(new Click(hexTowir(cnt_bntR)));
        findViewById(R.id.sony_btn_B).setOnClickListener(new Click(hexTowir(cnt_bntB)));
        findViewById(R.id.sony_btn_Y).setOnClickListener(new Click(hexTowir(cnt_bntY)));

        findViewById(R.id.sony_prv).setOnClickListener(new Click(hexTowir(cnt_prvs)));
        findViewById(R.id.sony_rvrs).setOnClickListener(new Click(hexTowir(cnt_rvrs)));
        findViewById(R.id.sony_rtrn).setOnClickListener(new Click(hexTowir(cnt_rtrn)));


        // The audio and slow-motion buttons use the same Click path as the buttons above, so they
        // behave the same when no emitter is present.
        findViewById(R.id.audio).setOnClickListener(new Click(hexTowir(cnt_audoio)));

        findViewById(R.id.sony_slow_FORWARD).setOnClickListener(new Click(hexTowir(slow_FORWARD)));
        findViewById(R.id.sony_slow_REVERSE).setOnClickListener(new Click(hexTowir(slow_REVERSE)));



        // The power listener sends one of two codes and swaps the icon to match. Unlike the Click
        // buttons, it parses its code with hexTowir on every press.
        powerIcon.setOnClickListener(new View.OnClickListener() {
            // This flag belongs to the anonymous listener, not to the activity. It starts true, so
            // the first press sends cnt_on and later presses alternate with cnt_of. The activity's
            // powerOn field is not read or written here.
            private boolean eta = true;
            @Override
            public void onClick(View view) {
                // vibrate(long) gives a 100 millisecond buzz as press feedback. It runs before the
                // emitter check, so the phone buzzes even when nothing is transmitted.
                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                vibrator.vibrate(100);
                // hexTowir(cnt_on) is evaluated separately for each log line and for the transmit
                // call. All these calls parse the same constant, so they produce equal frequency
                // and pattern values.
                if (eta) {

                    Log.d("Remote", "frequency: " + hexTowir(cnt_on).freq);
                    Log.d("Remote", "pattern: " + Arrays.toString(hexTowir(cnt_on).pattern));
                    powerIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_power_settings_new_black_24dp));
                    // The icon has already changed and the flag flips after this block, whether or
                    // not a transmit happened, so the icon state follows the presses, not the
                    // device.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        if (irManager != null && irManager.hasIrEmitter()) {
                            irManager.transmit(hexTowir(cnt_on).freq,hexTowir(cnt_on).pattern);
                        } else {
                            Toast.makeText(all.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
                        }
                    }
                    eta = false;


                } else if (!eta) {
                    Log.d("Remote", "frequency: " + hexTowir(cnt_of).freq);
                    Log.d("Remote", "pattern: " + Arrays.toString(hexTowir(cnt_of).pattern));
                    // The off branch mirrors the on branch: it sets the other drawable, sends
                    // cnt_of and then sets the flag back to true.
                    powerIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_power_24dp));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        if (irManager != null && irManager.hasIrEmitter()) {
                            irManager.transmit(hexTowir(cnt_of).freq,
                                    hexTowir(cnt_of).pattern);
                        } else {
                            Toast.makeText(all.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
                        }
                    }
                    eta = true;

                }

            }


        });


        // This listener alternates the button's label but sends cnt_open in both branches, so
        // every press transmits the same pattern. Only the text changes.
        close.setOnClickListener(new View.OnClickListener() {
            // Kept per listener instance. It starts true, so the first press sets the label to
            // R.string.open.
            private boolean eta_vol = true;
            @Override
            public void onClick(View view) {
                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                vibrator.vibrate(100);
                // As with the power button, the label changes and the flag flips even when there
                // is no emitter and only the toast appears.
                if (eta_vol) {

                    Log.d("Remote", "frequency: " + hexTowir(cnt_open).freq);
                    Log.d("Remote", "pattern: " + Arrays.toString(hexTowir(cnt_open).pattern));
                    close.setText(getString(R.string.open));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        if(irManager != null && irManager.hasIrEmitter()){
                            irManager.transmit(hexTowir(cnt_open).freq,
                                    hexTowir(cnt_open).pattern);
                        } else {
                            Toast.makeText(all.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
                        }
                    }
                    eta_vol = false;


                } else if (!eta_vol) {
                    Log.d("Remote", "frequency: " + hexTowir(cnt_open).freq);
                    Log.d("Remote", "pattern: " + Arrays.toString(hexTowir(cnt_open).pattern));
                    // The second branch differs from the first only in the label resource and in
                    // the flag value it sets back.
                    close.setText(getString(R.string.close));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        if (irManager != null && irManager.hasIrEmitter()) {
                            irManager.transmit(hexTowir(cnt_open).freq,
                                    hexTowir(cnt_open).pattern);
                        } else {
                            Toast.makeText(all.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
                        }
                    }
                    eta_vol = true;

                }
            }
        });

    }



    /**
     * A reusable listener for buttons that always send one fixed command. The command is parsed
     * once, when the listener is built. Being an inner class, it reads the activity's irManager
     * when clicked, not when constructed.
     */
    private class Click implements View.OnClickListener {
        private final IrCommand cmd;

        public Click(IrCommand command) {
            this.cmd = command;
        }

        @Override
        public void onClick(View v) {
            // The same vibrate, log, check and transmit steps as in the power and open listeners,
            // but without any state to toggle.
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(100);
            Log.d("Remote", "frequency: " + cmd.freq);
            Log.d("Remote", "pattern: " + Arrays.toString(cmd.pattern));
            // Below KitKat this block is skipped, so the press only vibrates and logs. The "IR
            // emitter not available" toast shows only at KitKat and above, when the manager is
            // null or reports no emitter.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (irManager != null && irManager.hasIrEmitter()) {
                    irManager.transmit(cmd.freq, cmd.pattern);
                } else {
                    Toast.makeText(all.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Holds the values in the form ConsumerIrManager.transmit takes them: freq is the carrier
     * frequency in hertz, and pattern is a list of alternating on and off durations in
     * microseconds, starting with on.
     */
    private class IrCommand {
        private final int freq;
        private final int[] pattern;

        private IrCommand(int freq, int[] pattern) {
            this.freq = freq;
            this.pattern = pattern;
        }
    }

    // Converts a Pronto hex code into a carrier frequency and a pattern in microseconds
    private IrCommand hexTowir(final String cnt) {
        // Arrays.asList returns a fixed-size list, so it is copied into an ArrayList that supports
        // remove. A string with fewer than four words makes one of the removals throw
        // IndexOutOfBoundsException.
        final List<String> timings = new ArrayList<String>(Arrays.asList(cnt.split(" ")));
        // Each remove(0) shifts the list left, so the next remove(0) reads what was the next word.
        // The first word is dropped without being checked.
        timings.remove(0);
        // The second word, read as hex, is the frequency word. It is not a frequency in hertz; the
        // line after the removals converts it.
        final int frequency = Integer.parseInt(timings.remove(0), 16);
        // The third and fourth words are removed without being read, so every word after them
        // becomes a duration in the pattern, in order.
        timings.remove(0);
        timings.remove(0);
     // The carrier is 1000000 / (word × 0.241246), with the cast cutting off any fraction.
     // Example: word 0x0064 (100) gives 100 × 0.241246 = 24.1246, and 1000000 / 24.1246 ≈ 41451.1,
     // which becomes 41451 Hz. A word of 0 divides by 0.0, which in Java gives Infinity, and the
     // cast then yields Integer.MAX_VALUE.
     int hertz = (int) (1000000 / (frequency * .241246));
     // The period is the length of one carrier cycle in whole microseconds, and integer division
     // drops the fraction: 1000000 / 41451 = 24. If hertz is above 1000000 (frequency words 0 to
     // 4), the period is 0 and every duration in the pattern becomes 0.
     int period = 1000000 / hertz;
	 int count = timings.size();
        int[] pattern = new int[count];
        // Each duration word is multiplied by the rounded-down period. Continuing the example, a
        // word 0x000A (10) gives 10 × 24 = 240 µs. Because the rounding happens before the
        // multiply, long durations drift more from the exact value than short ones.
        for (int i = 0; i < count; i++) {
            pattern[i] = Integer.parseInt(timings.get(i), 16) * period;
        }
        // The returned command holds the computed hertz, not the raw frequency word, so the log
        // lines in the listeners print the value that is actually transmitted.
        return new IrCommand(hertz, pattern);
    }

    /**
     * Called from onAdLoaded, so it runs on the SDK's callback. It adds a new inflated view to the
     * container each time it runs.
     */
    private void inflateAd(NativeAd nativeAd) {

        // Removes any earlier view registration from this ad before a new one is made below.
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdLayout = findViewById(R.id.native_ad_container);
        // Inflating with attachToRoot false returns the ad's own root LinearLayout, which the cast
        // needs, rather than the container. The root is then added to the container explicitly.
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflate the Ad view.
        adView = (LinearLayout) inflater.inflate(R.layout.native_ads, nativeAdLayout, false);
        // The ad view is attached before the activity-wide findViewById below, so the choices
        // container can be found whether it lives in the activity layout or inside the inflated ad
        // view.
        nativeAdLayout.addView(adView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        // The options view is tied to this ad and to its layout.
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
        // Clearing the container first leaves only one options view, even if this method runs
        // again.
        adChoicesContainer.removeAllViews();
        // Index 0 puts the options view first among the container's children.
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
        // INVISIBLE rather than GONE keeps the button's space in the layout, so the ad's layout
        // does not shift when there is no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button are passed as clickable, so taps on the
        // body, social text or sponsored label are not registered as ad clicks.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                adView, nativeAdMedia, nativeAdIcon, clickableViews);

    }

    /**
     * Both ad objects are always created in onCreate, so they are not null here. They are
     * destroyed before super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        nativeAd.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }
}
