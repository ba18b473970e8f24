package alroto.remote.my_sony.blu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import alroto.remote.my_sony.Keys;
import alroto.remote.my_sony.R;

@RunWith(RobolectricTestRunner.class)
public class bdTest {
    @Test
    public void opensWithTheAd() {
        Keys.assertAdShown(Keys.open(bd.class));
    }

    @Test
    public void keyVibratesAndSendsItsCode() {
        bd screen = Keys.open(bd.class);
        Keys.assertSent(39857,
                new int[]{2400, 600, 600, 600, 1200, 600, 600, 600, 1200, 600, 1200, 600, 600, 600,
                600, 600, 600, 600, 1200, 600, 600, 600, 1200, 600, 1200, 600, 600, 600, 1200, 600,
                600, 600, 600, 600, 600, 600, 1200, 600, 1200, 600, 1200, 12600},
                Keys.press(screen.findViewById(R.id.sony_ply)));
        Keys.assertVibrated(screen);
    }

    @Test
    public void powerAlternatesOnAndOff() {
        bd screen = Keys.open(bd.class);
        Keys.assertToggles(screen.findViewById(R.id.sony_on), 39857,
                new int[]{2400, 600, 600, 600, 1200, 600, 1200, 600, 1200, 600, 600, 600, 1200, 600,
                600, 600, 600, 600, 1200, 600, 600, 600, 1200, 600, 1200, 600, 600, 600, 1200, 600,
                600, 600, 600, 600, 600, 600, 1200, 600, 1200, 600, 1200, 12000},
                R.drawable.ic_power_settings_new_black_24dp,
                new int[]{2400, 600, 1200, 600, 1200, 600, 1200, 600, 1200, 600, 600, 600, 1200,
                600, 600, 600, 600, 600, 1200, 600, 600, 600, 1200, 600, 1200, 600, 600, 600, 1200,
                600, 600, 600, 600, 600, 600, 600, 1200, 600, 1200, 600, 1200, 11400},
                R.drawable.ic_power_24dp);
    }

    @Test
    public void openKeySendsAndSwapsItsLabel() {
        Keys.assertOpenKey(Keys.open(bd.class), 39857,
                new int[]{2400, 600, 600, 600, 1200, 600, 1200, 600, 600, 600, 1200, 600, 600, 600,
                600, 600, 600, 600, 1200, 600, 600, 600, 1200, 600, 1200, 600, 600, 600, 1200, 600,
                600, 600, 600, 600, 600, 600, 1200, 600, 1200, 600, 1200, 12600});
    }

    @Test
    public void changeSwapsNavigationAndDigits() {
        Keys.assertChangeSwaps(Keys.open(bd.class));
    }

    @Test
    public void withoutEmitterAPressSendsNothing() {
        Keys.assertNoEmitter(Keys.open(bd.class).findViewById(R.id.sony_ply));
    }

    @Test
    public void colourKeysSendTheirOwnCodes() {
        bd screen = Keys.open(bd.class);
        Keys.assertColours(screen, 104, 103);
        Keys.assertCommand(102, screen.findViewById(R.id.sony_btn_B));
    }

    @Test
    public void leftAndEnterSendTheirOwnCodes() {
        bd screen = Keys.open(bd.class);
        Keys.assertCommand(59, screen.findViewById(R.id.sony_index_left));
        Keys.assertCommand(61, screen.findViewById(R.id.sony_index_ok));
    }

    @Test
    public void digitKeysSendTheirOwnCodes() {
        Keys.assertDigits(Keys.open(bd.class));
    }
}
