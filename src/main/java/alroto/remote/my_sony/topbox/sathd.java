/*
 * Turns the phone's infrared emitter into a TV remote screen. For each fixed-code button, onCreate
 * attaches a Click listener holding an IrCommand that hexTowir built once from a Pronto hex
 * string, and each press vibrates, logs and hands that frequency and pattern to
 * ConsumerIrManager.transmit. The power button instead alternates between two codes and two icons,
 * and a separate button swaps which of two button panels is visible. Alongside, a native ad is
 * inflated into a container once it loads, an interstitial is loaded and shown, and both ads are
 * released in onDestroy.
 */
package alroto.remote.my_sony.topbox;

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
 * All state lives on the activity instance; the IR manager is fetched once in onCreate and read by
 * every transmit path, including the inner Click listeners.
 */
public class sathd extends AppCompatActivity {
    /**
     * One Pronto hex code per button, each parsed by hexTowir; every word is separated by a single
     * space, which the split in hexTowir depends on.
     */
    private static final String cnt_CC  ="0000 0067 0000 0010 0060 0017 0030 0017 0030 0017 0017 0017 0030 0017 0030 0017 0030 0017 0017 0017 0030 0017 0030 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 02D0";
    private static final String cnt_UP ="0000 0067 0000 0010 0060 0017 0017 0017 0030 0017 0017 0017 0017 0017 0030 0017 0030 0017 0030 0017 0030 0017 0030 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 02E9";
    private static final String cnt_DIGIT0 ="0000 0067 0000 0010 0060 0017 0030 0017 0017 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0030 0017 0030 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0319";
    private static final String cnt_DIGIT1 ="0000 0067 0000 0010 0060 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0030 0017 0030 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0349";
    private static final String cnt_DIGIT2 ="0000 0067 0000 0010 0060 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0030 0017 0030 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0331";
    private static final String cnt_DIGIT3 ="0000 0067 0000 0010 0060 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0030 0017 0030 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0331";
    private static final String cnt_DIGIT4 ="0000 0067 0000 0010 0060 0017 0030 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0030 0017 0030 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0319";
    private static final String cnt_DIGIT5 ="0000 0067 0000 0010 0060 0017 0017 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 0017 0030 0017 0030 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0331";
    private static final String cnt_DIGIT6 ="0000 0067 0000 0010 0060 0017 0030 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 0017 0030 0017 0030 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0319";
    private static final String cnt_DIGIT7 ="0000 0067 0000 0010 0060 0017 0017 0017 0030 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 0017 0030 0017 0030 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0319";
    private static final String cnt_DIGIT8 ="0000 0067 0000 0010 0060 0017 0030 0017 0030 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 0017 0030 0017 0030 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0301";
    private static final String cnt_DIGIT9 ="0000 0067 0000 0010 0060 0017 0017 0017 0017 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0030 0017 0030 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0331";
    private static final String cnt_PIC_MODE="0000 0067 0000 000D 005F 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 002F 0017 002F 0017 002F 0017 0017 0017 0017 0017 0017 0017 0017 040A";
    private static final String cnt_TV_VIDEO="0000 0067 0000 000D 005F 0017 002F 0017 0017 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 0017 0017 0017 0017 0017 0017 0017 0017 040B";
    private static final String cnt_SIGNAL  ="0000 0067 0000 0010 0060 0017 0030 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0017 0030 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 02E9";
    private static final String cnt_DOWN  ="0000 0067 0000 0010 0060 0017 0030 0017 0030 0017 0017 0017 0017 0017 0030 0017 0030 0017 0030 0017 0030 0017 0030 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 02D0";
    private static final String cnt_LEFT  ="0000 0067 0000 0010 0060 0017 0030 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0030 0017 0030 0017 0030 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 02D1";
    private static final String cnt_RIGHT ="0000 0067 0000 0010 0060 0017 0017 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0030 0017 0030 0017 0030 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 02E8";
    private static final String cnt_ENTER ="0000 0067 0000 0010 0060 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0017 0030 0017 0030 0017 0030 0017 0030 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 02D1";
    private static final String cnt_chup  ="0000 0067 0000 0010 0060 0017 0017 0017 0017 0017 0017 0017 0017 0017 0030 0017 0017 0017 0017 0017 0030 0017 0030 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0331";
    private static final String cnt_chdown="0000 0067 0000 0010 0060 0017 0030 0017 0017 0017 0017 0017 0017 0017 0030 0017 0017 0017 0017 0017 0030 0017 0030 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0319";

    /**
     * The power button's two codes; which one is sent depends on the toggle kept inside the power
     * button's listener.
     */
    private static final String cnt_on    ="0000 0067 0000 0010 0060 0017 0030 0017 0017 0017 0030 0017 0017 0017 0030 0017 0017 0017 0017 0017 0030 0017 0030 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0301";
    private static final String cnt_of    ="0000 0067 0000 0010 0060 0017 0030 0017 0017 0017 0030 0017 0017 0017 0030 0017 0017 0017 0017 0017 0030 0017 0030 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0301";
    /**
     * Tag for the ad callback logs; the IR logs use the fixed tag Remote instead.
     */
    private final String TAG = sathd.class.getSimpleName();
    /**
     * Stays null before KitKat, or if getSystemService returns no IR service; every transmit path
     * checks for null before use.
     */
    private ConsumerIrManager irManager;
    private InterstitialAd interstitialAd;
    private NativeAd nativeAd;
    private NativeAdLayout nativeAdLayout;
    private LinearLayout adView;
    private ImageView on,of,son,muet,chfr;
    private LinearLayout navig , chiffre;
    private boolean eta = true;
    /**
     * Panel toggle: true means the next press of the swap button shows navig and hides chiffre.
     */
    private boolean eta_change = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sathd);
        // Only these views are kept as fields; the fixed-code buttons below are looked up once and
        // given listeners without being stored.
        on = findViewById(R.id.sony_on);
        son = findViewById(R.id.sony_son);
        navig =  findViewById(R.id.navig);
        chiffre=findViewById(R.id.chiffre);
        chfr = findViewById(R.id.change);


        //native ad
        AudienceNetworkAds.initialize(this);
        // The Audience Network SDK is initialised before any ad object is created, and the native
        // placement id comes from a string resource.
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

            // Only a successful load reaches inflateAd, so after a load error the container is
            // left as the layout defines it.
            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                Log.d(TAG, "Native ad is loaded and ready to be displayed!");
                // Inflate Native Ad into Container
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

        // Loading is asynchronous and results arrive only through the listener, which is why it is
        // set before loadAd.
        nativeAd.loadAd();
        //inters

        interstitialAd = new InterstitialAd(this, getString(R.string.inters_ads_fb));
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
        // The interstitial is shown as soon as it has loaded.
        interstitialAd.loadAd();

        // With eta_change starting true, the first press shows navig, hides chiffre and sets it to
        // false; the second press reverses that, and presses keep alternating.
        chfr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(eta_change){

                    navig.setVisibility(LinearLayout.VISIBLE);
                    chiffre.setVisibility(LinearLayout.GONE);
                    eta_change = false;
                }else if(!eta_change){
                    chiffre.setVisibility(LinearLayout.VISIBLE);
                    navig.setVisibility(LinearLayout.GONE);
                    eta_change = true;
                }
            }
        });
        // ConsumerIrManager exists only from KitKat. On older versions irManager stays null, and
        // because every transmit block is gated on the same version check, presses there only
        // vibrate and log, with no toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //noinspection ResourceType
            irManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
        }

        // region btn_setOnClickListener
        findViewById(R.id.sony_ch_up).setOnClickListener(new Click(hexTowir(cnt_chup)));
        // Each IrCommand is parsed here, once per button, so a malformed code string throws during
        // onCreate rather than on a later press.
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
        findViewById(R.id.sony_tv_vid).setOnClickListener(new Click(hexTowir(cnt_TV_VIDEO)));
        findViewById(R.id.sony_SIGNAL).setOnClickListener(new Click(hexTowir(cnt_SIGNAL)));
        findViewById(R.id.sony_pic).setOnClickListener(new Click(hexTowir(cnt_PIC_MODE)));
        findViewById(R.id.sony_tv_cc).setOnClickListener(new Click(hexTowir(cnt_CC)));

        // endregion
        on.setOnClickListener(new View.OnClickListener() {
            // This listener keeps its own toggle, which shadows the activity's eta field. It
            // starts true, so the first press sends cnt_on and sets the first icon, and the next
            // press sends cnt_of.
            private boolean eta = true;
            @Override
            public void onClick(View v) {
                // Vibrates for 100 milliseconds as feedback before any IR work, so the phone
                // vibrates even when no emitter is available.
                Vibrator v1 = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                v1.vibrate(100);
                if(eta){
                    // Unlike Click, this branch re-parses the code with hexTowir on every use,
                    // three times per press.
                    Log.d("Remote","frequency: " + hexTowir(cnt_on).freq);
                    Log.d("Remote","pattern: " + Arrays.toString(hexTowir(cnt_on).pattern));
                    on.setImageDrawable(getResources().getDrawable(R.drawable.ic_power_settings_new_black_24dp));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        if (irManager != null && irManager.hasIrEmitter()) {
                            irManager.transmit(hexTowir(cnt_on).freq, hexTowir(cnt_on).pattern);

                        } else {
                            Toast.makeText(sathd.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
                        }
                    }
                    // The toggle flips whether or not anything was transmitted, so the icon and
                    // toggle follow presses, not what the TV received.
                    eta=false;
                }else if(!eta) {
                    Log.d("Remote", "frequency: " + hexTowir(cnt_of).freq);
                    Log.d("Remote", "pattern: " + Arrays.toString(hexTowir(cnt_of).pattern));
                    on.setImageDrawable(getResources().getDrawable(R.drawable.ic_power_24dp));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        if (irManager != null && irManager.hasIrEmitter()) {
                            irManager.transmit(hexTowir(cnt_of).freq, hexTowir(cnt_of).pattern);

                        } else {
                            Toast.makeText(sathd.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
                        }
                    }
                    eta=true;
                }

            }
        });



    }
    // Converts a Pronto hex code into a carrier frequency and a pattern of durations in microseconds
    private IrCommand hexTowir(String pronto) {
        // A separate ArrayList is needed because the list from Arrays.asList has a fixed size and
        // cannot have header words removed from its front.
        List<String> words = new ArrayList<>(Arrays.asList(pronto.split(" ")));
        // Drops the first header word; the next word is read as the carrier frequency and the two
        // after it are discarded, leaving only the pattern words. Fewer than four words makes
        // remove throw IndexOutOfBoundsException, and a word that is not hex makes parseInt throw
        // NumberFormatException.
        words.remove(0);
        int frequency=Integer.parseInt(words.remove(0),16); words.remove(0);words.remove(0);
        // Converts the frequency word to hertz. For a word 0x64 (100): 1000000 / (100 * 0.241246)
        // = 41451.7, truncated to 41451.
        frequency=(int) (1000000/((frequency)*0.241246));
        // Whole microseconds per carrier cycle. Continuing the example, 1000000 / 41451 = 24 by
        // integer division, so the 0.12 remainder is lost and every duration comes out slightly
        // shorter than the exact cycle count.
        int unit = 1000000 / frequency;
        int[] patterns = new int[words.size()];
        // Each remaining word is a count of carrier cycles scaled to microseconds, for example
        // 0x10 (16) * 24 = 384. The words keep their order, giving the alternating on/off
        // durations, starting with an on burst, that ConsumerIrManager.transmit expects.
        for (int i = 0; i < words.size(); i++) { patterns[i] = Integer.parseInt(words.get(i),16) * unit;}
        return  new IrCommand(frequency,patterns);
    }
    /**
     * Shared listener for every fixed-code button; its command is built before construction, so a
     * press only vibrates, logs and transmits.
     */
    private class Click implements View.OnClickListener {
        private final IrCommand cmd;

        public Click(IrCommand cmd) {
            this.cmd = cmd;
        }

        @Override
        public void onClick(View v) {
            Vibrator v1 = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            v1.vibrate(100);
            Log.d("Remote","frequency: " + cmd.freq);
            Log.d("Remote","pattern: " + Arrays.toString(cmd.pattern));
            // The version check and the emitter check both run on every press, and hasIrEmitter is
            // queried each time rather than cached.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (irManager != null && irManager.hasIrEmitter()) {
                    irManager.transmit(cmd.freq, cmd.pattern);
                } else {
                    Toast.makeText(sathd.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
                }
            }
        }
    }
    /**
     * Pairs a carrier frequency in hertz with a pattern of microsecond durations, matching the two
     * arguments of ConsumerIrManager.transmit.
     */
    private class IrCommand {
        private final int freq;
        private final int[] pattern;
        private IrCommand(int frequency, int[] pattern) {
            this.freq = frequency;
            this.pattern = pattern;
        }
    }
    /**
     * Fills the native ad container from the loaded ad: a new row is inflated and appended, the
     * AdChoices view is replaced, the text fields are set from the ad's metadata, and only the
     * title and the call-to-action button are registered as clickable.
     */
    private void inflateAd(NativeAd nativeAd) {

        // Unregister last ad
        nativeAd.unregisterView();

        // Inflate the ad layout into the container
        nativeAdLayout = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with attachToRoot false, so the view gets the container's layout params but is
        // added explicitly on the next line; since addView appends, each further call adds another
        // row.
        adView = (LinearLayout) inflater.inflate(R.layout.native_ads, nativeAdLayout, false);
        nativeAdLayout.addView(adView);

        // Add the Adchoices icon
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
        // Clearing first keeps exactly one AdOptionsView at index 0, even if inflateAd runs more
        // than once.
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
        // Both ads are released before super.onDestroy; each was assigned in onCreate before any
        // listener could fire.
        nativeAd.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }
}
