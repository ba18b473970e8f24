/*
 * Turns the screen into an infrared remote. Each button's Pronto hex string is turned by hexTowir
 * into a carrier frequency and a microsecond pattern, held in an IrCommand, and sent through
 * ConsumerIrManager by a Click listener when the button is tapped. The input-source buttons sit in
 * a dialog opened from the INPUT view. The power button switches between two codes and two icons,
 * using a flag kept inside its own listener. Alongside this, onCreate loads a native ad, which
 * inflateAd shows once it arrives, and an interstitial, which is shown as soon as it loads;
 * onDestroy releases both.
 */
package alroto.remote.my_sony.bar;

import android.app.Dialog;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Every IR sender in the class reads irmanager, which onCreate assigns after wiring the listeners;
 * taps are only delivered after onCreate returns, so on API 19 and later the field is set by the
 * time any sender runs.
 */
public
class t1 extends AppCompatActivity {

    // Pronto hex codes of the remote's buttons
    private static final String DISPLAY = "0000 0068 0000 0010 005F 0017 0017 0017 0017 0017 0017 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0379";
    private static final String RETURN = "0000 0068 0000 0015 005F 0017 0030 0017 0017 0017 0030 0017 0030 0017 0030 0017 0030 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 0229";
    private static final String cnt_DOWN = "0000 0068 0000 0010 005F 0017 0030 0017 0017 0017 0017 0017 0030 0017 0030 0017 0030 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0319";
    private static final String cnt_MODE_NIGHT = "0000 0068 0000 0010 005F 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0379";
    private static final String cnt_MODE_SOUNDFIELD = "0000 0068 0000 0010 005F 0017 0017 0017 0030 0017 0030 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0319";
    private static final String cnt_MODE_VOICE = "0000 0068 0000 0015 005F 0017 0030 0017 0017 0017 0017 0017 0030 0017 0030 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0030 0017 0017 0017 0030 0017 0017 0017 0017 0241";
    private static final String cnt_SUBWOOFER_DOWN = "0000 0068 0000 0010 005F 0017 0030 0017 0017 0017 0030 0017 0030 0017 0030 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 0017 0030 0017 0030 0017 0017 0017 0017 0331";
    private static final String cnt_SUBWOOFER_up = "0000 0068 0000 0010 005F 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0349";
    private static final String cnt_UP = "0000 0068 0000 0010 005F 0017 0017 0017 0017 0017 0017 0017 0030 0017 0030 0017 0030 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0331";
    private static final String cnt_Voldown = "0000 0068 0000 0010 005F 0017 0030 0017 0030 0017 0017 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0030 0017 0030 0017 0017 0017 0017 0361";
    private static final String cnt_Volup = "0000 0068 0000 0010 005F 0017 0017 0017 0030 0017 0017 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0030 0017 0030 0017 0017 0017 0017 0379";
    private static final String cnt_input_ANALOG = "0000 0068 0000 0010 005F 0017 0030 0017 0017 0017 0030 0017 0030 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0030 0017 0030 0017 0017 0017 0017 0349";
    private static final String cnt_input_HDMI_1 = "0000 0068 0000 0015 005F 0017 0017 0017 0017 0017 0017 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0030 0017 0017 0017 0030 0017 0017 0017 0017 0289";
    private static final String cnt_input_HDMI_2 = "0000 0068 0000 0015 005F 0017 0030 0017 0017 0017 0017 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0030 0017 0017 0017 0030 0017 0017 0017 0017 0271";
    private static final String cnt_input_HDMI_3 = "0000 0068 0000 0015 005F 0017 0017 0017 0030 0017 0017 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0030 0017 0017 0017 0030 0017 0017 0017 0017 0271";
    private static final String cnt_mute = "0000 0068 0000 0010 005F 0017 0017 0017 0017 0017 0030 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0030 0017 0030 0017 0017 0017 0017 0379";
    private static final String cnt_of = "0000 0068 0000 0010 005F 0017 0030 0017 0030 0017 0030 0017 0030 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0030 0017 0030 0017 0017 0017 0017 0331";
    private static final String cnt_on = "0000 0068 0000 0010 005F 0017 0017 0017 0030 0017 0030 0017 0030 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0030 0017 0030 0017 0017 0017 0017 0349";

    /**
     * Stays null below API 19 because it is only assigned under the KITKAT check in onCreate; each
     * transmit path tests it for null and for hasIrEmitter before use.
     */
    private ConsumerIrManager irmanager;
    private boolean eta = true;
    /**
     * Power button image; its drawable is swapped on each tap, so the icon tracks which of the two
     * power codes was sent last.
     */
    private ImageView on;
    private boolean  eta_change = true;

    /**
     * Shown from its own onAdLoaded callback, so it appears as soon as loading finishes; released
     * in onDestroy.
     */
    private com.facebook.ads.InterstitialAd interstitialAd ;
    private LinearLayout adView;
    /**
     * Created and loaded in onCreate; its onAdLoaded callback passes it to inflateAd, and
     * onDestroy releases it.
     */
    private NativeAd nativeAd;
    /**
     * Set by inflateAd, not by onCreate, so it is null until the first native ad has loaded.
     */
    private NativeAdLayout nativeAdLayout;
    /**
     * Used for the ad log lines; the IR log lines use the fixed tag "Remote" instead.
     */
    private final String TAG = t1.class.getSimpleName();
    private TextView input;
    /**
     * Holds the input-source buttons; its content view is set once in onCreate and the same dialog
     * is shown again on each tap of INPUT.
     */
    private Dialog myDialog_input;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_t1);
        on = findViewById(R.id.sony_on);

        myDialog_input = new Dialog(this);
        input = findViewById(R.id.INPUT);
        myDialog_input.setContentView(R.layout.input_ct370);
        input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The transparent background is applied again on every tap, just before show; it
                // only affects the window drawn behind the dialog layout.
                myDialog_input.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                myDialog_input.show();

            }
        });

        // Runs before either ad below is constructed or loaded.
        AudienceNetworkAds.initialize(this);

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

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                Log.d(TAG, "Native ad is loaded and ready to be displayed!");
                // The ad views are built only once the content has arrived; on error the listener
                // only logs, so nothing is shown and it makes no retry.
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
        // Load the Native Ad
        nativeAd.loadAd();

        interstitialAd = new com.facebook.ads.InterstitialAd(this, getString(R.string.inters_ads_fb));
        // Set listeners for the Interstitial Ad
        InterstitialAdListener interstitialListener = new InterstitialAdListener() {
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
                // Shows the interstitial the moment loading finishes, over this screen; on error
                // the listener only logs, and the screen carries on without it.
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
        interstitialAd.setAdListener(interstitialListener);

        interstitialAd.loadAd();


        // Each Click gets its IrCommand built now, so a tap only sends the stored frequency and
        // pattern without parsing again. Traced through hexTowir, a duration word such as 0017
        // (23) becomes 23 × 25 = 575 microseconds.
        final Click vol_up =  new Click(hexTowir("0000 0068 0000 0010 005F 0017 0017 0017 0030 0017 0017 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0030 0017 0030 0017 0017 0017 0017 0379"));
        findViewById(R.id.sony_vol_up).setOnClickListener(vol_up);

        final Click vol_down =  new Click(hexTowir("0000 0068 0000 0010 005F 0017 0030 0017 0030 0017 0017 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0030 0017 0030 0017 0017 0017 0017 0361"));
        findViewById(R.id.sony_vol_dwon).setOnClickListener(vol_down);

        final Click mute =  new Click(hexTowir("0000 0068 0000 0010 005F 0017 0017 0017 0017 0017 0030 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0030 0017 0030 0017 0017 0017 0017 0379"));
        findViewById(R.id.sony_son).setOnClickListener(mute);

        final Click up =  new Click(hexTowir("0000 0068 0000 0010 005F 0017 0017 0017 0017 0017 0017 0017 0030 0017 0030 0017 0030 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0331"));
        findViewById(R.id.sony_up).setOnClickListener(up);

        final Click down =  new Click(hexTowir("0000 0068 0000 0010 005F 0017 0030 0017 0017 0017 0017 0017 0030 0017 0030 0017 0030 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0319"));
        findViewById(R.id.sony_down).setOnClickListener(down);


        // These four listeners are attached to views inside myDialog_input, not the activity
        // layout, which is why its content view had to be set first; Click never dismisses the
        // dialog, so it stays open after sending.
        final Click input_analog =  new Click(hexTowir("0000 0068 0000 0010 005F 0017 0030 0017 0017 0017 0030 0017 0030 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0030 0017 0030 0017 0017 0017 0017 0349"));
        (myDialog_input.findViewById(R.id.input_analog)).setOnClickListener(input_analog);

        final Click input_hdm1 =  new Click(hexTowir("0000 0068 0000 0015 005F 0017 0017 0017 0017 0017 0017 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0030 0017 0017 0017 0030 0017 0017 0017 0017 0289"));
        (myDialog_input.findViewById(R.id.input_HDM1)).setOnClickListener(input_hdm1);

        final Click input_hdm2 =  new Click(hexTowir("0000 0068 0000 0015 005F 0017 0030 0017 0017 0017 0017 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0030 0017 0017 0017 0030 0017 0017 0017 0017 0271"));
        (myDialog_input.findViewById(R.id.input_HDM2)).setOnClickListener(input_hdm2);

        final Click input_hdm3 =  new Click(hexTowir("0000 0068 0000 0015 005F 0017 0017 0017 0030 0017 0017 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0030 0017 0017 0017 0030 0017 0017 0017 0017 0271"));
        (myDialog_input.findViewById(R.id.input_HDM3)).setOnClickListener(input_hdm3);

        final Click input_night =  new Click(hexTowir("0000 0068 0000 0010 005F 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0379"));
        findViewById(R.id.mode_NIGHT).setOnClickListener(input_night);

        final Click input_voice =  new Click(hexTowir("0000 0068 0000 0015 005F 0017 0030 0017 0017 0017 0017 0017 0030 0017 0030 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0030 0017 0017 0017 0030 0017 0017 0017 0017 0241"));
        findViewById(R.id.mode_VOICE).setOnClickListener(input_voice);

        final Click input_fileld =  new Click(hexTowir("0000 0068 0000 0010 005F 0017 0017 0017 0030 0017 0030 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0319"));
        findViewById(R.id.mode_SOUNDFIELD).setOnClickListener(input_fileld);

        final Click sub_up =  new Click(hexTowir("0000 0068 0000 0010 005F 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0349"));
        findViewById(R.id.sony_sub_up).setOnClickListener(sub_up);

        final Click sub_down =  new Click(hexTowir("0000 0068 0000 0010 005F 0017 0030 0017 0017 0017 0030 0017 0030 0017 0030 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 0017 0030 0017 0030 0017 0017 0017 0017 0331"));
        findViewById(R.id.sony_sub_down).setOnClickListener(sub_down);

        final Click out =  new Click(hexTowir("0000 0068 0000 0015 005F 0017 0030 0017 0017 0017 0030 0017 0030 0017 0030 0017 0030 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 0229"));
        findViewById(R.id.RETURN).setOnClickListener(out);

        final Click display =  new Click(hexTowir("0000 0068 0000 0010 005F 0017 0017 0017 0017 0017 0017 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0379"));
        findViewById(R.id.DISPLAY).setOnClickListener(display);


        // ConsumerIrManager exists from API 19, so on older devices irmanager stays null, and each
        // sender skips the send without showing a toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            irmanager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);
        }
        // The power toggle keeps its state in the listener's own eta field, which shadows the
        // activity field of the same name. It starts true on each onCreate, so after the activity
        // is recreated the next tap sends the first code again, whatever icon was shown before.
        on.setOnClickListener(new View.OnClickListener() {
            private boolean eta = true;

            @Override
            public void onClick(View v) {
                // Vibrates on every tap, even when nothing can be sent.
                Vibrator vb = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                vb.vibrate(100);
                if (eta) {
                    // The parse here only feeds the log, and the code is parsed again before sending.
                    IrCommand cmd = hexTowir("0000 0068 0000 0010 005F 0017 0017 0017 0030 0017 0030 0017 0030 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0030 0017 0030 0017 0017 0017 0017 0349");
                    Log.d("Remote", "frequency: " + cmd.freq);
                    Log.d("Remote", "pattern: " + Arrays.toString(cmd.pattern));
                    // The icon and eta change whether or not a code was sent, so on a device
                    // without an emitter the toggle still alternates.
                    on.setImageDrawable(getResources().getDrawable(R.drawable.ic_power_settings_new_black_24dp));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        if (irmanager != null && irmanager.hasIrEmitter()) {
                            IrCommand send = hexTowir("0000 0068 0000 0010 005F 0017 0017 0017 0030 0017 0030 0017 0030 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0030 0017 0030 0017 0017 0017 0017 0349");
                            irmanager.transmit(send.freq, send.pattern);
                        } else {
                            Toast.makeText(t1.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
                        }
                    }
                    // The next tap takes the other branch and sends the second code.
                    eta = false;
                } else if (!eta){
                    IrCommand cmd = hexTowir("0000 0068 0000 0010 005F 0017 0030 0017 0030 0017 0030 0017 0030 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0030 0017 0030 0017 0017 0017 0017 0331");
                    Log.d("Remote", "frequency: " + cmd.freq);
                    Log.d("Remote", "pattern: " + Arrays.toString(cmd.pattern));
                    // Mirrors the first branch with the other code and the other icon.
                    on.setImageDrawable(getResources().getDrawable(R.drawable.ic_power_24dp));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        if (irmanager != null && irmanager.hasIrEmitter()) {
                            IrCommand send = hexTowir("0000 0068 0000 0010 005F 0017 0030 0017 0030 0017 0030 0017 0030 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0030 0017 0030 0017 0017 0017 0017 0331");
                            irmanager.transmit(send.freq, send.pattern);
                        } else {
                            Toast.makeText(t1.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
                        }
                    }
                    // Resets the toggle so the following tap sends the first code again.
                    eta = true;
                }
            }
        });
    }

    // Converts a Pronto hex code into a carrier frequency and a pattern of durations
    private IrCommand hexTowir(final String pronto) {
        // Copied into an ArrayList because Arrays.asList gives a fixed-size list, whose remove
        // would throw. Splitting on single spaces means a double space yields an empty word, and
        // parseInt then throws NumberFormatException.
        List<String> words = new ArrayList<>(Arrays.asList(pronto.split(" ")));

        // The first word is dropped without being read.
        words.remove(0);
        // The second word is read as hex and becomes freq; for 0068 that is 104.
        int freq = Integer.parseInt(words.remove(0), 16);

        // The third and fourth words are discarded as well, so the pattern is every word after the
        // first four; with fewer than four words, remove throws IndexOutOfBoundsException.
        words.remove(0);
        words.remove(0);
        // 104 × 0.241246 = 25.0896, and 1000000 / 25.0896 is about 39857.2, which the int cast
        // truncates to 39857 Hz. A 0000 word makes the divisor 0.0, so the double result is
        // Infinity and the cast gives Integer.MAX_VALUE.
        int frequency = (int) (1000000 / (freq * 0.241246));

        // Microseconds per carrier cycle, truncated. 1000000 / 39857 = 25, not 25.09, so every
        // duration comes out about 0.4% short. A four-digit word keeps frequency at 63 or more, so
        // this never divides by zero. If frequency is Integer.MAX_VALUE, this is 0 and every
        // duration becomes 0.
        int period = 1000000 / frequency;
        int[] pattern = new int[words.size()];
        int i = 0;
        for (String word : words) {
            // Each word is a count of carrier cycles; multiplying by period turns it into
            // microseconds, the unit ConsumerIrManager.transmit expects. For example, 005F is 95
            // cycles, and 95 × 25 = 2375. The largest case, FFFF words at frequency 63 with period
            // 15873, gives 65535 × 15873, which stays below Integer.MAX_VALUE.
            pattern[i++] = Integer.parseInt(word, 16) * period;
        }
        // The frequency returned is the truncated Hz value, not the period.
        return new IrCommand(frequency, pattern);
    }

    /**
     * Binds one prebuilt IrCommand to a view; each tap vibrates, logs and sends the stored code
     * unchanged.
     */
    private class Click implements View.OnClickListener {

        /**
         * The IrCommand is built in onCreate and stored as is; no copy is made.
         */
        private final IrCommand cmd;

        public Click(final IrCommand cmd) {
            this.cmd = cmd;
        }

        @Override
        public void onClick(final View view) {

            Vibrator vb = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vb.vibrate(100);
            Log.d("Remote", "frequency: " + cmd.freq);
            Log.d("Remote", "pattern: " + Arrays.toString(cmd.pattern));
            // Below API 19 a tap only vibrates and logs: nothing is sent and no toast is shown.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                // hasIrEmitter is asked on every tap rather than cached.
                if (irmanager != null && irmanager.hasIrEmitter()) {
                    irmanager.transmit(cmd.freq, cmd.pattern);
                } else
                    Toast.makeText(t1.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Holds one parsed code: freq in Hz, and a pattern of durations in microseconds that
     * ConsumerIrManager.transmit reads as alternating on and off times.
     */
    private class IrCommand {
        private final int freq;
        /**
         * The array is stored as given, so the caller's array and this field are the same object.
         */
        private final int[] pattern;

        private IrCommand(final int freq, final int[] pattern) {
            this.freq = freq;
            this.pattern = pattern;
        }
    }

    /**
     * Called from the native ad's onAdLoaded with the loaded ad. It builds the ad views into
     * native_ad_container and hands them back to the ad through registerViewForInteraction.
     */
    private void inflateAd(NativeAd nativeAd) {

        // Clears any view registration left on the ad before new views are registered at the end.
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdLayout = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflate the Ad view.
        adView = (LinearLayout) inflater.inflate(R.layout.native_ads, nativeAdLayout, false);
        // adView is inflated with attachToRoot false and then added explicitly, so the inflater
        // uses the container's layout params without attaching the view twice.
        nativeAdLayout.addView(adView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        // ad_choices_container is looked up after adView is added, so the activity-wide search
        // also reaches ids inside the inflated ad layout.
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
        // Removing all views before adding keeps a single AdOptionsView in the container if this
        // runs more than once.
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
        // call to action; its text is still set below.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and the call-to-action button are passed as clickable; the media and icon
        // views are passed so the ad can fill them.
        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    /**
     * Both ad objects are released before the activity's own teardown runs.
     */
    @Override
    protected void onDestroy() {
        nativeAd.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }
}
