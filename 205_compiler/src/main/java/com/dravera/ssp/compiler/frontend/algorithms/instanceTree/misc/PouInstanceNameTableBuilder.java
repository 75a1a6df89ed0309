package com.dravera.ssp.compiler.frontend.algorithms.instanceTree.misc;

import com.dravera.ssp.compiler.common.interfaces.model.runtimeConfiguration.IInstance;
import com.dravera.ssp.compiler.common.interfaces.model.runtimeConfiguration.IInstanceRoot;
import com.dravera.ssp.compiler.common.interfaces.model.runtimeConfiguration.IInstanceTable;
import com.dravera.ssp.compiler.common.interfaces.model.runtimeConfiguration.IPouInstanceNameTable;
import com.dravera.ssp.compiler.common.model.runtimeConfiguration.PouInstanceName;
import com.dravera.ssp.compiler.common.model.runtimeConfiguration.PouInstanceNameTable;
import com.dravera.ssp.compiler.constants.ETaskType;
import com.dravera.ssp.compiler.constants.PouTypeEnum;

import java.util.ArrayList;
import java.util.Stack;

/**
 * This class iterates on the runtime instance tree and builds a PouInstanceNameTable.
 *
 * 
 */
public class PouInstanceNameTableBuilder {

    /** separator between path elements */
    private static final char SEPARATOR = '.';

    /** stack for current path */
    private Stack<String> pathStack;

    /**
     * generates the mapping between instance paths and sspIDs
     * 
     * @param table
     *            instance table
     * @return instance to ssp ID mapping
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public IPouInstanceNameTable generate(final IInstanceTable table) {

        // A fresh stack for each call, so no path parts are left over from a previous run;
        // concurrent calls on one builder would share it.
        pathStack = new Stack<String>();

        PouInstanceNameTable nameTbl = new PouInstanceNameTable();

        // The resource name is the first path element, e.g. "Res1.Main.fb.x".
        pathStack.push(table.getResourceName());

        // iterate all tasks
        for (IInstanceRoot root : (ArrayList<IInstanceRoot>) (ArrayList) table.getInstances()) {
            // Only normal tasks are walked; the pseudo global root and its instances never appear
            // in the table.
            if (ETaskType.NORMAL_TASK == root.getTaskType()) {
                // push and pop task names like any other instances
                pathStack.push(root.getTaskName());

                // iterate all instances in a task
                for (IInstance instance : (ArrayList<IInstance>) (ArrayList) root.getInstances()) {
                    collectInstanceNames(nameTbl, instance);
                }
                pathStack.pop();
            }
        }

        return nameTbl;
    }

    /**
     * recursively collect path names (building a path and adding the line to the path map)
     * 
     * @param nameTbl
     *            current instance name table
     * @param realtedInstance
     *            current related instance
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    private void collectInstanceNames(final IPouInstanceNameTable nameTbl, final IInstance realtedInstance) {

        // don't add pseudo POUs and protected POUs to name table and do not traverse into protected POUs
        boolean isNamedInstance = isNamedInstance(realtedInstance);

        if (isNamedInstance) {

            // functions get a corresponding stack element with type name
            if (realtedInstance.getPouType() == PouTypeEnum.FUNCTION) {
                // Functions appear under their type name; all other POUs appear under their
                // instance name.
                pathStack.push(realtedInstance.getPouName());
            } else {
                pathStack.push(realtedInstance.getInstanceName());
            }

            PouInstanceName name = new PouInstanceName();

            // The sspID and the path are both stored in lower case, so lookups must use lower case
            // too.
            name.setSspId(realtedInstance.getSspID().toLowerCase());

            name.setName(buildPath().toLowerCase());

            nameTbl.getPouInstanceNames().add(name);
        }

        // add an id for each child instance within children list
        // don't enter anything that is below a Protected Pou
        if (!realtedInstance.isProtected()) {
            // Pseudo POUs get no name, but their children are still visited, so the children's
            // paths skip the pseudo POU. Protected POUs are neither named nor entered.
            for (IInstance i : (ArrayList<IInstance>) (ArrayList) realtedInstance.getChildInstances()) {
                collectInstanceNames(nameTbl, i);
            }
        }

        if (isNamedInstance) {
            pathStack.pop();
        }
    }

    /**
     * build the current instance path
     * 
     * @return path separated with '.'
     */
    private String buildPath() {

        // The stack is never empty here because generate pushes the resource name first, so there
        // is always a trailing dot to delete.
        StringBuilder path = new StringBuilder();

        // A Stack iterates from bottom to top, so the path reads from the outermost scope inward.
        for (String s : pathStack) {
            path.append(s).append(SEPARATOR);
        }

        // delete the last dot
        path.deleteCharAt(path.length() - 1);

        return path.toString();

    }

    /**
     * Checks if an instance is important and has to be included in the instance table. <br>
     * At this point we are not interested in pseudo POUs and protected POUs.
     * 
     * @param instance
     *            instance to check
     */
    private boolean isNamedInstance(final IInstance instance) {

        boolean result = false;

        // False for pseudo POUs and protected POUs; true for everything else, including functions.
        if (PouTypeEnum.PSEUDO_POU != instance.getPouType() && !instance.isProtected()) {
            result = true;
        }

        return result;

    }

}
