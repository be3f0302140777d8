package com.telvozo.access.base;

/**
 * A message for the gate: message type, command code and a body that build() fills in.
 */
public abstract class BasePacket {

    protected byte messageType;
    protected byte commandCode;
    protected byte[] payload;

    /**
     * Fills payload; false when a field is missing or invalid.
     */
    protected abstract boolean build();

    /**
     * The message as sent: message type, command code, body length (one byte), body; null when
     * build() fails.
     */
    public byte[] toBytes() {
        // build runs on every call, so the body reflects the fields at that moment.
        if (!build()) {
            return null;
        }
        byte[] message = new byte[3 + payload.length];
        message[0] = messageType;
        message[1] = commandCode;
        // The length is one byte: a body of 256 bytes is announced as 0, one of 300 as 44.
        message[2] = (byte) payload.length;
        System.arraycopy(payload, 0, message, 3, payload.length);
        return message;
    }
}
