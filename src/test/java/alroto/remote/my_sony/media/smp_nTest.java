package alroto.remote.my_sony.media;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import alroto.remote.my_sony.Keys;
import alroto.remote.my_sony.R;

@RunWith(RobolectricTestRunner.class)
public class smp_nTest {
    @Test
    public void opensWithTheAd() {
        Keys.assertAdShown(Keys.open(smp_n.class));
    }

    @Test
    public void keyVibratesAndSendsItsCode() {
        smp_n screen = Keys.open(smp_n.class);
        Keys.assertSent(39857,
                new int[]{2400, 600, 600, 600, 1200, 600, 600, 600, 600, 600, 1200, 600, 600, 600,
                600, 625, 1200, 600, 600, 600, 600, 625, 600, 600, 600, 26350},
                Keys.press(screen.findViewById(R.id.sony_vol_up)));
        Keys.assertVibrated(screen);
    }

    @Test
    public void powerAlternatesOnAndOff() {
        smp_n screen = Keys.open(smp_n.class);
        Keys.assertToggles(screen.findViewById(R.id.sony_on), 39857,
                new int[]{2400, 600, 1200, 600, 600, 600, 1200, 600, 600, 600, 1200, 600, 600, 600,
                600, 600, 600, 600, 1200, 600, 600, 600, 1200, 600, 1200, 600, 1200, 600, 1200, 600,
                1200, 600, 1200, 600, 600, 600, 1200, 600, 1200, 600, 600, 11350},
                R.drawable.ic_power_settings_new_black_24dp,
                new int[]{2400, 600, 1200, 600, 600, 600, 1200, 600, 600, 600, 1200, 600, 600, 600,
                600, 600, 600, 600, 1200, 600, 600, 600, 1200, 600, 1200, 600, 1200, 600, 1200, 600,
                1200, 600, 1200, 600, 600, 600, 1200, 600, 1200, 600, 600, 11350},
                R.drawable.ic_power_24dp);
    }

    @Test
    public void muteSendsItsCodeAndSwapsItsIcon() {
        smp_n screen = Keys.open(smp_n.class);
        Keys.assertToggles(screen.findViewById(R.id.sony_son), 39857,
                new int[]{2375, 600, 600, 600, 600, 600, 1200, 625, 600, 600, 1200, 600, 600, 600,
                600, 600, 1200, 600, 600, 600, 600, 600, 600, 600, 600, 26325},
                R.drawable.ic_volume_off_black_24dp,
                new int[]{2375, 600, 600, 600, 600, 600, 1200, 625, 600, 600, 1200, 600, 600, 600,
                600, 600, 1200, 600, 600, 600, 600, 600, 600, 600, 600, 26325},
                R.drawable.ic_volume_up_black_24dp);
    }

    @Test
    public void changeSwapsNavigationAndDigits() {
        Keys.assertChangeSwaps(Keys.open(smp_n.class));
    }

    @Test
    public void withoutEmitterAPressSendsNothing() {
        Keys.assertNoEmitter(Keys.open(smp_n.class).findViewById(R.id.sony_vol_up));
    }

    @Test
    public void colourKeysSendTheirOwnCodes() {
        Keys.assertColours(Keys.open(smp_n.class), 104, 103);
    }
}
