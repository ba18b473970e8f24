/*
 * Turns a phone with an infrared emitter into a remote control. onCreate binds each on-screen key
 * to a Pronto-style hex code. A tap sends that code through ConsumerIrManager as a carrier
 * frequency plus a pattern of microsecond pulse durations. Most keys use a Click listener that
 * holds a command converted once at setup, while the power key and the open/close label keep their
 * own toggle flags and convert their codes on every tap. A separate switch swaps the navigation
 * pad and the digit pad. Alongside the remote, the activity loads an Audience Network native ad,
 * inflated into a container when it arrives, and an interstitial shown as soon as it loads;
 * onDestroy destroys both.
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
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import alroto.remote.my_sony.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Single-screen activity whose state is view references, toggle flags, the IR service handle and
 * the two ad objects, all assigned in onCreate.
 */
public class bd extends AppCompatActivity {

	private TextView close;
	/**
	 * Drives the pad switch: while true, the next tap on switchButton shows navig, hides chiffre
	 * and sets it false; while false, the next tap does the reverse.
	 */
	private boolean eta_change = true;
	/**
	 * The two pads the switch button alternates; after any switch tap exactly one of them is
	 * visible and the other is GONE.
	 */
	private LinearLayout navig,chiffre;
	private ImageView switchButton;

	/**
	 * Log tag used by the ad callbacks; the IR logging uses the literal tag "Remote" instead.
	 */
	private final String TAG = bd.class.getSimpleName();

	private NativeAdLayout nativeAdLayout;
	private LinearLayout adView;
	/**
	 * Kept as a field so onDestroy can release it after the listener has used it.
	 */
	private com.facebook.ads.NativeAd nativeAd;
	/**
	 * The interstitial's listener reads this field to call show, and onDestroy releases it.
	 */
	private com.facebook.ads.InterstitialAd interstitialAd;

	private boolean powerToggled = true;

	private ImageView powerButton;
	private ImageView soundButton;
	private ImageView offButton;
	private ImageView muet;

	/**
	 * Stays null below API 19, where the lookup is skipped, so every transmit path checks it for
	 * null before use.
	 */
	private ConsumerIrManager irManager;

	/**
	 * Each command constant is a space-separated run of four-digit hex words in the layout
	 * hexTowir expects: a leading word, a frequency word, two count words, then durations counted
	 * in carrier cycles; they are parsed as given and never changed.
	 */
	private static final String cnt_on = "0000 0068 0000 0015 0060 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 01E0";

	private static final String cnt_ply = "0000 0068 0000 0015 0060 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 01F8";

	private static final String cnt_stpe = "0000 0068 0000 0015 0060 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0210";

	private static final String cnt_pse = "0000 0068 0000 0015 0060 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 01F8";

	private static final String cnt_3d = "0000 0067 0000 0015 0060 0017 002F 0017 0017 0017 002F 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 0017 0017 0017 002F 0017 002F 0017 0017 0017 002F 0017 0017 0017 0017 0017 0017 0017 002F 0017 002F 0017 002F 01E9";

	private static final String cnt_DIGIT1 = "0000 0068 0000 0015 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0240";

	private static final String cnt_DIGIT2 = "0000 0068 0000 0015 0060 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0228";

	private static final String cnt_DIGIT3 = "0000 0068 0000 0015 0060 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0228";

	private static final String cnt_DIGIT4 = "0000 0068 0000 0015 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0210";

	private static final String cnt_DIGIT5 = "0000 0068 0000 0015 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0228";

	private static final String cnt_DIGIT6 = "0000 0068 0000 0015 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0210";

	private static final String cnt_DIGIT7 = "0000 0068 0000 0015 0060 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0210";

	private static final String cnt_DIGIT8 = "0000 0068 0000 0015 0060 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 01F8";

	private static final String cnt_DIGIT9 = "0000 0068 0000 0015 0060 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0228";

	private static final String cnt_DIGIT0 = "0000 0068 0000 0015 0060 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0210";

	private static final String cnt_UP = "0000 0068 0000 0015 0060 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 01E0";

	private static final String cnt_DOWN = "0000 0068 0000 0015 0060 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 01E0";

	private static final String cnt_LEFT = "0000 0068 0000 0015 0060 0018 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 01C8";

	private static final String cnt_RIGHT = "0000 0068 0000 0015 0060 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 01E0";

	private static final String cnt_ENTER = "0000 0068 0000 0015 0060 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 01C8";

	private static final String cnt_prvs = "0000 0068 0000 0015 0060 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 01C8";

	private static final String cnt_rvrs = "0000 0068 0000 0015 0060 0018 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 01E0";

	private static final String cnt_rtrn = "0000 0068 0000 0015 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 01F8";

	private static final String cnt_audoio = "0000 0068 0000 0015 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 01F8";

	private static final String cnt_open = "0000 0068 0000 0015 0060 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 01F8";

	private static final String cnt_of = "0000 0068 0000 0015 0060 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 01C8";

	private static final String cnt_bntB = "0000 0068 0000 0015 0060 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 01E0";

	private static final String cnt_bntG = "0000 0068 0000 0015 0060 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 01F8";

	private static final String cnt_bntR = "0000 0068 0000 0015 0060 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 01C8";

	private static final String cnt_bntY = "0000 0068 0000 0015 0060 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 01E0";

	private static final String slow_FORWARD = "0000 0068 0000 0015 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 01F8";

	private static final String slow_REVERSE = "0000 0068 0000 0015 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 01E0";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, which would otherwise find
		// nothing.
		setContentView(R.layout.activity_all);

		powerButton = findViewById(R.id.sony_on);
		close = findViewById(R.id.sony_open);
		navig = findViewById(R.id.navig);
		chiffre = findViewById(R.id.chiffre);
		switchButton = findViewById(R.id.change);

		// Initializes the Audience Network SDK before any ad object is created.
		AudienceNetworkAds.initialize(this);

		// The placement id comes from a string resource; loading is asynchronous and its outcome
		// arrives through the listener set next.
		nativeAd = new com.facebook.ads.NativeAd(this, getString(R.string.native_ads_fb3));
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

			// Only a successful load leads to inflateAd; on error the ad container stays as the
			// layout left it and no retry is made.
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
		// The listener is already attached, so no callback from this request can be missed.
		nativeAd.loadAd();


		// The interstitial is loaded in onCreate and shown once loaded.
		interstitialAd = new InterstitialAd(this, getString(R.string.inters_ads_fb));

		// The interstitial callbacks only log, apart from onAdLoaded, which displays the ad.
		InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
			@Override
			public void onInterstitialDisplayed(Ad ad) {
				// Interstitial Ad Displayed
				Log.e(TAG, "Interstitial ad displayed.");
			}

			@Override
			public void onInterstitialDismissed(Ad ad) {
				// Interstitial dismissed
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
				// Shows the interstitial the moment it loads, so it covers the remote without any
				// user action; a failed load only writes a log entry.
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
		interstitialAd.setAdListener(interstitialAdListener);

		// Load starts after setAdListener so that onAdLoaded is certain to reach the show call.
		interstitialAd.loadAd();
		
// The flag lives in the activity field eta_change, so it persists across taps but starts over when
// onCreate runs again.
switchButton.setOnClickListener(new View.OnClickListener() {
 public void onClick(View v) {
  if(eta_change) {
      // With eta_change true, for example on the first tap: navig shows, chiffre is gone, and the
      // flag becomes false for the next tap.
      navig.setVisibility(View.VISIBLE);
      chiffre.setVisibility(View.GONE);
      eta_change = false;
   
  }
  else if(!eta_change) {
      chiffre.setVisibility(View.VISIBLE);
navig.setVisibility(View.GONE);
      eta_change = true;
   
  }
  
 }
});

		// ConsumerIrManager exists from API 19 on; on older devices irManager stays null, and taps
		// only vibrate and log.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// The transmit paths also cover a null result from getSystemService, through their
			// null check.
			irManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
		}

		// Each Click gets its command converted here, once, so a malformed hex string throws
		// NumberFormatException during onCreate rather than on a tap.
		findViewById(R.id.sony_ply).setOnClickListener(new Click(hexTowir(cnt_ply)));

		findViewById(R.id.sony_stp).setOnClickListener(new Click(hexTowir(cnt_stpe)));

		findViewById(R.id.sony_pse).setOnClickListener(new Click(hexTowir(cnt_pse)));

		findViewById(R.id.sony_3d).setOnClickListener(new Click(hexTowir(cnt_3d)));

		// Digit keys 0 to 9, one fixed code each.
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

		// Navigation pad keys; ok sends cnt_ENTER.
		findViewById(R.id.sony_index_up).setOnClickListener(new Click(hexTowir(cnt_UP)));

		findViewById(R.id.sony_index_right).setOnClickListener(new Click(hexTowir(cnt_RIGHT)));

		findViewById(R.id.sony_index_ok).setOnClickListener(new Click(hexTowir(cnt_ENTER)));

		findViewById(R.id.sony_index_down).setOnClickListener(new Click(hexTowir(cnt_DOWN)));

		findViewById(R.id.sony_index_left).setOnClickListener(new Click(hexTowir(cnt_LEFT)));

		// The four color keys.
		findViewById(R.id.sony_btn_G).setOnClickListener(new Click(hexTowir(cnt_bntG)));

		findViewById(R.id.sony_btn_R).setOnClickListener(new Click(hexTowir(cnt_bntR)));

		findViewById(R.id.sony_btn_B).setOnClickListener(new Click(hexTowir(cnt_bntB)));

		findViewById(R.id.sony_btn_Y).setOnClickListener(new Click(hexTowir(cnt_bntY)));

		findViewById(R.id.sony_prv).setOnClickListener(new Click(hexTowir(cnt_prvs)));

		findViewById(R.id.sony_rvrs).setOnClickListener(new Click(hexTowir(cnt_rvrs)));

		findViewById(R.id.sony_rtrn).setOnClickListener(new Click(hexTowir(cnt_rtrn)));

		findViewById(R.id.sony_slow_FORWARD).setOnClickListener(new Click(hexTowir(slow_FORWARD)));

		findViewById(R.id.sony_slow_REVERSE).setOnClickListener(new Click(hexTowir(slow_REVERSE)));

		findViewById(R.id.audio).setOnClickListener(new Click(hexTowir(cnt_audoio)));

		// Power key alternates between two codes: a tap with eta true sends cnt_on and swaps in
		// the power_settings_new icon, and the next tap sends cnt_of and swaps in the other icon.
		powerButton.setOnClickListener(new View.OnClickListener() {

			// Toggle stored in the anonymous listener itself, independent of the activity fields,
			// starting true each time onCreate builds the listener.
			boolean eta = true;
			@Override
			public void onClick(View v) {
				// Vibrates for 100 ms on every tap, before and regardless of whether an IR emitter
				// exists.
				final Vibrator v0 = (Vibrator) getSystemService(VIBRATOR_SERVICE);
				v0.vibrate(100);
				if(eta) {

					// hexTowir parses cnt_on again for each use in this branch, four times per
					// tap, each call returning a fresh but equal IrCommand.
					Log.d("Remote", "frequency: " + hexTowir(cnt_on).freq);
					Log.d("Remote", "pattern: " + Arrays.toString(hexTowir(cnt_on).pattern));
					// The icon changes before the emitter check, so it flips even when nothing is
					// transmitted.
					powerButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_power_settings_new_black_24dp));

					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

						// hasIrEmitter covers devices that expose the service without the
						// hardware; there a long toast is shown instead.
						if (irManager != null && irManager.hasIrEmitter()) {

							irManager.transmit(hexTowir(cnt_on).freq, hexTowir(cnt_on).pattern);
						} else {
							Toast.makeText(bd.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
						}
					}
					// The flag flips whether or not a code was sent, so it tracks taps, not the
					// device's actual state.
					eta = false;
				}
				else if(!eta) {

					Log.d("Remote", "frequency: " + hexTowir(cnt_of).freq);
					Log.d("Remote", "pattern: " + Arrays.toString(hexTowir(cnt_of).pattern));
					// Back to the other icon; the flag is reset to true after the transmit attempt
					// below.
					powerButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_power_24dp));
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

						if (irManager != null && irManager.hasIrEmitter()) {

							irManager.transmit(hexTowir(cnt_of).freq, hexTowir(cnt_of).pattern);
						} else {
							Toast.makeText(bd.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
						}
					}

					eta = true;
				}

			}
		});

		// close is a TextView whose label alternates between the open and close strings on each
		// tap, with its own flag eta_vol starting true.
		close.setOnClickListener(new View.OnClickListener() {

			// Held in the anonymous listener, separate from the power key's eta and the activity's
			// eta_change.
			boolean eta_vol = true;

			@Override
			public void onClick(View v) {
				final Vibrator v0 = (Vibrator) getSystemService(VIBRATOR_SERVICE);
				v0.vibrate(100);
				if(eta_vol) {
					// The label is set before the emitter check, so it changes even where nothing
					// can be sent.
					close.setText(getString(R.string.open));

					Log.d("Remote", "frequency: " + hexTowir(cnt_open).freq);
					Log.d("Remote", "pattern: " + Arrays.toString(hexTowir(cnt_open).pattern));
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

						if (irManager != null && irManager.hasIrEmitter()) {

							irManager.transmit(hexTowir(cnt_open).freq, hexTowir(cnt_open).pattern);
						} else {
							Toast.makeText(bd.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
						}
					}
					// Next tap takes the other branch and restores the close label.
					eta_vol = false;
				}
				else if(!eta_vol) {
					close.setText(getString(R.string.close));

					Log.d("Remote", "frequency: " + hexTowir(cnt_open).freq);
					Log.d("Remote", "pattern: " + Arrays.toString(hexTowir(cnt_open).pattern));
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

						if (irManager != null && irManager.hasIrEmitter()) {

							irManager.transmit(hexTowir(cnt_open).freq, hexTowir(cnt_open).pattern);
						} else {
							Toast.makeText(bd.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
						}
					}
					// Back to the first branch for the following tap.
					eta_vol = true;
				}

			}
		});
	}

	/**
	 * Listener used by every single-code key: it keeps the IrCommand built in onCreate and sends
	 * that same object on each tap, with the same vibrate, log and emitter check as the toggle
	 * keys.
	 */
	private class Click implements View.OnClickListener {
		/**
		 * Set once in the constructor; no conversion happens at tap time.
		 */
		private final IrCommand cmd;

		public Click(IrCommand cmd) {
			this.cmd = cmd;
		}

		@Override
		public void onClick(View v) {
			// 100 ms vibration on every tap, even when the device cannot transmit.
			final Vibrator v0 = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			v0.vibrate(100);

			Log.d("Remote", "frequency: " + cmd.freq);
			// Arrays.toString prints the whole pattern as a bracketed, comma-separated list on
			// every tap.
			Log.d("Remote", "pattern: " + Arrays.toString(cmd.pattern));

			// Below API 19 this block is skipped with no transmit and no toast.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				if (irManager != null && irManager.hasIrEmitter()) {
					// transmit takes the carrier in hertz and alternating on and off durations in
					// microseconds, the first entry being on.
					irManager.transmit(cmd.freq, cmd.pattern);
				} else {
					// Shown both when the service lookup gave null and when the device reports no
					// emitter.
					Toast.makeText(bd.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
				}
			}
		}
	}


	// Converts a Pronto hex code into a carrier frequency and a pulse pattern in microseconds
	private IrCommand hexTowir(String irData) {
		// Splits on single spaces and copies into an ArrayList, because the fixed-size list from
		// Arrays.asList would throw on remove; two spaces in a row would produce an empty word
		// that parseInt rejects with NumberFormatException.
		List<String> words = new ArrayList<>(Arrays.asList(irData.split(" ")));

		// The leading word is dropped unread and never checked.
		words.remove(0);
		// The second word is the carrier code, read as hex.
		int frequencyCode = Integer.parseInt(words.remove(0), 16);
		// Both count words are discarded, so every word after them, whatever section it belongs
		// to, goes into the pattern.
		words.remove(0);
		words.remove(0);
		// Each unit of the code is 0.241246 µs of carrier period; a code of 0x0064 (100) gives
		// 1000000 / 24.1246 ≈ 41451.8, truncated to 41451 Hz.
		int freq = (int) (1000000 / (frequencyCode * .241246));
		// Integer division: 1000000 / 41451 gives 24 µs per cycle, dropping the fraction, so every
		// duration is a multiple of this truncated period; a zero code makes the division above
		// infinite, the int cast yields Integer.MAX_VALUE, and this becomes 0.
		int uSecPerPulse = 1000000 / freq;

		// One entry per remaining word, in the order they appear in the string.
		int[] pattern = new int[words.size()];
		// Each word counts carrier cycles, so with 24 µs per cycle a word 0x0010 (16) becomes 384
		// µs.
		for (int i = 0; i < words.size(); i++)
			pattern[i] = Integer.parseInt(words.get(i), 16) * uSecPerPulse;

		// A new object is allocated per call; nothing is cached between calls.
		return new IrCommand(freq, pattern);
	}
	
	  /**
	   * Called from the native ad's onAdLoaded; inflates the native_ads layout into the container,
	   * fills it from the ad's metadata and registers it with the SDK.
	   */
	  private void inflateAd(com.facebook.ads.NativeAd nativeAd) {
        // Drops any earlier registration of this ad before registerViewForInteraction registers
        // the new views below.
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdLayout = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(bd.this);
        // Inflate the Ad view.
        adView = (LinearLayout) inflater.inflate(R.layout.native_ads, nativeAdLayout, false);
        // Inflated with attachToRoot false, so the view is added here explicitly; each call
        // appends another adView to the container.
        nativeAdLayout.addView(adView);

        // Add the AdChoices icon
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        // The ad_choices_container lookup runs on the activity, which includes the adView just
        // added; clearing it first keeps a single options view at index 0.
        AdOptionsView adOptionsView = new AdOptionsView(bd.this, nativeAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        // These lookups run inside adView, the inflated native_ads layout, not the whole activity.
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
        // With no call to action the button turns INVISIBLE, keeping its space, and its text is
        // still set either way.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button are made clickable; media and icon views
        // are passed separately for the SDK to fill.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

	/**
	 * Immutable pair of carrier frequency in hertz and pulse durations in microseconds, built by
	 * hexTowir and read by the transmit paths; the constructor stores the array reference as
	 * passed.
	 */
	private class IrCommand {
		private final int freq;
		private final int[] pattern;

		private IrCommand(int freq, int[] pattern) {
			this.freq = freq;
			this.pattern = pattern;
		}

	}

	@Override
	protected void onDestroy() {
		// Releases both ad objects before the superclass teardown; onCreate assigns both fields,
		// so neither is null here.
		nativeAd.destroy();
		interstitialAd.destroy();
		super.onDestroy();
	}
}
