/*
 * Turns taps on an Android screen into infrared commands sent through the phone's
 * ConsumerIrManager, and also shows Facebook Audience Network native and interstitial ads.
 * onCreate binds each on-screen button, and each button inside the mode and input dialogs, to a
 * Click listener. Each listener holds an IrCommand that hexTowir built once from one of the hex
 * string constants. The power icon uses its own listener, which keeps a private flag and
 * alternates between two codes, rebuilding the command on every tap. The IR manager is fetched
 * only on KitKat or later; when it is missing, taps only vibrate and log. Ad objects are created
 * in onCreate and released in onDestroy.
 */
package alroto.remote.my_sony.bar;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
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

/**
 * Activity for one remote layout; each IR-capable view is given a listener in onCreate, and the
 * activity keeps no send state apart from the power toggle's own flag.
 */
public class sa_ct370 extends AppCompatActivity {

    /**
     * Stays null below KitKat, because the assignment in onCreate is guarded by the SDK check;
     * Click and the power listener test for null before transmitting.
     */
    private ConsumerIrManager irManager;
    private ImageView powerIcon  ,tvPowerIcon, bluetoothIcon, frequencyIcon, muteIcon;
    private TextView modeButton, inputButton ,  closeButton ;
    private Dialog modeDialog ,inputDialog;
    private LinearLayout navigLayout, digitsLayout ;
    private boolean powerOn = true , powerOnChange = true;
    //////// //////////// Ads //////////////

    private LinearLayout adView;
    /**
     * Created and loaded in onCreate; its listener calls inflateAd once loading succeeds, and
     * onDestroy releases it.
     */
    private NativeAd nativeAd;
    private NativeAdLayout nativeAdLayout ;
    /**
     * Shown from its own onAdLoaded callback, so the interstitial appears as soon as it is ready
     * and without any user action.
     */
    private InterstitialAd interstitialAd;
    private final String TAG=all.class.getSimpleName();

    //////// ///////// Power  /////////////////////////////
    private static final String cnt_on="0000 0068 0000 0010 005F 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0349";
    /**
     * Sent on every second tap of the power icon, alternating with cnt_on; like every constant
     * here, it is only used after hexTowir turns it into an IrCommand.
     */
    private static final String cnt_of="0000 0068 0000 0010 005F 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0331";

    ///// ////////////// Menu /////////////////////////////
    private static final String cnt_UP="0000 0068 0000 0010 005F 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0331";
    private static final String cnt_DOWN="0000 0068 0000 0010 005F 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0319";
    private static final String cnt_LEFT="0000 0068 0000 0010 005F 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0319";
    private static final String cnt_RIGHT="0000 0068 0000 0010 005F 0018 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0301";
    private static final String cnt_ENTER="0000 0068 0000 0010 005F 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0379";
    /**
     * Has more tokens than most constants above; hexTowir sizes the pattern from the token count,
     * so a longer string just gives a longer pulse array.
     */
    private static final String RETURN="0000 0068 0000 0015 005F 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0229";
    private static final String cnt_DISPLAY="0000 0068 0000 0010 005F 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0379";

////// ///////////// MODE /////////////////////////////
    private static final String cnt_MODE_STANDARD="0000 0068 0000 0015 005F 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0229";
    private static final String cnt_MODE_GAME="0000 0068 0000 0015 005F 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0241";
    private static final String cnt_MODE_VOICE="0000 0068 0000 0015 005F 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0241";
    private static final String cnt_MODE_MOVIE="0000 0068 0000 0010 005F 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0349";
    private static final String cnt_MODE_AUDIO="0000 0068 0000 0015 005F 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0211";
    private static final String cnt_MODE_MUSIC="0000 0068 0000 0010 005F 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0349";
    private static final String cnt_MODE_NIGHT="0000 0068 0000 0010 005F 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0379";
    private static final String cnt_MODE_SPORTS="0000 0068 0000 0015 005F 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0259";
///////// /////////////// Audio /////////////////////////////
    private static final String cnt_Voldown="0000 0068 0000 0010 005F 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0361";
    private static final String cnt_Volup="0000 0068 0000 0010 005F 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0379";
    private static final String cnt_SUB_UP="0000 0068 0000 0010 005F 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0349";
    private static final String cnt_SUB_DOWN="0000 0068 0000 0010 005F 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0331";
    private static final String cnt_mute="0000 0068 0000 0010 005F 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0379";
    private static final String cnt_PLAY="0000 0068 0000 0015 005F 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0271";
    private static final String cnt_STOP="0000 0068 0000 0015 005F 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0271";
    private static final String cnt_PAUSE="0000 0068 0000 0015 005F 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0259";
    ///// ////////////////////// input /////////////////////////////
    private static final String cnt_input_HDM1="0000 0068 0000 0015 005F 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0289";
    private static final String cnt_input_HDM2="0000 0068 0000 0015 005F 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0271";
    private static final String cnt_input_HDM3="0000 0068 0000 0015 005F 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0270";
    private static final String cnt_input_ANALOG="0000 0068 0000 0010 005F 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0349";

    /**
     * Shared listener for every single-code button: the IrCommand is fixed at construction, so the
     * hex string is parsed once per button in onCreate, not on each tap.
     */
    private class Click implements View.OnClickListener {

        private final IrCommand cmd;

        public Click(IrCommand cmd) {
            this.cmd = cmd;
        }

        /**
         * Each tap vibrates and logs first, so the phone gives feedback even when nothing is
         * transmitted.
         */
        @Override
        public void onClick(View v) {
            // Vibrates for 100 ms using the single-argument vibrate call.
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(100);

            Log.d("Remote", "frequency: " + cmd.freq);
            Log.d("Remote", "pattern: " + Arrays.toString(cmd.pattern));

            // ConsumerIrManager exists only from KitKat on; below that, the tap ends after
            // vibrating and logging, with no toast.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // hasIrEmitter separates devices that have the IR service but no emitter; both
                // that case and a null manager give the same toast.
                if (irManager != null && irManager.hasIrEmitter()) {
                    // transmit takes the carrier frequency in hertz and alternating on/off
                    // durations in microseconds, which is the form hexTowir produces.
                    irManager.transmit(cmd.freq, cmd.pattern);
                } else {
                    Toast.makeText(sa_ct370.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Immutable pair passed from hexTowir to transmit; the pattern array is stored as given and
     * not copied.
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
     * The order of setup matters: both dialogs get their content views before their child buttons
     * are looked up further down.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any findViewById call on the activity, or those lookups would return
        // null and the setOnClickListener calls would fail.
        setContentView(R.layout.activity_sa_ct370);


        // Both dialogs are built once and reused; each button press only shows the existing
        // instance again.
        modeDialog = new Dialog(this);
        inputDialog = new Dialog(this);
        modeButton = findViewById(R.id.mode);
        inputButton = findViewById(R.id.input);
        powerIcon = findViewById(R.id.sony_on);

        // The dialog layouts must be set here because the mode and input listeners are attached
        // later through modeDialog.findViewById and inputDialog.findViewById, which only find
        // views after setContentView.
        modeDialog.setContentView(R.layout.mode_ct370);
        inputDialog.setContentView(R.layout.input_ct370);

        modeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets a transparent window background before each show, so the dialog layout's
                // own shape is drawn without the default frame.
                modeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                modeDialog.show();
            }
        });

        inputButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                inputDialog.show();
            }
        });

        ////////////// Ads
        AudienceNetworkAds.initialize(sa_ct370.this);
        // The placement id is read from a string resource; the ad is only requested at loadAd
        // below, after the listener is attached, so no callback is missed.
        nativeAd = new NativeAd(this, getString(R.string.native_ads_fb2));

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

                // Inflation runs only after a successful load; on error nothing is added to the
                // container, which stays as laid out.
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

        nativeAd.loadAd();

        // Uses a different string resource from the native ad.
        interstitialAd = new InterstitialAd(this, getString(R.string.inters_ads_fb));
        interstitialAd.setAdListener(new InterstitialAdListener() {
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
                // Showing inside onAdLoaded means a load that finishes while the activity is still
                // in front always ends with the interstitial on screen.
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



        ////////////////////////
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Any button tapped before this line runs would see a null manager, but all listeners
            // are attached after it.
            irManager = (ConsumerIrManager)getSystemService(Context.CONSUMER_IR_SERVICE);
        }

        // vol
        findViewById(R.id.sony_vol_up).setOnClickListener(new Click(hexTowir(cnt_Volup)));
        // The volume, mute, subwoofer and media buttons each get a fresh Click whose command is
        // built from its constant right here.
        findViewById(R.id.sony_vol_dwon).setOnClickListener(new Click(hexTowir(cnt_Voldown)));
        findViewById(R.id.sony_son).setOnClickListener(new Click(hexTowir(cnt_mute)));
        // subwoofer
        findViewById(R.id.sony_SUB_up).setOnClickListener(new Click(hexTowir(cnt_SUB_UP)));
        findViewById(R.id.sony_SUB_down).setOnClickListener(new Click(hexTowir(cnt_SUB_DOWN)));
        // media
        findViewById(R.id.sony_pse).setOnClickListener(new Click(hexTowir(cnt_PAUSE)));
        findViewById(R.id.sony_ply).setOnClickListener(new Click(hexTowir(cnt_PLAY)));
        findViewById(R.id.sony_stp).setOnClickListener(new Click(hexTowir(cnt_STOP)));
        // mode
        modeDialog.findViewById(R.id.mode_audio).setOnClickListener(new Click(hexTowir(cnt_MODE_AUDIO)));
        // These lookups go through the mode dialog, so the ids must exist in mode_ct370; a missing
        // id would make findViewById return null and fail on setOnClickListener.
        modeDialog.findViewById(R.id.mode_game).setOnClickListener(new Click(hexTowir(cnt_MODE_GAME)));
        modeDialog.findViewById(R.id.mode_movie).setOnClickListener(new Click(hexTowir(cnt_MODE_MOVIE)));
        modeDialog.findViewById(R.id.mode_music).setOnClickListener(new Click(hexTowir(cnt_MODE_MUSIC)));
        modeDialog.findViewById(R.id.mode_night).setOnClickListener(new Click(hexTowir(cnt_MODE_NIGHT)));
        modeDialog.findViewById(R.id.mode_sports).setOnClickListener(new Click(hexTowir(cnt_MODE_SPORTS)));
        modeDialog.findViewById(R.id.mode_standard).setOnClickListener(new Click(hexTowir(cnt_MODE_STANDARD)));
        modeDialog.findViewById(R.id.mode_voice).setOnClickListener(new Click(hexTowir(cnt_MODE_VOICE)));
        // menu
        findViewById(R.id.sony_index_up).setOnClickListener(new Click(hexTowir(cnt_UP)));
        findViewById(R.id.sony_index_right).setOnClickListener(new Click(hexTowir(cnt_RIGHT)));
        findViewById(R.id.sony_index_ok).setOnClickListener(new Click(hexTowir(cnt_ENTER)));
        findViewById(R.id.sony_index_down).setOnClickListener(new Click(hexTowir(cnt_DOWN)));
        findViewById(R.id.sony_index_left).setOnClickListener(new Click(hexTowir(cnt_LEFT)));

        // input
        inputDialog.findViewById(R.id.input_analog).setOnClickListener(new Click(hexTowir(cnt_input_ANALOG)));
        // Same rule for the input dialog: the ids must belong to input_ct370.
        inputDialog.findViewById(R.id.input_HDM1).setOnClickListener(new Click(hexTowir(cnt_input_HDM1)));
        inputDialog.findViewById(R.id.input_HDM2).setOnClickListener(new Click(hexTowir(cnt_input_HDM2)));
        inputDialog.findViewById(R.id.input_HDM3).setOnClickListener(new Click(hexTowir(cnt_input_HDM3)));

        // more buttons
        findViewById(R.id.display).setOnClickListener(new Click(hexTowir(cnt_DISPLAY)));
        findViewById(R.id.returnn).setOnClickListener(new Click(hexTowir(RETURN)));

        // The power icon cannot use Click because it has to send one of two codes and swap its
        // drawable on each tap.
        powerIcon.setOnClickListener(new View.OnClickListener() {
            // Per-listener state starting at true, so the first tap after the activity is created
            // always sends cnt_on.
            private boolean sendOn = true;
            @Override
            public void onClick(View v) {
                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                vibrator.vibrate(100);

                // The two branches cover both values of the flag; each tap takes exactly one
                // branch and then inverts sendOn.
                if (sendOn==true)  {
                    Log.d("Remote", "frequency: " + hexTowir(cnt_on).freq);
                    Log.d("Remote", "pattern: " + Arrays.toString(hexTowir(cnt_on).pattern));
                    powerIcon.setImageDrawable((
                            getResources().getDrawable(R.drawable.ic_power_settings_new_black_24dp)));

                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        if (irManager != null && irManager.hasIrEmitter()) {
                            // hexTowir is called again here and in the log lines, so one tap
                            // parses cnt_on four times; each call returns an equal, newly built
                            // command.
                            irManager.transmit(hexTowir(cnt_on).freq, hexTowir(cnt_on).pattern);
                        } else {
                            Toast.makeText(sa_ct370.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
                        }
                    }
                     // The flag flips even if nothing was sent (old SDK or no emitter), so the
                     // icon and the next code still alternate on every tap.
                     sendOn=false;
                }
                else  if (sendOn==false) {
                    // Mirror of the first branch: sends cnt_of, sets the other drawable, and then
                    // sets the flag back to true.
                    Log.d("Remote", "frequency: " + hexTowir(cnt_of).freq);
                    Log.d("Remote", "pattern: " + Arrays.toString(hexTowir(cnt_of).pattern));
                    powerIcon.setImageDrawable((
                    getResources().getDrawable(R.drawable.ic_power_24dp)));

                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        if (irManager != null && irManager.hasIrEmitter()) {
                            irManager.transmit(hexTowir(cnt_of).freq, hexTowir(cnt_of).pattern);
                        } else {
                            Toast.makeText(sa_ct370.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
                        }
                    }
                     sendOn=true;
            }

            }
        });


    }

    /**
     * Parses a space-separated hex string into an IrCommand; only the second token and everything
     * from the fifth token on affect the result.
     */
    private IrCommand hexTowir(String pron_code) {
        // Wraps the list in an ArrayList because the list from Arrays.asList is fixed-size and
        // remove(0) would throw on it.
        List<String> values = new ArrayList<>(Arrays.asList(pron_code.split(" ")));
        // Drops the first token without reading it; an input with fewer than four tokens would
        // throw at one of these removals.
        values.remove(0);
        // The second token is read as hex and used as the divisor for the frequency; a value of 0
        // makes the division below yield infinity, which the int cast turns into
        // Integer.MAX_VALUE.
        int frequencyCode = Integer.parseInt(values.remove(0), 16);
        // The third and fourth tokens are discarded; every remaining token becomes one entry of
        // the pattern.
        values.remove(0);
        values.remove(0);

        // Example: a code of 100 gives 100 × 0.241246 = 24.1246, and 1000000 / 24.1246 ≈ 41451.7,
        // truncated to a frequency of 41451.
        int frequency = (int) (1000000 / (frequencyCode * 0.241246));
        // Period per cycle in whole microseconds: 1000000 / 41451 = 24.12, truncated to 24, so
        // every duration is a whole number of cycles.
        int freqMult = 1000000 / frequency;
        // Sized from the tokens left after the four removals, so the pattern has one int per
        // remaining token.
        int pattern[] = new int[values.size()];

        for (int i = 0; i < values.size(); i++) {
            // Each hex count is scaled by the period: a token of 10 (16) times 24 gives 384 µs; a
            // token that is not valid hex throws NumberFormatException.
            pattern[i] = Integer.parseInt(values.get(i), 16) * freqMult;

        }


        // The truncated frequency and the truncated multiplier are computed separately, so the
        // pattern uses the integer period and not the exact one.
        return new IrCommand(frequency, pattern);
    }

    ///////////////////  Native /////////////////
    private void inflateAd(NativeAd nativeAd) {
        // Clears any earlier registration before this ad's views are bound again further down.
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdLayout = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(sa_ct370.this);
        // Inflate the Ad view.
        adView = (LinearLayout) inflater.inflate(R.layout.native_ads, nativeAdLayout, false);
        // Adds a newly inflated view every time this runs; the container itself is never cleared
        // here.
        nativeAdLayout.addView(adView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        // The ad-choices container is emptied before the options view is inserted at index 0, so
        // it holds one options view after each call.
        AdOptionsView adOptionsView = new AdOptionsView(sa_ct370.this, nativeAd, nativeAdLayout);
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
        // Keeps the button's layout space with INVISIBLE rather than GONE when the ad has no call
        // to action; the text is still set on the next line.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Registers the media and icon views and makes only the title and the call-to-action
        // button clickable for the ad.
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }


    /**
     * Both ad objects are created unconditionally in onCreate, so neither is null here when
     * onCreate has finished.
     */
    @Override
    protected void onDestroy() {
        // Ads are released before super.onDestroy so their resources are freed while the activity
        // is still being torn down.
        nativeAd.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }
}
