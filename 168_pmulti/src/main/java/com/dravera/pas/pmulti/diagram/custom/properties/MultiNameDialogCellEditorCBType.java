package com.dravera.pas.pmulti.diagram.custom.properties;

import com.dravera.pas.platform.core.properties.util.CorePropertyDescriptor;
import com.dravera.pas.pmulti.diagram.gui.refactoring.actions.RefactorPMultiRenameAction;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;

import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Edits the name or the comment of a ComponentBlockType, chosen by the descriptor id.
 */
public class MultiNameDialogCellEditorCBType extends MultiNameDialogCellEditor
{
	private ComponentBlockType _cBlockType;
	private Object _pdID;

	public MultiNameDialogCellEditorCBType(Composite parent, ComponentBlockType cBlockType, Object pdID) {
		
		super(parent);
		_cBlockType = cBlockType;
		_pdID = pdID;
	}

	/**
	 * opens multiline dialog for the comment of ComponentBlockType or opens Dialog to edit the name - the same Dialog as for RENAME refactor operation
	 */
	@Override
	protected Object openDialogBox(Control cellEditorWindow) 
	{
		if (COMMENT_ID.equals(_pdID)) {

			String value = "";

			// Requires a wrapped object that has a page, because neither is null-checked here.
			value = _cBlockType.getWrappedObject().getPage().getComment();

			// use multiline input dialog, the comment can be rather long
			CorePropertyDescriptor.MultiLineInputDialog dialog = new CorePropertyDescriptor.MultiLineInputDialog(cellEditorWindow.getShell(), PASmultiMessages.PVersionObject_comment_feature + " " + _cBlockType.getName(), null, value, null); //$NON-NLS-1$
			// Null on cancel, so DialogCellEditor keeps the old value.
			return (dialog.open() == Window.OK) ? dialog.getValue() : null;
		}
        else if (NAME_ID.equals(_pdID)) {

            RefactorPMultiRenameAction rename = new RefactorPMultiRenameAction();
            rename.run(_cBlockType);
            
            // The name is read back after the rename, so it is unchanged if the rename was
            // cancelled.
            return _cBlockType.getName();
        }
		
		return null;
	}
}
