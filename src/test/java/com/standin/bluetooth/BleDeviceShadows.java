/*
 * Connects BleDevice fakes to Robolectric's Bluetooth shadows. install enables the default
 * adapter, names the remote device at the fake's address and registers an interceptor so that new
 * GATT connections to it are wired by connect. It also makes binding BtSmartService return the
 * binder of a Robolectric-created instance. advertise feeds each device's advertisement to every
 * LE scan callback registered at that moment. connect adds the fake's service, wraps the callback
 * the SDK registered so that characteristic writes are answered with notifications, and posts the
 * connection notice; all posted work waits for the main looper to be idled.
 */
package com.standin.bluetooth;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.telvozo.access.btsmart.BtSmartService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.util.ArrayList;
import java.util.List;

/**
 * Plugs BleDevice stand-ins into Robolectric's Bluetooth shadows: install() before the app scans,
 * advertise() while its scan runs, then idle the main looper.
 */
public final class BleDeviceShadows {

    private BleDeviceShadows() {
    }

    /**
     * Turns Bluetooth on, names the device and answers GATT connections to it; also lets the
     * telvozo SDK bind its BtSmartService.
     */
    public static void install(final BleDevice device) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice remote = adapter.getRemoteDevice(device.address);
        shadowOf(remote).setName(device.name);
        shadowOf(remote).setGattConnectionInterceptor(new ShadowBluetoothDevice.BluetoothGattConnectionInterceptor() {
            @Override
            public void onNewGattConnection(BluetoothGatt gatt) {
                connect(device, gatt);
            }
        });
        Application app = RuntimeEnvironment.getApplication();
        // setupService creates the service; binding any intent for BtSmartService then hands back
        // this instance's onBind result.
        BtSmartService service = Robolectric.setupService(BtSmartService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, BtSmartService.class),
                new ComponentName(app, BtSmartService.class), service.onBind(null));
    }

    /** One advertisement of each device reaches every LE scan running now. */
    public static void advertise(BleDevice... devices) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Iterates a copy so a callback that stops its scan while called cannot change the list
        // being walked; two scans and three devices give six onLeScan calls.
        for (BluetoothAdapter.LeScanCallback callback : new ArrayList<>(shadowOf(adapter).getLeScanCallbacks())) {
            for (BleDevice device : devices) {
                callback.onLeScan(adapter.getRemoteDevice(device.address), device.rssi, device.advertisement());
            }
        }
    }

    private static void connect(final BleDevice device, final BluetoothGatt gatt) {
        final ShadowBluetoothGatt shadow = shadowOf(gatt);
        BluetoothGattService service = device.service();
        shadow.addDiscoverableService(service);
        // Notifications are enabled only for the service's first characteristic.
        shadow.allowCharacteristicNotification(service.getCharacteristics().get(0));
        // The SDK's callback is captured before being replaced, and the wrapper forwards every
        // event to it.
        final BluetoothGattCallback sdk = shadow.getGattCallback();
        final Handler main = new Handler(Looper.getMainLooper());
        shadow.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                sdk.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                sdk.onServicesDiscovered(g, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
                sdk.onDescriptorWrite(g, descriptor, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, final BluetoothGattCharacteristic characteristic, int status) {
                // Replies are computed from the written bytes and the write is confirmed first.
                // Each reply is posted to the main looper, so the SDK sees one
                // onCharacteristicChanged per reply, in order, after the write callback.
                List<byte[]> replies = device.answer(characteristic.getValue());
                sdk.onCharacteristicWrite(g, characteristic, status);
                for (final byte[] reply : replies) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            characteristic.setValue(reply);
                            sdk.onCharacteristicChanged(gatt, characteristic, reply);
                        }
                    });
                }
            }
        });
        // Posted rather than called, so the SDK hears of the connection only when the main looper
        // is idled.
        main.post(new Runnable() {
            @Override
            public void run() {
                shadow.notifyConnection(device.address);
            }
        });
    }
}
