/*
 * Runs the multi-program validation either for a whole project (isMultiValid) or for a given set
 * of pages (arePagesVaild). Each page is passed with a new CompleteVisitor to the shared
 * MultiLiveValidator singleton. Both methods then run its project-wide interface-name check and
 * its mapping check. A failing component block type page makes the result false only when one of
 * its component blocks has instances. The mapping check runs last with grouped messages, and its
 * outcome never changes the returned value.
 */
package com.dravera.pas.pmulti.validation;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.pmulti.codegen.CompleteVisitor;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.services.core.logic.interfaces.IMultiConstraintValidation;

import java.util.Collection;

public class MultiConstraintValidator implements IMultiConstraintValidation {
	@Override
	public boolean isMultiValid(IPasProject pasProject) {
		boolean isValid = true;
		PasMultiProgram prog = pasProject.getModel().getChild(PasMultiProgram.class);
		for (PageDefinition program: prog.getProgramsContainer().getPageDefinitions()) {
			if (!MultiLiveValidator.getSoleInstance().performLiveValidation(program.getPage(),
	        		new CompleteVisitor(program.getPage(), pasProject))) {
				// The loop keeps going after a failure, so every program page is still validated.
				isValid = false;
			}				
		}
		// Validate all ComponentBlockType Pages
		boolean isCbtValid = true;
		for (PBaseObject pbo : prog.getComponentBlockTypesContainer().getChildren()) {
			if (pbo instanceof ComponentBlockType) {
				ComponentBlockType cbt = ((ComponentBlockType)pbo);
				Page page = cbt.getWrappedObject().getPage();
				// This is overwritten for each type rather than accumulated, so only isValid
				// carries a failure forward.
				isCbtValid = MultiLiveValidator.getSoleInstance()
						.performLiveValidation(page, new CompleteVisitor(page, pasProject));
				if (!isCbtValid) {
					// The type only counts as invalid if one of its component blocks has instances
					for (CompoundBlock cb : cbt.getComponentBlocks()) {
						if (!cb.getBlockInstances().isEmpty()) {
							isValid = false;
							break;
						}
					}
				}				
			}
		}
		
		// The interface-name check covers the whole project and runs even when a page has already
		// failed.
		if (!MultiLiveValidator.getSoleInstance().performInstanceValidation(pasProject)){
			isValid = false;
		}
		MultiLiveValidator.getSoleInstance().performMappingValidation(pasProject, false);
		return isValid;
	}
	
	@Override
	public boolean arePagesVaild(IPasProject pasProject, Collection<Object> pages) {
		boolean isValid = true;
		boolean isCbtValid = true;
		for (Object pageObj : pages) {
			// Every element is cast to Page, so any other element type throws ClassCastException.
			Page page = ((Page)pageObj);
			isCbtValid = MultiLiveValidator.getSoleInstance()
					.performLiveValidation(page, new CompleteVisitor(page, pasProject));
			if (!isCbtValid) {
				// A page with no type has no block instances to inspect, so its failure always
				// counts.
				if (page.getCbType() == null) { // page without an assigned Cb Type
					// isCbtValid is false on this branch, so this sets isValid to false.
					isValid = isCbtValid;
					continue;
				}
				for (CompoundBlock cb : page.getCbType().getComponentBlocks()) {
					if (!cb.getBlockInstances().isEmpty()) {
						isValid = isCbtValid;
						break;
					}
				}
			}				
		}
		if (!MultiLiveValidator.getSoleInstance().performInstanceValidation(pasProject)){
			isValid = false;
		}		
		MultiLiveValidator.getSoleInstance().performMappingValidation(pasProject, false);
		
		return isValid;
	}
}
