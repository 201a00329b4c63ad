package org.fenvevel.android.client;

/**
 * Element type of COM_MELINA_Servers.serverList; the app lists its servers through
 * COM_MELINA_ServerModel2.
 */
public class COM_MELINA_ServerModel {
}
