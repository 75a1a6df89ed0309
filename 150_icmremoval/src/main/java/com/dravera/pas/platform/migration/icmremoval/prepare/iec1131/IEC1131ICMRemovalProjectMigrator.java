package com.dravera.pas.platform.migration.icmremoval.prepare.iec1131;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.migration.icmremoval.Domain;
import com.dravera.pas.platform.migration.icmremoval.prepare.AbstractICMRemovalProjectMigrator;
import com.dravera.pas.platform.migration.icmremoval.prepare.ICMRemovalProjectMigrationContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 * IEC1131 - ICM Removal - Project migration.
 * 
 *
 */
public class IEC1131ICMRemovalProjectMigrator extends AbstractICMRemovalProjectMigrator {
    private static final String LINK = "link"; //$NON-NLS-1$
    private static final String ID = "id"; //$NON-NLS-1$
    private static final String CHILDREN = "children"; //$NON-NLS-1$
    private static final String VARIABLES = "variables"; //$NON-NLS-1$
    private static final String W_LISTS = "wLists"; //$NON-NLS-1$
    private static final String VARIABLE_WATCH_CONFIG = "VariableWatch.config"; //$NON-NLS-1$
    private static final String NON_CRC = "NonCRC"; //$NON-NLS-1$
    private static Logger logger = null;

    /**
     * @return The logger for this class.
     */
    public static Logger getLogger() {
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(IEC1131ICMRemovalProjectMigrator.class);
        }
        return logger;
    }

    /**
     * C'tor.
     */
    public IEC1131ICMRemovalProjectMigrator() {
        super(Domain.IEC1131);
    }

    /**
     * The watch list is migrated first because its old-to-new id map drives every link update
     * below.
     */
    @Override
    public void doMigrate(ICMRemovalProjectMigrationContext context) {
        System.err.println("Starting VW migration...");
        if (getLogger().isDebugEnabled()) {
            getLogger().debug("Starting VW migration..."); //$NON-NLS-1$
        }

        // Migrate the WatchList and get a Map of old EMF cross-references to new one
        HashMap<String, String> uuids = WatchListMigrator.run(context.pasProject);

        // Set up the file URIs for the VariableWatch.config
        URI r11PasProjectConfigURI = context.r11Project.eResource().getURI();
        ResourceSet reset = context.r11Project.eResource().getResourceSet();
        // The config sits beside the project resource, e.g.
        // <projectDir>/NonCRC/VariableWatch.config.
        URI vwURI = r11PasProjectConfigURI.trimSegments(1).appendSegment(NON_CRC).appendSegment(VARIABLE_WATCH_CONFIG);
        Resource vwResource = reset.getResource(vwURI, true);

        // Load the R10 WatchLists
        EObject watchListRoot = vwResource.getContents().get(0);
        List<EObject> wlists = (List<EObject>) watchListRoot.eGet(watchListRoot.eClass()
                .getEStructuralFeature(W_LISTS));

        // Iterate through the the individual watch lists and update the links.
        List<EObject> variables;
        List<EObject> variablesToRemove;
        for (EObject watchLists : wlists) {
            // Get the variables of a watch list
            variables = (List<EObject>) watchLists.eGet(watchLists.eClass().getEStructuralFeature(VARIABLES));
            variablesToRemove = new ArrayList<EObject>();

            for (EObject variable : variables) {
                // Update the link
                variablesToRemove.addAll(updateLink(uuids, variable));
            }

            // Remove all of the variables that could not be found in the project
            variables.removeAll(variablesToRemove);
        }

        System.err.println("Done VW migration...");
        if (getLogger().isDebugEnabled()) {
            getLogger().debug("Done VW migration..."); //$NON-NLS-1$
        }

        // Export failures are logged and then rethrown, so they abort the migration.
        if (GlobalsOrderExporter.isEnabled()) {
            try {
                GlobalsOrderExporter.exportGlobalsOrder(context);
            } catch (Exception e) {
                ExceptionLogger.logException(e);
                ExceptionLogger.rethrow(e);
            }
        }
    }

    /**
     * Update the link associated with a R10 WatchVariable.
     *
     * @param uuids
     *            The Map of old EMF cross-references to new one.
     * @param variable
     *            The R10 WatchVariable to be migrated.
     * @return The list of WatchVariables to be removed from the watch list because
     *         they could not be migrated.
     */
    private List<EObject> updateLink(HashMap<String, String> uuids, EObject variable) {
        // A variable whose id is missing from the map is dropped together with its children;
        // otherwise each level prunes its own unmapped children recursively.
        List<EObject> variablesToRemove = new ArrayList<EObject>();
        String id = (String) variable.eGet(variable.eClass().getEStructuralFeature(ID));
        if (uuids.containsKey(id)) {
            // Set the link
            variable.eSet(variable.eClass().getEStructuralFeature(LINK), new Link(uuids.get(id)));
            // Update the links of the children
            List<EObject> children = (List<EObject>) variable.eGet(variable.eClass().getEStructuralFeature(CHILDREN));
            List<EObject> innerVariablesToRemove = new ArrayList<EObject>();
            for (EObject child : children) {
                innerVariablesToRemove.addAll(updateLink(uuids, child));
            }
            // Remove the variables which we could not migrated from the list of children
            children.removeAll(innerVariablesToRemove);
        } else {
            // Fill the list of variables to be removed from the watch list since they could
            // not be migrated.
            variablesToRemove.add(variable);
        }
        // Holds at most the variable itself, so callers only ever remove direct entries.
        return variablesToRemove;
    }
}
