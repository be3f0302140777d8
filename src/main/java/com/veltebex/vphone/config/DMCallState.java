/*
 * Defines the fixed set of call states as constants, each pairing an integer code with a display
 * name. The constructor is private, so the twenty-one constants declared here are the only
 * instances, and states can be compared by reference or by value(). Each constructor call also
 * appends the new state to a shared static registry, in declaration order. toString() returns the
 * display name.
 */
package com.veltebex.vphone.config;

public class DMCallState {
   /**
    * Must stay declared before the constants: static fields initialise in textual order, so if it
    * came later it would still be null when the first constructor calls addElement, and class
    * loading would fail.
    */
   private static java.util.Vector<DMCallState> values = new java.util.Vector<DMCallState>();
   public static final DMCallState idle = new DMCallState(0, "Idle");
   public static final DMCallState incomingReceived = new DMCallState(1, "IncomingReceived");
   public static final DMCallState outgoingInit = new DMCallState(2, "OutgoingInit");
   public static final DMCallState outgoingProgress = new DMCallState(3, "OutgoingProgress");
   public static final DMCallState outgoingRinging = new DMCallState(4, "OutgoingRinging");
   public static final DMCallState outgoingEarlyMedia = new DMCallState(5, "OutgoingEarlyMedia");
   public static final DMCallState connected = new DMCallState(6, "Connected");
   public static final DMCallState streamsRunning = new DMCallState(7, "StreamsRunning");
   public static final DMCallState pausing = new DMCallState(8, "Pausing");
   public static final DMCallState paused = new DMCallState(9, "Paused");
   public static final DMCallState resuming = new DMCallState(10, "Resuming");
   public static final DMCallState refered = new DMCallState(11, "Refered");
   public static final DMCallState error = new DMCallState(12, "Error");
   public static final DMCallState callEnd = new DMCallState(13, "CallEnd");
   public static final DMCallState pausedByRemote = new DMCallState(14, "PausedByRemote");
   public static final DMCallState updatedByRemote = new DMCallState(15, "UpdatedByRemote");
   public static final DMCallState incomingEarlyMedia = new DMCallState(16, "IncomingEarlyMedia");
   public static final DMCallState updating = new DMCallState(17, "Updating");
   public static final DMCallState released = new DMCallState(18, "Released");
   public static final DMCallState earlyUpdatedByRemote = new DMCallState(19, "EarlyUpdatedByRemote");
   public static final DMCallState earlyUpdating = new DMCallState(20, "EarlyUpdating");
   /**
    * Integer code of the state; the codes run from 0 to 20 in declaration order with no gaps.
    */
   private final int mValue;
   private final String mStringValue;

   private DMCallState(int value, String stringValue) {
      mValue = value;
      values.addElement(this);
      mStringValue = stringValue;
   }

   @Override
   public String toString() {
      return mStringValue;
   }

   public final int value() {
      return mValue;
   }

}
