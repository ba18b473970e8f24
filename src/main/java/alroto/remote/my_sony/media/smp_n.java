/*
 * Turns the phone's infrared emitter into a remote-control screen and shows Audience Network
 * native and interstitial ads alongside it. onCreate inflates the layout and starts both ad loads.
 * On API 19 and newer it also fetches ConsumerIrManager, then binds most buttons to a Click
 * holding an IrCommand that hexTowir built from a space-separated hex word string. A press
 * vibrates, logs the frequency and pattern, then transmits or shows a toast when no emitter is
 * present. The power and sound buttons use their own listeners that swap an icon on every press
 * and parse their string again each time, while inflateAd draws the native ad once it loads and
 * onDestroy releases both ads.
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

/**
 * Activity whose view fields are filled in onCreate after setContentView; irManager may stay null
 * for the whole lifetime on devices below API 19.
 */
public class smp_n extends AppCompatActivity {

    /**
     * Tag for the ad callback log lines; the IR log lines use the literal "Remote" instead.
     */
    private final String TAG = smp_n.class.getSimpleName();

    /**
     * Created and set loading in onCreate, passed to inflateAd when its listener reports it
     * loaded, and destroyed in onDestroy.
     */
    private NativeAd nativeAd;
    /**
     * Assigned in inflateAd rather than onCreate, so it stays null until a native ad has actually
     * loaded.
     */
    private NativeAdLayout nativeAdLayout;
    /**
     * Shown from its own onAdLoaded callback, so it appears as soon as loading finishes; destroyed
     * in onDestroy.
     */
    private InterstitialAd interstitialAd;
    /**
     * Row inflated from the native_ads layout on each inflateAd call; its child views receive the
     * ad's text, icon and media.
     */
    private LinearLayout adView;

    /**
     * Null below API 19 because onCreate fetches it only on KitKat or newer; every sender also
     * tests it for null and for an emitter before calling transmit.
     */
    private ConsumerIrManager irManager;

    /**
     * The power listener declares its own eta field, and that inner one is the flag it reads and
     * flips; this outer field is not touched by that listener.
     */
    private boolean eta=true;
    /**
     * Which panel the chfr toggle shows next: true means the next tap shows navig and hides
     * chiffre, false means the reverse. It starts true, so the first tap brings up navig.
     */
    private boolean eta_change=true;
    /**
     * Power button; its listener swaps this view's drawable on each press.
     */
    private ImageView on;
    /**
     * Sound button; its listener swaps this view's drawable on each press.
     */
    private ImageView son;
    private ImageView of;
    /**
     * Toggle image whose listener switches between the chiffre and navig panels.
     */
    private ImageView chfr;
    private ImageView muet;
    /**
     * Panel that is visible while eta_change is true after a toggle and hidden while navig is
     * shown.
     */
    private LinearLayout chiffre;
    private LinearLayout navig;


    /**
     * Command strings in the space-separated form hexTowir parses. The first word is dropped, the
     * second sets the carrier, and the third and fourth are discarded. Each remaining word,
     * multiplied by the carrier period, becomes one pattern entry. This one has 42 words after the
     * four-word header, so it yields a 42-entry pattern. onCreate passes the same text as a
     * literal for the sony_D_0 button instead of reading this constant.
     */
    private static final String cnt_DIGIT0 =

            "0000 0068 0000 0015 005F 0018 0030 0019 0018 0018 0018 0018 0030 0018 0018 0019 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0019 0030 0018 0030 0019 0018 0018 0030 0018 0030 0018 0018 01E1" ;


    private static final String cnt_DIGIT1 =

            "0000 0068 0000 0015 005F 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 020C" ;


    private static final String cnt_DIGIT2 =

            "0000 0068 0000 0015 005F 0019 0030 0019 0018 0019 0018 0019 0018 0019 0018 0019 0018 0019 0018 0019 0018 0019 0030 0019 0018 0019 0030 0019 0030 0019 0030 0019 0030 0019 0030 0019 0030 0019 0018 0019 0030 0019 0030 0019 0018 01F9" ;


    private static final String cnt_DIGIT3 =

            "0000 0068 0000 0015 005F 0018 0018 0018 0030 0018 0018 0019 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0019 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 01F8" ;


    private static final String cnt_DIGIT4 =

            "0000 0068 0000 0015 005F 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0019 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 01DF" ;


    private static final String cnt_DIGIT5 =

            "0000 0068 0000 0015 005F 0018 0018 0018 0018 0018 0030 0018 0018 0019 0018 0018 0018 0018 0018 0018 0018 0019 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0030 0019 0018 01F8" ;


    private static final String cnt_DIGIT6 =

            "0000 0068 0000 0015 005F 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0019 0018 0018 0018 0018 0018 0018 0030 0019 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0019 0030 0018 0018 0018 0030 0018 0030 0019 0018 01DE" ;


    private static final String cnt_DIGIT7 =

            "0000 0068 0000 0015 005F 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 01DF" ;


    private static final String cnt_DIGIT8 =

            "0000 0068 0000 0015 005F 0018 0030 0018 0030 0019 0030 0018 0018 0018 0018 0018 0018 0019 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0019 0030 0018 0030 0018 0018 01C7" ;


    private static final String cnt_DIGIT9 =

            "0000 0068 0000 0015 005F 0018 0018 0018 0018 0018 0018 0019 0030 0018 0018 0018 0018 0018 0018 0019 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0019 0030 0018 0030 0018 0018 01F9" ;


    /**
     * Same 42-word body length as the digit strings, so its parsed pattern also has 42 entries.
     */
    private static final String cnt_UP =

            "0000 0068 0000 0015 005F 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0019 0030 0018 0018 0018 0030 0018 0030 0019 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0198" ;


    private static final String cnt_RIGHT =

            "0000 0068 0000 0015 005F 0019 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0019 0030 0018 0030 0018 0030 0018 0030 0019 0030 0018 0018 0018 0030 0018 0030 0018 0018 0198" ;


    private static final String cnt_ENTER =

            "0000 0068 0000 0015 005F 0018 0030 0019 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0019 0030 0018 0030 0018 0030 0018 0030 0019 0018 0018 0030 0018 0030 0018 0018 01C7" ;


    private static final String cnt_DOWN =

            "0000 0068 0000 0015 005F 0018 0018 0018 0030 0018 0018 0019 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0019 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0196" ;


    private static final String cnt_LEFT =

            "0000 0068 0000 0015 005F 0019 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0019 0030 0018 0030 0018 0030 0018 0030 0019 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0180" ;

    /**
     * Shorter command: 26 words follow the four-word header, so hexTowir builds a 26-entry
     * pattern, against 42 for the digit and navigation strings.
     */
    private static final String cnt_Voldown =

            "0000 0068 0000 000D 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0019 0018 0018 0018 0018 0018 0018 0018 0405" ;

    private static final String cnt_Volup =

            "0000 0068 0000 000D 0060 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0019 0030 0018 0018 0018 0018 0019 0018 0018 0018 041E" ;

    private static final String cnt_bntR =

            "0000 0068 0000 0015 0060 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0196" ;


    private static final String cnt_bntG =

            "0000 0068 0000 0015 0060 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 01C6" ;


    private static final String cnt_bntB =

            "0000 0068 0000 0015 0060 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 01AE" ;


    private static final String cnt_bntY =

            "0000 0068 0000 0015 0060 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 01AE" ;


    private static final String cnt_of =

            "0000 0068 0000 0015 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 01C6" ;


    /**
     * Holds the same text as cnt_of; the power listener's literal is this string as well, so both
     * of that listener's branches emit one identical signal.
     */
    private static final String cnt_on =

            "0000 0068 0000 0015 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 01C6" ;


    private static final String cnt_muet =

            "0000 0068 0000 000D 005F 0018 0018 0018 0018 0018 0030 0019 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041D" ;

    /**
     * Holds the same text as cnt_muet, and the sound listener sends this same string from both of
     * its branches.
     */
    private static final String cnt_son =

            "0000 0068 0000 000D 005F 0018 0018 0018 0018 0018 0030 0019 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041D" ;

    private static final String cnt_PREVIOUS =

            "0000 0068 0000 0015 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 01DE" ;

    private static final String cnt_DISPLAY =

            "0000 0068 0000 0015 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 01C6" ;


    private static final String cnt_pse =

            "0000 0068 0000 0015 005F 0018 0030 0018 0018 0019 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0019 0030 0018 0030 0018 0030 0018 0018 0019 0030 0018 0030 0018 0018 01AF" ;

    private static final String cnt_ply =

            "0000 0068 0000 0015 005F 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 01C7" ;


    private static final String cnt_stpe =

            "0000 0068 0000 0015 005F 0018 0018 0018 0018 0018 0018 0018 0030 0019 0030 0018 0030 0018 0018 0018 0018 0019 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0019 0030 0018 0030 0018 0018 0018 0030 0019 0030 0018 0018 01C8" ;

    private static final String cnt_REPLAY =

            "0000 0068 0000 0015 005F 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 01AF" ;

    /**
     * Unlike most of the constants above, this one and cnt_REPLAY, cnt_PREVIOUS and cnt_DISPLAY
     * are read by onCreate, which parses them for the sony_rvrs, sony_REPLAY, sony_prv and display
     * buttons.
     */
    private static final String cnt_REVERSE =

            "0000 0068 0000 0015 005F 0019 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 01DF" ;


    /**
     * Parsed form of one command: freq is the carrier in hertz and pattern the alternating on/off
     * durations in microseconds, the two arguments ConsumerIrManager.transmit takes. Only hexTowir
     * creates instances.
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
     * Views are looked up only after setContentView; a findViewById before it would return null
     * and the listener setup below would throw.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smp_n);
        // on, son, navig, chiffre and chfr are kept in fields because their listeners later change
        // their image or visibility; the other buttons are looked up once just to attach a
        // listener.
        on = findViewById(R.id.sony_on);
        son=findViewById(R.id.sony_son);

        navig=findViewById(R.id.navig);
        chiffre=findViewById(R.id.chiffre);
        chfr=findViewById(R.id.change);


        // initialision de la facebook
        AudienceNetworkAds.initialize(this);

        //le code de  AdsList
        nativeAd = new NativeAd(this, getString(R.string.native_ads_fb));
        // Only onAdLoaded acts on the ad; the other callbacks just log, so a failed load leaves
        // the ad container empty without affecting the remote.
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

            // The native ad reaches the screen only from here, so until this fires nativeAdLayout
            // and adView stay null.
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
        // Loading runs asynchronously; onCreate continues and the IR buttons work before any ad
        // arrives.
        nativeAd.loadAd();

        // InterstitiaAds

        interstitialAd = new InterstitialAd(this, getString(R.string.inters_ads_fb));
        // Every callback except onAdLoaded only logs; an error leaves the remote screen usable
        // with no interstitial.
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
                // Shows the interstitial as soon as it loads, covering the remote screen without
                // any user action.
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

        // Started after the native load, but the two complete independently, so either ad may
        // appear first.
        interstitialAd.loadAd();

        // Each tap swaps which of the two keypad panels is visible and flips eta_change so the
        // next tap does the opposite.
        chfr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The else branch tests the negation of this condition, so exactly one branch runs
                // per tap and the two panels are never both visible after a tap.
                if(eta_change){
                    navig.setVisibility(View.VISIBLE);
                    chiffre.setVisibility(View.GONE);
                    eta_change=false;
                }else if(!eta_change){
                    chiffre.setVisibility(View.VISIBLE);
                    navig.setVisibility(View.GONE);
                    eta_change=true;
                }

            }

        });



        // Below API 19 irManager remains null. The senders reach it only inside the same version
        // check, so on older devices a press vibrates and logs but neither transmits nor shows the
        // toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            irManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
        }



        // Each Click gets its IrCommand parsed once, here in onCreate. A malformed string throws at
        // this point and stops onCreate, rather than failing on a press.
        findViewById(R.id.sony_ply).setOnClickListener(new Click(hexTowir("0000 0068 0000 0015 005F 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 01C7" )));






        // Same text as cnt_stpe, passed as a literal.
        findViewById(R.id.sony_stp).setOnClickListener(new Click(hexTowir("0000 0068 0000 0015 005F 0018 0018 0018 0018 0018 0018 0018 0030 0019 0030 0018 0030 0018 0018 0018 0018 0019 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0019 0030 0018 0030 0018 0018 0018 0030 0019 0030 0018 0018 01C8" )));







        findViewById(R.id.sony_pse).setOnClickListener(new Click(hexTowir("0000 0068 0000 0015 005F 0018 0030 0018 0018 0019 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0019 0030 0018 0030 0018 0030 0018 0018 0019 0030 0018 0030 0018 0018 01AF" )));







        // This string has the 26-word body, so its Click holds a 26-entry pattern.
        findViewById(R.id.sony_vol_up).setOnClickListener(new Click(hexTowir("0000 0068 0000 000D 0060 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0019 0030 0018 0018 0018 0018 0019 0018 0018 0018 041E" )));







        findViewById(R.id.sony_vol_dwon).setOnClickListener(new Click(hexTowir("0000 0068 0000 000D 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0019 0018 0018 0018 0018 0018 0018 0018 0405" )));







        // Same text as cnt_DIGIT0; the digit buttons below follow the same pattern with one
        // literal each.
        findViewById(R.id.sony_D_0).setOnClickListener(new Click(hexTowir("0000 0068 0000 0015 005F 0018 0030 0019 0018 0018 0018 0018 0030 0018 0018 0019 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0019 0030 0018 0030 0019 0018 0018 0030 0018 0030 0018 0018 01E1" )));







        findViewById(R.id.sony_D_1).setOnClickListener(new Click(hexTowir("0000 0068 0000 0015 005F 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 020C" )));
        findViewById(R.id.sony_D_2).setOnClickListener(new Click(hexTowir("0000 0068 0000 0015 005F 0019 0030 0019 0018 0019 0018 0019 0018 0019 0018 0019 0018 0019 0018 0019 0018 0019 0030 0019 0018 0019 0030 0019 0030 0019 0030 0019 0030 0019 0030 0019 0030 0019 0018 0019 0030 0019 0030 0019 0018 01F9" )));
        findViewById(R.id.sony_D_3).setOnClickListener(new Click(hexTowir("0000 0068 0000 0015 005F 0018 0018 0018 0030 0018 0018 0019 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0019 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 01F8" )));
        findViewById(R.id.sony_D_4).setOnClickListener(new Click(hexTowir("0000 0068 0000 0015 005F 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0019 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 01DF" )));
        findViewById(R.id.sony_D_5).setOnClickListener(new Click(hexTowir("0000 0068 0000 0015 005F 0018 0018 0018 0018 0018 0030 0018 0018 0019 0018 0018 0018 0018 0018 0018 0018 0019 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0030 0019 0018 01F8" )));
        findViewById(R.id.sony_D_6).setOnClickListener(new Click(hexTowir("0000 0068 0000 0015 005F 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0019 0018 0018 0018 0018 0018 0018 0030 0019 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0019 0030 0018 0018 0018 0030 0018 0030 0019 0018 01DE" )));
        findViewById(R.id.sony_D_7).setOnClickListener(new Click(hexTowir("0000 0068 0000 0015 005F 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 01DF" )));
        findViewById(R.id.sony_D_8).setOnClickListener(new Click(hexTowir("0000 0068 0000 0015 005F 0018 0030 0018 0030 0019 0030 0018 0018 0018 0018 0018 0018 0019 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0019 0030 0018 0030 0018 0018 01C7" )));
        findViewById(R.id.sony_D_9).setOnClickListener(new Click(hexTowir("0000 0068 0000 0015 005F 0018 0018 0018 0018 0018 0018 0019 0030 0018 0018 0018 0018 0018 0018 0019 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0019 0030 0018 0030 0018 0018 01F9" )));
        findViewById(R.id.sony_index_up).setOnClickListener(new Click(hexTowir("0000 0068 0000 0015 005F 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0019 0030 0018 0018 0018 0030 0018 0030 0019 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0198" )));
        findViewById(R.id.sony_index_right).setOnClickListener(new Click(hexTowir("0000 0068 0000 0015 005F 0019 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0019 0030 0018 0030 0018 0030 0018 0030 0019 0030 0018 0018 0018 0030 0018 0030 0018 0018 0198" )));
        findViewById(R.id.sony_index_ok).setOnClickListener(new Click(hexTowir("0000 0068 0000 0015 005F 0018 0030 0019 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0019 0030 0018 0030 0018 0030 0018 0030 0019 0018 0018 0030 0018 0030 0018 0018 01C7" )));
        findViewById(R.id.sony_index_down).setOnClickListener(new Click(hexTowir("0000 0068 0000 0015 005F 0018 0018 0018 0030 0018 0018 0019 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0019 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0196" )));
        findViewById(R.id.sony_index_left).setOnClickListener(new Click(hexTowir("0000 0068 0000 0015 005F 0019 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0019 0030 0018 0030 0018 0030 0018 0030 0019 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0180" )));
        findViewById(R.id.sony_btn_R).setOnClickListener(new Click(hexTowir("0000 0068 0000 0015 0060 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0196" )));
        findViewById(R.id.sony_btn_G).setOnClickListener(new Click(hexTowir("0000 0068 0000 0015 0060 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 01C6" )));
        findViewById(R.id.sony_btn_B).setOnClickListener(new Click(hexTowir("0000 0068 0000 0015 0060 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 01AE" )));
        findViewById(R.id.sony_btn_Y).setOnClickListener(new Click(hexTowir("0000 0068 0000 0015 0060 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 01AE" )));
        // These four reuse the named constants; the parse still happens here in onCreate, once per
        // button.
        findViewById(R.id.sony_rvrs).setOnClickListener(new Click(hexTowir(cnt_REVERSE)));
        findViewById(R.id.sony_REPLAY).setOnClickListener(new Click(hexTowir(cnt_REPLAY)));
        findViewById(R.id.sony_prv).setOnClickListener(new Click(hexTowir(cnt_PREVIOUS)));
        findViewById(R.id.display).setOnClickListener(new Click(hexTowir(cnt_DISPLAY)));








        // Each press vibrates for 100 ms, then alternates between two branches that differ only in
        // the drawable they set; both log and transmit the same command.
        on.setOnClickListener(new View.OnClickListener() {
            // This eta shadows the activity field, so the toggle state lives in this listener
            // instance and starts true again whenever onCreate runs.
            private boolean eta=true;
            @Override
            public void onClick(View v) {
                ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(100);
                if(eta){

                    // Unlike the Click buttons, this listener calls hexTowir on each press, up to
                    // four times: twice for logging and twice for transmit. A parse failure would
                    // therefore surface on the press rather than in onCreate.
                    Log.d("Remote", "frequency: " + hexTowir("0000 0068 0000 0015 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 01C6").freq);
                    Log.d("Remote", "pattern: " + Arrays.toString(hexTowir("0000 0068 0000 0015 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 01C6").pattern));
                    // The icon changes before the emitter check, so it switches even when no
                    // emitter is found and nothing is sent.
                    on.setImageDrawable(getResources().getDrawable(R.drawable.ic_power_settings_new_black_24dp));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        if (irManager == null || !irManager.hasIrEmitter()) {
                            Toast.makeText(smp_n.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
                        } else {
                            irManager.transmit(hexTowir("0000 0068 0000 0015 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 01C6").freq,
                                    hexTowir("0000 0068 0000 0015 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 01C6").pattern);
                        }
                    }
                    // The flag flips after the send attempt whatever its outcome, so a press
                    // without an emitter still advances the toggle.
                    eta=false;

                }

                else if(!eta) {

                    Log.d("Remote", "frequency: " + hexTowir("0000 0068 0000 0015 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 01C6").freq);
                    Log.d("Remote", "pattern: " + Arrays.toString(hexTowir("0000 0068 0000 0015 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 01C6").pattern));
                    // Sets the other power icon; the transmitted string is unchanged from the
                    // first branch.
                    on.setImageDrawable(getResources().getDrawable(R.drawable.ic_power_24dp));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        if (irManager == null || !irManager.hasIrEmitter()) {
                            Toast.makeText(smp_n.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
                        } else {
                            irManager.transmit(hexTowir("0000 0068 0000 0015 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 01C6").freq,
                                    hexTowir("0000 0068 0000 0015 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 01C6").pattern);
                        }
                    }
                    // Returning to true makes the next press take the first branch again.
                    eta=true;

                }
            }
        });

        // Same shape as the power listener, with its own eta_vol flag starting true: the branches
        // pick the volume-off or volume-up icon and send cnt_son's text every time.
        son.setOnClickListener(new View.OnClickListener() {
            private boolean eta_vol=true;
            @Override
            public void onClick(View v) {
                ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(100);
                if(eta_vol){

                    Log.d("Remote", "frequency: " + hexTowir("0000 0068 0000 000D 005F 0018 0018 0018 0018 0018 0030 0019 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041D").freq);
                    Log.d("Remote", "pattern: " + Arrays.toString(hexTowir("0000 0068 0000 000D 005F 0018 0018 0018 0018 0018 0030 0019 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041D").pattern));
                    // The icon is set before the emitter check, so it changes on every press.
                    son.setImageDrawable(getResources().getDrawable(R.drawable.ic_volume_off_black_24dp));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        if (irManager == null || !irManager.hasIrEmitter()) {
                            Toast.makeText(smp_n.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
                        } else {
                            irManager.transmit(hexTowir("0000 0068 0000 000D 005F 0018 0018 0018 0018 0018 0030 0019 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041D").freq,
                                    hexTowir("0000 0068 0000 000D 005F 0018 0018 0018 0018 0018 0030 0019 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041D").pattern);
                        }
                    }
                    // Flipped after the send attempt regardless of whether transmit ran.
                    eta_vol=false;

                }

                else if(!eta_vol) {

                    Log.d("Remote", "frequency: " + hexTowir("0000 0068 0000 000D 005F 0018 0018 0018 0018 0018 0030 0019 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041D").freq);
                    Log.d("Remote", "pattern: " + Arrays.toString(hexTowir("0000 0068 0000 000D 005F 0018 0018 0018 0018 0018 0030 0019 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041D").pattern));
                    son.setImageDrawable(getResources().getDrawable(R.drawable.ic_volume_up_black_24dp));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        if (irManager == null || !irManager.hasIrEmitter()) {
                            Toast.makeText(smp_n.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
                        } else {
                            irManager.transmit(hexTowir("0000 0068 0000 000D 005F 0018 0018 0018 0018 0018 0030 0019 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041D").freq,
                                    hexTowir("0000 0068 0000 000D 005F 0018 0018 0018 0018 0018 0030 0019 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 041D").pattern);
                        }
                    }
                    // Returning to true makes the next press show the volume-off icon again.
                    eta_vol=true;

                }
            }
        });

    }

    /**
     * Class representing click listener.
     */
    private class Click implements View.OnClickListener {
        /**
         * Parsed once when onCreate builds the listener and reused for every press, so a press
         * does no string work.
         */
        private final IrCommand cmd;

        /**
         * Constructor.
         *
         * @param cmd the IR command to send.
         */
        public Click(IrCommand cmd) {
            this.cmd = cmd;
        }

        /**
         * Method called when a view has been clicked.
         *
         * @param view the view.
         */
        @Override
        public void onClick(View view) {

            ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(100);
            // Logging runs before the version and emitter checks, so every press is logged even
            // when nothing is sent.
            Log.d("Remote", "frequency: " + cmd.freq);
            Log.d("Remote", "pattern: " + Arrays.toString(cmd.pattern));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Checked on each press rather than once, so a device without an emitter shows a
                // toast per press.
                if (irManager == null || !irManager.hasIrEmitter()) {
                    Toast.makeText(smp_n.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
                } else {
                    // Sends the whole pattern in one call; for a 26-word string that is 26
                    // alternating on and off durations at the parsed carrier.
                    irManager.transmit(cmd.freq, cmd.pattern);
                }
            }


        }
    }


    /**
     * Turns a command string into an IrCommand. Words must be separated by exactly one space. A doubled
     * space yields an empty word, and Integer.parseInt then throws NumberFormatException, as it
     * does for any non-hex word. Fewer than four words makes a remove(0) throw
     * IndexOutOfBoundsException. Exactly four words give an empty pattern.
     */
    private IrCommand hexTowir(String hexadecimal) {
        // Splits the key.
        final List<String> parts = new ArrayList<>(Arrays.asList(hexadecimal.split(" ")));
        // Each remove(0) shifts the list left, so after this call index 0 holds the carrier word.
        parts.remove(0); // Not used yet.
        // Gets the frequency.
        final int frequencyCode = Integer.parseInt(parts.remove(0), 16);
        // Removes two unused words.
        parts.remove(0);
        // Both words are dropped unchecked, so their values never affect the result. From a second
        // word of 0068 (104), the lines below give 104 × 0.241246 ≈ 25.09, so frequencyInHertz is
        // 39857 and periodInMicroseconds is 1000000 / 39857 = 25 after integer division. A carrier
        // word of 0 makes the double division yield Infinity, which the int cast turns into
        // Integer.MAX_VALUE, giving a period of 0 and an all-zero pattern.
        parts.remove(0);
        // Converts the frequency to the frequency in Hertz.
        final int frequencyInHertz = (int) (1000000.0 / (frequencyCode * 0.241246));
        // Computes the duration of a single period in microseconds.
        final int periodInMicroseconds = 1000000 / frequencyInHertz;
        // The pattern describes how long the signal should be
        // on/off in microseconds. As the IR signals uses pulses
        // of light, the number in the pattern should always be
        // positive.
        final int[] pattern = new int[parts.size()];
        // Each remaining word counts carrier periods: with the 25 µs period, 0018 (24) becomes 600
        // µs, 0030 (48) becomes 1200 µs and 005F (95) becomes 2375 µs. Because the period was
        // truncated from about 25.09 to 25, every duration comes out about 0.36% short.
        for (int j = 0; j < parts.size(); ++j) {
            // Word order is kept, so even indexes hold on durations and odd indexes off durations,
            // the alternation transmit reads.
            pattern[j] = Integer.parseInt(parts.get(j), 16) * periodInMicroseconds;
        }
        // Returns the IrCommand.
        return new IrCommand(frequencyInHertz, pattern);
    }



    /**
     * Builds the native ad row and hands its views to the SDK; it is called only from the native
     * listener's onAdLoaded.
     */
    private void inflateAd(NativeAd nativeAd) {

        // Unregister last ad
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdLayout = findViewById(R.id.native_ad_container);
        // The inflater comes from the activity, so the row uses the activity's theme.
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflate the Ad view.
        adView = (LinearLayout) inflater.inflate(R.layout.native_ads, nativeAdLayout, false);
        // inflate was told not to attach, so the row is added here explicitly, while the container
        // still supplies the layout params used to measure it.
        nativeAdLayout.addView(adView);

        // Add the AdChoices icon
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        // The options view is given the same ad and layout that registerViewForInteraction uses
        // below.
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
        // Cleared first so that repeated calls leave a single options view at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        // These ids are resolved inside adView, so they must exist in the native_ads layout; a
        // missing id yields null and the setText calls below would throw.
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
        // INVISIBLE rather than GONE keeps the button's space when the ad has no call to action;
        // its text is still set on the next line.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button respond to taps; the body, social context
        // and sponsored label do not.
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
     * Both ads are destroyed before super.onDestroy; each is created in onCreate, so the fields
     * are set whenever onCreate finished.
     */
    @Override
    protected void onDestroy() {
        nativeAd.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }
}
