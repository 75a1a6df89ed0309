/*
 * Checks the private static getDirtyEditorNames, reached by reflection, which builds the save
 * prompt's text from a map of editors to POU names; only dirty editors are named.
 */
package com.dravera.pas.iec1131.gui.compare;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.ui.IEditorPart;
import org.junit.Test;

/**
 * Closing the compare editors of a POU asks to save the dirty ones, naming their POUs.
 */
public class CompareEditorUtilsTest {

	private static IEditorPart editor(final boolean dirty) {
		// A dynamic proxy implements IEditorPart and answers only isDirty. hashCode and equals use
		// identity, so each proxy is a distinct map key, and every other method returns null.
		return (IEditorPart) Proxy.newProxyInstance(CompareEditorUtilsTest.class.getClassLoader(),
				new Class<?>[] { IEditorPart.class }, (proxy, method, args) -> {
					switch (method.getName()) {
					case "isDirty": //$NON-NLS-1$
						return dirty;
					case "hashCode": //$NON-NLS-1$
						return System.identityHashCode(proxy);
					case "equals": //$NON-NLS-1$
						return proxy == args[0];
					default:
						return null;
					}
				});
	}

	@Test
	public void theSavePromptNamesEachDirtyEditorWithoutATrailingComma() throws Exception {
		// LinkedHashMap keeps the editors in insertion order.
		Map<IEditorPart, String> editors = new LinkedHashMap<IEditorPart, String>();
		editors.put(editor(true), "Main"); //$NON-NLS-1$
		editors.put(editor(false), "Other"); //$NON-NLS-1$
		Method names = CompareEditorUtils.class.getDeclaredMethod("getDirtyEditorNames", Map.class); //$NON-NLS-1$
		names.setAccessible(true);
		// Only the first editor is dirty, so the result must be exactly "Main", with no separator
		// after it.
		assertEquals("Main", names.invoke(null, editors)); //$NON-NLS-1$
	}
}
