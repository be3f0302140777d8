package com.veltebex.vphone.net;

/**
 * Push aliases are 1 to 40 letters, digits or underscores; callers turn '@' and '.' into '_'.
 */
public class AliasValidator {

    public static boolean isValid(String alias) {
        // \w means ASCII letters, digits and '_': "a_b" passes and "a.b" fails.
        return alias != null && alias.matches("\\w{1,40}");
    }
}
