/*
 * Turns a screen of buttons into an infrared remote. onCreate parses each hard-coded hex string
 * through hexTowir into an IrCommand, which holds a carrier frequency and a microsecond pulse
 * pattern. It wires each command to a button through a Click listener that vibrates, logs and
 * sends the command via ConsumerIrManager. Input-selection buttons live in a Dialog that the INPUT
 * view opens, and the power button alternates between two codes using a flag held in its own
 * listener. onCreate also initializes the ad SDK, loads a native ad that inflateAd renders once
 * loaded, and loads an interstitial that shows itself on load; onDestroy releases both ads.
 */
package alroto.remote.my_sony.bar;

import android.app.Dialog;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class xt extends AppCompatActivity {

    /**
     * Assigned only on KITKAT and above, so it stays null on older releases; every transmit path
     * checks it for null and for an emitter before sending.
     */
    private ConsumerIrManager irManager;
    private boolean powerOn=true;
    private boolean powerChanged=true;
    private ImageView powerButton;
    /**
     * Each code below is a space-separated list of four-digit hex words in the layout hexTowir
     * expects: the second word sets the carrier, the first four words are skipped, and the rest
     * become the durations; strings with more words give longer patterns.
     */
    private static final String cnt_mute =
            "0000 0068 0000 0010 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0375";
    private static final String cnt_DOWN="0000 0068 0000 0010 005F 0017 0030 0017 0017 0017 0017 0017 0030 0017 0030 0017 0030 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0319";
    private static final String cnt_Voldown = "0000 0068 0000 0010 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 035D";
    private static final String cnt_UP="0000 0068 0000 0010 005F 0017 0017 0017 0017 0017 0017 0017 0030 0017 0030 0017 0030 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0331";
    private static final String cnt_Volup = "0000 0068 0000 0010 0060 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0375";
    private static final String cnt_on="0000 0068 0000 0010 0060 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0345";
    private static final String cnt_of="0000 0068 0000 0010 0060 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 032D";
    private static final String cnt_input_ANALOG ="0000 0068 0000 0010 0060 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0330";
    private static final String cnt_input_HDMI_1 ="0000 0068 0000 0015 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0288";
    private static final String cnt_input_HDMI_2="0000 0068 0000 0015 0060 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0270";
    private static final String cnt_input_HDMI_3 ="0000 0068 0000 0015 0060 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0270";
    private static final String cnt_SUBWOOFER_up= "0000 0068 0000 0010 0060 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0348";
    private static final String cnt_SUBWOOFER_DOWN= "0000 0068 0000 0010 0060 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0330";
    private static final String cnt_MODE_SOUNDFIELD= "0000 0068 0000 0010 005F 0017 0017 0017 0030 0017 0030 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0319";
    private static final String DISPLAY= "0000 0068 0000 0010 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0378";
    private static final String RETURN=  "0000 0068 0000 0015 0060 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0228";
    private static final String  cnt_MODE_NIGHT= "0000 0068 0000 0010 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0378";
    private static final String cnt_MODE_VOICE= "0000 0068 0000 0015 0060 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0240";
    /**
     * Holds the native ad view most recently built by inflateAd; each call replaces it with a
     * newly inflated one.
     */
    private LinearLayout adView;
    /**
     * Dialog holding the input-selection buttons; its content view is set once in onCreate, before
     * those buttons are looked up on it.
     */
    private Dialog myDialog_input;
    private TextView  input;
    private NativeAd nativeAd;
    private NativeAdLayout nativeAdLayout;
    private InterstitialAd interstitialAd;
    private final String TAG = xt.class.getSimpleName();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_t1);
        powerButton=findViewById(R.id.sony_on);
        myDialog_input=new Dialog(this);
         input=findViewById(R.id.INPUT);

         // Has to run before the myDialog_input.findViewById calls further down, which would
         // otherwise find no buttons to attach listeners to.
         myDialog_input.setContentView(R.layout.input_ct370);
         input.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 // The transparent background is reapplied on every show, and nothing in this
                 // class dismisses the dialog after an input button is tapped.
                 myDialog_input.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                 myDialog_input.show();
             }
         });
        // SDK initialization comes before either ad is created or loaded.
        AudienceNetworkAds.initialize(this);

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
                // Rendering waits for this callback; on a load failure onError only logs, so the
                // container never receives an ad view.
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

        // Instantiate an InterstitialAd object.
        interstitialAd = new InterstitialAd(this, getString(R.string.inters_ads_fb));

        // Set the listener to use the callbacks below.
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
                // The interstitial shows as soon as loading finishes, so it can appear over the
                // remote screen at any moment after launch; a failed load only logs.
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

        // Load the interstitialAd.
        interstitialAd.loadAd();
        // Each hex string is parsed once here, and its Click listener keeps the resulting
        // IrCommand, so every tap reuses the same frequency and pattern without reparsing.
        findViewById(R.id.sony_vol_up).setOnClickListener(new Click(hexTowir(cnt_Volup)));
        findViewById(R.id.sony_vol_dwon).setOnClickListener(new Click(hexTowir(cnt_Voldown)));
        findViewById(R.id.sony_son).setOnClickListener(new Click(hexTowir(cnt_mute)));
        findViewById(R.id.sony_up).setOnClickListener(new Click(hexTowir(cnt_UP)));
        findViewById(R.id.sony_down).setOnClickListener(new Click(hexTowir(cnt_DOWN)));
        // These buttons belong to the dialog layout, so they are looked up on myDialog_input
        // rather than on the activity.
        myDialog_input.findViewById(R.id.input_analog).setOnClickListener(new Click(hexTowir(cnt_input_ANALOG)));
        myDialog_input.findViewById(R.id.input_HDM1).setOnClickListener(new Click(hexTowir(cnt_input_HDMI_1)));
        myDialog_input.findViewById(R.id.input_HDM2).setOnClickListener(new Click(hexTowir(cnt_input_HDMI_2)));
        myDialog_input.findViewById(R.id.input_HDM3).setOnClickListener(new Click(hexTowir(cnt_input_HDMI_3)));
        findViewById(R.id.mode_NIGHT).setOnClickListener(new Click(hexTowir(cnt_MODE_NIGHT)));
        findViewById(R.id.mode_VOICE).setOnClickListener(new Click(hexTowir(cnt_MODE_VOICE)));
        findViewById(R.id.mode_SOUNDFIELD).setOnClickListener(new Click(hexTowir(cnt_MODE_SOUNDFIELD)));
        findViewById(R.id.sony_sub_up).setOnClickListener(new Click(hexTowir(cnt_SUBWOOFER_up)));
        findViewById(R.id.sony_sub_down).setOnClickListener(new Click(hexTowir(cnt_SUBWOOFER_DOWN)));
        findViewById(R.id.RETURN).setOnClickListener(new Click(hexTowir(RETURN)));
        findViewById(R.id.DISPLAY).setOnClickListener(new Click(hexTowir(DISPLAY)));
        // irManager is assigned after the listeners are built, which still works because they read
        // the field only when clicked. Below KITKAT it stays null, and taps then only vibrate and
        // log, with no toast, because the toast sits inside the same version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            irManager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);
        }
        powerButton.setOnClickListener(new View.OnClickListener() {
            // The listener keeps its own flag, which shadows the activity field of the same name;
            // true means the next tap sends cnt_on, so the first tap always sends the on code.
            private boolean powerOn = true;

            @Override
            public void onClick(View view) {
                ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(100);
                // Each branch swaps the icon and flips the flag even when no emitter is present,
                // so both follow the number of taps rather than anything reported back by the
                // receiving device.
                if (powerOn) {
                    // hexTowir runs again for every use in this branch, so one tap with an emitter
                    // parses the same string four times.
                    Log.d("Remote", "frequency: " + hexTowir(cnt_on).freq);
                    Log.d("Remote", "pattern: " + Arrays.toString(hexTowir(cnt_on).pattern));
                    powerButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_power_settings_new_black_24dp));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        if(irManager != null && irManager.hasIrEmitter()) {
                            irManager.transmit(hexTowir(cnt_on).freq, hexTowir(cnt_on).pattern);
                        }else {
                            Toast.makeText(xt.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
                        }
                    }
                    powerOn = false;
                } else if (!powerOn) {
                    Log.d("Remote", "frequency: " + hexTowir(cnt_of).freq);
                    Log.d("Remote", "pattern: " + Arrays.toString(hexTowir(cnt_of).pattern));
                    powerButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_power_24dp));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        if(irManager != null && irManager.hasIrEmitter()) {
                            irManager.transmit(hexTowir(cnt_of).freq, hexTowir(cnt_of).pattern);
                        }else {
                            Toast.makeText(xt.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
                        }
                    }
                    powerOn = true;
                }
            }
        });


    }
    /**
     * Shared listener for every single-code button: it vibrates for 100 ms, logs the command, then
     * sends it when an emitter exists and otherwise shows a toast.
     */
    private class Click implements View.OnClickListener {
        private final IrCommand cmd;

        public Click(IrCommand cmd) {
            this.cmd = cmd;
        }

        @Override
        public void onClick(View v) {

            ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(100);
            Log.d("Remote", "frequency: " + cmd.freq);
            Log.d("Remote", "pattern: " + Arrays.toString(cmd.pattern));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if(irManager != null && irManager.hasIrEmitter()) {
                    irManager.transmit(cmd.freq, cmd.pattern);
                }else {
                    Toast.makeText(xt.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
                }
            }
        }
    }
    /**
     * Pairs the values handed to ConsumerIrManager.transmit: freq in hertz and pattern as
     * alternating on/off durations in microseconds; the array is stored as passed.
     */
    private class IrCommand {
        private final int freq;
        private final int[] pattern;

        private IrCommand(int freq, int[] pattern) {
            this.freq = freq;
            this.pattern = pattern;
        }
    }

    // Converts a Pronto hex code into a carrier frequency and a pattern of pulse durations.
    private IrCommand hexTowir(String hexCmd) {
        String[] pulses = hexCmd.split(" ");
        // The second word is read as hex, multiplied by 0.241246 and inverted to hertz, then
        // truncated to int; a word of 0x0064 (100) gives 1000000 / 24.1246 ≈ 41451.5, so 41451. A
        // zero word divides by 0.0, giving Infinity, which the cast turns into Integer.MAX_VALUE.
        int pulseFreq = (int) (1000000 / (Integer.parseInt(pulses[1], 16) * 0.241246));
        // One carrier cycle in microseconds, rounded down by integer division: 1000000 / 41451 =
        // 24. In the zero-word case this becomes 0, so every duration comes out 0.
        int pulseLen = 1000000 / pulseFreq;
        // The four leading words are skipped, so a 36-word string yields 32 durations. Fewer than
        // two words fail at the parse above, and two or three words make the array size negative,
        // which throws.
        int[] pattern = new int[pulses.length - 4];
        // Each word is a count of carrier cycles, and multiplying by the truncated cycle length
        // converts it to microseconds; 0x0010 (16) × 24 = 384. A word that isn't hex throws
        // NumberFormatException.
        for (int i = 4; i < pulses.length; ++i)
            pattern[i - 4] = Integer.parseInt(pulses[i], 16) * pulseLen;

        return new IrCommand(pulseFreq, pattern);
    }

    /**
     * Builds the loaded native ad into native_ad_container, fills its text views from the ad's
     * fields, then registers the view so the SDK handles clicks and impressions on it.
     */
    private void inflateAd(NativeAd nativeAd) {

        // Drops any earlier view registration before this call registers adView again at the end.
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdLayout = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflate the Ad view.
        adView = (LinearLayout) inflater.inflate(R.layout.native_ads, nativeAdLayout, false);
        // adView is attached before the ad-choices lookup below, so that activity-wide search can
        // also find a container defined inside the ad layout.
        nativeAdLayout.addView(adView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
        // Clearing first leaves a single options view in the container even if this method runs
        // more than once.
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
        // call to action; its text is set either way.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button go in the clickable list; the media and
        // icon views are passed to the registration call as separate arguments.
        clickableViews.add(nativeAdTitle);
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
        // onCreate creates both ads before wiring any buttons, and they are released here before
        // the superclass teardown.
        nativeAd.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }
}
