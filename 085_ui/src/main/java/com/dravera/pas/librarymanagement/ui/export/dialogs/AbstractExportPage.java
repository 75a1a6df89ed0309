/*
 * Base class for the export wizard's pages. It holds the shared export model, which each page
 * reads and writes back to through applyToModel. It also supplies helpers for hidden field
 * decorations and for checking dotted version strings made of non-negative integers. StatusMessage
 * pairs each validation text with its IMessageProvider severity.
 */
package com.dravera.pas.librarymanagement.ui.export.dialogs;

import com.dravera.pas.librarymanagement.ui.Activator;
import com.dravera.pas.librarymanagement.ui.export.internal.resources.Messages;
import com.dravera.pas.librarymanagement.ui.export.model.ExportLibraryElementModel;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Control;

abstract class AbstractExportPage extends WizardPage{
	
	protected static enum StatusMessage {
		
		EMPTY_DESCRIPTIVE_NAME (Messages.ExportWizard_ERROR_Empty_Descriptive_Name, IMessageProvider.ERROR),
		INVALID_VERSION (Messages.ExportWizard_ERROR_Invalid_Version, IMessageProvider.ERROR),
		EMPTY_MANUFACTURER_NAME (Messages.ExportWizard_ERROR_Empty_Manufacturer, IMessageProvider.ERROR),
		RESERVED_MANUFACTURER_NAME (Messages.ExportWizard_ERROR_Reserved_Manufacturer, IMessageProvider.ERROR),
		INVALID_DIR_PATH (Messages.ExportWizard_ERROR_Invalid_Dir_Path, IMessageProvider.ERROR),
		LARGE_ICON_FILE_INVALID (Messages.MultiPage_ERROR_LargeIconLocation, IMessageProvider.ERROR),
		SMALL_ICON_FILE_INVALID (Messages.MultiPage_ERROR_SmallIconLocation, IMessageProvider.ERROR);
		
		private String _message;
		private int _status;
		
		StatusMessage(String message, int status) {
			this._message = message;
			this._status = status;
		}
		
		protected String getMessage() {
			return this._message;
		}
		
		protected int getStatus() {
			return this._status;
		}
	}
	
	private static final Logger _LOGGER = PlatformCorePlugin.getLogger(AbstractExportPage.class);
	private final ExportLibraryElementModel _exportLibraryElementModel;
	
	public AbstractExportPage(ExportLibraryElementModel exportLibraryElementModel, String pageName) {
		super(pageName);
		this._exportLibraryElementModel = exportLibraryElementModel;
	}
	
	public static Logger getLogger() {
		return _LOGGER;
	}
	
	public ExportLibraryElementModel getModel() {
		return this._exportLibraryElementModel;
	}
	
	protected abstract void applyToModel();

	/**
	 * Creates an error or warning decoration at the control's left centre that shows its text on
	 * hover. It starts hidden, so callers must show it when the field becomes invalid.
	 */
	protected ControlDecoration createControlDecoration(Control control, String descriptionText, boolean isError){

		final ControlDecoration decorator = new ControlDecoration(control, SWT.CENTER | SWT.LEFT);
        decorator.setDescriptionText(descriptionText);
        
        final Image decoratorImage = isError ? Activator.getImage("/icons/error.gif", "/icons/error.gif") //$NON-NLS-1$ //$NON-NLS-2$
        								: Activator.getImage("/icons/warning.gif", "/icons/warning.gif"); //$NON-NLS-1$ //$NON-NLS-2$
        decorator.setImage(decoratorImage);
        decorator.setShowHover(true);
        decorator.hide();
        return decorator;
	}
	
	/**
	 * Accepts one or more dot-separated non-negative integers after trimming. "1.2.3" passes,
	 * while ".1", "1.", "1..2", "1.-2" and empty text all fail.
	 */
	protected boolean isValidVersionText(String text) {
		final String trimmed = text.trim();
		// split drops trailing empty strings, so a trailing dot would slip past the loop and is
		// caught by the endsWith check instead.
		final String[] components = trimmed.split("\\."); //$NON-NLS-1$
		
		// Check for '.', starting the text or for '.' ending the text
		if (trimmed.startsWith(".") //$NON-NLS-1$
				|| trimmed.endsWith(".")) //$NON-NLS-1$
		{
			return false;
		}
			
		for (int i = 0; i < components.length; i++) {
			if (components[i].isEmpty()) {
				return false;
			}
			else if (!isValidInteger(components[i])) {
				return false;
			}
		}
		
		return true;
	}
	
	/**
	 * Integer.parseInt throws NumberFormatException for empty text, non-digits and values outside
	 * int range; the exception is logged at info level and the method returns false.
	 */
	protected boolean isValidInteger(String numberString) {
		try
		{
			// An optional sign is accepted by parseInt, so "+5" passes while "-5" is refused by
			// the check below.
			int number = Integer.parseInt(numberString);
			if (number < 0) { // negative integer
				return false;
			}
		}
		catch(NumberFormatException numberFormatException)
		{
			getLogger().info(numberFormatException.getMessage());
			return false;
		}
		return true;
	}
	
	/**
	 * Reads the mode from the model on every call; pages use it to decide which fields exist and
	 * which are validated.
	 */
	protected boolean isCSMode() {
		return this._exportLibraryElementModel.isCSMode();
	}
}
