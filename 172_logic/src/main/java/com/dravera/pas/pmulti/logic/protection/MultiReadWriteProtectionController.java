package com.dravera.pas.pmulti.logic.protection;

import com.dravera.pas.iec1131.dataservices.IEC1131MultiFacade;
import com.dravera.pas.iec1131.dataservices.IcanReadWriteProtect;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.pmulti.logic.utils.MultiProtectionUtils;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ProtectionStatus;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypeCategory;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.PlatformUI;

/**
 * Controller writes Read protection on an *-aspect Package. This is a RWP
 * (ReadProtect(WriteProtect())). This is done by writing Read protection on Aspect Blocks.
 */
public class MultiReadWriteProtectionController extends MultiCommonProtectionController {

	/**
	 * Field initializers run after the superclass constructor, so _dependentPages is already set
	 * here. A block shared between pages appears once.
	 */
	private Set<AbstractBlock> _dependentMultiBlocks = _dependentPages
			.stream().map(page -> page.getBlocks().stream().collect(Collectors.toSet())).flatMap(Set::stream)
			.collect(Collectors.toSet());

	private IcanReadWriteProtect validateElements;

	/**
	 * Constructor - pass through constants to the abstract protection
	 * controller
	 * 
	 * @param rootPage
	 *            the root node of the dependencies
	 * @param validator
	 * 			  that checks if the protection can continue
	 */
	public MultiReadWriteProtectionController(Page rootPage, IcanReadWriteProtect validator) {

		// This controller always sets READ.
		super(rootPage, ProtectionStatus.READ);
		this.validateElements = validator;
	}

	/**
	 * @see com.dravera.pas.pmulti.logic.protection.MultiCommonProtectionController#canProtectionContinue()
	 * 
	 */
	@Override
	public MultiProtectionRulesResult canProtectionContinue() {

		// Add 1st check on all errors
		MultiProtectionRulesResult result = super.canProtectionContinue();
		// The independence and 1131 checks run only when no dependent page is in error.
		if (result.getType() == MultiProtectionRulesResultType.NO_ERROR) {
			// Validate if protection can continue. This check is
			// delegated to PASpoupou
	
			List<String> errors = new ArrayList<String>();
			// The context drops the root page from the dependents.
			ProtectionContextMulti protectionContext = new ProtectionContextMulti(_dependentPages, _rootPage);
			MultiProtectionIndependanceValidator validator = new MultiProtectionIndependanceValidator();
			Set<String> ddtNames = _interfaceDDTsInDependentMultiPages.stream().map(d -> d.getName()).collect(Collectors.toSet());
			// The checks run in order and stop at the first failure: DDT independence, then
			// compound block independence by dependent page name, then validation of the
			// referenced POUs and DDTs. Here result still holds the NO_ERROR data.
			if (!validator.isDdtIndependent(_rootPage.getProject(), protectionContext, ddtNames)) {
				errors = validateElements.getErrors(this._rootPage.getProject(),
						NLS.bind(ResourceMessages.POUPROTECTION_ANOTHER_TREE_REFERENCES_POU_READ_PROT, result.getData()));
			} else if(!validator.isBlockTypeIndependent(protectionContext.getMultiDependentPageNames(), this._rootPage.getProject(), protectionContext, TypeCategory.COMPOUND_BLOCK )) {
				errors = validateElements.getErrors(this._rootPage.getProject(),
						NLS.bind(ResourceMessages.POUPROTECTION_ANOTHER_TREE_REFERENCES_POU_READ_PROT, result.getData()));
			} else {
				// all elements we need to validate on
				Set<POU> referencedPousDDTs = new HashSet<POU>();
				referencedPousDDTs.addAll(this._aspectBlkTypes);
				referencedPousDDTs.addAll(this._interfaceDDTsInDependentMultiPages);
				
				// With nothing to validate, errors stays the empty list and the result is
				// NO_ERROR.
				if(!referencedPousDDTs.isEmpty()) {
					errors = validateElements.validate(referencedPousDDTs, protectionContext);
				}
				
			}
			
			// empty array is the people picked ok
			// null array is people picked cancel 
			if (errors == null) {
				result = new MultiProtectionRulesResult(MultiProtectionRulesResultType.IEC1131_CANCEL, "");
			} else if(errors.isEmpty()) {
				// Unlike the superclass result, getData() is an empty array here.
				result = new MultiProtectionRulesResult(MultiProtectionRulesResultType.NO_ERROR, errors);
			} else {
				result = new MultiProtectionRulesResult(MultiProtectionRulesResultType.IEC1131_ERRORS, errors);
			}
		}

		return result;

	}

	/**
	 * @see com.dravera.pas.pmulti.logic.protection.MultiCommonProtectionController#finish()
	 * 
	 */
	@Override
	public void finish() {

		// The 1131 POUs are protected before the multi pages and blocks.
		protectAllReferenced1131();
		protectAllReferencedMultiBlocks();
	}

	/*
	 * Protect all Dependent Multi Blocks
	 */
	private void protectAllReferencedMultiBlocks() {

		// Only pages that are not yet read protected
		Set<Page> pagesToProtec = _dependentPages.stream().filter(p -> !MultiModelUtils.isReadProtected(p)).collect(Collectors.toSet());
		
		// When every dependent page is already read protected, nothing is changed. Otherwise the
		// hidden attribute is set on all dependent blocks, also those on pages that are already
		// protected.
		if(pagesToProtec.size() > 0){
			// Turn on HideProps for all dependent blocks
			MultiProtectionUtils.setHiddenAttribute(_dependentMultiBlocks, true);
			
			// the encryption has changed on these pages set dirty bit so that
			// the changes will be seen
			// sent out when the transaction is rolled back.
			MultiModelUtils.turnOffLinkNotification();
			// The finally block turns link notification back on even if a status update or an
			// encryption write throws.
			try {
				// Each page's status is saved before its encryption is written.
				for (Page page : pagesToProtec) {
	
					// Update the  page status
					updateProtectionStatus(page);
					
					//Always write the encryption, as the password and date can change but same hashcode.
					MultiProtectionUtils.writeEncryptionToXMIFile(page);
				}
			} finally {
				MultiModelUtils.turnOnLinkNotification();
			}
	
			// This is required so that Import Model info can be used when returning
			// to the BI
			// we change encryption and turn off changed and not reading back in
			// we so when we get some idle time the tree refresh starts. Must send save event on 
			// all multi pages that we have changed.
			MultiModelUtils.sendSaveNotification(
					pagesToProtec.stream()
					.map(p -> p.getPageDefinition())
					.collect(Collectors.toList()));
		}
	}

	/*
	 * Protect all 1131 POUs
	 */
	private void protectAllReferenced1131() {

		// all elements we need to set read protection
		Set<POU> referencedPousDDTs = new HashSet<POU>();
		// Worked example: block types {A, B} and dependent-page DDTs {D}, with D an interface DDT
		// in multi and B a PI DDT in 1131. This gives read-write protection for {A} and write
		// protection only for {D, B}.
		referencedPousDDTs.addAll(this._aspectBlkTypes);
		referencedPousDDTs.addAll(this._interfaceDDTsInDependentMultiPages);
		
		//Single Read protection: Remove all the Multi Interface DDT Pous from Read Protection Set
		referencedPousDDTs.removeAll(getInterfaceDDTsInMulti());
		//Single Read protection: Remove all the 1131 Pis from Read Protection Set
		referencedPousDDTs.removeAll(getPiDDTsIn1131());
		
		
		ProtectionContextMulti multiContext = new ProtectionContextMulti(_dependentPages, _rootPage);
		IEC1131MultiFacade facade = IEC1131MultiFacade.getInstance(PlatformUIPlugin.getProjectManager().getPasProject(_rootPage));
		facade.performReadWriteProtection(referencedPousDDTs, this._protectedBy, this._protectedOnDate, multiContext);
		
		
		//Single read protection still needs write protect the 1131 POUs form Multiple PIs
		Set<POU> pouToReadProtect = new HashSet<POU>();
		// Write protection covers every interface DDT in multi and every PI DDT in 1131, also ones
		// the dependent pages do not reference.
		pouToReadProtect.addAll(getInterfaceDDTsInMulti());
		pouToReadProtect.addAll(getPiDDTsIn1131());
		facade.performWriteProtection(pouToReadProtect, this._protectedBy, this._protectedOnDate, multiContext);

	}

	/**
	 * @see com.dravera.pas.pmulti.logic.protection.MultiCommonProtectionController#promptUserConfirmation(String,
	 *      String, String)
	 * 
	 */
	@Override
	public boolean promptUserConfirmation(String message, String ok,
			final String cancel) {

		boolean result = false;

		int selection = MultiUtils.showMessageDialog(PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow().getShell(), message,
				MessageDialog.CONFIRM, new String[] { ok, cancel});

		// Button 0 carries the ok text; any other selection counts as cancel.
		if (selection == 0) {
			result = true;
		}

		return result;
	}

	/**
	 * @see com.dravera.pas.pmulti.logic.protection.MultiCommonProtectionController#closeOpenEditors()
	 * 
	 */
	@Override
	public boolean closeOpenEditors() {

		// No dialog is shown and editors are never asked to close.
		return true;
	}

	/**
	 * @see com.dravera.pas.pmulti.logic.protection.MultiCommonProtectionController#cleanup()
	 * 
	 */
	@Override
	public void cleanup() {

	}
}
