package org.fenvevel;

import android.os.Parcel;
import android.os.Parcelable;

import org.fenvevel.shadowsocks.ShadowsocksConfig;

/**
 * Parcelable tunnel description whose encoding carries its own length prefix, so readers with more
 * or fewer fields can skip past it.
 */
public class TunnelConfig implements Parcelable {
	public String id;
	public String name;
	public ShadowsocksConfig proxy;
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public final void writeToParcel(Parcel out, int flags) {
		// Skip the size of the entire blob, which we'll write below.
		final int pos = out.dataPosition();
		// Placeholder for the length, filled in once the fields are written.
		out.writeInt(0);
		
		out.writeString(id);
		out.writeString(name);
		if (proxy != null) {
			out.writeInt(1);
			proxy.writeToParcel(out, 0);
		} else {
			out.writeInt(0);
		}
		
		// Backpatch the blob size.
		final int newPos = out.dataPosition();
		out.setDataPosition(pos);
		// The stored length counts from the start of the length int itself. For example, 40 bytes
		// of fields give 44.
		out.writeInt(newPos - pos);
		out.setDataPosition(newPos);
		
	}
	
	public static final Creator<TunnelConfig> CREATOR = new Creator<TunnelConfig>() {
		@Override
		public TunnelConfig createFromParcel(Parcel in) {
			TunnelConfig config = new TunnelConfig();
			config.readFromParcel(in);
			return config;
		}
		
		@Override
		public TunnelConfig[] newArray(int size) {
			return new TunnelConfig[size];
		}
	};
	
	/**
	 * Must read fields in the same order writeToParcel writes them. Each check stops early when an
	 * older writer sent fewer fields.
	 */
	public final void readFromParcel(Parcel in) {
		// The data size is written and read first, to guarantee that all bytes
		// are read in the event of a version mismatch between the library
		// reading and writing the Parcelable. Any newly added fields will be
		// inaccessible, but at least reading will not be corrupted.
		final int pos = in.dataPosition();
		final int size = in.readInt();
		// A negative size returns before the try block, so the position is left just after the
		// size int and the fields keep their old values.
		if (size < 0) {
			return;
		}
		try {
			//Don't change order. Every thing should be written in same order
			
			id = in.readString();
			if ((in.dataPosition() - pos) >= size) {return;}
			
			name = in.readString();
			if ((in.dataPosition() - pos) >= size) {return;}

			// Presence flag for proxy, matching the 1 or 0 written by writeToParcel.
			if (in.readInt() != 0) {
				proxy = ShadowsocksConfig.CREATOR.createFromParcel(in);
			} else {
				proxy = null;
			}
			if ((in.dataPosition() - pos) >= size) {return;}

		} finally {
			// Skip to the end of the data for this Parcelable. This is necessary both for forward- and backward-compatibility.
			in.setDataPosition(pos + size);
		}
	}
}
