/*
 * Renames a page definition, block or component block type inside a transactional command, then
 * propagates the rename. It reads the old name first and lets UpdateBlockUtils apply the new one
 * and collect affected pages. It then refreshes the project tree and moves annotation props from
 * the rebuilt old link to the new one. Finally it marks the converter dirty, notifies other
 * modules, and saves the collected pages.
 */
package com.dravera.pas.pmulti.logic.refactoring;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.services.logicaladdress.OldNewPair;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.ast.AnnotationPropController;
import com.dravera.pas.pmulti.pmultiModel.ast.AnnotationPropException;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.PageUtils;
import com.dravera.pas.pmulti.pmultiModel.util.blocks.UpdateBlockUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public class PMultiRenameCommand extends AbstractTransactionalCommand {

	private PObject _obj;
	private String _newName;
	/**
	 * Pages that depend on the renamed object; they are only handed to updateName and are kept
	 * apart from the set of pages saved at the end.
	 */
	private Set<Page> _dependentPages;

	public PMultiRenameCommand(TransactionalEditingDomain domain, PObject obj,
			String newName, Set<Page> dependentPages) {
		super(domain, "PMultiRenameCommand", null);
		_obj = obj;
		_newName = newName;
		_dependentPages = dependentPages;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor,
			IAdaptable info) throws ExecutionException {
		// When the requested name equals the current one nothing is changed, yet the result is
		// still OK.
		if (!_newName.equals(_obj.getName())) {
			Set<Page> pages = new HashSet<Page>();
			String oldName = null;

			// The old name must be read before updateName changes it; any other object type leaves
			// it null, which skips moving annotation props.
			if (_obj instanceof PageDefinition) {
				oldName = ((PageDefinition) _obj).getPage().getName();
			} else if (_obj instanceof AbstractBlock) {
				oldName = _obj.getName();
			} else if (_obj instanceof ComponentBlockType) {
				oldName = ((ComponentBlockType) _obj).getName();
			}

			// pages starts empty and is saved at the end, so it serves as an output set of touched
			// pages; the returned pairs feed the refactoring notification.
			List<OldNewPair> oldNewPairs = UpdateBlockUtils.updateName(_obj, _newName,
					pages, _dependentPages);

			// Update the project tree in logic layer
			MultiInstanceController.getInstance(_obj.getProject())
					.refreshTree();

			// Move the annotation props from the old link to the renamed one
			if (oldName != null) {
				 updateAnnotationLocations(oldName);
			}

			IPasProject pasProject = PlatformLogicPlugin.getProjectManager()
					.getPasProject(_obj.getProject());

			// Mark the multi program converter as dirty
			MultiModelUtils.setConverterDirty(true);

			// Other modules hear of the rename only outside a block independence action.
			if (!MultiModelUtils.isBlockIndependenceAction())
			{
				// Inform all other modules that objects where renamed
					PlatformLinkNotifier.getInstance()
							.notifyObjectsRefactored(pasProject,
									Link.Domain.MULTI, oldNewPairs);
			}

			// Save the Pages
			if (pages != null) {
				// Before saving, each compound block of a renamed component block type has its
				// position updated.
				if (_obj instanceof ComponentBlockType) {
					ComponentBlockType componentBlockType = (ComponentBlockType) _obj;
					for (CompoundBlock cb : componentBlockType
							.getComponentBlocks()) {
						// For updating the Name and associated position
						PageUtils.updateBlockPosition(cb);
					}
				}

				// Link and library notifications stay off for every page save and are turned back
				// on only after the loop.
				MultiModelUtils.turnOffLinkNotification();
				MultiModelUtils.turnOffLibraryNotification();
				for (Page page : pages) {
					MultiModelUtils.savePage(page);
				}
				MultiModelUtils.turnOnLinkNotification();
				MultiModelUtils.turnOnLibraryNotification();
			}
		}
		
		return CommandResult.newOKCommandResult();
	}

	/**
	 * Rebuilds the pre-rename link from the object's current link and asks the project's
	 * AnnotationPropController to move props from old to new.
	 */
	private void updateAnnotationLocations(String oldName) {
		AnnotationPropController annotationPropController = AnnotationPropController
				.getInstance(_obj.getProject());
		Link newLink = null;
		// Chooses both the link element to rewrite (2 for a block, 1 otherwise) and which
		// controller call moves the props.
		boolean isAbBlock = false;
		if (_obj instanceof PageDefinition) {

			newLink = ((PageDefinition) _obj).getLink();
		} else if (_obj instanceof AbstractBlock) {
			newLink = ((AbstractBlock) _obj).getLink();
			isAbBlock = true;
		} else if (_obj instanceof ComponentBlockType) {
			newLink = ((ComponentBlockType) _obj).getLink();
		}

		if (newLink != null) {
			// The old link is the new link's text with the new name replaced by the old one in the
			// renamed object's own element only: the one after the domain head for a page or
			// component block type, the one after the page for a block. For example,
			// "multi:-/P:P/B2/..." with new name "B2" and old name "B1" gives "multi:-/P:P/B1/...".
			Link oldLink = new LinkBuilder().add(new Link(replaceNameInElement(
					newLink.toString(), isAbBlock ? 2 : 1, _newName, oldName))).toLink();

			try {
				if (isAbBlock) {
					annotationPropController.updateBlockName(newLink, oldLink);
				} else {
					annotationPropController.renameAnnotationPropPage(newLink,
							oldLink);
				}
			} catch (AnnotationPropException e) {
				// A failure here is logged and swallowed, so the rename goes on and the command
				// still returns OK.
				ExceptionLogger.handledException(
						"Exception: Error updated AnnotaionProps on Multi Rename",
						e);
			}
		}
	}

	/**
	 * Both splits use limit -1 so empty pieces survive and the joins rebuild the text exactly
	 * except for the swap. Every piece of the element equal to newName is replaced, not just the
	 * first. An index beyond the element count returns the text unchanged.
	 */
	private static String replaceNameInElement(String link, int index, String newName, String oldName) {
		String[] elements = link.split(String.valueOf(Link.ELEMENT_SEP), -1);
		if (index < elements.length) {
			String[] parts = elements[index].split(String.valueOf(Link.TYPE_SEP), -1);
			for (int i = 0; i < parts.length; i++) {
				if (parts[i].equals(newName)) {
					parts[i] = oldName;
				}
			}
			elements[index] = String.join(String.valueOf(Link.TYPE_SEP), parts);
		}
		return String.join(String.valueOf(Link.ELEMENT_SEP), elements);
	}

}
