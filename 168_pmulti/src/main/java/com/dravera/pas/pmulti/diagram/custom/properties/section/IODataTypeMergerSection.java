/*
 * Variant of the data-type section for merger blocks, in which the combo offers struct element
 * names from StructUtils. Choosing an entry runs a command that sets the block's IO data type. On
 * success _fs is selected when the block is now SAFE and _st otherwise, then the edit part is laid
 * out again and the editor marked dirty. Otherwise the combo returns to the previous type.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.diagram.custom.properties.utils.PropertyUtils;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.logic.blocks.SetIODatatypeBlockTypeCommand;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;

import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;

public class IODataTypeMergerSection extends IODatatypeSection 
{
	@Override
	public void onComboSelection(Object srcWidget) throws ExecutionException 
	{
		if (srcWidget == ioDataType) 
		{
			// Read before the command runs so the combo can be restored on any failure.
			String oldType = getElement().getAttributeValue("IODataType");
			System.out.println("[MultiModelRef] IODataTypeMergerSection.onComboSelection()");
			SetIODatatypeBlockTypeCommand cmd = new SetIODatatypeBlockTypeCommand(getElement(), ioDataType.getSelection());
			IStatus result = null;
			// When the command cannot run, result stays null, so the combo reverts with no dialog.
			if (cmd.canExecute()) 
			{
				try 
				{
					result = cmd.execute(null, null);
				} catch (ExecutionException e) 
				{
					ExceptionLogger.logException(e);
					// After logging, the combo returns to the old type and the exception is
					// rethrown.
					ioDataType.select(oldType);
					throw e;
				}
			}
			if (result != null && result.isOK()) 
			{
				boolean isSafeType = getElement().getSafetytype() == Safetytype.SAFE;
				_fs.setSelection(isSafeType);
				_st.setSelection(!isSafeType);
				PropertyUtils.reLayout(_editPart);
				markEditorDirty();
			} 
			else 
			{
				ioDataType.select(oldType);
				// The warning dialog appears only when the command returned a non-empty message.
				if (result != null && result.getMessage() != null && !"".equals(result.getMessage())) 
				{
					MessageDialog.openWarning(Display.getCurrent().getActiveShell(), PASmultiMessages.MESSAGE_TITLE, result.getMessage());
				}
			}
		}
	}

	@Override
	public void addItemsToDataTypeCombo() 
	{
		List<String> elements = StructUtils.getStructElementsForMerger();
		for (String name : elements) 
		{
			ioDataType.add(name);
		}
	}
}
