/*
 * Finds every compiled binding class in two packages under target/classes and calls its static
 * inflate(LayoutInflater) by reflection with an activity's inflater, requiring a non-null root.
 * Any inflate failure is rethrown with the binding's name. The total must be exactly 36, so adding
 * or removing a binding means changing that number.
 */
package com.belmenex.vyapaarvpnmaster.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.InvocationTargetException;

/** Every checked-in binding class inflates its layout: each id exists with the class it casts to. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // An AppCompat activity's inflater, so layouts with AppCompat widgets and theme attributes
        // resolve.
        LayoutInflater inflater = Robolectric.buildActivity(AppCompatActivity.class).setup().get().getLayoutInflater();
        int count = 0;
        for (String pkg : new String[]{"com.belmenex.vyapaarvpnmaster.databinding", "org.fenvevel.android.client.databinding"}) {
            // Needs classes compiled into target/classes; if a directory is missing, list()
            // returns null and the loop throws.
            for (String file : new File("target/classes/" + pkg.replace('.', '/')).list()) {
                if (!file.endsWith("Binding.class")) continue;
                Class<?> binding = Class.forName(pkg + "." + file.replace(".class", ""));
                try {
                    assertNotNull(((ViewBinding) binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater)).getRoot());
                } catch (InvocationTargetException e) {
                    // Reflection wraps the real failure, so its cause is unwrapped and tagged with
                    // the binding's simple name.
                    throw new AssertionError(binding.getSimpleName(), e.getCause());
                }
                count++;
            }
        }
        assertEquals(36, count);
    }
}
