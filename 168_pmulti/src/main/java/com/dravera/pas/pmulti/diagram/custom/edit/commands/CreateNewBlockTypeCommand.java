/*
 * Creates a new component block type for a freshly made page inside one transaction. It names the
 * page definition and page, builds the type with its author and a fixed safety type, and links the
 * type to the page. It then saves the page and the block-type container of the active project. The
 * `page` argument only chooses the editing domain, while `newDef` and `newPage` are the objects
 * that get changed. Undo reverts the transaction through the base class and then closes any editor
 * still showing the new page.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.commands;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.diagram.custom.block.helpers.ComponentCreationController;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypeCategory;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.io.IOException;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public class CreateNewBlockTypeCommand extends AbstractTransactionalCommand {

	private final String blockName;
	private final String author;
	private final String comment;

	private final Page newPage;
	private final PageDefinition newDef;

	private ComponentBlockType cbType;

	private static Logger _logger = PlatformCorePlugin.getLogger(CreateNewBlockTypeCommand.class);
	
	public CreateNewBlockTypeCommand(String blockName, String author,
			String comment, Page page,
			PageDefinition newDef, Page newPage) {
		// The editing domain comes from the project of `page`, and a null page passes a null
		// project. The `page` argument is not kept after this.
		super(MultiModelUtils.getTransactionalEditingDomain(page == null ? null : page.getProject()), "CreateNewBlockCommand", null );
		this.blockName = blockName;
		this.author = author;
		this.comment = comment;
		this.newDef = newDef;
		this.newPage = newPage;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
			throws ExecutionException {

		// The one `blockName` becomes the definition name, the page name and the interface name,
		// so all three stay equal.
		newDef.setName(blockName);
		newPage.setName(blockName);
		newPage.setComment(comment);
		newDef.setInterfaceName(blockName);
		
		// Every type created here gets the STANDARD safety type, whatever the caller passes.
		Safetytype safetytype = Safetytype.STANDARD;
		
		//create ComponentBlockType
		cbType = ComponentCreationController
				.getCBType(newDef, blockName);
		
		cbType.setAuthor(author);
		cbType.setSafetytype(safetytype);
		
		// The page is linked to its type before it is saved, so the saved page carries the
		// reference.
		newPage.setCbType(cbType);
		
		TypesController.getInstance(cbType).getTypeFromName(
				TypeCategory.COMPOUND_BLOCK.getLiteral(), cbType.getName());
		
		// The author is read back from the type, which was set from `author` just above.
		MultiModelUtils.updatePageAuthor(newPage, cbType.getAuthor());
		MultiModelUtils.savePage(newPage);

		// The container that is saved is looked up from the project active in the UI, not from
		// `newPage`.
		Project actPr = PlatformUIPlugin.getProjectManager().getActiveProject();
		PasMultiProgram multiProgram = actPr.getChild(PasMultiProgram.class);
		
		try {
			// A failed save is logged and reported as an error result.
			multiProgram.getComponentBlockTypesContainer().eResource().save(MultiModelUtils.getSaveOptions());
		} catch (IOException e) {
			_logger.error("PMULTI:error saving cb's container", e);
			// The page has already been saved by this point, so only the container save is
			// reported as failed.
			return CommandResult.newErrorCommandResult(e);
		}

		// The new type is the result value, so callers can read it from the command result.
		return new CommandResult(Status.OK_STATUS, cbType);
	}
	@Override
	protected IStatus doUndo(IProgressMonitor monitor, IAdaptable info)
			throws ExecutionException {

		IStatus status = super.doUndo(monitor, info);
		if(status == Status.OK_STATUS) {
			// This runs only after a successful undo. The editor showing the new page is closed
			// without a save prompt.
			PmultiDiagramEditor editor = PmultiGUIUtil.getOpenEditorWithGivenPage(
					newDef.getPage());
			if(editor != null) {
				editor.close(false);
			}
		}
		return status;
	}

	@Override
	protected IStatus doRedo(IProgressMonitor monitor, IAdaptable info)
			throws ExecutionException {
		IStatus status = super.doRedo(monitor, info);
		return status;
	}

}
