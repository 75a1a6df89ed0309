/*
 * Merges the two numbered design-notes entries of the checklist properties file in the target
 * project's non-source folder into one entry, then rewrites that file. The file is read fully into
 * a Properties object and the input stream is closed. The same file is then reopened for writing,
 * and the edited properties are stored. Any I/O failure is logged and rethrown unchecked. Backward
 * migration does nothing.
 */
package com.dravera.pas.platform.migration.r17;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.migration.ASimpleMigration;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class CodingRulesChecklistMigrator extends ASimpleMigration {

    /**
     * The platform line separator is used, so the merged value depends on the OS running the
     * migration, for example "\r\n" on Windows.
     */
    private static final String SEPERATOR = System.lineSeparator();

    private static final String CHECKLISTS_PROPERTIES_FILE_NAME = "c_checklists.properties"; //$NON-NLS-1$

    private static final String NOTES = "PROGRAM_DESIGN_NOTES"; //$NON-NLS-1$

    @Override
    public void migrateForward(MigrationContext context) {
        File checklistPropertiesFile = new File(context.getProjectNonSrcFolderTo(), CHECKLISTS_PROPERTIES_FILE_NAME);
        // A project without the checklist file has nothing to migrate.
        if (!checklistPropertiesFile.exists()) {
            return;
        }

        Properties props = new Properties();
        InputStream propsInStream = null;
        FileOutputStream outStream = null;
        try {
            propsInStream = new FileInputStream(checklistPropertiesFile);
            props.load(propsInStream);
            // Reading must finish before the FileOutputStream constructor below truncates the same
            // file.
            propsInStream.close();
            outStream = new FileOutputStream(checklistPropertiesFile);
            // Both old keys are removed, so only the merged key stays. Example: _1="a", _2="b"
            // gives PROGRAM_DESIGN_NOTES="a"+separator+"b"; a missing key is left out of the merged
            // value.
            Object design1 = props.remove(String.format("%s_1", NOTES)); //$NON-NLS-1$
            Object design2 = props.remove(String.format("%s_2", NOTES)); //$NON-NLS-1$
            // If only one old key exists, its value is copied unchanged. If neither exists, no
            // merged key is written.
            if (design1 == null || design2 == null) {
                Object single = design1 != null ? design1 : design2;
                if (single != null) {
                    props.setProperty(NOTES, single.toString());
                }
            } else {
                props.setProperty(NOTES, String.format("%s%s%s", design1, SEPERATOR, design2)); //$NON-NLS-1$
            }
            // Store writes every remaining key, including untouched ones, plus the header and a
            // date comment. Key order is not preserved.
            props.store(outStream, "Migrating checklist properties"); //$NON-NLS-1$
            outStream.close();
        } catch (IOException e) {
            ExceptionLogger.logException(e);
            // The exception is wrapped unchecked because migrateForward declares no checked
            // exceptions.
            throw new RuntimeException(e);
        } finally {
            // The streams may already be closed in the try block, and closing them again has no
            // effect.
            try {
                if (propsInStream != null) {
                    propsInStream.close();
                }
                if (outStream != null) {
                    outStream.close();
                }
            } catch (IOException e) {
                ExceptionLogger.logException(e);
            }
        }
    }

    /**
     * Backward migration leaves the file as migrated.
     */
    @Override
    public void migrateBackwards(MigrationContext context) {
        // Not implemented
    }

}
