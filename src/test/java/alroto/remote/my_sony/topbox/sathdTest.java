package alroto.remote.my_sony.topbox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import alroto.remote.my_sony.Keys;
import alroto.remote.my_sony.R;

@RunWith(RobolectricTestRunner.class)
public class sathdTest {
    @Test
    public void opensWithTheAd() {
        Keys.assertAdShown(Keys.open(sathd.class));
    }

    @Test
    public void keyVibratesAndSendsItsCode() {
        sathd screen = Keys.open(sathd.class);
        Keys.assertSent(40244,
                new int[]{2304, 552, 552, 552, 552, 552, 552, 552, 552, 552, 1152, 552, 552, 552,
                552, 552, 1152, 552, 1152, 552, 1152, 552, 552, 552, 1152, 552, 1152, 552, 552, 552,
                1152, 19608},
                Keys.press(screen.findViewById(R.id.sony_ch_up)));
        Keys.assertVibrated(screen);
    }

    @Test
    public void powerAlternatesOnAndOff() {
        sathd screen = Keys.open(sathd.class);
        Keys.assertToggles(screen.findViewById(R.id.sony_on), 40244,
                new int[]{2304, 552, 1152, 552, 552, 552, 1152, 552, 552, 552, 1152, 552, 552, 552,
                552, 552, 1152, 552, 1152, 552, 1152, 552, 552, 552, 1152, 552, 1152, 552, 552, 552,
                1152, 18456},
                R.drawable.ic_power_settings_new_black_24dp,
                new int[]{2304, 552, 1152, 552, 552, 552, 1152, 552, 552, 552, 1152, 552, 552, 552,
                552, 552, 1152, 552, 1152, 552, 1152, 552, 552, 552, 1152, 552, 1152, 552, 552, 552,
                1152, 18456},
                R.drawable.ic_power_24dp);
    }

    @Test
    public void changeSwapsNavigationAndDigits() {
        Keys.assertChangeSwaps(Keys.open(sathd.class));
    }

    @Test
    public void withoutEmitterAPressSendsNothing() {
        Keys.assertNoEmitter(Keys.open(sathd.class).findViewById(R.id.sony_ch_up));
    }

    @Test
    public void digitKeysSendTheirOwnCodes() {
        Keys.assertDigits(Keys.open(sathd.class));
    }
}
