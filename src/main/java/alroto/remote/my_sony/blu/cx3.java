/*
 * Runs an infrared remote screen: each button press turns a fixed Pronto-style hex string into a
 * carrier frequency and an on/off pattern in microseconds, then sends it through ConsumerIrManager
 * with a short vibration as feedback. onCreate sets everything up once. It starts the Audience
 * Network SDK, requests a native ad that is inflated into the layout when it arrives, and requests
 * an interstitial that is shown as soon as it loads. It then binds most buttons to Click
 * listeners, each holding a command that hexTowir has already converted. The power and open
 * buttons instead use listeners with their own toggle flag, which convert their string again on
 * every press and swap an icon or label, while changeState switches which of two button panels is
 * visible. The IR service is looked up only on KitKat and later, every send checks the version and
 * the emitter again and falls back to a toast, and onDestroy releases both ads.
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

/**
 * Activity behind the remote screen; the IR manager is shared by the Click class and by the two
 * toggle listeners, which all send through it.
 */
public class cx3 extends AppCompatActivity{
        /**
         * Set in onCreate only on API 19 and later; every sender checks it for null and for an
         * emitter before transmitting, so a missing manager only leads to a toast.
         */
        private ConsumerIrManager irManager;
        private ImageView powerButton;
        private ImageView sonyButton;
        private ImageView changeButton;
        private ImageView offButton;
        private ImageView muet;
        /**
         * navig and chiffre are two button panels shown one at a time; changeButton's listener
         * swaps them, and changeState records which one the next press will show.
         */
        private LinearLayout navig;
        private LinearLayout chiffre;
        private LinearLayout adView;
        private NativeAd nativeAd;
        private InterstitialAd interstitialAd;
        private NativeAdLayout nativeAdLayout;

        /**
         * Bound to R.id.sony_open; its listener flips its text between R.string.open and
         * R.string.close on each press.
         */
        private TextView close;

        /**
         * The power button's listener declares its own powerState, and its branches read that
         * flag, not this field.
         */
        private boolean powerState = true;
        /**
         * true means the next changeButton press shows navig and hides chiffre; false means it
         * shows chiffre and hides navig.
         */
        private boolean changeState = true;
        /**
         * Tag for the ad callback logs; the IR logs use the fixed tag "Remote" instead.
         */
        private final String TAG = cx3.class.getSimpleName();
        /**
         * Each constant is a space-separated string for hexTowir, and all of them here begin with
         * the same four words 0000 0067 0000 0015, so every command gets the same carrier
         * frequency of 40244 Hz. DISC_LOAD, for example, has 46 words; after the four header words
         * are removed, 42 words remain and become 21 on/off pairs.
         */
        private static final String DISC_LOAD= "0000 0067 0000 0015 0060 0018 0018 0018 0030 0018 0018 0018"+
                " 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018"+
                " 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018"+
                " 0030 01E7";
        private static final String DISC_NEXT= "0000 0067 0000 0015 0060 0018 0030 0018 0030 0018 0030 0018"+
                " 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018"+
                " 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018"+
                " 0030 01D5";
        private static final String DISC_PREVIOUS= "0000 0067 0000 0015 0060 0018 0018 0018 0018 0018 0018 0018"+
                " 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018"+
                " 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018"+
                " 0030 01F9";
        private static final String cnt_UP= "0000 0067 0000 0015 0060 0018 0030 0018 0018 0018 0018 0018 0030"+
                " 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030"+
                " 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030"+
                " 01F9";
        private static final String cnt_DOWN= "0000 0067 0000 0015 0060 0018 0018 0018 0030 0018 0018 0018"+
                " 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018"+
                " 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018"+
                " 0030 01F9";
        private static final String cnt_LEFT= "0000 0067 0000 0015 0060 0018 0030 0018 0030 0018 0018 0018"+
                " 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018"+
                " 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018"+
                " 0030 01E7";
        private static final String cnt_RIGHT= "0000 0067 0000 0015 0060 0018 0018 0018 0018 0018 0030 0018"+
                " 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018"+
                " 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018"+
                " 0030 01F9";
        private static final String cnt_ENTER= "0000 0067 0000 0015 0060 0018 0030 0018 0018 0018 0030 0018"+
                " 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018"+
                " 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018"+
                " 0030 01E7";

        /**
         * Digit codes, bound to sony_D_0 through sony_D_9 in onCreate.
         */
        private static final String cnt_DIGIT1= "0000 0067 0000 0015 0060 0018 0018 0018 0018 0018 0018 0018"+
                " 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018"+
                " 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018"+
                " 0030 0241";
        private static final String cnt_DIGIT2= "0000 0067 0000 0015 0060 0018 0030 0018 0018 0018 0018 0018"+
                " 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018"+
                " 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018"+
                " 0030 022F";
        private static final String cnt_DIGIT3= "0000 0067 0000 0015 0060 0018 0018 0018 0030 0018 0018 0018"+
                " 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018"+
                " 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018"+
                " 0030 022F";
        private static final String cnt_DIGIT4= "0000 0067 0000 0015 0060 0018 0030 0018 0030 0018 0018 0018"+
                " 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018"+
                " 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018"+
                " 0030 021D";
        private static final String cnt_DIGIT5= "0000 0067 0000 0015 0060 0018 0018 0018 0018 0018 0030 0018"+
                " 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018"+
                " 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018"+
                " 0030 022F";
        private static final String cnt_DIGIT6= "0000 0067 0000 0015 0060 0018 0030 0018 0018 0018 0030 0018"+
                " 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018"+
                " 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018"+
                " 0030 021D";
        private static final String cnt_DIGIT7= "0000 0067 0000 0015 0060 0018 0018 0018 0030 0018 0030 0018"+
                " 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018"+
                " 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018"+
                " 0030 021D";
        private static final String cnt_DIGIT8= "0000 0067 0000 0015 0060 0018 0030 0018 0030 0018 0030 0018"+
                " 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018"+
                " 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018"+
                " 0030 020B";
        private static final String cnt_DIGIT9= "0000 0067 0000 0015 0060 0018 0018 0018 0018 0018 0018 0018"+
                " 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018"+
                " 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018"+
                " 0030 022F";
        private static final String cnt_DIGIT0= "0000 0067 0000 0015 0060 0018 0030 0018 0018 0018 0018 0018"+
                " 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018"+
                " 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018"+
                " 0030 021D";
        /**
         * Codes for the R, G, B and Y colour buttons.
         */
        private static final String cnt_bntR= "0000 0067 0000 0015 0060 0018 0030 0018 0030 0018 0030 0018"+
                " 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018"+
                " 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018"+
                " 0030 01E7";
        private static final String cnt_bntG= "0000 0067 0000 0015 0060 0018 0018 0018 0018 0018 0018 0018"+
                " 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018"+
                " 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018"+
                " 0030 020B";
        private static final String cnt_bntB= "0000 0067 0000 0015 0060 0018 0018 0018 0030 0018 0030 0018"+
                " 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018"+
                " 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018"+
                " 0030 01F9";
        private static final String cnt_bntY= "0000 0067 0000 0015 0060 0018 0030 0018 0018 0018 0018 0018"+
                " 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018"+
                " 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018"+
                " 0030 01F9";
        private static final String cnt_prvs= "0000 0067 0000 0015 0060 0018 0030 0018 0030 0018 0030 0018"+
                " 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018"+
                " 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018"+
                " 0030 01E7";
        private static final String cnt_ply= "0000 0067 0000 0015 0060 0018 0018 0018 0030 0018 0018 0018"+
                " 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018"+
                " 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018"+
                " 0030 020B";
        private static final String cnt_pse= "0000 0067 0000 0015 0060 0018 0030 0018 0018 0018 0018 0018"+
                " 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018"+
                " 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018"+
                " 0030 020B";
        private static final String cnt_stpe= "0000 0067 0000 0015 0060 0018 0018 0018 0018 0018 0018 0018"+
                " 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018"+
                " 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018"+
                " 0030 021D";
        private static final String cnt_rvrs= "0000 0067 0000 0015 0060 0018 0030 0018 0030 0018 0018 0018"+
                " 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018"+
                " 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018"+
                " 0030 01F9";
        private static final String cnt_rtrn= "0000 0067 0000 0015 0060 0018 0030 0018 0030 0018 0018 0018"+
                " 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018"+
                " 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018"+
                " 0030 020B";
        private static final String cnt_audoio= "0000 0067 0000 0015 0060 0018 0018 0018 0018 0018 0030 0018"+
                " 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018"+
                " 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018"+
                " 0030 020B";
        /**
         * Sent by the open/close button on both of its alternating presses.
         */
        private static final String cnt_open= "0000 0067 0000 0015 0060 0018 0018 0018 0030 0018 0030 0018"+
                " 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018"+
                " 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018"+
                " 0030 020B";
        /**
         * cnt_of and cnt_on are sent alternately by the power button, starting with cnt_on.
         */
        private static final String cnt_of= "0000 0067 0000 0015 0060 0018 0030 0018 0030 0018 0030 0018"+
                " 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018"+
                " 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018"+
                " 0030 01E7";
        private static final String cnt_on= "0000 0067 0000 0015 0060 0018 0018 0018 0030 0018 0030 0018"+
                " 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018"+
                " 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018"+
                " 0030 01F9";

        /**
         * Bound to the slow forward and slow reverse buttons.
         */
        private static final String slow_FORWARD= "0000 0067 0000 0015 0060 0018 0018 0018 0018 0018 0030 0018"+
                " 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018"+
                " 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018"+
                " 0030 020B";
        private static final String slow_REVERSE= "0000 0067 0000 0015 0060 0018 0030 0018 0030 0018 0018 0018"+
                " 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018"+
                " 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018"+
                " 0030 01F9";


        // Converts a Pronto hex code into a carrier frequency and an on/off pattern in microseconds
        private IrCommand hexTowir(String pronto) {
            // Splits on single spaces and copies the words into an ArrayList so header words can
            // be removed from the front; a leading or doubled space would give an empty word, and
            // Integer.parseInt would then throw NumberFormatException.
            List<String> words = new ArrayList<>(Arrays.asList(pronto.split(" ")));
            int[] pattern;

            // The first word is dropped unread.
            words.remove(0);
            // The second word is the carrier word, parsed as hex: 0067 gives 103.
            int freq = Integer.parseInt(words.remove(0), 16);
            // The third and fourth words are discarded as well, so the pattern length comes from
            // the words that remain, not from any count in the header.
            words.remove(0);
            words.remove(0);
            // Converts the carrier word to Hz: 1000000 / (103 * 0.241246) = 1000000 / 24.848 =
            // 40244 after the cast truncates.
            freq = (int) (1000000D / (freq * 0.241246D));

            // Microseconds per carrier cycle, found by integer division: 1000000 / 40244 = 24,
            // with the fraction dropped.
            int period = 1000000 / freq;
            // One output slot for each remaining word; for these constants that is 42, an even
            // count that starts with an on time.
            pattern = new int[words.size()];

            // Each word is a cycle count scaled to microseconds: 0060 is 96 * 24 = 2304, 0030 is
            // 1152, 0018 is 576, and a final 01E7 is 487 * 24 = 11688. Even indexes are on times
            // and odd indexes off times, which is the alternating order transmit expects.
            for (int i = 0; i < words.size(); i++)
                pattern[i] = (Integer.parseInt(words.get(i), 16)) * period;


            // Frequency and pattern travel together; callers read the two fields directly.
            return new IrCommand(freq, pattern);
        }


        @Override
        protected void onCreate (Bundle savedInstanceState){
            super.onCreate(savedInstanceState);
            // Every view id looked up below comes from this layout; if an id were missing,
            // findViewById would return null and the following setOnClickListener call would
            // throw.
            setContentView(R.layout.activity_cx1);

            powerButton = findViewById(R.id.sony_on);
            close = findViewById(R.id.sony_open);
            navig = findViewById(R.id.navig);
            chiffre = findViewById(R.id.chiffre);
            changeButton = findViewById(R.id.change);
            // The SDK is initialised before either ad object is built and loaded.
            AudienceNetworkAds.initialize(cx3.this);
            // The native ad's listener inflates it into native_ad_container once it loads; a
            // failure is only logged, and the container stays empty.
            nativeAd = new NativeAd(this, getString(R.string.native_ads_fb3));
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

                // Loading is asynchronous, so this callback and inflateAd run after onCreate has
                // returned.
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

            // Starts the request; the callbacks above fire later, on success or on failure.
            nativeAd.loadAd();
            // The interstitial has no trigger of its own: it is shown inside onAdLoaded, at
            // whatever moment loading completes.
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

                // show() is called straight from the load callback, so no other code shows this
                // interstitial.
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

            // Load request for the interstitial; displaying it is left to onAdLoaded above.
            interstitialAd.loadAd();
                // Panel toggle. On the first press changeState is true, so navig becomes visible,
                // chiffre is removed from the layout and the flag becomes false; the second press
                // reverses this. The else-if test is always true whenever it is reached.
                changeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            if (changeState) {
                                navig.setVisibility(View.VISIBLE);
                                chiffre.setVisibility(View.GONE);
                                changeState = false;
                            } else if (!changeState) {
                                chiffre.setVisibility(View.VISIBLE);
                                navig.setVisibility(View.GONE);
                                changeState = true;
                            }

                        }

                    });



            // ConsumerIrManager exists from API 19. On older versions irManager stays null, and
            // each sender's own version check means a press there only vibrates and logs, with no
            // toast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                irManager=(ConsumerIrManager)getSystemService(Context.CONSUMER_IR_SERVICE);
            }

            // Each command is converted once here and kept in its Click, so these presses do no
            // parsing; a malformed string would throw during onCreate instead.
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
                // The power button alternates between sending cnt_on and cnt_of, converting the
                // string again on every press, and swaps its icon to match.
                powerButton.setOnClickListener(new View.OnClickListener() {
                    // This flag belongs to the listener and shadows the activity field of the same
                    // name; it starts true, so the first press sends cnt_on.
                    private boolean powerState=true;
                    @Override
                    public void onClick(View v) {
                        // Vibrates for 100 ms on every press, before and regardless of whether IR
                        // is available.
                        Vibrator vib = (Vibrator) cx3.this.getSystemService(Context.VIBRATOR_SERVICE);
                        vib.vibrate(100);
                        if (powerState) {
                            // These log lines call hexTowir just to print, and each call builds a
                            // new command from the same string.
                            Log.d("Remote", "frequency: " + hexTowir(cnt_on).freq);
                            Log.d("Remote", "pattern: " + Arrays.toString(hexTowir(cnt_on).pattern));

                            // The icon changes even when nothing is transmitted, so it reflects
                            // this listener's toggle, not a confirmed state of the device.
                            powerButton.setImageDrawable(cx3.this.getResources().getDrawable(R.drawable.ic_power_settings_new_black_24dp));
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                if (irManager != null && irManager.hasIrEmitter()) {
                                    irManager.transmit(hexTowir(cnt_on).freq, hexTowir(cnt_on).pattern);
                                } else {
                                    Toast.makeText(cx3.this, "IR emitter not available in your phone",Toast.LENGTH_LONG).show();
                                }}


                            // The flag flips whether or not the code was actually sent.
                            powerState = false;
                        }
                        else if (!powerState) {
                            Log.d("Remote", "frequency: " + hexTowir(cnt_of).freq);
                            Log.d("Remote", "pattern: " + Arrays.toString(hexTowir(cnt_of).pattern));
                            // Second press: the icon goes back and cnt_of is sent through the same
                            // version and emitter checks.
                            powerButton.setImageDrawable(cx3.this.getResources().getDrawable(R.drawable.ic_power_24dp));
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                if (irManager != null && irManager.hasIrEmitter()) {
                                    irManager.transmit(hexTowir(cnt_of).freq, hexTowir(cnt_of).pattern);
                                } else {
                                    Toast.makeText(cx3.this, "IR emitter not available in your phone",Toast.LENGTH_LONG).show();
                                }
                            }
                            powerState = true;
                        }
                    }
                });

                // Sends cnt_open on every press; only the label alternates, set to R.string.open
                // on the first press and to R.string.close on the second.
                close.setOnClickListener(new View.OnClickListener() {
                    // Listener-owned toggle, starting true; the IR code is the same in both
                    // branches, so this flag only decides which label is shown.
                    private boolean openState=true;
                    @Override
                    public void onClick(View v) {
                        Vibrator vib = (Vibrator) cx3.this.getSystemService(Context.VIBRATOR_SERVICE);
                        vib.vibrate(100);
                        // Both branches vibrate, log, check the version and emitter and then
                        // transmit, in the same order as the power listener.
                        if (openState) {

                            Log.d("Remote", "frequency: " + hexTowir(cnt_open).freq);
                            Log.d("Remote", "pattern: " + Arrays.toString(hexTowir(cnt_open).pattern));
                            close.setText(cx3.this.getString(R.string.open));
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                if (irManager != null && irManager.hasIrEmitter()) {
                                    irManager.transmit(hexTowir(cnt_open).freq, hexTowir(cnt_open).pattern);
                                } else {
                                    Toast.makeText(cx3.this, "IR emitter not available in your phone",Toast.LENGTH_LONG).show();
                                }
                            }


                            openState = false;
                        }
                        else if (!openState) {


                            Log.d("Remote", "frequency: " + hexTowir(cnt_open).freq);
                            Log.d("Remote", "pattern: " + Arrays.toString(hexTowir(cnt_open).pattern));
                            close.setText(cx3.this.getString(R.string.close));
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                if (irManager != null && irManager.hasIrEmitter()) {
                                    irManager.transmit(hexTowir(cnt_open).freq, hexTowir(cnt_open).pattern);
                                } else {
                                    Toast.makeText(cx3.this, "IR emitter not available in your phone",Toast.LENGTH_LONG).show();
                                }
                            }
                            // Resetting to true makes the third press repeat the first branch.
                            openState = true;
                        }
                    }
                });

        }



        /**
         * Builds the native ad view from R.layout.native_ads, fills it from the ad's metadata and
         * registers it with the SDK; it is called only from the native listener's onAdLoaded.
         */
        private void inflateAd(NativeAd nativeAd) {
            // Clears any earlier view registration for this ad before the new view is registered
            // at the end.
            nativeAd.unregisterView();

            // Add the Ad view into the ad container.
            nativeAdLayout = findViewById(R.id.native_ad_container);
            LayoutInflater inflater = LayoutInflater.from(this);
            // Inflate the Ad view.
            adView = (LinearLayout) inflater.inflate(R.layout.native_ads, nativeAdLayout, false);
            // Inflated without attaching to the parent, then added here explicitly, once per call.
            nativeAdLayout.addView(adView);

            // Add the AdOptionsView
            LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
            // The options view is built against nativeAdLayout, the same container the ad view was
            // just added to.
            AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
            // Removing the container's children first keeps repeated calls from stacking several
            // options views; the new one goes in at index 0.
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
            // call to action; its text is still set either way.
            nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
            sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

            // Register the Title and CTA button to listen for clicks.
            List<View> clickableViews = new ArrayList<>();
            // Only the title and the call-to-action button are registered as clickable; the media
            // and icon views are handed to the SDK alongside them.
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);
            nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
        }


        /**
         * Listener for one fixed command: it vibrates, logs the frequency and pattern, then
         * transmits if the device has an IR emitter and otherwise shows a toast.
         */
        private class Click implements View.OnClickListener{
            /**
             * Converted once in onCreate and reused unchanged on every press.
             */
            private final IrCommand cmd;
            public Click(IrCommand cmd){this.cmd=cmd;}
            @Override
            public void onClick(View v) {
                // Vibration happens first, so a press gives feedback even when nothing can be
                // sent.
                Vibrator vib = (Vibrator) cx3.this.getSystemService(Context.VIBRATOR_SERVICE);
                vib.vibrate(100);
                Log.d("Remote", "frequency: " +cmd.freq);
                Log.d("Remote", "pattern: " + Arrays.toString(cmd.pattern));
                // Below API 19 nothing is sent and no toast appears; the press only vibrates and
                // logs.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // Both checks are needed: irManager is null when no service was returned, and
                    // hasIrEmitter is false on devices without the hardware.
                    if (irManager != null && irManager.hasIrEmitter()) {
                        irManager.transmit(cmd.freq, cmd.pattern);

                    } else {
                        Toast.makeText(cx3.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }


        /**
         * Final pair of a carrier frequency in Hz and alternating on/off durations in
         * microseconds, produced by hexTowir and passed as is to ConsumerIrManager.transmit.
         */
        private class IrCommand {
            private final int freq;
            private final int[] pattern;

            /**
             * Stores the array reference as given; hexTowir creates a new array for each command,
             * so no two commands share one.
             */
            private IrCommand(int freq, int[] pattern) {
                this.freq = freq;
                this.pattern = pattern;
            }
        }

        @Override
        protected void onDestroy() {
            // Both ad objects are released before the activity's own teardown; both are assigned
            // in onCreate, so they are set whenever onCreate finished.
            nativeAd.destroy();
            interstitialAd.destroy();
            super.onDestroy();
        }
    }
