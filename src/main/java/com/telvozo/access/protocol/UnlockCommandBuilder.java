package com.telvozo.access.protocol;

import com.telvozo.access.card.AccessCardPacket;

import java.nio.ByteBuffer;
import java.util.Calendar;

/**
 * Builds the message that opens a gate: an access card whose id is the user's code, valid for a day
 * from now.
 */
public class UnlockCommandBuilder {

    private static final UnlockCommandBuilder instance = new UnlockCommandBuilder();

    public static UnlockCommandBuilder getInstance() {
        return instance;
    }

    /**
     * Null when the card cannot be built.
     */
    public synchronized byte[] buildUnlockData(long cardId, int useType) {
        AccessCardPacket packet = AccessCardPacket.getInstance();
        packet.setCardType(new byte[]{0});
        // Eight bytes, most significant first; card id 1 becomes 00 00 00 00 00 00 00 01.
        packet.setCardId(ByteBuffer.allocate(8).putLong(cardId).array());
        // Only the low 8 bits are kept, so 256 is sent as 0.
        packet.setCardUseType(new byte[]{(byte) useType});
        packet.setUserNum(new byte[4]);
        packet.setRightFloor(new byte[10]);
        Calendar time = Calendar.getInstance();
        packet.setStartTime(toBytes(time));
        // Calendar carries over into the next month or year, so the end time is always exactly one
        // day after the start.
        time.add(Calendar.DAY_OF_MONTH, 1);
        packet.setEndTime(toBytes(time));
        packet.setNoName();
        packet.setFaceImgCount(new byte[]{0});
        packet.setFaceCharacterCount(new byte[]{0});
        packet.setSex(new byte[]{0});
        packet.setNoPhone();
        packet.setCredentialsType(new byte[]{0});
        packet.setNoCredentials();
        return packet.toBytes();
    }

    /**
     * Year (last two digits), month, day, hour, minute, second.
     */
    private static byte[] toBytes(Calendar time) {
        // MONTH is zero-based, so January is sent as 1. For example, hour 14, minute 5 and second
        // 9 give the bytes 14, 5, 9.
        return new byte[]{(byte) (time.get(Calendar.YEAR) % 100), (byte) (time.get(Calendar.MONTH) + 1),
                (byte) time.get(Calendar.DAY_OF_MONTH), (byte) time.get(Calendar.HOUR_OF_DAY),
                (byte) time.get(Calendar.MINUTE), (byte) time.get(Calendar.SECOND)};
    }
}
