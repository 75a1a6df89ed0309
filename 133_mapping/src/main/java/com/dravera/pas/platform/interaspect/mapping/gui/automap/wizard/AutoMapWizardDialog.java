package com.dravera.pas.platform.interaspect.mapping.gui.automap.wizard;

import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Map;

import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * The dialog of the {@link AutoMapWizard}; it tells the wizard when its pages change, so the
 * matches are built when the second page is shown.
 */
public class AutoMapWizardDialog extends WizardDialog {

    public AutoMapWizardDialog(Shell parentShell, IPasProject pasProject, Map<String, Object> context) {
        this(parentShell, new AutoMapWizard(pasProject, context));
    }

    private AutoMapWizardDialog(Shell parentShell, AutoMapWizard wizard) {
        super(parentShell, wizard);
        addPageChangedListener(wizard);
    }
}
