package com.jalrevex.android;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Inflates the layout of every binding class in databinding/ through that class, which binds it:
 * a missing view, a view of another type or a data-binding root without its tag is a failure.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

	@Test
	public void everyBindingBindsItsLayout() throws Exception {
		LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
		List<String> failures = new ArrayList<>();
		int count = 0;
		for (File file : new File("src/main/java/com/jalrevex/android/databinding").listFiles()) {
			String name = file.getName();
			if (!name.endsWith("Binding.java")) continue;
			count++;
			Class<?> c = Class.forName("com.jalrevex.android.databinding." + name.replace(".java", ""));
			try {
				Object binding = c.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
				if (c.getMethod("getRoot").invoke(binding) == null) failures.add(name + ": no root");
				for (Field field : c.getFields()) {
					if (field.get(binding) == null) failures.add(name + ": no view " + field.getName());
				}
			} catch (Exception e) {
				Throwable cause = e.getCause() != null ? e.getCause() : e;
				failures.add(name + ": " + cause);
			}
		}
		assertTrue("bindings found: " + count, count > 100);
		assertTrue(String.join("\n", failures), failures.isEmpty());
	}
}
