/*
 * Runs a JFace wizard that creates a component in one of three ways, chosen by the constructor
 * used: from a set of selected blocks, by filling in an existing empty compound block, or as a
 * standalone component type. Each constructor adds a BlockDetailsPage. The selected-blocks form
 * also loads a ComponentInterfaceList and adds input and output interface pages only when that
 * list has matching interfaces or group connections. performFinish reads the details page and, if
 * the current editor has a non-default block filter, switches it to the default. It then
 * dispatches on _selBlocks and _block to one creation path, restores the earlier filter and keeps
 * the type name for getTypeName.
 */
package com.dravera.pas.pmulti.diagram.custom.block.dialogs;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.pmulti.diagram.custom.block.dialogs.pages.BlockDetailsPage;
import com.dravera.pas.pmulti.diagram.custom.block.dialogs.pages.ComponentInterfacesPage;
import com.dravera.pas.pmulti.diagram.custom.block.dialogs.tables.ComponentInterfaceList;
import com.dravera.pas.pmulti.diagram.custom.block.helpers.ComponentCreationController;
import com.dravera.pas.pmulti.diagram.custom.filtering.actions.FilterBlocksAction;
import com.dravera.pas.pmulti.diagram.custom.utils.BlockUpdater;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.util.NamesProvider;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.Wizard;

/**
 * A wizard for creating a component block or a component block type
 */
public class CreateComponentWizard extends Wizard {

	/**
	 * Chooses which interface set a ComponentInterfacesPage shows; isInterfacePageRequired treats
	 * every value other than INPUTS as the output case.
	 */
	public enum InterfaceType {
		INPUTS, OUTPUTS, PARAMETERS, OUTPUTS_INTERNALLY_CONN
	}

	private final PasMultiProgram _program;
	private CompoundBlock _block;
	private String _typeName;
	/**
	 * Set on the first performFinish call, so any later Finish press returns false without
	 * creating a second component.
	 */
	private boolean _finishInProgress = false;
	/**
	 * Created lazily by the first getLogger call and then shared by all instances.
	 */
	private static Logger logger = null;
	/**
	 * Non-null only with the selected-blocks constructor; performFinish tests it before _block, so
	 * this path takes priority.
	 */
	List<AbstractBlock> _selBlocks;
	ComponentInterfaceList _compInterfaceList = null;

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(CreateComponentWizard.class);
		}
		return logger;
	}

	/**
	 * Type-only form: the details page gets isComponentTypeOnly true, so it builds no instance
	 * name field and performFinish falls through to createComponentType.
	 */
	public CreateComponentWizard() {
		_program = getPasPasMultiProgram();
		setWindowTitle(PASmultiMessages.Create_Component_Block_Type_Title);
		addPage(new BlockDetailsPage(_program, true, true));
	}

	/**
	 * _selBlocks stays null here, so performFinish takes the updateEmptyCBAfterCreation path on
	 * this block.
	 */
	public CreateComponentWizard(CompoundBlock block) {
		_block = block;
		_program = getPasPasMultiProgram();
		setWindowTitle(PASmultiMessages.Create_Block_Tilte);
		addPage(new BlockDetailsPage(getPasPasMultiProgram(), true, false));
	}

	public CreateComponentWizard(List<AbstractBlock> selBlocks) {
		_selBlocks = selBlocks;
		_program = getPasPasMultiProgram();
		_compInterfaceList = new ComponentInterfaceList();
		// The list must be loaded before isInterfacePageRequired runs below, because that check
		// reads its interfaces and connections.
		_compInterfaceList.loadBlocks(selBlocks);

		setWindowTitle(PASmultiMessages.Create_Block_Tilte);
		// These names are passed to the details page, which rejects them as type names and makes
		// its default type name unique against them.
		List<String> excludedTypeNames = findExcludedCBTypes();
		addPage(new BlockDetailsPage(_program, true, false, excludedTypeNames));

		if (isInterfacePageRequired(InterfaceType.INPUTS))
			addPage(new ComponentInterfacesPage(InterfaceType.INPUTS, _compInterfaceList));
		if (isInterfacePageRequired(InterfaceType.OUTPUTS))
			addPage(new ComponentInterfacesPage(InterfaceType.OUTPUTS, _compInterfaceList));
	}

	/**
	 * Gathers names the new type must not take: the type names of selected compound blocks that
	 * have no cb type yet, plus every existing CB type name in the program. Duplicates are kept,
	 * since the page only checks membership and derives a unique name.
	 */
	private List<String> findExcludedCBTypes() {
		List<String> typeNames = new ArrayList<String>();
		for (AbstractBlock block : _selBlocks) {
			if (block instanceof CompoundBlock) {
				CompoundBlock cb = (CompoundBlock) block;
				if (cb.getCbType() == null)
					typeNames.add(cb.getTypeName());
			}
		}
		Set<String> existingCBTypeNames = NamesProvider.getExistingCBTypeNames(_program);
		typeNames.addAll(existingCBTypeNames);
		return typeNames;
	}

	/**
	 * For INPUTS a page is needed when there are block input interfaces or incoming group
	 * connections; any other type checks output interfaces, internally connected output interfaces
	 * and outgoing group connections. A selection with no inputs and one outgoing group connection
	 * thus gets only the outputs page.
	 */
	private boolean isInterfacePageRequired(InterfaceType type) {
		boolean addPage = true;
		if (type == InterfaceType.INPUTS)
			addPage = !_compInterfaceList.getBlockInputInterfaces().isEmpty()
					|| !_compInterfaceList.getAllIncomingGroupConnections().isEmpty();
		else
			addPage = !_compInterfaceList.getBlockOutputInterfaces().isEmpty()
					|| !_compInterfaceList.getBlockOutputInterfacesInterConn().isEmpty()
					|| !_compInterfaceList.getAllOutgoingGroupConnections().isEmpty();
		return addPage;
	}

	/**
	 * Asks the project manager for the active project on each call and returns its PasMultiProgram
	 * child.
	 */
	private PasMultiProgram getPasPasMultiProgram() {
		return (PlatformLogicPlugin.getProjectManager().getActiveProject()
				.getChild(PasMultiProgram.class));
	}

	@Override
	public boolean performFinish() {
		if (_finishInProgress)
			return false;
		_finishInProgress = true;

		BlockDetailsPage basicDetailsPage = (BlockDetailsPage) getPage(BlockDetailsPage.PAGE_NAME);

		getLogger().log(UserActions.USER_ACTION, "Finish button is pressed on Create Component wizard" + //$NON-NLS-1$
				", component block name: " + basicDetailsPage.getComponentName());//$NON-NLS-1$
		PmultiDiagramEditor multiEditor = PmultiDiagramEditor.getCurrent();
		FilterBlocksAction.FilterBlocksType prevFilter = null;
		// The current filter's value is saved and turned back into a filter type after switching;
		// prevFilter stays null when no switch happened, which skips the restore at the end.
		if (multiEditor != null && !multiEditor.getFilterBlocksType()
				.equals(FilterBlocksAction.FilterBlocksType.DEFAULT_FILTER)) {
			String value = multiEditor.getFilterBlocksType().getValue();
			multiEditor.filterBlocks(FilterBlocksAction.FilterBlocksType.DEFAULT_FILTER);
			prevFilter = FilterBlocksAction.FilterBlocksType.getFilterTypeByValue(value);
		} // switch to the default filter while the component is created

		_typeName = basicDetailsPage.getComponentName();
		String instanceName = null;
		// Type-only creation leaves instanceName null because the details page then has no
		// instance name field.
		if (!basicDetailsPage.isComponentTypeOnly())
			instanceName = basicDetailsPage.getInstanceName();
		String author = basicDetailsPage.getAuthor();
		String comment = basicDetailsPage.getComment();
		String equipID = null;
		String locDesc = null;

		ComponentBlockType cbType = null;
		if (_selBlocks != null) {
			// The new component block is placed at the first selected block's grid position, and
			// that same position is then used to fetch the created block and read its page's cb
			// type.
			GridPosition position = multiEditor.getPage().getGridPositionForBlock(_selBlocks.get(0));
			ComponentCreationController.createComponentBlock(multiEditor.getPage(), _selBlocks, position,
					_compInterfaceList, _typeName, instanceName, author, comment);
			cbType = multiEditor.getPage().getBlock(position).getPage().getCbType();
		}

		else if (_block != null) {
			BlockUpdater.updateEmptyCBAfterCreation(_block, _typeName, instanceName, author, new Date(),
					locDesc, equipID, 0, comment);
			cbType = _block.getPage().getCbType();
		}

		else {
			PageDefinition newDef = ComponentCreationController.createComponentType(_typeName, author, comment,
					equipID, locDesc);
			// Selects the new definition in the project view, then refreshes the cb type's
			// grandparent node.
			ProjectViewManager.getCommonViewer().setSelection(new StructuredSelection(newDef), true);
			cbType = newDef.getPage().getCbType();
			ProjectViewManager.getCommonViewer().refresh(cbType.getParent().getParent());
		}

		// Looked up again after creation rather than reusing the reference taken at the start.
		multiEditor = PmultiDiagramEditor.getCurrent();
		if (multiEditor != null && prevFilter != null)
			multiEditor.filterBlocks(prevFilter); // After creation of component revert
													// back to original filter.
		return true;
	}

	/**
	 * Null until performFinish has run; afterwards holds the component name taken from the details
	 * page.
	 */
	public String getTypeName() {
		return _typeName;
	}

}
