/*
 * Turns a phone with an infrared emitter into a remote control and shows Facebook Audience Network
 * ads on the same screen. Each command is kept as a constant Pronto hex string. hexTowir turns a
 * string into a carrier frequency and a microsecond pattern, which is passed to
 * ConsumerIrManager.transmit when a button is tapped. Most buttons get a Click listener holding a
 * command parsed once in onCreate. The power and open buttons use their own listeners, which parse
 * on every tap and keep a private flag that switches the icon or label. A native ad is filled in
 * by inflateAd once it loads, and an interstitial is shown as soon as it loads.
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
 * Every view lookup, ad request and listener is set up in onCreate, and both ads are released in
 * onDestroy.
 */
public class sx extends AppCompatActivity {
    /**
     * on is the power button and chfr swaps which button panel is visible; both are bound in
     * onCreate.
     */
    private ImageView on,chfr;
    private TextView close;
    private boolean powerOn = true;
    /**
     * Stays null below KitKat, where the IR service does not exist, so every transmit path checks
     * it for null and checks hasIrEmitter first.
     */
    private ConsumerIrManager irManager;
    /**
     * Holds the native ad view most recently inflated by inflateAd; nothing is stored here until
     * the native ad has loaded.
     */
    private LinearLayout adView;
    /**
     * Created and loaded in onCreate and destroyed in onDestroy, along with nativeAd.
     */
    private InterstitialAd interstitialAd;
    private NativeAd nativeAd;
    private NativeAdLayout nativeAdLayout;
    /**
     * navig and chiffre are two panels; the chfr listener keeps exactly one of them visible after
     * each tap.
     */
    private LinearLayout navig,chiffre;
    /**
     * Starts true, so the first tap on chfr shows navig and hides chiffre, and then the flag
     * flips.
     */
    private boolean navigationShown = true;

    private final String TAG = sx.class.getSimpleName();

    /**
     * Each command string must be four-digit hex words separated by single spaces. hexTowir drops
     * the first word, reads the second as the frequency word, drops the third and fourth, and
     * turns every remaining word into one on or off duration.
     */
    private static final String cnt_DIGIT1 = "0000 0068 0000 0015 005F 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 023D";

    private static final String cnt_DIGIT2 = "0000 0068 0000 0015 005F 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0225";

    private static final String cnt_DIGIT3 = "0000 0068 0000 0015 005F 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0225";

    private static final String cnt_DIGIT4 = "0000 0068 0000 0015 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 020D";

    private static final String cnt_DIGIT5 = "0000 0068 0000 0015 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0225";

    private static final String cnt_DIGIT6 = "0000 0068 0000 0015 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0031 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 020C";

    private static final String cnt_DIGIT7 = "0000 0068 0000 0015 0060 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 020D";

    private static final String cnt_DIGIT8 = "0000 0068 0000 0015 0060 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 01F6";

    private static final String cnt_DIGIT9 = "0000 0068 0000 0015 005F 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0225";

    private static final String cnt_DIGIT0 = "0000 0068 0000 0015 005F 0019 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 020D";

    private static final String cnt_Volup = "0000 0068 0000 0015 0060 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 020D";

    private static final String cnt_Voldown = "0000 0068 0000 0015 005F 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 01F9";

    private static final String cnt_stpe = "0000 0068 0000 0015 005F 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 020F";

    private static final String cnt_ply = "0000 0068 0000 0015 0060 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 01F6";

    private static final String cnt_pse = "0000 0068 0000 0015 0060 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 01F6";

    private static final String cnt_rvrs = "0000 0068 0000 0015 0060 0018 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 01DE";

    private static final String cnt_prvs = "0000 0068 0000 0015 0060 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 01C6";

    private static final String cnt_audoio = "0000 0068 0000 0015 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 01F6";

    /**
     * Unlike the other constants, this one has frequency word 0x0067 (103), so hexTowir gives
     * (int)(1000000 / 24.848) = 40244 Hz and a unit of 1000000 / 40244 = 24 µs per count.
     */
    private static final String cnt_open = "0000 0067 0000 0015 0060 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 020B";

    /**
     * Holds the same words as cnt_on, so both states of the power listener transmit one identical
     * pattern.
     */
    private static final String cnt_of = "0000 0068 0000 0015 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 01F6";

    private static final String cnt_on = "0000 0068 0000 0015 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 01F6";

    private static final String cnt_RIGHT = "0000 0068 0000 0015 005F 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 01E0";

    private static final String cnt_LEFT = "0000 0068 0000 0015 0060 0018 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 01C6";

    private static final String cnt_ENTER = "0000 0068 0000 0015 0060 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 01C6";

    private static final String cnt_Exit = "0000 0068 0000 0015 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 01F6";

    private static final String cnt_UP = "0000 0068 0000 0015 005F 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 01E0";

    private static final String cnt_DOWN = "0000 0068 0000 0015 005F 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 01DE";

    private static final String cnt_bntG = "0000 0068 0000 0015 0060 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 01F6";

    private static final String cnt_bntR = "0000 0068 0000 0015 0060 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 01C6";

    private static final String cnt_bntB = "0000 0068 0000 0015 0060 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 01DE";

    private static final String cnt_bntY = "0000 0068 0000 0015 0060 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 01DE";
    /**
     * Holds the result of one parse: the carrier frequency in hertz and the alternating on/off
     * durations in microseconds that ConsumerIrManager.transmit expects.
     */
    private class IrCommand {
        private final int freq;
        /**
         * The array is stored as given and is passed straight to transmit on every tap.
         */
        private final int[] pattern;
        private IrCommand(int freq, int[] pattern) {
            this.freq = freq;
            this.pattern = pattern;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sx);
        on = findViewById(R.id.sony_on);
        close=findViewById(R.id.sony_open);
        navig=findViewById(R.id.navig);
        chiffre=findViewById(R.id.chiffre);
        chfr=findViewById(R.id.change);
        // The Audience Network SDK is initialized here, before either ad object is created or
        // asked to load.
        AudienceNetworkAds.initialize(this);
        nativeAd = new NativeAd(this, getString(R.string.native_ads_fb3));
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                Log.e(TAG, "Native ad finished downloading all assets.");
            }
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(TAG, "Native ad failed to load: " + adError.getErrorMessage());
            }
            @Override
            public void onAdLoaded(Ad ad) {
                Log.d(TAG, "Native ad is loaded and ready to be displayed!");
                // The ad is only put on screen from this callback, so if loading fails the
                // container stays empty and onError just logs.
                inflateAd(nativeAd);
            }
            @Override
            public void onAdClicked(Ad ad) {
                Log.d(TAG, "Native ad clicked!");
            }
            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(TAG, "Native ad impression logged!");
            }
        });
        // Loading is asynchronous: onCreate carries on at once, and the listener above runs later
        // when the ad is ready or fails.
        nativeAd.loadAd();

        interstitialAd = new InterstitialAd(this, getString(R.string.inters_ads_fb));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e(TAG, "Interstitial ad displayed.");
            }
            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e(TAG, "Interstitial ad dismissed.");
            }
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());

            }
            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                // The interstitial is shown as soon as it has loaded, with no user action, which
                // can be while the remote buttons are already in use.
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
        });
        interstitialAd.loadAd();

        chfr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping shows one panel and hides the other. For example, the first tap shows
                // navig and sets the flag to false, and the second shows chiffre and sets it back
                // to true.
                if (navigationShown) {
                    navig.setVisibility(View.VISIBLE);
                    chiffre.setVisibility(View.GONE);
                    navigationShown = false;

                } else if (!navigationShown) {
                    chiffre.setVisibility(View.VISIBLE);
                    navig.setVisibility(View.GONE);
                    navigationShown = true;
                }
            }
        });
        // ConsumerIrManager exists only from KitKat on, so on older devices irManager stays null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            irManager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);
        }

        // Each Click gets a command parsed right here, so a malformed constant throws from
        // onCreate before the screen is usable, and taps later do no parsing.
        findViewById(R.id.sony_vol_up).setOnClickListener(
                new Click(hexTowir(cnt_Volup)));
        findViewById(R.id.sony_vol_dwon).setOnClickListener(
                new Click(hexTowir(cnt_Voldown)));
        findViewById(R.id.sony_ply).setOnClickListener(
                new Click(hexTowir(cnt_ply)));
        findViewById(R.id.sony_stp).setOnClickListener(
                new Click(hexTowir(cnt_stpe)));
        findViewById(R.id.sony_pse).setOnClickListener(
                new Click(hexTowir(cnt_stpe)));
        findViewById(R.id.sony_D_0).setOnClickListener(
                new Click(hexTowir(cnt_DIGIT0)));
        findViewById(R.id.sony_D_1).setOnClickListener(
                new Click(hexTowir(cnt_DIGIT1)));
        findViewById(R.id.sony_D_2).setOnClickListener(
                new Click(hexTowir(cnt_DIGIT2)));
        findViewById(R.id.sony_D_3).setOnClickListener(
                new Click(hexTowir(cnt_DIGIT3)));
        findViewById(R.id.sony_D_4).setOnClickListener(
                new Click(hexTowir(cnt_DIGIT4)));
        findViewById(R.id.sony_D_5).setOnClickListener(
                new Click(hexTowir(cnt_DIGIT5)));
        findViewById(R.id.sony_D_6).setOnClickListener(
                new Click(hexTowir(cnt_DIGIT6)));
        findViewById(R.id.sony_D_7).setOnClickListener(
                new Click(hexTowir(cnt_DIGIT7)));
        findViewById(R.id.sony_D_8).setOnClickListener(
                new Click(hexTowir(cnt_DIGIT8)));
        findViewById(R.id.sony_D_9).setOnClickListener(
                new Click(hexTowir(cnt_DIGIT9)));
        findViewById(R.id.sony_exit).setOnClickListener(
                new Click(hexTowir(cnt_Exit)));
        findViewById(R.id.sony_index_up).setOnClickListener(
                new Click(hexTowir(cnt_UP)));
        findViewById(R.id.sony_index_right).setOnClickListener(
                new Click(hexTowir(cnt_RIGHT)));
        findViewById(R.id.sony_index_ok).setOnClickListener(
                new Click(hexTowir(cnt_ENTER)));
        findViewById(R.id.sony_index_down).setOnClickListener(
                new Click(hexTowir(cnt_DOWN)));

        findViewById(R.id.sony_index_left).setOnClickListener(
                new Click(hexTowir(cnt_LEFT)));
        findViewById(R.id.sony_btn_G).setOnClickListener(
                new Click(hexTowir(cnt_bntG)));
        findViewById(R.id.sony_btn_R).setOnClickListener(
                new Click(hexTowir(cnt_bntR)));
        findViewById(R.id.sony_btn_B).setOnClickListener(
                new Click(hexTowir(cnt_bntB)));
        findViewById(R.id.sony_btn_Y).setOnClickListener(
                new Click(hexTowir(cnt_bntY)));
        // This replaces the listener set on sony_pse above, so a tap on that view sends cnt_pse.
        findViewById(R.id.sony_pse).setOnClickListener(
                new Click(hexTowir(cnt_pse)));
        findViewById(R.id.sony_prv).setOnClickListener(
                new Click(hexTowir(cnt_prvs)));
        findViewById(R.id.sony_rvrs).setOnClickListener(
                new Click(hexTowir(cnt_rvrs)));
        findViewById(R.id.audio).setOnClickListener(
                new Click(hexTowir(cnt_audoio)));
        // The power button toggles between two icons and sends a code on every tap. Unlike the
        // Click buttons, it parses its string on each tap.
        on.setOnClickListener(new View.OnClickListener() {
            // This flag belongs to the anonymous listener and not to the activity field of the
            // same name. It starts true, so the first tap takes the cnt_on branch.
            private boolean powerOn = true;

            @Override
            public void onClick(View view) {
                // Each tap vibrates for 100 ms before anything is sent, even when no IR emitter is
                // present.
                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                int milliseconds = 100;
                vibrator.vibrate(milliseconds);
                // The icon and the flag change whether or not the transmit succeeds, so the icon
                // follows tap count rather than the device's real state.
                if (powerOn) {
                    IrCommand cmd = hexTowir(cnt_on);
                    Log.d("Remote", "frequency: " + cmd.freq);
                    Log.d("Remote", "pattern: " + Arrays.toString(cmd.pattern));

                    on.setImageDrawable(getResources().getDrawable(R.drawable.ic_power_settings_new_black_24dp));
                    // Below KitKat this block is skipped entirely, so nothing is sent and no toast
                    // is shown; only the vibration, log and icon change happen.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        if (irManager != null && irManager.hasIrEmitter()) {
                            // hexTowir is called twice more here, so the string is parsed three
                            // times per tap; each call gives the same values.
                            irManager.transmit(hexTowir(cnt_on).freq, hexTowir(cnt_on).pattern);
                        } else {
                            Toast.makeText(sx.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
                        }
                    }
                    powerOn = false;
                } else if (!powerOn) {
                    IrCommand cmd = hexTowir(cnt_of);
                    Log.d("Remote", "frequency: " + cmd.freq);
                    Log.d("Remote", "pattern: " + Arrays.toString(cmd.pattern));

                    on.setImageDrawable(getResources().getDrawable(R.drawable.ic_power_24dp));

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        if (irManager != null && irManager.hasIrEmitter()) {
                            irManager.transmit(hexTowir(cnt_of).freq, hexTowir(cnt_of).pattern);
                        } else {
                            Toast.makeText(sx.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
                        }
                    }
                    powerOn = true;
                }


            }
        });
        // The open button alternates its label between two strings and transmits on every tap.
        close.setOnClickListener(new View.OnClickListener() {
            // Starts true, so the first tap sets the label to R.string.open and the next sets it
            // to R.string.close.
            private boolean openState = true;

            @Override
            public void onClick(View view) {
                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                int milliseconds = 100;
                vibrator.vibrate(milliseconds);
                if (openState) {
                    IrCommand cmd = hexTowir(cnt_open);
                    Log.d("Remote", "frequency: " + cmd.freq);
                    Log.d("Remote", "pattern: " + Arrays.toString(cmd.pattern));

                    close.setText(getString(R.string.open));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        if (irManager != null && irManager.hasIrEmitter()) {
                            irManager.transmit(hexTowir(cnt_open).freq, hexTowir(cnt_open).pattern);
                        } else {
                            Toast.makeText(sx.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
                        }
                    }
                    openState = false;
                } else if (!openState) {
                    // Both states transmit cnt_open; only the label text and the flag differ
                    // between the branches.
                    IrCommand cmd = hexTowir(cnt_open);
                    Log.d("Remote", "frequency: " + cmd.freq);
                    Log.d("Remote", "pattern: " + Arrays.toString(cmd.pattern));

                    close.setText(getString(R.string.close));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        if (irManager != null && irManager.hasIrEmitter()) {
                            irManager.transmit(hexTowir(cnt_open).freq, hexTowir(cnt_open).pattern);
                        } else {
                            Toast.makeText(sx.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
                        }
                    }
                    openState = true;
                }
            }
        });
    }
    // Parses a Pronto hex code into a carrier frequency and a pattern in microseconds.
    private IrCommand hexTowir(String hex) {
        // Arrays.asList returns a fixed-size list, so it is copied into an ArrayList to allow the
        // remove calls below. The split is on single spaces, so a double space would leave an
        // empty word that makes parseInt throw.
        List<String> chunks = new ArrayList<>(Arrays.asList(hex.split(" ")));
        // The words are removed from the front in order, so each remove(0) reads the next word. An
        // input with fewer than four words throws IndexOutOfBoundsException here.
        chunks.remove(0);
        // The frequency word is read as base 16. For example, "0068" gives 104.
        int frequencyCode = Integer.parseInt(chunks.remove(0), 16);
        // The third and fourth words are dropped unread, so every word after them goes into the
        // pattern whatever those two hold.
        chunks.remove(0);
        chunks.remove(0);
        // 0.241246 is the Pronto clock period in microseconds. The frequency word counts these
        // periods per carrier cycle, and the cast truncates toward zero.
        int frequency = (int) (1000000 / (frequencyCode * 0.241246));
        // Integer division truncates the period. For example, word 104 gives 1000000 / (104 ×
        // 0.241246) = 39857.1, so frequency is 39857, and 1000000 / 39857 = 25 µs, though the
        // exact period is about 25.09 µs. A frequency word of 0 makes the double division
        // infinite, the cast gives Integer.MAX_VALUE, and uSecUnit becomes 0.
        int uSecUnit = 1000000 / frequency;
        int[] pattern = new int[chunks.size()];
        for (int i = 0; i < chunks.size(); i++) {
            // Each count is multiplied by the truncated unit. For example, 0x0018 (24) × 25 gives
            // 600 µs. Because the rounding error is repeated in every entry, long durations drift
            // the most.
            pattern[i] = Integer.parseInt(chunks.get(i), 16) * uSecUnit;
        }
        return new IrCommand(frequency, pattern);
    }
    /**
     * Sends one fixed command per tap. The command is parsed once in the constructor's caller, so
     * a tap only vibrates, logs and transmits.
     */
    private class Click implements View.OnClickListener {
        private final IrCommand cmd;

        public Click(IrCommand cmd) {
            this.cmd = cmd;
        }

        @Override
        public void onClick(View view) {
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            int milliseconds = 100;
            // The vibration runs before the SDK check, so devices without IR still vibrate on
            // every tap.
            vibrator.vibrate(milliseconds);
            Log.d("Remote", "frequency: " + cmd.freq);
            Log.d("Remote", "pattern: " + Arrays.toString(cmd.pattern));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // If the emitter is missing, a long toast appears on every tap, so rapid tapping
                // queues one toast per tap.
                if (irManager != null && irManager.hasIrEmitter()) {
                    irManager.transmit(cmd.freq, cmd.pattern);
                } else {
                    Toast.makeText(sx.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
                }
            }
        }
    }
    /**
     * Builds the native ad view inside native_ad_container, fills in its text fields and registers
     * it with the SDK so that clicks and impressions are tracked.
     */
    private void inflateAd(NativeAd nativeAd) {
        // Any earlier registration is cleared first, so the ad is only tied to the views
        // registered at the end of this method.
        nativeAd.unregisterView();
        nativeAdLayout = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // attachToRoot is false, so the view is added explicitly on the next line; each call adds
        // one more child to the container.
        adView = (LinearLayout) inflater.inflate(R.layout.native_ads, nativeAdLayout, false);
        nativeAdLayout.addView(adView);
        // This is looked up in the activity's whole view tree, not in adView, so the id must be
        // unique on the screen.
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
        // The container is emptied first so that repeated calls leave a single AdOptionsView at
        // index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // The button is hidden with INVISIBLE rather than GONE, so it keeps its space in the
        // layout when the ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        // Only the title and the call-to-action button are passed as clickable; the body, social
        // context and sponsored label are not.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    @Override
    protected void onDestroy() {
        // Both ad objects are destroyed before super.onDestroy. They are created unconditionally
        // in onCreate, so neither is null here once onCreate has finished.
        nativeAd.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }
}
