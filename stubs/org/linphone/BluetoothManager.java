// Stand-in for linphone (SIP stack with media, not served by any registry): call audio over a Bluetooth headset.
package org.linphone;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.media.AudioManager;

public class BluetoothManager {
    private static final BluetoothManager instance = new BluetoothManager();

    public static BluetoothManager getInstance() {
        return instance;
    }

    public boolean isBluetoothHeadsetAvailable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled()
                && adapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED;
    }

    public void routeAudioToBluetooth() {
        AudioManager am = (AudioManager) LinphoneManager.getInstance().context.getSystemService(Context.AUDIO_SERVICE);
        am.setBluetoothScoOn(true);
        am.startBluetoothSco();
    }
}
