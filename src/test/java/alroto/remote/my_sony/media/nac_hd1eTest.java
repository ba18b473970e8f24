package alroto.remote.my_sony.media;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import alroto.remote.my_sony.Keys;
import alroto.remote.my_sony.R;

@RunWith(RobolectricTestRunner.class)
public class nac_hd1eTest {
    @Test
    public void opensWithTheAd() {
        Keys.assertAdShown(Keys.open(nac_hd1e.class));
    }

    @Test
    public void keyVibratesAndSendsItsCode() {
        nac_hd1e screen = Keys.open(nac_hd1e.class);
        Keys.assertSent(39857,
                new int[]{2400, 600, 600, 600, 1200, 600, 600, 600, 1200, 600, 600, 600, 1200, 600,
                600, 600, 600, 600, 1200, 600, 600, 600, 1200, 600, 1200, 600, 1200, 600, 1200, 600,
                600, 600, 1200, 600, 600, 600, 1200, 600, 600, 600, 600, 12550},
                Keys.press(screen.findViewById(R.id.sony_ply)));
        Keys.assertVibrated(screen);
    }

    @Test
    public void powerAlternatesOnAndOff() {
        nac_hd1e screen = Keys.open(nac_hd1e.class);
        Keys.assertToggles(screen.findViewById(R.id.sony_on), 39857,
                new int[]{2400, 600, 1200, 600, 600, 600, 1200, 600, 600, 600, 1200, 600, 600, 600,
                600, 600, 600, 600, 1200, 600, 600, 600, 1200, 600, 1200, 600, 1200, 600, 1200, 600,
                600, 600, 1200, 600, 600, 600, 1200, 600, 600, 600, 600, 12550},
                R.drawable.ic_power_settings_new_black_24dp,
                new int[]{2400, 600, 1200, 600, 600, 600, 1200, 600, 600, 600, 1200, 600, 600, 600,
                600, 600, 600, 600, 1200, 600, 600, 600, 1200, 600, 1200, 600, 1200, 600, 1200, 600,
                600, 600, 1200, 600, 600, 600, 1200, 600, 600, 600, 600, 12550},
                R.drawable.ic_power_24dp);
    }

    @Test
    public void changeSwapsNavigationAndDigits() {
        Keys.assertChangeSwaps(Keys.open(nac_hd1e.class));
    }

    @Test
    public void withoutEmitterAPressSendsNothing() {
        Keys.assertNoEmitter(Keys.open(nac_hd1e.class).findViewById(R.id.sony_ply));
    }
}
