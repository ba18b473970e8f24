package alroto.remote.my_sony;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class remote_sonyTest {
    // 0x0068 gives 39857 Hz and 25 µs a cycle: 0x0060 is 2400 µs, 0x0018 600, 0x0030 1200.
    private static final int F68 = 39857;

    @Test
    public void opensWithTheAd() {
        Keys.assertAdShown(Keys.open(remote_sony.class));
    }

    @Test
    public void volUpVibratesAndSendsItsCode() {
        remote_sony screen = Keys.open(remote_sony.class);
        Keys.assertSent(F68, new int[]{2400, 600, 600, 600, 1200, 600, 600, 600, 600, 600, 1200, 600,
                600, 600, 600, 600, 1200, 600, 600, 600, 600, 600, 600, 600, 600, 26450},
                Keys.press(screen.findViewById(R.id.sony_vol_up)));
        Keys.assertVibrated(screen);
    }

    @Test
    public void powerAlternatesOnAndOff() {
        remote_sony screen = Keys.open(remote_sony.class);
        Keys.assertToggles(screen.findViewById(R.id.sony_on), F68,
                new int[]{2400, 600, 600, 600, 1200, 600, 1200, 600, 1200, 600, 600, 600, 1200, 600,
                600, 600, 1200, 600, 600, 600, 600, 600, 600, 600, 600, 25325},
                R.drawable.ic_power_settings_new_black_24dp,
                new int[]{2400, 600, 1200, 600, 1200, 600, 1200, 600, 1200, 600, 600, 600, 1200, 600,
                600, 600, 1200, 600, 600, 600, 600, 600, 600, 600, 600, 24750},
                R.drawable.ic_power_24dp);
    }

    @Test
    public void muteSendsTheWholeCodeAndSwapsItsIcon() {
        remote_sony screen = Keys.open(remote_sony.class);
        int[] muteCode = {2400, 600, 600, 600, 600, 600, 1200, 625, 600, 600, 1200, 600, 600, 600,
                600, 600, 1200, 600, 600, 600, 600, 600, 600, 600, 600, 26325};
        Keys.assertToggles(screen.findViewById(R.id.sony_son), F68,
                muteCode, R.drawable.ic_volume_off_black_24dp,
                muteCode, R.drawable.ic_volume_up_black_24dp);
    }

    @Test
    public void changeSwapsNavigationAndDigits() {
        Keys.assertChangeSwaps(Keys.open(remote_sony.class));
    }

    @Test
    public void withoutEmitterAPressSendsNothing() {
        Keys.assertNoEmitter(Keys.open(remote_sony.class).findViewById(R.id.sony_vol_up));
    }

    @Test
    public void withoutIrServiceAPressTellsTheUser() {
        Keys.assertNoIrService(remote_sony.class, R.id.sony_vol_up);
    }
}
