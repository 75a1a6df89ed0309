/*
 * Searches the pages in open multi-page diagram editors for blocks whose names contain a search
 * string. getMatchesInOpenEditors collects every editor registered under the editor id, and
 * performSearch looks through the blocks of each editor's page. Each matching block gives one
 * OpenEditorMatch that holds the page definition id with ".semantic" added and the block's
 * position in the page.
 */
package com.dravera.pas.pmulti.diagram.custom.gui;

import com.dravera.pas.platform.gui.search.IEditorHandler;
import com.dravera.pas.platform.gui.search.OpenEditorMatch;
import com.dravera.pas.platform.gui.search.PasMatch;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.pmulti.diagram.custom.edit.part.MultiStorageEditorInputProxy;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.common.util.EList;
import org.eclipse.gmf.runtime.common.ui.services.editor.EditorService;
import org.eclipse.ui.IEditorInput;

public class MultiEditorSearchHandler implements IEditorHandler
{

    public MultiEditorSearchHandler()
    {
    }

    @Override
    public void clearAnnotations()
    {
    }

    @Override
    public String getId(String diagramName)
    {
        String id = null;
        // Strips the last extension, so "page1.pmulti" becomes "page1"; a name with no dot gives
        // lastIndexOf -1, and substring then throws StringIndexOutOfBoundsException.
        id = diagramName.substring(0, diagramName.lastIndexOf("."));
        return id;
    }

    @Override
    public OpenEditorMatch[] getMatchesInOpenEditors(String searchString)
    {
        ArrayList<OpenEditorMatch> arrayMatch = new ArrayList<OpenEditorMatch>();
        List<?> multiEditors = EditorService.getInstance()
            .getRegisteredEditors("com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorID");

        if(multiEditors != null)
        {
            Iterator<?> iter = multiEditors.iterator();
            while(iter.hasNext())
            {
                // Every registered editor is cast to PmultiDiagramEditor, so any other editor type
                // under this id throws ClassCastException.
                PmultiDiagramEditor multiEditor = (PmultiDiagramEditor)iter.next();
                arrayMatch.addAll(performSearch(multiEditor, searchString));
            }
        }

        OpenEditorMatch[] array = arrayMatch.toArray(new OpenEditorMatch[0]);
        return array;
    }

    private ArrayList<OpenEditorMatch> performSearch(PmultiDiagramEditor editor, String searchString)
    {
        ArrayList<OpenEditorMatch> arrayMatch = new ArrayList<OpenEditorMatch>();
        IEditorInput editorInput = editor.getEditorInput();
        // Expects the editor input to be a MultiStorageEditorInputProxy, which exposes the page
        // definition through the wrapped diagram input.
        PageDefinition pageDef = ((MultiStorageEditorInputProxy)editorInput).getDiagramEditorInput().getPageDefinition();
        Page page = pageDef.getPage();
        EList<AbstractBlock> blocks = page.getBlocks();
        // i counts every block, matched or not, so it stays equal to the block's index in the
        // page's block list.
        int i = 0;
        for (AbstractBlock block : blocks)
        {
            // A case-sensitive substring test; a block with a null name throws
            // NullPointerException.
            if(block.getName().contains(searchString))
            {
                int[] numberFound = new int[1];
                numberFound[0] = i;
                // Each match gets its own one-element index array, so a page with three matching
                // blocks yields three separate matches.
                OpenEditorMatch matches = new OpenEditorMatch(pageDef.getId()+".semantic", numberFound);
                arrayMatch.add(matches);
            }
            i++;
        }

        return arrayMatch;
    }

    @Override
    public String getResultsTreeLabel(Object contextObject)
    {
        String label = null;
        return label;
    }

    @Override
    public void handleOpen(PBaseObject object, PasMatch[] matches)
    {
        System.out.println(this.getClass().toString()+": open searched object");
    }

    @Override
    public IFile[] getOpenEditorFiles()
    {
        return null;
    }

}
