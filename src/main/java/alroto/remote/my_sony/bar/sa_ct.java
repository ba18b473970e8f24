/*
 * Turns taps on an activity's buttons into consumer infrared transmissions, and also loads a
 * native ad and an interstitial ad through the Audience Network SDK. onCreate sets the layout,
 * starts both ad requests and fetches the ConsumerIrManager on KitKat or later. It then gives each
 * fixed button a Click listener holding an IrCommand that hexTowir builds from a Pronto-style hex
 * string at that moment. The power button instead alternates between the cnt_on and cnt_of strings
 * and parses them again on each tap. The native ad's load callback feeds inflateAd, the
 * interstitial shows itself as soon as it loads, and onDestroy releases both ads.
 */
package alroto.remote.my_sony.bar;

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

public class sa_ct extends AppCompatActivity {

    private ImageView powerOnButton;
    private boolean powerState = true;
    private boolean eta_change = true;

    private LinearLayout navig,chiffre;
    private TextView close;
    private NativeAd nativeAd;
    private NativeAdLayout nativeAdLayout;
    private LinearLayout adView;
    private InterstitialAd interstitialAd;
    private ImageView muet, chfrImage, powerOffButton;
    /**
     * Stays null below KitKat, so every transmit path checks both the SDK level and null before
     * use.
     */
    private ConsumerIrManager irManager;
    private final String TAG = sa_ct.class.getSimpleName();

    private static final String cnt_BASS_up = "00000068 0000 0010 0060 0018 0018 0019 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0358";
    private static final String cnt_BASS_down = "00000068 0000 0010 0060 0018 0030 0018 0018 0018 0018 0019 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0345";
    private static final String cnt_TREBLE_up = "00000069 0000 0010 005F 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0019 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0326";
    private static final String cnt_TREBLE_down = "00000068 0000 0010 005F 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 035D";
    private static final String cnt_INPUT_ANALOG = "00000068 0000 0010 0060 0019 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0345";
    private static final String cnt_INPUT_COAX = "00000068 0000 0010 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 035A";
    private static final String cnt_INPUT_OPTICAL = "00000068 0000 0010 005F 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 036F";
    private static final String SURROUND = "00000069 0000 0010 005F 0018 0018 0018 0030 0018 0030 0018 0030 0019 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 030F";


    private static final String cnt_Volup = "00000068 0000 0010 005F 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0376";
    private static final String cnt_Voldown = "00000068 0000 0010 005F 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 035D";
    private static final String cnt_mute = "0000 0068 0000 0010 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0374";

    /**
     * Read only by the power button listener, which parses it on each tap; cnt_of follows the same
     * path for the other state.
     */
    private static final String cnt_on = "00000068 0000 0010 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0019 0018 0018 0018 035E";
    private static final String cnt_of = "00000068 0000 0010 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0019 0018 0018 0018 035E";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findViewById call below, or those lookups return null and
        // setOnClickListener throws.
        setContentView(R.layout.activity_sa_ct);

        powerOnButton = findViewById(R.id.sony_on);



        // Instantiate an native ad object.
        AudienceNetworkAds.initialize(this);


        // The placement id comes from string resources; the listener is attached before loadAd
        // below, so the load result reaches these callbacks.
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
                // Inflate Native Ad into Container
                // Wire up UI elements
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


        // Instantiate an InterstitialAd object.
        interstitialAd = new InterstitialAd(this, getString(R.string.inters_ads_fb));

        // Set listeners for the Interstitial Ad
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

            // Shows the interstitial the moment it loads, so it appears over the remote without
            // any user action; if loading fails, onError only logs and nothing is shown.
            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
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

        // Below KitKat irManager stays null; every transmit path repeats this SDK check, so on
        // such devices a tap only vibrates and logs, with no toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            irManager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);
        }


        // Each Click gets an IrCommand parsed right here, once per activity creation, so a
        // malformed string would throw from hexTowir during onCreate rather than on tap.
        findViewById(R.id.sony_vol_up).setOnClickListener(new Click(hexTowir("00000068 0000 0010 005F 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0376")));
        findViewById(R.id.sony_vol_dwon).setOnClickListener(new Click(hexTowir("00000068 0000 0010 005F 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 035D")));
        // This string starts with a four-character word, so hexTowir skips the eight-character
        // split for it and reads the same field positions as for the others.
        findViewById(R.id.sony_son).setOnClickListener(new Click(hexTowir("0000 0068 0000 0010 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0374")));
        findViewById(R.id.sony_bass_up).setOnClickListener(new Click(hexTowir("00000068 0000 0010 0060 0018 0018 0019 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0358")));
        findViewById(R.id.sony_bass_down).setOnClickListener(new Click(hexTowir("00000068 0000 0010 0060 0018 0030 0018 0018 0018 0018 0019 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0345")));
        findViewById(R.id.sony_treble_up).setOnClickListener(new Click(hexTowir("00000069 0000 0010 005F 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0019 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0326")));
        findViewById(R.id.sony_treble_down).setOnClickListener(new Click(hexTowir("00000068 0000 0010 005F 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 035D")));
        findViewById(R.id.input_ANALOG).setOnClickListener(new Click(hexTowir("00000068 0000 0010 0060 0019 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0345")));
        findViewById(R.id.input_COAX).setOnClickListener(new Click(hexTowir("00000068 0000 0010 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 035A")));
        findViewById(R.id.input_OPTICAL).setOnClickListener(new Click(hexTowir("00000068 0000 0010 005F 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 036F")));
        findViewById(R.id.SURROUND).setOnClickListener(new Click(hexTowir("00000069 0000 0010 005F 0018 0018 0018 0030 0018 0030 0018 0030 0019 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 030F")));


        powerOnButton.setOnClickListener(new View.OnClickListener() {
            // Per-listener state, true before the first tap: true sends cnt_on and shows the first
            // icon, then flips to false so the next tap sends cnt_of. It flips even when no
            // emitter exists, so the icon and state alternate whether or not anything was
            // transmitted.
            private boolean toggled = true;

            @Override
            public void onClick(View v) {
                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                // Vibrates for 100 milliseconds on every tap, before any emitter check.
                vibrator.vibrate(100);


                    if (toggled) {
                // hexTowir runs four times in this branch, parsing the same string for each log
                // line and for each transmit argument.
                Log.d("Remote", "frequency: " + hexTowir(cnt_on).freq);
                Log.d("Remote", "pattern: " + Arrays.toString(hexTowir(cnt_on).pattern));
                powerOnButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_power_settings_new_black_24dp));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    if (irManager != null && irManager.hasIrEmitter()) {
                        irManager.transmit(hexTowir(cnt_on).freq, hexTowir(cnt_on).pattern);
                    } else {
                        Toast.makeText(sa_ct.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
                    }
                }

                toggled = false;

            } else if (!toggled) {
                Log.d("Remote", "frequency: " + hexTowir(cnt_of).freq);
                Log.d("Remote", "pattern: " + Arrays.toString(hexTowir(cnt_of).pattern));
                powerOnButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_power_24dp));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    if (irManager != null && irManager.hasIrEmitter()) {
                        irManager.transmit(hexTowir(cnt_of).freq, hexTowir(cnt_of).pattern);
                    } else {
                        Toast.makeText(sa_ct.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
                    }
                }
                toggled = true;
            }

            }

        });


    }

    /**
     * Parses a space-separated Pronto hex code into a carrier in Hz and a pattern of durations in
     * microseconds for ConsumerIrManager.transmit. After normalising the first word, it drops that
     * word, reads the next as the frequency word, drops two more, and multiplies every remaining
     * word by the carrier period. Fewer than four words makes a remove call throw
     * IndexOutOfBoundsException, and a non-hex word throws NumberFormatException.
     */
    private IrCommand hexTowir(String hex) {
        // Copies into an ArrayList because the fixed-size list from Arrays.asList rejects the
        // remove and add calls below. Consecutive spaces would produce empty words, which parseInt
        // rejects.
        List<String> chunks = new ArrayList<>(Arrays.asList(hex.split(" ")));
        // Some codes join the first two Pronto words without a space
        if (chunks.get(0).length() == 8) {
            String joined = chunks.remove(0);
            // Inserting the tail first and then the head at index 0 leaves the head before the
            // tail, so a word ABCDWXYZ becomes ABCD followed by WXYZ.
            chunks.add(0, joined.substring(4));
            chunks.add(0, joined.substring(0, 4));
        }
        // Discards the leading word, which this parser never reads.
        chunks.remove(0);
        int frequency = Integer.parseInt(chunks.remove(0), 16);
        // Discards the two words between the frequency word and the durations, so every word after
        // them is treated as a duration.
        chunks.remove(0);
        chunks.remove(0);
        // The carrier frequency in Hz, as transmit() takes it.
        // Example: a word of 100 gives 1000000 / (100 * 0.241246) = 41451 after truncation.
        int hertz = (int) (1000000d / (frequency *0.241246));
        // Integer division truncates the period: 1000000 / 41451 gives 24 microseconds rather than
        // 24.12, so every duration becomes a whole multiple of that period.
        int period = 1000000 / hertz;

        int[] pattern = new int[chunks.size()];
        for (int i = 0; i < chunks.size(); i++) {
            // With a 24 microsecond period, a word of 0x10 (16) becomes 384 microseconds; the
            // array alternates on and off times starting with on, as transmit expects.
            pattern[i] = Integer.parseInt(chunks.get(i), 16) * period;
        }
        return new IrCommand(hertz, pattern);
    }

    /**
     * Builds the native ad card inside native_ad_container from the loaded ad's text fields and
     * registers it for clicks; onAdLoaded is its only caller here. Each call adds another inflated
     * view to the container without removing earlier ones, while the AdChoices container is
     * cleared first so it holds one options view.
     */
    private void inflateAd(NativeAd nativeAd) {

        // Unregister last ad
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdLayout = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflate the Ad view.
        adView = (LinearLayout) inflater.inflate(R.layout.native_ads, nativeAdLayout, false);
        // The view is inflated with attachToRoot false so it takes layout params from the
        // container, then added here explicitly.
        nativeAdLayout.addView(adView);

        // Add the AdChoices icon
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
        // Clearing first keeps a single AdOptionsView if inflateAd runs again; this container is
        // looked up on the activity, not inside adView.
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
        // INVISIBLE rather than GONE keeps the button's space in the layout, and setText below
        // still runs in either case.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button respond to ad clicks; the media and icon
        // views are passed separately below for the SDK to fill.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }


    /**
     * Pair produced by hexTowir, with both fields final: the carrier in Hz and the on/off
     * durations in microseconds, passed unchanged to transmit.
     */
    private class IrCommand {

        private final int freq;
        private final int pattern[];

        private IrCommand(int freq, int pattern[]) {
            this.freq = freq;
            this.pattern = pattern;
        }
    }


    /**
     * Listener shared by the fixed buttons; it holds one parsed command, so a tap only vibrates,
     * logs and transmits, without parsing again.
     */
    private class Click implements View.OnClickListener {

        private final IrCommand cmd;

        public Click(IrCommand cmd) {

            this.cmd = cmd;
        }

        @Override
        public void onClick(View v) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(100);
            Log.d("Remote", "frequency: " + cmd.freq);
            Log.d("Remote", "pattern: " + Arrays.toString(cmd.pattern));
            // Same guard as the power button: below KitKat nothing is sent and no toast appears,
            // and on a device without an emitter a long toast says so.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (irManager != null && irManager.hasIrEmitter()) {
                    irManager.transmit(cmd.freq, cmd.pattern);
                } else {
                    Toast.makeText(sa_ct.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Destroys both ads created in onCreate, releasing their SDK resources and the listeners that
     * reference this activity, before super.onDestroy runs.
     */
    @Override
    protected void onDestroy() {
        nativeAd.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }
}
