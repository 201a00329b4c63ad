/* Compile-only skeleton of a stand-in; its owner replaces it. */
package com.fom.rapid.assistant;

import android.content.Context;
import android.view.View;

public class HeyMoon {
    public static HeyMoon resize() { return new HeyMoon(); }
    public HeyMoon view(View v) { return this; }
    public HeyMoon measureWith(int m) { return this; }
    public void now(Context c) { }
}
