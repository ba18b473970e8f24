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
public class allTest {
    @Test
    public void opensWithTheAd() {
        Keys.assertAdShown(Keys.open(all.class));
    }

    @Test
    public void keyVibratesAndSendsItsCode() {
        all screen = Keys.open(all.class);
        Keys.assertSent(39477,
                new int[]{2375, 575, 575, 575, 1200, 575, 575, 575, 1200, 575, 1200, 575, 575, 575,
                575, 575, 575, 575, 1200, 575, 575, 575, 1200, 575, 1200, 575, 575, 575, 1200, 575,
                575, 575, 575, 575, 575, 575, 1200, 575, 1200, 575, 1200, 12800},
                Keys.press(screen.findViewById(R.id.sony_ply)));
        Keys.assertVibrated(screen);
    }

    @Test
    public void powerAlternatesOnAndOff() {
        all screen = Keys.open(all.class);
        Keys.assertToggles(screen.findViewById(R.id.sony_on), 39477,
                new int[]{2375, 575, 575, 575, 1200, 575, 1200, 575, 1200, 575, 575, 575, 1200, 575,
                575, 575, 575, 575, 1200, 575, 575, 575, 1200, 575, 1200, 575, 575, 575, 1200, 575,
                575, 575, 575, 575, 575, 575, 1200, 575, 1200, 575, 1200, 12800},
                R.drawable.ic_power_settings_new_black_24dp,
                new int[]{2375, 575, 1200, 575, 1200, 575, 1200, 575, 1200, 575, 575, 575, 1200,
                575, 575, 575, 575, 575, 1200, 575, 575, 575, 1200, 575, 1200, 575, 575, 575, 1200,
                575, 575, 575, 575, 575, 575, 575, 1200, 575, 1200, 575, 1200, 12800},
                R.drawable.ic_power_24dp);
    }

    @Test
    public void openKeySendsAndSwapsItsLabel() {
        all screen = Keys.open(all.class);
        TextView open = screen.findViewById(R.id.sony_open);
        assertEquals(screen.getString(R.string.close), open.getText().toString());
        int[] code = {2375, 575, 575, 575, 1200, 575, 1200, 575, 575, 575, 1200, 575, 575, 575,
                575, 575, 575, 575, 1200, 575, 575, 575, 1200, 575, 1200, 575, 575, 575, 1200, 575,
                575, 575, 575, 575, 575, 575, 1200, 575, 1200, 575, 1200, 12800};
        Keys.assertSent(39477, code, Keys.press(open));
        assertEquals(screen.getString(R.string.open), open.getText().toString());
        Keys.assertSent(39477, code, Keys.press(open));
        assertEquals(screen.getString(R.string.close), open.getText().toString());
    }

    @Test
    public void changeSwapsNavigationAndDigits() {
        all screen = Keys.open(all.class);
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
        Keys.assertNoEmitter(Keys.open(all.class).findViewById(R.id.sony_ply));
    }
}
