/*
 * Runs anonymous DepthFirstValuesVisitor subclasses over nested ContainerValues and records each
 * hook call in a list, showing the order of in, visit and out and what the stop flag cuts short.
 */
package com.dravera.pas.hal.debug.adapter.model.values.visitor;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.hal.debug.adapter.model.values.AValue;
import com.dravera.pas.hal.debug.adapter.model.values.BoolValue;
import com.dravera.pas.hal.debug.adapter.model.values.ContainerValue;
import com.dravera.pas.hal.debug.adapter.model.values.DIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.StringValue;
import com.dravera.pas.hal.debug.adapter.model.values.UndefinedValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class DepthFirstValuesVisitorTest {

	/**
	 * The simple class name serves as the trace label.
	 */
	private static String name(AValue v) {
		return v.getClass().getSimpleName();
	}

	@Test
	public void nestedContainersAreFinishedBeforeTheNextSibling() {
		// The root holds a bool, a container of a DINT and an undefined value, and a string.
		ContainerValue inner = new ContainerValue(new ArrayList<>(Arrays.asList(new DIntValue(7), new UndefinedValue("?"))));
		ContainerValue root = new ContainerValue(
				new ArrayList<>(Arrays.asList(new BoolValue(true), inner, new StringValue("s"))));
		List<String> trace = new ArrayList<>();
		// The walk starts at visitContainerValue on the root; only the in and out hooks record.
		new DepthFirstValuesVisitor() {
			@Override
			public void defaultIn(AValue node_p) {
				trace.add("in " + name(node_p));
			}

			@Override
			public void defaultOut(AValue node_p) {
				trace.add("out " + name(node_p));
			}
		}.visitContainerValue(root);

		// An undefined value reaches neither hook.
		assertEquals(Arrays.asList("in ContainerValue", "in BoolValue", "out BoolValue", "in ContainerValue",
				"in DIntValue", "out DIntValue", "out ContainerValue", "in StringValue", "out StringValue",
				"out ContainerValue"), trace);
	}

	@Test
	public void stoppingSkipsLaterSiblingsButClosesOpenContainers() {
		ContainerValue inner = new ContainerValue(new ArrayList<>(Arrays.asList(new BoolValue(true), new DIntValue(1))));
		ContainerValue root = new ContainerValue(new ArrayList<>(Arrays.asList(inner, new StringValue("s"))));
		List<String> trace = new ArrayList<>();
		new DepthFirstValuesVisitor() {
			@Override
			public void inBoolVariable(BoolValue node_p) {
				// Set in the BoolValue's in hook, the protected stop flag still lets that
				// BoolValue be visited and left, but its sibling DIntValue and the root's
				// StringValue are skipped.
				_stopVisiting = true;
			}

			@Override
			public void defaultVisit(AValue node_p) {
				// The trace shows defaultVisit running once for each node entered, containers
				// included, apart from the in hook that is replaced above for BoolValue.
				trace.add(name(node_p));
			}

			@Override
			public void defaultOut(AValue node_p) {
				trace.add("out " + name(node_p));
			}
		}.visitContainerValue(root);

		// Both open containers are still left after the stop, the inner one first.
		assertEquals(Arrays.asList("ContainerValue", "ContainerValue", "BoolValue", "out BoolValue",
				"out ContainerValue", "out ContainerValue"), trace);
	}
}
