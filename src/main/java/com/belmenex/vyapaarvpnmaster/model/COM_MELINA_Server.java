package com.belmenex.vyapaarvpnmaster.model;

import java.io.Serializable;

/**
 * One VPN server: where it is, how to reach it, the key the tunnel needs and the name of its flag
 * drawable. Serializable only (not also Parcelable), so Intent.putExtra has one overload to pick.
 */
public class COM_MELINA_Server implements Serializable {
    /**
     * Immutable. The server screen treats two servers with the same key as the same server.
     */
    private final String country, city, hostName, ip, key, flag;

    public COM_MELINA_Server(String country, String city, String hostName, String ip, String key, String flag) {
        this.country = country;
        this.city = city;
        this.hostName = hostName;
        this.ip = ip;
        this.key = key;
        this.flag = flag;
    }

    public String getCountry() {
        return country;
    }

    public String getCity() {
        return city;
    }

    public String getHostName() {
        return hostName;
    }

    public String getIp() {
        return ip;
    }

    public String getKey() {
        return key;
    }

    public String getFlag() {
        return flag;
    }
}
