package com.dravera.pas.pmulti.logic.protection;

import com.dravera.pas.iec1131.dataservices.IEC1131MultiFacade;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.pmulti.pmultiModel.MultiProtectionProperty;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ProtectionStatus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Controller processes write protection for multi
 * 
 * 
 */
public class MultiWriteProtectionController extends
		MultiCommonProtectionController {

	/**
	 * The status passed here is the one written to pages and used by getAffectedPages.
	 */
	public MultiWriteProtectionController(Page rootPage, ProtectionStatus status) {

		super(rootPage, status);
	}

	/**
	 * canProtectionContinue - defer the responsibility of checking this to the
	 * PASpoupou interaspect. Use superclass for catching errors on all pages
	 * included in the tree.
	 * 
	 * @return MultiProtectionRulesResult
	 * 
	 * @see com.dravera.pas.pmulti.logic.protection.MultiCommonProtectionController#canProtectionContinue()
	 * 
	 */
	@Override
	public MultiProtectionRulesResult canProtectionContinue() {

		MultiProtectionRulesResult result = super.canProtectionContinue();

		// Only checked when no dependent page is in error.
		if (result.getType() == MultiProtectionRulesResultType.NO_ERROR) {

			// Validate if protection can continue. This check is
			// delegated to PASpoupou
			IEC1131MultiFacade facade = IEC1131MultiFacade
					.getInstance(PlatformUIPlugin.getProjectManager().getPasProject(_rootPage));

			// all elements we need to validate on
			Set<POU> referencedPousDDTs = new HashSet<POU>();
			referencedPousDDTs.addAll(this._aspectBlkTypes);
			referencedPousDDTs.addAll(this._interfaceDDTsInDependentMultiPages);

			ArrayList<String> errors = facade.canWriteProtectPOUs(
					referencedPousDDTs, new ProtectionContextMulti(
							this._dependentPages, this._rootPage));

			// An empty list keeps the superclass NO_ERROR result. This controller has no cancel
			// outcome.
			if (!errors.isEmpty()) {

				result = new MultiProtectionRulesResult(
						MultiProtectionRulesResultType.IEC1131_ERRORS, errors);
			}
		}

		return result;

	}

	/**
	 * Finish processing - update all the ProtectionStatus on pages and notify
	 * 
	 * @see com.dravera.pas.pmulti.logic.protection.MultiCommonProtectionController#finish()
	 * 
	 */
	@Override
	public void finish() {

		// if the protectionStatus is none update protection status on pages
		MultiProtectionProperty multiProtectionProperty;

		for (Page page : this._dependentPages) {

			multiProtectionProperty = page.getMultiProtectionProperty();

			// A page already at a status other than NONE keeps its status, protected-by and date.
			// Pages without a property, or at NONE, are updated.
			if (multiProtectionProperty != null
					&& multiProtectionProperty.getProtectionStatus() != ProtectionStatus.NONE) {

				// do nothing - already protected

			} else {

				updateProtectionStatus(page);
			}
		}

		// Do all write protection at once - perform a push down protection on
		// all elements
		// passed in as interface DDTs and Aspect Block types on
		// the multi network diagrams
		Set<POU> referencedPousDDTs = new HashSet<POU>();
		// All referenced POUs and DDTs are write protected, including those on pages skipped
		// above.
		referencedPousDDTs.addAll(this._aspectBlkTypes);
		referencedPousDDTs.addAll(this._interfaceDDTsInDependentMultiPages);

		IEC1131MultiFacade facade = IEC1131MultiFacade
				.getInstance(PlatformUIPlugin.getProjectManager().getPasProject(_rootPage));

		facade.performWriteProtection(referencedPousDDTs,
				this._protectedBy, this._protectedOnDate,
				new ProtectionContextMulti(this._dependentPages, this._rootPage));

	}

	@Override
	public boolean promptUserConfirmation(String message, String OK,
			String cancel) {

		// No prompt is shown; confirmation is always given.
		return true;
	}

	@Override
	public boolean closeOpenEditors() {

		// Always false, without asking the user.
		return false;
	}

	/**
	 * @see com.dravera.pas.pmulti.logic.protection.MultiCommonProtectionController#cleanup()
	 * 
	 */
	@Override
	public void cleanup() {

	}

}
