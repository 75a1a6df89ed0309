/*
 * After an object is renamed, re-runs live validation on the pages that depend on it and then
 * refreshes the editors. The branch is chosen by testing the object against EClasses from the EMF
 * package. Renamed blocks and page definitions also trigger instance validation for their project,
 * and renamed component block types also re-validate the pages that use them. An object of any
 * other kind causes nothing to run.
 */
package com.dravera.pas.pmulti.diagram.custom.validation;

import com.dravera.pas.platform.gui.validation.IPostRenameValidation;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;
import com.dravera.pas.pmulti.validation.MultiLiveValidator;

import org.eclipse.core.runtime.Assert;

/**
 * Post renaming validation done using this class
 */
public class PMultiPostRenameValidation implements IPostRenameValidation {

	public void validatePostRename(PBaseObject objectRenamed)
	{
		Page page = null;
		if(PmultiPackage.eINSTANCE.getAbstractBlock().isInstance(objectRenamed))
		{
			AbstractBlock ab = (AbstractBlock)objectRenamed;
			// A block that is not on a page skips both validations but still triggers the editor
			// refresh below.
			if(ab != null && ab.getPage() != null)
			{
				page = ab.getPage();
				MultiLiveValidator.getSoleInstance().performLiveValidation(page);
				MultiLiveValidator.getSoleInstance().performInstanceValidation(
						PlatformLogicPlugin.getProjectManager().getPasProject(ab));
			}
			updateGUI(objectRenamed);
		}
		else if(PmultiPackage.eINSTANCE.getPageDefinition().isInstance(objectRenamed))
		{
			PageDefinition bi = (PageDefinition)objectRenamed;
			page = bi.getPage();
			MultiLiveValidator.getSoleInstance().performLiveValidation(page);
			// When this program defines a component block type, the pages that hold compound
			// blocks of that type are validated as well.
			if(page.getCbType() != null)
				validateCBTypes(page.getCbType());
			MultiLiveValidator.getSoleInstance().performInstanceValidation(
					PlatformLogicPlugin.getProjectManager().getPasProject(bi));
			updateGUI(objectRenamed);
		}
		else if(PmultiPackage.eINSTANCE.getComponentBlockType().isInstance(objectRenamed))
		{
			ComponentBlockType cbt = (ComponentBlockType) objectRenamed;
			page = cbt.getWrappedObject().getPage();
			if(cbt != null)
				validateCBTypes(cbt);
			MultiLiveValidator.getSoleInstance().performLiveValidation(page);
			updateGUI(objectRenamed);
		}
	}

	/**
	 * Runs the live validation on the pages containing the compound blocks of the given type.
	 * 
	 * @param pComponentBlockType
	 */
	private void validateCBTypes(ComponentBlockType pComponentBlockType) {
		for(CompoundBlock cb : pComponentBlockType.getComponentBlocks()) {
			Page page;
			// A page is found only when the block's container's container is a Page. Blocks nested
			// any other way are skipped. A page holding two blocks of this type is validated
			// twice.
			if(cb != null && cb.eContainer() != null && cb.eContainer().eContainer() != null && 
					cb.eContainer().eContainer() instanceof Page) {
				page = (Page) cb.eContainer().eContainer();
				MultiLiveValidator.getSoleInstance().performLiveValidation(page);
			}
		}
	}

	/**
	 * Renaming a project triggers no validation here.
	 */
	@Override
	public void validatePostProjectRename(IPasProject pasProject, String oldName, String oldID) {
		
	}

	/**
	 * 
	 * @param objectRenamed
	 */
	private void updateGUI(PBaseObject objectRenamed) {
		// after rename action, this method updates other parts of GUI views
		Assert.isNotNull(objectRenamed.getParent());

		// This is reached only if the assertion above passed. Eclipse's Assert throws
		// AssertionFailedException for an object without a parent, so in that case no refresh
		// happens.
		PmultiGUIUtil.refreshEditorsAfterRename();
	}

}
