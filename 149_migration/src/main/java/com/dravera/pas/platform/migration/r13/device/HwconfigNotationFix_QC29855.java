/*
 * Empties the notation file that sits beside each semantic hardware-configuration file in the
 * target resources. migrateForward builds each notation path from a semantic resource's URI and
 * loads those files into a private resource set. It then clears, saves and unloads each one and
 * records its file name as modified. migrateBackwards does nothing.
 */
package com.dravera.pas.platform.migration.r13.device;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.migration.ASimpleMigration;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.XMIResource;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

public class HwconfigNotationFix_QC29855 extends ASimpleMigration {

    private static final String HWCONFIG_NOTATION = "hwconfig_notation";
    private static final String HWCONFIG_SEMANTIC = "hwconfig_semantic";

    @Override
    public void migrateForward(MigrationContext context) {
        ResourceSet rsR14 = context.getAllToResources().get(0).getResourceSet();
        ResourceSet tempRS = new ResourceSetImpl();
        // Mapping "*" makes the XMI factory handle any file extension in this set, so notation
        // files load without a registration of their own.
        tempRS.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());

        for (Resource r : rsR14.getResources()) {
            // The test uses the bare suffix without a dot, so any last segment ending in
            // hwconfig_semantic matches.
            if (r.getURI().lastSegment().endsWith(HwconfigNotationFix_QC29855.HWCONFIG_SEMANTIC)) {
                // replace swaps the occurrences in the file name only, directory names are kept, so
                // /a/x.hwconfig_semantic becomes /a/x.hwconfig_notation.
                String path = r.getURI().trimSegments(1).appendSegment(r.getURI().lastSegment().replace(
                        HwconfigNotationFix_QC29855.HWCONFIG_SEMANTIC,
                        HwconfigNotationFix_QC29855.HWCONFIG_NOTATION)).toFileString();

                URI fileURI = URI.createFileURI(path);
                // Passing true loads the file's contents now, and the resource then stays in
                // tempRS for the second loop.
                tempRS.getResource(fileURI, true);
            }
        }
        for (Resource tempResource : tempRS.getResources()) {
            tempResource.getContents().clear(); // -> empty resource will be
                                                // overridden
            try {
                tempResource.save(getSaveOptions());
            } catch (IOException e) {
                ExceptionLogger.logException(e);
                // Rethrowing ends the loop, so files after a failed save stay unchanged and
                // unrecorded.
                throw new RuntimeException(e);
            }
            tempResource.unload();

            String fileName = tempResource.getURI().lastSegment();
            // Only the file name is kept, so the recorded entry drops the notation file's own
            // directory.
            context.getModifiedFileNames().add(
                  new StringBuilder("src").append(File.separator).append(fileName).toString()); // prefixed with "src" and the separator
        }
        tempRS.getResources().clear();
    }

    @Override
    public void migrateBackwards(MigrationContext context) {
    }

    private Map<String, String> getSaveOptions() {
        Map<String, String> saveOptions = new HashMap<String, String>();
        saveOptions.put(XMIResource.OPTION_ENCODING, "UTF-8");
        // With this option, saving throws if a reference points to an object that is in no
        // resource, instead of dropping the reference.
        saveOptions.put(XMLResource.OPTION_PROCESS_DANGLING_HREF, XMLResource.OPTION_PROCESS_DANGLING_HREF_THROW);
        return saveOptions;
    }
}
