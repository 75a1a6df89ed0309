/*
 * Headless batch application that re-saves every .zip library element archive from one input
 * directory into an output directory, with encryption switched on. For each archive it reuses one
 * EditBlockModel, calling the setters first, then load, then save. Between the load and the save
 * it applies fixed corrections to elements with certain names and resyncs the location string to
 * the location type.
 */
package com.dravera.pas.platform.librarymanagement.ui.blocktool.model;

import com.dravera.pas.librarymanagement.ElementLocationType;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.PaletteVisibility;

import java.io.File;
import java.io.FilenameFilter;

import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;

public class BlockEncryptionApplication implements IApplication {

	@Override
	public Object start(IApplicationContext context) throws Exception {
		EditBlockModel blockModel = new EditBlockModel();

		// The directories are fixed here instead of being taken from the application context
		// arguments.
		File inDir = new File("C:\\dev\\library\\1.10.0d_l10n\\drop3");
		File outDir = new File("C:\\dev\\library\\1.10.0d_l10n\\drop3\\encrypted2");
		boolean encryptOutput = true;
		// Exits before any processing when both point to the same directory, so a save never
		// replaces an archive that is still to be read.
		if (inDir.equals(outDir)) {
			return IApplication.EXIT_OK;
		}

		// Only names ending in lowercase ".zip" pass, because the check is case-sensitive.
		for (File f : inDir.listFiles(new FilenameFilter() {
			@Override
			public boolean accept(File f, String name) {
				return name.endsWith(".zip");
			}
		})) {
			blockModel.setInputFile(f);
			blockModel.setOutputFile(new File(outDir, f.getName()));
			blockModel.setEncryptFile(encryptOutput);
			blockModel.setFixAuthorFields(true);
			blockModel.loadLibraryElement();
			LibraryElement element = blockModel.getLibraryElement();

			String name = element.getElementName();
			if (name.equals("FS_BurnerManagementSystem") || name.equals("FS_BurnerManagementSystem_PLC")) {
				element.setElementLocationType(ElementLocationType.BURNER_MANAGEMENT_BLOCKS);
				element.setElementlocation(ElementLocationType.BURNER_MANAGEMENT_BLOCKS.getLiteral());
			}
			if (name.equals("FS_Cam")) {
				element.setPaletteVisibility(PaletteVisibility.DEFAULT);
			}
			
			// Replaces the stored location string with the type's literal when the two differ. A
			// null string, a null type or an UNDEFINED type leaves the string as it is.
			String elementLocation = element.getElementlocation();
			ElementLocationType elementLocationType = element.getElementLocationType();
			if (elementLocationType != null && elementLocation != null
					&& elementLocationType != ElementLocationType.UNDEFINED
					&& !elementLocationType.getLiteral().equals(elementLocation)) {
				element.setElementlocation(element.getElementLocationType().getLiteral());
			}

			blockModel.saveLibraryElement();
		}

		return IApplication.EXIT_OK;
	}

	@Override
	public void stop() {

	}

}
