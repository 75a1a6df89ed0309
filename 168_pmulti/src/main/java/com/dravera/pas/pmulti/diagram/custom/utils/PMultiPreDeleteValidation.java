package com.dravera.pas.pmulti.diagram.custom.utils;

import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.validation.IPreDeleteValidation;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;

public class PMultiPreDeleteValidation implements IPreDeleteValidation
{

	@Override
	public DomainDialogResult showDomainDeleteDialog(
			List<PBaseObject> objectsTobeDeleted)
	{
		int cbcount = 0;
		int cbTypeCount = 0;

		String cbString = "";
		String cbtypeString = "";

		StructuredSelection selectedItems = (StructuredSelection) ProjectViewManager.getCommonViewer().getSelection();

		//If the selection is Null, don't show any dialog
		if (selectedItems == null)
		{
			return DomainDialogResult.NOT_SHOWN;
		}

		// Counts the items selected in the project view, not objectsTobeDeleted; it is used only
		// as the first value of the type warning.
		int size = ((IStructuredSelection) selectedItems).size();

		for (PBaseObject bo : objectsTobeDeleted)
		{

			if (bo instanceof AbstractBlock)
			{
				AbstractBlock blk = (AbstractBlock) bo;
				if (blk.getPage() == null)
				{
					// A block without a page cancels the whole deletion without showing any
					// dialog.
					return DomainDialogResult.CANCEL;
				}

				Page parentPage = blk.getPage();
				// A protected block is not reported when its parent page is deleted in the same
				// request.
				boolean pageFound = findParentPage(parentPage,
						objectsTobeDeleted);

				// If the parent page is not found in the selection and block is protected, then only add to the list of protected blocks
				if (!pageFound)
				{
					if (MultiModelUtils.checkProtection(parentPage)) // List contains only blocks which are protected
					{
						cbString += blk.getName() + "(" + parentPage.getName()
								+ ")" + "\n";
						cbcount++;
					}
				}

			}
			else if (bo instanceof ComponentBlockType)
			{

				boolean pageisProtected = false;
				ComponentBlockType cbt = (ComponentBlockType) bo;
				List<AbstractBlock> listCb = TypesController.getInstance(cbt)
						.getBlocks(cbt);
				for (AbstractBlock pmultiBlock : listCb)
				{

					Page parentPage = pmultiBlock.getPage();
					if (MultiModelUtils.checkProtection(parentPage))
					{

						// One instance on a protected page that is not itself being deleted is
						// enough to report the type, so the loop stops there.
						if (!findParentPage(parentPage, objectsTobeDeleted))
						{
							pageisProtected = true;
							break;
						}

					}
				}

				//If atleast parent page of the cb instance is protected, add to a list of protected blocks
				if (pageisProtected)
				{
					cbtypeString += cbt.getName() + "\n";
					cbTypeCount++;
				}
			}

		}

		// If the list contains any block instance that is protected, show the user dialog and interrupt deletion
		if (cbcount > 0)
		{

			// Protected blocks take priority: this error cancels outright and the type warning is
			// never shown.
			String expText = NLS.bind(
					PASmultiMessages.ProtectMulti_Blocks_Delete_Error,
					cbString);
			MessageDialog errorDialog = new MessageDialog(Display.getCurrent()
					.getActiveShell(), "PAS4000", null, expText,
					MessageDialog.ERROR,
					new String[] { IDialogConstants.OK_LABEL }, 0);

			errorDialog.open();
			return DomainDialogResult.CANCEL;
		}
		else if (cbTypeCount > 0)
		{
			String[] values = { String.valueOf(size), cbtypeString };
			String expText = NLS.bind(
					PASmultiMessages.ProtectMulti_CBTypes_Delete_Warning,
					values);
			MessageDialog errorDialog = new MessageDialog(Display.getCurrent()
					.getActiveShell(), "PAS4000", null, expText,
					MessageDialog.WARNING, new String[] {
							IDialogConstants.YES_LABEL,
							IDialogConstants.NO_LABEL }, 0);

			int result = errorDialog.open();
			// Button index 0 is YES; any other result, including closing the dialog, cancels.
			if (result == 0)
			{
				return DomainDialogResult.OK;
			}
			else
			{
				return DomainDialogResult.CANCEL;
			}

		}

		// Nothing protected was found, so deletion goes ahead without a dialog.
		return DomainDialogResult.NOT_SHOWN;
	}

	/**
	 * The multi reports no connections of its own before a delete: its protected blocks and types
	 * are reported by showDomainDeleteDialog, and PMultiPostDeleteValidation updates the model after.
	 */
	@Override
	public List<IACConnection> validatePreDelete(List<PBaseObject> objectsBeingDeleted)
	{
		return new ArrayList<IACConnection>();
	}

	/*
	 * This method iterates through the selected list to check for parent page
	 */
	private boolean findParentPage(Page page,
			List<PBaseObject> objectsTobeDeleted)
	{
		boolean found = false;
		for (PBaseObject pBaseObject : objectsTobeDeleted)
		{
			// Ids are compared ignoring case.
			if (page.getId().equalsIgnoreCase(pBaseObject.getId()))
			{
				found = true;
				break;
			}
		}
		return found;
	}
}
