package com.dravera.pas.pmulti.diagram.custom.properties;

import com.dravera.pas.platform.core.properties.util.CorePropertyDescriptor;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.pmulti.diagram.gui.refactoring.actions.RefactorPMultiRenameAction;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;

import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Is used for editing Name dialogs of BlockInstances (TbInstances or Program Instances)
 */
public class MultiNameDialogCellEditorTbInstance extends MultiNameDialogCellEditor
{
	private TBlockInstance _tbInstance;
	private Object _pdID;

	public MultiNameDialogCellEditorTbInstance(Composite parent, TBlockInstance tbIbstance, Object pdID) {
		
		super(parent);
		_tbInstance = tbIbstance;
		_pdID = pdID;
	}

	/**
	 * If _pdID equals NAME_ID, a dialog is opened that allows to 
	 * edit the name.<br> 
	 * If _pdID equals COMMENT_ID, a dialog is opened that allows to 
	 * edit the comment.
	 */
	@Override
	protected Object openDialogBox(Control cellEditorWindow) 
	{
		String _value =null;

		if (COMMENT_ID.equals(_pdID)) {
			
			Page page = _tbInstance.getPage();
			
			// The current comment is prefilled only for a top page; otherwise the dialog opens
			// with a null initial value.
			if (page != null) {
				if(page.isTopPage()) {
					_value = page.getComment();
				}
			}
			// use multiline input dialog, the comment can be rather long
			CorePropertyDescriptor.MultiLineInputDialog dialog = new CorePropertyDescriptor.MultiLineInputDialog(cellEditorWindow.getShell(), PASmultiMessages.PVersionObject_comment_feature + " " + _tbInstance.getInstancePathAsString(), null, _value, null); //$NON-NLS-1$
			// Null on cancel keeps the old cell value.
			return (dialog.open() == Window.OK) ? dialog.getValue() : null;

		}
        else if (NAME_ID.equals(_pdID)) {
			
			AbstractBlock ab = _tbInstance.getAbstractBlock();
			
			RefactorPMultiRenameAction rename = new RefactorPMultiRenameAction();
			
			// The block is renamed when the instance has one. Otherwise the page definition is
			// renamed instead. With neither, null is returned and nothing changes.
			if (ab != null) {
				rename.run(ab);
				return ab.getName();
			}
			else if (_tbInstance.getPage() != null) {	
				PObject programPObject =  _tbInstance.getPage().getPageDefinition();
				rename.run(programPObject);
				return programPObject.getName();
			}
		}

		return null;
	}
}
