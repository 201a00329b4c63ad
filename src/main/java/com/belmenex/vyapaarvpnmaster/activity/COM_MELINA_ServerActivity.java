/* Compile-only skeleton; its owner replaces it. */
package com.belmenex.vyapaarvpnmaster.activity;

import android.app.Activity;

public class COM_MELINA_ServerActivity extends Activity {
}
