package alroto.remote.my_sony.topbox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import alroto.remote.my_sony.Keys;
import alroto.remote.my_sony.R;

@RunWith(RobolectricTestRunner.class)
public class svrTest {
    @Test
    public void opensWithTheAd() {
        Keys.assertAdShown(Keys.open(svr.class));
    }

    @Test
    public void keyVibratesAndSendsItsCode() {
        svr screen = Keys.open(svr.class);
        Keys.assertSent(39857,
                new int[]{2375, 575, 575, 575, 575, 575, 575, 575, 575, 575, 1200, 575, 575, 575,
                575, 575, 575, 575, 1200, 575, 575, 575, 1200, 575, 1200, 575, 575, 575, 1200, 575,
                575, 575, 1200, 575, 1200, 575, 575, 575, 575, 575, 1200, 13825},
                Keys.press(screen.findViewById(R.id.sony_ch_up)));
        Keys.assertVibrated(screen);
    }

    @Test
    public void powerAlternatesOnAndOff() {
        svr screen = Keys.open(svr.class);
        Keys.assertToggles(screen.findViewById(R.id.sony_on), 39857,
                new int[]{2400, 600, 1200, 600, 600, 600, 1200, 600, 600, 600, 1200, 600, 600, 600,
                600, 600, 600, 600, 1200, 600, 600, 600, 1200, 600, 1200, 600, 600, 600, 1200, 600,
                600, 600, 1200, 600, 1200, 600, 600, 600, 600, 600, 1200, 12550},
                R.drawable.ic_power_settings_new_black_24dp,
                new int[]{2400, 600, 1200, 600, 600, 600, 1200, 600, 600, 600, 1200, 600, 600, 600,
                600, 600, 600, 600, 1200, 600, 600, 600, 1200, 600, 1200, 600, 600, 600, 1200, 600,
                600, 600, 1200, 600, 1200, 600, 600, 600, 600, 600, 1200, 12550},
                R.drawable.ic_power_24dp);
    }

    @Test
    public void muteSendsItsCodesAndSwapsItsIcon() {
        svr screen = Keys.open(svr.class);
        Keys.assertToggles(screen.findViewById(R.id.sony_son), 39857,
                new int[]{2375, 600, 1200, 600, 1200, 600, 600, 600, 600, 600, 1200, 600, 600, 600,
                600, 600, 600, 600, 1200, 600, 600, 600, 1200, 600, 1200, 600, 600, 600, 1200, 600,
                600, 600, 1200, 600, 1200, 600, 600, 600, 600, 600, 1200, 12625},
                R.drawable.ic_volume_off_black_24dp,
                new int[]{2375, 600, 1200, 600, 1200, 600, 600, 600, 600, 600, 1200, 600, 600, 600,
                600, 600, 600, 600, 1200, 600, 600, 600, 1200, 600, 1200, 600, 600, 600, 1200, 600,
                600, 600, 1200, 600, 1200, 600, 600, 600, 600, 600, 1200, 12625},
                R.drawable.ic_volume_up_black_24dp);
    }

    @Test
    public void changeSwapsNavigationAndDigits() {
        Keys.assertChangeSwaps(Keys.open(svr.class));
    }

    @Test
    public void withoutEmitterAPressSendsNothing() {
        Keys.assertNoEmitter(Keys.open(svr.class).findViewById(R.id.sony_ch_up));
    }

    @Test
    public void colourKeysSendTheirOwnCodes() {
        Keys.assertColours(Keys.open(svr.class), 122, 121);
    }

    @Test
    public void withoutIrServiceAPressTellsTheUser() {
        Keys.assertNoIrService(svr.class, R.id.sony_ch_up);
    }
}
