/*
 * Empty marker interface that declares no members.
 */
package com.synotor.sdk.handler;

public interface Result {
}
