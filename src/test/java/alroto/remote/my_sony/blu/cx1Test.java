package alroto.remote.my_sony.blu;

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
        Keys.assertOpenKey(Keys.open(cx1.class), 40244,
                new int[]{2304, 576, 576, 576, 1152, 576, 1152, 576, 576, 576, 1152, 576, 576, 576,
                576, 576, 576, 576, 1152, 576, 576, 576, 1152, 576, 1152, 576, 576, 576, 1152, 576,
                576, 576, 576, 576, 576, 576, 1152, 576, 1152, 576, 1152, 12984});
    }

    @Test
    public void changeSwapsNavigationAndDigits() {
        Keys.assertChangeSwaps(Keys.open(cx1.class));
    }

    @Test
    public void withoutEmitterAPressSendsNothing() {
        Keys.assertNoEmitter(Keys.open(cx1.class).findViewById(R.id.sony_ply));
    }

    @Test
    public void colourKeysSendTheirOwnCodes() {
        Keys.assertColours(Keys.open(cx1.class), 104, 103);
    }

    @Test
    public void leftAndEnterSendTheirOwnCodes() {
        cx1 screen = Keys.open(cx1.class);
        Keys.assertCommand(59, screen.findViewById(R.id.sony_index_left));
        Keys.assertCommand(61, screen.findViewById(R.id.sony_index_ok));
    }
}
