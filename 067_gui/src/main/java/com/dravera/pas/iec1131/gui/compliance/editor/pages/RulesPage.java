/*
 * Shows the compliance rules of the editor and tracks whether their sign-off is current. The
 * constructor registers the page as a rule change listener, and dispose unregisters it. When the
 * form is first created, a cost warning dialog opens unless the project preference suppresses it
 * or the controller reports that a charge has already been applied. Rule changes and author
 * changes raise the sign-off error message. Signing off stores the whole sign-off detail in the
 * controller and clears that message.
 */
package com.dravera.pas.iec1131.gui.compliance.editor.pages;

import com.dravera.pas.iec1131.gui.compliance.editor.ComplianceCheckEditor;
import com.dravera.pas.iec1131.gui.compliance.editor.ComplianceCheckEditorInput;
import com.dravera.pas.iec1131.gui.compliance.editor.rules.ComplianceRuleWidget;
import com.dravera.pas.iec1131.gui.editor.dialogs.HyprlinkMessageDialog;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.platform.compliance.control.ComplianceController;
import com.dravera.pas.platform.compliance.control.ComplianceRuleChangeEvent;
import com.dravera.pas.platform.compliance.control.IComplianceRuleChangeListener;
import com.dravera.pas.platform.compliance.control.dao.SignOffDetail;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Objects;
import java.util.function.BiConsumer;

import org.eclipse.core.resources.ProjectScope;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.IScopeContext;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * This models the sub page responsible for displaying the compliance rules.
 *
 */
public class RulesPage extends AbstractCompliancePage implements IComplianceRuleChangeListener  {

    private static final String RULES_PAGE_ID = "com.dravera.pas.iec1131.compliance.rules.page"; //$NON-NLS-1$

    /**
     * Project preference key remembering whether the cost warning should be suppressed.
     */
    private static final String WARNING_KEY = RulesPage.class.getSimpleName() + "_showWarning"; //$NON-NLS-1$

    /**
     * Single description text passed to the superclass.
     */
    private static final String[] COMPLIANCE_RULES_PAGE_DESCRIPTIONS = {
        ResourceMessages.ComplianceRulesPage_Description
    };


    /**
     * Constructor
     * 
     * @param complianceEditor
     *            the compliance editor
     */
    public RulesPage(final ComplianceCheckEditor complianceEditor) {
        // The rule widget values define the sections that the inherited page builds.
        super(complianceEditor, RULES_PAGE_ID, ResourceMessages.ComplianceRulesPage_Name, 
            COMPLIANCE_RULES_PAGE_DESCRIPTIONS, ComplianceRuleWidget.values());
        // Registered for the page's lifetime; dispose removes it.
        getComplianceController().addRulesListener(this);
    }


    @Override
    protected void createFormContent(final IManagedForm managedForm) {        
        // The inherited form content is built first, so the warning dialog opens over a page that
        // already exists.
        super.createFormContent(managedForm);
        // Assumes the editor input is a ComplianceCheckEditorInput; any other input type would
        // fail the cast.
        final IPasProject pasProject = ((ComplianceCheckEditorInput)getEditorInput()).getPasProject();
        final IScopeContext projectScope = new ProjectScope(pasProject.getEclipseProject());
        // The preference is held per project under the platform UI plugin's node; the default of
        // false means the warning shows until the user suppresses it.
        final IEclipsePreferences projectNode = projectScope.getNode(PlatformUIPlugin.class.getName());
        final boolean dontShowAgain = projectNode.getBoolean(WARNING_KEY, false);
        if (!dontShowAgain && !getComplianceController().hasChargeBeenApplied()) {
            final HyprlinkMessageDialog costWarning = new HyprlinkMessageDialog(Display.getCurrent().getActiveShell(),
                    ResourceMessages.Compliance_Cost_Warning, 2, "com.dravera.pas.iec1131.compliance.rules.editor"); //$NON-NLS-1$
            costWarning.open();
            // The dialog's toggle state is saved after it closes, so ticking it stops the warning
            // for this project from then on.
            projectNode.putBoolean(WARNING_KEY, costWarning.getToggleState());
        }
    }

    @Override
    protected SignOffDetail getSignOffDetail(final FormToolkit formToolkit,
            final Composite parent,
            final ComplianceController complianceController) {
        return complianceController.getRulesSignoffDetail();
    }

    @Override
    protected void updateModel() {
        final ComplianceController complianceController = getComplianceController();
        // Unlike the checklist page, the whole detail object is stored at once rather than as
        // separate properties.
        complianceController.setRulesSignoffDetail(_signoffWidget.getSignOffDetail());
    }

    @Override
    public void handleChange(final ComplianceRuleChangeEvent complianceRuleChangeEvent) {
         // Every rule change, whatever its content, activates the sign-off error.
         manageActiveHeaderMessages(HeaderMessagesEnum.ComplianceEditor_Signoff_Error_Message, true);
         updateHeaderMessage();
    }

    @Override
    public int getPriority() {
        // Fixed value that overrides the inherited priority.
        return 2;
    }
    
    @Override
    public void dispose() {
        // Unregistered before the superclass disposes.
        getComplianceController().removeListener(this);
        super.dispose();
    }

   
	@Override
	protected BiConsumer<ComplianceController, SignOffDetail> getSignOffUpdater() { 		
		return new BiConsumer<ComplianceController, SignOffDetail>() {
			@Override
			public void accept(final ComplianceController controller, final SignOffDetail signoffDetail) {			
				// The stored author is read from the controller and compared with the incoming
				// one.
				final String authorName = controller.getRulesSignoffDetail().getAuthorName();
				// A null stored author means nothing happens; for example a stored "A" replaced by
				// "B" stores the new detail and marks the rules stale.
				if (Objects.nonNull(authorName) && !authorName.equals(signoffDetail.getAuthorName())) {										
					controller.setRulesSignoffDetail(signoffDetail);
					// Staleness is set by a controller method here rather than a property key.
					controller.setRulesStale();
					manageActiveHeaderMessages(HeaderMessagesEnum.ComplianceEditor_Signoff_Error_Message, true);
					updateHeaderMessage();
				}
			}
		};
	}


	@Override
	public void signOff() {
		// No cycle-time check is made here, so rules sign-off always proceeds.
		super.signOff();
		this.manageActiveHeaderMessages(HeaderMessagesEnum.ComplianceEditor_Signoff_Error_Message, false);
		// Refreshes the header after the sign-off error is cleared.
		updateHeaderMessage();
	}

}
