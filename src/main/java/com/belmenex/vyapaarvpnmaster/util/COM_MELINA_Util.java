/* Compile-only skeleton; its owner replaces it. */
package com.belmenex.vyapaarvpnmaster.util;

public class COM_MELINA_Util {
    public static String contName = "", sip = "", flage = "";
}
