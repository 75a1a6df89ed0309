/*
 * Before a save, finds the top-level pages (programs) that the edited multi-diagram pages belong
 * to and maps each editor to the connections reported for them. validateSave drives this:
 * getProgramsWithDeleteDiagInstances turns the editor parts into one
 * EditorAttachedDiagInstancesFinder per distinct page, then the connections of finders that share
 * an editor are merged under that editor. The other interface callbacks keep no state and either
 * do nothing or return a fixed value.
 */
package com.dravera.pas.diag.ui.aspect;

import com.dravera.pas.diag.ui.aspect.presave.EditorAttachedDiagInstancesFinder;
import com.dravera.pas.platform.gui.validation.IPreSaveValidation;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.pmulti.diagram.custom.edit.part.MultiDiagramEditorInput;
import com.dravera.pas.pmulti.pmultiModel.BlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;

public class PreSaveValidation implements IPreSaveValidation
{

	public Map<IEditorPart, List<String>> getDependentEditorList(
			List<IEditorPart> input)
	{
		return null;
	}

	public void noftifyOfSave(boolean save, List<IEditorPart> editors)
	{

	}

	/**
	 * 
	 * @param parts
	 * @return the list of pages that could be affected by a proposed save operation
	 */
	private List<EditorAttachedDiagInstancesFinder> getProgramsWithDeleteDiagInstances(
			List<IEditorPart> parts)
	{
		// The set is shared across all parts, so each page gets at most one finder, attached to
		// the first part that reached it.
		List<EditorAttachedDiagInstancesFinder> editors = new ArrayList<EditorAttachedDiagInstancesFinder>();
		HashSet<Page> programs = new HashSet<Page>();
		for (Object element : parts)
		{
			// Each element is cast, so the list must hold only IEditorPart instances.
			IEditorPart part = (IEditorPart) element;
			IEditorInput input = part.getEditorInput();
			Page page = null;
			// Parts whose input is not a MultiDiagramEditorInput add no finder.
			if (input instanceof MultiDiagramEditorInput)
			{

				MultiDiagramEditorInput multi = (MultiDiagramEditorInput) input;
				PageDefinition pageDef = multi.getPageDefinition();
				page = pageDef.getPage();
				// A top page is its own program and needs no hierarchy walk.
				if (page.isTopPage())
				{
					if (!programs.contains(page))
					{

						programs.add(page);
						editors.add(new EditorAttachedDiagInstancesFinder(page,
								part));
					}
				} else
				{
					// Walk up the instance hierarchy of the component block to find
					// the programs that use it.
					ComponentBlockType cbt = page.getCbType();
					// Every instance of every compound block of this component block type is
					// walked separately, so one edited page can yield several programs.
					for (CompoundBlock block : cbt.getComponentBlocks())
					{
						EList<IMExecution> instances = block.getInstances();
						for (int i = 0; i < instances.size(); i++)
						{

							// Instances that are not BlockInstance are skipped.
							if (instances.get(i) instanceof BlockInstance)
							{
								BlockInstance blockInstance = (BlockInstance) instances
										.get(i);
								boolean bLookingForPageDef = true;
								// The walk stops at the root or right after a new page is
								// recorded; a PageDefinition whose page is already recorded does
								// not stop it. Example: for the chain instance → PD(P1) → X →
								// PD(P2), if P1 is already recorded the walk goes on and may
								// record P2; if P1 is new it records P1 and stops.
								while (blockInstance.getParentInstance() != null
										&& bLookingForPageDef)
								{
									if (blockInstance.getParentInstance() instanceof PageDefinition)
									{
										PageDefinition pDef = (PageDefinition) blockInstance
												.getParentInstance();
										page = pDef.getPage();

										if (!programs.contains(page))
										{
											bLookingForPageDef = false;
											programs.add(page);
											editors
													.add(new EditorAttachedDiagInstancesFinder(
															page, part));
										}
									}
									blockInstance = blockInstance
											.getParentInstance();
								}
							}
						}
					}
				}
			}
		}
		return editors;
	}

	public Map<IEditorPart, List<IACConnection>> validateSave(
			List<IEditorPart> parts)
	{
		List<EditorAttachedDiagInstancesFinder> editors;
		Map<IEditorPart, List<IACConnection>> partToConnsMap = new HashMap<IEditorPart, List<IACConnection>>();
		// All finders are built before any connections are read.
		editors = getProgramsWithDeleteDiagInstances(parts);
		for (EditorAttachedDiagInstancesFinder editor : editors)
		{
			// When several finders share one editor, their connections are gathered into one list.
			List<IACConnection> conns = editor.getConnectionsToEditor();
			// Keyed by editor part: e.g. an editor on a component page used by programs P1 and P2
			// has two finders, and both lists end up under that one key.
			List<IACConnection> previous = partToConnsMap.get(editor.getEditor());
			if (previous != null)
			{
				// Copying keeps the list stored earlier, which may be a finder's own returned
				// list, from being changed.
				List<IACConnection> merged = new ArrayList<IACConnection>(previous);
				// A null list from a later finder leaves the earlier entries as they are; if no
				// list for an editor is non-null, the map holds null for it.
				if (conns != null)
				{
					merged.addAll(conns);
				}
				conns = merged;
			}
			partToConnsMap.put(editor.getEditor(), conns);
		}

		return partToConnsMap;
	}

	public List<IEditorPart> getEditorsWithErrors(IEditorPart[] editorParts)
	{
		return null;
	}

	public List<IEditorPart> getEditorsWithVetoErrors(IEditorPart[] editorParts)
	{
		return null;
	}

	public void continueWithoutSave(List<IEditorPart> editors)
	{

	}

	public void notifyOfCancel(List<IEditorPart> parts)
	{

	}
	
    public boolean okToContinueSave(List<IEditorPart> editorParts )
    {
         return true;
    }
}
