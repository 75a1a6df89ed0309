package com.dravera.pas.platform.gui.dialogs;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.IExtensionIDs;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.logic.validation.INameValidation;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * Base of the tool's dialogs with a title area: the title names the dialog and its shell, the
 * subclass fills the area below it (createPilzDialogArea), and setPageComplete enables OK while the
 * input is valid. Subclasses that check names get the contributions of the name validation
 * extension point.
 */
public abstract class PilzTitleAreaDialog extends TitleAreaDialog
{
	/** The name of a name field in the dialogs' messages. */
	public static final String MSG_NAME = PASMessages.PilzTitleAreaDialog_MSG_Name;

	/** The name of a directory field in the dialogs' messages. */
	public static final String MSG_DIR = PASMessages.PilzTitleAreaDialog_MSG_Directory;

	private static final String NAME_VALIDATION_CLASS = "nameValidationProviderClass"; //$NON-NLS-1$

	private final String _title;

	private boolean _pageComplete = true;

	public PilzTitleAreaDialog(Shell parentShell, String title)
	{
		super(parentShell);
		_title = title;
		setShellStyle(getShellStyle() | SWT.RESIZE);
	}

	/**
	 * Creates the controls of the dialog below its title area.
	 *
	 * @param parent the composite to create them in
	 * @return the control holding them
	 */
	protected abstract Control createPilzDialogArea(Composite parent);

	@Override
	protected void configureShell(Shell newShell)
	{
		super.configureShell(newShell);
		newShell.setText(_title);
	}

	@Override
	protected Control createDialogArea(Composite parent)
	{
		Composite area = (Composite) super.createDialogArea(parent);
		setTitle(_title);
		Control control = createPilzDialogArea(area);
		if (control != null && control.getLayoutData() == null)
		{
			control.setLayoutData(new GridData(GridData.FILL_BOTH));
		}
		return area;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent)
	{
		super.createButtonsForButtonBar(parent);
		updateOkButton();
	}

	/**
	 * @param complete true if the input is valid, so OK may be pressed
	 */
	public void setPageComplete(boolean complete)
	{
		_pageComplete = complete;
		updateOkButton();
	}

	/**
	 * @return true if the input is valid
	 */
	public boolean isPageComplete()
	{
		return _pageComplete;
	}

	private void updateOkButton()
	{
		Button ok = getButton(IDialogConstants.OK_ID);
		if (ok != null && !ok.isDisposed())
		{
			ok.setEnabled(_pageComplete);
		}
	}

	/**
	 * @return the contributions to the name validation extension point, or null without a registry
	 */
	protected IConfigurationElement[] getConfigurationElements()
	{
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		if (registry == null)
		{
			return null;
		}
		return registry.getConfigurationElementsFor(IExtensionIDs.NAME_VALIDATION_PROVIDER);
	}

	/**
	 * @param element a contribution to the name validation extension point
	 * @return its name validation, or null if it names none or it cannot be created
	 */
	protected INameValidation getExtensionImplementation(IConfigurationElement element)
	{
		if (element.getAttribute(NAME_VALIDATION_CLASS) == null)
		{
			return null;
		}
		try
		{
			return (INameValidation) element.createExecutableExtension(NAME_VALIDATION_CLASS);
		} catch (CoreException e)
		{
			ExceptionLogger.logException(e);
			return null;
		}
	}
}
