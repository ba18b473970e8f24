// Stand-in for the phone's IR emitter, a device that is not rebuilt here: a Robolectric shadow of
// android.hardware.ConsumerIrManager, registered for every test run in robolectric.properties.
// Robolectric publishes no consumer_ir service, so without it getSystemService(CONSUMER_IR_SERVICE)
// returns null. It has an emitter unless set to have none, and records each transmission in order.
// Set to have no IR service, it is not made, as on a phone without one, and that call returns null.
package irstub;

import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.os.ServiceManager.ServiceNotFoundException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

@Implements(ConsumerIrManager.class)
public class ShadowConsumerIrManager {
    /** One call of transmit: carrier frequency in hertz and on/off durations in microseconds. */
    public static final class Transmission {
        public final int frequency;
        public final int[] pattern;

        Transmission(int frequency, int[] pattern) {
            this.frequency = frequency;
            this.pattern = pattern;
        }
    }

    private static boolean hasService = true;
    private static boolean hasEmitter = true;
    private static final List<Transmission> transmissions = new ArrayList<>();

    /** Needs no system service, unless set to have none. */
    @Implementation
    protected void __constructor__(Context context) throws ServiceNotFoundException {
        if (!hasService) {
            throw new ServiceNotFoundException(Context.CONSUMER_IR_SERVICE);
        }
    }

    @Implementation
    protected boolean hasIrEmitter() {
        return hasEmitter;
    }

    @Implementation
    protected void transmit(int carrierFrequency, int[] pattern) {
        if (!hasEmitter) {
            throw new UnsupportedOperationException("no IR emitter");
        }
        transmissions.add(new Transmission(carrierFrequency, pattern.clone()));
    }

    public static void setHasIrService(boolean has) {
        hasService = has;
    }

    public static void setHasIrEmitter(boolean has) {
        hasEmitter = has;
    }

    public static List<Transmission> getTransmissions() {
        return transmissions;
    }

    /** A service, an emitter and no transmissions, as at the start of a run. */
    public static void reset() {
        hasService = true;
        hasEmitter = true;
        transmissions.clear();
    }
}
