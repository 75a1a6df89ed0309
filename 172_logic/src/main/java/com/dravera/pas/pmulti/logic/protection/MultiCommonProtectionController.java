package com.dravera.pas.pmulti.logic.protection;

import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.pmulti.logic.internal.i18n.PASmultiLogicMessages;
import com.dravera.pas.pmulti.pmultiModel.MultiProtectionProperty;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.ProtectionStatus;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.osgi.util.NLS;

/**
 * Abstract controller for multi related protection abstactions - multi protection
 * 
 * 
 */
public abstract class MultiCommonProtectionController {

	protected Page _rootPage;

	protected ProtectionStatus _status;

	protected Set<Page> _dependentPages;

	protected Set<POU> _aspectBlkTypes;
	protected String _protectedBy;
	protected Date _protectedOnDate;
	protected Set<POU> _interfaceDDTsInDependentMultiPages;

	protected Set<POU> _interfaceDDTsInMulti;

	protected Set<POU> _piDDTsIn1131;

	
	/**
	 * Constructor
	 * 
	 * @param rootPage
	 *            the root page selected for protection generally in the free block area
	 * @param status
	 *            the protection status to be set
	 */
	protected MultiCommonProtectionController(Page rootPage,
			ProtectionStatus status) {

		// All sets below are computed once here from the root page. Nothing in this class
		// recomputes them, so later model changes are not reflected.
		this._rootPage = rootPage;
		this._status = status;
		this._dependentPages = MultiModelUtils
				.getChildPagesOfPage(this._rootPage);
		// This must follow the dependent pages, which it reads. The PI DDTs below in turn read
		// these block types.
		this._aspectBlkTypes = MultiModelUtils
				.getUniquePOUsInPages(this._dependentPages);
		
		this._piDDTsIn1131 = MultiModelUtils
				.getPIInterfaceDDTsIn1131(this._aspectBlkTypes, rootPage.getProject());
		this._interfaceDDTsInDependentMultiPages = MultiModelUtils
				.getInterfaceDDTsInDependentMultiPages(this._dependentPages, rootPage.getProject());
		this._interfaceDDTsInMulti = MultiModelUtils.getInterfaceDDTsInMulti(_rootPage, rootPage.getProject());
	}

	/**
	 * Check if the one should continue with protection
	 * 
	 * @return MultiProtectionRulesResult
	 */
	public MultiProtectionRulesResult canProtectionContinue() {

		//To make sure that non protected and not errored pages are included
		MultiProtectionRulesResult result = checkErrors(this._dependentPages);

		return result;

	}

	/**
	 * Check for errors
	 * 
	 * @param pages
	 *            the set of pages to process
	 * 
	 * @return MultiProtectionRulesResult
	 */
	private MultiProtectionRulesResult checkErrors(Set<Page> pages) {

		// The result starts as NO_ERROR with one empty data entry, so an empty page set passes.
		MultiProtectionRulesResult result = new MultiProtectionRulesResult(
				MultiProtectionRulesResultType.NO_ERROR, "");

		for (Page page : pages) {

			if (MultiModelUtils.checkForAllErrors(page)) { // page contains
															// errors

				result = new MultiProtectionRulesResult(
						MultiProtectionRulesResultType.PAGE_IN_ERROR,
						page.getName());
				// Stops at the first page in error, so only that page's name is reported.
				break;
			}
		}

		return result;
	}



	/**
	 * Do finishing tasks
	 */
	public abstract void finish();
	
	/**
	 * Do cleanup
	 */
	public abstract void cleanup();

	/**
	 * Get the error as a user displayable String - retrieve from result and
	 * tailor a user message
	 * 
	 * @param result
	 *            the result to process
	 * @return the error message to display to the user
	 */
	public String getDisplayErrorString(MultiProtectionRulesResult result) {

		// The message stays empty for NO_ERROR, IEC1131_CANCEL and EXTERNAL_RULES_FAIL.
		String message = "";

		if (result.getType() == MultiProtectionRulesResultType.PAGE_IN_ERROR) {

			// getData() is a String[], so NLS binds each entry to {0}, {1}, ... in order. A page
			// error carries one entry, the page name.
			message = NLS.bind(
					PASmultiLogicMessages.ProtectMulti_Page_In_Error,
					result.getData());
		} else if (result.getType() == MultiProtectionRulesResultType.IEC1131_ERRORS) {
			message = NLS.bind(
					PASmultiLogicMessages.ProtectMulti_1131_has_Errors,
					result.getData());
		}

		return message;
	}

	// ########## GETTERS ##############

	public Page getRootPage() {

		return _rootPage;
	}

	/**
	 * Returns the field itself, so changes a caller makes alter this controller's set.
	 */
	public Set<Page> getDependentPages() {

		return _dependentPages;
	}

	public Set<POU> getAspectBlockTypes() {

		return this._aspectBlkTypes;

	}

	public ProtectionStatus getProtectionStatus() {

		return this._status;
	}

	/**
	 * Set this and the date before updateProtectionStatus or finish. Until then both are null, and
	 * null is what gets written to the page.
	 */
	public void setProtectionBy(String protectedBy) {

		this._protectedBy = protectedBy;
	}

	public void setProtectedOnDate(Date date) {

		this._protectedOnDate = date;
	}

	/**
	 * Get a set of Tposs connected to an ASP via Interface POUs
	 */
	public Set<POU> getInterfaceDDTsInDependentMultiPages() {

		return this._interfaceDDTsInDependentMultiPages;
	}

	public Set<POU> getInterfaceDDTsInMulti() {

		return this._interfaceDDTsInMulti;
	}

	public Set<POU> getPiDDTsIn1131() {

		return this._piDDTsIn1131;
	}

	/**
	 * Use during protect action - get set of all affected pages
	 * 
	 * @return List<Page>
	 */
	public List<Page> getAffectedPages() {

		// Each page appears at most once, because the pages come from a set.
		List<Page> affectedObjectsNames = new ArrayList<Page>();
		MultiProtectionProperty multiProtectionProperty;
		ProtectionStatus protectionStatus;

		for (Page page : getDependentPages()) {

			multiProtectionProperty = page.getMultiProtectionProperty();

			if (multiProtectionProperty != null) {

				// Pages without a protection property are always added,
				// otherwise the page status is compared with the status to set
				protectionStatus = getProtectionStatus();

				// Value 1 adds only pages at NONE, and value 2 adds pages at NONE or WRITE. Any
				// other value adds no page that already has a property.
				switch (protectionStatus.getValue()) {

					case 1 :
						
						if (multiProtectionProperty.getProtectionStatus() == ProtectionStatus.NONE) {

							affectedObjectsNames.add(page);
						}
						break;

					case 2 :
						
						if (multiProtectionProperty.getProtectionStatus() == ProtectionStatus.NONE ||
								multiProtectionProperty.getProtectionStatus() == ProtectionStatus.WRITE) {
							
							affectedObjectsNames.add(page);
						}
				}
			} else {
				
				affectedObjectsNames.add(page);
			}
		}

		return affectedObjectsNames;
	}
	
	/**
	 * 
	 * Update the protection status
	 * 
	 * @param page
	 *            ; the aspect/page to update the status for
	 * 
	 */
	public void updateProtectionStatus(Page page) {

		// The command runs in the project's transactional editing domain and lists no affected
		// files.
		AbstractTransactionalCommand command = new AbstractTransactionalCommand(
				MultiModelUtils
						.getTransactionalEditingDomain(page.getProject()),
				"Setting the Protection Status for a Page", null) {

			/**
			 * 
			 * @see org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand#doExecuteWithResult(org.eclipse.core.runtime.IProgressMonitor,
			 *      org.eclipse.core.runtime.IAdaptable)
			 */
			protected CommandResult doExecuteWithResult(
					IProgressMonitor monitor, IAdaptable info)
					throws ExecutionException {

				MultiProtectionProperty property = page
						.getMultiProtectionProperty();

				// A page gets its protection property the first time it is protected.
				if (property == null) {
					property = PmultiFactory.eINSTANCE
							.createMultiProtectionProperty();
					page.setMultiProtectionProperty(property);
				}

				// All three values come from this controller, and the page is saved only after
				// they are set.
				property.setProtectedOnDate(_protectedOnDate);
				property.setProtectedBy(_protectedBy);
				property.setProtectionStatus(_status);

				// savePage
				MultiModelUtils.savePage(page);

				return null;
			}
		};

		try {

			// Runs at once, with no progress monitor and no adaptable info. An ExecutionException
			// is rethrown unchecked, so the caller sees the failure.
			command.execute(null, null);
		} catch (ExecutionException e) {
			// execution failures are reported to the caller
			throw new IllegalStateException(e.getMessage(), e);
		}
	}

	/**
	 * Hook to check an prompt user for confirmation
	 * 
	 * @param message
	 *            the message to display
	 * @param ok
	 *            the ok text on the button
	 * @param cancel
	 *            the cancel text on the button
	 * @return true if confirmation true, false otherwise
	 */
	public abstract boolean promptUserConfirmation(String message, String ok,
			String cancel);

	/**
	 * Get a confirmation from the user to close open editors for dependent
	 * pages
	 * 
	 * @return true is dialog is successul (user selects ok), else false
	 */
	public abstract boolean closeOpenEditors();

	

}
