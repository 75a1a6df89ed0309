package com.dravera.pas.platform.gui.references.view;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Constructor;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.junit.Test;

/**
 * A result row without a block or a name, such as a watched variable of the Variable Watch List
 * category, is shown by its variable name.
 */
public class CrossReferenceViewTest {

	/** A watched variable's row: its variable name, no block. */
	public static class WatchedRow {
		public String getVarName() {
			return "x"; //$NON-NLS-1$
		}
	}

	@Test
	public void aWatchedVariableRowShowsItsVariableName() throws Exception {
		Constructor<?> labels = Class.forName(CrossReferenceView.class.getName() + "$ResultLabelProvider") //$NON-NLS-1$
				.getDeclaredConstructor();
		labels.setAccessible(true);
		assertEquals("x", ((ITableLabelProvider) labels.newInstance()).getColumnText(new WatchedRow(), 0)); //$NON-NLS-1$
	}
}
