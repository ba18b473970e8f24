package alroto.remote.my_sony.blu;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import alroto.remote.my_sony.Keys;
import alroto.remote.my_sony.R;

@RunWith(RobolectricTestRunner.class)
public class cx1Test {
    @Test
    public void opensWithTheAd() {
        Keys.assertAdShown(Keys.open(cx1.class));
    }

    @Test
    public void keyVibratesAndSendsItsCode() {
        cx1 screen = Keys.open(cx1.class);
        Keys.assertSent(40244,
                new int[]{2304, 576, 576, 576, 1152, 576, 576, 576, 1152, 576, 1152, 576, 576, 576,
                576, 576, 576, 576, 1152, 576, 576, 576, 1152, 576, 1152, 576, 576, 576, 1152, 576,
                576, 576, 576, 576, 576, 576, 1152, 576, 1152, 576, 1152, 12984},
                Keys.press(screen.findViewById(R.id.sony_ply)));
        Keys.assertVibrated(screen);
    }

    @Test
    public void powerAlternatesOnAndOff() {
        cx1 screen = Keys.open(cx1.class);
        Keys.assertToggles(screen.findViewById(R.id.sony_on), 40244,
                new int[]{2304, 576, 576, 576, 1152, 576, 1152, 576, 1152, 576, 576, 576, 1152, 576,
                576, 576, 576, 576, 1152, 576, 576, 576, 1152, 576, 1152, 576, 576, 576, 1152, 576,
                576, 576, 576, 576, 576, 576, 1152, 576, 1152, 576, 1152, 12552},
                R.drawable.ic_power_settings_new_black_24dp,
                new int[]{2304, 576, 1152, 576, 1152, 576, 1152, 576, 1152, 576, 576, 576, 1152,
                576, 576, 576, 576, 576, 1152, 576, 576, 576, 1152, 576, 1152, 576, 576, 576, 1152,
                576, 576, 576, 576, 576, 576, 576, 1152, 576, 1152, 576, 1152, 12120},
                R.drawable.ic_power_24dp);
    }

    @Test
    public void openKeySendsAndSwapsItsLabel() {
        cx1 screen = Keys.open(cx1.class);
        TextView open = screen.findViewById(R.id.sony_open);
        assertEquals(screen.getString(R.string.close), open.getText().toString());
        int[] code = {2304, 576, 576, 576, 1152, 576, 1152, 576, 576, 576, 1152, 576, 576, 576,
                576, 576, 576, 576, 1152, 576, 576, 576, 1152, 576, 1152, 576, 576, 576, 1152, 576,
                576, 576, 576, 576, 576, 576, 1152, 576, 1152, 576, 1152, 12984};
        Keys.assertSent(40244, code, Keys.press(open));
        assertEquals(screen.getString(R.string.open), open.getText().toString());
        Keys.assertSent(40244, code, Keys.press(open));
        assertEquals(screen.getString(R.string.close), open.getText().toString());
    }

    @Test
    public void changeSwapsNavigationAndDigits() {
        cx1 screen = Keys.open(cx1.class);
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

    @Test
    public void withoutEmitterAPressSendsNothing() {
        Keys.assertNoEmitter(Keys.open(cx1.class).findViewById(R.id.sony_ply));
    }
}
