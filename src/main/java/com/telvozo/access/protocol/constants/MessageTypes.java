package com.telvozo.access.protocol.constants;

/**
 * Message types of the gate protocol.
 */
public class MessageTypes {

    /** Card data, e.g. the card presented to open the gate. */
    public static final byte ACCESS_CARD = 0x02;
}
