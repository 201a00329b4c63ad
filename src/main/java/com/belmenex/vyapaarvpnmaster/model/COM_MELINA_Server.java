/* Compile-only skeleton; its owner replaces it. */
package com.belmenex.vyapaarvpnmaster.model;

import java.io.Serializable;

public class COM_MELINA_Server implements Serializable {
}
