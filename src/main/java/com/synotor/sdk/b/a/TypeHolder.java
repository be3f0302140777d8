/*
 * Empty generic holder class nested inside an otherwise empty class.
 */
package com.synotor.sdk.b.a;

public class TypeHolder {

    public static class Holder<R> {

    }
}
