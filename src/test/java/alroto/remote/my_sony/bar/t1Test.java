package alroto.remote.my_sony.bar;

import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import alroto.remote.my_sony.Keys;
import alroto.remote.my_sony.R;

@RunWith(RobolectricTestRunner.class)
public class t1Test {
    @Test
    public void opensWithTheAd() {
        Keys.assertAdShown(Keys.open(t1.class));
    }

    @Test
    public void keyVibratesAndSendsItsCode() {
        t1 screen = Keys.open(t1.class);
        Keys.assertSent(39857,
                new int[]{2375, 575, 575, 575, 1200, 575, 575, 575, 575, 575, 1200, 575, 575, 575,
                575, 575, 575, 575, 575, 575, 575, 575, 575, 575, 1200, 575, 1200, 575, 575, 575,
                575, 22225},
                Keys.press(screen.findViewById(R.id.sony_vol_up)));
        Keys.assertVibrated(screen);
    }

    @Test
    public void powerAlternatesOnAndOff() {
        t1 screen = Keys.open(t1.class);
        Keys.assertToggles(screen.findViewById(R.id.sony_on), 39857,
                new int[]{2375, 575, 575, 575, 1200, 575, 1200, 575, 1200, 575, 575, 575, 1200, 575,
                575, 575, 575, 575, 575, 575, 575, 575, 575, 575, 1200, 575, 1200, 575, 575, 575,
                575, 21025},
                R.drawable.ic_power_settings_new_black_24dp,
                new int[]{2375, 575, 1200, 575, 1200, 575, 1200, 575, 1200, 575, 575, 575, 1200,
                575, 575, 575, 575, 575, 575, 575, 575, 575, 575, 575, 1200, 575, 1200, 575, 575,
                575, 575, 20425},
                R.drawable.ic_power_24dp);
    }

    @Test
    public void inputDialogOpensAndItsKeySends() {
        t1 screen = Keys.open(t1.class);
        Dialog dialog = Keys.openDialog(screen.findViewById(R.id.INPUT));
        Keys.assertSent(39857,
                new int[]{2375, 575, 575, 575, 575, 575, 575, 575, 575, 575, 1200, 575, 575, 575,
                575, 575, 575, 575, 575, 575, 575, 575, 575, 575, 1200, 575, 575, 575, 575, 575,
                575, 575, 1200, 575, 575, 575, 1200, 575, 575, 575, 575, 16225},
                Keys.press(dialog.findViewById(R.id.input_HDM1)));
    }

    @Test
    public void withoutEmitterAPressSendsNothing() {
        Keys.assertNoEmitter(Keys.open(t1.class).findViewById(R.id.sony_vol_up));
    }
}
