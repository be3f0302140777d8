/*
 * Symmetric encryption for HTTP bodies using DESede in CBC mode with PKCS5 padding, a fixed key
 * and a fixed IV, plus its own Base64 codec. encode turns text into UTF-8 bytes, encrypts them and
 * Base64-encodes the result with a space after every 60 characters. decode reverses this and skips
 * whitespace between 4-character groups. A new Cipher is created per call, so calls share no
 * mutable state.
 */
package com.velriria.horoysdk.framework.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class HttpEncryptor {

    private static Cipher _createEncryptCipher() throws Exception {
        DESedeKeySpec dks = new DESedeKeySpec("YOUR_24_BYTE_DESEDE_KEY!".getBytes());
        return _generateSecreKey(dks, Cipher.ENCRYPT_MODE);
    }


    private static Cipher _createDecryptCipher() throws Exception {
        DESedeKeySpec dks = new DESedeKeySpec("YOUR_24_BYTE_DESEDE_KEY!".getBytes());
        return _generateSecreKey(dks, Cipher.DECRYPT_MODE);
    }

    /**
     * The 8-byte IV matches DESede's 8-byte block, and because both modes use the same key and IV,
     * decode can reverse encode.
     */
    private static Cipher _generateSecreKey(DESedeKeySpec dks, int mode) throws Exception {
        final SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("desede");
        final SecretKey secretKey = keyFactory.generateSecret(dks);
        final Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
        IvParameterSpec iv = new IvParameterSpec("01234567".getBytes());
        cipher.init(mode, secretKey, iv);
        return cipher;
    }


    public static String encode(String content) throws Exception {
        Cipher encryptCipher = _createEncryptCipher();
        // Example: "abc" is 3 bytes, padded to 8 bytes of ciphertext, which encodes to 12 Base64
        // characters ending in one "=".
        String base64Encryptedstr = Base64.encode(encryptCipher.doFinal(content.getBytes("utf-8")));
        return base64Encryptedstr;
    }

    public static String decode(String content) throws Exception {
        Cipher encryptCipher = _createDecryptCipher();
        // Invalid characters make Base64.decode throw a RuntimeException, and wrong padding after
        // decryption makes doFinal throw.
        byte[] a = encryptCipher.doFinal(Base64.decode(content));
        String base64Encryptedstr = new String(a, "utf-8");
        return base64Encryptedstr;
    }

    public static String normalizeBase64(String base64){
        // Maps the URL-safe characters "-" and "_" to "+" and "/" and removes spaces, so either
        // alphabet, including encode's spaced output, can be decoded.
        return base64.replaceAll("-","+").replaceAll("_","/").replaceAll(" ","");
    }

    public static class Base64 {



        //每60个字符插入一个空格
        public static String encode(byte[] raw) {
            final char[] alphabet = ALPHABET;
            int padding;
            int size = raw.length;
            // Initial capacity is only a size estimate; the StringBuffer grows as needed.
            StringBuffer encoded = new StringBuffer(raw.length * 3 / 2);

            // The loop runs only while three whole bytes remain; for 8 bytes it handles offsets 0
            // and 3 and leaves 2 bytes for the padding branch.
            int end = size - 3;
            int i = 0;
            int s = 0;
            while (i <= end) {
                int num = ((raw[i] & 0xFF) << 16) | ((raw[i + 1] & 0xFF) << 8) | (raw[i + 2] & 0xFF);
                encoded.append(alphabet[(num >> 18) & 0x3F]);
                encoded.append(alphabet[(num >> 12) & 0x3F]);
                encoded.append(alphabet[(num >> 6) & 0x3F]);
                encoded.append(alphabet[num & 0x3F]);
                i += 3;
                // s counts 4-character groups, and a space follows every 15th group, which is
                // every 60 characters.
                if (s++ >= 14) {
                    s = 0;
                    encoded.append(" ");
                }
            }

            // 将bits放到正确的位置上
            if (i == (size - 2)) {
                // Two bytes remain, giving three characters and one "="; no 0x3F mask is needed on
                // the first index because the value is below 2^24.
                padding = (raw[i] & 0xFF) << 16;
                padding |= (raw[++i] & 0xFF) << 8;
                encoded.append(alphabet[(padding >> 18)]);
                encoded.append(alphabet[(padding >> 12) & 0x3F]);
                encoded.append(alphabet[(padding >> 6) & 0x3F]);
                encoded.append("=");
            } else if (i == (size - 1)) {
                // One byte remains, giving two characters and "==".
                padding = (raw[i] & 0xFF) << 16;
                encoded.append(alphabet[(padding >> 18)]);
                encoded.append(alphabet[(padding >> 12) & 0x3F]);
                encoded.append("==");
            }


            return encoded.toString();

        }


        private static final char[] ALPHABET =
                "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();



        /**
         * Maps one Base64 character to its 6-bit value, for example 'a' to 26 and '0' to 52; '='
         * counts as 0 so that padded groups still combine.
         */
        private static int decodeSextet(char codeTest) {
            if (codeTest >= 'A' && codeTest <= 'Z')      // 'A' to 'Z' -> 0 to 25
                return codeTest - 'A';
            else if (codeTest >= 'a' && codeTest <= 'z') // 'a' to 'z' -> 26 to 51
                return codeTest - 'a' + ('Z' - 'A') + 1;
            else if (codeTest >= '0' && codeTest <= '9') // '0' to '9' -> 52 to 61
                return codeTest - '0' + ('Z' - 'A') + ('z' - 'a') + 2;
            else if (codeTest == '+')                    // '+' ->
                return 62;                        // 62
            else if (codeTest == '/')                    // '/' ->
                return 63;                        // 63
            else if (codeTest == '=')                    // '=' -> zero !
                return 0;
            else
                throw new RuntimeException("unexpected CodeTest: " + codeTest);
        }


        public static byte[] decode(String base64) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            try {
                decodeInto(base64, baos);
            } catch (IOException ex) {
                // The IOException is replaced by a RuntimeException without a message or cause.
                throw new RuntimeException();
            }
            byte[] result = baos.toByteArray();

            try {
                baos.close();
            } catch (IOException ex) {
                System.err.println("Error while decoding BASE64: " + ex.toString());
            }
            return result;
        }


        private static void decodeInto(String base64, OutputStream baos)
                throws IOException {
            int s = 0;
            int sl = base64.length();

            while (true) {
                // Characters at or below ' ' are skipped only between groups; whitespace inside a
                // group reaches decodeSextet and throws, and a trailing partial group makes charAt
                // throw.
                while (s < sl && base64.charAt(s) <= ' ')   // white space ...
                    s++;   // .. can be ignored

                if (s == sl)
                    break;

                int incCode = (decodeSextet(base64.charAt(s)) << 18)
                        + (decodeSextet(base64.charAt(s + 1)) << 12)
                        + (decodeSextet(base64.charAt(s + 2)) << 6)
                        + decodeSextet(base64.charAt(s + 3));

                // Example: "QQ==" gives 16 << 18 = 0x400000, so 0x40 is written, and the "=" at s
                // + 2 stops decoding after one byte.
                baos.write((incCode >> 16) & 0xFF);
                // Decoding stops at the first padded group, so any characters after it are
                // ignored.
                if (base64.charAt(s + 2) == '=') break;
                baos.write((incCode >> 8) & 0xFF);
                if (base64.charAt(s + 3) == '=') break;
                baos.write(incCode & 0xFF);

                s += 4;
            }
        }

    }


}
