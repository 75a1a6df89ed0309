/*
 * Builds the flat instance table of a resource from the frontend instance table and the aligned
 * template data. generateInstanceTable merges the aligned template lists into one forest and wraps
 * the frontend table as a backend table. It then walks that table with
 * InstanceTableStandardWalker, which drives an InstanceTableGenerationVisitor holding the forest.
 * The visitor's flat table is sorted with InstanceTaskNumberComperator and wrapped as the result.
 * hasInstances decides whether the visitor is created with its flag set, and an
 * InternalCompilerBackendException turns the result into an error object carrying the collected
 * errors.
 */
package com.dravera.ssp.compiler.backend.generators.instanceTable;

import com.dravera.ssp.compiler.backend.algorithms.instanceData.InstanceTableGenerationVisitor;
import com.dravera.ssp.compiler.backend.algorithms.instanceData.InstanceTableStandardWalker;
import com.dravera.ssp.compiler.backend.interfaces.IBackendInstanceTable;
import com.dravera.ssp.compiler.backend.interfaces.generators.IInstanceTableGenerator;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplate;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplateList;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscAlignedData;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IFlatInstanceTable;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IMscInstanceTableResult;
import com.dravera.ssp.compiler.backend.model.instanceTable.MscInstanceTable;
import com.dravera.ssp.compiler.backend.model.instanceTable.MscInstanceTableError;
import com.dravera.ssp.compiler.backend.model.instanceTemplates.BackendInstanceTemplateList;
import com.dravera.ssp.compiler.backend.model.runtimeConfiguration.BackendInstanceTable;
import com.dravera.ssp.compiler.backend.utils.InstanceDataConverter;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.runtimeConfiguration.IInstanceTable;
import com.dravera.ssp.compiler.constants.ETemplateListType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class InstanceTableGenerator implements IInstanceTableGenerator {

    /**
     * Shared by every call on this generator and never cleared, so an error result also lists the
     * exceptions of earlier failed calls on the same instance.
     */
    private final List<Exception> errors = new ArrayList<>();

    /**
     * Calculates the flat instance table by walking the backend instance table
     * with an instance table generation visitor. The resulting instances are
     * sorted by their instance number.
     * 
     * @see com.dravera.ssp.compiler.backend.algorithms.instanceData
     */

    @Override
    public IMscInstanceTableResult generateInstanceTable(final IInstanceTable instanceTable,
            final IMscAlignedData alignedData) {
        IMscInstanceTableResult result = null;
        try {
            // A null table is reported through the error result rather than thrown to the caller.
            if (instanceTable == null) {
                throw new InternalCompilerBackendException(
                        "InstanceTableGenerator: Instance table is null");
            }
            // read input as interfaces
            IBackendInstanceTemplateList sspTemplateForest = new BackendInstanceTemplateList(
                    ETemplateListType.UNCLASSIFIED_TEMPLATE_LIST);
            // Default, global, production and consumption templates go into one unclassified list,
            // so the visitor can look up any of them by name.
            sspTemplateForest.mergeWithList(alignedData.getDefaultTemplates());
            sspTemplateForest.mergeWithList(alignedData.getGlobalTemplates());
            sspTemplateForest.mergeWithList(alignedData.getProductions());
            sspTemplateForest.mergeWithList(alignedData.getConsumptions());
            IBackendInstanceTable instanceTableFromFrontend = new BackendInstanceTable(
                    instanceTable);
            // walk
            InstanceTableGenerationVisitor visitor = null;
            // The flag is false only when none of the global, consumption and production lists
            // holds a template of size above zero; if any one does, it is true.
            if (!hasInstances(alignedData.getGlobalTemplates()) && !hasInstances(alignedData.getConsumptions()) && !hasInstances(alignedData.getProductions())) {
                // if no IO variables
                visitor = new InstanceTableGenerationVisitor(sspTemplateForest, false);
            } else {
                visitor = new InstanceTableGenerationVisitor(sspTemplateForest, true);
            }
            InstanceTableStandardWalker walker = new InstanceTableStandardWalker(visitor);
            instanceTableFromFrontend.acceptWalker(walker);
            IFlatInstanceTable flatInstanceTable = visitor.getInstanceTable();
            // Sorts in place by ascending instance number; the sort is stable, so instances with
            // equal numbers keep the order the walk produced.
            Collections.sort(flatInstanceTable.getInstances(), new InstanceTaskNumberComperator());
            result = new MscInstanceTable(flatInstanceTable);
        } catch (InternalCompilerBackendException e) {
            errors.add(e);
            result = new MscInstanceTableError(errors);
        }
        return result;
    }

    /**
     * Returns true at the first template whose size is above zero; an empty list, or one whose
     * templates all have size zero, gives false.
     */
    private boolean hasInstances(IBackendInstanceTemplateList<IInstanceTemplate> list) throws InternalCompilerBackendException {
        for (IInstanceTemplate instanceTemplate : (Collection<IInstanceTemplate>) (Collection) list.getElements()) {
            IBackendInstanceTemplate backendTemplate = InstanceDataConverter.castInstanceTemplate(instanceTemplate);
            if (backendTemplate.getSize() > 0) {
               return true;
            }
        }
        return false;
    }

}
