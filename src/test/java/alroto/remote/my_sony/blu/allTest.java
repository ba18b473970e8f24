package alroto.remote.my_sony.blu;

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
        Keys.assertOpenKey(Keys.open(all.class), 39477,
                new int[]{2375, 575, 575, 575, 1200, 575, 1200, 575, 575, 575, 1200, 575, 575, 575,
                575, 575, 575, 575, 1200, 575, 575, 575, 1200, 575, 1200, 575, 575, 575, 1200, 575,
                575, 575, 575, 575, 575, 575, 1200, 575, 1200, 575, 1200, 12800});
    }

    @Test
    public void changeSwapsNavigationAndDigits() {
        Keys.assertChangeSwaps(Keys.open(all.class));
    }

    @Test
    public void withoutEmitterAPressSendsNothing() {
        Keys.assertNoEmitter(Keys.open(all.class).findViewById(R.id.sony_ply));
    }

    @Test
    public void colourKeysSendTheirOwnCodes() {
        Keys.assertColours(Keys.open(all.class), 104, 103);
    }
}
