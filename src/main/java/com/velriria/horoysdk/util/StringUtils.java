/*
 * Static string helpers for the SDK: blank checks that also treat the literal text "null" as
 * empty, amount and one-decimal number formatting, code-point validation, a char shift and its
 * reverse, query-string parsing, truncation, name validation and URL decoding. Most helpers call
 * isEmpty first, so null, whitespace-only and "null" inputs all take the same early path. The two
 * DecimalFormat instances are static fields shared by every caller.
 */
package com.velriria.horoysdk.util;

import android.content.Context;
import android.support.annotation.NonNull;

import java.net.URI;
import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    private static Context appContext;
    private static FieldPosition fieldPosition = new FieldPosition(0);
    /**
     * Groups thousands with commas and always prints two decimals, e.g. 1234.5 -> "1,234.50";
     * formatAmount then trims the trailing zeros.
     */
    private static DecimalFormat amountFormat = new DecimalFormat("#,###.00");
    private static DecimalFormat oneDecimalFormat = new DecimalFormat("0.0");

    /**
     * Stores the application context rather than the one passed in, so the static field never
     * holds on to an Activity.
     */
    protected static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * 判断字符串是否为空
     *
     * @param inputString 输入字符串
     * @return 是否为空
     */
    public static boolean isEmpty(String inputString) {
        // Trims before comparing, so "  " and " null " both count as empty, and the literal text
        // "null" is treated like a null reference.
        return (inputString == null || inputString.trim().equals("") || inputString.trim().equals("null"));
    }

    public static boolean isEmpty(CharSequence charSequence) {
        return charSequence == null || isEmpty(charSequence.toString());
    }

    /**
     * 判断字符串是否包含指定字符串
     *
     * @param full   完整字符串
     * @param substr 指定字符串
     * @return 是否包含
     */
    public static boolean contains(String full, String substr) {
        // Returns false whenever either side is empty under isEmpty, so an empty substr never
        // matches, even though String.contains would return true.
        return !StringUtils.isEmpty(full) && !StringUtils.isEmpty(substr) && full.contains(substr);
    }

    /**
     * 判断是否为手机号（11位）
     *
     * @param phone 手机号
     * @return 是否是手机号
     */
    public static boolean isPhoneNumber(@NonNull String phone) {
        if (StringUtils.isEmpty(phone)) {
            return false;
        }
        // Only the length is checked: any 11-character string passes, whatever its characters.
        if (StringUtils.isEmpty(phone) || phone.length() != 11) {
            return false;
        }

        return true;
    }

    /**
     * 格式化金额
     *
     * @param amount 金额
     * @return 金额字符串
     */
    public static String formatAmount(double amount) {
        // Negative amounts skip the pattern and use Double's own string form, e.g. -3.5 -> "-3.5".
        if (amount < 0) {
            return amount + "";
        }

        if (amount == 0) {
            return "0";
        }

        String result = amountFormat.format(amount);

        // Below 1 the pattern prints no integer digit (0.5 -> ".50"), so a leading 0 is added,
        // giving "0.50".
        if (amount < 1) {
            result = "0" + result;
        }

        // Trailing zeros are dropped: "12.00" -> "12" and "12.50" -> "12.5", while "12.34" stays
        // as it is.
        if (result.endsWith(".00")) {
            result = result.substring(0, result.indexOf("."));
        } else if (result.endsWith("0")) {
            result = result.substring(0, result.indexOf(".") + 2);
        }

        return result;
    }

    /**
     * 精确到小数点后一位
     *
     * @param number 数字
     * @return 字符串
     */
    public static String formatOneDecimal(float number) {
        return oneDecimalFormat.format(number);
    }

    /**
     * 判断字符串是否都是有效的字符
     *
     * @param s 字符串
     * @return 是否都是有效的字符
     */
    public static boolean hasValidCodePoints(String s) {
        // Empty input, including "null", counts as valid.
        if (isEmpty(s)) {
            return true;
        }

        // Steps by code point, advancing one or two chars; an unpaired surrogate comes back from
        // codePointAt as the surrogate char itself, which the range check rejects.
        for (int i = 0; i < s.length(); ) {
            int cp = s.codePointAt(i);
            if ((cp >= Character.MIN_SURROGATE && cp <= Character.MAX_SURROGATE) || cp > Character.MAX_CODE_POINT) {
                return false;
            }
            i += Character.charCount(cp);
        }

        return true;
    }

    /**
     * 字符位移
     *
     * @param chars 字符串
     * @param shift 位移
     * @return 字符位移后的ASCII码组
     */
    public static int[] shiftChars(String chars, int shift) {
        if (isEmpty(chars)) {
            return new int[0];
        }

        char[] cs = chars.toCharArray();
        int[] result = new int[cs.length];
        for (int i = 0; i < cs.length; i++) {
            // Adds shift to each UTF-16 unit without range checks; joinChars only narrows back to
            // char, so the shift must be subtracted before joining to recover the text.
            result[i] = cs[i] + shift;
        }

        return result;
    }

    /**
     * 还原字符
     *
     * @param chars ASCII码数组
     * @return 字符串
     */
    public static String joinChars(int[] chars) {
        // Each int is narrowed to char, which keeps only its low 16 bits.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < chars.length; i++) {
            sb.append((char) chars[i]);
        }
        return sb.toString();
    }

    /**
     * 解析链接中的参数
     *
     * @param url 链接
     * @return Map类型的参数集合
     */
    @NonNull
    public static Map<String, String> parseQueryParams(String url) {
        Map<String, String> result = new HashMap<>();

        try {
            URI uri = new URI(url);
            // The raw query keeps values percent-encoded; pass them to urlDecode if decoded text
            // is needed.
            String query = uri.getRawQuery();

            if (StringUtils.isEmpty(query)) {
                return result;
            }

            String[] params = query.split("&");
            for (String param : params) {
                // Splits on every '=', so "a=b=c" stores only "b"; a bare key such as "flag" maps
                // to "", empty segments from "&&" are skipped, and a repeated key keeps its last
                // value.
                String[] keyValue = param.split("=");

                if (keyValue.length > 1) {
                    result.put(keyValue[0], keyValue[1]);
                } else if (!keyValue[0].equals("")) {
                    result.put(keyValue[0], "");
                }
            }
        } catch (Exception e) {
            // Any exception, such as a URISyntaxException or a null url, is logged and the map
            // built so far is returned, so callers never receive null.
            L.e(e);
        }

        return result;
    }

    /**
     * 截断字符串
     *
     * @param text       字符串
     * @param truncation 截断位数(包含截断位数)
     * @return 截断后的字符串
     */
    public static String truncate(String text, int truncation) {
        // Empty text is returned unchanged (possibly null), as is any text when truncation is
        // below 1; otherwise the first truncation chars are kept, e.g. ("abcdef", 3) -> "abc".
        if (StringUtils.isEmpty(text) || truncation < 1) {
            return text;
        }

        return text.length() > truncation ?
                text.substring(0, truncation) :
                text;
    }

    /**
     * 验证姓名是否合法
     *
     * @param name 姓名
     * @return 是否合法
     */
    public static boolean isValidName(String name) {
        // Accepts only ASCII letters and digits, CJK ideographs in U+4E00–U+9FA5 and a few
        // punctuation marks. The pattern is compiled on every call, and a null name throws.
        Pattern p = Pattern.compile("^[a-zA-Z0-9\\u4E00-\\u9FA5-_！·.]+$");
        Matcher m = p.matcher(name);
        return m.matches();
    }

    /**
     * 链接解码
     *
     * @param encodeStr 编码字符串
     * @return 解码字符串
     * @throws UnsupportedEncodingException
     */
    public static String urlDecode(String encodeStr) throws Exception {
        if (StringUtils.isEmpty(encodeStr)) {
            return "";
        }
        // Decodes as UTF-8 and turns '+' into a space; empty input, including "null", returns "".
        return URLDecoder.decode(encodeStr, "UTF-8");
    }
}
