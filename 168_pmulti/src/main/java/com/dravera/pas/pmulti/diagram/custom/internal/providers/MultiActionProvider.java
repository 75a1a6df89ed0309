/*
 * Builds the right-click menu for the pmulti tree and lazily creates an editing domain over the
 * shared composed adapter factory. fillContextMenu first lays out the separator groups and adds
 * the delete, rename and property actions when they are non-null. It then adds or removes the edit
 * group depending on the first element of a tree selection. Both the edit group decision and the
 * editing domain depend on the other providers in this package: model types come from the pmulti
 * model, and adapters come from MultiComposedAdapterFactoryBuilder's singleton factory.
 */
package com.dravera.pas.pmulti.diagram.custom.internal.providers;

import com.dravera.pas.platform.gui.providers.AbstractActionProvider;
import com.dravera.pas.pmulti.pmultiModel.impl.CompoundBlockImpl;
import com.dravera.pas.pmulti.pmultiModel.impl.PageDefinitionImpl;
import com.dravera.pas.pmulti.pmultiModel.impl.PasMultiProgramImpl;

import java.util.HashMap;

import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.TreeSelection;

/**
 * Popup menu items.
 *
 */
public class MultiActionProvider extends AbstractActionProvider {

	private AdapterFactoryEditingDomain editingDomain;

	/**
	 * Created on the first call and returned unchanged afterwards. It uses a fresh
	 * BasicCommandStack and the singleton composed factory, and it replaces the read-only map
	 * passed to the constructor with null.
	 */
	public AdapterFactoryEditingDomain getAdapterFactoryEditingDomain() {
		if (editingDomain == null) {

			BasicCommandStack commandStack = new BasicCommandStack();

			// Create the editing domain with a basic command stack.
			editingDomain = new AdapterFactoryEditingDomain(
					MultiComposedAdapterFactoryBuilder.getSingleton().getComposedAdapterFactory(), commandStack, new HashMap<>());
			editingDomain.setResourceToReadOnlyMap(null);
		}
		return editingDomain;
	}


	/**
	 * Creates no delete action; fillContextMenu only appends the delete action when the field is
	 * non-null.
	 */
	@Override
	protected IAction createDeleteAction(final ISelectionProvider selectionProvider) {
		return null;
	}

	/**
	 * Creates no rename action; fillContextMenu only appends the rename action when the field is
	 * non-null.
	 */
	@Override
	protected IAction createRenameAction(final ISelectionProvider selectionProvider) {
		return null;
	}

	@Override
	public void fillContextMenu(final IMenuManager menu) {

		menu.add(new Separator("group.new"));
		menu.add(new Separator("group.open"));
		if (deleteAction != null) {
			menu.appendToGroup("group.edit", 
					deleteAction);
		}
		menu.add(new Separator("group.build"));
		if (renameAction != null) {
			menu.appendToGroup("group.build", 
					renameAction);
		}
		menu.add(new Separator("group.reorganize"));


		menu.add(new Separator("group.properties"));
		if (propertyAction != null){
			menu.appendToGroup("group.properties", propertyAction);
		}

		// Only tree selections change the edit group, and only their first element counts. A page
		// definition contained in a compound block, or a multi program, removes group.edit. Any
		// other page definition or element adds a group.edit separator.
		if (getContext().getSelection() instanceof TreeSelection ) {
			TreeSelection treeSel = (TreeSelection)getContext().getSelection();
			if (treeSel.getFirstElement() instanceof PageDefinitionImpl) {
				PageDefinitionImpl page = (PageDefinitionImpl) treeSel.getFirstElement();
				if (page.eContainer() instanceof CompoundBlockImpl)
					menu.remove("group.edit");
				else
					menu.add(new Separator("group.edit"));
			} else if (shouldNotHaveEditMenu(treeSel.getFirstElement())) {
				menu.remove("group.edit");
			}else menu.add(new Separator("group.edit"));
		}
		
	}

	/**
	 * True only for PasMultiProgramImpl instances; null and every other type give false.
	 */
	private boolean shouldNotHaveEditMenu(Object treeSelection){
		if(treeSelection instanceof PasMultiProgramImpl)
			return true;

		return false;
	}

}
