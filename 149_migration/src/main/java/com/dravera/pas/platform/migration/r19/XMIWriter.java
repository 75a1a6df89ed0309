package com.dravera.pas.platform.migration.r19;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.xmi.impl.CRCInputStream;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.migration.internal.resources.Messages;
import com.dravera.pas.platform.model.util.PasProperties;

import java.io.File;
import java.io.FileInputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 * Common code for taking the container elements in PAS R18 and splitting
 * them out into individual files.
 *
 */
public abstract class XMIWriter {

    /**
     * Replaces a split-out child element in the parent file. The first two values give the file
     * name and the last gives the fragment. For example, id "a1", type "x" and xmi:id "_q" produce
     * `<children href="a1.x#_q"/>`.
     */
    private static final String REPLACEMENT_TEMPLATE = "<children href=\"%s.%s#%s\"/>";
    /**
     * Group 1 holds the attributes from xmi:id on and is copied into the new file. Group 2 is the
     * xmi:id used as the href fragment. Group 3 is the id used for the file name.
     */
    private static final String HAS_CHILDREN_TEMPLATE = "<children xsi:type=\"%s\" (xmi:id=\"([A-Za-z0-9_-]+)\" id=\"([A-Za-z0-9_-]+)\".*?)\\s</children>";
    private static final String NO_CHILDREN_TEMPLATE = "<children xsi:type=\"%s\" (xmi:id=\"([A-Za-z0-9_-]+)\" id=\"([A-Za-z0-9_-]+)\".*?)/>";

    protected static final String NEW_LINE_CHAR = System.getProperty("line.separator");

    /**
     * Writes a container's XMI into individual XMI files for its children.
     *
     * @param parentFile The parent file.
     * @param dir        The directory to write the files into.
     */
    public void writeContainerXmi(MigrationContext context, File parentFile, File dir, PasProperties crcProps) {
        try {
            StringBuffer inputBuffer = CommonMigrationUtils.readModelFile(parentFile);

            ResourceSet rs = context.getAllToResources().get(0).getResourceSet();

            // check for container without children first
            Pattern regex = Pattern.compile(String.format(NO_CHILDREN_TEMPLATE, getFullClassName()));
            Matcher regexMatcher = regex.matcher(inputBuffer);
            boolean hasChildren = false;
            // Self-closing children are looked for first. Only when none exist are children with a
            // closing tag tried, and hasChildren then selects the matching class definition.
            if (!regexMatcher.find()) {
                // check for one with children
                // DOTALL so the non-greedy match can span lines up to the first '</children>' tag
                regex = Pattern.compile(String.format(HAS_CHILDREN_TEMPLATE, getFullClassName()), Pattern.DOTALL);
                regexMatcher = regex.matcher(inputBuffer);
                hasChildren = true;
                if (!regexMatcher.find()) {
                    // no children to look at, either, so leave
                    return;
                }
            }

            // Position from which the search continues after each replacement.
            int restartIndex = 0;

            do {
                String id = regexMatcher.group(3);
                // When the old id is not used, the name is only "." plus the type, so every match
                // writes to the same file.
                File xmiFile = new File(dir, (shouldUseId() ? id : "") + "." + getReplacementTemplateFileType());
                String container = regexMatcher.group(1);
                String content = String.format(getClassDefinition(hasChildren), container);

                // Strip out unwanted attributes.
                content = removeAttributes(content);

                CommonMigrationUtils.writeModelFile(xmiFile, content);

                // Load the child XMI file into the resource set.
                rs.getResource(URI.createFileURI(xmiFile.getAbsolutePath()), true);

                // The whole file is read so the CRC covers all of its bytes. The CRC is stored
                // under the bare file name.
                try (CRCInputStream crcInputStream = new CRCInputStream(new FileInputStream(xmiFile))) {
                    while (crcInputStream.read(new byte[200]) != -1) {
                    }
                    String crc = crcInputStream.getCRCHex();
                    crcProps.setProperty(xmiFile.getName(), crc);
                }

                String replacement = String.format(REPLACEMENT_TEMPLATE,
                        shouldUseId() ? id : "",
                        getReplacementTemplateFileType(),
                        regexMatcher.group(2));
                // The replacement has no xsi:type, so later searches cannot match it again.
                inputBuffer.replace(regexMatcher.start(), regexMatcher.end(), replacement);

                // The search restarts where the replacement begins. find(int) resets the matcher,
                // so it sees the edited, shorter buffer.
                restartIndex = regexMatcher.start();
            } while (regexMatcher.find(restartIndex));

            // The parent is written only after all children are replaced, and its CRC is taken
            // from that final file.
            CommonMigrationUtils.writeModelFile(parentFile, inputBuffer.toString());

            try (CRCInputStream crcInputStream = new CRCInputStream(new FileInputStream(parentFile))) {
                while (crcInputStream.read(new byte[200]) != -1) {
                }
                String crc = crcInputStream.getCRCHex();
                crcProps.setProperty(parentFile.getName(), crc);
            }

            URI uri = URI.createFileURI(parentFile.getAbsolutePath());
            Resource resource = rs.getResource(uri, false);

            // The parent is reloaded so the resource set reflects the rewritten file with hrefs
            // instead of inline children.
            resource.unload();
            resource.load(rs.getLoadOptions());

        } catch (Exception e) {
            ExceptionLogger.logException(e);
            throw new MigrationException(Messages.PASMigration_R19_VCS, true);
        }
    }

    /**
     * Should the old ID be used when writing out the split up container XMIs.
     *
     * @return <code>true</code> if the old ID should be used, <code>false</code>
     * otherwise.
     */
    protected boolean shouldUseId() {
        return true;
    }

    /**
     * Removes unwanted attributes from the content.
     *
     * @param content The content to process.
     * @return The content without those attributes.
     */
    protected abstract String removeAttributes(String content);

    /**
     * Gets the file type to use when writing out the individual XMI files.
     *
     * @return The file type to use when writing out the individual XMI files.
     */
    protected abstract String getReplacementTemplateFileType();

    /**
     * Gets the template used to generate the replacement XMI.
     *
     * @return The template used to generate the replacement XMI.
     */
    protected abstract String getClassDefinition(boolean hasChildren);

    /**
     * Gets the full class name of the class being processed.
     *
     * @return the full class name of the class being processed.
     */
    protected abstract String getFullClassName();

}
