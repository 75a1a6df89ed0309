/*
 * A dialog that asks for a folder's name and comment under a given parent. The name is checked on
 * every edit and once more when the buttons exist, and OK is enabled only while the name is a
 * valid folder name for that parent. On OK, a type container gets a type container folder that is
 * built, stamped and contained here. Any other parent gets a folder created through POUController.
 * The Project view is then refreshed, the new folder is selected, and the dialog closes.
 */
package com.dravera.pas.iec1131.gui.editor.dialogs;

import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.IEC1131SplitUtils;
import com.dravera.pas.iec1131.logic.editor.A61131NameValidation;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.model.ProgFactory;
import com.dravera.pas.iec1131.model.TypeContainer;
import com.dravera.pas.iec1131.logic.IIEC1131XMIConstants;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.PVersionObject;

import java.util.Date;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Creates a folder below a POU container, a type container or a project: a POU folder, or a type
 * folder under types.
 */
public class NewFolderDialog extends TitleAreaDialog {

	/**
	 * The type of this object decides which kind of folder okPressed creates.
	 */
	private final PObject _parent;
	private final String _title;
	private final A61131NameValidation _nameValidation = new A61131NameValidation();
	private Text _nameText;
	private Text _commentText;

	public NewFolderDialog(Shell parentShell, PObject parent, String title) {
		super(parentShell);
		_parent = parent;
		_title = title;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		setTitle(_title);
		Composite area = (Composite) super.createDialogArea(parent);
		Composite composite = new Composite(area, SWT.NONE);
		composite.setLayout(new GridLayout(2, false));
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		new Label(composite, SWT.LEFT).setText(ResourceMessages.NEWPOUDialog_NAME_LABEL);
		_nameText = new Text(composite, SWT.BORDER | SWT.SINGLE);
		_nameText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		// Modify events can fire before the buttons exist, and validate returns early in that
		// case.
		_nameText.addModifyListener(e -> validate());
		new Label(composite, SWT.LEFT).setText("Comment:"); //$NON-NLS-1$
		_commentText = new Text(composite, SWT.BORDER | SWT.SINGLE);
		_commentText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		return area;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);
		// The button bar is built after the dialog area, so this is the first check that can reach
		// the OK button.
		validate();
	}

	private void validate() {
		// Without this guard, edits made while the dialog is being built would dereference a
		// missing OK button.
		if (_nameText == null || getButton(IDialogConstants.OK_ID) == null) {
			return;
		}
		boolean valid = _nameValidation.isFolderValid(_nameText.getText(), _parent);
		// A null message clears any error left by an earlier invalid name.
		setErrorMessage(valid ? null : _nameValidation.getErrorText());
		getButton(IDialogConstants.OK_ID).setEnabled(valid);
	}

	@Override
	protected void okPressed() {
		String name = _nameText.getText();
		String comment = _commentText.getText();
		PVersionObject folder;
		if (_parent instanceof TypeContainer) {
			folder = ProgFactory.eINSTANCE.createTypeContainerFolder();
			// One Date object is used for both timestamps, so a new folder shows the same creation
			// and modification date.
			Date now = new Date();
			folder.setName(name);
			folder.setComment(comment);
			folder.setCreationDate(now);
			folder.setLastModificationDate(now);
			folder.setAuthor(System.getProperty("user.name")); //$NON-NLS-1$
			// The folder is added under the parent within the parent's project, using the
			// data-type container XMI constant.
			IEC1131SplitUtils.createAndInitialiseContained(PlatformLogicPlugin.getProjectManager().getPasProject(_parent),
					_parent, folder, true, IIEC1131XMIConstants.DTCONTAINERXMI);
		} else {
			folder = POUController.createPOUContainerFolder(name, _parent, comment);
		}
		// The Project view shows the new folder and selects it, as it shows and selects a new POU.
		POUController.refreshNavTree();
		// The second argument reveals the selection, scrolling the tree to the new folder.
		ProjectViewManager.getCommonViewer().setSelection(new StructuredSelection(folder), true);
		// The dialog closes with the OK return code only after the folder has been created and
		// selected.
		super.okPressed();
	}
}
