/*
 * Serializable event type with no fields; only its class carries meaning.
 */
package com.android.horoy.horoycommunity.event;

import java.io.Serializable;

public class VisitorEvent implements Serializable {//访客事件
}
