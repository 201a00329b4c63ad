/* Compile-only skeleton; its owner replaces it. */
package org.fenvevel.shadowsocks;

import android.os.Parcel;
import android.os.Parcelable;

public class ShadowsocksConfig implements Parcelable {
    public int describeContents() { return 0; }
    public void writeToParcel(Parcel out, int flags) { throw new UnsupportedOperationException(); }
    public static final Creator<ShadowsocksConfig> CREATOR = new Creator<ShadowsocksConfig>() {
        public ShadowsocksConfig createFromParcel(Parcel in) { throw new UnsupportedOperationException(); }
        public ShadowsocksConfig[] newArray(int size) { return new ShadowsocksConfig[size]; }
    };
}
