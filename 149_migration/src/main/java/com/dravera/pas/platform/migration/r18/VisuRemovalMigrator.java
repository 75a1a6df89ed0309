package com.dravera.pas.platform.migration.r18;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.migration.ASimpleMigration;
import com.dravera.pas.platform.migration.general.utils.MigrationUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 *
 * The purpose of this class is to migrate the visu resource which was removed in R18.
 * <br />
 * The .visu files and the references to .visu files from existing .device_config files have to be removed
 * 
 */
public class VisuRemovalMigrator extends ASimpleMigration {

    private static final String DEVICE = "Device"; //$NON-NLS-1$

    private static final String VISU_RESOURCE = "VisuResource"; //$NON-NLS-1$

    private static final String VISU_FILE_EXTN = ".visu"; //$NON-NLS-1$

    private static final String DEVICE_FILE_EXT = ".device_config"; //$NON-NLS-1$

    private static final String DEVICE_CONFIG_CONTAINER = "deviceConfigContainer"; //$NON-NLS-1$

    private static final String DEVICE_CONFIG_CONTAINER_CHILDREN_LINK = "childrenLink"; //$NON-NLS-1$

    /**
     * File names of deleted .visu files, used later as keys to drop from the internal properties.
     */
    private List<String> _deletedVisuFiles = new ArrayList<>();

    @Override // From R17 to R18
    public void migrateForward(MigrationContext context) {

        ResourceSet rsR18 = context.getAllToResources().get(0).getResourceSet();

        // References go first, before the .visu files they point to are deleted.
        removeVisuResourceReferenceFromDeviceFiles(rsR18);

        deleteVisuFiles(rsR18);

        // Must run after deleteVisuFiles, which fills _deletedVisuFiles with the keys removed
        // here.
        removeEntryForVisuFilesFromInternalPropertiesFile(context);

    }

    /**
     * Removes the reference to Visu file from the device files
     * 
     * @param rsR18
     */
    @SuppressWarnings("unchecked")
    private void removeVisuResourceReferenceFromDeviceFiles(ResourceSet rsR18) {

        Set<EObject> deviceObjs = MigrationUtils.getItemSet(rsR18, DEVICE, DEVICE_FILE_EXT);
        for (EObject device : deviceObjs) {
            EObject deviceConfigContainer = (EObject) MigrationUtils.getFeature(device, DEVICE_CONFIG_CONTAINER);
            EList<EObject> childrenLinks = (EList<EObject>) MigrationUtils.getFeature(deviceConfigContainer,
                    DEVICE_CONFIG_CONTAINER_CHILDREN_LINK);

            for (EObject childLink : childrenLinks) {
                String name = childLink.eClass().getName();

                // Matches on the EClass simple name only, not on its package.
                if (name.equals(VISU_RESOURCE)) {
                    // Only the first visu link per device is removed; the break also keeps the
                    // loop from iterating a list it has just changed.
                    childrenLinks.remove(childLink);
                    // Only devices that actually lost a link are saved in persistChanges.
                    getAffectedResources().add(device.eResource());
                    break;
                }
            }
        }
    }

    /**
     * 
     * Delete .visu files from the project
     * 
     * @param rsR18
     */
    private void deleteVisuFiles(ResourceSet rsR18) {
        Set<EObject> visuObjs = MigrationUtils.getItemSet(rsR18, VISU_RESOURCE, VISU_FILE_EXTN);

        for (EObject visuObj : visuObjs) {
            Path visuFilePath = Paths.get(visuObj.eResource().getURI().toFileString());

            try {
                Files.delete(visuFilePath);
                // Only the file name is kept, since the internal properties are keyed by file
                // name.
                _deletedVisuFiles.add(visuFilePath.getFileName().toString());
            } catch (IOException e) {
                PlatformCorePlugin.getLogger(VisuRemovalMigrator.class).error(e.getMessage(), e);
                // One failed delete stops the whole migration; files deleted before it stay
                // deleted.
                throw new MigrationException(e.getMessage(), false);
            }
        }
    }

    /**
     * 
     * Remove entry for visu files from internal properties file
     * 
     * @param context
     */
    private void removeEntryForVisuFilesFromInternalPropertiesFile(MigrationContext context) {
        // Joined with File.separator.
        String internalPropertiesFile = context.getProjectNonSrcFolderTo() + File.separator
                + "internalProps.platform"; //$NON-NLS-1$

        // Load the properties from Internal properties file
        Properties internalProperties = loadInternalProperties(internalPropertiesFile);

        for (String fileName : _deletedVisuFiles) {
            // Names without an entry are ignored by Properties.remove.
            internalProperties.remove(fileName);
        }

        // Save the Properties back to InternalProperties file
        saveInternalProperties(internalProperties, internalPropertiesFile);
    }

    /**
     * loads the internal properties file into <code>internalProperties</code>
     *
     * @param internalProperties
     *
     * @return the loaded properties
     */
    private Properties loadInternalProperties(String internalProperties) {
        Properties props = new Properties();
        InputStream istream = null;
        try {
            istream = new FileInputStream(internalProperties);
            props.load(istream);
        } catch (Exception e) {
            ExceptionLogger.logException(e);
            // A missing or unreadable internal properties file stops the migration with a
            // RuntimeException.
            throw new RuntimeException(e);
        } finally {
            if (istream != null) {
                try {
                    istream.close();
                } catch (IOException e) {
                    // A failed close is only logged, since the properties were already read.
                    ExceptionLogger.logException(e);
                }
            }
        }
        return props;
    }

    /**
     * Saves the <code>internalProperties</code> to file system
     *
     * @param internalProperties
     * 
     * @param internalPropertiesFile
     */
    private void saveInternalProperties(Properties internalProperties, String internalPropertiesFile) {
        OutputStream output = null;

        try {
            // Opening the stream truncates the file; store then writes every remaining entry plus
            // a date line.
            output = new FileOutputStream(internalPropertiesFile);
            internalProperties.store(output, null);

        } catch (Exception e) {
            ExceptionLogger.logException(e);
            throw new RuntimeException(e);
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    ExceptionLogger.logException(e);
                }
            }
        }
    }

    @Override
    public void persistChanges(MigrationContext context) throws IOException {
        /*
         * Resource on which any changes were done are only saved. Not the resources on which nothing has changed.
         */
        for (Resource resource : getAffectedResources()) {
            // Only resources recorded in getAffectedResources are saved; deleted .visu files and
            // the properties file are written directly elsewhere.
            context.saveResource(resource, false);
        }
    }

    @Override
    public void migrateBackwards(MigrationContext context) {
        // no implementation

    }

}
