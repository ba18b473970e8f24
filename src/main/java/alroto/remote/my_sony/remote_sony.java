/*
 * Turns the screen into an infrared remote: hexTowir parses Pronto-style hex strings into a
 * carrier frequency in hertz and a pattern of on/off durations in microseconds, and button
 * listeners send that result through ConsumerIrManager.transmit after a short vibration. Most
 * buttons get a Click that holds a command parsed once in onCreate. The power and sound buttons
 * instead switch between two commands and two icons, keeping their own boolean state. Another
 * image swaps which of two button panels is visible. onCreate also requests a native ad, which
 * inflateAd binds into the screen once it loads, and an interstitial that is shown as soon as it
 * loads; onDestroy releases both.
 */
package alroto.remote.my_sony;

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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class remote_sony extends AppCompatActivity {

    /**
     * Set only on API 19 and above and stays null on older devices, so every send path checks it
     * for null and for an emitter before transmitting.
     */
    private ConsumerIrManager irManager;
    private ImageView of;
    private ImageView on;
    private ImageView son;
    private ImageView muet;
    private ImageView chfr;
    /**
     * navig and chiffre are the two panels that the chfr image swaps, so exactly one of them is
     * made visible on each tap.
     */
    private LinearLayout navig;
    private LinearLayout chiffre;
    private boolean    eta        = true;
    /**
     * True means the next tap on chfr shows navig and hides chiffre; each tap flips it.
     */
    private boolean    eta_change = true;
   // NATIVE AND INTERSTITIAL AD
    private NativeAd nativeAd;
    private InterstitialAd interstitialAd;
    private final String TAG=remote_sony.class.getSimpleName();
    /**
     * adView and nativeAdLayout are filled only by inflateAd, so they stay null until a native ad
     * has loaded.
     */
    private LinearLayout adView;
    private NativeAdLayout nativeAdLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they would find nothing
        // and the setOnClickListener calls would fail.
        setContentView(R.layout.activity_remote_sony);

        on = findViewById(R.id.sony_on);
        son = findViewById(R.id.sony_son);
        navig = findViewById(R.id.navig);
        chiffre = findViewById(R.id.chiffre);
        chfr = findViewById(R.id.change);
        // initialize the Audience Network SDK
        AudienceNetworkAds.initialize(this);
        // Instantiate a NativeAd object.
        nativeAd = new NativeAd(this,getString(R.string.native_ads_fb));

        // Set a listener to get notified on changes or when the user interact
        // with the ad.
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

            // Binding into the screen happens only on this callback, so if loading fails, onError
            // just logs and no ad view is added.
            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                Log.d(TAG, "Native ad is loaded and ready to be displayed!");
                // Inflate NativeAdLayout and add it to the layout of our activity.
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

        // The listener is attached before loadAd is called below, so the load callbacks are not
        // missed.
        interstitialAd = new InterstitialAd(this, getString(R.string.inters_ads_fb));
        // Set listeners for the Interstitial Ad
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
                // The interstitial is shown the moment it finishes loading, without any user
                // action, and may appear over the remote.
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

       // The interstitial is loaded here, and its listener shows it once loaded.
       interstitialAd.loadAd();


        chfr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starting from true, the first tap shows navig and sets the flag to false, and
                // the second tap shows chiffre again and sets it back to true.
                if (eta_change) {
                    navig.setVisibility(LinearLayout.VISIBLE);
                    chiffre.setVisibility(LinearLayout.GONE);
                    eta_change = false;
                } else if (!eta_change) {
                    chiffre.setVisibility(LinearLayout.VISIBLE);
                    navig.setVisibility(LinearLayout.GONE);
                    eta_change = true;
                }
            }
        });

        // ConsumerIrManager exists only from API 19 (KITKAT). On older devices irManager stays
        // null, and every send block below is skipped by the same version check, so taps only
        // vibrate and log, with no toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            irManager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);
        }

        // Each string is parsed here once, and the Click keeps the resulting IrCommand for all
        // later taps. A string that failed to parse would throw inside onCreate and stop the
        // screen from being built.
        findViewById(R.id.sony_vol_up).setOnClickListener(new Click(hexTowir(cnt_Volup)));
        findViewById(R.id.sony_vol_dwon).setOnClickListener(new Click(hexTowir(cnt_Voldown)));
        findViewById(R.id.sony_ch_up).setOnClickListener(new Click(hexTowir(cnt_chup)));
        findViewById(R.id.sony_ch_down).setOnClickListener(new Click(hexTowir(cnt_chdown)));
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
        findViewById(R.id.sony_AV_TV).setOnClickListener(new Click(hexTowir(cnt_AV)));
        findViewById(R.id.sony_exit).setOnClickListener(new Click(hexTowir(cnt_Exit)));


        on.setOnClickListener(new View.OnClickListener() {
            // The state belongs to this listener alone and is reset to true whenever the activity
            // is created again. True sends cnt_on and shows the filled power icon, and false sends
            // cnt_of and shows the other icon.
            private boolean eta = true;



            @Override
            public void onClick(View view) {
                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                // The phone vibrates before any send is tried, so the user gets feedback even when
                // no IR emitter is present.
                vibrator.vibrate(100);
                if (eta) {

                    // In this branch hexTowir is called again for every log and send, so each
                    // press parses the same string three times with identical results.
                    Log.d("Remote", "frequency: " + hexTowir(cnt_on).freq);

                    Log.d("Remote", "pattern: " + Arrays.toString(hexTowir(cnt_on).pattern));
                    on.setImageDrawable(getResources().

                            getDrawable(R.drawable.ic_power_settings_new_black_24dp));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

                        if (irManager != null && irManager.hasIrEmitter()) {
                            irManager.transmit(hexTowir(cnt_on).freq, hexTowir(cnt_on).pattern);
                        } else {
                            Toast.makeText(remote_sony.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
                        }
                    }
                    // The state flips even when nothing was transmitted because there is no
                    // emitter, so the icon and the next command keep alternating on every press.
                    eta = false;
                } else if (!eta) {



                    Log.d("Remote", "frequency: " + hexTowir(cnt_of).freq);

                    Log.d("Remote", "pattern: " + Arrays.toString(hexTowir(cnt_of).pattern));

                    on.setImageDrawable(getResources().getDrawable(R.drawable.ic_power_24dp));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

                        if (irManager != null && irManager.hasIrEmitter()) {
                            irManager.transmit(hexTowir(cnt_of).freq, hexTowir(cnt_of).pattern);
                        } else {
                            Toast.makeText(remote_sony.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
                        }
                    }
                    eta = true;
                }
            }
        });

        son.setOnClickListener(new View.OnClickListener() {
            // True sends cnt_muet and shows the muted icon, and false sends cnt_son and shows the
            // volume icon; like eta above, it lives only in this listener.
            private boolean eta_vol = true;


            @Override
            public void onClick(View view) {

                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(100);

                if (eta_vol) {


                    Log.d("Remote", "frequency: " + hexTowir(cnt_muet).freq);

                    Log.d("Remote", "pattern: " + Arrays.toString(hexTowir(cnt_muet).pattern));
                    son.setImageDrawable(getResources().
                            getDrawable(R.drawable.ic_volume_off_black_24dp));


                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

                        if (irManager != null && irManager.hasIrEmitter()) {
                            // cnt_muet and cnt_son hold identical strings, so both branches
                            // transmit the same pattern, and only the icon and the flag differ
                            // between presses.
                            irManager.transmit(hexTowir(cnt_muet).freq, hexTowir(cnt_muet).pattern);
                        } else {
                            Toast.makeText(remote_sony.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
                        }
                    }

                    eta_vol = false;
                } else if (!eta_vol) {

                    Log.d("Remote", "frequency: " + hexTowir(cnt_son).freq);

                    Log.d("Remote", "pattern: " + Arrays.toString(hexTowir(cnt_son).pattern));

                    son.setImageDrawable(getResources().
                            getDrawable(R.drawable.ic_volume_up_black_24dp));

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

                        if (irManager != null && irManager.hasIrEmitter()) {
                            irManager.transmit(hexTowir(cnt_son).freq, hexTowir(cnt_son).pattern);
                        } else {
                            Toast.makeText(remote_sony.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
                        }
                    }
                    // As with the power button, the flag flips whether or not a transmission
                    // happened.
                    eta_vol = true;

                }


            }
        });

    }

    /**
     * Every command below is a space-separated list of four-digit hex words. hexTowir consumes the
     * first four as a header and turns each remaining word into one duration, so any new string
     * must use single spaces and keep the same header layout.
     */
    private static final String cnt_Voldown = "0000 0068 0000 000d 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 040b";
    private static final String cnt_Volup = "0000 0068 0000 000d 0060 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0422";
    private static final String cnt_chdown = "0000 0068 0000 000D 0060 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0422";
    private static final String cnt_chup = "0000 0068 0000 000D 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0438";
    private static final String cnt_menu = "0000 0068 0000 000d 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0422";

    private static final String cnt_DIGIT0 = "0000 0068 0000 000d 0060 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0422";
    private static final String cnt_DIGIT1 = "0000 0068 0000 000d 0061 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0465";
    private static final String cnt_DIGIT2 = "0000 0068 0000 000d 0061 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0438";
    private static final String cnt_DIGIT3 = "0000 0068 0000 000d 0061 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0438";
    private static final String cnt_DIGIT4 = "0000 0068 0000 000d 0061 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0422";
    private static final String cnt_DIGIT5 = "0000 0068 0000 000d 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0438";
    private static final String cnt_DIGIT6 = "0000 0068 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0422";
    private static final String cnt_DIGIT7 = "0000 0068 0000 000d 0060 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0422";
    private static final String cnt_DIGIT8 = "0000 0068 0000 000d 0060 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 040b";
    private static final String cnt_DIGIT9 = "0000 0068 0000 000d 0060 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0438";

    private static final String cnt_ENTER = "0000 0068 0000 000D 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03E9";
    private static final String cnt_UP = "0000 0068 0000 000d 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03f5";
    private static final String cnt_DOWN = "0000 0068 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03de";
    private static final String cnt_LEFT = "0000 0068 0000 000d 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 040b";
    private static final String cnt_RIGHT = "0000 0068 0000 000d 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03f5";

    private static final String cnt_bntG = "0000 0068 0000 0010 0060 0017 0017 0017 002F 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 0017 002F 0017 002F 0017 0017 0017 002F 0017 0017 0017 0017 0017 002F 031C";
    private static final String cnt_bntR = "0000 0068 0000 0010 0060 0017 002F 0017 0017 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 0017 002F 0017 002F 0017 0017 0017 002F 0017 0017 0017 0017 0017 002F 031C";
    private static final String cnt_bntB = "0000 0068 0000 0010 0060 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 0017 002F 0017 002F 0017 0017 0017 002F 0017 0017 0017 0017 0017 002F 0334";
    private static final String cnt_bntY = "0000 0068 0000 0010 0060 0017 002F 0017 002F 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 0017 002F 0017 002F 0017 0017 0017 002F 0017 0017 0017 0017 0017 002F 0304";
    private static final String cnt_AV = "0000 0068 0000 0010 0060 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0338";
    private static final String cnt_Exit = "0000 0067 0000 000D 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0450";


    private static final String cnt_on = "0000 0068 0000 000d 0060 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03f5";
    private static final String cnt_of = "0000 0068 0000 000d 0060 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03de";
    private static final String cnt_muet = "0000 0068 0000 000d 0060 0018 0018 0018 0018 0018 0030 0019 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041D";
    private static final String cnt_son = "0000 0068 0000 000d 0060 0018 0018 0018 0018 0018 0030 0019 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041D";

    /**
     * Listener shared by all the fixed-function buttons. It holds an already parsed IrCommand, so
     * a tap only vibrates, logs and transmits, with no parsing at tap time.
     */
    private class Click implements View.OnClickListener {
        private final IrCommand cmd;

        public Click(IrCommand cmd) {
            this.cmd = cmd;
        }


        @Override
        public void onClick(View view) {
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(100);
            Log.d("Remote", "frequency: " + cmd.freq);
            Log.d("Remote", "pattern: " + Arrays.toString(cmd.pattern));
            // On pre-KitKat devices the whole block is skipped, so no toast appears there either.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // hasIrEmitter is checked on every tap, not cached, and when it returns false a
                // long toast is shown instead of a transmission.
                if (irManager != null && irManager.hasIrEmitter()) {
                    irManager.transmit(cmd.freq, cmd.pattern);
                } else {
                    Toast.makeText(remote_sony.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
                }
            }
        }

    }

    /**
     * Value pair passed directly to ConsumerIrManager.transmit: a carrier frequency in hertz and
     * alternating on/off durations in microseconds, starting with an on burst.
     */
    private class IrCommand {
        private final int freq;
        private final int[] pattern;

        private IrCommand(int freq, int[] pattern) {
            this.freq = freq;
            this.pattern = pattern;
        }
    }

    // Converts a Pronto hex code into a carrier frequency and a pattern of durations in microseconds.
    private IrCommand hexTowir(String irData) {
        int[] pattern;
        // The words are copied into an ArrayList because the list from Arrays.asList has a fixed
        // size, and the remove calls below would throw UnsupportedOperationException on it.
        // Splitting on one space means doubled spaces would produce empty words that fail to
        // parse.
        List<String> ir = new ArrayList<>(Arrays.asList(irData.split(" ")));
        // The first word is discarded unchecked, so its value has no effect on the result.
        ir.remove(0);
        // The second word, read as base 16, is the carrier divisor. A string with fewer than four
        // words throws IndexOutOfBoundsException in these removals.
        int frequency = Integer.parseInt(ir.remove(0), 16);
        ir.remove(0);
        // Both count words are dropped without being used, so every remaining word, whether it
        // belongs to the once part or the repeat part, ends up in the pattern in order.
        ir.remove(0);
        // Each divisor unit is 0.241246 microseconds, so this is one second divided by the carrier
        // period. For 0068 (104): 104 × 0.241246 ≈ 25.0896 µs, and 1000000 / 25.0896 ≈ 39857.2,
        // which truncates to 39857 Hz.
        long frequencyHZ = (long) (1000000 / (frequency * 0.241246));
        // This is a long division, so the period in microseconds is truncated. 1000000 / 39857
        // gives 25, and for cnt_Exit's 0067 (103) the frequency becomes 40244 Hz and the period
        // 24, since 24.85 is truncated down.
        int pulse = (int) (1000000 / frequencyHZ);
        pattern = new int[ir.size()];
        for (int index = 0; index < ir.size(); index++) {
            // Each word counts carrier periods, and multiplying by the truncated period gives
            // microseconds: with a period of 25, 0060 (96) becomes 2400 and 0018 (24) becomes 600.
            pattern[index] = Integer.parseInt(ir.get(index), 16) * pulse;
        }
        // The long frequency is narrowed to int here because transmit takes an int.
        return new IrCommand((int) frequencyHZ, pattern);
    }

    /**
     * Populates a {@link NativeAdLayout} with the data from the given NativeAd.
     *
     * @param nativeAd the NativeAd to bind the view.
     */
    private void inflateAd(NativeAd nativeAd) {
        // Any earlier registration of this ad is cleared before the new views are bound to it.
        nativeAd.unregisterView();
        // Add the Ad view into the ad container.
        nativeAdLayout = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // The layout is inflated with attachToRoot false and then added explicitly, so adView
        // holds the inflated LinearLayout itself rather than its parent.
        adView = (LinearLayout) inflater.inflate(R.layout.native_ads, nativeAdLayout, false);
        nativeAdLayout.addView(adView);
        // Add the AdOptionsView
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        // The options view is looked up through the activity after adView has been added, so the
        // lookup can reach views inside the newly added ad layout.
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
        // Existing children are removed first, so the options view added at index 0 is the only
        // one in its container.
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
        // INVISIBLE keeps the button's space in the layout, so the ad layout does not shift when
        // there is no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button are registered as clickable, so taps on the
        // body, icon or social text do not trigger the ad click.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }


    @Override
    protected void onDestroy() {
        // Both ads are created unconditionally in onCreate, so neither field is null here, and
        // they are destroyed before super.onDestroy.
        nativeAd.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }
}
