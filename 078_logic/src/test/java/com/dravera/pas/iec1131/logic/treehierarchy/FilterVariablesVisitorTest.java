package com.dravera.pas.iec1131.logic.treehierarchy;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;

import org.junit.Test;

/**
 * The watch list's filter over the project's instance tree, as Variable Watch population runs it.
 */
public class FilterVariablesVisitorTest {

	@Test
	public void aFolderThatNeverHadAChildIsKept() {
		// e.g. the Global Variables folder of a resource without globals
		PlatformInstanceTreeNode resource = new PlatformInstanceTreeNode("FS Resource"); //$NON-NLS-1$
		resource.addChild(new PlatformInstanceTreeNode("Global Variables")); //$NON-NLS-1$
		resource.apply(new FilterVariablesVisitor(true));
		assertEquals(1, resource.getChildren().size());
	}
}
