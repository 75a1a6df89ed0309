/*
 * Answers true only when the project behind the receiver is active, for four receiver kinds: block
 * instances, component block types, interface edit parts and block edit parts. Interface edit
 * parts also need a present, non-missing block interface. The property name, arguments and
 * expected value are ignored, and any other receiver yields false.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.parts.testers;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractInterfaceEditPart;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.emf.ecore.EObject;

/**
 * Tester which works out whether the cross reference projects and block interfaces
 * are loaded.
 */
public class MultiCrossReferencePropertyTester extends PropertyTester {

	/* (non-Javadoc)
	 * @see org.eclipse.core.expressions.IPropertyTester#test(java.lang.Object, java.lang.String, java.lang.Object[], java.lang.Object)
	 */
	@Override
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
		if (receiver instanceof TBlockInstance) {
			TBlockInstance tbi = (TBlockInstance) receiver;
			if(tbi.getProject().isActive()){
				return true;
			}
		} else if (receiver instanceof ComponentBlockType) {

			// The receiver itself is the model object used to find its project.
			IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject((EObject) receiver);
			if(project.isActive()) {
				return true;
			}
		} else if (receiver instanceof AbstractInterfaceEditPart) {
			AbstractInterfaceEditPart abep = (AbstractInterfaceEditPart) receiver;
			BlockInterface blockInf = abep.getBlockInterface();
			IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(blockInf);
			if(project.isActive()) {
				// Both the project and the interface must pass; an active project with a missing
				// interface still falls through to false.
				if(blockInf != null && !blockInf.getMissing()) {
					return true;
				}
			}

		} else if (receiver instanceof AbstractBlockEditPart) {
			AbstractBlockEditPart abep = (AbstractBlockEditPart) receiver;
			// The edit part's model object is the lookup key here, not a semantic element fetched
			// from it.
			IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject((EObject)abep.getModel());
			if(!project.isActive()){
				return false;
			}else{
				return true;
			}

		}

		return false;
	}

}
