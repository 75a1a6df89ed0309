package com.dravera.pas.iec1131.gui.quickfix;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.iec1131.model.Program;

import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.Comparator;
import java.util.TreeMap;

import org.junit.Test;

/**
 * Declare all variables groups the new declarations by variable class: each class gets its own
 * section, so no variable is declared under another variable's class.
 */
public class DeclareAllVariablesProposalTest {

	@SuppressWarnings("unchecked")
	@Test
	public void eachVariableClassKeepsItsOwnSection() throws Exception {
		Constructor<?> constructor = Class.forName(DeclareAllVariablesProposal.class.getName() + "$VariableClassDefinitionComparator") //$NON-NLS-1$
				.getDeclaredConstructor(Program.class);
		constructor.setAccessible(true);
		TreeMap<String, String> sections = new TreeMap<String, String>((Comparator<String>) constructor.newInstance((Program) null));
		for (String varClass : Arrays.asList("VAR", "VAR_EXTERNAL", "VAR_IN_OUT", "VAR_TEMP")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			sections.put(varClass, varClass);
		}
		assertEquals(4, sections.size());
		assertEquals("VAR_EXTERNAL", sections.get("VAR_EXTERNAL")); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
