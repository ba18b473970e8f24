/*
 * Drives an on-screen infrared remote. onCreate wires each button to a prebuilt IR command, starts
 * loading a native ad and an interstitial ad, and sets up three toggles. Each code is a string of
 * hex words; hexTowir turns it into an IrCommand holding a carrier frequency and a pattern in
 * microseconds. Click, the power listener and the listener on close vibrate, then send through
 * ConsumerIrManager. inflateAd lays out the native ad once the library reports it loaded, and
 * onDestroy releases both ads.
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

public class cx1 extends AppCompatActivity {

    /**
     * Each code is four-digit hex words separated by single spaces, and hexTowir depends on that
     * exact format. A double space yields an empty word, and parseInt throws on it. Most codes are
     * parsed in onCreate, so a malformed one stops the activity from starting; cnt_on, cnt_of and
     * cnt_open are parsed only when their button is pressed.
     */
    private static final String
    cnt_UP = "0000 0067 0000 0015 0060 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 020B",
    cnt_DOWN = "0000 0067 0000 0015 0060 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 020B",
    cnt_RIGHT = "0000 0067 0000 0015 0060 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 020B",
    cnt_LEFT = "0000 0067 0000 0015 0060 0018 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 01F9",
    cnt_ENTER = "0000 0067 0000 0015 0060 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 01F9",
    cnt_bntR = "0000 0067 0000 0015 0060 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 01F9",
    cnt_bntG = "0000 0067 0000 0015 0060 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 021D",
    cnt_bntY = "0000 0067 0000 0015 0060 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 020B",
    cnt_bntB = "0000 0067 0000 0015 0060 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 020B",
    cnt_stpe = "0000 0067 0000 0015 0060 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 022F",
    cnt_ply = "0000 0067 0000 0015 0060 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 021D",
    cnt_pse = "0000 0067 0000 0015 0060 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 021D",
    cnt_open = "0000 0067 0000 0015 0060 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 021D",
    cnt_of = "0000 0067 0000 0015 0060 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 01F9",
    cnt_on = "0000 0067 0000 0015 0060 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 020B",
    cnt_rtrn = "0000 0067 0000 0015 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 021D",
    cnt_rvrs = "0000 0067 0000 0015 0060 0018 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 020B",
    cnt_prvs = "0000 0067 0000 0015 0060 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 01F9",
    cnt_audoio = "0000 0067 0000 0015 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 021D",
    slow_FORWARD = "0000 0067 0000 0015 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 021D",
    slow_REVERSE = "0000 0067 0000 0015 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 020B",
    DISC_LOAD = "0000 0067 0000 0015 0060 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 01F9",
    DISC_NEXT = "0000 0067 0000 0015 0060 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 01F9",
    DISC_PREVIOUS = "0000 0067 0000 0015 0060 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 020B",
    cnt_DIGIT0 = "0000 0067 0000 0015 0060 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 022F",
    cnt_DIGIT1 = "0000 0067 0000 0015 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0253",
    cnt_DIGIT2 = "0000 0067 0000 0015 0060 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0241",
    cnt_DIGIT3 = "0000 0067 0000 0015 0060 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0241",
    cnt_DIGIT4 = "0000 0067 0000 0015 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 022F",
    cnt_DIGIT5 = "0000 0067 0000 0015 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0241",
    cnt_DIGIT6 = "0000 0067 0000 0015 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 022F",
    cnt_DIGIT7 = "0000 0067 0000 0015 0060 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 022F",
    cnt_DIGIT8 = "0000 0067 0000 0015 0060 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 021D",
    cnt_DIGIT9 = "0000 0067 0000 0015 0060 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0241";

    private ImageView on, of, muet, chfr;
    /**
     * Stays null below API 19, because the service is only requested on KITKAT and later. Every
     * send path checks for null and for an emitter before transmitting.
     */
    private ConsumerIrManager irManager;
    private boolean powerFlag = true;
    /**
     * True while the toggle assumes chiffre is the shown panel. The first tap on chfr therefore
     * switches to navig, whatever the layout showed at start.
     */
    private boolean panelFlag = true;
    private final String TAG = cx1.class.getSimpleName();
    private LinearLayout chiffre, adView, navig;
    private TextView close;
    /**
     * Both ad objects are fields so that the listeners, inflateAd and onDestroy all reach the same
     * instances.
     */
    private NativeAd nativeAd;
    private InterstitialAd interstitialAd;
    private NativeAdLayout nativeAdLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cx1);
        on = findViewById(R.id.sony_on);
        close = findViewById(R.id.sony_open);
        navig = findViewById(R.id.navig);
        chiffre = findViewById(R.id.chiffre);
        chfr = findViewById(R.id.change);
        // Initializes the ads library before either ad object below is created and loaded.
        AudienceNetworkAds.initialize(this);
        nativeAd = new NativeAd(this, getString(R.string.native_ads_fb3));
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                Log.e(TAG, "Native ad finished downloading all assets.");
            }
            @Override
            public void onError(Ad ad, AdError adError) {
                // On failure nothing is inflated, so the ad container keeps whatever the layout
                // gives it.
                Log.e(TAG, "Native ad failed to load: " + adError.getErrorMessage());
            }
            @Override
            public void onAdLoaded(Ad ad) {
                Log.d(TAG, "Native ad is loaded and ready to be displayed!");
                // Builds the ad views only after the content has arrived. The argument is the
                // field, the same object that loadAd was called on.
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
        };
        nativeAd.setAdListener(nativeAdListener);
        nativeAd.loadAd();

        interstitialAd = new InterstitialAd(this, getString(R.string.inters_ads_fb));

        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }
            @Override
            public void onAdLoaded(Ad ad) {
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                // Shows the interstitial as soon as loading finishes, without waiting for any user
                // action.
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

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e(TAG, "Interstitial ad displayed.");
            }
            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e(TAG, "Interstitial ad dismissed.");
            }
        };
        interstitialAd.setAdListener(interstitialAdListener);
        interstitialAd.loadAd();

        // Flips between the two panels, so exactly one of navig and chiffre is visible after each
        // tap. The else-if test always holds when reached, so the second branch acts as a plain
        // else.
        chfr.setOnClickListener(view -> {
            if (panelFlag) {
                navig.setVisibility(View.VISIBLE);
                chiffre.setVisibility(View.GONE);
                panelFlag = false;
            } else if (!panelFlag) {
                chiffre.setVisibility(View.VISIBLE);
                navig.setVisibility(View.GONE);
                panelFlag = true;
            }
        });

        // Below API 19 irManager stays null. Later send attempts are skipped there, with no
        // message shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) irManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);

        // Each Click gets its command already converted, so a code is parsed once per button here
        // rather than on every press.
        findViewById(R.id.sony_ply).setOnClickListener(new Click(hexTowir(cnt_ply)));
        findViewById(R.id.sony_stp).setOnClickListener(new Click(hexTowir(cnt_stpe)));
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

        findViewById(R.id.sony_prv).setOnClickListener(new Click(hexTowir(cnt_prvs)));
        findViewById(R.id.sony_rvrs).setOnClickListener(new Click(hexTowir(cnt_rvrs)));

        findViewById(R.id.sony_rtrn).setOnClickListener(new Click(hexTowir(cnt_rtrn)));
        findViewById(R.id.audio).setOnClickListener(new Click(hexTowir(cnt_audoio)));
        findViewById(R.id.sony_slow_FORWARD).setOnClickListener(new Click(hexTowir(slow_FORWARD)));
        findViewById(R.id.sony_slow_REVERSE).setOnClickListener(new Click(hexTowir(slow_REVERSE)));
        findViewById(R.id.sony_disc_LOAD).setOnClickListener(new Click(hexTowir(DISC_LOAD)));
        findViewById(R.id.sony_disc_NEXT).setOnClickListener(new Click(hexTowir(DISC_NEXT)));
        findViewById(R.id.sony_disc_PREVIOUS).setOnClickListener(new Click(hexTowir(DISC_PREVIOUS)));

        // Alternates between sending cnt_on and cnt_of on each press and swaps the icon to match.
        // The listener does not read any state from the device.
        on.setOnClickListener(new View.OnClickListener() {
            // Per-listener state that starts true and is not saved. Whenever the activity is
            // recreated, the next press sends cnt_on again.
            private boolean isOn = true;

            @Override
            public void onClick(View v) {
                Vibrator v1 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                // Vibrates for 100 ms before anything else, so feedback happens even when no
                // emitter exists.
                v1.vibrate(100);
                if (isOn) {
                    // hexTowir runs separately for each log and for each transmit argument,
                    // parsing the same string four times per press; every call yields equal
                    // values.
                    Log.d("Remote", "frequency: " + hexTowir(cnt_on).freq);
                    Log.d("Remote", "pattern: " + Arrays.toString(hexTowir(cnt_on).pattern));
                    // The icon changes before sending, so it flips even when the emitter is
                    // missing or the API level is too low.
                    on.setImageDrawable(getResources().getDrawable(R.drawable.ic_power_settings_new_black_24dp));
                    // Below API 19 this block is skipped: nothing is sent, no message appears, but
                    // the icon and isOn still flip.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        if (irManager != null && irManager.hasIrEmitter()) irManager.transmit(hexTowir(cnt_on).freq, hexTowir(cnt_on).pattern);
                        else
                            Toast.makeText(cx1.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
                    }
                    isOn = false;
                } else if (!isOn) {
                    Log.d("Remote", "frequency: " + hexTowir(cnt_of).freq);
                    Log.d("Remote", "pattern: " + Arrays.toString(hexTowir(cnt_of).pattern));
                    on.setImageDrawable(getResources().getDrawable(R.drawable.ic_power_24dp));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        if (irManager != null && irManager.hasIrEmitter()) irManager.transmit(hexTowir(cnt_of).freq, hexTowir(cnt_of).pattern);
                        else
                            Toast.makeText(cx1.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
                    }
                    isOn = true;
                }
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            // Starts true, so the first press sets the open label. Like isOn, it resets whenever
            // the activity is recreated.
            boolean isClosed = true;
            @Override
            public void onClick(View view) {
                Vibrator v1 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                v1.vibrate(100);
                if (isClosed) {
                    Log.d("Remote", "frequency: " + hexTowir(cnt_open).freq);
                    Log.d("Remote", "pattern: " + Arrays.toString(hexTowir(cnt_open).pattern));
                    close.setText(getString(R.string.open));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        if (irManager != null && irManager.hasIrEmitter()) irManager.transmit(hexTowir(cnt_open).freq, hexTowir(cnt_open).pattern);
                        else
                            Toast.makeText(cx1.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
                    }
                    isClosed = false;
                } else if (!isClosed) {
                    // Both branches transmit the same cnt_open code; only the label on close
                    // alternates. The device receives an identical command on every press.
                    Log.d("Remote", "frequency: " + hexTowir(cnt_open).freq);
                    Log.d("Remote", "pattern: " + Arrays.toString(hexTowir(cnt_open).pattern));
                    close.setText(getString(R.string.close));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        if (irManager != null && irManager.hasIrEmitter()) irManager.transmit(hexTowir(cnt_open).freq, hexTowir(cnt_open).pattern);
                        else Toast.makeText(cx1.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
                    }
                    isClosed = true;
                }
            }
        });
    }

    // Converts a Pronto hex code into a carrier frequency and an on/off pattern in microseconds.
    private IrCommand hexTowir(String hex) {
        // The words are copied into an ArrayList because the list from Arrays.asList is fixed-size
        // and would throw on remove. Each remove(0) shifts the rest down, so successive calls take
        // the words in order.
        List<String> list = new ArrayList<>(Arrays.asList(hex.split(" ")));
        // The first word is discarded without checking its value.
        list.remove(0);
        // The second word is the frequency word. For example, "0064" parses to 100.
        final int frequencyCode = Integer.parseInt(list.remove(0), 16);
        // Words three and four are dropped too, so every remaining word becomes a pattern entry.
        // An input with fewer than four words makes a remove throw IndexOutOfBoundsException.
        list.remove(0);
        list.remove(0);
        // Divides one second by the word times 0.241246 and truncates the result. A word of 100
        // gives 1000000 / 24.1246 = 41451 Hz. A word of 0 divides by 0.0 in double arithmetic,
        // giving Infinity, which the cast turns into Integer.MAX_VALUE.
        final int freq = (int) (1000000 / (frequencyCode * 0.241246));
        // period is one unit in whole microseconds, truncated: 1000000 / 40244 = 24. Any frequency
        // word below 5 yields a frequency above 1 MHz and a period of 0, so every duration becomes 0.
        final int period = 1000000 / freq;
        // Each remaining word is a count of carrier cycles, and multiplying by the period gives
        // microseconds. At 41451 Hz the period is 1000000 / 41451 = 24, so the word "0018" (24)
        // becomes 576. Because the period is truncated, each duration runs short by up to one
        // microsecond per cycle.
        int[] pattern = new int[list.size()];
        for (int i = 0; i < list.size(); i++)
            pattern[i] = (Integer.parseInt(list.get(i), 16)) * period;
        return new IrCommand(freq, pattern);
    }

    /**
     * Holds a frequency in hertz and durations in microseconds, in the form
     * ConsumerIrManager.transmit takes. The array is passed as is to transmit and to logging, and
     * one Click reuses the same instance on every press.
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
     * Sends one fixed command per press. It is built once in onCreate with the command already
     * converted.
     */
    private class Click implements View.OnClickListener {
        private final IrCommand cmd;

        public Click(IrCommand cmd) {
            this.cmd = cmd;
        }

        @Override
        public void onClick(View view) {
            // Vibrates for 100 ms first, so the user gets feedback even when the send is skipped.
            Vibrator v1 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            v1.vibrate(100);
            Log.d("Remote", "frequency: " + cmd.freq);
            Log.d("Remote", "pattern: " + Arrays.toString(cmd.pattern));
            // Below API 19 nothing is sent and no message appears; the press only vibrates and
            // logs. On newer devices without an emitter, a Toast explains why nothing was sent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (irManager != null && irManager.hasIrEmitter()) irManager.transmit(cmd.freq, cmd.pattern);
                else Toast.makeText(cx1.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Fills the native ad layout from the loaded ad, then registers the views so the library can
     * track taps and impressions. It is called from onAdLoaded.
     */
    private void inflateAd(NativeAd nativeAd) {
        // Clears any earlier registration of this ad before it is registered again at the end of
        // this method.
        nativeAd.unregisterView();
        nativeAdLayout = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflates with attachToRoot false so the parent only supplies layout params; the view is
        // then added explicitly on the next line.
        adView = (LinearLayout) inflater.inflate(R.layout.native_ads, nativeAdLayout, false);
        nativeAdLayout.addView(adView);

        // Looked up through the activity rather than adView, so the search covers the whole
        // window, which by now includes the ad view just added.
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
        // Removing old children first means repeated calls leave a single options view in the
        // container.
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
        // INVISIBLE keeps the button's space in the layout when there is no call to action; its
        // text is still set below either way.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        // Only the title and the call-to-action button are passed as clickable; the media and icon
        // views are handed to the library separately.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    @Override
    protected void onDestroy() {
        // Releases both ads before the superclass tears down the activity. Each field is set in
        // onCreate, so neither is null here.
        nativeAd.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }
}
