package com.belmenex.vyapaarvpnmaster.util;

/**
 * The last connected server's country name, IP and flag drawable name, written by the server
 * screen and shown by the disconnect screen. Never null: the flag name goes to getIdentifier.
 */
public class COM_MELINA_Util {
    /**
     * Empty strings, not null, until a server connects.
     */
    public static String countryName = "", serverIp = "", flag = "";
}
