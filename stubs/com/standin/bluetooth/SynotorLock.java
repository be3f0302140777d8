// Stand-in for a synotor Bluetooth LE door lock (a device): advertises its serial number, opens for its e-key (answer 0, else 1), keeps its opens and returns the latest as open records.
package com.standin.bluetooth;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class SynotorLock extends BleDevice {

    public static final byte OPENED = 0;
    public static final byte KEY_REJECTED = 1;
    private static final byte EVENT_OPEN = 1;
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public final String eKey;
    /** Times of the opens in seconds, oldest first. */
    public final List<Long> openTimes = new ArrayList<>();

    public SynotorLock(String address, String devSn, int rssi, String eKey) {
        super(address, devSn, rssi, UUID.fromString("dd3d6288-007f-4fd1-a1a0-6bcb5da54c66"),
                UUID.fromString("7c6ba86a-c64f-4b30-a48b-581ae12afc72"));
        this.eKey = eKey;
    }

    /** The serial number as complete local name. */
    @Override
    public byte[] advertisement() {
        byte[] devSn = name.getBytes(UTF_8);
        return ByteBuffer.allocate(2 + devSn.length).put((byte) (devSn.length + 1)).put((byte) 0x09).put(devSn).array();
    }

    /** [1, type, eKey] opens; [2, count] reads the latest count records. */
    @Override
    public List<byte[]> answer(byte[] written) {
        List<byte[]> replies = new ArrayList<>();
        if (written[0] == 1) {
            boolean opened = eKey.equals(new String(written, 2, written.length - 2, UTF_8));
            if (opened) {
                openTimes.add(System.currentTimeMillis() / 1000);
            }
            replies.add(new byte[]{1, opened ? OPENED : KEY_REJECTED});
        } else if (written[0] == 2) {
            int total = Math.min(written[1] & 0xff, openTimes.size());
            if (total == 0) {
                replies.add(new byte[]{2, 0, 0});
            }
            for (int i = 0; i < total; i++) {
                long time = openTimes.get(openTimes.size() - total + i);
                replies.add(ByteBuffer.allocate(8).put((byte) 2).put((byte) i).put((byte) total).put(EVENT_OPEN).putInt((int) time).array());
            }
        }
        return replies;
    }
}
