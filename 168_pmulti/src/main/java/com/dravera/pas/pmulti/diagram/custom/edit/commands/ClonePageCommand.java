/*
 * Adds a new page definition to its programs container, writes it to its semantic resource,
 * registers the page's inputs and outputs through a page ICM strategy and refreshes the project
 * viewer. savePage reports a failed write only through the _saveError field, which
 * doExecuteWithResult clears, checks and turns into an error result. recursivePastePage copies the
 * page of a pasted definition, renames its IO blocks, rewrites interface paths through
 * updatePaths, recurses into nested page definitions and then saves. The command can run only with
 * a non-null new definition and cannot be undone.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.commands;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.util.PasteProviderUtil;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.diagram.custom.page.actions.PagePostPasteValidation;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.ActuatorBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.SensorBlock;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.PmultiBlockNameProvider;
import com.dravera.pas.pmulti.pmultiModel.util.icm.ICMUtils;
import com.dravera.pas.pmulti.pmultiModel.util.icm.IICMStrategy;
import com.dravera.pas.pmulti.pmultiModel.util.icm.PageICMStrategy;

import java.io.IOException;

import java.util.Collections;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * The Class ClonePageCommand.
 */
@Deprecated
public class ClonePageCommand extends AbstractTransactionalCommand{

	
	/** The new definition. */
	private final PageDefinition _newDef;

	/** The last error raised while saving a page, if any. */
	private IOException _saveError;

	/**
	 * Instantiates a new clone page command.
	 *
	 * @param originalDef 
	 * @param newDefinition 
	 * @param ted 
	 */
	public ClonePageCommand(PageDefinition originalDef,
			PageDefinition newDefinition,TransactionalEditingDomain ted) {

		super(ted, "", null);
		// canExecute tests only this field.
		_newDef=newDefinition;

	}

	/* (non-Javadoc)
	 * @see org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand#doExecuteWithResult(org.eclipse.core.runtime.IProgressMonitor, org.eclipse.core.runtime.IAdaptable)
	 */
	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor,
			IAdaptable info) throws ExecutionException {

		// The definition is added to the page-definition list of the programs container it already
		// refers to, before it is saved.
		_newDef.getProgramsContainer().getPageDefinitions().add(_newDef);

		CommonViewer viewer = ProjectViewManager.getCommonViewer();

		// A save failure is logged and the command returns an error result.
		_saveError = null;
		savePage(_newDef);
		if (_saveError != null) {
			// On a failed save, ICM registration and the viewer refresh are both skipped.
			return CommandResult.newErrorCommandResult(_saveError);
		}


		// The strategy is given this command and then registers the IO of the new definition's
		// page.
		IICMStrategy strategy = new PageICMStrategy(this);
		strategy.addIOToICM(_newDef.getPage());


		viewer.refresh();
		return CommandResult.newOKCommandResult();
	}

	/**
	 * Recursive paste page.
	 *
	 * @param pageDefn the page defn
	 */

	protected void recursivePastePage(PageDefinition pageDefn) {
		Page page = PagePostPasteValidation.loadPage(pageDefn);
		// The loaded page is copied, so the copy, not the loaded instance, is bound to the
		// definition below.
		page = EcoreUtil.copy(page);
		
		// A page under a compound block takes that block's cbType; in every other case the copy
		// keeps its own.
		if(pageDefn.eContainer()!=null && pageDefn.eContainer() instanceof CompoundBlock)
			page.setCbType(((CompoundBlock)pageDefn.eContainer()).getCbType());
		
		pageDefn.setCopiedPage(null);/*to prevent the copied page from being saved on the disk*/
		// The copy takes the definition's id, so page and definition carry the same id.
		page.setId(pageDefn.getId());
		pageDefn.setPage(page);

		// Passing false walks the contents without resolving proxies.
		TreeIterator<EObject> itr = EcoreUtil.getAllContents(page, false);
		while(itr.hasNext())
		{
			EObject o  =	 itr.next();
			if (o instanceof InputMulti)
			{

				// The block is renamed before updatePaths, which builds paths and interface names
				// from block.getName().
				PmultiBlockNameProvider.getInstance()
				.setLadderBlockName((AbstractBlock) o, page);

				updatePaths((AbstractBlock) o, pageDefn);
				
			}
			else if (o instanceof OutputMulti)
			{

				PmultiBlockNameProvider.getInstance()
				.setLadderBlockName((AbstractBlock) o, page);

				updatePaths((AbstractBlock) o, pageDefn);
			}
			else if (o instanceof AspectBlock)
			{


				// The first child of the aspect block is passed as both arguments, so the block
				// needs at least one child or get(0) throws.
				PasteProviderUtil.validatePostPaste(
						Collections.singleton(((AspectBlock) o).getChildren().get(0)), 
						Collections.singleton(((AspectBlock) o).getChildren().get(0)));

				updatePaths((AspectBlock) o, pageDefn);

			}
			else if(o instanceof SensorBlock){
				updatePaths((SensorBlock) o, pageDefn);
	
			}else if(o instanceof ActuatorBlock){
				updatePaths((ActuatorBlock) o, pageDefn);
	
		
		}
			else if(o instanceof PageDefinition)
			{
				// Pruning keeps the iterator out of the nested definition, whose page is handled
				// by the recursive call instead.
				itr.prune();
				PageDefinition childPageDefn  = (PageDefinition) o;
				// The cast requires a nested definition to sit directly in a CompoundBlock, and
				// its copied page must be non-null.
				childPageDefn.getCopiedPage().setCbType(((CompoundBlock)childPageDefn.eContainer()).getCbType());
				recursivePastePage(childPageDefn);

			}
		}

		// The definition is saved only after every nested definition has been processed and saved.
		savePage(pageDefn);
	}

	/**
	 * Save page.
	 *
	 * @param pageDef the page def
	 */
	protected void savePage(PageDefinition pageDef) {
		

		Resource semanticResource = MultiModelUtils.loadResourceForMultiObject(
				pageDef, MultiModelUtils.ResourceType.SEMANTIC);
		// The definition is added to the resource's contents before saving, so it is written as
		// part of that resource.
		semanticResource.getContents().add(pageDef);

		try {
			semanticResource.save(null);
		} catch (IOException e1) {
			// The field is only set here, never cleared, so a caller must reset it before calling.
			_saveError = e1;
			ExceptionLogger.logException(e1);
			PlatformCorePlugin.getLogger(this.getClass()).error(e1, e1);
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand#canExecute()
	 */
	@Override
	public boolean canExecute() {
		if (_newDef != null) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean canUndo() {
		return false;
	}
	
	/**
	 * Update paths.
	 *
	 * @param block the block
	 * @param pageDefn the page defn
	 */
	public void updatePaths(AbstractBlock block,
			PageDefinition pageDefn) {
		// For a hardware-points output the path is ICMUtils.getPath(pageDefn) followed directly by
		// definition/block/interface; for a prefix "X/", definition "Main", block "IN1" and
		// interface "Q" it is "X/Main/IN1/Q".
		for (OutputInterface oi : block.getOutputInterfaces()) {
			if (oi.getCategory().equals(
					InterfaceCategory.HARDWARE_POINTS)) {
				
				// For InputMulti and OutputMulti the interface takes the block's name first, so
				// the last path segment equals the block name, as in "X/Main/IN1/IN1".
				if (block instanceof InputMulti
						|| block instanceof OutputMulti) {
					oi.setInterfaceName(block.getName());
					oi.setDisplayName(block.getName());
					oi.setName(block.getName());

				}
				oi.setPath(ICMUtils.getPath(pageDefn).concat(
						pageDefn.getName()
						+ "/" + block.getName() + "/"
						+ oi.getName()));
			}
		}			
		for (InputInterface ii : block.getInputInterfaces()) {
			// Inputs also qualify when their safety type is SAFEANDSTANDARD, a case the output
			// loop does not check.
			if(ii.getCategory().equals(
					InterfaceCategory.HARDWARE_POINTS) || ii.getSafetytype().equals(Safetytype.SAFEANDSTANDARD)){
				if (block instanceof InputMulti
						|| block instanceof OutputMulti) {
					ii.setInterfaceName(block.getName());
					ii.setDisplayName(block.getName());
					ii.setName(block.getName());
				}
				ii.setPath(ICMUtils.getPath(pageDefn).concat(
						pageDefn.getName()
						+ "/" + block.getName() + "/"
						+ ii.getName()));
			}
		}

	}
	 
	
}
