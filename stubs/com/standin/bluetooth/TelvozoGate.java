// Stand-in for a telvozo Bluetooth LE gate (a device): advertises its service, takes the access card in A5/A6/A7 frames, opens for the user codes it knows and answers in C5/C7 frames (reply byte 27: 1 opened, 2 refused).
package com.standin.bluetooth;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class TelvozoGate extends BleDevice {

    private static final UUID SERVICE_UUID = UUID.fromString("039FA342-34C1-11E4-99E2-7845C4A6DF7D");
    public static final byte OPENED = 1;
    public static final byte REFUSED = 2;

    /** Card ids ("6" + mobile) this gate opens for. */
    public final Set<Long> cards = new HashSet<>();
    public int opens;
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();
    private int expected;
    private byte packetId;

    public TelvozoGate(String address, String name, int rssi, String... mobiles) {
        super(address, name, rssi, SERVICE_UUID, UUID.fromString("039FA343-34C1-11E4-99E3-7845C4A6DF7D"));
        for (String mobile : mobiles) {
            cards.add(Long.parseLong("6" + mobile));
        }
    }

    /** Complete list of 128-bit service UUIDs. */
    @Override
    public byte[] advertisement() {
        return ByteBuffer.allocate(18).order(ByteOrder.LITTLE_ENDIAN).put((byte) 17).put((byte) 0x07)
                .putLong(SERVICE_UUID.getLeastSignificantBits()).putLong(SERVICE_UUID.getMostSignificantBits()).array();
    }

    /**
     * Collects a message [type, command, length, cardType, cardId (8), ...]; when complete, answers
     * its first 27 bytes followed by the result.
     */
    @Override
    public List<byte[]> answer(byte[] frame) {
        int kind = frame[0] & 0xff;
        if (kind == 0xA5) {
            received.reset();
            packetId = frame[2];
            expected = frame[3] & 0xff;
            received.write(frame, 4, frame.length - 4);
        } else if (kind == 0xA6) {
            received.write(frame, 2, frame.length - 2);
        } else if (kind == 0xA7) {
            received.write(frame, 2, frame[1]);
        }
        if (kind != 0xA7 || received.size() != expected) {
            return new ArrayList<>();
        }
        byte[] message = received.toByteArray();
        boolean permitted = cards.contains(ByteBuffer.wrap(message, 4, 8).getLong());
        if (permitted) {
            opens++;
        }
        byte[] reply = Arrays.copyOf(message, 28);
        reply[2] = 25;
        reply[27] = permitted ? OPENED : REFUSED;
        return frames(reply);
    }

    /** [C5, 18, id, total, 16 bytes], [C6, 18, 18 bytes]..., [C7, n, last n bytes]. */
    private List<byte[]> frames(byte[] reply) {
        List<byte[]> frames = new ArrayList<>();
        frames.add(ByteBuffer.allocate(20).put((byte) 0xC5).put((byte) 18).put(packetId).put((byte) reply.length).put(reply, 0, 16).array());
        int offset = 16;
        for (; reply.length - offset > 18; offset += 18) {
            frames.add(ByteBuffer.allocate(20).put((byte) 0xC6).put((byte) 18).put(reply, offset, 18).array());
        }
        int rest = reply.length - offset;
        frames.add(ByteBuffer.allocate(rest + 2).put((byte) 0xC7).put((byte) rest).put(reply, offset, rest).array());
        return frames;
    }
}
