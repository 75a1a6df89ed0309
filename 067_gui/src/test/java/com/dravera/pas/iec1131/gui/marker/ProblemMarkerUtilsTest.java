/*
 * Checks the marker helpers with IMarker proxies built from a map of attributes: a marker's
 * section decides whether it counts as a declaration-section marker, a marker without attributes
 * leads to no POU, and a search with neither file nor type gives an empty array.
 */
package com.dravera.pas.iec1131.gui.marker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.iec1131.logic.utils.EditorSections;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IMarker;
import org.junit.Test;

/**
 * The quick fixes tell a declaration section's marker from a code section's by the section the
 * marker was made for; a marker without a POU leads to no POU.
 */
public class ProblemMarkerUtilsTest {

	/**
	 * Only the two-argument getAttribute is answered, from the map, with the caller's default when
	 * the name is missing or maps to null; any other IMarker method throws
	 * UnsupportedOperationException, so a helper that needed more from the marker would fail the
	 * test.
	 */
	private static IMarker marker(Map<String, Object> attributes) {
		return (IMarker) Proxy.newProxyInstance(IMarker.class.getClassLoader(), new Class<?>[] { IMarker.class },
				(proxy, method, args) -> {
					if (method.getName().equals("getAttribute") && args.length == 2) {
						Object value = attributes.get(args[0]);
						return value == null ? args[1] : value;
					}
					throw new UnsupportedOperationException(method.getName());
				});
	}

	@Test
	public void varSectionMarkers() {
		Map<String, Object> attributes = new HashMap<>();
		attributes.put(ProblemMarkerUtils.SECTION, EditorSections.VAR_SECTION.name());
		assertTrue(ProblemMarkerUtils.isVarSectionMarker(marker(attributes)));
		attributes.put(ProblemMarkerUtils.SECTION, EditorSections.CODE_SECTION.name());
		assertFalse(ProblemMarkerUtils.isVarSectionMarker(marker(attributes)));
		// With no section attribute the helper gets back its own default, which must not count as
		// a var section.
		assertFalse(ProblemMarkerUtils.isVarSectionMarker(marker(new HashMap<String, Object>())));
	}

	@Test
	public void noPouAndNoFileGiveNothing() {
		assertNull(ProblemMarkerUtils.getPou(marker(new HashMap<String, Object>())));
		// With both arguments null, findMarkers must return an empty array rather than null.
		assertEquals(0, ProblemMarkerUtils.findMarkers(null, null).length);
	}
}
