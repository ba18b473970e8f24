package alroto.remote.my_sony.media;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import alroto.remote.my_sony.Keys;
import alroto.remote.my_sony.R;

@RunWith(RobolectricTestRunner.class)
public class hesTest {
    @Test
    public void opensWithTheAd() {
        Keys.assertAdShown(Keys.open(hes.class));
    }

    @Test
    public void keyVibratesAndSendsItsCode() {
        hes screen = Keys.open(hes.class);
        Keys.assertSent(40244,
                new int[]{2280, 552, 552, 552, 1128, 552, 552, 552, 1128, 552, 1128, 552, 552, 552,
                552, 552, 552, 552, 1128, 552, 552, 552, 1128, 552, 1128, 552, 552, 552, 552, 552,
                1128, 552, 552, 552, 552, 552, 1128, 552, 552, 552, 1128, 12720},
                Keys.press(screen.findViewById(R.id.sony_ply)));
        Keys.assertVibrated(screen);
    }

    @Test
    public void powerAlternatesOnAndOff() {
        hes screen = Keys.open(hes.class);
        Keys.assertToggles(screen.findViewById(R.id.sony_on), 40244,
                new int[]{2280, 552, 1128, 552, 552, 552, 1128, 552, 552, 552, 1128, 552, 552, 552,
                552, 552, 552, 552, 1128, 552, 552, 552, 1128, 552, 1128, 552, 552, 552, 552, 552,
                1128, 552, 552, 552, 552, 552, 1128, 552, 552, 552, 1128, 12720},
                R.drawable.ic_power_settings_new_black_24dp,
                new int[]{2280, 552, 1128, 552, 552, 552, 1128, 552, 552, 552, 1128, 552, 552, 552,
                552, 552, 552, 552, 1128, 552, 552, 552, 1128, 552, 1128, 552, 552, 552, 552, 552,
                1128, 552, 552, 552, 552, 552, 1128, 552, 552, 552, 1128, 12720},
                R.drawable.ic_power_24dp);
    }

    @Test
    public void muteSendsItsCodeAndSwapsItsIcon() {
        hes screen = Keys.open(hes.class);
        Keys.assertToggles(screen.findViewById(R.id.sony_son), 40244,
                new int[]{2280, 552, 552, 552, 552, 552, 1128, 552, 552, 552, 1128, 552, 552, 552,
                552, 552, 1128, 552, 552, 552, 552, 552, 552, 552, 552, 25368},
                R.drawable.ic_volume_off_black_24dp,
                new int[]{2280, 552, 552, 552, 552, 552, 1128, 552, 552, 552, 1128, 552, 552, 552,
                552, 552, 1128, 552, 552, 552, 552, 552, 552, 552, 552, 25368},
                R.drawable.ic_volume_up_black_24dp);
    }

    @Test
    public void changeSwapsNavigationAndDigits() {
        Keys.assertChangeSwaps(Keys.open(hes.class));
    }

    @Test
    public void withoutEmitterAPressSendsNothing() {
        Keys.assertNoEmitter(Keys.open(hes.class).findViewById(R.id.sony_ply));
    }

    @Test
    public void colourKeysSendTheirOwnCodes() {
        Keys.assertColours(Keys.open(hes.class), 104, 103);
    }
}
