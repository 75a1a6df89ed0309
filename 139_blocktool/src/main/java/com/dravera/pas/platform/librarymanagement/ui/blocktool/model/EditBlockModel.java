/*
 * Holds the state for editing one library element archive. Callers set the input file, output file
 * and flags, call loadLibraryElement, optionally change the returned element, then call
 * saveLibraryElement. Loading unpacks the archive into a fresh temporary folder that the model
 * remembers. Saving writes element.xml and platform.xml back into that folder and zips its files
 * to the output file, so a save depends on an earlier load in the same instance.
 */
package com.dravera.pas.platform.librarymanagement.ui.blocktool.model;

import com.dravera.pas.librarymanagement.EMFUtil;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryElementUtils;
import com.dravera.pas.librarymanagement.LibraryManagementFactory;
import com.dravera.pas.librarymanagement.ResourcesUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class EditBlockModel {
	private File inputFile;
	/**
	 * Temporary folder from the last load; saving both rewrites files in it and zips from it.
	 */
	private IPath inputFileFolder;

	private File outputFile;
	private boolean encryptFile;
	private LibraryElement libraryElement;
	private EditBlockModelListener listener;
	private boolean fixAuthorFields;

	public void setEditBlockModelListener(EditBlockModelListener listener) {
		this.listener = listener;
	}

	/**
	 * Takes a new temporary folder on every call. The listener is notified whenever loadElement
	 * returns without an IOException, even if it returned null. The result is true whenever the
	 * element field is non-null.
	 */
	public boolean loadLibraryElement() {
		try {
			inputFileFolder = LibraryElementUtils.getTemporaryElementLocation();
		    this.libraryElement = LibraryElementUtils.loadElement(new Path(inputFile.getAbsolutePath()), null,
		            					inputFileFolder, false );
			if (listener != null) {
				listener.onLibraryElementLoaded();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		if (libraryElement != null) {
			return true;
		}
		return false;
	}

	/**
	 * Returns false without writing when nothing is loaded, and false when writing fails with an
	 * IOException; otherwise true.
	 */
	public boolean saveLibraryElement() {
		if (libraryElement == null) {
			return false;
		}

		LibraryElement copiedElem = LibraryManagementFactory.eINSTANCE.createLibraryElement();
		IPath path = inputFileFolder;
		copiedElem = EcoreUtil.copy(libraryElement);
		// Only the saved copy gets the element's type as its id; the loaded element keeps its own
		// id.
		copiedElem.setId(libraryElement.getType());

		try {
			EMFUtil.saveLibraryElement(path, "element.xml", encryptFile, copiedElem);
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}

		// Handle the platform elements and fix the author fields
		IPath platformContent = path.append("platform.xml");
		ArrayList<EObject> platformList = new ArrayList<EObject>();
		platformList.addAll(EMFUtil.loadRootObjects(platformContent, true));
		try {
			// Fix the authors of application logic if user needed
			if (fixAuthorFields) {
				String PILZ_AUTHOR = "Example Automation Ltd";

				for (EObject o : platformList) {
					EClass clazz = o.eClass();
					// Matches on instance type names held as strings and looks up the author
					// feature by name, so those model classes are not compile-time dependencies.
					if ("com.dravera.pas.diagnostic.model.DiagnosticItem".equals(clazz.getInstanceTypeName())
							|| "com.dravera.pas.iec1131.model.Program".equals(clazz.getInstanceTypeName())) {
						EStructuralFeature feature = clazz.getEStructuralFeature("author");
						o.eSet(feature, PILZ_AUTHOR);
					}
				}
			}
			// platform.xml is rewritten on every save with the same encryption setting, even when
			// author fixing is off.
			EMFUtil.saveObjects(path, "platform.xml", platformList, encryptFile);
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}

		ArrayList<String> filesToZip = new ArrayList<String>();
		ArrayList<String> resFilesToZip = new ArrayList<String>();

		// Add files in temp directory
		for (File f : path.toFile().listFiles()) {
			if (f.isFile()) {
				filesToZip.add(f.getAbsolutePath());
			}
		}
		for (File f : new File(path.toFile(), "resources").listFiles()) {
			if (f.isFile()) {
				resFilesToZip.add(f.getAbsolutePath());
			}
		}
		ResourcesUtil.zipFiles(filesToZip, resFilesToZip, outputFile.getAbsolutePath());

		return true;
	}

	public File getOutputFile() {
		return outputFile;
	}

	public void setOutputFile(File outputFile) {
		this.outputFile = outputFile;
	}

	public boolean isEncryptFile() {
		return encryptFile;
	}

	public void setEncryptFile(boolean encryptFile) {
		this.encryptFile = encryptFile;
	}

	public LibraryElement getLibraryElement() {
		return libraryElement;
	}

	public File getInputFile() {
		return inputFile;
	}

	public void setInputFile(File inputFile) {
		this.inputFile = inputFile;
	}

	public void setFixAuthorFields(boolean fixAuthorFields) {
		this.fixAuthorFields = fixAuthorFields;
	}
}
