package com.dravera.pas.pmulti.diagram.custom.utils;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.services.logicaladdress.OldNewPair;
import com.dravera.pas.platform.interaspect.services.logicaladdress.event.ObjectsRefactoredEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.Link.Domain;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.page.independence.MultiBlockIndependentController;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypeCategory;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * Updates the multi model after block independence: on the pages made independent (the root page
 * and the copied component pages, MultiBlockIndependentController.getNewlyCreatedDependentPages),
 * the blocks of a refactored type get the type's new name: aspect blocks for IEC 61131 POU links,
 * component blocks for multi links. Open multi editors are then updated. A POU renamed outside
 * block independence (078's IEC1131TEDUtils.setPOUName tells the link listeners) renames its blocks
 * on every page, which are saved.
 */
public class MultiLinkNotifierListener implements IPasEventListener {

	@Override
	public void handleEvent(IPasEvent event) {
		ObjectsRefactoredEvent linkEvent = (ObjectsRefactoredEvent) event;
		if (linkEvent.getDomain() == Domain.IEC1131 && linkEvent.getProject() != null && !MultiModelUtils.isBlockIndependenceAction()) {
			notifyObjectsRefactored(linkEvent.getProject(), linkEvent.getDomain(), linkEvent.getOldNewPairs());
		}
	}

	public void notifyObjectsRefactored(final IPasProject project, Domain domain, final List<OldNewPair> oldNewPairs) {
		if (oldNewPairs == null || oldNewPairs.isEmpty()) {
			return;
		}
		final String category = domain == Domain.IEC1131 ? TypeCategory.ASPECT_BLOCK.getLiteral() : TypeCategory.COMPOUND_BLOCK.getLiteral();
		final List<Page> pages = new java.util.ArrayList<Page>(MultiBlockIndependentController.getNewlyCreatedDependentPages());
		final boolean everyPage = pages.isEmpty();
		if (everyPage) {
			for (AbstractBlock block : TypesController.getInstance(project.getEclipseProject()).getBlocksOfTypeCategory(category, project.getModel())) {
				if (!pages.contains(block.getPage())) {
					pages.add(block.getPage());
				}
			}
		}
		final java.util.Set<Page> renamed = new java.util.LinkedHashSet<Page>();
		final AbstractTransactionalCommand cmd = new AbstractTransactionalCommand(MultiModelUtils.getTransactionalEditingDomain(project.getModel()), null, null) {
			@Override
			protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				for (OldNewPair pair : oldNewPairs) {
					String oldType = pair.getOldLink().getType();
					String newType = pair.getNewLink().getType();
					if (oldType == null || newType == null || oldType.equalsIgnoreCase(newType)) {
						continue;
					}
					for (Page page : pages) {
						for (AbstractBlock block : page.getFunctionBlocks()) {
							if (category.equals(block.getTypeCategory()) && oldType.equalsIgnoreCase(block.getTypeId())) {
								// the block answers its POU by its type's name and is restored by its
								// name parameter, as UpdateBlockUtils renames component blocks
								block.setTypeId(newType);
								block.setType(TypesController.getInstance(project.getEclipseProject()).getTypeFromId(category, newType));
								block.getParameters().put("name", newType); //$NON-NLS-1$
								renamed.add(page);
							}
						}
					}
				}
				return CommandResult.newOKCommandResult();
			}
		};
		Runnable rename = new Runnable() {
			@Override
			public void run() {
				try {
					cmd.execute(null, null);
				} catch (ExecutionException e) {
					ExceptionLogger.logException(e);
				}
			}
		};
		if (PlatformUI.isWorkbenchRunning()) {
			// the blocks' open editors redraw on the change, which only the display's thread may do
			// (block independence runs in a progress dialog's thread)
			Display.getDefault().syncExec(rename);
		} else {
			rename.run();
		}
		if (everyPage) {
			for (Page page : renamed) {
				MultiModelUtils.savePageWithTransaction(page);
			}
		}
		if (PlatformUI.isWorkbenchRunning()) {
			Display.getDefault().asyncExec(new Runnable() {
				@Override
				public void run() {
					for (OldNewPair pair : oldNewPairs) {
						PmultiGUIUtil.updateOpenMultiEditorsAfterRename(pair.getOldLink(), pair.getNewLink(), project.getModel());
					}
				}
			});
		}
	}
}
