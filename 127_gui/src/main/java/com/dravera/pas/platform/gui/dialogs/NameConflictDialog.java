package com.dravera.pas.platform.gui.dialogs;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.data.ClipBoardContents;
import com.dravera.pas.platform.gui.layout.PilzGridLayoutFactory;
import com.dravera.pas.platform.gui.util.NamingObjectsUtil;
import com.dravera.pas.platform.gui.validation.ClipboardObjectsValidator;
import com.dravera.pas.platform.logic.validation.INameValidation;
import com.dravera.pas.platform.logic.validation.NamingObjectsValidator;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;

import java.util.function.BiFunction;

import org.apache.log4j.Logger;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * The name conflict dialog, where users may suggest a new unique project name for
 * a new object that has been attempted to the project structure, which
 * conflicts with an older one.
 */
public class NameConflictDialog extends PilzTitleAreaDialog
{
	/**
	 * @return the logger for this class
	 */
	public static Logger getLogger()
	{
		if (logger == null)
		{
			logger = PlatformCorePlugin.getLogger(NameConflictDialog.class);
		}
		return logger;
	}
	
	/**
	 * {@inheritDoc}
	 */
	 @Override
	protected Point getInitialSize()
	 {
		 // The width is fixed at 525 pixels; only the height comes from the default computation.
		 int width = 525;
		 int height = super.getInitialSize().y;
		 return new Point(width, height);
	}
	    
	/**
	 * Constructor - requires an active shell.
	 * 
	 * @param shell
	 *          - required.
	 * @param theProject - the project in which we are trying to paste.
	 * @param newObject - the new PA object that has just been pasted, and for
	 *          which the conflict exists.
	 * @param theClipBoardContents - the contents of the clipboard in which we are
	 *          trying to paste
	 * @param currentName - the name of the new folder or root model node.
	 */
	public NameConflictDialog(Shell shell, Project theProject, PObject newObject,
			ClipBoardContents theClipBoardContents, String currentName)
	{
		super(shell, PASMessages.NameConflictDialog_TITLE);
		this.newObject = newObject;
		this.project = theProject;
		this.clipBoardContents = theClipBoardContents;
		// currentName must not be null, because the dialog area calls length() on it.
		this._newName = currentName;
	}

	/**
	 * @return the new name as given by the user.
	 */
	public String getNewName()
	{
		return _newName;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) 
	{
		super.createButtonsForButtonBar(parent);
		// Verification runs once the buttons exist, so the OK state matches the name held at this
		// point.
		verifyName(_newName, newObject);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected Control createPilzDialogArea(Composite parent)
	{
		// Create the container
		GridLayout gridLayout = 
			PilzGridLayoutFactory.getGridLayoutForPilzStandard();
		GridData gridData = new GridData(GridData.FILL_BOTH);
		Composite mainPanel = new Composite(parent, SWT.NONE);
		mainPanel.setLayout(gridLayout);
		mainPanel.setLayoutData(gridData);

		// Create the label
		Label name_lbl = new Label(mainPanel, SWT.NONE);
		
		String objectNameFormatted = _newName;
		// The label shows at most 20 characters; for example, a 25-character name shows its first
		// 20 followed by "...".
		if ( objectNameFormatted.length() > 20)
		{
			objectNameFormatted = objectNameFormatted.substring(0, 20).concat("..."); //$NON-NLS-1$
		}
		
		name_lbl.setText(NLS.bind(PASMessages.NameConflictDialog_LABEL_NewNameFor,objectNameFormatted));

		BiFunction<String, String, Boolean> isUniqueInClipboardFunction = 
				(n, ot) -> ClipboardObjectsValidator.isNameUniqueInClipBoard(clipBoardContents, n, ot);
		// The label is built from the original name, while the text field gets a suggested
		// replacement checked against the project and the clipboard.
		_newName = NamingObjectsUtil.getNewNameForConflictingNamedObj(project, isUniqueInClipboardFunction, _newName, null);
		
		
		final Text name_txt;
		// After truncation the label text is 23 characters long, so this holds exactly when the
		// original name exceeded 20. Long names get a wrapping field 40 pixels high.
		if (objectNameFormatted.length() > 20)
		{
			name_txt = new Text (mainPanel,SWT.BORDER | SWT.WRAP | SWT.V_SCROLL | SWT.MULTI);
			name_txt.setText(_newName); // populate with the default rec name
			
			GridData gridDatas = new GridData(GridData.VERTICAL_ALIGN_FILL);
			gridDatas.heightHint = 40;
			gridDatas.widthHint = 400;
			name_txt.setLayoutData(gridDatas);
		}
		else
		{
			name_txt = new Text(mainPanel, SWT.BORDER);
			name_txt.setText(_newName); // Populate with the default rec name
			

			GridData gridDatas = new GridData();
			gridDatas.widthHint = 400;
			name_txt.setLayoutData(gridDatas);
		}

		
		// Register as a listener to the text that contains the name, so we get
		// immediate notifications.
		name_txt.addModifyListener(new ModifyListener()
		{
			public void modifyText(ModifyEvent e)
			{
				// Grab the string, trim whitespace.
				_newName = name_txt.getText().trim();
				// Allow parent to verify the name
				verifyName(_newName, newObject);
			}
		});
		
		return mainPanel;
	}
	
	/**
	 * Verifies the passed name, then updates the ok button to enable it if the
	 * name is valid. Otherwise it disables the ok button.
	 * 
	 * @param name - name the name of the pLibraryObject.
	 * @param pObj - the instance to verify.
	 */
	protected void verifyName(String name, PObject pObj)
	{
		// OK is disabled first, so every early return below leaves it disabled.
		setPageComplete(false);
		
		if (NamingObjectsValidator.isTextNullOrEmpty(name))
		{
			setErrorMessage(PASMessages.NameConflictDialog_MESSAGE_NameEmpty);
			return;
		}
		
		// A clash with a direct child of the project or with a clipboard object rejects the name.
		if ((!NamingObjectsValidator.isNameUniqueInProject(project, name, project.getChildren())) ||
				(!ClipboardObjectsValidator.isNameUniqueInClipBoard(clipBoardContents, name, null)))
		{
			setErrorMessage(PASMessages.NameConflictDialog_MESSAGE_NameInUse);
			return;
		}
		
		// Object-specific rules run last; a non-null result carries the message to show.
		INameValidation nameValidationProvider = NamingObjectsValidator.isValid(pObj, name);
		if (nameValidationProvider != null)
		{
			setErrorMessage(nameValidationProvider.getErrorText());
			return;
		}

		// If the method got here, the name is valid.
		setPageComplete(true);
	}
	
	/**
	 * the new object that has just been pasted, and for which the conflict
	 * exists.
	 */
	private PObject newObject;
	
	/** the clipboard contents that we're trying to paste */
	protected ClipBoardContents clipBoardContents;
	
	/**
	 * the new name as given by the user
	 */
	protected String _newName;

	/**
	 * the project in which we trying to paste
	 */
	protected Project project = null;
	
	/**
	 *  the logger for this class
	 */
	private static Logger logger = null;
}
