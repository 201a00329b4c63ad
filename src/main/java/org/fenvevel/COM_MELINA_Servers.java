/*
 * Holds two static server lists and a host address that any class can read or replace, with no
 * synchronization.
 */
package org.fenvevel;

import java.util.ArrayList;

import org.fenvevel.android.client.COM_MELINA_ServerModel;
import org.fenvevel.android.client.COM_MELINA_ServerModel2;

public class COM_MELINA_Servers {

    public static ArrayList<COM_MELINA_ServerModel> serverList = new ArrayList<COM_MELINA_ServerModel>();
    public static ArrayList<COM_MELINA_ServerModel2> serverList2 = new ArrayList<COM_MELINA_ServerModel2>();
    public static String hostIp;

}
