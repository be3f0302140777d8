/*
 * Empty class with no members, state or behaviour.
 */
package com.veltebex.vphone.config;

public class DMErrorReturn {
}
