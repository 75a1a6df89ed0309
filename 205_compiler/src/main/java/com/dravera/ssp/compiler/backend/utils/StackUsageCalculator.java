/*
 * Checks for each task whether the stack its instance trees need stays within a fixed limit. The
 * depth of each top-level instance is computed recursively as its own template size plus the
 * deepest of its children, and these depths are added up per task. Template sizes are looked up by
 * POU name in the intermediate representation's stack templates. Any overflow is recorded as an
 * exception, so callers run calculate before reading hasError or getErrors.
 */
package com.dravera.ssp.compiler.backend.utils;

import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplateList;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscAlignedData;
import com.dravera.ssp.compiler.backend.model.instanceTemplates.BackendInstanceTemplate;
import com.dravera.ssp.compiler.common.errors.BackendControllerException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.runtimeConfiguration.IInstance;
import com.dravera.ssp.compiler.common.interfaces.model.runtimeConfiguration.IInstanceRoot;
import com.dravera.ssp.compiler.common.interfaces.model.runtimeConfiguration.IInstanceTable;

import java.util.ArrayList;
import java.util.List;

public class StackUsageCalculator {

    private final IInstanceTable instanceTable;
    private final IBackendInstanceTemplateList<IInstanceTemplate> stackTemplates;
    /**
     * Inclusive upper bound: a task whose total equals the limit passes.
     */
    private final long stackLimit;

    /**
     * Stays null until the first overflow is found, so hasError and getErrors both rely on null
     * meaning "no errors". Each further calculate call appends to the same list.
     */
    private List<Exception> errors;

    public StackUsageCalculator(IInstanceTable instanceTable, IMscAlignedData intermediateRepresentation, long stackLimit) {
        this.instanceTable = instanceTable;
        this.stackTemplates = intermediateRepresentation.getStackTemplates();
        this.stackLimit = stackLimit;
    }

    /**
     * Go through every instance and check the stack size.
     */
    public void calculate() {
        for (IInstanceRoot task : instanceTable.getInstances()) {
            long currentStackSize = 0;
            for (IInstance instance : task.getInstances()) {
                // Top-level instances of one task are added, not maxed: depths 30 and 50 give 80,
                // which fails a limit of 64.
                currentStackSize += calculateStackSize(instance);
            }

            if (stackLimit < currentStackSize) {
                if (errors == null) {
                    errors = new ArrayList<>();
                }
                errors.add(new BackendControllerException(
                        String.format("Stack size exceeded for task: %s. Actual stack size: %d", task.getTaskName(), currentStackSize)));
            }
        }
    }

    /**
     * Calculate the stack size for the tree.
     * Take max stack-size of children and add own size.
     *
     * @param instance instance to start from
     * @return stack size of the instance tree
     */
    private long calculateStackSize(IInstance instance) {
        long stackSize = 0;

        // A leaf contributes only its own template size.
        if (instance.getChildInstances().isEmpty()) {
            stackSize = getTemplateSize(instance);
        } else {
            if (instance.getChildInstances().size() == 1) {
                stackSize = calculateStackSize(instance.getChildInstances().get(0)) + getTemplateSize(instance);
            } else {
                // Only the deepest branch counts, since siblings never occupy the stack together:
                // children of depth 10 and 25 under a node of size 8 give 33.
                stackSize = getMaxChildStackSize(instance) + getTemplateSize(instance);
            }
        }

        return stackSize;
    }

    private long getMaxChildStackSize(IInstance instance) {
        long maxStackSize = 0;
        for (IInstance childInstance : instance.getChildInstances()) {
            long currentChildStackSize = calculateStackSize(childInstance);
            if (maxStackSize < currentChildStackSize) {
                maxStackSize = currentChildStackSize;
            }
        }
        return maxStackSize;
    }

    private long getTemplateSize(IInstance instance) {
        IInstanceTemplate template = stackTemplates.getInstanceTemplateByName(instance.getPouName());
        if (template == null || !(template instanceof BackendInstanceTemplate)) {
            // a missing or non-backend template counts as zero
            return 0;
        }
        return ((BackendInstanceTemplate) template).getSize();
    }

    public boolean hasError() {
        if (errors == null) {
            return false;
        }

        return true;
    }

    /**
     * Returns the internal list itself, or null when calculate found no overflow.
     */
    public List<Exception> getErrors() {
        return errors;
    }
}
