/*
 * Flags PASconnect subprojects for interface initialisation during forward migration.
 * migrateForward first reads pasproject.properties from the target project folder. Only when its
 * PASCONNECT_SUBPROJECT entry equals "Y" does it load the internal properties file, set
 * MIGRATION_INIT_PASCONNECT_INTERFACE to "Y" and write the file back. Read and write failures are
 * logged rather than thrown, and backward migration changes nothing.
 */
package com.dravera.pas.platform.migration.r16;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.internal.resources.PASInternalProperties;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.migration.ASimpleMigration;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class PasconnectInterfaceMigrator extends ASimpleMigration {

	@Override
	public void migrateForward(MigrationContext aContext){
		if(isPasConnectSubproject(aContext)) {
			setPasconnectInterfaceInitFlag(aContext);
		}
	}
	
	private boolean isPasConnectSubproject(MigrationContext aContext) {
		InputStream prjPropsInStream = null;
		try {
			prjPropsInStream = new FileInputStream(new File(aContext.getProjectFolderTo(), "pasproject.properties"));
			Properties props = new Properties();
			props.load(prjPropsInStream);
			Object pasconnect = props.get(IPasProject.Prop.PASCONNECT_SUBPROJECT.name());
			// A missing key yields null, which also counts as not a subproject.
			return "Y".equals(pasconnect);
		} catch (IOException e) {
			ExceptionLogger.logException(e);
		} finally {
			try {
				if(prjPropsInStream != null) {
					prjPropsInStream.close();
				}
			} catch (IOException e2) {
				ExceptionLogger.logException(e2);
			}
		}
		// Reached only when reading failed, so a failed read counts as not a subproject and no
		// flag is written.
		return false;
	}
	
	private void setPasconnectInterfaceInitFlag(MigrationContext aContext) {
		InputStream internalInStream = null;
		FileOutputStream outStream = null;
		try {
			File internalPropsFile = PASInternalProperties.getProjectProperties(aContext.getProjectFolderTo());
			internalInStream = new FileInputStream(internalPropsFile);
			Properties internalProps = new Properties();
			internalProps.load(internalInStream);
			internalProps.setProperty(IPasProject.Prop.MIGRATION_INIT_PASCONNECT_INTERFACE.name(), "Y");
			// The output stream is opened only after loading, because opening it truncates the
			// file that was just read; store then rewrites every loaded key plus the flag.
			outStream = new FileOutputStream(internalPropsFile);
			internalProps.store(outStream, "Internal Properties");
		} catch(IOException e) {
			ExceptionLogger.logException(e);
		} finally {
			try {
				if(internalInStream != null) {
					internalInStream.close();
				}
				if(outStream != null) {
					outStream.close();
				}
			} catch (IOException e2) {
				ExceptionLogger.logException(e2);
			}
		}
	}

	@Override
	public void migrateBackwards(MigrationContext aMigrationContext) {
	}

}
