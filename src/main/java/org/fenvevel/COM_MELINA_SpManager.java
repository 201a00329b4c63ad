/*
 * Wraps one private SharedPreferences file with static setters and getters for the stored key,
 * date, data usage, auto-connect flag, country names, host address and first-run flag.
 * initializingSharedPreference must run before any other method, because every method uses the
 * preferences or editor it sets. Each setter puts one value and commits synchronously.
 */
package org.fenvevel;

import android.content.Context;
import android.content.SharedPreferences;

public class COM_MELINA_SpManager {


    static SharedPreferences sharedPreferences;
    /**
     * One editor is reused for all writes, and each setter commits right after its put.
     */
    static SharedPreferences.Editor myEdit;
    public static String KEY = "Key";
    public static String DATE = "date";
    public static String DATA_USAGE = "data_usage";
    public static String AUTO_CONNECT = "auto_connect";
    public static String COUNTRY_NAME = "country_name";
    public static String HOST_IP = "host_ip";
    public static String DEFAULT_NAME = "default_name";
    public static String IS_FIRST_TIME = "is_first_time";


    public static void initializingSharedPreference(Context context){
        sharedPreferences = context.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);

        myEdit = sharedPreferences.edit();
    }

    public static void saveKeyInSp(String key){
        myEdit.putString(KEY,key);
        myEdit.commit();
    }

    public static void saveDateInSp(String date){
        myEdit.putString(DATE,date);
        myEdit.commit();
    }

    /**
     * Stored as a decimal string. COM_MELINA_Functionalities reads it back with
     * Double.parseDouble, so it must stay parseable.
     */
    public static void saveDataUsage(String usage){
        myEdit.putString(DATA_USAGE,usage);
        myEdit.commit();
    }

    public static void saveAutoConnect(boolean autoConnect){
        myEdit.putBoolean(AUTO_CONNECT,autoConnect);
        myEdit.commit();
    }

    public static void saveCountryName(String name){
        myEdit.putString(COUNTRY_NAME,name);
        myEdit.commit();
    }

    public static void saveHostIp(String ip){
        myEdit.putString(HOST_IP,ip);
        myEdit.commit();
    }

    public static void saveDefaultCountry(String country){
        myEdit.putString(DEFAULT_NAME,country);
        myEdit.commit();
    }
    public static void saveIsFirstTime(boolean firstTime){
        myEdit.putBoolean(IS_FIRST_TIME,firstTime);
        myEdit.commit();
    }



    ////Getters///////

    public static String getKey(){
        // Defaults differ by getter: the key, host and country name fall back to null, the default
        // name to "canada", the first-run flag to true and auto-connect to false.
        return sharedPreferences.getString(KEY,null);
    }

    public static String getDefaultName(){
        return sharedPreferences.getString(DEFAULT_NAME,"canada");
    }

    public static Boolean getIsFirstTime(){
        return sharedPreferences.getBoolean(IS_FIRST_TIME,true);
    }

    public static String getHostIp(){
        return sharedPreferences.getString(HOST_IP,null);
    }

    public static String getCountryName(){
        return sharedPreferences.getString(COUNTRY_NAME,null);
    }

    public static String getDATE(){
        // This default is never in the yyyy-MM-dd form, so the daily usage check treats an unset
        // date as a new day.
        return sharedPreferences.getString(DATE, "12/12/12");
    }

    public static String getDataUsage(){
        // "0.0" keeps Double.parseDouble working before any usage has been saved.
        return sharedPreferences.getString(DATA_USAGE,"0.0");
    }

    public static Boolean getAutoConnect(){
        return sharedPreferences.getBoolean(AUTO_CONNECT,false);
    }

}
