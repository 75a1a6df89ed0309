/*
 * Supplies the hardware IO variables of every PMulti page in a project. Each request re-walks all
 * page definitions of the project's multi program. For each page it takes the root block instance,
 * then descends depth-first through nested blocks. Along the way it collects the domain variables
 * of hardware-point interfaces together with all their struct sub-variables. The two public list
 * methods run this same walk and then filter the result on the variable's direction flag.
 */
package com.dravera.pas.pmulti.logic.interfacemodel;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IIOPointsProvider;
import com.dravera.pas.platform.interaspect.services.util.StructUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides the hardware IO points of all PMulti pages.
 */
public class PmultiIOPointsProvider implements IIOPointsProvider {

    /**
     * Identifier under which this provider answers IO point requests for its aspect.
     */
    public int getAspectId() {
        return 5;
    }

    @Override
    public List<IMAbstractVariable> getOutputIOVariables(IPasProject project) {
        // The whole collection is rebuilt on each call, then filtered to variables whose isInput
        // flag is set.
        List<IMAbstractVariable> inputs = new ArrayList<IMAbstractVariable>();
        List<IMAbstractVariable> vars = getIOVariables(project);
        for (IMAbstractVariable abstractVariable : vars) {
            if (abstractVariable.isInput()) {
                inputs.add(abstractVariable);
            }
        }
        return inputs;
    }

    @Override
    public List<IMAbstractVariable> getInputIOVariables(IPasProject project) {
        // Same full walk as above, filtered to variables whose isOutput flag is set.
        List<IMAbstractVariable> outputs = new ArrayList<IMAbstractVariable>();
        List<IMAbstractVariable> vars = getIOVariables(project);
        for (IMAbstractVariable abstractVariable : vars) {
            if (abstractVariable.isOutput()) {
                outputs.add(abstractVariable);
            }
        }
        return outputs;
    }

    private List<IMAbstractVariable> getIOVariables(IPasProject project) {
        List<IMAbstractVariable> vars = new ArrayList<IMAbstractVariable>();
        PasMultiProgram pasMultiProgram = MultiUtils.getMultiProgram(project);
        // A project without a multi program, or with no programs container, yields an empty list
        // rather than null.
        if (pasMultiProgram == null || pasMultiProgram.getProgramsContainer() == null) {
            return vars;
        }
        List<PageDefinition> pageDefs = pasMultiProgram.getProgramsContainer().getPageDefinitions();
        for (PageDefinition pageDef : pageDefs) {
            // The root block instance is looked up through the controller of each page's own
            // project, not the project passed in.
            TBlockInstance tBlock = MultiInstanceController.getInstance(pageDef.getProject())
                    .findRootInstance(pageDef.getPage());
            recursiveAddIOVariables(tBlock, vars);
        }
        return vars;
    }

    private void recursiveAddIOVariables(TBlockInstance tBlock, List<IMAbstractVariable> vars) {
        // Nested blocks are visited before this block's own interfaces, so variables of deeper
        // blocks come first in the list.
        for (TBlockInstance child : tBlock.getBlockInstances()) {
            recursiveAddIOVariables(child, vars);
        }
        for (TInterfaceInstance bii : tBlock.getInterfaceInstances()) {
            // Null entries in the interface list are skipped. Only interfaces of category
            // HARDWARE_POINTS contribute variables.
            if (bii != null && bii.getBlockInterface().getCategory() == InterfaceCategory.HARDWARE_POINTS) {
                IMAbstractVariable domainObject = bii.getDomainObject();
                vars.add(domainObject);
                // The struct variable is added before its members, so for a struct S with fields a
                // and b the list gains S, then S's sub-variables.
                StructUtils.getAllSubVariables(domainObject, vars);
            }
        }
    }

	@Override
	public Object getIOStructVariables(IPasProject project, List<String> devceNames) {
		return null;
	}

	@Override
	public Object getIOStructVariables(IPasProject project) {
		return null;
	}
}
