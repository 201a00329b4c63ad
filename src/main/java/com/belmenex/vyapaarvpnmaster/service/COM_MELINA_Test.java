package com.belmenex.vyapaarvpnmaster.service;

import androidx.lifecycle.ViewModel;

/**
 * View model created with the splash screen; it holds no state of its own.
 */
public class COM_MELINA_Test extends ViewModel {
}
