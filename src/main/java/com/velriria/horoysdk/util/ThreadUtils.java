/*
 * Declares an empty utility class with no members.
 */
package com.velriria.horoysdk.util;

public class ThreadUtils {
}
