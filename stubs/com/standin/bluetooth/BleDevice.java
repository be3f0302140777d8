// Stand-in base for the Bluetooth LE door devices (synotor lock, telvozo gate): what a device advertises and how its one characteristic answers; tests plug it into Robolectric's Bluetooth shadows (src/test/java/com/standin/bluetooth/BleDeviceShadows).
package com.standin.bluetooth;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import java.util.List;
import java.util.UUID;

public abstract class BleDevice {

    private static final UUID CLIENT_CONFIG_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public final String address;
    public final String name;
    public int rssi;
    private final UUID serviceUuid;
    private final UUID characteristicUuid;

    protected BleDevice(String address, String name, int rssi, UUID serviceUuid, UUID characteristicUuid) {
        this.address = address;
        this.name = name;
        this.rssi = rssi;
        this.serviceUuid = serviceUuid;
        this.characteristicUuid = characteristicUuid;
    }

    /** Advertisement data as a scan delivers it. */
    public abstract byte[] advertisement();

    /** Notifications answering one write to the characteristic. */
    public abstract List<byte[]> answer(byte[] written);

    /** The primary service: one characteristic that takes writes and notifies. */
    public BluetoothGattService service() {
        BluetoothGattService service = new BluetoothGattService(serviceUuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(characteristicUuid,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        characteristic.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG_UUID,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(characteristic);
        return service;
    }
}
