package com.veltebex.vphone.handler;

/**
 * Handle returned for a task scheduled through {@link Run}.
 */
public interface Result {
}
