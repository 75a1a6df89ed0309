/*
 * Builds a library element zip from one program and answers questions about that program for the
 * export UI. The constructor splits the contributed exporters into a first pass (no dependencies),
 * which also supplies the checksum and name, and a second pass. Callers set the library element,
 * the icons and CS mode before calling writeElement, because prepareLibraryElement reads the
 * libraryElement field and fills it in place. writeElement creates a temporary folder, and
 * createFiles writes element.xml, platform.xml, the POU files and the resources there, then zips
 * them into the target folder; the temporary folder is deleted afterwards. The remaining queries
 * walk the program's AST, call tree and POU use tree to work out metadata, firmware needs and
 * multi compatibility.
 */
package com.dravera.pas.librarymanagement.ui.export.model;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.PouLangGetter;
import com.dravera.pas.hal.astvisitors.RealTypeFinder;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.calltree.CallTreeVisitor;
import com.dravera.pas.hal.calltree.ICallTreeNode;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArraySpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PSubrange;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;
import com.dravera.pas.hal.pouusetree.visitors.DependentPOUandDDTCollector;
import com.dravera.pas.hal.pouusetree.visitors.POUUsageTreeProgramCollector;
import com.dravera.pas.hal.pouusetree.visitors.POUUsageTreeReadFsCrcCalled;
import com.dravera.pas.hal.pouusetree.visitors.POUUseNodeFinderBasedAstNode;
import com.dravera.pas.hal.pouusetree.visitors.POUUseTreeBuilder;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.editor.PouCallGetter;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.treehierarchy.CallTreeManager;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.hal.Sources;
import com.dravera.pas.librarymanagement.AttachPoint;
import com.dravera.pas.librarymanagement.EMFUtil;
import com.dravera.pas.librarymanagement.ElementType;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryElementDependencyUtils;
import com.dravera.pas.librarymanagement.LibraryElementUtils;
import com.dravera.pas.librarymanagement.LibraryManagementFactory;
import com.dravera.pas.librarymanagement.PaletteVisibility;
import com.dravera.pas.librarymanagement.PointType;
import com.dravera.pas.librarymanagement.ProgrammingLanguageType;
import com.dravera.pas.librarymanagement.ResourcesUtil;
import com.dravera.pas.librarymanagement.exporter.ILibraryElementExporter;
import com.dravera.pas.librarymanagement.exporter.LibraryElementMetadata;
import com.dravera.pas.librarymanagement.ui.export.dependencyproviders.IOVarResults;
import com.dravera.pas.librarymanagement.ui.export.utils.ExportFileCreator;
import com.dravera.pas.librarymanagement.ui.export.utils.ExtensionPointUtils;
import com.dravera.pas.librarymanagement.ui.export.utils.POUUtils;
import com.dravera.pas.platform.model.PVersionObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.ImageLoader;

/**
 * Model for exporting a program as a library element.
 *
 */
public class ExportLibraryElementModel {
	/**
	 * Result of getMultiCompatibility, which runs its checks in the order NotAFunctionBlock,
	 * HasInputOutputVars, HasMultiDimensionalArrays, so the first failing check decides the value.
	 */
	public static enum MultiCompatibility {
		Okay,
		NotAFunctionBlock,
		HasInputOutputVars,
		HasMultiDimensionalArrays,
	}
	/**
	 * The sizes of the element's palette icons, in pixels (square).
	 */
	public static enum IconSize {
		SMALL(16),
		LARGE(24);

		private final int size;

		IconSize(int size) {
			this.size = size;
		}

		public int getSize() {
			return size;
		}
	}
	/**
	 * One exportable I/O variable, built by addVar from an IOVarResults.IOVar and later turned
	 * into an attach point by createAttachPoint.
	 */
	public static class Variable {
		public IOVarResults.VarType type;
		public boolean extendedVar;
		/**
		 * Name of base var
		 */
		public String extensionOf;
		/**
		 * Name of extended var
		 */
		public String extendedBy;
		/**
		 * Becomes the attach point's variable name in createAttachPoint.
		 */
		public String path;
		public PVariable var;
		/**
		 * Set by addVar from the variable type; it stays null for any type other than the four
		 * that addVar maps.
		 */
		public PointType pointType;
	}
	private static final Logger LOGGER = Logger.getLogger(ExportLibraryElementModel.class);
	/**
	 * The program being exported; every exporter call and every AST or call-tree analysis works on
	 * it.
	 */
	private Program program;

	/**
	 * When true, element.xml and platform.xml are saved unencrypted, and
	 * areAllPOUDependenciesCopiedForIndependence always returns true.
	 */
	private boolean csMode = false;
	/**
	 * Only stored and returned by this class.
	 */
	private boolean showInMulti = false;
	/**
	 * The meta-data for the element to export.
	 */
	private LibraryElement libraryElement;

	/**
	 * Taken from the last first-pass exporter whose metadata is non-null; stays null when there is
	 * none.
	 */
	private String checksum;
	private String name;
	private String displayChecksum;

	/**
	 * If only one of the two icons is set, createFiles fills the other with a scaled temporary
	 * copy; prepareLibraryElement records only their file names.
	 */
	private IPath elementIcon16x16Path;
	private IPath elementIcon24x24Path;
	/**
	 * Set by writeElement to the created zip, or to null when the export fails; read through
	 * getLastElementZipPath.
	 */
	private IPath elementZipPath; // pointer to last exported file


	/**
	 * Looked up once at construction and used for the product family and product type checks.
	 */
	private IDDFService ddfService = (IDDFService) PASServicePlugin
			.getPASService(IDDFService.class.getName());

	/**
	 * Both lists keep the order in which the extension point returns the exporters.
	 */
	private final List<ILibraryElementExporter> firstPassExporters;
	private final List<ILibraryElementExporter> secondPassExporters;

	/**
	 * Exporters without dependencies run in the first pass and supply the checksum, name and short
	 * checksum. Their metadata overwrites in order, so the last non-null one wins. Extensions
	 * without a "class" attribute, or whose creation fails, are skipped.
	 */
	public ExportLibraryElementModel(Program program) {
		this.program = program;
		firstPassExporters = new ArrayList<ILibraryElementExporter>();
		secondPassExporters = new ArrayList<ILibraryElementExporter>();
		for (ILibraryElementExporter exporter : ExtensionPointUtils.getAllLibraryElementExporters()) {
			if (!exporter.hasDependencies()) {
				// The three values are replaced together, so a later exporter with non-null
				// metadata overwrites all three even where its own values are null.
				LibraryElementMetadata metadata = exporter.getLibraryElementMetadata(program);
				if (metadata != null) {
					checksum = metadata.getChecksum();
					name = metadata.getName();
					displayChecksum = metadata.getShortChecksum();
				}
				firstPassExporters.add(exporter);
			} else {
				secondPassExporters.add(exporter);
			}
		}
	}

	/**
	 * Returns if given deployment restrictions string is formatted valid.
	 * 
	 * @param deploymentRestrictions
	 *            The deployment restrictions.
	 * 
	 * @return {@code true} if deployment restrictions are formatted valid.
	 *         {@code false} otherwise.
	 */
	public boolean isValidDeploymentProductTypes(String deploymentRestrictions) {
		// a trailing comma is not allowed
		if (!deploymentRestrictions.isEmpty()) {
			// String.split drops trailing empty strings, so "A,B," would split into just "A" and
			// "B" and pass; this check catches that case first.
			if (deploymentRestrictions.charAt(deploymentRestrictions.length() - 1) == ',') {
				return false;
			}
		}
		// An empty input splits into one empty string, which the blank check below rejects, so an
		// empty restriction string is invalid.
		String[] productTypes = deploymentRestrictions.split(",");
		for (String productType : productTypes) {
			if (productType.trim().isEmpty()) {
				return false;
			}
			// Each entry is passed as written, including any surrounding spaces, and is rejected
			// only when it yields no order numbers as a product family and is also classed
			// "unknownDevice"; passing either check accepts it.
			if (ddfService.getOrderNumbersFromProductFamily(productType).isEmpty()
			        && "unknownDevice".equals(ddfService.getProductClass(productType))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Collects the language of each Program object listed by the first-pass exporters, keeping
	 * first-seen order without duplicates, and joins their literals with commas; non-Program
	 * objects are ignored.
	 */
	public String getUsedEditors() {
		StringBuilder sb = new StringBuilder();
		LinkedHashSet<POULanguage> usedLanguageSet = new LinkedHashSet<POULanguage>();
		for (ILibraryElementExporter exporter : firstPassExporters) {
			List<EObject> pous = exporter.getExportedPOUList(program);
			for (EObject obj : pous) {
				if (obj instanceof Program) {
					Program pou = (Program) obj;
					POULanguage language = pou.getLanguage();
					usedLanguageSet.add(language);
				}
			}			
		}
		for (POULanguage l : usedLanguageSet) {
			if (sb.length() > 0) {
				sb.append(",");
			}
			sb.append(l.getLiteral());
		}
		return sb.toString();
	}

	public String getUserDeviceRestrictionProductFamilies() {
		// A single fixed family, so the split in getUserDeviceRestrictionProductTypes yields just
		// one entry.
		return "PSSu PLC";
	}

	public String getUserDeviceRestrictionProductTypes() {
		// used product families
		String[] productFamilies = getUserDeviceRestrictionProductFamilies().split(",");
		// The set removes order numbers shared between families, but the joined result has no
		// defined order; a null list from the service is skipped.
		HashSet<String> productSet = new HashSet<String>();
		for (String productFamily : productFamilies) {
			List<String> orderNumbers = ddfService.getOrderNumbersFromProductFamily(productFamily);
			if (orderNumbers != null) {
				productSet.addAll(orderNumbers);
			}
		}
		// Joins the entries with commas but never after the last one, so the result has no
		// trailing comma.
		StringBuilder sb = new StringBuilder();
		for (String type : productSet) {
			if (sb.length() != 0) {
				sb.append(',');
			}
			sb.append(type);
		}
		return sb.toString();
	}

	public Program getProgram() {
		return program;
	}

	public void setCSMode(boolean value) {
		this.csMode = value;
	}

	public boolean isCSMode() {
		return csMode;
	}

	public void setLibraryElement(LibraryElement libraryElement) {
		this.libraryElement = libraryElement;
	}

	public LibraryElement getLibraryElement() {
		return libraryElement;
	}


	/**
	 * Creates an attach point for the given variable and adds it to the element.
	 *
	 * @param elem
	 */
	public void createAttachPoint(LibraryElement elem, Variable v, PointType pointType) {
		// For an array variable the attach point gets the element type and bounds of the form
		// "lo..hi" for each dimension, comma-separated; for example ARRAY[0..3, 1..2] OF INT gives
		// the bounds "0..3,1..2". The bound texts are trimmed before use.
		AttachPoint ap = LibraryManagementFactory.eINSTANCE.createAttachPoint();
		ap.setPointType(pointType);
		ap.setVarName(v.path);
		if (v.var instanceof AArrayVariable) {
			AArrayVariable arrayVar = (AArrayVariable) v.var;
			AArrayType type = (AArrayType) arrayVar.getType();
			AArraySpecInit arraySpec = (AArraySpecInit) type.getArraySpecInit();
			List<PSubrange> ranges = arraySpec.getSpecification().getSubranges();
			StringBuilder sb = new StringBuilder();
			for (PSubrange subrange : ranges) {
				if (sb.length() > 0) {
					sb.append(",");
				}
				sb.append(subrange.getLowerBound().toString().trim());
				sb.append("..");
				sb.append(subrange.getUpperBound().toString().trim());
			}

			ap.setVarType(type.getType().getTypeName());
			ap.setArrayBounds(sb.toString());
		} else {
			ap.setVarType(v.var.getType().getTypeName());
		}
		// An extended variable still gets an attach point, but a hidden one.
		if (v.extendedVar) {
			// extended vars are not shown
			ap.setVisible(false);
		} else {
			ap.setVisible(true);
		}
		// The extension links are copied only when present, otherwise the attach point keeps its
		// default values.
		if (v.extendedBy != null) {
			ap.setExtendedBy(v.extendedBy);
		}
		if (v.extensionOf != null) {
			ap.setExtensionOf(v.extensionOf);
		}
		// Added to the element passed in, which need not be the libraryElement field.
		elem.getAttachPoints().add(ap);

	}

	/**
	 * Recursively delete a directory and its contents.
	 *
	 * @param path
	 * @throws FileNotFoundException
	 */
	private boolean deleteRecursive(File path) throws FileNotFoundException {
		// A missing path throws instead of returning false; writeElement catches this.
		if (!path.exists()) {
			throw new FileNotFoundException(path.getAbsolutePath());
		}
		boolean ret = true;
		if (path.isDirectory()) {
			for (File f : path.listFiles()) {
				// The && short-circuits, so once one child fails to delete, the remaining children
				// are not tried and the directory itself is kept.
				ret = ret && deleteRecursive(f);
			}
		}
		if (ret && path.delete()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Any exception from createFiles is caught and reported as a failed result, and the finally
	 * block removes the temporary folder on both paths. Success means createFiles returned a
	 * non-null zip path. The assert on a fresh temporary location runs only when assertions are
	 * enabled.
	 */
	public ExportResult writeElement(IPath parentFolder) {
		IPath tempPath = LibraryElementUtils.getTemporaryElementLocation();
		File tempFile = tempPath.toFile();
                assert !tempFile.exists();
			try {
				tempPath.toFile().mkdirs();
				// Kept in the field so that getLastElementZipPath can report the file after the
				// temporary folder is gone.
				elementZipPath = createFiles(parentFolder, tempPath);
				return new ExportResult(elementZipPath != null);
			} catch (Exception e) {
				e.printStackTrace();
				elementZipPath = null;
				return new ExportResult(false);
			} finally {
				try {
					deleteRecursive(tempFile);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
			}
	}

	/**
	 * Loads the icon through SWT, scales it, and saves it as PNG to a system temporary file, which
	 * lies outside the element's temporary folder and so is not removed by writeElement. Both
	 * images are disposed in the finally block. Returns null when the icon cannot be loaded or the
	 * file cannot be written.
	 */
	private IPath makeTmpIconFromExisting(IPath existingIconPath, int newWidth, int newHeight) {
		ImageDescriptor d = ImageDescriptor.createFromFile(null, existingIconPath.toOSString());
		if (d != null) {
			Image unscaledImage = d.createImage();
			if (unscaledImage != null) {
				Image newImage = new Image(unscaledImage.getDevice(), unscaledImage.getImageData().scaledTo(newWidth, newHeight));

				ImageLoader loader = new ImageLoader();

				loader.data = new ImageData[] { newImage.getImageData() };

				try {
					// For a width of 24 the file name starts with "i_24px_".
					File tmpFile = File.createTempFile("i_" + newWidth + "px_", ".png");
					loader.save(tmpFile.getAbsolutePath(), SWT.IMAGE_PNG);

					return Path.fromOSString(tmpFile.getAbsolutePath());
				} catch (java.io.IOException e) {
					LOGGER.error("Cannot create tmp file for image", e);
				} finally {
					unscaledImage.dispose();
					newImage.dispose();
				}

			}

		}
		return null;
	}

	/**
	 * Creates all temporary files, including the zip file that contains all
	 * required elements of the exported library. Returns the full zip file
	 * path
	 */
	private IPath createFiles(IPath elementPath, IPath tempPath) {

		// If only one of 16x16 and 24x24 have been set, create a tmp copy
		// of that image with the other dimension
		if ((elementIcon16x16Path != null) && (elementIcon24x24Path == null)) {
			// The scaled path is stored in the field, so a later export reuses it. If scaling
			// fails the field stays null and that icon is simply left out.
			elementIcon24x24Path = makeTmpIconFromExisting(elementIcon16x16Path, 24, 24);
		} else if ((elementIcon24x24Path != null) && (elementIcon16x16Path == null)) {
			elementIcon16x16Path = makeTmpIconFromExisting(elementIcon24x24Path, 16, 16);
		}

		// Fills the libraryElement field in place; it must happen before element.xml is saved and
		// before the zip name is built from the element.
		LibraryElement elem = prepareLibraryElement();

		/*
		 * Create paths of temporary files
		 */
		assert (elementPath instanceof Path);
		// This local shadows the field of the same name; writeElement stores the returned path in
		// that field.
		IPath elementZipPath = makeElementZipPath(elem, elementPath);
		ArrayList<String> resFilesToZip = new ArrayList<String>();
		ArrayList<String> filesToZip = new ArrayList<String>();

		// contents are encrypted unless in CS mode
		boolean encryptContents = !csMode;

		/*
		 * Create element
		 */
		IPath tempElementPath = tempPath.append("element.xml");

		try {
			// The element descriptor is written first, because modifyElementFile below edits this
			// file.
			EMFUtil.saveLibraryElement(tempPath, tempElementPath.lastSegment(), encryptContents, elem);
		} catch (java.io.IOException e1) {
			LOGGER.error(e1);
			return null;
		}

		ExportFileCreator fileCreator = new ExportFileCreator();
		String fullElementFilePath = tempElementPath.toOSString();
		// Post-processes the element.xml just saved, so it must come after saveLibraryElement. If
		// that save failed, the export has already stopped.
		fileCreator.modifyElementFile(fullElementFilePath, encryptContents);

		// Top-level files and resource files go into separate lists that are passed separately to
		// zipFiles.
		filesToZip.add(tempElementPath.toOSString());
		
		IPath resPath = tempPath.append("resources");

		// The resources folder must exist before the icons and the text files are written into it.
		resPath.toFile().mkdir();
		// Icons are copied only for elements shown in the palette. The copies keep their file
		// names, which match the names prepareLibraryElement stored as the small and large icons.
		if (elem.getPaletteVisibility() != PaletteVisibility.NEVER) {
			IPath imagePath = elementIcon16x16Path;
			if (imagePath != null) {
				String dstImage = resPath.append(imagePath.lastSegment()).toOSString();
				LibraryElementUtils.copyFile(imagePath.toOSString(), dstImage);
				resFilesToZip.add(dstImage);
			}
			imagePath = elementIcon24x24Path;
			if (imagePath != null) {
				String dstImage = resPath.append(imagePath.lastSegment()).toOSString();
				LibraryElementUtils.copyFile(imagePath.toOSString(), dstImage);
				resFilesToZip.add(dstImage);
			}
		}
		IPath platformPath = tempPath.append("platform.xml");

		// Create the pou files (xmi files) for each exported pou
		List<EObject> copiedList = new ArrayList<EObject>();
		// One copier, with proxy resolution on and original references off, is shared by all
		// exporters. Each copyReferences call can then link objects copied from different
		// exporters, and the second pass gets the same original-to-copy map.
		EcoreUtil.Copier copier = new EcoreUtil.Copier(true, false);
		for (ILibraryElementExporter exporter : firstPassExporters) {
			// The exporter writes its output under tempPath and returns the objects it exported.
			List<EObject> list = exporter.exportLibraryElement(program, (Path) tempPath);
			Collection<EObject> result = copier.copyAll(list);
			copier.copyReferences();
			copiedList.addAll(result);
			// Only PVersionObject entries get POU files; the LinkedHashSet drops duplicates and
			// keeps their order.
			Set<PVersionObject> exportedPOUs = new LinkedHashSet<PVersionObject>();
			for (EObject obj : list) {
				if (obj instanceof PVersionObject) {
					exportedPOUs.add((PVersionObject) obj);
				}
			}
			// Each exporter gets a new empty map of program sources.
			Collection<String> pouFiles = ExportRenameHelper.createRenamedPOUFiles(exportedPOUs, program, tempPath, new HashMap<Program, Sources>());
			// Renames the copied sub-POUs using the program name, before the copies are saved to
			// platform.xml below.
			ExportRenameHelper.renameSubPOUXMI(result, program.getName());
			filesToZip.addAll(pouFiles);
			try {
				// The file is rewritten after each exporter with everything copied so far, so the
				// last write holds the output of every first-pass exporter. A failed save is
				// logged and stops the export.
				EMFUtil.saveObjects(tempPath, platformPath.lastSegment(), (ArrayList)copiedList, encryptContents);
			} catch (IOException e) {
				LOGGER.error(e);
				return null;
			}
		}
		// second pass exporters run after all first pass exporters, on all copied objects
		for (ILibraryElementExporter exporter : secondPassExporters) {
			// Every second-pass exporter sees the full list of copies and the shared copier, and
			// its supporting files are zipped as resource files.
			resFilesToZip.addAll(exporter.getSupportingFiles(copiedList, (Path) tempPath, copier));
		}

		// Added once after the loop even though the file was rewritten after each exporter.
		filesToZip.add(platformPath.toOSString());

		// Both language files are produced by the same call on the same element and differ only in
		// their target path.
		IPath resENPath = tempPath.append("resources/element_resources_en.txt");
		fileCreator.createElementResourceFile(elem, resENPath);
		resFilesToZip.add(resENPath.toOSString());
		IPath resDEPath = tempPath.append("resources/element_resources_de.txt");
		fileCreator.createElementResourceFile(elem, resDEPath);
		resFilesToZip.add(resDEPath.toOSString());
		
		/*
		 * Build zip file
		 */

		boolean zipped = ResourcesUtil.zipFiles(filesToZip, resFilesToZip, elementZipPath
		        .toOSString());
		// A failed zip yields null, which writeElement reports as a failed export.
		if (!zipped) {
			return null;
		}

		return elementZipPath;
	}

	public IPath makeElementZipPath(IPath parentFolder) {
		// Uses the libraryElement field, so it needs setLibraryElement to have been called first.
		return makeElementZipPath(this.libraryElement, parentFolder);
	}

	/**
	 * Keeps the digits of the version, turns dots into '-' and drops every other character. For
	 * example, element "Ctrl" with version "V1.2.3b" gives "Ctrl-1-2-3.zip", and version "beta" or
	 * no version gives "Ctrl.zip".
	 */
	public IPath makeElementZipPath(LibraryElement elem, IPath elementPath) {

		StringBuilder nameBuilder = new StringBuilder();
		nameBuilder.append(elem.getElementName());
		if ((elem.getVersion() != null) && (elem.getVersion().length() > 0)) {
			StringBuilder versionBuilder = new StringBuilder();
			String version = elem.getVersion();
			for (int i = 0; i < version.length(); i++) {
				char c = version.charAt(i);
				if (Character.isDigit(c)) {
					versionBuilder.append(c);
				} else if (c == '.') {
					versionBuilder.append('-');
				}
			}
			if (versionBuilder.length() > 0) {
				nameBuilder.append('-');
				nameBuilder.append(versionBuilder);
			}
		}
		nameBuilder.append(".zip");
		return elementPath.append(nameBuilder.toString());
	}

	/**
	 * Fills the data of this library element.
	 */
	private LibraryElement prepareLibraryElement() {
		// The element id is set to the element's type.
		libraryElement.setId(libraryElement.getType());

		libraryElement.setMetadata(getMetadata());

		if (elementIcon16x16Path != null) {
			libraryElement.setSmallIcon(elementIcon16x16Path.lastSegment());
		}
		if (elementIcon24x24Path != null) {
			libraryElement.setLargeIcon(elementIcon24x24Path.lastSegment());
		}

		libraryElement.setElementType(getElementType());

		POULanguage programLanguage = program.getLanguage();
		ProgrammingLanguageType language;
		// ST is exported as STL and IL as IL; any other language is logged and exported as IL.
		if (programLanguage == POULanguage.ST) {
			language = ProgrammingLanguageType.STL;
		} else if (programLanguage == POULanguage.IL) {
			language = ProgrammingLanguageType.IL;
		} else {
			LOGGER.error("Export doesn't know what language \"" + programLanguage + "\" is");
			language = ProgrammingLanguageType.IL;
		}

		libraryElement.setUsedProgrammingLanguageType(language);
		libraryElement.setUsedProgrammingLanguage(language.getName());

		// The signature and the dependencies are looked up in the program's project, by program id
		// and by element name respectively.
		libraryElement.setSignature(LibraryElementDependencyUtils
		        .getPOUInterfaceSignature(program.getProject(), program.getId()));

		libraryElement.getDependencies().addAll(
		        LibraryElementDependencyUtils.findDependenciesForPOU(program.getProject(),
		                libraryElement.getElementName()));



		return libraryElement;
	}

	private ElementType getElementType() {
		return ElementType.FUNCTION_BLOCK;
	}

	/**
	 * Returns the POUs called by the program that are not in a library.
	 */
	private List<POU> getCalledPOUList() {

		Project project = program.getProject();
		// The main POU is found by the program's display name, then the names called in its call
		// tree are resolved in the project. Unknown names and POUs that are in a library are left
		// out; with no call tree the list is empty.
		POU mainPOU = ProjectNavigation.getPOU(project, program.getDisplayName());

		ArrayList<POU> calledPOUList = new ArrayList<POU>();
		ICallTreeNode root = CallTreeManager.getInstance().requestTreeInfo(mainPOU);
		if (root == null) {
			// No call tree, so no dependencies
			return calledPOUList;
		}
		PouCallGetter astRecognizer = new PouCallGetter();
		CallTreeVisitor visitor = new CallTreeVisitor(astRecognizer);
		root.apply(visitor);
		List<String> calledPous = astRecognizer.getNames();

		for (Iterator<String> iterator = calledPous.iterator(); iterator.hasNext();) {
			String pouName = iterator.next();
			POU calledPOU = ProjectNavigation.getPOU(mainPOU.getProject(), pouName);

			if ((calledPOU != null)
			        && (!calledPOU.isInLibrary())) {
				calledPOUList.add(calledPOU);
			}
		}
		return calledPOUList;
	}

	/**
	 *
	 *
	 * @return false if, outside CS mode, any of the called POUs has a name
	 *         not starting with the main POU's name followed by "_".
	 */
	public boolean areAllPOUDependenciesCopiedForIndependence() {
		POUProtectionProperty protectionProperty = program.getPouProtectionProperty();
		@SuppressWarnings("unused")
		ProtectionStatus pouStatus = (protectionProperty != null) ? protectionProperty.getProtectionStatus()
		        : ProtectionStatus.NONE;

		// With program "Motor" the prefix is "Motor_", so "Motor_Init" passes and "Helper" fails.
		String pouPrefix = program.getDisplayName() + "_";
		List<POU> calledPOUList = getCalledPOUList();
		for (POU pou : calledPOUList) {
			// In CS mode the method returns true at the first called POU, and with no called POUs
			// it also returns true, so CS mode always yields true.
			if (csMode) {
				return true;
			}

			// every called POU must carry the program name prefix
			if (!pou.getDisplayName().startsWith(pouPrefix)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * True only when the program has no protection property or its status is NONE, and it calls at
	 * least one POU outside a library.
	 */
	public boolean isPOUUnprotectedWithDependencies() {
		POUProtectionProperty protectionProperty = program.getPouProtectionProperty();
		if ((protectionProperty != null) && (protectionProperty.getProtectionStatus() != ProtectionStatus.NONE)) {
			return false;
		}

		List<POU> calledPOUList = getCalledPOUList();
		if (calledPOUList.isEmpty()) {
			return false;
		}
		return true;
	}

	public void setElementIcon16x16Path(IPath elementIcon16x16Path) {
		this.elementIcon16x16Path = elementIcon16x16Path;
	}

	public void setElementIcon24x24Path(IPath elementIcon24x24Path) {
		this.elementIcon24x24Path = elementIcon24x24Path;
	}

	public String getDisplayChecksum() {
		return displayChecksum;
	}

	public String getChecksum() {
		return checksum;
	}
	public String getName() {
		return name;
	}
	public MultiCompatibility getMultiCompatibility() {
		List<IOVarResults.IOVar> vars = new ArrayList<IOVarResults.IOVar>();
		IOVarResults ioVars = collectIOVars();

		if (!ioVars.isFunctionBlock()) {
			return MultiCompatibility.NotAFunctionBlock;
		}
		LOGGER.debug("enumerating inputs");
		if (ioVars.hasInputOutputVars()) {
			return MultiCompatibility.HasInputOutputVars;
		}
		for (IOVarResults.IOVar v : ioVars.getAllVars()) {
			IType type = v.var.getType();
			// More than one subrange means more than one dimension; for example ARRAY[1..2, 1..3]
			// has two subranges and is reported as multi-dimensional.
			if (type instanceof AArrayType && ((AArraySpecInit) ((AArrayType) type).getArraySpecInit()).getSpecification().getSubranges().size() > 1) {
				return MultiCompatibility.HasMultiDimensionalArrays;
			}
		}
		return MultiCompatibility.Okay;
	}
	private IOVarResults collectIOVars() {
		return POUUtils.createIOVarResults(program);
	}
	/**
	 * Every call recomputes the I/O variables of the program.
	 */
	public List<Variable> getVars() {
		List<Variable> results = new ArrayList<Variable>();
		IOVarResults ioVars = collectIOVars();
		for (IOVarResults.IOVar var : ioVars.getAllVars()) {
			addVar(var, results);
		}
		return results;
	}
	private void addVar(IOVarResults.IOVar var, List<Variable> results) {
		LOGGER.debug("Adding var " + var.path);
		Variable v = new Variable();
		v.type = var.varType;
		v.path = var.path;
		v.var = var.var;
		v.extendedVar = var.extendedVar;
		v.extensionOf = var.extensionOf;
		v.extendedBy = var.extendedBy;
		// Any other variable type leaves pointType null.
		if (var.varType == IOVarResults.VarType.Input) {
			v.pointType = PointType.IN_CONNECTION_POINT;
		} else if (var.varType == IOVarResults.VarType.LocatedInput) {
			v.pointType = PointType.IN_HARDWARE_POINT;
		} else if (var.varType == IOVarResults.VarType.Output) {
			v.pointType = PointType.OUT_POINT;
		} else if (var.varType == IOVarResults.VarType.LocatedOutput) {
			v.pointType = PointType.OUT_HARDWARE_POINT;
		}
		results.add(v);
	}

	public void setShowInMulti(boolean showInMulti) {
		this.showInMulti = showInMulti;
	}

	public boolean isShowInMulti() {
		return showInMulti;
	}
	public IPath getLastElementZipPath() {
		return this.elementZipPath;
	}
	public String getMinPASVersion() {
		return LibraryElementUtils.getMinPASVersion(true);
	}
	/**
	 * @return comma-delimited list of features
	 */
	private String getMetadata() {
		// Builds a comma-separated feature list; with both features it is "st_real,get_checksum",
		// and with neither it is empty.
		StringBuilder sb = new StringBuilder();
		if (hasRealVars()) {
			if (sb.length() > 0) {
				sb.append(",");
			}
			sb.append("st_real");
		}
		if (referencesGetChecksum()) {
			if (sb.length() > 0) {
				sb.append(",");
			}
			sb.append("get_checksum");
		}
		return sb.toString();
	}
	/**
	 * Checks the highest requirement first: REAL use anywhere gives "1.7.0", otherwise an STL POU
	 * among the dependents gives "1.5.0", otherwise "1.2.0".
	 */
	public String getMinFirmwareVersion() {
		if (hasRealVars()) {
			return "1.7.0";
		}

		AstController astCtrler = AccessHalUtility.getInstance().getASTController(
		    program.getProject());
		PElem topPOU = astCtrler.getElemById(program.getId());

		DependentPOUandDDTCollector PElemCollector = new DependentPOUandDDTCollector();
		HashSet<PElem> pous = PElemCollector.getDependentPOUandDDTs(true, topPOU);

		// Found STL?
		PouLangGetter plg = new PouLangGetter();
		for (PElem pou : pous) {
			// The getter is reset for each POU so the language found in the previous POU is not
			// carried over.
			plg.reset();
			pou.apply(plg);
			if (plg.getLanguage() == PouLangGetter.Language.STL) {
				return "1.5.0";
			}
		}
		return "1.2.0";
	}

	private boolean hasRealVars() {
		AstController astCtrler = AccessHalUtility.getInstance().getASTController(program.getProject());
		PElem topPOU = astCtrler.getElemById(program.getId());

		DependentPOUandDDTCollector PElemCollector = new DependentPOUandDDTCollector();
		HashSet<PElem> pous = PElemCollector.getDependentPOUandDDTs(true, topPOU);

		// Found usage of real?
		RealTypeFinder rtf = new RealTypeFinder(true);
		for (PElem pou : pous) {
			rtf.reset();
			pou.apply(rtf);
			// The finder counts as having found a REAL use as soon as it returns a non-null list.
			if (rtf.getFoundList() != null) {
				return true;
			}
		}
		return false;
	}
	private boolean referencesGetChecksum() {
		AstController astCtrler = AccessHalUtility.getInstance().getASTController(program.getProject());
		PElem topPOU = astCtrler.getElemById(program.getId());


		// Builds the use tree for the whole project, finds the node for this program's AST
		// element, and checks whether an FS CRC read is called below it.
		POUUseTreeBuilder aPOUUseTreeBuilder = new POUUseTreeBuilder(astCtrler, true, true);
		IPOUUsageNode useTreeRoot = aPOUUseTreeBuilder.getPouUseTree();
		POUUsageTreeProgramCollector programVisitor = new POUUsageTreeProgramCollector();
		useTreeRoot.apply(programVisitor);
		POUUseNodeFinderBasedAstNode usageNodeFinder = new POUUseNodeFinderBasedAstNode(topPOU);
		useTreeRoot.apply(usageNodeFinder);
		// Takes the first node found; if none is found, next() throws NoSuchElementException.
		IPOUUsageNode programNode = usageNodeFinder.getFoundNodeList().iterator().next();
		POUUsageTreeReadFsCrcCalled fsCrcVisitor = new POUUsageTreeReadFsCrcCalled();
		programNode.apply(fsCrcVisitor);
		return fsCrcVisitor.isFound();
	}
}
