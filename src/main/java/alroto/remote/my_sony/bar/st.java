/*
 * Turns the phone's infrared emitter into a remote. onCreate binds each on-screen button, and each
 * button inside an input-selection dialog, to a Click listener. Each listener holds an IrCommand
 * that hexTowir builds from one of the hex-word constants. A click vibrates, logs and sends its
 * command through the shared irManager. The power button instead alternates between two codes
 * using its own flag. onCreate also loads a native ad, which inflateAd draws into the layout, and
 * an interstitial that is shown as soon as it loads; onDestroy releases both ads.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class st extends AppCompatActivity {
    /**
     * Stays null below API 19, because it is only fetched behind that version check. Every send
     * path checks it for null and for an emitter, and shows a toast when either check fails.
     */
    private ConsumerIrManager irManager;
    /**
     * Each code is a space-separated string of four-digit hex words read by hexTowir. The second
     * word sets the carrier, the first, third and fourth are skipped, and every later word becomes
     * one on/off duration.
     */
    private static final String cnt_Volup = "0000 0068 0000 0010 0060 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0375";
    private static final String cnt_Voldown = "0000 0068 0000 0010 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 035D";

    private static final String cnt_input_ANALOG = "0000 0068 0000 0010 0060 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0348";
    private static final String cnt_input_HDMI_1 = "0000 0068 0000 0015 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0288";
    private static final String cnt_input_HDMI_2 = "0000 0068 0000 0015 0060 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0270";
    private static final String cnt_input_HDMI_3 = "0000 0068 0000 0015 0060 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0270";
    private static final String cnt_input_PREVIOUS = "0000 0068 0000 0010 0060 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0330";
    private static final String cnt_input_NEXT = "0000 0068 0000 0010 0060 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0330";

    private static final String cnt_SUBWOOFER_TONE = "0000 0068 0000 0015 0060 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0228";
    private static final String cnt_SUBWOOFER_up = "0000 0068 0000 0010 0060 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0348";
    private static final String cnt_SUBWOOFER_DOWN = "0000 0068 0000 0010 0060 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0330";

    private static final String cnt_MODE_NIGHT = "0000 0068 0000 0010 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0378";
    private static final String cnt_MODE_VOICE = "0000 0068 0000 0015 0060 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0240";
    private static final String cnt_MODE_SCROLL = "0000 0068 0000 0010 0060 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0318";

    private static final String cnt_mute = "0000 0068 0000 0010 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0375";
    private static final String cnt_on = "0000 0068 0000 0010 0060 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0345";
    private static final String cnt_of = "0000 0068 0000 0010 0060 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 032D";

    private static final String DISPLAY = "0000 0068 0000 0010 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0378";
    private static final String RETURN = "0000 0068 0000 0015 0060 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0228";

    private ImageView chiffreIcon;
    private TextView close, input;
    private ImageView muet;
    private LinearLayout chiffre, navig;
    /**
     * Holds the input-selection buttons, which onCreate looks up on the dialog rather than on the
     * activity.
     */
    private Dialog myDialog_input;
    private ImageView onButton, offButton;
    /**
     * Both start true through the instance initializer below. The power-button listener declares
     * its own eta field, so its toggling never touches this one.
     */
    private boolean eta, eta_change;

    private InterstitialAd interstitialAd;
    private NativeAd nativeAd;
    private LinearLayout adView;
    private NativeAdLayout nativeAdLayout;

    {
        eta = true;
        eta_change = true;
    }

    /**
     * The ad listeners log under this tag, while the IR paths log under the literal tag "Remote".
     */
    private final String TAG = st.class.getSimpleName();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findViewById on the activity, otherwise those lookups find no views.
        setContentView(R.layout.activity_st);

        onButton = findViewById(R.id.sony_on);

        myDialog_input = new Dialog(this);
        input = findViewById(R.id.INPUT);
        // The dialog's content is set here, before the findViewById calls on the dialog further
        // down, so those calls can find the input buttons.
        myDialog_input.setContentView(R.layout.input_st);

        input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The transparent background is set again on every show, so only the dialog
                // layout's own drawing is visible.
                myDialog_input.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                myDialog_input.show();
            }
        });

        // Runs before either ad object is created or loaded.
        AudienceNetworkAds.initialize(this);

        // The placement id comes from a string resource; loading only starts at loadAd below.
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

            // Rendering happens only in this callback, so inflateAd runs once per successful load
            // and never after an error.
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
        // The load is asynchronous; results arrive only through the listener set above.
        nativeAd.loadAd();

        // Created after the native ad, but the two load independently and in either order.
        interstitialAd = new InterstitialAd(this, getString(R.string.inters_ads_fb));

        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial ad dismissed callback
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
                // The interstitial is shown as soon as loading completes, with no user action, on
                // top of the remote screen.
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
        // The listener is attached before loadAd so that no load result is missed.
        interstitialAd.setAdListener(interstitialAdListener);

        interstitialAd.loadAd();

        // Below API 19 irManager stays null. Every send site sits behind the same version check,
        // so there clicks only vibrate and log, with no toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            //Only use getSystemService on v19 or later!
            irManager = (ConsumerIrManager)getSystemService(Context.CONSUMER_IR_SERVICE);
        }

        // Each command is parsed once, here, when its listener is built. A malformed constant
        // would therefore throw during onCreate rather than on click.
        findViewById(R.id.sony_vol_up).setOnClickListener(new Click(hexTowir(cnt_Volup)));
        findViewById(R.id.sony_vol_dwon).setOnClickListener(new Click(hexTowir(cnt_Voldown)));
        myDialog_input.findViewById(R.id.inpute_ANALOG).setOnClickListener(new Click(hexTowir(cnt_input_ANALOG)));
        myDialog_input.findViewById(R.id.input_HDM1).setOnClickListener(new Click(hexTowir(cnt_input_HDMI_1)));
        myDialog_input.findViewById(R.id.input_HDM2).setOnClickListener(new Click(hexTowir(cnt_input_HDMI_2)));
        myDialog_input.findViewById(R.id.input_HDM3).setOnClickListener(new Click(hexTowir(cnt_input_HDMI_3)));
        myDialog_input.findViewById(R.id.input_prev).setOnClickListener(new Click(hexTowir(cnt_input_PREVIOUS)));
        myDialog_input.findViewById(R.id.input_next).setOnClickListener(new Click(hexTowir(cnt_input_NEXT)));
        findViewById(R.id.mode_NIGHT).setOnClickListener(new Click(hexTowir(cnt_MODE_NIGHT)));
        findViewById(R.id.mode_VOICE).setOnClickListener(new Click(hexTowir(cnt_MODE_VOICE)));
        findViewById(R.id.mode_SCROLL).setOnClickListener(new Click(hexTowir(cnt_MODE_SCROLL)));

        findViewById(R.id.sony_sub_down).setOnClickListener(new Click(hexTowir(cnt_SUBWOOFER_DOWN)));
        findViewById(R.id.sony_sub_up).setOnClickListener(new Click(hexTowir(cnt_SUBWOOFER_up)));

        findViewById(R.id.DISPLAY).setOnClickListener(new Click(hexTowir(DISPLAY)));
        findViewById(R.id.RETURN).setOnClickListener(new Click(hexTowir(RETURN)));

        // The button with id sony_son sends the cnt_mute code.
        findViewById(R.id.sony_son).setOnClickListener(new Click(hexTowir(cnt_mute)));

        // The power button keeps no pre-parsed command. It switches between cnt_on and cnt_of on
        // each press and changes its icon to match.
        onButton.setOnClickListener(new View.OnClickListener() {
            // Shadows the activity's eta field. It starts true, so the first press sends cnt_on
            // and the second sends cnt_of.
            private boolean eta = true;
            @Override
            public void onClick(View v) {

                Vibrator mVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                // Vibrates for 100 ms on every press, whether or not a code is sent.
                mVibrator.vibrate(100);

                // The else-if branch below is simply the false case of this flag.
                if(eta){

                    // hexTowir is called again for each log and transmit, so the string is parsed
                    // up to four times per press; each parse gives equal values.
                    Log.d("Remote", "frequency: " + hexTowir(cnt_on).freq);
                    Log.d("Remote", "pattern: " + Arrays.toString(hexTowir(cnt_on).pattern));

                    onButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_power_settings_new_black_24dp));

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

                        if (irManager != null && irManager.hasIrEmitter()) {
                            irManager.transmit(hexTowir(cnt_on).freq, hexTowir(cnt_on).pattern);
                        } else {

                            Toast.makeText(st.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();

                        }
                    }

                    // The flag and icon change even when no emitter exists, so the next press
                    // always sends the other code.
                    eta = false;

                }

                else if(!eta){

                    Log.d("Remote", "frequency: " + hexTowir(cnt_of).freq);
                    Log.d("Remote", "pattern: " + Arrays.toString(hexTowir(cnt_of).pattern));

                    onButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_power_24dp));

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

                        if (irManager != null && irManager.hasIrEmitter()) {
                            irManager.transmit(hexTowir(cnt_of).freq, hexTowir(cnt_of).pattern);
                        } else {

                            Toast.makeText(st.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();

                        }
                    }

                    // Resets the flag so the next press sends cnt_on again.
                    eta = true;

                }
            }
        });

    }

    /**
     * Pairs a carrier frequency in hertz with on/off durations in microseconds, in the form
     * ConsumerIrManager.transmit takes.
     */
    private class IrCommand {
        private final int freq;

        private final int[] pattern;

        private IrCommand(int freq, int[] pattern) {
            this.freq = freq;
            this.pattern = pattern;
        }
    }

    // Converts a Pronto hex code into a carrier frequency and a pattern of durations in microseconds
    private IrCommand hexTowir(String hex){
        // The result of Arrays.asList is fixed-size, so it is copied into an ArrayList; without
        // the copy, the remove calls below would throw UnsupportedOperationException.
        List<String> strings=new ArrayList<>(Arrays.asList(hex.split(" ")));
        // The first word is discarded. A string with fewer than four words throws
        // IndexOutOfBoundsException within these four removals.
        strings.remove(0);
        // The second word is read as hexadecimal, for example "0068" becomes 104.
        int freq = Integer.parseInt(strings.remove(0), 16);
        // The third and fourth words are dropped without being checked against the number of words
        // that remain, which all become the pattern.
        strings.remove(0);
        strings.remove(0);
        // Turns the word into hertz. For 104: 104 * .241246 = 25.0896, and 1000000 / 25.0896
        // truncates to 39857.
        freq = (int) (1000000 / (freq * .241246));
        // Integer division gives the microseconds per carrier cycle; for 39857 Hz this is 25,
        // truncated from about 25.09.
        int base = 1000000 / freq;
        int[] pattern = new int[strings.size()];
        // Each remaining word counts carrier cycles. At a base of 25, "0018" (24) becomes 600 µs
        // and "0030" (48) becomes 1200 µs.
        for(int i =0;i<strings.size();i++) pattern[i] = Integer.parseInt(strings.get(i), 16) * base;
        return new IrCommand(freq, pattern);
    }

    /**
     * Holds one command parsed in onCreate and sends that same command on every click.
     */
    private class Click implements View.OnClickListener{
        private final IrCommand cmd;

        public Click(IrCommand cmd) {
            this.cmd = cmd;
        }

        @Override
        public void onClick(View view) {
            Vibrator mVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            // Vibrates on every click, even when no emitter is present.
            mVibrator.vibrate(100);
            Log.d("Remote", "frequency: " + cmd.freq);
            Log.d("Remote", "pattern: " + Arrays.toString(cmd.pattern));

            // Below API 19 this block is skipped, so nothing is sent and no toast is shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

                if (irManager != null && irManager.hasIrEmitter()) {
                    // The frequency and pattern come straight from hexTowir, already in hertz and
                    // microseconds.
                    irManager.transmit(cmd.freq, cmd.pattern);
                } else {

                    Toast.makeText(st.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();

                }
            }
        }

    };

    /**
     * Called only from the native ad's onAdLoaded. It fills the ad layout with the ad's text, then
     * registers the views for clicks and impressions.
     */
    private void inflateAd(NativeAd nativeAd) {

        // Releases any earlier view registration before the new views are bound further down.
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdLayout = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflate the Ad view.
        adView = (LinearLayout) inflater.inflate(R.layout.native_ads, nativeAdLayout, false);
        // addView appends, so each call adds one more ad view to the container.
        nativeAdLayout.addView(adView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(st.this, nativeAd, nativeAdLayout);
        // The ad-choices container is cleared before adding, so it ends up with exactly one
        // options view.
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
        // INVISIBLE keeps the button's space in the layout, where GONE would let other views move
        // into it.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button are clickable; the media and icon views are
        // passed on their own below.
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
        // Both ads are released before the superclass teardown. They are assumed non-null here,
        // because onCreate always creates them.
        nativeAd.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }
}
