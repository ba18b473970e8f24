/*
 * Drives an infrared remote screen: onCreate wires its buttons to consumer-IR transmissions and
 * starts loading a native ad and an interstitial ad. Each command is a space-separated hex string.
 * hexTowir turns it into an IrCommand holding a carrier frequency in hertz and a pattern of on/off
 * durations in microseconds, which ConsumerIrManager.transmit sends. Plain buttons use Click with
 * a command parsed once at setup. The power and sound buttons each keep their own toggle flag,
 * alternating between two commands and swapping their icon on every press. Ad callbacks feed
 * inflateAd, and onDestroy releases both ads.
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

public class hap_z1es extends AppCompatActivity {

    /**
     * Stays null below API 19 or if the system returns no service, so every send path checks it
     * and hasIrEmitter before transmitting.
     */
    private ConsumerIrManager irManager;

    private boolean powerOn=true;
    private boolean eta_change= true;
    private LinearLayout navig, chiffre;
    private ImageView chiffreView,muet,volumeButton,powerButton,offButton;

    // Cmnd on
    private final static String cnt_on = "0000 0068 0000 0015 0060 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0240";
    //Cmnd off
    private final static String cnt_of = "0000 0068 0000 0015 0060 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0228";
    /**
     * Every command string goes through hexTowir: of the four header words only the second is
     * used, as the carrier divisor, and each later word becomes one duration in the pattern.
     */
    private final static String cnt_Volup = "0000 0068 0000 0015 005F 0017 0017 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 0017 0017 0017 002F 0017 0017 0017 0017 0017 0017 0017 0017 0276";
    private final static String cnt_Voldown = "0000 0068 0000 0015 0060 0017 002F 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 0017 0017 0017 002F 0017 0017 0017 0017 0017 0017 0017 0017 025F";
    private final static String cnt_son = "0000 0068 0000 0015 005F 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 0017 0017 0017 002F 0017 0017 0017 0017 0017 0017 0017 0017 0276";
    private final static String cnt_muet = "0000 0068 0000 0015 005F 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 0017 0017 0017 002F 0017 0017 0017 0017 0017 0017 0017 0017 0276";
    private final static String cnt_ply = "0000 0068 0000 0015 005F 0017 0017 0017 002F 0017 0017 0017 002F 0017 002F 0017 002F 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 0017 0017 0017 0017 0017 0017 0017 0017 0017 002F 0017 0017 0247";
    private final static String cnt_pse = "0000 0068 0000 0015 005F 0017 0017 0017 002F 0017 0017 0017 002F 0017 002F 0017 002F 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 0017 0017 0017 0017 0017 0017 0017 0017 0017 002F 0017 0017 0247";
    private final static String REVERSE_PREVIOUS = "0000 0068 0000 0015 005F 0017 0017 0017 0017 0017 0017 0017 0017 0017 002F 0017 002F 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 0017 0017 0017 0017 0017 0017 0017 0017 0017 002F 0017 0017 0277";

    /**
     * Both ad objects are created in onCreate and must exist for onDestroy, which calls destroy on
     * them without a null check.
     */
    private InterstitialAd interstitialAd;
    private NativeAd nativeAd;
    /**
     * Filled by inflateAd, which looks up the container and the inflated ad view again on every
     * call.
     */
    private NativeAdLayout nativeAdLayout;
    private LinearLayout adView;
    private final String TAG = hap_z1es.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hap_z1es);
        powerButton = findViewById(R.id.sony_on);
        volumeButton = findViewById(R.id.sony_son);

        // Initialize the Audience Network SDK
        AudienceNetworkAds.initialize(this);

        // The placement id comes from string resources, so changing it needs no code change here.
        nativeAd = new NativeAd(this, getString(R.string.native_ads_fb));

        NativeAdListener nativeAdListener = new NativeAdListener() {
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
                // This is the only place the native ad is drawn; a failed load only reaches
                // onError, which logs and shows nothing.
                inflateAd(nativeAd);            }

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
        };
        // The listener is attached before loadAd so that the load callbacks have somewhere to go.
        nativeAd.setAdListener(nativeAdListener);

        // Request an ad
        nativeAd.loadAd();
        interstitialAd = new InterstitialAd(this, getString(R.string.inters_ads_fb));
        InterstitialAdListener interstitialadlistener = new InterstitialAdListener() {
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
                // Shows the interstitial as soon as it finishes loading, so it can appear over the
                // remote at any moment after the screen opens, depending on network timing.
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
        interstitialAd.setAdListener(interstitialadlistener);
        interstitialAd.loadAd();

        // ConsumerIrManager exists only from KitKat on; on older devices irManager stays null and
        // the buttons only vibrate and log.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.irManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
        }
        // Each Click receives a command parsed once here, so a malformed hex string would throw
        // during onCreate rather than on a press.
        findViewById(R.id.sony_vol_up).setOnClickListener(new Click(hexTowir(cnt_Volup)));
        findViewById(R.id.sony_vol_dwon).setOnClickListener(new Click(hexTowir(cnt_Voldown)));
        findViewById(R.id.sony_ply).setOnClickListener(new Click(hexTowir(cnt_ply)));
        findViewById(R.id.sony_pse).setOnClickListener(new Click(hexTowir(cnt_pse)));
        // The reverse and previous buttons share one command and therefore send identical signals.
        findViewById(R.id.sony_rvrs).setOnClickListener(new Click(hexTowir(REVERSE_PREVIOUS)));
        findViewById(R.id.sony_prv).setOnClickListener(new Click(hexTowir(REVERSE_PREVIOUS)));
        // This anonymous listener owns its on/off state, so the toggle survives between presses
        // but resets whenever the activity is recreated.
        powerButton.setOnClickListener(new View.OnClickListener() {
            // Starts true, so the first press sends cnt_on and shows the new icon; the next press
            // sends cnt_of.
            private boolean eta = true;
            @Override
            public void onClick(View view) {
                // Each press vibrates for 100 ms as feedback, whether or not an IR emitter is
                // present.
                Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                v.vibrate(100);
                if (eta) {
                    // Every hexTowir call reparses the string, so one press parses cnt_on four
                    // times; the logged and sent values still match because the input is constant.
                    Log.d("Remote", "frequency: " + hexTowir(cnt_on).freq);
                    Log.d("Remote", "pattern: " + Arrays.toString(hexTowir(cnt_on).pattern));
                    powerButton.setImageDrawable( getResources().getDrawable(R.drawable.ic_power_settings_new_black_24dp) );
                    // Below KitKat nothing is transmitted, yet the icon still changes and eta
                    // still flips, so the icon may not match the device's real state.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        if (irManager != null && irManager.hasIrEmitter()) {
                            irManager.transmit(hexTowir(cnt_on).freq, hexTowir(cnt_on).pattern);
                        } else {
                            Toast.makeText(hap_z1es.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
                        }
                    }
                    // The flag flips after the send attempt, even when the toast reported that no
                    // emitter exists.
                    eta = false;
                } else if (eta==false){
                    Log.d("Remote", "frequency: " + hexTowir(cnt_of).freq);
                    Log.d("Remote", "pattern: " + Arrays.toString(hexTowir(cnt_of).pattern));
                    powerButton.setImageDrawable( getResources().getDrawable(R.drawable.ic_power_24dp) );
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        if (irManager != null && irManager.hasIrEmitter()) {
                            irManager.transmit(hexTowir(cnt_of).freq, hexTowir(cnt_of).pattern);
                        } else {
                            Toast.makeText(hap_z1es.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
                        }
                    }
                    eta = true;
                }
            }});
        volumeButton.setOnClickListener(new View.OnClickListener(){
            // Separate from the power flag, so the two toggles never affect each other; true means
            // the next press sends cnt_son and shows the muted icon.
            private boolean eta_vol = true;
            @Override
            public void onClick(View view) {
                Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                v.vibrate(100);
                if (eta_vol) {
                    Log.d("Remote", "frequency: " + hexTowir(cnt_son).freq);
                    Log.d("Remote", "pattern: " + Arrays.toString(hexTowir(cnt_son).pattern));
                    volumeButton.setImageDrawable( getResources().getDrawable(R.drawable.ic_volume_off_black_24dp) );
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        if (irManager != null && irManager.hasIrEmitter()) {
                            irManager.transmit(hexTowir(cnt_son).freq, hexTowir(cnt_son).pattern);
                        } else {
                            Toast.makeText(hap_z1es.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
                        }
                    }
                    // The next press sends cnt_muet and restores the volume-up icon.
                    eta_vol = false;
                }else if (eta_vol==false){
                    Log.d("Remote", "frequency: " + hexTowir(cnt_muet).freq);
                    Log.d("Remote", "pattern: " + Arrays.toString(hexTowir(cnt_muet).pattern));
                    volumeButton.setImageDrawable( getResources().getDrawable(R.drawable.ic_volume_up_black_24dp) );
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        if (irManager != null && irManager.hasIrEmitter()) {
                            irManager.transmit(hexTowir(cnt_muet).freq, hexTowir(cnt_muet).pattern);
                        } else {
                            Toast.makeText(hap_z1es.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
                        }
                    }
                    eta_vol = true;
                }
            }});
    }

    /**
     * Used for every non-toggling button; the command is parsed once when the listener is built
     * and reused on each click.
     */
    private class Click implements View.OnClickListener {

        private final IrCommand cmd;

        public Click(IrCommand command) {
            this.cmd = command;
        }

        /**
         * Same send path as the toggles (vibrate, log, check for an emitter, transmit or toast),
         * but with no state and no icon change.
         */
        public void onClick(View v) {
            Vibrator vb = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            vb.vibrate(100);
            Log.d("Remote", "frequency: " + cmd.freq);
            Log.d("Remote", "pattern: " + Arrays.toString(cmd.pattern));
            // Below KitKat this block is skipped, so the click only vibrates and logs.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (irManager != null && irManager.hasIrEmitter()) {
                    irManager.transmit(cmd.freq, cmd.pattern);
                } else {
                    Toast.makeText(hap_z1es.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    // <editor-fold defaulstate="collapsed" desc="CONVERT RAW IR DATA IN HEX TO ONES WE CAN USE">
    private class IrCommand {

        /**
         * Carrier frequency in hertz, computed from the second header word.
         */
        private final int freq;
        /**
         * Alternating on and off durations in microseconds, one entry per word after the four-word
         * header; transmit expects them in this order.
         */
        private final int[] pattern;

        private IrCommand(int freq, int[] pattern) {
            this.freq = freq;
            this.pattern = pattern;
        }
    }

    /**
     * Example with made-up words: if the second word is hex 64 (100), freq = (int)(1000000 /
     * 24.1246) = 41451 and unit = 1000000 / 41451 = 24, so a later word 000A becomes 240. Fewer
     * than four words makes remove throw IndexOutOfBoundsException, and a non-hex word makes
     * Integer.valueOf throw NumberFormatException.
     */
    private IrCommand hexTowir(String hex) {
        // Length of one Pronto timing unit in microseconds; the carrier word counts these units
        // per cycle.
        final double prontoUnit = 0.241246;
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size and remove
        // would throw UnsupportedOperationException.
        final List<String> split = new ArrayList<>(Arrays.asList(hex.split(" ")));
        split.remove(0); // drop the leading format word
        // Microseconds per cycle is word times prontoUnit, and 1000000 divided by that gives
        // hertz; the int cast truncates, and a large enough word makes freq 0, so the division on
        // the next step would throw ArithmeticException.
        final int freq = (int) (1000000 / (Integer.valueOf(split.remove(0), 16) * prontoUnit));
        //remove usless
        split.remove(0);
        // Together with the line above, this drops the third and fourth header words, leaving only
        // the timing words in split.
        split.remove(0);
        // Integer division gives whole microseconds per carrier cycle and discards the fraction,
        // so every duration is rounded down before it is multiplied.
        final int unit = 1000000 / freq;
        final int[] pattern = new int[split.size()];
        int i = 0;
        while (i < split.size()) {
            // Each word counts carrier cycles, so multiplying by unit gives its duration in
            // microseconds.
            pattern[i] = (Integer.valueOf(split.get(i), 16) * unit);
            i++;
        }
        return new IrCommand(freq, pattern);

    }
    // </editor-fold>

    private void inflateAd(NativeAd nativeAd) {
        // Unregister last ad
        nativeAd.unregisterView();

        // Called from onAdLoaded, so the layout is already set and these views exist.
        nativeAdLayout = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with attachToRoot false and then added by hand; each call appends another ad
        // view to the container.
        adView = (LinearLayout) inflater.inflate(R.layout.native_ads, nativeAdLayout, false);
        nativeAdLayout.addView(adView);

        // Add adChoices icon
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        // The ad options view needs the native ad and its layout, and the container is cleared
        // first so a repeated call does not stack icons.
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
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
        // When there is no call to action the button becomes INVISIBLE, not GONE, so it still
        // takes up its space in the layout.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and call-to-action button react to clicks; the media and icon views are
        // handed over for the SDK to fill in.
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    @Override
    protected void onDestroy() {
        // Both ads are destroyed before super.onDestroy so they release their resources while the
        // activity is still valid.
        nativeAd.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }
}
