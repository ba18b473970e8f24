/*
 * Runs a remote-control screen that sends infrared commands through the phone's IR emitter and
 * also shows a native ad and an interstitial ad. At creation, hexTowir parses each command
 * button's Pronto hex string once into a carrier frequency and a microsecond on/off pattern, and
 * the button's Click listener keeps the result. The power button is different: it parses its on or
 * off string again on every press and alternates between the two. Every send first vibrates and
 * logs the frequency and pattern, then transmits only on API 19 or newer and only when an emitter
 * is present, otherwise showing a toast. Both ads load in onCreate: the native one is rendered by
 * inflateAd, the interstitial is shown as soon as it loads, and both are destroyed in onDestroy.
 */
package alroto.remote.my_sony.media;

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
 * The layout must contain every view id looked up in onCreate and inflateAd, because findViewById
 * returns null for a missing id and the next method call on that view would throw a
 * NullPointerException.
 */
public class nac_hd1e extends AppCompatActivity {
    /**
     * Each command string is a run of four-digit hex words in the layout hexTowir expects: one
     * leading word it discards, the frequency word, two sequence-length words, then duration words
     * counted in carrier cycles. Words must be separated by exactly one space.
     */
    final static private String cnt_UP    = "0000 0068 0000 0015 0060 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 01C6";
    final static private String cnt_DOWN  = "0000 0068 0000 0015 0060 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 01C6";
    final static private String cnt_LEFT  = "0000 0068 0000 0015 0060 0018 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 01AE";
    final static private String cnt_RIGHT = "0000 0068 0000 0015 0060 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 01C6";
    final static private String cnt_ENTER = "0000 0069 0000 0015 005F 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 01AE";
    /**
     * cnt_on and cnt_of are not bound to Click listeners in onCreate. Only the power listener uses
     * them, sending one or the other on alternate presses.
     */
    final static private String cnt_on = "0000 0068 0000 0015 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 01F6";
    final static private String cnt_of = "0000 0068 0000 0015 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 01F6";
    final static private String cnt_ply = "0000 0068 0000 0015 0060 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 01F6";
    final static private String cnt_ps_hd = "0000 0068 0000 0015 0060 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 01F6";
    final static private String cnt_pse = "0000 0068 0000 0015 0060 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 01F6";
    final static private String cnt_DIGIT0 = "0000 0069 0000 0015 005F 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 020A";
    final static private String cnt_DIGIT1 = "0000 0068 0000 0015 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 023C";
    final static private String cnt_DIGIT2 = "0000 0068 0000 0015 0060 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0019 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0223";
    final static private String cnt_DIGIT3 = "0000 0069 0000 0015 0060 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0019 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0223";
    final static private String cnt_DIGIT4 = "0000 0068 0000 0015 005F 0019 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 020D";
    final static private String cnt_DIGIT5 = "0000 0068 0000 0015 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0224";
    final static private String cnt_DIGIT6 = "0000 0068 0000 0015 005F 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0019 0018 020B";
    final static private String cnt_DIGIT7 = "0000 0068 0000 0015 0060 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0019 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 020C";
    final static private String cnt_DIGIT8 = "0000 0068 0000 0015 0060 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 01F6";
    final static private String cnt_DIGIT9 = "0000 0068 0000 0015 0060 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0019 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0223";
    final static private String cnt_REVERSE = "0000 0068 0000 0015 0060 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 01DE";
    final static private String cnt_PREVIOUS = "0000 0068 0000 0015 0060 0018 0018 0018 0018 0018 0019 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0225";
    final static private String cnt_bntR = "0000 0068 0000 0015 0060 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 01F6";
    final static private String cnt_bntG = "0000 0068 0000 0015 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 020E";
    final static private String cnt_bntB = "0000 0068 0000 0015 0060 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 01DE";
    final static private String cnt_bntY = "0000 0068 0000 0015 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 01DE";
    final static private String cnt_input_DIGITAL = "0000 0068 0000 0015 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 01F6";
    final static private String cnt_input_HDD = "0000 0068 0000 0015 0060 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0019 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 020D";
    final static private String cnt_input_ANALOG = "0000 0068 0000 0015 0060 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 01F6";
    final static private String cnt_input_cd = "0000 0068 0000 0015 0060 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 01F6";
    /**
     * Uses the same word layout as the cnt_ strings and is bound to R.id.sony_MUSIC in onCreate.
     */
    final static private String ANY_MUSIC = "0000 0068 0000 0015 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 01F6";

    private boolean isPoweredOn = true;
    /**
     * Stays null below API 19, because onCreate fetches the service only on API 19 or newer; every
     * send path checks for null before using it.
     */
    private ConsumerIrManager irManager;
    private ImageView powerButton;
    private ImageView offButton;
    private ImageView toggleButton;
    private ImageView muet;
    private ImageView soundButton;
    private LinearLayout adView;
    /**
     * These are the two panels the toggle button swaps. After each toggle click, one is VISIBLE
     * and the other GONE.
     */
    private LinearLayout navig, chiffre;
    /**
     * True means the next toggle click shows navig; each click flips it.
     */
    private boolean eta_change = true;
    /**
     * Assigned only in inflateAd, so it stays null until the native ad has loaded.
     */
    private NativeAdLayout nativeAdLayout;
    private InterstitialAd interstitialAd;
    /**
     * Assigned in onCreate before loadAd; the listener's onAdLoaded passes this field to inflateAd
     * instead of its own ad argument.
     */
    private NativeAd nativeAd;
    private final String TAG = nac_hd1e.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before any findViewById call below, otherwise every lookup
        // returns null.
        setContentView(R.layout.activity_nac_hd1e);

        powerButton = findViewById(R.id.sony_on);
        navig = findViewById(R.id.navig);
        chiffre = findViewById(R.id.chiffre);
        toggleButton = findViewById(R.id.change);

        // Facebook native ADS
        AudienceNetworkAds.initialize(this);
        // The placement id comes from a string resource. initialize runs just above, so the ads
        // SDK is set up before either ad object is created.
        nativeAd = new NativeAd(this, getString(R.string.native_ads_fb));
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
                // Passes the field rather than the callback's argument; both refer to the ad
                // created above, since that is the only ad this listener is attached to.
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

        // Loading is asynchronous and results arrive through the listener above; inflateAd runs
        // only on success, and a failure is only logged.
        nativeAd.loadAd();


        // INTERSTITIAL FACEBOOK
        interstitialAd = new InterstitialAd(nac_hd1e.this, getString(R.string.inters_ads_fb));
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
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                // The interstitial is shown as soon as loading finishes, with no user action, so
                // it can cover the remote at any moment after onCreate.
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        });
        // Started right after the native load. The two loads run independently, and either one may
        // finish first.
        interstitialAd.loadAd();


        toggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // eta_change starts true, so the first click shows navig and hides chiffre. What
                // is visible before any click is decided by the layout.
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


        // Below API 19 irManager stays null. The send paths then skip transmitting without showing
        // a toast, because the toast sits inside the same version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) irManager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);


        // Each command is parsed once here and kept in its own Click listener, so a malformed
        // string throws during onCreate rather than when the button is pressed.
        findViewById(R.id.sony_ply).setOnClickListener(new Click(hexTowir(cnt_ply)));
        findViewById(R.id.sony_stp).setOnClickListener(new Click(hexTowir(cnt_ps_hd)));
        findViewById(R.id.sony_pse).setOnClickListener(new Click(hexTowir(cnt_pse)));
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
        findViewById(R.id.sony_rvrs).setOnClickListener(new Click(hexTowir(cnt_REVERSE)));
        findViewById(R.id.sony_prv).setOnClickListener(new Click(hexTowir(cnt_PREVIOUS)));
        findViewById(R.id.sony_CD).setOnClickListener(new Click(hexTowir(cnt_input_cd)));
        findViewById(R.id.sony_DIGITAL).setOnClickListener(new Click(hexTowir(cnt_input_DIGITAL)));
        findViewById(R.id.sony_HDD).setOnClickListener(new Click(hexTowir(cnt_input_HDD)));
        findViewById(R.id.sony_ANALOG).setOnClickListener(new Click(hexTowir(cnt_input_ANALOG)));
        findViewById(R.id.sony_MUSIC).setOnClickListener(new Click(hexTowir(ANY_MUSIC)));


        // The power button alternates: odd presses send cnt_on and set the first icon, even
        // presses send cnt_of and set the second. This state lives in the listener itself, not in
        // any activity field.
        powerButton.setOnClickListener(new View.OnClickListener() {
            private boolean nextIsOn = true; // Champ du listener pour suivre l'état de ce bouton

            @Override
            public void onClick(View v) {
                // The vibration happens before the emitter check, so the press is felt even when
                // nothing is transmitted.
                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                vibrator.vibrate(100);
                // nextIsOn is flipped at the end of each branch, after the send attempt, so a
                // press on a phone without an emitter still advances to the other command.
                if (nextIsOn) {
                    // Commande ON
                    Log.d("Remote", "frequency: " + hexTowir(cnt_on).freq);
                    Log.d("Remote", "pattern: " + Arrays.toString(hexTowir(cnt_on).pattern));
                    // The icon is swapped before the send and whether or not an emitter exists, so
                    // it follows the presses rather than what any device received.
                    powerButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_power_settings_new_black_24dp));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        if (irManager != null && irManager.hasIrEmitter()) {
                            // hexTowir is called here and again in both log lines above, so each
                            // press parses cnt_on up to three times; every call returns an equal
                            // result.
                            irManager.transmit(hexTowir(cnt_on).freq, hexTowir(cnt_on).pattern);
                        } else {
                            Toast.makeText(nac_hd1e.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
                        }
                    }
                    // Changer le tour pour le prochain click
                    nextIsOn = false;
                } else {
                    // Commande OFF
                    Log.d("Remote", "frequency: " + hexTowir(cnt_of).freq);
                    Log.d("Remote", "pattern: " + Arrays.toString(hexTowir(cnt_of).pattern));
                    // As in the on branch, the icon changes before and regardless of the send, and
                    // cnt_of is parsed again on each use.
                    powerButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_power_24dp));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        if (irManager != null && irManager.hasIrEmitter()) {
                            irManager.transmit(hexTowir(cnt_of).freq, hexTowir(cnt_of).pattern);
                        } else {
                            Toast.makeText(nac_hd1e.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
                        }
                    }
                    // Changer le tour pour le prochain click
                    nextIsOn = true;
                }
            }
        });
    }

    /**
     * Builds the native ad view inside native_ad_container. It clears any earlier view binding,
     * inflates native_ads and appends it, refreshes the ad choices slot, and fills the text fields
     * from the ad. It then registers the view with the SDK so that clicks on the title and button
     * are handled by the ad.
     */
    private void inflateAd(NativeAd nativeAd) {
        // Unregister previously registered views
        nativeAd.unregisterView();

        nativeAdLayout = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // With attachToRoot set to false, inflate returns the new LinearLayout itself, which is
        // then added explicitly; the cast needs the root of native_ads to be a LinearLayout.
        adView = (LinearLayout) inflater.inflate(R.layout.native_ads, nativeAdLayout, false);
        nativeAdLayout.addView(adView);

        // This lookup runs on the activity after addView, so the search also covers the views just
        // inflated.
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
        // Clearing first keeps a single options view in the container even if this method runs
        // more than once.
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
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }


    // Converts a Pronto hex code into a carrier frequency and a pattern in microseconds
    private IrCommand hexTowir(String hexString) {
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size and remove
        // would throw. Splitting on a single space means doubled spaces produce empty words, and
        // parseInt then throws NumberFormatException.
        List<String> hex = new ArrayList<>(Arrays.asList(hexString.split(" ")));
        // The first word is dropped without being checked. A string with fewer than four words
        // makes one of these removes throw IndexOutOfBoundsException.
        hex.remove(0);
        // Parsed as base 16, so a word written 0010 gives 16, not 10.
        int frequencyHex = Integer.parseInt(hex.remove(0), 16);
        hex.remove(0);
        hex.remove(0); // remove sequence lengths
        // 109 * 0.241246 = 26.2958 µs per carrier cycle, so frequency = 1000000 / 26.2958 ≈
        // 38028.9, kept as 38028 Hz by the cast below. A zero frequency word gives Infinity, the
        // cast turns it into Integer.MAX_VALUE, period becomes 0, and the whole pattern is zeros.
        double frequency = 1000000 / (frequencyHex * 0.241246);
        // Integer division truncates: with the 38028 Hz above, the period is 26 µs rather than
        // 26.2958, so every duration comes out about 1% shorter than cycles times the exact
        // period. Frequency words 1 to 4 give more than 1000000 Hz, so the period is 0 and the
        // pattern is all zeros there too.
        int period = 1000000 / (int) frequency;
        // Every word after the four header words becomes one pattern entry. The two sequence
        // lengths are never compared with this count, so the pattern length is simply the word
        // count minus four.
        int[] pattern = new int[hex.size()];
        for (int i=0; i<hex.size(); i++) {
            // Each duration word is a count of carrier cycles; for example, word 000A with the 26
            // µs period gives 10 * 26 = 260 µs. The largest product, word FFFF times the 15873 µs
            // period that frequency word FFFF produces, is about 1.04e9 and still fits in an int.
            pattern[i] = Integer.parseInt(hex.get(i), 16) * period;
        }
        // The frequency is truncated the same way as in the period calculation, so both values
        // describe the same carrier.
        return new IrCommand((int) frequency, pattern);

    }

    /**
     * A pair handed to ConsumerIrManager.transmit: the carrier frequency in hertz, and alternating
     * on and off durations in microseconds, starting with on. The array is stored as given, not
     * copied.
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
     * There is one instance per command button, each holding the command parsed in onCreate.
     * onClick reads the activity's irManager at press time.
     */
    private class Click implements View.OnClickListener {
        private final IrCommand cmd;
        public Click(IrCommand cmd) {
            this.cmd = cmd;
        }
        @Override
        public void onClick(View v) {
            // The vibrator service is looked up on each press, and the 100 ms vibration runs
            // before and independently of the emitter check.
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(100);
            Log.d("Remote", "frequency: " + cmd.freq);
            Log.d("Remote", "pattern: " + Arrays.toString(cmd.pattern));
            // Below API 19 a press only vibrates and logs: nothing is transmitted and no toast
            // appears.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // hasIrEmitter is checked on every press rather than once at creation.
                if (irManager != null && irManager.hasIrEmitter()) {
                    irManager.transmit(cmd.freq, cmd.pattern);
                } else {
                    Toast.makeText(nac_hd1e.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Both ads are created in onCreate, so these fields are set by now. They are released
        // before super.onDestroy runs the rest of the activity teardown.
        nativeAd.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }
}
