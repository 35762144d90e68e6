/*
 * Password policy checks that return true when a password is rejected and false when it passes.
 * doCheckPwd makes one pass over the characters, rejecting short passwords, repeated or ascending
 * adjacent pairs, and passwords missing any of the lowercase, digit or uppercase classes.
 * doCheckPwd2 chooses one of two regex validators by whether the rule text contains a given
 * substring, then inverts its match result. hasSeriesNum separately looks for runs of four equal,
 * ascending or descending characters.
 */
package com.syviren.util;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PwdUtil {

    public static boolean doCheckPwd(String pwd) {
        try {
            // A null or empty password skips every check and reaches the final return false, so it
            // is accepted here.
            if (!TextUtils.isEmpty(pwd)) {
                // Anything under six characters is rejected.
                if (pwd.length() < 6)
                    return true;
                boolean canOne = true; // 通过一次就不用在进行密码包含小寫检测了
                boolean canTwo = true; // 通过一次就不用在进行密码包含数字检测了
                boolean canThree = true; // 通过一次就不用在进行密码包含大寫检测了
                // Each flag becomes 1 at the first character of its class; the matching can* flag
                // then turns that class's lookup off for the rest of the loop.
                int hasOne = 0;
                int hasTwo = 0;
                int hasThree = 0;
                for (int i = 0; i < pwd.length(); i++) {
                    String oneStr = pwd.substring(i, i + 1);
                    if (canOne) {
                        if ("abcdefghijklmnopqrstuvwxyz".contains(oneStr)) {
                            canOne = false;
                            hasOne = 1;
                        }
                    }
                    if (i < pwd.length() - 1) {
                        // An adjacent pair fails if both characters are equal or if the pair is a
                        // substring of an alphabet string, which means the second character comes
                        // straight after the first: "Ab1cd" fails at "cd", while "dc" passes.
                        String twoStr = pwd.substring(i, i + 2);
                        if (oneStr.equals(pwd.substring(i + 1, i + 2))) {
                            return true; // 符合条件：如果有连续重复字符 有统统不通过！
                        }
                        if ("abcdefghijklmnopqrstuvwxyz".contains(twoStr)) {
                            return true; // 符合条件：如果有连续英文字母 有统统不通过！
                        }
                        if ("0123456789".contains(twoStr)) {
                            return true; // 符合条件：如果有連續數字 有统统不通过！
                        }
                        if ("ABCDEFGHIJKLMNOPQRSTUVWXYZ".contains(twoStr)) {
                            return true; // 符合条件：如果有連續大寫有统统不通过！
                        }
                    }
                    if (canTwo) {
                        if ("0123456789".contains(oneStr)) {
                            canTwo = false;
                            hasTwo = 1;
                        }
                    }
                    if (canThree) {
                        if ("ABCDEFGHIJKLMNOPQRSTUVWXYZ".contains(oneStr)) {
                            canThree = false;
                            hasThree = 1;
                        }
                    }
                }
                // All three classes must appear. For "Xq7Lz9" no pair repeats or ascends and
                // lower, digit and upper are all present, so the sum is 3 and the method returns
                // false.
                if (hasOne + hasTwo + hasThree < 3)
                    return true;
            }
            return false;
        } catch (Exception ex) {
            // Any exception during the scan counts as a rejection.
            return true;
        }
    }

    // 正则表达式密码校验，返回true表示不通过；规则含"sunchung"时用daxiaoshuzi2，否则用daxiaoshuzi
    public static boolean doCheckPwd2(String newPassWord,String rule) {
        // A null or empty password is rejected before a rule is chosen.
        if (TextUtils.isEmpty(newPassWord))
            return true;
        else {
            if (TextUtils.isEmpty(rule) || !rule.contains("sunchung")) {
                return !daxiaoshuzi(newPassWord);
            }else {
                return !daxiaoshuzi2(newPassWord);
            }
        }
    }




    /**
     * 检验密码的强度
     * 长度6-20位  必须包含数字 大小写字母
     *
     * @param newPassWord
     * @return
     */
    public static boolean daxiaoshuzi(String newPassWord) {
        boolean result = false;
        // Each lookahead needs at least one digit, uppercase or lowercase letter anywhere, and
        // .{6,20} bounds the whole length; "." excludes line terminators. "abC123" matches,
        // "abcdef" fails the digit and uppercase lookaheads.
        Pattern pattern = Pattern.compile("^(?=.*[0-9].*)(?=.*[A-Z].*)(?=.*[a-z].*).{6,20}$");
        Matcher matcher = pattern.matcher(newPassWord);
        if (matcher.matches()) {
            result = true;
        }
        return result;
    }

    /**
     * 要求密码长度为12-20，大小写+数字+特殊字符
     * @param newPassWord
     * @return
     */
    public static boolean daxiaoshuzi2(String newPassWord) {
        boolean result = false;
        // Same as daxiaoshuzi, plus a lookahead for one character from the listed symbol set and a
        // length of 12 to 20.
        Pattern pattern = Pattern.compile("^(?=.*[0-9].*)(?=.*[A-Z].*)(?=.*[a-z].*)(?=.*[#@!~%^&*()$_+].*).{12,20}$");
        Matcher matcher = pattern.matcher(newPassWord);
        if (matcher.matches()) {
            result = true;
        }
        return result;
    }


    /**
     * 判断是否有连续4位递增、递减或相同的字符，如1234，4321，abcd，aaaa
     *
     * @param str
     *            ：需要判断的字符串
     * @return 返回true：代表包含有连续4位递增、递减或相同的字符，反之则无
     */
    public static boolean hasSeriesNum(String str) {
        // A null argument throws NullPointerException here.
        char[] tmpChar = str.toCharArray();
        int i = 0;
        while (i < str.toCharArray().length) {
            int j = i + 1;
            int k = j + 1;
            int h = k + 1;
            // Stops once h would pass the last index; strings shorter than four characters leave
            // this loop at once.
            if (k >= tmpChar.length - 1) {
                break;// 已判断到最后几位，故直接退出while循环
            }
            // Only windows that start with a letter or digit are checked; the four characters must
            // then rise by exactly one code point each, e.g. "x1234" matches at index 1, or be
            // identical, e.g. "aaaa".
            if ((Character.isLetterOrDigit(tmpChar[i]))) {
                if ((tmpChar[i] + 1 == tmpChar[j]) && (tmpChar[j] + 1 == tmpChar[k]) && (tmpChar[k] + 1 == tmpChar[h])) { // 判断后面每一位是否都比前一位多1
                    return true;
                } else if (tmpChar[i] == tmpChar[j] && tmpChar[i] == tmpChar[k] && tmpChar[i] == tmpChar[h]) {
                    return true;
                }
            }

            i++;
        }
        // Walks backwards, so each character one above its right neighbour means a run that
        // descends left to right: for "4321", i2=3 reads '1','2','3','4'. This pass has no
        // letter-or-digit condition.
        int i2 = str.toCharArray().length - 1;
        while (i2 >= 0) {
            int i3 = i2 - 1;
            int i4 = i3 - 1;
            int i5 = i4 - 1;
            // With i4 at 1, i5 is 0, so the last window checked starts at index 0.
            if (i4 <= 0) {
                break;
            }
            if (tmpChar[i2] + 1 == tmpChar[i3] && tmpChar[i3] + 1 == tmpChar[i4] && tmpChar[i4] + 1 == tmpChar[i5]) {
                return true;
            }

            i2--;
        }
        return false;
    }




}
