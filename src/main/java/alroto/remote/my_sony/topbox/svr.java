/*
 * Runs a phone infrared remote: onCreate binds each key view to a Click that holds an IrCommand,
 * which hexTowir builds from one of the hex code strings. A tap vibrates, logs the command and
 * sends it through the ConsumerIrManager when an emitter exists, or shows a toast when none does.
 * The power and sound keys have their own listeners that switch between two codes and two icons on
 * each tap. A switch key swaps which of two key panels is shown. Alongside this, a native ad is
 * loaded and built into a container by inflateAd, and an interstitial is shown as soon as it
 * loads; onDestroy releases both.
 */
package alroto.remote.my_sony.topbox;

import android.hardware.ConsumerIrManager;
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
 * All state lives in the activity's fields and in the listeners made in onCreate, so every method
 * here runs on the UI thread that delivers the view and ad callbacks.
 */
public class svr extends AppCompatActivity {
	private ImageView on, son, of, muet;
	private LinearLayout navig, chiffre;
	private ImageView chfr;
	/**
	 * Each code string below is a run of four-digit hex words split by single spaces. hexTowir
	 * needs at least four words, all of them valid hex, or it throws an exception while onCreate
	 * is building the listeners.
	 */
	private static final String cnt_DIGIT0 = "0000 0068 0000 0015 005F 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0211";
	private static final String cnt_DIGIT1 = "0000 0068 0000 0015 005F 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0017 0017 0030 0241";
	private static final String cnt_DIGIT2 = "0000 0068 0000 0015 005F 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0017 0017 0030 0229";
	private static final String cnt_DIGIT3 = "0000 0068 0000 0015 005F 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0017 0017 0030 0229";
	private static final String cnt_DIGIT4 = "0000 0068 0000 0015 005F 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0211";
	private static final String cnt_DIGIT5 = "0000 0068 0000 0015 005F 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0229";
	private static final String cnt_DIGIT6 = "0000 0068 0000 0015 005F 0017 0030 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0017 0017 0030 0211";
	private static final String cnt_DIGIT7 = "0000 0068 0000 0015 005F 0017 0017 0017 0030 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0017 0017 0030 0211";
	private static final String cnt_DIGIT8 = "0000 0068 0000 0015 005F 0018 002F 0018 002F 0018 002F 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 002F 0018 0018 0018 002F 0018 002F 0018 0018 0018 002F 0018 0018 0018 002F 0018 002F 0018 0018 0018 0018 0018 002F 01F9";
	private static final String cnt_DIGIT9 = "0000 0068 0000 0015 005F 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0229";
	private static final String cnt_ENTER = "0000 0068 0000 0015 005F 0017 0017 0017 0030 0017 0030 0017 0030 0017 0030 0017 0017 0017 0030 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0017 0017 0030 01C9";
	private static final String cnt_chdown = "0000 0068 0000 0015 005F 0017 0030 0017 0017 0017 0017 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0017 0017 0030 0211";
	private static final String cnt_chup = "0000 0068 0000 0015 005F 0017 0017 0017 0017 0017 0017 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0017 0017 0030 0229";
	private static final String cnt_RIGHT = "0000 0068 0000 0015 005F 0017 0030 0017 0017 0017 0017 0017 0017 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0017 0017 0030 01F9";
	private static final String cnt_LEFT = "0000 0068 0000 0015 005F 0017 0017 0017 0030 0017 0017 0017 0017 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0017 0017 0030 01F9";
	private static final String cnt_UP = "0000 0068 0000 0015 005F 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 01B1";
	private static final String cnt_DOWN = "0000 0068 0000 0015 005F 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0211";
	private static final String cnt_on = "0000 0068 0000 0015 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 01F6";
	private static final String cnt_of = "0000 0068 0000 0015 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 01F6";
	private static final String cnt_audio = "0000 0068 0000 0015 0060 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 01DE";
	private static final String cnt_son = "0000 0068 0000 0015 005F 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 01F9";
	private static final String cnt_muet = "0000 0068 0000 0015 005F 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 01F9";
	private static final String cnt_bntR = "0000 0068 0000 0015 0060 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 01C6";
	private static final String cnt_bntG = "0000 0068 0000 0015 0060 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 01C6";
	private static final String cnt_bntB = "0000 0068 0000 0015 0060 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 01DE";
	private static final String cnt_bntY = "0000 0068 0000 0015 0060 0018 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 01AE";
	private static final String cnt_RECORD = "0000 0068 0000 0015 005F 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 01E1";
	private static final String cnt_RECORD_STOP = "0000 0068 0000 0015 0060 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 01C6";
	private static final String cnt_REPLAY = "0000 0068 0000 0015 005F 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0017 0030 0017 0030 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0017 0017 0030 01C9";
	private static final String cnt_REPEAT = "0000 0068 0000 0015 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 01DE";
	private static final String cnt_pse = "0000 0068 0000 0015 005F 0017 0030 0017 0017 0017 0017 0017 0030 0017 0030 0017 0017 0017 0017 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0017 0017 0030 01F9";
	private static final String cnt_ply = "0000 0068 0000 0015 005F 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0017 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0017 0017 0030 01F9";
	private static final String cnt_stp = "0000 0068 0000 0015 005F 0017 0017 0017 0017 0017 0017 0017 0030 0017 0030 0017 0017 0017 0017 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0017 0017 0030 0211";
	private static final String cnt_rvrs = "0000 0068 0000 0015 005F 0017 0030 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0017 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0030 0017 0017 0017 0030 0017 0030 0017 0017 0017 0017 0017 0030 01E1";
	private static final String cnt_TV_VIDEO = "0000 0068 0000 0015 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 020E";
	private static final String cnt_pip = "0000 0068 0000 0015 0060 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 01C6";
	/**
	 * Stays null below KITKAT and on devices with no IR service; every sender checks it for null
	 * before calling transmit.
	 */
	private ConsumerIrManager irManager;
	private boolean eta = true;
	/**
	 * Tracks which key panel the switch key shows next: true means the next tap shows navig and
	 * hides chiffre, false means the reverse.
	 */
	private boolean eta_change = true;

	//Facebook ads
	private NativeAd nativeAd;
	/**
	 * Holds the row most recently inflated from R.layout.native_ads by inflateAd; it is null until
	 * the native ad loads.
	 */
	private LinearLayout adView;
	private InterstitialAd interstitialAd;
	/**
	 * Looked up again by inflateAd each time it runs, not in onCreate.
	 */
	private NativeAdLayout nativeAdLayout;

	/**
	 * Used as the tag for the ad logs; the key logs use the literal tag "Remote" instead.
	 */
	private final String TAG = svr.class.getSimpleName();


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before every findViewById below, or those lookups return null and the
		// setOnClickListener calls fail.
		setContentView(R.layout.activity_svr);

		on = findViewById(R.id.sony_on);
		son = findViewById(R.id.sony_son);
		navig = findViewById(R.id.navig);
		chiffre = findViewById(R.id.chiffre);
		chfr = findViewById(R.id.change);

		//FB initialisation
		AudienceNetworkAds.initialize(this);

		//Facebook native ads
		nativeAd = new NativeAd(this, getString(R.string.native_ads_fb2));
		// The SDK calls these callbacks after loadAd; only onAdLoaded does more than log.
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
				// Passes the field, which is the same ad this listener is attached to, so the view
				// is built from the loaded ad's data.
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
		};

		// The listener is attached before loadAd so that no load or error callback is missed.
		nativeAd.setAdListener(nativeAdListener);
		nativeAd.loadAd();

		//Facebook interstitial Ads
		interstitialAd = new com.facebook.ads.InterstitialAd(this, getString(R.string.inters_ads_fb));

		//Facebook interstitial listener
		InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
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
				// Shows the interstitial the moment it finishes loading, so it appears over the
				// remote soon after the activity opens, with no user action.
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

		// Same order as for the native ad: listener first, then load.
		interstitialAd.setAdListener(interstitialAdListener);
		interstitialAd.loadAd();


		// switch between the navigation pad and the digit pad
		chfr.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// eta_change starts true, so the first tap shows the navigation pad; each tap then
				// flips the flag so the panels alternate.
				if (eta_change){
					navig.setVisibility(View.VISIBLE);
					chiffre.setVisibility(View.GONE);
					eta_change = false;
				}
				else if (!eta_change){
					chiffre.setVisibility(View.VISIBLE);
					navig.setVisibility(View.GONE);
					eta_change = true;
				}
			}
		});

		// ConsumerIrManager arrived in KITKAT, so older devices skip the lookup and irManager
		// keeps its null default.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
			irManager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);
		}

		// Each code string is parsed once here, and the resulting IrCommand is kept inside its
		// Click for the life of the activity. A malformed string therefore fails while the
		// activity is created, not when the key is tapped.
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

		findViewById(R.id.sony_tv_vid).setOnClickListener(new Click(hexTowir(cnt_TV_VIDEO)));

		findViewById(R.id.sony_tv_pip).setOnClickListener(new Click(hexTowir(cnt_pip)));

		findViewById(R.id.sony_REPLAY).setOnClickListener(new Click(hexTowir(cnt_REPLAY)));

		findViewById(R.id.sony_REPEAT).setOnClickListener(new Click(hexTowir(cnt_REPEAT)));

		findViewById(R.id.sony_RECORD).setOnClickListener(new Click(hexTowir(cnt_RECORD)));

		findViewById(R.id.sony_RECORD8STP).setOnClickListener(new Click(hexTowir(cnt_RECORD_STOP)));

		findViewById(R.id.sony_REVERSE).setOnClickListener(new Click(hexTowir(cnt_rvrs)));

		findViewById(R.id.audio).setOnClickListener(new Click(hexTowir(cnt_audio)));

		findViewById(R.id.sony_ply).setOnClickListener(new Click(hexTowir(cnt_ply)));

		findViewById(R.id.sony_stp).setOnClickListener(new Click(hexTowir(cnt_stp)));

		findViewById(R.id.sony_pse).setOnClickListener(new Click(hexTowir(cnt_pse)));


		////////////////On//////////////////
		on.setOnClickListener(new View.OnClickListener() {
			// This shadows the activity's field of the same name, so the power state belongs to
			// this listener alone and starts true. The first tap sends cnt_on.
			private boolean eta = true;

			@Override
			public void onClick(View v) {
				((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(100);
				//cnt_on
				if (eta) {
					// hexTowir parses the string again on each call, so a single tap here parses
					// cnt_on four times. Each parse yields an equal but separate IrCommand.
					Log.d("Remote", "frequency: " + hexTowir(cnt_on).freq);
					Log.d("Remote", "pattern: " + Arrays.toString(hexTowir(cnt_on).pattern));
					// The icon changes before any send is tried, so it updates even when the phone
					// cannot transmit.
					on.setImageDrawable(getResources().getDrawable(R.drawable.ic_power_settings_new_black_24dp));
					// case of very old smartphone
					if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
						// With no emitter, the user gets a toast. The else branch is inside the
						// KITKAT check, so below KITKAT the tap only vibrates, logs and changes
						// the icon.
						if (irManager != null && irManager.hasIrEmitter()) {
							irManager.transmit(hexTowir(cnt_on).freq, hexTowir(cnt_on).pattern);
						} else {
							Toast.makeText(svr.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
						}
					}
					// The flag flips whether or not the send happened, so the next tap always uses
					// the other code.
					eta = false;
				}
				//of
				else if (!eta) {
					// This is the second state. It sends cnt_of with the other power icon and then
					// sets the flag back to true.
					Log.d("Remote", "frequency: " + hexTowir(cnt_of).freq);
					Log.d("Remote", "pattern: " + Arrays.toString(hexTowir(cnt_of).pattern));
					on.setImageDrawable(getResources().getDrawable(R.drawable.ic_power_24dp));
					// case of very old smartphone
					if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
						if (irManager != null && irManager.hasIrEmitter()) {
							irManager.transmit(hexTowir(cnt_of).freq, hexTowir(cnt_of).pattern);
						} else {
							Toast.makeText(svr.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
						}

					}
					eta = true;
				}
			}
		});


		////////////Son///////////
		son.setOnClickListener(new View.OnClickListener() {
			// Starts true, so the first tap sends cnt_muet and shows the muted icon; the next tap
			// sends cnt_son and shows the volume icon, and so on.
			private boolean eta_vol = true;

			@Override
			public void onClick(View v) {
				((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(100);
				if (eta_vol) {
					Log.d("Remote", "frequency: " + hexTowir(cnt_muet).freq);
					Log.d("Remote", "pattern: " + Arrays.toString(hexTowir(cnt_muet).pattern));
					son.setImageDrawable(getResources().getDrawable(R.drawable.ic_volume_off_black_24dp));
					// case of very old smartphone
					if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
						if (irManager != null && irManager.hasIrEmitter()) {
							irManager.transmit(hexTowir(cnt_muet).freq, hexTowir(cnt_muet).pattern);
						} else {
							Toast.makeText(svr.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
						}

					}
					// Like the power key, this flips even when no signal was sent, so the icon and
					// the next code keep alternating.
					eta_vol = false;
				} else if (!eta_vol) {
					Log.d("Remote", "frequency: " + hexTowir(cnt_son).freq);
					Log.d("Remote", "pattern: " + Arrays.toString(hexTowir(cnt_son).pattern));
					son.setImageDrawable(getResources().getDrawable(R.drawable.ic_volume_up_black_24dp));
					// case of very old smartphone
					if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
						if (irManager != null && irManager.hasIrEmitter()) {
							irManager.transmit(hexTowir(cnt_son).freq, hexTowir(cnt_son).pattern);
						} else {
							Toast.makeText(svr.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
						}

					}
					eta_vol = true;
				}
			}
		});

	}

	// Converts a Pronto hex code into a carrier frequency and a pattern in microseconds
	private IrCommand hexTowir(String hex) {
		// Arrays.asList returns a fixed-size list that does not support remove, so the words are
		// copied into an ArrayList. That lets the header words below be removed one at a time from
		// the front.
		final List<String> strings = new ArrayList<>(Arrays.asList(hex.split(" ")));
		strings.remove(0); // start code
		// The second word is the frequency word. It is read as a double so that the division below
		// is done in floating point.
		final double frequencyCode = Integer.parseInt(strings.remove(0), 16);
		// The third and fourth words are dropped without being read. Every word after them becomes
		// one pattern entry.
		strings.remove(0);
		strings.remove(0);
		// Example: a frequency word of 0064 is 100, so 100 × 0.241246 = 24.1246, and 1E06 /
		// 24.1246 ≈ 41451.8, which the cast cuts to 41451 Hz. A frequency word of 0 gives
		// Infinity, which the cast turns into Integer.MAX_VALUE.
		final int freq = (int) (1E06 / (frequencyCode * 0.241246));
		final int[] pattern = new int[strings.size()];
		for (int i = 0; i < pattern.length; ++i) {
			// 1000 * 1000 / freq is integer division done once per word, giving whole microseconds
			// per carrier cycle. Example: 1000000 / 41451 = 24, since the true value 24.12 is
			// rounded down, and a word of 0010 (16) then becomes 384 µs. When freq is over
			// 1,000,000 the factor is 0, so every entry is 0.
			pattern[i] = Integer.parseInt(strings.get(i), 16) * (1000 * 1000 / freq);
		}
		// The array returned is the one just filled here; nothing else holds a reference to it.
		return new IrCommand(freq, pattern);
	}

	/**
	 * A carrier frequency in hertz and its alternating on/off durations in microseconds, in the
	 * form ConsumerIrManager.transmit takes.
	 */
	private class IrCommand {
		private final int freq;
		/**
		 * Stored as passed, with no copy; only hexTowir builds these, and it hands each one a new
		 * array.
		 */
		private final int[] pattern;

		private IrCommand(int freq, int[] pattern) {
			this.freq = freq;
			this.pattern = pattern;
		}
	}

	/**
	 * The shared listener for every key except the power, sound and panel switch keys. It keeps
	 * nothing but its fixed command.
	 */
	private class Click implements View.OnClickListener {
		private final IrCommand cmd;

		/**
		 * Takes the command already parsed in onCreate, so a tap does no parsing.
		 */
		public Click(IrCommand cmd) {
			this.cmd = cmd;
		}

		/**
		 * Reads irManager at tap time, not at construction, so the order in which onCreate creates
		 * the listeners and fetches the manager does not matter.
		 */
		@Override
		public void onClick(View v) {
			((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(100);
			// Logs the same frequency and pattern that would be sent, even on devices that cannot
			// send them.
			Log.d("Remote", "frequency: " + cmd.freq);
			Log.d("Remote", "pattern: " + Arrays.toString(cmd.pattern));
			// case of very old smartphone
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
				// irManager is null here too on a phone with no IR service, which then gets the
				// toast. Below KITKAT a tap only vibrates and logs.
				if (irManager != null && irManager.hasIrEmitter()) {
					// Sends the command with the frequency and pattern stored in it, unchanged.
					irManager.transmit(cmd.freq, cmd.pattern);
				} else {
					Toast.makeText(svr.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
				}
			}
		}
	}

	//FB
	private void inflateAd(NativeAd nativeAd) {

		// Clears any earlier registration before this ad is registered again at the end of this
		// method.
		nativeAd.unregisterView();

		// Add the Ad view into the Ad unit container.
		nativeAdLayout = findViewById(R.id.native_ad_container);
		LayoutInflater inflater = LayoutInflater.from(this);
		// attachToRoot is false, so inflate uses the container only for layout params and returns
		// the row itself. That row is what addView then attaches.
		adView = (LinearLayout) inflater.inflate(R.layout.native_ads, nativeAdLayout, false);
		nativeAdLayout.addView(adView);

		// Add the AdOptionsView
		LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
		AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
		// Emptying the container first leaves exactly one AdOptionsView in it after each call.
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
		// INVISIBLE, unlike GONE, keeps the button's space in the layout when the ad has no call
		// to action.
		nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
		nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
		sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

		// Create a list of clickable views
		List<View> clickableViews = new ArrayList<>();
		// Only the title and the call-to-action button are given to the SDK as clickable; the
		// other views in the list's parent are not.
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
	 * Both ads were created in onCreate, so neither field is null here. They are released before
	 * the framework tears the activity down.
	 */
	@Override
	protected void onDestroy() {
		nativeAd.destroy();
		interstitialAd.destroy();
		super.onDestroy();
	}
}
