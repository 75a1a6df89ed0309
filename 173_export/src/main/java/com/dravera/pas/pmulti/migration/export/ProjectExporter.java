/*
 * Extends AbstractProjectExporter with the model-specific export steps for page-based block
 * models. Grid positions come from the page, except that input and output ladder blocks get a
 * synthetic position from their key in the page's input or output map. Expected execution sequence
 * numbers, with per-interface flags, are appended to an MProgram. The inherited parameter export
 * gains the block name, non-empty PARAMETERS-category values and diagnostic visibility flags.
 */
package com.dravera.pas.pmulti.migration.export;

import com.dravera.pas.pmulti.migration.model.MBlock;
import com.dravera.pas.pmulti.migration.model.MExpectedSeqNum;
import com.dravera.pas.pmulti.migration.model.MInterfaceDecoration;
import com.dravera.pas.pmulti.migration.model.MProgram;
import com.dravera.pas.pmulti.migration.model.MigrationFactory;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.InterfaceDescription;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ParameterPoint;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;

public class ProjectExporter extends AbstractProjectExporter {
    
    public ProjectExporter(String exportPath) {
        super(exportPath);
    }
    /**
     * Each call for a mapped ladder block returns a newly created GridPosition. A block stored
     * under key 3 in the output map yields x = -1, y = 3. Blocks that are not ladder blocks, or
     * that have no map entry, fall through to the page's own grid position.
     */
    protected GridPosition getGridPosition(AbstractBlock block) {
        Page page = MultiModelUtils.getPageFromChild(block);
        // for input/output mapping blocks: go through the list of mappings,
        // find the key for the given block and fake a grid position with
        // -1 as column and this key as row
        if (block instanceof AbstractLadderBlock) {
        // Only InputMulti blocks are searched in the input map; every other AbstractLadderBlock is
        // searched in the output map.
        EMap<Integer, AbstractBlock> map = (block instanceof InputMulti) ? page.getInputMap() : page.getOutputMap();
            for (Map.Entry<Integer, AbstractBlock> entry : map) {
                // Entries are matched by identity, not equals, so only the exact stored block
                // instance matches.
                if (entry.getValue() == block) {
                    GridPosition gp = PmultiFactory.eINSTANCE.createGridPosition();
                    gp.setX(-1);
                    gp.setY(entry.getKey());
                    return gp;
                }
            }
        }
        // if no mapping entry was found for the given block, get its proper grid position value
        return page.getGridPositionForBlock(block);
    }
    protected List<? extends AbstractBlock> getLadderBlocks(Page page, boolean input) {
        return input ? page.getInputBlocks() : page.getOutputBlocks();
    }
    protected void exportSequenceNumber(MProgram program, TBlockInstance instance) {
        // A null or empty sequence number skips the instance entirely, so neither an
        // MExpectedSeqNum nor any interface decorations are recorded for it.
        if (instance.getExecutionSeqNum() == null || instance.getExecutionSeqNum().isEmpty()) {
            return; // no sensible sequence number available - abort
        }
        String blockName = instance.getInstancePathAsString();
        MExpectedSeqNum seqNum = MigrationFactory.eINSTANCE.createMExpectedSeqNum();
        seqNum.setExeSeqNum(instance.getExecutionSeqNum());
        seqNum.setInstancePath(blockName);
        // The entry is added before its end-block flag and interfaces are set; later changes still
        // land in the program because they go through the same reference.
        program.getExpectedSeqNums().add(seqNum);
        seqNum.setEndBlock(instance.isEndBlock());
        // One decoration is added per interface instance, in list order, with the interface name
        // used as its path.
        for (TInterfaceInstance ifaceInstance: instance.getInterfaceInstances()) {
            MInterfaceDecoration decoration = MigrationFactory.eINSTANCE.createMInterfaceDecoration();
            decoration.setPath(ifaceInstance.getName());
            decoration.setInterRes(ifaceInstance.isInterResource());
            decoration.setLoopBack(ifaceInstance.isLoopBackBreak());
            seqNum.getInterfaces().add(decoration);
        }
    }
    @Override
    protected void populateParameters(MBlock template, AbstractBlock block) {
        super.populateParameters(template, block);
        // The name is written after the super call, so it replaces any "name" entry the inherited
        // export put there.
        template.getParameters().put("name", block.getParameters().get("name"));
        // export custom template parameters
        EList<ParameterPoint> typeParameterPoints = block.getType().getInputParameterPoints();
        // Type values go in first and instance values second under the same keys, so an instance
        // value overrides the type value. Null or empty values are skipped and never overwrite:
        // type X=1 with instance X="" leaves X=1.
        for (ParameterPoint typeParameterPoint : typeParameterPoints) {
            if (typeParameterPoint.getCategory() == InterfaceCategory.PARAMETERS) {
                String name = typeParameterPoint.getName();
                String value = typeParameterPoint.getValue();
                if (value != null && !"".equals(value)) {
                    template.getParameters().put(name, value);
                }
            }
        }
        // export custom instance parameters
        EList<ParameterPoint> parameterPoints = block.getInputParameterPoints();
        for (ParameterPoint parameterPoint : parameterPoints) {
            if (parameterPoint.getCategory() == InterfaceCategory.PARAMETERS) {
                String name = parameterPoint.getName();
                String value = parameterPoint.getValue();
                if (value != null && !"".equals(value)) {
                    template.getParameters().put(name, value);
                }
            }
        }
        // export diagnostics of function block type (template)
        EList<InterfaceDescription> typeDiagnostics = block.getType().getDiagnostics();
        for (InterfaceDescription diagnostic : typeDiagnostics) {
            // The value is the string "true" or "false". Instance diagnostics below reuse the same
            // key, so an instance flag overrides the type flag of the same name.
            template.getParameters().put("SHOW_DIAG_INTERFACE_CHECKBOX_" + diagnostic.getName(), "" + diagnostic.isVisible());
        }
        // export diagnostics of function block instance
        EList<InterfaceDescription> diagnostics = block.getDiagnostics();
        for (InterfaceDescription diagnostic : diagnostics) {
            template.getParameters().put("SHOW_DIAG_INTERFACE_CHECKBOX_" + diagnostic.getName(), "" + diagnostic.isVisible());
        }
    }
}
