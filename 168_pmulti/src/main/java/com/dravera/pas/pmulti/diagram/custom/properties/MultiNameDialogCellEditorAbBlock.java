package com.dravera.pas.pmulti.diagram.custom.properties;

import com.dravera.pas.pmulti.diagram.gui.refactoring.actions.RefactorPMultiRenameAction;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Is used for editing Name dialogs of AbstractBlocks (AspectBlock & CompoundBlock)
 */
public class MultiNameDialogCellEditorAbBlock extends MultiNameDialogCellEditor
{
	private AbstractBlock _abstractBlock;
	private Object _pdID;

	public MultiNameDialogCellEditorAbBlock(Composite parent, AbstractBlock abstractBlock, Object pdID) {
		
		super(parent);
		_abstractBlock = abstractBlock;
		_pdID = pdID;
	}

	/**
	 * opens Dialog to edit the name of AbstractBlock - the same Dialog as for RENAME refactor operation
	 */
	@Override
	protected Object openDialogBox(Control cellEditorWindow) 
	{
		String _value =null;

		// Only the name id opens a dialog. For any other id null is returned, and DialogCellEditor
		// then leaves the value unchanged.
		if (NAME_ID.equals(_pdID)) {

			RefactorPMultiRenameAction rename = new RefactorPMultiRenameAction();
			rename.run(_abstractBlock);
			
			// The name is read back after the rename action, so a cancelled rename returns the
			// unchanged name.
			_value = _abstractBlock.getName();
		}

		return _value;
	}
}
