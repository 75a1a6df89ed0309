/*
 * Property tester deciding whether the single selected element may be renamed: project property
 * nodes are refused, and a PObject passes only if it lies in the active project and its type's
 * metadata allows renaming.
 */
package com.dravera.pas.platform.gui.internal.custom.testers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.logic.internal.pasproject.PasProjectPackage;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.meta.MetaDataReader;

import org.apache.log4j.Logger;
import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.jface.viewers.IStructuredSelection;

public class PlatformRenameTester extends PropertyTester {
	
	/**
	 * Created on the first getLogger call and reused afterwards.
	 */
	private static Logger logger = null;
	
	/**
	 * Logger
	 * @return Logger
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(PlatformRenameTester.class);
		}
		return logger;
	}

	/**
	 * Test method
	 * @param receiver Receiver
	 * @param property Property
	 * @param args Arguments
	 * @param expectedValue Expected value
	 * @return True if object can be renamed
	 */
	@Override
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
		IStructuredSelection selection = (IStructuredSelection) receiver;

		if (selection == null || selection.size() != 1) {
			return false;
		}

		// Project nodes are refused before the PObject check, whatever their metadata says.
		if (PasProjectPackage.eINSTANCE.getProjectProperties().isInstance(selection.getFirstElement())) {
			return false;
		}

		if (FrameworkPackage.eINSTANCE.getPObject().isInstance(selection.getFirstElement())) {
			PObject selectedNode = (PObject) selection.getFirstElement();

			// Objects outside the active project are refused even if their type allows renaming.
			if (PlatformUIPlugin.getProjectManager().isObjectInActiveProject(selectedNode)) {

				String objectType = selectedNode.getObjectType();
				if (MetaDataReader.INSTANCE.canBeRenamed(objectType)) {
					return true;
				}
			}
		}
		// Reached for non-PObject elements and for PObjects that fail either check.
		return false;
	}
}
