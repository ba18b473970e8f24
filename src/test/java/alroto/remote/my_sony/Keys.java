package alroto.remote.my_sony;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import irstub.ShadowConsumerIrManager;
import irstub.ShadowConsumerIrManager.Transmission;

/** Starts screens as the host does and presses their keys, for the screen tests. */
public final class Keys {
    private Keys() {
    }

    /** Starts the activity with a fresh emitter and lets the main looper run, so the ad the stand-in posts is shown. */
    public static <T extends Activity> T open(Class<T> screen) {
        ShadowConsumerIrManager.reset();
        T activity = Robolectric.buildActivity(screen).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The inflated native_ads view stands in native_ad_container. */
    public static void assertAdShown(Activity activity) {
        ViewGroup container = activity.findViewById(R.id.native_ad_container);
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0).findViewById(R.id.native_ad_title) != null);
    }

    /** Clicks the view and returns what it sent: exactly one transmission. */
    public static Transmission press(View key) {
        List<Transmission> sent = ShadowConsumerIrManager.getTransmissions();
        int before = sent.size();
        key.performClick();
        assertEquals("transmissions", before + 1, sent.size());
        return sent.get(before);
    }

    public static void assertSent(int frequency, int[] durations, Transmission sent) {
        assertEquals(frequency, sent.frequency);
        assertArrayEquals(durations, sent.pattern);
    }

    /** The key sends a Sony frame with this command: its first seven marks after the lead, long for one, lowest bit first. */
    public static void assertCommand(int command, View key) {
        int[] pattern = press(key).pattern;
        int sent = 0;
        for (int bit = 0; bit < 7; bit++) {
            if (pattern[2 + 2 * bit] > 900) {
                sent |= 1 << bit;
            }
        }
        assertEquals(command, sent);
    }

    /** sony_D_1 to sony_D_9 send commands 0 to 8, and sony_D_0 sends 9. */
    public static void assertDigits(Activity screen) {
        int[] ids = {R.id.sony_D_1, R.id.sony_D_2, R.id.sony_D_3, R.id.sony_D_4, R.id.sony_D_5,
                R.id.sony_D_6, R.id.sony_D_7, R.id.sony_D_8, R.id.sony_D_9, R.id.sony_D_0};
        for (int command = 0; command < ids.length; command++) {
            assertCommand(command, screen.findViewById(ids[command]));
        }
    }

    /** The colour keys send the codes named for them. */
    public static void assertColours(Activity screen, int green, int red) {
        assertCommand(green, screen.findViewById(R.id.sony_btn_G));
        assertCommand(red, screen.findViewById(R.id.sony_btn_R));
    }

    public static void assertVibrated(Activity activity) {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(100, shadowOf(vibrator).getMilliseconds());
    }

    public static int drawable(ImageView image) {
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    /** Presses a two-state key twice: each press sends its code and shows its icon. */
    public static void assertToggles(ImageView key, int frequency, int[] first, int firstIcon,
                                     int[] second, int secondIcon) {
        assertSent(frequency, first, press(key));
        assertEquals(firstIcon, drawable(key));
        assertSent(frequency, second, press(key));
        assertEquals(secondIcon, drawable(key));
    }

    /** Each press of change swaps navig and chiffre, navig first. */
    public static void assertChangeSwaps(Activity screen) {
        View navig = screen.findViewById(R.id.navig);
        View chiffre = screen.findViewById(R.id.chiffre);
        View change = screen.findViewById(R.id.change);
        change.performClick();
        assertEquals(View.VISIBLE, navig.getVisibility());
        assertEquals(View.GONE, chiffre.getVisibility());
        change.performClick();
        assertEquals(View.GONE, navig.getVisibility());
        assertEquals(View.VISIBLE, chiffre.getVisibility());
    }

    /** sony_open sends its code on each press, and its label goes from close to open and back. */
    public static void assertOpenKey(Activity screen, int frequency, int[] code) {
        TextView open = screen.findViewById(R.id.sony_open);
        assertEquals(screen.getString(R.string.close), open.getText().toString());
        assertSent(frequency, code, press(open));
        assertEquals(screen.getString(R.string.open), open.getText().toString());
        assertSent(frequency, code, press(open));
        assertEquals(screen.getString(R.string.close), open.getText().toString());
    }

    /** Clicks the key that opens a dialog and returns the dialog, showing. */
    public static Dialog openDialog(View opener) {
        opener.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** With no emitter, a press sends nothing and tells the user so. */
    public static void assertNoEmitter(View key) {
        ShadowConsumerIrManager.setHasIrEmitter(false);
        key.performClick();
        assertNothingSentAndUserTold();
    }

    /** On a phone with no IR service, a press sends nothing and tells the user so. */
    public static void assertNoIrService(Class<? extends Activity> screen, int key) {
        ShadowConsumerIrManager.reset();
        ShadowConsumerIrManager.setHasIrService(false);
        Robolectric.buildActivity(screen).setup().get().findViewById(key).performClick();
        assertNothingSentAndUserTold();
    }

    private static void assertNothingSentAndUserTold() {
        assertTrue(ShadowConsumerIrManager.getTransmissions().isEmpty());
        assertEquals("IR emitter not available in your phone", ShadowToast.getTextOfLatestToast());
    }
}
