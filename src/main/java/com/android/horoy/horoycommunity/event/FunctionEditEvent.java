/*
 * Empty event that AllFunctionFragment posts after the server accepts a new function order.
 */
package com.android.horoy.horoycommunity.event;

public class FunctionEditEvent {
}
