/*
 * Builds a remote-control screen that sends infrared codes through the phone's emitter and shows
 * two kinds of ads. Each command is a Pronto hex string that hexTowir turns into a carrier
 * frequency and a microsecond on/off pattern held in an IrCommand. A Click listener bound to a
 * button vibrates and passes that command to ConsumerIrManager.transmit. onCreate wires buttons on
 * the main screen and in three reusable dialogs (mode, input, Bluetooth), while the two power
 * buttons keep their own per-listener on/off flag. A native ad is placed into the layout when it
 * loads, an interstitial is shown as soon as it loads, and both are destroyed with the activity.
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
import alroto.remote.my_sony.blu.all;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds the IR service handle, the three dialogs and the ad objects; the listeners created in
 * onCreate read these fields at click or callback time.
 */
public class ct extends AppCompatActivity {

    // Power
    private static final String cnt_on = "0000 0068 0000 0010 0060 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0345";
    /**
     * Every code here is a list of four-digit hex words that hexTowir reads: a first word it
     * drops, a carrier word, two words it skips, then durations counted in carrier cycles. A code
     * with fewer than four words, a double space or a non-hex word makes hexTowir throw, and since
     * most codes are parsed in onCreate, that would stop the activity from starting.
     */
    private static final String cnt_of = "0000 0068 0000 0010 0060 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 032D";
    // Volume & channel
    private static final String cnt_Voldown = "0000 0068 0000 0010 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 035D";
    private static final String cnt_Volup = "0000 0068 0000 0010 0060 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0375";
    // input & function
    private static final String cnt_DISPLAY = "0000 0067 0000 0010 005F 0017 0017 0017 0017 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 002F 0017 002F 0017 0017 0017 002F 037A";
    private static final String cnt_input_ANALOG = "0000 0068 0000 0010 005F 0017 0017 0017 0017 0017 002F 0017 002F 0017 0017 0017 002F 0017 002F 0017 0017 0017 0017 0017 0017 0017 0017 0017 002F 0017 002F 0017 0017 0017 0017 0353";
    /**
     * Some codes, like this one, are longer than others; hexTowir converts however many duration
     * words follow the header, so lengths may differ freely.
     */
    private static final String cnt_input_BD = "0000 0068 0000 0015 0060 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0256";
    private static final String cnt_input_BLUETOOTH = "0000 0068 0000 0015 005F 0017 002F 0017 0017 0017 0017 0017 0017 0017 002F 0017 002F 0017 002F 0017 0017 0017 0017 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 0017 0017 0017 0017 024F";
    private static final String cnt_input_DVD = "0000 0068 0000 0010 0060 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0315";
    private static final String cnt_input_SAT = "0000 0068 0000 0010 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 035D";
    private static final String cnt_input_PORT = "0000 0068 0000 0015 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 026E";
    private static final String cnt_input_TV = "0000 0068 0000 0010 0060 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0345";
    private static final String cnt_input_DOWN = "0000 0068 0000 0010 0060 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 032D";
    private static final String cnt_input_UP = "0000 0068 0000 0010 0060 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 032D";
    private static final String cnt_input_OPTICAL = "0000 0068 0000 0010 005F 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 0017 0017 0017 0017 002F 0017 002F 0017 0017 0017 0017 0383";
    // mode
    private static final String cnt_MODE_SPORTS = "0000 0067 0000 0015 005F 0017 0017 0017 0017 0017 0017 0017 002F 0017 002F 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 0017 002F 0017 0017 025C";
    private static final String cnt_MODE_GAME = "0000 0067 0000 0015 005F 0017 0017 0017 0017 0017 0017 0017 002F 0017 002F 0017 002F 0017 002F 0017 0017 0017 0017 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 0017 0017 0017 0017 0244";
    private static final String cnt_MODE_NIGHT = "0000 0067 0000 0010 005F 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 002F 0017 002F 0017 0017 0017 002F 037A";
    private static final String cnt_MODE_PURE_AUDIO = "0000 0067 0000 0015 005F 0017 002F 0017 0017 0017 0017 0017 002F 0017 002F 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 0017 002F 0017 0017 0244";
    private static final String cnt_MODE_MUSIC = "0000 0067 0000 0010 005F 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 0017 0017 0017 0017 002F 0017 002F 0017 0017 0017 002F 034A";
    private static final String cnt_MODE_VOICE = "0000 0067 0000 0015 005F 0017 002F 0017 0017 0017 0017 0017 002F 0017 002F 0017 002F 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 0017 0017 0017 0017 0244";
    private static final String cnt_MODE_MOVIE = "0000 0067 0000 0010 005F 0017 002F 0017 002F 0017 0017 0017 0017 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 0017 0017 0017 0017 002F 0017 002F 0017 0017 0017 002F 034A";
    private static final String cnt_MODE_STANDARD = "0000 0067 0000 0015 005F 0017 002F 0017 0017 0017 002F 0017 002F 0017 002F 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 0017 002F 0017 0017 022C";
    private static final String cnt_MODE_AUDIO = "0000 0067 0000 0015 005F 0017 002F 0017 002F 0017 002F 0017 002F 0017 0017 0017 002F 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 0017 002F 0017 0017 0214";
    private static final String cnt_MODE_SURROUND = "0000 0068 0000 0010 005F 0017 0017 0017 002F 0017 002F 0017 002F 0017 0017 0017 002F 0017 002F 0017 0017 0017 0017 0017 0017 0017 0017 0017 002F 0017 002F 0017 0017 0017 002F 0324";
    // Control
    private static final String cnt_DOWN = "0000 0068 0000 0010 0060 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0315";
    private static final String cnt_LEFT = "0000 0068 0000 0010 0060 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 0315";
    private static final String cnt_UP = "0000 0068 0000 0010 0060 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 032D";
    private static final String cnt_RIGHT = "0000 0068 0000 0010 0060 0018 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0030 02FD";
    private static final String cnt_ENTER = "0000 0068 0000 0010 0060 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0375";
    /**
     * Sent by tvPowerButton on every click; unlike the button codes bound in onCreate, it is
     * parsed again at each click.
     */
    private static final String cnt_tv_POWER_TOGGLE = "0000 0067 0000 000D 005F 0017 002F 0017 0017 0017 002F 0017 0017 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 0017 0017 0017 040B";
    private static final String cnt_tv_ch_down = "0000 0067 0000 000D 005F 0017 002F 0017 0017 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 0017 0017 0017 0423";
    private static final String cnt_tv_ch_up = "0000 0067 0000 000D 005F 0017 0017 0017 0017 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 0017 0017 0017 043B";
    private static final String retrn = "0000 0067 0000 0015 005F 0017 002F 0017 0017 0017 002F 0017 002F 0017 002F 0017 002F 0017 002F 0017 0017 0017 0017 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 0017 0017 0017 022C";
    // Bluetooth
    private static final String cnt_BLUET_PLAY = "0000 0067 0000 0015 0060 0017 0017 0017 002F 0017 0017 0017 0017 0017 002F 0017 002F 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 0017 0017 0017 0275";
    private static final String cnt_BLUET_FORWARD = "0000 0067 0000 0015 0060 0017 0017 0017 0017 0017 002F 0017 0017 0017 002F 0017 002F 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 0017 0017 0017 0275";
    private static final String cnt_BLUET_REVERSE = "0000 0067 0000 0015 0060 0017 002F 0017 002F 0017 0017 0017 0017 0017 002F 0017 002F 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 0017 0017 0017 025D";
    private static final String cnt_BLUET_PREVIOUS = "0000 0067 0000 0015 0060 0017 0017 0017 0017 0017 0017 0017 0017 0017 002F 0017 002F 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 0017 0017 0017 028D";
    private static final String cnt_BLUET_NEXT = "0000 0067 0000 0015 0060 0017 002F 0017 0017 0017 0017 0017 0017 0017 002F 0017 002F 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 0017 0017 0017 0275";
    private static final String cnt_BLUET_PAUSE = "0000 0067 0000 0015 005F 0017 002F 0017 0017 0017 0017 0017 002F 0017 002F 0017 002F 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 0017 0017 0017 025C";
    private static final String cnt_BLUET_STOP = "0000 0067 0000 0015 0060 0017 0017 0017 0017 0017 0017 0017 002F 0017 002F 0017 002F 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 0017 0017 002F 0017 0017 0017 0017 0017 0017 0017 0017 0275";
    private static final String cnt_BLUET_STANDBY = "0000 0068 0000 0015 0060 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030 0018 0018 0228";
    // Subwoofer
    private static final String cnt_SUBWOOFER_down = "0000 0067 0000 0010 005F 0017 002F 0017 0017 0017 002F 0017 002F 0017 002F 0017 0017 0017 002F 0017 0017 0017 0017 0017 0017 0017 0017 0017 002F 0017 002F 0017 0017 0017 0017 0332";
    private static final String cnt_SUBWOOFER_up = "0000 0067 0000 0010 005F 0017 0017 0017 0017 0017 002F 0017 002F 0017 002F 0017 0017 0017 002F 0017 0017 0017 0017 0017 0017 0017 0017 0017 002F 0017 002F 0017 0017 0017 0017 034A";
    // TV
    private ImageView channelButton;
    private boolean powerState = true;
    private boolean eta_change = true;
    private ImageView muet;
    /**
     * Both are looked up in onCreate and given their own anonymous listeners; only powerButton has
     * its icon swapped on click.
     */
    private ImageView powerButton, tvPowerButton;

    /**
     * Set in inflateAd once the native ad has loaded; adView is the inflated ad layout and
     * nativeAdLayout the container it is added to.
     */
    private LinearLayout adView;
    private NativeAdLayout nativeAdLayout;
    // FB
    private NativeAd nativeAd;
    /**
     * Created in onCreate, shown by its own listener right after it loads, and destroyed in
     * onDestroy.
     */
    private InterstitialAd interstitialAd;
    /**
     * Log tag taken from the simple name of the class all, so this activity's ad messages appear
     * under that tag.
     */
    private final String TAG = all.class.getSimpleName();

    /**
     * Stays null below KitKat because onCreate only fetches the service there; every send path
     * checks for null before transmitting.
     */
    private ConsumerIrManager irManager;

    // IR carrier frequency and on/off pattern
    private class IrCommand {

        /**
         * Carrier frequency in hertz, the first argument ConsumerIrManager.transmit takes.
         */
        private final int freq;
        /**
         * Alternating on and off durations in microseconds, starting with an on period, as
         * transmit expects.
         */
        private final int[] pattern;

        private IrCommand(int freq, int[] pattern) {
            this.freq = freq;
            this.pattern = pattern;
        }
    }

    private LinearLayout chiffre;
    private LinearLayout navig;
    private Dialog myDialog_mode, myDialog_blueth,myDialog_input;
    private TextView close,mode,input;
    private ImageView Blueth;


    // sends an IR command on click
    private class Click implements View.OnClickListener{
        /**
         * Built once when the listener is created in onCreate, so every click sends the same
         * already converted command without parsing again.
         */
        private final IrCommand cmd;

        public Click(IrCommand cmd) {
            this.cmd = cmd;
        }

        @Override
        public void onClick(View v) {
            // Vibrates for 100 ms on each click as feedback, before and regardless of whether an
            // IR send happens.
            Vibrator v1 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            v1.vibrate(100);
            // Logs the converted frequency and durations so a wrong conversion can be checked in
            // logcat.
            Log.d("Remote", "frequency: " + cmd.freq);
            Log.d("Remote", "pattern: " + Arrays.toString(cmd.pattern));
            // ConsumerIrManager exists only from KitKat; below it nothing is sent and no message
            // appears, only the vibration.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // hasIrEmitter covers phones that have the service but no IR hardware; the toast
                // tells the user instead of failing silently.
                if (irManager != null && irManager.hasIrEmitter()) {
                    irManager.transmit(cmd.freq, cmd.pattern);
                } else {
                    Toast.makeText(ct.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    // decodes a Pronto hex code

    private IrCommand hexTowir(String pronto) {
        // Splits on single spaces, so words must be separated by exactly one space; an extra space
        // gives an empty word and parseInt throws NumberFormatException. Example: a carrier word
        // 0064 (100) gives 1000000 / (100 × 0.241246) = 41451 Hz, then unit = 1000000 / 41451 = 24
        // µs, so a duration word 0010 (16) becomes 16 × 24 = 384 µs.
        List<String> list = new ArrayList<>(Arrays.asList(pronto.split(" ")));
        // Dropped unread, so its value never affects the result.
        list.remove(0);
        // The carrier word; on an empty or too short string this line or the removes around it
        // throw IndexOutOfBoundsException.
        int freq = Integer.parseInt(list.remove(0), 16);
        // These two words are discarded unread, so the loop below converts every remaining word
        // whatever they hold.
        list.remove(0);
        list.remove(0);
        // Multiplying the word by 0.241246 gives the carrier period in microseconds, and one
        // million divided by that gives hertz. A carrier word of 0000 divides by 0.0, the infinite
        // double casts to Integer.MAX_VALUE, and unit below becomes 0, turning every duration into
        // zero.
        freq = (int) (1000000 / (freq * 0.241246));
        // One carrier cycle in whole microseconds; integer division rounds down, so in the 41451
        // Hz example a cycle counts as 24 µs rather than about 24.1.
        int unit = 1000000 / freq;
        int[] pattern = new int[list.size()];
        for (int i = 0; i < list.size(); i++) {
            // Each duration word counts carrier cycles, so multiplying by unit gives the
            // microseconds transmit needs; word order is kept, so on and off periods still
            // alternate.
            pattern[i] = Integer.parseInt(list.get(i), 16) * unit;
        }
        return new IrCommand(freq, pattern);
    }

    /**
     * Sets up the layout, dialogs, ads and every button listener in one pass; most IR strings are
     * parsed here once, when their Click is built.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede the activity's findViewById calls below, which return null until this
        // layout is inflated.
        setContentView(R.layout.activity_ct);

        // Each dialog is created once and reused; its opener only calls show() on the same
        // instance, so its button listeners stay attached.
        myDialog_mode = new Dialog(this);
        myDialog_blueth = new Dialog(this);
        myDialog_input = new Dialog(this);

        mode = findViewById(R.id.mode);
        input = findViewById(R.id.input);
        Blueth = findViewById(R.id.bluetooth);
        powerButton = findViewById(R.id.sony_on);

        tvPowerButton = findViewById(R.id.sony_tv_on);

        // dialogs
        myDialog_mode.setContentView(R.layout.mode_ct);
        // Content must be set before the findViewById calls on each dialog further down; looked up
        // earlier, the buttons would be null and setOnClickListener would throw.
        myDialog_blueth.setContentView(R.layout.bluet_ct);
        myDialog_input.setContentView(R.layout.input_ct);

        //mode
        mode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A transparent window background replaces the dialog's default frame so only the
                // dialog layout itself is drawn.
                myDialog_mode.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                myDialog_mode.show();
            }
        });

        //input
        input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog_input.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                myDialog_input.show();
            }
        });

        //Blueth
        Blueth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog_blueth.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                myDialog_blueth.show();
            }
        });

        // FB

        AudienceNetworkAds.initialize(this);
        // The SDK is initialised just above, then the native ad is built from the placement id
        // kept in string resources.
        nativeAd = new NativeAd(this, getString(R.string.native_ads_fb));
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

            // inflateAd runs only here, so if loading fails the ad container stays as the layout
            // left it.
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

        //------------------------------------------------------------------------

        interstitialAd = new InterstitialAd(this, getString(R.string.inters_ads_fb));
        // Unlike the native ad, the interstitial is never put into the layout; it covers the
        // screen once its load callback fires.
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
                // Shows right after loading, so the interstitial appears soon after the activity
                // opens without any user action.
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
        // The listener is attached before loadAd so the load and error callbacks have a receiver.
        interstitialAd.setAdListener(interstitialAdListener);

        interstitialAd.loadAd();


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The listeners read irManager when clicked, not when created, so fetching it after
            // they are defined would still work; below KitKat it stays null.
            irManager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);
        }

        // Volume & Channel
        findViewById(R.id.sony_vol_up).setOnClickListener(new Click(hexTowir(cnt_Volup)));
        // Volume and channel buttons are in the main layout, so they are looked up through the
        // activity; the channel buttons send the cnt_tv channel codes.
        findViewById(R.id.sony_vol_dwon).setOnClickListener(new Click(hexTowir(cnt_Voldown)));
        findViewById(R.id.sony_ch_up).setOnClickListener(new Click(hexTowir(cnt_tv_ch_up)));
        findViewById(R.id.sony_ch_down).setOnClickListener(new Click(hexTowir(cnt_tv_ch_down)));
        // Bluetooth command

        myDialog_blueth.findViewById(R.id.bluet_FORWARD).setOnClickListener(new Click(hexTowir(cnt_BLUET_FORWARD)));
        // These buttons are in the Bluetooth dialog's layout and found through myDialog_blueth;
        // bluet_right sends the next code and bluet_left the previous one.
        myDialog_blueth.findViewById(R.id.bluet_right).setOnClickListener(new Click(hexTowir(cnt_BLUET_NEXT)));
        myDialog_blueth.findViewById(R.id.bluet_pse).setOnClickListener(new Click(hexTowir(cnt_BLUET_PAUSE)));
        myDialog_blueth.findViewById(R.id.bluet_ply).setOnClickListener(new Click(hexTowir(cnt_BLUET_PLAY)));
        myDialog_blueth.findViewById(R.id.bluet_left).setOnClickListener(new Click(hexTowir(cnt_BLUET_PREVIOUS)));
        myDialog_blueth.findViewById(R.id.bluet_REVERSE).setOnClickListener(new Click(hexTowir(cnt_BLUET_REVERSE)));
        myDialog_blueth.findViewById(R.id.bluet_STANDBY).setOnClickListener(new Click(hexTowir(cnt_BLUET_STANDBY)));
        myDialog_blueth.findViewById(R.id.bluet_stp).setOnClickListener(new Click(hexTowir(cnt_BLUET_STOP)));

        // Mode

        myDialog_mode.findViewById(R.id.mode_audio).setOnClickListener(new Click(hexTowir(cnt_MODE_AUDIO)));
        // Looked up in myDialog_mode; the dialog stays open after a click because Click never
        // dismisses it.
        myDialog_mode.findViewById(R.id.mode_game).setOnClickListener(new Click(hexTowir(cnt_MODE_GAME)));
        myDialog_mode.findViewById(R.id.mode_movie).setOnClickListener(new Click(hexTowir(cnt_MODE_MOVIE)));
        myDialog_mode.findViewById(R.id.mode_music).setOnClickListener(new Click(hexTowir(cnt_MODE_MUSIC)));
        myDialog_mode.findViewById(R.id.mode_night).setOnClickListener(new Click(hexTowir(cnt_MODE_NIGHT)));
        myDialog_mode.findViewById(R.id.mode_pur).setOnClickListener(new Click(hexTowir(cnt_MODE_PURE_AUDIO)));
        myDialog_mode.findViewById(R.id.mode_sports).setOnClickListener(new Click(hexTowir(cnt_MODE_SPORTS)));
        myDialog_mode.findViewById(R.id.mode_standard).setOnClickListener(new Click(hexTowir(cnt_MODE_STANDARD)));
        myDialog_mode.findViewById(R.id.mode_suprn).setOnClickListener(new Click(hexTowir(cnt_MODE_SURROUND)));
        myDialog_mode.findViewById(R.id.mode_voice).setOnClickListener(new Click(hexTowir(cnt_MODE_VOICE)));

        // Index
        findViewById(R.id.sony_index_up).setOnClickListener(new Click(hexTowir(cnt_UP)));
        // Directional pad on the main screen; the centre ok button sends cnt_ENTER.
        findViewById(R.id.sony_index_right).setOnClickListener(new Click(hexTowir(cnt_RIGHT)));
        findViewById(R.id.sony_index_ok).setOnClickListener(new Click(hexTowir(cnt_ENTER)));
        findViewById(R.id.sony_index_down).setOnClickListener(new Click(hexTowir(cnt_DOWN)));
        findViewById(R.id.sony_index_left).setOnClickListener(new Click(hexTowir(cnt_LEFT)));



        // Input

        myDialog_input.findViewById(R.id.input_analog).setOnClickListener(new Click(hexTowir(cnt_input_ANALOG)));
        // Some ids differ from constant names: input_db sends the BD code and unput_up sends the
        // input UP code.
        myDialog_input.findViewById(R.id.input_db).setOnClickListener(new Click(hexTowir(cnt_input_BD)));
        myDialog_input.findViewById(R.id.input_blue).setOnClickListener(new Click(hexTowir(cnt_input_BLUETOOTH)));
        myDialog_input.findViewById(R.id.input_port).setOnClickListener(new Click(hexTowir(cnt_input_PORT)));
        myDialog_input.findViewById(R.id.input_dvd).setOnClickListener(new Click(hexTowir(cnt_input_DVD)));
        myDialog_input.findViewById(R.id.input_optic).setOnClickListener(new Click(hexTowir(cnt_input_OPTICAL)));
        myDialog_input.findViewById(R.id.input_sat).setOnClickListener(new Click(hexTowir(cnt_input_SAT)));
        myDialog_input.findViewById(R.id.input_down).setOnClickListener(new Click(hexTowir(cnt_input_DOWN)));
        myDialog_input.findViewById(R.id.unput_up).setOnClickListener(new Click(hexTowir(cnt_input_UP)));
        myDialog_input.findViewById(R.id.input_tv).setOnClickListener(new Click(hexTowir(cnt_input_TV)));

        // Function
        findViewById(R.id.display).setOnClickListener(new Click(hexTowir(cnt_DISPLAY)));
        // The returnn view sends the retrn code.
        findViewById(R.id.returnn).setOnClickListener(new Click(hexTowir(retrn)));


        // Power button (SONY / SONY_TV)
        powerButton.setOnClickListener(new View.OnClickListener() {

            // Kept in this anonymous listener rather than a field, so it starts at true on every
            // new activity instance; it counts clicks only and does not track the receiver's real
            // state.
            private boolean powerOn = true;
            @Override
            public void onClick(View v) {
                Vibrator v1 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                v1.vibrate(100);
                // The first click sends cnt_on and shows the black icon, the next sends cnt_of and
                // shows ic_power_24dp, and so on alternately.
                if (powerOn) {
                    // hexTowir runs again for each log and send, so one click parses the same
                    // string four times, yielding identical values each time.
                    Log.d("Remote", "frequency: " + hexTowir(cnt_on).freq);
                    Log.d("Remote", "pattern: " + Arrays.toString(hexTowir(cnt_on).pattern));
                    // switch the icon
                    powerButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_power_settings_new_black_24dp));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        if (irManager != null && irManager.hasIrEmitter()) {
                            irManager.transmit(hexTowir(cnt_on).freq, hexTowir(cnt_on).pattern);
                        } else {
                            Toast.makeText(ct.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
                        }
                    }
                    // Flipped even when nothing was sent (no emitter or below KitKat), so the icon
                    // and the next code still alternate.
                    powerOn = false;

                } else if (!powerOn) {
                    Log.d("Remote", "frequency: " + hexTowir(cnt_of).freq);
                    Log.d("Remote", "pattern: " + Arrays.toString(hexTowir(cnt_of).pattern));
                    // switch the icon
                    powerButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_power_24dp));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        if (irManager != null && irManager.hasIrEmitter()) {
                            irManager.transmit(hexTowir(cnt_of).freq, hexTowir(cnt_of).pattern);
                        } else {
                            Toast.makeText(ct.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
                        }
                    }
                    // Back to true so the following click sends cnt_on again.
                    powerOn = true;
                }
            }
        });




        tvPowerButton.setOnClickListener(new View.OnClickListener() {
            // Toggles on every click, but both branches send cnt_tv_POWER_TOGGLE, so the same code
            // goes out whatever its value; no icon is changed here.
            private boolean tvPowerOn = true;
            @Override
            public void onClick(View v) {
                Vibrator v1 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                v1.vibrate(100);
                if (tvPowerOn) {
                    Log.d("Remote", "frequency: " + hexTowir(cnt_tv_POWER_TOGGLE).freq);
                    Log.d("Remote", "pattern: " + Arrays.toString(hexTowir(cnt_tv_POWER_TOGGLE).pattern));

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        if (irManager != null && irManager.hasIrEmitter()) {
                            // Parsed at click time like the audio power codes, rather than
                            // prebuilt in onCreate as the Click buttons are.
                            irManager.transmit(hexTowir(cnt_tv_POWER_TOGGLE).freq, hexTowir(cnt_tv_POWER_TOGGLE).pattern);
                        } else {
                            Toast.makeText(ct.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
                        }
                    }
                    tvPowerOn = false;

                } else if (!tvPowerOn) {
                    Log.d("Remote", "frequency: " + hexTowir(cnt_tv_POWER_TOGGLE).freq);
                    Log.d("Remote", "pattern: " + Arrays.toString(hexTowir(cnt_tv_POWER_TOGGLE).pattern));

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        if (irManager != null && irManager.hasIrEmitter()) {
                            irManager.transmit(hexTowir(cnt_tv_POWER_TOGGLE).freq, hexTowir(cnt_tv_POWER_TOGGLE).pattern);
                        } else {
                            Toast.makeText(ct.this, "IR emitter not available in your phone", Toast.LENGTH_LONG).show();
                        }
                    }
                    tvPowerOn = true;
                }
            }
        });

    }

    // FB native ad
    private void inflateAd(NativeAd nativeAd) {

        // Called from onAdLoaded; unregistering first detaches the ad from any views registered
        // before, ahead of the new registration at the end.
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdLayout = findViewById(R.id.native_ad_container);
        // The layout is inflated with attachToRoot false and then added to nativeAdLayout
        // explicitly on the next step.
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflate the Ad view.
        adView = (LinearLayout) inflater.inflate(R.layout.native_ads, nativeAdLayout, false);
        nativeAdLayout.addView(adView);

        // Add the AdChoices icon
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        // The options view is given both the ad and the layout that holds it.
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
        // Clearing first leaves exactly one options view in the container, at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        // These lookups run on adView, not the activity, so they find the views of the just
        // inflated native_ads layout.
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
        // INVISIBLE instead of GONE keeps the button's space when the ad has no call to action;
        // its text is still set on the next line.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and call-to-action button are passed as clickable, so taps on the body or
        // social text do not trigger the ad.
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
        // Both ads are created unconditionally in onCreate, so neither is null here; they are
        // released before the superclass tears the activity down.
        nativeAd.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }
}
