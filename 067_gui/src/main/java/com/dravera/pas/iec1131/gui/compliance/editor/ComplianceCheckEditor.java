package com.dravera.pas.iec1131.gui.compliance.editor;

import com.dravera.pas.iec1131.gui.Activator;
import com.dravera.pas.iec1131.gui.compliance.editor.pages.AbstractCompliancePage;
import com.dravera.pas.iec1131.gui.compliance.editor.pages.ChecklistPage;
import com.dravera.pas.iec1131.gui.compliance.editor.pages.HeaderMessagesEnum;
import com.dravera.pas.iec1131.gui.compliance.editor.pages.RulesPage;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.platform.compliance.control.ComplianceController;
import com.dravera.pas.platform.compliance.model.CRModelPlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.custom.handlers.IContextHelpProvider;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.dialogs.IPageChangedListener;
import org.eclipse.jface.dialogs.PageChangedEvent;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IPartListener2;
import org.eclipse.ui.IWorkbenchPartReference;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.IFormPage;
import org.eclipse.ui.forms.editor.SharedHeaderFormEditor;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.menus.CommandContributionItem;
import org.eclipse.ui.menus.CommandContributionItemParameter;

/**
 * This is the compliance check editor. It is implemented using an IFormPage.
 * 
 */
public class ComplianceCheckEditor extends SharedHeaderFormEditor implements IPasEventListener, IPageChangedListener, IContextHelpProvider {

	public static final String ID = "com.dravera.pas.iec1131.compliance.rules.editor";
	
	// The PAS event type strings listened to by this editor
	private static final String[] PAS_EVENTS = new String[] {
		 								  "com.dravera.pas.platform.logic.project.activate", "com.dravera.pas.platform.logic.project.inactivefinalisation", 
										  "com.dravera.pas.platform.logic.project.close", "com.dravera.pas.platform.logic.project.login", 
										  "com.dravera.pas.platform.usermanagement.save"
									     };

	/** command IDs of the actions which will be found in the form heading toolbar. */
	private static final String[] FORM_HEADING_TOOLBAR_COMMAND_IDS = new String[] {
																				    "com.dravera.pas.iec1131.gui.compliance.editor.collapseAll", 
																					"com.dravera.pas.iec1131.gui.compliance.editor.expandAll"
																				   };
	
	/** The pages within the editor. */
	private AbstractCompliancePage[] _pages;
	
	/** The part listener required to trigger activation handling. */
	private IPartListener2 _partListener = null;
	
	/**
	 * Does nothing as this editor is non-modifiable and therefore will not be saved.
	 */
	public void doSave(IProgressMonitor monitor) {}

	/**
	 * Does nothing as this editor is non-saveable.
	 */
	public void doSaveAs() {}

	@Override
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		super.init(site, input);
		
		// Set the part name and title tooltip.
		updatePartName();
	     
		// Set the editor title image
		final IPasProject pasProject = getEditorInput().getPasProject();
		// getEditorInput() casts to ComplianceCheckEditorInput, so init only works with an input
		// of that type whose project is not null.
		updateTitleImage(pasProject.isActive());
		
		//register to PAS Event Notifier to hear events from the Activators
		PasNotifier.getInstance().addListener(this, PAS_EVENTS);
		
		// register as page changed listener to update the UI elements
		addPageChangedListener(this);
		
		// This guard keeps a repeated init from registering a second part listener. dispose
		// removes only the one held in _partListener.
		if (_partListener == null) {
			// register to editor in order to get to know when the user switches between different PAS projects
			_partListener = new IPartListener2() {
				public void partActivated(IWorkbenchPartReference partRef) {
				}

				public void partBroughtToTop(IWorkbenchPartReference partRef) {
				}

				public void partClosed(IWorkbenchPartReference partRef) {
				}

				public void partDeactivated(IWorkbenchPartReference partRef) {
				}

				public void partOpened(IWorkbenchPartReference partRef) {
				}

				public void partHidden(IWorkbenchPartReference partRef) {
				}

				public void partVisible(IWorkbenchPartReference partRef) {
					// if the editor has been transfered to the active state - update the header messages on each page
					// which is required in order to react on each user changing event
					if (partRef.getId().equals(ComplianceCheckEditor.ID)) {
						updatePagesHeaderMessages();
					}
				}

				public void partInputChanged(IWorkbenchPartReference partRef) {
				}
			};
			getSite().getPage().addPartListener(_partListener);
		}
	}

	/**
	 * Returns false as this instance is non-modifiable.
	 */
	public boolean isDirty() {
		// this model is not modifiable by the user
		return false;
	}

	/**
	 * Returns false as this instance is non-saveable.
	 */
	public boolean isSaveAsAllowed() {
		// this model is not saveable
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setFocus() {
		final IFormPage page = getActivePageInstance();
		if (page == null) {
			super.setFocus();
		}
		else {
			page.setFocus();
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	public ComplianceCheckEditorInput getEditorInput() {
		return (ComplianceCheckEditorInput) super.getEditorInput();
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void dispose() {
		// At dispose remove the editor from the registered listeners
		PasNotifier.getInstance().removeListener(this, PAS_EVENTS);
		removePageChangedListener(this);
		getSite().getPage().removePartListener(_partListener);
		super.dispose();
	}	

	/**
	 * {@inheritDoc}
	 */
	public void handleEvent(IPasEvent event) {
		// The notifier delivers these events for every project. Shadow mode and hidden projects
		// are filtered out first, then events for other projects.
		final IPasProject pasProject = event.getProject();
		// is ShadowMode? Event from hidden project? -> ignore
		if (PlatformLogicPlugin.getProjectManager().isShadowMode() || pasProject.isHiddenInGui()) {
			return;
		}

		// check if the editors contains the same project
		final String idOfEditorProject = getEditorInput().getPasProject().getModel().getIdUniquePerInstance();
		final String idOfEventProject = pasProject.getModel().getIdUniquePerInstance();
		if (!idOfEditorProject.equals(idOfEventProject)) {
			return;
		}
		
		// handle the different event types
		switch (event.getType()) {
			case "com.dravera.pas.platform.logic.project.activate":
				updateTitleImage(true);
				// The project has just become active, so only the user privilege decides the
				// enabled state here.
				updateUIElementsEnabledState(canUserModifyEditor());
				updatePagesHeaderMessages();
				break;
			case "com.dravera.pas.platform.logic.project.inactivefinalisation":
				updateTitleImage(false);
				// An inactive project disables the UI whatever the user's privileges are.
				updateUIElementsEnabledState(false);
				break;
			case "com.dravera.pas.platform.logic.project.close":
				// project has been closed -> also close this project specific editor
				getEditorSite().getPage().closeEditor(ComplianceCheckEditor.this, false);
				break;
			case "com.dravera.pas.platform.logic.project.login":
			// This case falls through on purpose: a login and a user-management save both require
			// the privilege to be evaluated again.
			case "com.dravera.pas.platform.usermanagement.save":
				updateUIElementsEnabledState(getEditorInput().getPasProject().isActive() && canUserModifyEditor());
				updatePagesHeaderMessages();
				break;
		}
	}
	
	/**
	 * Sets the expansion state of each sub widget for the currently active page.
	 * 
	 * @param expanded true for expand, false for collaps.
	 */
	public void setExpanded(boolean expanded) {
		// The active page index is used directly as an index into _pages. This relies on the pages
		// having been added in array order.
		_pages[getActivePage()].setExpanded(expanded);
	}

	@Override
	protected void createHeaderContents(IManagedForm headerForm) {
		ScrolledForm scrolledForm = headerForm.getForm();
		headerForm.getToolkit().decorateFormHeading(scrolledForm.getForm());
		
		String projectName = getEditorInput().getPasProject().getName();
		scrolledForm.setText(NLS.bind(ResourceMessages.ComplianceHeader, projectName));
		
		IToolBarManager toolBarManager = scrolledForm.getToolBarManager();
		for (String commandId : FORM_HEADING_TOOLBAR_COMMAND_IDS) {			
			// add the items to the toolbar using a command contribution item
			CommandContributionItemParameter itemParam = new CommandContributionItemParameter(getSite(), null, commandId, CommandContributionItem.STYLE_PUSH);
			toolBarManager.add(new CommandContributionItem(itemParam));
		}
		
		// update the initial header messages
		updatePagesHeaderMessages();
		
		scrolledForm.updateToolBar();
	}

	@Override
	protected void addPages() {
		// The array order must match the order of addPage calls, because getActivePage() indexes
		// into this array.
		_pages = new AbstractCompliancePage[] {
				new RulesPage(this), new ChecklistPage(this)
		};
		
		try {
			for (AbstractCompliancePage page : _pages) {
				addPage(page);
			}
		}
		catch (PartInitException e) {
			ExceptionLogger.logException(e);
			// addPages cannot declare PartInitException, so the exception is logged and rethrown
			// unchecked, which aborts editor creation.
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Checks if the current user is granted the rights to modify the rules.
	 * 
	 * @return true if the user is allowed, false otherwise.
	 */
	public boolean canUserModifyEditor() {
		final IPasProject pasProject = getEditorInput().getPasProject();
		final IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin.getPASService(
																															IAuthenticationService.class.getName()
																													  );
		final boolean logDetails = false;
		// 1004 is the tool privilege for modifying the compliance rules
		return authenticationService.evaluateToolPrivilege(pasProject, 
															1004,
															logDetails
														  );
	}
	
	/**
	 * Updates the UI elements based on the given parameter.
	 *  
	 * @param enabled
	 *            true if all UI elements shall be enabled, false otherwise.
	 */
	private void updateUIElementsEnabledState(boolean enabled) {		
		// Only the active page is enabled or disabled. The other page is updated by pageChanged
		// when it becomes active.
		_pages[getActivePage()].setEnabled(enabled);
	}
	
	/**
	 * Update all header messages after some values has been changed.
	 */
	private void updatePagesHeaderMessages() {
		// only do something once the pages have been initialised
		if (_pages == null) {
			return;
		}
		
		// Header messages are only refreshed for the active page. Switching pages triggers a
		// refresh via pageChanged.
		final AbstractCompliancePage activePage = _pages[getActivePage()];
		if (canUserModifyEditor()) {
			// remove the error message indicating that the current user is not allowed to modify the rules page
			activePage.manageActiveHeaderMessages(HeaderMessagesEnum.ComplianceEditor_UserCannotModifyEditorWarning, false);
			
			final IPasProject pasProject = ((ComplianceCheckEditorInput) activePage.getEditorInput()).getPasProject();
			final ComplianceController complianceController = CRModelPlugin.getDefault().getCRuleController(pasProject);
			
			if (activePage instanceof RulesPage) {
				// Each staleness flag adds the message when true and removes it when false.
				activePage.manageActiveHeaderMessages(HeaderMessagesEnum.ComplianceEditor_Signoff_Error_Message, complianceController.getRulesStaleness());
			}
			else if (activePage instanceof ChecklistPage) {
				activePage.manageActiveHeaderMessages(HeaderMessagesEnum.ComplianceEditor_UpdateCycleTimes_Error_Message, complianceController.getCycleTimesStaleness());
				activePage.manageActiveHeaderMessages(HeaderMessagesEnum.ComplianceEditor_Signoff_Error_Message, complianceController.getChecklistStaleness());
			}
		}
		else {
			// create an error message indicating that the current user is not allowed to modify the rules page
			activePage.manageActiveHeaderMessages(HeaderMessagesEnum.ComplianceEditor_UserCannotModifyEditorWarning, true);
		}
		
		// update the header text
		activePage.updateHeaderMessage();
	}
	
	private void internalUpdatePartName() {
		// set the part name and title tooltip
		String projectName = getEditorInput().getPasProject().getName();
		setPartName(NLS.bind(ResourceMessages.ComplianceEditor_PartName, projectName));
	    setTitleToolTip(getEditorInput().getToolTipText());
	}
	
	/**
	 * Update the editor title icon based on whether the corresponding IPasProject is active or not
	 * 
	 * @param isActivationState <code>true</code> if the project is in activated state.
	 */
	private void updateTitleImage(final boolean isActivationState) {
		final Image titleImg = isActivationState 
                 ? Activator.getDefault().getImageRegistry().get("images.active.editor.gif")
                 : Activator.getDefault().getImageRegistry().get("images.inactive.editor.gif");
		// Display.getCurrent() is null off the UI thread. In that case the image is set later on
		// the UI thread via asyncExec, because SWT widgets may only be touched there.
		if (Display.getCurrent() == null) {
			Display.getDefault().asyncExec(() -> setTitleImage(titleImg));	
		} else {
			setTitleImage(titleImg);
		}
	}
	
	/**
	 * Update the editor's part name
	 */
	private void updatePartName() {
		// set the part name and title tooltip
		if (Display.getCurrent() == null) {
			// As with the title image, the part name is set on the UI thread when called from
			// another thread.
			Display.getDefault().asyncExec(() -> internalUpdatePartName());	
		} else {
			internalUpdatePartName();
		}
	}

	/**
	 * Signs off the current page.
	 */
	public void signOff() {
		_pages[getActivePage()].signOff();
		// Signing off may change the header messages, so the header form is laid out again.
		getHeaderForm().getForm().reflow(true);
	}

	/**
	 * {@inheritDoc}
	 */
	public void pageChanged(PageChangedEvent event) {
		final IPasProject pasProject = getEditorInput().getPasProject();
		// Unlike the activate event, a page switch enables the UI only if the project is active
		// and the user holds the privilege.
		updateUIElementsEnabledState(pasProject.isActive() && canUserModifyEditor());
		updatePagesHeaderMessages();
	}
	
	/**
	 * {@inheritDoc}
	 */
	public String getHelpID() {
		// The help context ID is the editor's site ID.
		return getSite().getId();
	}
}
