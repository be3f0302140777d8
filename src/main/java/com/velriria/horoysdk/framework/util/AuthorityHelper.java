package com.velriria.horoysdk.framework.util;

/**
 * Holder class with no members of its own.
 */
public class AuthorityHelper {
}
