/*
 * Runs a remote-control screen that sends infrared codes through the phone's consumer IR emitter
 * and also shows Facebook Audience Network ads. onCreate binds the views, starts loading a native
 * ad and an interstitial, and attaches a listener to each remote button. Each listener turns one
 * of the hex string constants into an IrCommand through hexTowir, which yields a carrier frequency
 * in hertz and an on/off pattern in microseconds, and passes both to ConsumerIrManager.transmit.
 * The power and sound buttons also swap their icon on each press, and one more button switches
 * which of two button panels is visible.
 */
package alroto.remote.my_sony.media;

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
 * The activity owns the IR manager and both ad objects. The inner listeners read irManager only
 * when clicked, so it must be assigned in onCreate before a press can send anything.
 */
public class hes extends AppCompatActivity {



    /**
     * The power button never reads this flag, because its listener declares a field of the same
     * name that hides it.
     */
    private boolean eta = true;
    /**
     * Tracks which panel the chfr button shows next. It starts true, so the first click takes the
     * true branch, shows navig, hides chiffre and sets it to false.
     */
    private boolean eta_change = true;
    /**
     * Stays null below KitKat, or when getSystemService returns no service. Every sending path
     * checks it for null before calling it.
     */
    private ConsumerIrManager irManager;

    // Récuperation des élements de la page
    private ImageView on;
    private ImageView son;
    private ImageView chfr;
    private LinearLayout navig;
    private LinearLayout chiffre;
    private ImageView muet;
    private ImageView of;
    private NativeAdLayout nativeAdLayout;
    private LinearLayout adView;
    private InterstitialAd interstitialAd;
    private NativeAd nativeAd;
    /**
     * Tag for the ad callbacks only; the remote buttons log under the fixed tag "Remote".
     */
    private final String TAG = hes.class.getSimpleName();

    // Codes IR au format Pronto
    private static final String cnt_on = "0000 0067 0000 0015 005F 0017 002F 0017 0017 0017 002F 0017 0017 0017 002F 0017 0017 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 0212";
    /**
     * Like every entry in this table, the value is a list of four-digit hex words separated by
     * single spaces. hexTowir skips the first word, reads the carrier from the second, skips the
     * next two, and turns each remaining word into one pattern duration.
     */
    private static final String cnt_of = "0000 0067 0000 0015 005F 0017 002F 0017 0017 0017 002F 0017 0017 0017 002F 0017 0017 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 0212";
    /**
     * Shorter than most entries, which hexTowir accepts because it sizes the pattern from however
     * many words remain.
     */
    private static final String cnt_son = "0000 0067 0000 000D 005F 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 0017 0017 0017 0421";
    private static final String cnt_open = "0000 0067 0000 0015 005F 0017 0017 0017 002F 0017 002F 0017 0017 0017 002F 0017 0017 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 0212";
    private static final String cnt_ply = "0000 0067 0000 0015 005F 0017 0017 0017 002F 0017 0017 0017 002F 0017 002F 0017 0017 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 0212";
    private static final String cnt_stpe = "0000 0067 0000 0015 005F 0017 0017 0017 0017 0017 0017 0017 002F 0017 002F 0017 0017 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 022A";
    private static final String cnt_pse = "0000 0067 0000 0015 005F 0017 002F 0017 0017 0017 0017 0017 002F 0017 002F 0017 0017 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 0212";
    private static final String cnt_Volup = "0000 0067 0000 000D 005F 0017 0017 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 0017 0017 0017 0421";
    private static final String cnt_Voldown = "0000 0067 0000 000D 005F 0017 002F 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 0017 0017 0017 0409";
    private static final String cnt_muet = "0000 0067 0000 000D 005F 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 0017 0017 0017 0421";
    private static final String cnt_DIGIT0 = "0000 0067 0000 0015 005F 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 022A";
    private static final String cnt_DIGIT1 = "0000 0067 0000 0015 005F 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 025A";
    private static final String cnt_DIGIT2 = "0000 0067 0000 0015 005F 0017 002F 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 0242";
    private static final String cnt_DIGIT3 = "0000 0067 0000 0015 005F 0017 0017 0017 002F 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 0242";
    private static final String cnt_DIGIT4 = "0000 0067 0000 0015 005F 0017 002F 0017 002F 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 022A";
    private static final String cnt_DIGIT5 = "0000 0067 0000 0015 005F 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 0242";
    private static final String cnt_DIGIT6 = "0000 0067 0000 0015 005F 0017 002F 0017 0017 0017 002F 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 022A";
    private static final String cnt_DIGIT7 = "0000 0067 0000 0015 005F 0017 0017 0017 002F 0017 002F 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 022A";
    private static final String cnt_DIGIT8 = "0000 0067 0000 0015 005F 0017 002F 0017 002F 0017 002F 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 0212";
    private static final String cnt_DIGIT9 = "0000 0067 0000 0015 005F 0017 0017 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 0242";
    private static final String cnt_bntG = "0000 0067 0000 0015 005F 0017 0017 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 0017 002F 0017 0017 0017 002F 0017 0017 0017 002F 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 0212";
    private static final String cnt_bntR = "0000 0067 0000 0015 005F 0017 002F 0017 002F 0017 002F 0017 0017 0017 0017 0017 002F 0017 002F 0017 0017 0017 002F 0017 0017 0017 002F 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 01E2";
    private static final String cnt_bntB = "0000 0067 0000 0015 005F 0017 0017 0017 002F 0017 002F 0017 0017 0017 0017 0017 002F 0017 002F 0017 0017 0017 002F 0017 0017 0017 002F 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 01FA";
    private static final String cnt_bntY = "0000 0067 0000 0015 005F 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 0017 002F 0017 0017 0017 002F 0017 0017 0017 002F 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 01F9";
    private static final String cnt_REVERSE = "0000 0067 0000 0015 005F 0017 0017 0017 002F 0017 002F 0017 0017 0017 002F 0017 002F 0017 002F 0017 0017 0017 002F 0017 0017 0017 002F 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 01E2";
    private static final String cnt_REPLAY = "0000 0067 0000 0015 005F 0017 0017 0017 002F 0017 002F 0017 0017 0017 002F 0017 002F 0017 002F 0017 0017 0017 002F 0017 0017 0017 002F 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 01E2";
    private static final String cnt_PREVIOUS = "0000 0067 0000 0015 005F 0017 002F 0017 002F 0017 002F 0017 0017 0017 002F 0017 0017 0017 002F 0017 0017 0017 002F 0017 0017 0017 002F 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 01E2";
    private static final String cnt_LEFT = "0000 0067 0000 0015 005F 0017 002F 0017 002F 0017 0017 0017 002F 0017 002F 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 01E2";
    private static final String cnt_ENTER = "0000 0067 0000 0015 005F 0017 002F 0017 0017 0017 002F 0017 002F 0017 002F 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 01E2";
    private static final String cnt_RIGHT = "0000 0067 0000 0015 005F 0017 0017 0017 0017 0017 002F 0017 002F 0017 002F 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 01F9";
    private static final String cnt_DOWN = "0000 0067 0000 0015 005F 0017 0017 0017 002F 0017 0017 0017 002F 0017 002F 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 01F9";
    private static final String cnt_UP = "0000 0067 0000 0015 005F 0017 002F 0017 0017 0017 0017 0017 002F 0017 002F 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 01F9";
    private static final String cnt_DISPLAY = "0000 0067 0000 0015 005F 0017 002F 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 0017 0017 0017 002F 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 022A";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById below. Without the layout those calls find nothing,
        // and the setOnClickListener calls on their results would throw.
        setContentView(R.layout.activity_hes);

        on = findViewById(R.id.sony_on);
        son = findViewById(R.id.sony_son);
        navig = findViewById(R.id.navig);
        chiffre = findViewById(R.id.chiffre);
        chfr = findViewById(R.id.change);

        /* Chargement de Facebook Audience Networks */
        AudienceNetworkAds.initialize(this);

        // The native ad loads asynchronously, and its view is built only in onAdLoaded. If loading
        // fails, onError just logs and the ad container stays as the layout left it.
        nativeAd = new NativeAd(this, getString(R.string.native_ads_fb));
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

            @Override
            public void onAdLoaded(Ad ad) {
                // Inflate Native Ad into Container
                Log.d(TAG, "Native ad is loaded and ready to be displayed!");
                // inflateAd reads the ad's text and media, which are available only after this
                // callback reports the load as finished.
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

        // Returns at once; the listener above receives the result later, possibly after the user
        // has started pressing buttons.
        nativeAd.loadAd();

        /*Chargement de Facebook Interstitial Ads*/
        interstitialAd = new InterstitialAd(this, getString(R.string.inters_ads_fb));

        // Set a listener to get notified on changes or when the user interact with the ad.
        interstitialAd.setAdListener(new InterstitialAdListener() {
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
                // Shows the interstitial as soon as it finishes loading, so it covers the remote
                // at whatever moment the load completes, not at a chosen point in the flow.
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
        // Like the native ad, this only starts the request; display happens in onAdLoaded above.
        interstitialAd.loadAd();

        // Each click swaps the two panels: true shows navig and hides chiffre, false does the
        // opposite. Both views are then flipped, so exactly one of them is visible after any
        // click.
        chfr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eta_change) {
                    navig.setVisibility(View.VISIBLE);
                    chiffre.setVisibility(View.GONE);
                    eta_change = false;
                } else {
                    if (!eta_change) {
                        chiffre.setVisibility(View.VISIBLE);
                        navig.setVisibility(View.GONE);
                        eta_change = true;
                    }
                }
            }
        });

        // ConsumerIrManager exists from API 19 on. On older devices irManager stays null, and
        // because the send paths repeat the same version check, they skip sending without showing
        // the toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            irManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
        }

        // Each Click receives its IrCommand here, so these hex strings are parsed once at startup,
        // not on each press. A malformed constant would throw NumberFormatException and abort
        // onCreate.
        findViewById(R.id.sony_open).setOnClickListener(
                new Click(hexTowir(cnt_open))
        );
        findViewById(R.id.sony_ply).setOnClickListener(
                new Click(hexTowir(cnt_ply))
        );
        findViewById(R.id.sony_stp).setOnClickListener(
                new Click(hexTowir(cnt_stpe))
        );
        findViewById(R.id.sony_pse).setOnClickListener(
                new Click(hexTowir(cnt_pse))
        );
        findViewById(R.id.sony_vol_up).setOnClickListener(
                new Click(hexTowir(cnt_Volup))
        );
        findViewById(R.id.sony_vol_dwon).setOnClickListener(
                new Click(hexTowir(cnt_Voldown))
        );
        findViewById(R.id.sony_D_0).setOnClickListener(
                new Click(hexTowir(cnt_DIGIT0))
        );
        findViewById(R.id.sony_D_1).setOnClickListener(
                new Click(hexTowir(cnt_DIGIT1))
        );
        findViewById(R.id.sony_D_2).setOnClickListener(
                new Click(hexTowir(cnt_DIGIT2))
        );
        findViewById(R.id.sony_D_3).setOnClickListener(
                new Click(hexTowir(cnt_DIGIT3))
        );
        findViewById(R.id.sony_D_4).setOnClickListener(
                new Click(hexTowir(cnt_DIGIT4))
        );
        findViewById(R.id.sony_D_5).setOnClickListener(
                new Click(hexTowir(cnt_DIGIT5))
        );
        findViewById(R.id.sony_D_6).setOnClickListener(
                new Click(hexTowir(cnt_DIGIT6))
        );
        findViewById(R.id.sony_D_7).setOnClickListener(
                new Click(hexTowir(cnt_DIGIT7))
        );
        findViewById(R.id.sony_D_8).setOnClickListener(
                new Click(hexTowir(cnt_DIGIT8))
        );
        findViewById(R.id.sony_D_9).setOnClickListener(
                new Click(hexTowir(cnt_DIGIT9))
        );
        findViewById(R.id.sony_index_up).setOnClickListener(
                new Click(hexTowir(cnt_UP))
        );
        findViewById(R.id.sony_index_right).setOnClickListener(
                new Click(hexTowir(cnt_RIGHT))
        );
        findViewById(R.id.sony_index_ok).setOnClickListener(
                new Click(hexTowir(cnt_ENTER))
        );
        findViewById(R.id.sony_index_down).setOnClickListener(
                new Click(hexTowir(cnt_DOWN))
        );
        findViewById(R.id.sony_index_left).setOnClickListener(
                new Click(hexTowir(cnt_LEFT))
        );
        findViewById(R.id.sony_btn_G).setOnClickListener(
                new Click(hexTowir(cnt_bntG))
        );
        findViewById(R.id.sony_btn_R).setOnClickListener(
                new Click(hexTowir(cnt_bntR))
        );
        findViewById(R.id.sony_btn_B).setOnClickListener(
                new Click(hexTowir(cnt_bntB))
        );
        findViewById(R.id.sony_btn_Y).setOnClickListener(
                new Click(hexTowir(cnt_bntY))
        );
        findViewById(R.id.sony_rvrs).setOnClickListener(
                new Click(hexTowir(cnt_REVERSE))
        );
        findViewById(R.id.sony_REPLAY).setOnClickListener(
                new Click(hexTowir(cnt_REPLAY))
        );
        findViewById(R.id.sony_prv).setOnClickListener(
                new Click(hexTowir(cnt_PREVIOUS))
        );
        findViewById(R.id.display).setOnClickListener(
                new Click(hexTowir(cnt_DISPLAY))
        );

        // The power button sends the same cnt_on code on every press. Its toggle only picks which
        // icon to show next, so the icon can disagree with the device's real state.
        on.setOnClickListener(new View.OnClickListener() {
            // Own state for this listener, starting true so the first press shows the
            // power_settings icon.
            private boolean eta = true;

            @Override
            public void onClick(View v) {
                Vibrator vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                // Vibrates for 100 ms as press feedback before any sending, even when no emitter
                // exists.
                vib.vibrate(100);
                if (eta) {
                    // hexTowir parses cnt_on again on each call, so this branch parses the string
                    // up to four times per press.
                    Log.d("Remote", "frequency: " + hexTowir(cnt_on).freq);
                    Log.d("Remote", "pattern: " + Arrays.toString(hexTowir(cnt_on).pattern));
                    on.setImageDrawable(getResources().getDrawable(R.drawable.ic_power_settings_new_black_24dp));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        if (irManager != null && irManager.hasIrEmitter()) {
                            irManager.transmit(hexTowir(cnt_on).freq, hexTowir(cnt_on).pattern);
                        } else {
                            Toast.makeText(hes.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
                        }
                    }
                    eta = false;
                } else {
                    if (!eta) {
                        Log.d("Remote", "frequency: " + hexTowir(cnt_on).freq);
                        Log.d("Remote", "pattern: " + Arrays.toString(hexTowir(cnt_on).pattern));
                        on.setImageDrawable(getResources().getDrawable(R.drawable.ic_power_24dp));
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            if (irManager != null && irManager.hasIrEmitter()) {
                                irManager.transmit(hexTowir(cnt_on).freq, hexTowir(cnt_on).pattern);
                            } else {
                                Toast.makeText(hes.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
                            }
                        }
                        eta = true;
                    }
                }
            }
        });

        // Works like the power button: both branches send cnt_son, and the flag only alternates
        // the icon between volume off and volume up.
        son.setOnClickListener(new View.OnClickListener() {
            // Starts true, so the first press shows the volume-off icon.
            private boolean eta_vol = true;

            @Override
            public void onClick(View v) {
                Vibrator vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                vib.vibrate(100);

                if (eta_vol) {
                    Log.d("Remote", "frequency: " + hexTowir(cnt_son).freq);
                    Log.d("Remote", "pattern: " + Arrays.toString(hexTowir(cnt_son).pattern));
                    son.setImageDrawable(getResources().getDrawable(R.drawable.ic_volume_off_black_24dp));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        if (irManager != null && irManager.hasIrEmitter()) {
                            irManager.transmit(hexTowir(cnt_son).freq, hexTowir(cnt_son).pattern);
                        } else {
                            Toast.makeText(hes.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
                        }
                    }
                    eta_vol = false;
                } else {
                    if (!eta_vol) {
                        Log.d("Remote", "frequency: " + hexTowir(cnt_son).freq);
                        Log.d("Remote", "pattern: " + Arrays.toString(hexTowir(cnt_son).pattern));
                        son.setImageDrawable(getResources().getDrawable(R.drawable.ic_volume_up_black_24dp));
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            if (irManager != null && irManager.hasIrEmitter()) {
                                irManager.transmit(hexTowir(cnt_son).freq, hexTowir(cnt_son).pattern);
                            } else {
                                Toast.makeText(hes.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
                            }
                        }
                        eta_vol = true;
                    }
                }
            }
        });
    }


    /**
     * Builds the result in three steps: it drops the first header word, turns the second into
     * hertz, drops the two length words, and then scales each remaining word by the carrier
     * period. Words must be separated by exactly one space. A double space leaves an empty token,
     * and parseInt throws on it.
     */
    private IrCommand hexTowir(String cnt) {
        // Copied into an ArrayList because the list from Arrays.asList has a fixed size, and the
        // remove calls below would throw UnsupportedOperationException on it.
        final List<String> raw = new ArrayList<>(Arrays.asList(cnt.split(" ")));

        //Supprimeons le 1er zéro
        raw.remove(0);

        // The frequency word counts the carrier period in units of 0.241246 microseconds. Example:
        // 0x006D is 109, and 109 × 0.241246 ≈ 26.296 µs per period, so freq = 1000000 / 26.296 ≈
        // 38028 Hz. A word of 0 divides by zero in double arithmetic, giving Infinity, which the
        // int cast turns into Integer.MAX_VALUE.
        // Recupérons la fréquence de la transmition
        final int frequencyCode = Integer.parseInt(raw.remove(0), 16);

        // Convertir en hertz
        int freq = (int) (1000000.0 / (frequencyCode * 0.241246));

        // Supprimeons les longueurs des séquences
        // Both length words are dropped without being read. Each removal at index 0 shifts the
        // next word to the front, which is why the same index is used twice. Every word left after
        // this becomes part of the pattern, whatever the header counts say.
        raw.remove(0);
        raw.remove(0);

        // Integer division truncates the period: at 38028 Hz, 1000000 / 38028 = 26 µs, not about
        // 26.3. A freq of Integer.MAX_VALUE gives a period of 0, which makes every duration 0.
        final int period = (1000 * 1000) / freq;

        // One slot per word left after the four header words have been removed, with the final
        // lead-out gap included as the last off time.
        final int[] pattern = new int[raw.size()];
        for (int i = 0; i < raw.size(); i++) {
            // Pronto durations are counts of carrier periods, and multiplying by period gives
            // microseconds. Example: 0x0010 is 16 periods, and 16 × 26 = 416 µs. Because period is
            // truncated, every value is a whole multiple of it. Even indices are on times and odd
            // indices are off times, the order transmit expects.
            pattern[i] = Integer.parseInt(raw.get(i), 16) * period;
        }

        // No check is made that the pattern length is even or that the values are positive;
        // transmit receives them as computed.
        return new IrCommand(freq, pattern);
    }

    /**
     * This listener serves buttons with one fixed code. The IrCommand is built once when the listener
     * is created, so a click only vibrates, logs and transmits.
     */
    private class Click implements View.OnClickListener {
        /**
         * Parsed once in onCreate and reused on each click, so every press sends identical
         * timings.
         */
        private final IrCommand cmd;

        public Click(IrCommand cmd) {
            this.cmd = cmd;
        }

        @Override
        public void onClick(View v) {
            // Vibrates on each press, before the emitter check, so the feedback also comes on
            // phones without an emitter.
            Vibrator vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            vib.vibrate(100);
            Log.d("Remote", "frequency: " + this.cmd.freq);
            Log.d("Remote", "pattern: " + Arrays.toString(this.cmd.pattern));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // hasIrEmitter is checked on each click rather than cached, and the toast appears
                // only on KitKat or newer.
                if (irManager != null && irManager.hasIrEmitter()) {
                    irManager.transmit(this.cmd.freq, this.cmd.pattern);
                } else {
                    Toast.makeText(hes.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
                }
            }
        }
    }


    /**
     * Pair passed to ConsumerIrManager.transmit: freq in hertz and pattern in microseconds,
     * alternating on and off times. Both fields are final, but the array itself can still be
     * changed.
     */
    private class IrCommand {
        private final int freq;
        private final int[] pattern;

        private IrCommand(int freq, int[] pattern) {
            this.freq = freq;
            this.pattern = pattern;
        }
    }

    /**
     * Builds the native ad view from the loaded ad's metadata and registers it with the ad so that
     * impressions and clicks are tracked. It is called only from onAdLoaded.
     */
    private void inflateAd(NativeAd nativeAd) {

        // Clears any earlier registration of this ad so that registerViewForInteraction below
        // starts from a clean state.
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdLayout = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflate the Ad view.
        adView = (LinearLayout) inflater.inflate(R.layout.native_ads, nativeAdLayout, false);
        nativeAdLayout.addView(adView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        // The options view is looked up in the activity's whole view tree after adView has been
        // added, so it is found whether it sits in the activity layout or in the inflated
        // native_ads layout.
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
        // Emptied first so that only one options view sits at index 0.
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
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // the ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        // Only the title and the call-to-action button are clickable; the body, the social context
        // and the sponsored label are not.
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    @Override
    protected void onDestroy() {
        // Releases both ad objects before the activity is torn down. Both are assigned in
        // onCreate, so neither is null here.
        nativeAd.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }
}
