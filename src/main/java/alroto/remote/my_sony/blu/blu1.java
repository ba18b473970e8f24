/*
 * Turns the phone's infrared emitter into a remote control and shows two Audience Network ad
 * formats on the same screen. onCreate sets the layout and starts loading a native ad and an
 * interstitial. It then converts each button's space-separated hex code with hexTowir into an
 * IrCommand, which holds a carrier frequency and a pattern of microsecond durations. Most buttons
 * get a Click listener that vibrates, logs and transmits a prebuilt command; the power and sound
 * buttons keep their own on/off flag, swap their icon and parse their code on every press. Every
 * transmit path reads the shared irManager field, which is set only on KitKat or later, and the ad
 * objects created in onCreate are released in onDestroy.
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
 * Click and the anonymous listeners are non-static inner classes because they call
 * getSystemService and read irManager on this activity instance.
 */
public class blu1 extends AppCompatActivity {

	/**
	 * Tag used only by the ad callbacks; the IR logging below uses the literal tag "Remote", so
	 * filter on both when tracing a button press.
	 */
	private final String TAG = blu1.class.getSimpleName();

	//string

	private static final String cnt_ply =  "0000 0068 0000 0015 005F 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 020F";
	private static final String cnt_pse =  "0000 0068 0000 0015 005F 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 020F";
	private static final String cnt_stpe =  "0000 0068 0000 0015 005F 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 020F";
	private static final String cnt_DIGIT0 = "0000 0068 0000 0015 005F 0019 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 020D";
	private static final String cnt_DIGIT1 = "0000 0068 0000 0015 005F 0019 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 020D";
	private static final String cnt_DIGIT2 = "0000 0068 0000 0015 005F 0019 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 020D";
	private static final String cnt_DIGIT3 = "0000 0068 0000 0015 005F 0019 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 020D";
	private static final String cnt_DIGIT4 = "0000 0068 0000 0015 005F 0019 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 020D";
	private static final String cnt_DIGIT5 = "0000 0068 0000 0015 005F 0019 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 020D";
	private static final String cnt_DIGIT6 = "0000 0068 0000 0015 005F 0019 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 020D";
	private static final String cnt_DIGIT7 = "0000 0068 0000 0015 005F 0019 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 020D";
	private static final String cnt_DIGIT8 = "0000 0068 0000 0015 005F 0019 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 020D";
	private static final String cnt_DIGIT9 = "0000 0068 0000 0015 005F 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0225";
	private static final String cnt_Volup = "0000 0068 0000 0015 0060 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 020D";
	private static final String cnt_Voldown = "0000 0068 0000 0015 0060 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 020D";
	private static final String cnt_bntG = "0000 0068 0000 0015 0060 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 01DE";
	private static final String cnt_bntB = "0000 0068 0000 0015 0060 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 01DE";
	private static final String cnt_bntY = "0000 0068 0000 0015 0060 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 01DE";
	private static final String cnt_bntR = "0000 0068 0000 0015 0060 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 01C6";
	private static final String cnt_ENTER = "0000 0068 0000 0015 0060 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 01C6";
	private static final String cnt_UP = "0000 0068 0000 0015 005F 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 01E0";
	private static final String cnt_DOWN = "0000 0068 0000 0015 005F 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 01DE";
	private static final String cnt_LEFT = "0000 0068 0000 0015 0060 0018 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 01C6";
	private static final String cnt_RIGHT = "0000 0068 0000 0015 005F 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 01E0";
	private static final String cnt_Exit = "0000 0068 0000 0015 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 01F6";
	private static final String cnt_prvs = "0000 0068 0000 0015 0060 0018 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 01DE";
	private static final String cnt_rvrs = "0000 0068 0000 0015 0060 0018 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 01DE";
	private static final String cnt_on = "0000 0068 0000 0015 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 01F6";
	private static final String cnt_of = "0000 0068 0000 0015 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 01F6";
	private static final String cnt_audoio = "0000 0068 0000 0015 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 01F6";
	private static final String cnt_open = "0000 0069 0000 0015 005f 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0030 0017 0030 0017 0030 0200";

    private boolean eta = true;

	/**
	 * Root of the inflated native ad layout, assigned in inflateAd once an ad has loaded; null
	 * before that.
	 */
	private LinearLayout adView;
	// Native Ad
	private NativeAd nativeAd;
	/**
	 * Container the native ad view is added to, looked up only inside inflateAd, so it stays null
	 * until the first ad load succeeds.
	 */
	private NativeAdLayout nativeAdLayout;

	/**
	 * on, son and chfr are bound in onCreate and their click listeners capture them, so those
	 * findViewById calls must run before the listeners are attached.
	 */
	private ImageView of,on,son,muet,chfr;
	/**
	 * The two button panels that chfr switches between; after its first press exactly one of them
	 * is VISIBLE and the other GONE.
	 */
	private LinearLayout navig,chiffre;
	/**
	 * While true, the next chfr press shows navig and hides chiffre; while false, it does the
	 * reverse. It starts true, so the first press always brings up navig, whatever the layout
	 * showed at launch.
	 */
	private boolean eta_change=true;
	/**
	 * Interstitial that is shown as soon as it finishes loading, with no user action needed.
	 */
	private InterstitialAd interstitialAd;
	/**
	 * Stays null below KitKat because the lookup in onCreate is guarded; every transmit path
	 * checks it for null and calls hasIrEmitter before sending.
	 */
	private ConsumerIrManager irManager;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must be set before any findViewById call below, or those lookups return null
		// and the later setOnClickListener calls throw.
		setContentView(R.layout.activity_blu1);


        // Only views that need custom behaviour are kept in fields; the plain command buttons are
        // looked up inline where their Click listener is attached.
        on=findViewById(R.id.sony_on);
        son=findViewById(R.id.sony_son);
        navig=findViewById(R.id.navig);
        chiffre= findViewById(R.id.chiffre);
        chfr=findViewById(R.id.change);

		// Initialize the Audience Network SDK
		AudienceNetworkAds.initialize(this);
		// NATIVE
		// Instantiate a NativeAd object.
		nativeAd = new NativeAd(this, getString(R.string.native_ads_fb3));
		// Only onAdLoaded does more than log; on a load error nothing is inflated, so the ad
		// container keeps whatever the layout gave it.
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

			// Passes the activity's nativeAd field, which is the same object this listener was
			// registered on, so inflateAd fills the container from the ad that just loaded.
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

		// Request an ad
		nativeAd.loadAd();
		//NATIVE

		//INTER
		interstitialAd = new InterstitialAd(this, getString(R.string.inters_ads_fb));
		// Set listeners for the Interstitial Ad
		InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
			// Every callback here only logs except onAdLoaded, which displays the ad right away.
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
				// Calling show here means the interstitial covers the remote the moment loading
				// finishes; if loading fails, onError logs and nothing is shown.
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

		// The listener is attached before loadAd so the load result, success or error, reaches it.
		interstitialAd.setAdListener(interstitialAdListener);
		interstitialAd.loadAd();
		//INTER
        chfr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each press flips eta_change and swaps which panel is visible, so panel state and
                // flag always change together.
                if(eta_change) {
                    navig.setVisibility(View.VISIBLE);
                    chiffre.setVisibility(View.GONE);
                    eta_change=false;
                }
                else if (!eta_change) {
                    chiffre.setVisibility(View.VISIBLE);
                    navig.setVisibility(View.GONE);
                    eta_change=true;
                }
            }






        });


		// ConsumerIrManager exists only from API level 19, so below that irManager is never
		// assigned and every press only vibrates and logs.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			irManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
		}


		// Each code is parsed once here, while the activity is created, and the resulting
		// IrCommand is reused on every press; a malformed string throws during onCreate rather
		// than when the button is tapped.
		findViewById(R.id.sony_vol_up).setOnClickListener(new Click(hexTowir("0000 0068 0000 0015 0060 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 020D")));
		findViewById(R.id.sony_vol_dwon).setOnClickListener(new Click(hexTowir("0000 0068 0000 0015 005F 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 01F9")));
		findViewById(R.id.sony_ply).setOnClickListener(new Click(hexTowir("0000 0068 0000 0015 0060 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 01F6")));
		findViewById(R.id.sony_stp).setOnClickListener(new Click(hexTowir("0000 0068 0000 0015 005F 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 020F")));
		findViewById(R.id.sony_pse).setOnClickListener(new Click(hexTowir("0000 0068 0000 0015 005F 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 020F")));
		// Digit buttons share the same leading words, so hexTowir derives the same frequency and
		// period for them; only the duration words after the fourth differ.
		findViewById(R.id.sony_D_0).setOnClickListener(new Click(hexTowir("0000 0068 0000 0015 005F 0019 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 020D")));
		findViewById(R.id.sony_D_1).setOnClickListener(new Click(hexTowir("0000 0068 0000 0015 005F 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 023D")));
		findViewById(R.id.sony_D_2).setOnClickListener(new Click(hexTowir("0000 0068 0000 0015 005F 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0225")));
		findViewById(R.id.sony_D_3).setOnClickListener(new Click(hexTowir("0000 0068 0000 0015 005F 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0225")));
		findViewById(R.id.sony_D_4).setOnClickListener(new Click(hexTowir("0000 0068 0000 0015 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 020D")));
		findViewById(R.id.sony_D_5).setOnClickListener(new Click(hexTowir("0000 0068 0000 0015 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0225")));
		findViewById(R.id.sony_D_6).setOnClickListener(new Click(hexTowir("0000 0068 0000 0015 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0031 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 020C")));
		findViewById(R.id.sony_D_7).setOnClickListener(new Click(hexTowir("0000 0068 0000 0015 0060 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 020D")));
		findViewById(R.id.sony_D_8).setOnClickListener(new Click(hexTowir("0000 0068 0000 0015 0060 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 01F6")));
		findViewById(R.id.sony_D_9).setOnClickListener(new Click(hexTowir("0000 0068 0000 0015 005F 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0225")));
		findViewById(R.id.sony_exit).setOnClickListener(new Click(hexTowir("0000 0068 0000 0015 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 01F6")));
		findViewById(R.id.sony_index_up).setOnClickListener(new Click(hexTowir("0000 0068 0000 0015 005F 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 01E0")));
		findViewById(R.id.sony_index_right).setOnClickListener(new Click(hexTowir("0000 0068 0000 0015 005F 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 01E0")));
		findViewById(R.id.sony_index_ok).setOnClickListener(new Click(hexTowir("0000 0068 0000 0015 0060 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 01C6")));
		findViewById(R.id.sony_index_down).setOnClickListener(new Click(hexTowir("0000 0068 0000 0015 005F 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 01DE")));
		findViewById(R.id.sony_index_left).setOnClickListener(new Click(hexTowir("0000 0068 0000 0015 0060 0018 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 01C6")));
		findViewById(R.id.sony_btn_G).setOnClickListener(new Click(hexTowir("0000 0068 0000 0015 0060 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 01F6")));
		findViewById(R.id.sony_btn_R).setOnClickListener(new Click(hexTowir("0000 0068 0000 0015 0060 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 01C6")));
		findViewById(R.id.sony_btn_B).setOnClickListener(new Click(hexTowir("0000 0068 0000 0015 0060 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 01DE")));
		findViewById(R.id.sony_btn_Y).setOnClickListener(new Click(hexTowir("0000 0068 0000 0015 0060 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 01DE")));
		findViewById(R.id.sony_pse).setOnClickListener(new Click(hexTowir("0000 0068 0000 0015 0060 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 01F6")));
		findViewById(R.id.sony_prv).setOnClickListener(new Click(hexTowir("0000 0068 0000 0015 0060 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 01C6")));
		findViewById(R.id.sony_rvrs).setOnClickListener(new Click(hexTowir("0000 0068 0000 0015 0060 0018 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 01DE")));
		findViewById(R.id.audio).setOnClickListener(new Click(hexTowir("0000 0068 0000 0015 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 01F6")));



        // This eta shadows the activity field of the same name; the listener object owns its own
        // flag, which starts true and resets whenever the activity is recreated.
        on.setOnClickListener(new View.OnClickListener() {
            private boolean eta=true;
            @Override
            public void onClick(View view) {
                // Vibration happens before any emitter check, so the user gets feedback even when
                // nothing can be sent; vibrate takes a duration in milliseconds, here 100.
                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                vibrator.vibrate(100);
                // Presses alternate between the two branches, starting with this one; each branch
                // sets the icon for the state it enters and then flips the flag.
                if (eta){	//code pour allumer
                    // Parsed on every press, unlike the Click buttons, so a bad string here throws
                    // only when the button is tapped.
                    IrCommand ir = hexTowir("0000 0068 0000 0015 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 01F6");
                    // Logs the derived carrier frequency and the full duration array so the values
                    // hexTowir produced can be checked in logcat.
                    Log.d("Remote", "frequency: " + ir.freq);
                    Log.d("Remote", "pattern: " + Arrays.toString(ir.pattern));
                    on.setImageDrawable(getResources().getDrawable(R.drawable.ic_power_settings_new_black_24dp));
                    // Below KitKat this block is skipped, so neither a transmission nor the
                    // missing-emitter toast happens; only the icon and flag change.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        // transmit is reached only when the service exists and reports an emitter;
                        // otherwise the user sees a long toast on each press.
                        if (irManager != null && irManager.hasIrEmitter()) {
                            irManager.transmit(ir.freq, ir.pattern);
                        } else {
                            Toast.makeText(blu1.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
                        }
                    }
                    // The flag flips whether or not the transmit happened, so the icon tracks
                    // presses, not the actual state of the receiving device.
                    eta=false;
                }
                else if (!eta) {	//code pour eteindre
                    // Same path as the first branch: parse, log, swap the icon, transmit if an
                    // emitter is present, then flip the flag back to true.
                    IrCommand ir = hexTowir("0000 0068 0000 0015 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 01F6");
                    Log.d("Remote", "frequency: " + ir.freq);
                    Log.d("Remote", "pattern: " + Arrays.toString(ir.pattern));
                    on.setImageDrawable(getResources().getDrawable(R.drawable.ic_power_24dp));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        if (irManager != null && irManager.hasIrEmitter()) {
                            irManager.transmit(ir.freq, ir.pattern);
                        } else {
                            Toast.makeText(blu1.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
                        }
                    }

                    eta=true;
                }
            }
        });
        // Same toggle structure as the power button, with its own eta_vol flag and its own pair of
        // icons.
        son.setOnClickListener(new View.OnClickListener() {
            // Starts true, so the first press takes the branch that shows the volume-off icon.
            private boolean eta_vol=true;
            @Override
            public void onClick(View view) {
                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                vibrator.vibrate(100);
                if (eta_vol){	//code pour couper le son
                    // This code uses lowercase hex digits; Integer.parseInt with radix 16 accepts
                    // either case, so it parses the same way as the uppercase strings.
                    IrCommand ir = hexTowir("0000 0069 0000 0015 005f 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0030 0017 0030 0017 0030 0200");
                    Log.d("Remote", "frequency: " + ir.freq);
                    Log.d("Remote", "pattern: " + Arrays.toString(ir.pattern));
                    son.setImageDrawable(getResources().getDrawable(R.drawable.ic_volume_off_black_24dp));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        if (irManager != null && irManager.hasIrEmitter()) {
                            irManager.transmit(ir.freq, ir.pattern);
                        } else {
                            Toast.makeText(blu1.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
                        }
                    }
                    // Flipped after the send attempt, so the next press takes the other branch and
                    // shows the volume-up icon.
                    eta_vol=false;
                }
                else if (!eta_vol) {	//code pour activer le son
                    IrCommand ir = hexTowir("0000 0069 0000 0015 005f 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0030 0017 0030 0017 0030 0200");
                    Log.d("Remote", "frequency: " + ir.freq);
                    Log.d("Remote", "pattern: " + Arrays.toString(ir.pattern));
                    // Restores the volume-up icon; the transmission below follows the same emitter
                    // checks as every other button.
                    son.setImageDrawable(getResources().getDrawable(R.drawable.ic_volume_up_black_24dp));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        if (irManager != null && irManager.hasIrEmitter()) {
                            irManager.transmit(ir.freq, ir.pattern);
                        } else {
                            Toast.makeText(blu1.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
                        }
                    }

                    eta_vol=true;
                }

            }






        });


	}

	/**
	 * Populates a {@link NativeAdLayout} with the data from the given NativeAd.
	 *
	 */
	private void inflateAd(NativeAd nativeAd) {

		 // Unregister last ad
		 nativeAd.unregisterView();

		 // Add the Ad view into the ad container.
		 nativeAdLayout = findViewById(R.id.native_ad_container);
		 // Called from the native listener's onAdLoaded after nativeAd.unregisterView has released
		 // any views registered earlier.
		 LayoutInflater inflater = LayoutInflater.from(this);
		 // Inflate the Ad view.
		 adView = (LinearLayout) inflater.inflate(R.layout.native_ads, nativeAdLayout, false);
		 // Inflating with attachToRoot false returns the inflated root itself, which is why it can
		 // be cast to LinearLayout and then added to the container explicitly here.
		 nativeAdLayout.addView(adView);

		 // Add the AdChoices icon
		 LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
		 // The AdOptionsView is built from the same ad and container as the rest of the view.
		 AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
		 // Clearing the container first keeps a single options view in it even if this method runs
		 // more than once.
		 adChoicesContainer.removeAllViews();
		 adChoicesContainer.addView(adOptionsView, 0);

		 // Create native UI using the ad metadata.
		 AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
		 // These lookups go through adView rather than the activity, so they find the children of
		 // the freshly inflated ad layout.
		 TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
		 MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
		 TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
		 TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
		 TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
		 Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

		 // Set the Text.
		 nativeAdTitle.setText(nativeAd.getAdvertiserName());
		 // Text fields are filled straight from the loaded ad's metadata; the values are whatever
		 // the SDK returns for this ad.
		 nativeAdBody.setText(nativeAd.getAdBodyText());
		 nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
		 // INVISIBLE rather than GONE keeps the call-to-action button's space in the layout when
		 // the ad has no call to action, so the other views do not shift.
		 nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
		 nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
		 sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

		 // Create a list of clickable views
		 List<View> clickableViews = new ArrayList<>();
		 // Only the title and the call-to-action button go in the clickable list; the media and
		 // icon views are passed to registerViewForInteraction as separate arguments.
		 clickableViews.add(nativeAdTitle);
		 clickableViews.add(nativeAdCallToAction);

		 // Register the Title and CTA button to listen for clicks.
		 nativeAd.registerViewForInteraction(
		 	 adView,
		 	 nativeAdMedia,
		 	 nativeAdIcon,
		 	 clickableViews);
	}
	// NATIVE






	private IrCommand hexTowir(String pronto) {
		// Splits on single spaces and copies the result into an ArrayList, because the fixed-size
		// list from Arrays.asList would throw on the remove calls below. A double, leading or
		// trailing space yields an empty word, which makes parseInt throw.
		List<String> code = new ArrayList<>(Arrays.asList(pronto.split(" ")));
		// Drops the first word; the parser does not read it.
		code.remove(0);
		// After the first removal, index 0 holds the original second word, which is parsed as hex
		// and used to derive the carrier frequency.
		int frequency = Integer.parseInt(code.remove(0), 16);
		// Drops the third and fourth words as well, so from here on the list holds only the
		// duration words.
		code.remove(0);
		code.remove(0);
		// Worked example: second word 0068 is 104, 104 * .241246 = 25.0896, and 1000000 / 25.0896
		// ≈ 39857.1, which the int cast truncates to 39857. A second word of 0000 gives a division
		// by zero in floating point, which yields Infinity and casts to Integer.MAX_VALUE.
		frequency = (int) (1000000 / (frequency * .241246));

		// Integer division truncates: with 39857 this gives 1000000 / 39857 = 25, so every
		// duration below is a whole multiple of 25 microseconds.
		int period = 1000000 / frequency;

		// One entry per remaining word, so the pattern's length is the word count minus the four
		// words removed above; fewer than four words makes an earlier remove throw
		// IndexOutOfBoundsException.
		int pattern[] = new int[code.size()];
		for (int i = 0; i < code.size(); i++) {
			// Example with period 25: word 0018 is 24 and becomes 600, and 0030 is 48 and becomes
			// 1200. ConsumerIrManager.transmit reads the array as alternating on and off times in
			// microseconds.
			pattern[i] = Integer.parseInt(code.get(i), 16) * period;
		}

		// Returns a new command on every call, so the listeners that parse per press create a
		// fresh array each time.
		return new IrCommand(frequency, pattern);
	}


	/**
	 * Listener for the plain command buttons; it sends one fixed command and keeps no state
	 * between presses.
	 */
	private class Click implements View.OnClickListener {

		/**
		 * Built once in onCreate and read on every press; the same frequency and array are sent
		 * each time.
		 */
		private final IrCommand cmd;

		public Click(IrCommand cmd) {
			this.cmd = cmd;
		}

		@Override
		public void onClick(View v) {
			// Feedback comes first, before the emitter checks, matching the toggle buttons'
			// behaviour.
			Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			vibrator.vibrate(100);
			Log.d("Remote", "frequency: " + cmd.freq);
			Log.d("Remote", "pattern: " + Arrays.toString(cmd.pattern));

			// Below KitKat the whole send block is skipped silently, with no toast, because
			// irManager is never assigned there.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				// Both checks are needed: irManager can be null on older systems, and hasIrEmitter
				// is false on devices without the hardware.
				if (irManager != null && irManager.hasIrEmitter()) {
					irManager.transmit(cmd.freq, cmd.pattern);
				} else {
					// Shown on every press while no emitter is available, using the activity as
					// the context.
					Toast.makeText(blu1.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
				}

			}
		}
	}


	/**
	 * Holds the result of hexTowir; its private fields are read directly by the enclosing
	 * activity, which Java allows for members of an inner class.
	 */
	private class IrCommand {
		/**
		 * Carrier frequency in hertz, as derived in hexTowir, passed unchanged to transmit.
		 */
		private final int freq;
		private final int[] pattern;

		// Constructor for IR command and frequencies
		private IrCommand(int freq, int[] pattern) {
			this.freq = freq;
			// Stores the caller's array reference, so a command and the array it was built from
			// stay the same object.
			this.pattern = pattern;
		}

	}










	/**
	 * nativeAd and interstitialAd are both assigned early in onCreate, so they are non-null here
	 * once onCreate has got past their creation; both are released before the superclass tears
	 * down the activity.
	 */
	@Override
	protected void onDestroy() {
		nativeAd.destroy();
		interstitialAd.destroy();
		super.onDestroy();
	}
}
