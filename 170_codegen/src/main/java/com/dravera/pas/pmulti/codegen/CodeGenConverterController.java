/*
 * Static factory for the code generation converters and printers. A whole-program converter gets
 * one root block instance per page definition, sorted by block name ignoring case; before it looks
 * the roots up, it marks the project's component and Iec1131 block types dirty and refreshes the
 * instance tree. A single-page converter gets only that page's root instance. Printers wrap a
 * program and a POU container.
 */
package com.dravera.pas.pmulti.codegen;

import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.pmulti.codegen.converters.CGProgramInfo;
import com.dravera.pas.pmulti.codegen.converters.MultiFlatteningConverter;
import com.dravera.pas.pmulti.codegen.printers.MultiFlatteningILPrinter;
import com.dravera.pas.pmulti.codegen.printers.diverse.DiverseILPrinter;
import com.dravera.pas.pmulti.codegen.printers.diverse.IDiversePrinter;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CodeGenConverterController
{

    /**
     * Orders instances by block name, ignoring case, so the converter receives pages in name order
     * whatever their order in the programs container; for example "beta" sorts after "Alpha".
     */
    public static class Comparer implements Comparator<TBlockInstance>
    {

        @Override
        public int compare(TBlockInstance arg0, TBlockInstance arg1)
        {
            return arg0.getBlockName().compareToIgnoreCase(arg1.getBlockName());
        }
    }

    public static ICodeGenConverter getConverter(PasMultiProgram multiProgram, boolean createICMVars)
    {
        List<PageDefinition> blocks = new ArrayList<PageDefinition>();
        blocks.addAll(multiProgram.getProgramsContainer().getPageDefinitions());

        TypesController.getInstance(PlatformUIPlugin.getProjectManager().getPasProject(multiProgram).getModel())
                .dirtyComponents();
        TypesController.getInstance(PlatformUIPlugin.getProjectManager().getPasProject(multiProgram).getModel())
                .dirtyIec1131Blocks();
        // The tree is refreshed after the type caches are marked dirty and before any root
        // instance is looked up, so that the lookups run on the rebuilt tree.
        MultiInstanceController.getInstance(multiProgram.getProject()).refreshTree();
        List<TBlockInstance> tBlocks = new ArrayList<TBlockInstance>();
        for (PageDefinition block : blocks)
        {
            TBlockInstance tBlock = MultiInstanceController.getInstance(multiProgram.getProject()).findRootInstance(
                    block.getPage());
            tBlocks.add(tBlock);
        }
        Collections.sort(tBlocks, new Comparer());
        return new MultiFlatteningConverter(tBlocks, createICMVars, true);
    }

    public static ICodeGenConverter getConverter(Page page)
    {
        MultiInstanceController mic = MultiInstanceController.getInstance(page.getProject());
        // The tree is refreshed here as well, so the root lookup for the page runs on a current
        // tree.
        mic.refreshTree();
        List<TBlockInstance> blockInstances = new ArrayList<TBlockInstance>();
        blockInstances.add(mic.findRootInstance(page));
        return new MultiFlatteningConverter(blockInstances, true);
    }

    public static ICodeGenPrinter getPrinter(CGProgramInfo pProg, POUCodeContainer pContainer)
    {
        return new MultiFlatteningILPrinter(pProg, pContainer);
    }

    public static IDiversePrinter createDiversePrinter()
    {
        return new DiverseILPrinter();
    }
}
