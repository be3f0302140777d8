/*
 * Declares an empty public class with no fields or methods.
 */
package com.android.horoy.horoycommunity.net;

public class HttpUrl
{
}
