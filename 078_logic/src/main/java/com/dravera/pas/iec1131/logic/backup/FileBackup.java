/*
 * Serializes the Program POUs of a collection into a DOM document, one POU element per program
 * under POUS_TO_RESTORE, lets every contributed backup validation extend the document, and writes
 * it to a timestamped file. Reading goes the other way: the file is parsed and checked for its
 * root, POU list and version, and is refused as a whole if any named POU already exists. Each POU
 * element is then recreated through POUController, and the validations read back their own
 * sections. Writer and reader share the element and attribute names and the date format below, so
 * a change on one side must be made on both.
 */
package com.dravera.pas.iec1131.logic.backup;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.CertifyProperty;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.version.BuildVersionUtil;
import com.dravera.pas.platform.gui.internal.ApplicationWorkbenchAdvisorHelper;
import com.dravera.pas.platform.gui.validation.IBackupFileValidation;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.model.Project;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.eclipse.osgi.util.NLS;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Writes POUs, with their sources and protection and certify properties, to an XML backup file
 * named "&lt;project&gt;_&lt;root POU&gt;_&lt;yyyyMMddHHmmss&gt;_pou_backup.xml", and restores
 * such a file into a POU container. The contributed backup file validations (diagnostics) add
 * their own sections and, on a restore, read them back.
 */
public class FileBackup {

	/**
	 * The file name built in writeToFileForBackup ends with this suffix and carries a timestamp in
	 * DATE_FORMAT, which also formats and parses the protection and certification dates.
	 */
	public static final String FILENAME_SUFFIX = "_pou_backup.xml"; //$NON-NLS-1$
	public static final String DATE_FORMAT = "yyyyMMddHHmmss"; //$NON-NLS-1$

	/**
	 * Element and attribute names of the file; readFromFile and restorePOU look up exactly these,
	 * so a file written with other names reads as incorrect format or with its attributes missing.
	 */
	static final String ROOT = "POU_BACKUP"; //$NON-NLS-1$
	static final String POUS_TO_RESTORE = "POUS_TO_RESTORE"; //$NON-NLS-1$
	static final String POU_ELEMENT = "POU"; //$NON-NLS-1$
	static final String VERSION = "version"; //$NON-NLS-1$
	static final String NAME = "name"; //$NON-NLS-1$
	static final String ROOT_POU = "rootPOU"; //$NON-NLS-1$
	static final String LANGUAGE = "language"; //$NON-NLS-1$
	static final String POU_TYPE = "pouType"; //$NON-NLS-1$
	static final String COMMENT = "comment"; //$NON-NLS-1$
	static final String PROTECTED_BY = "protectedBy"; //$NON-NLS-1$
	static final String PROTECTED_ON = "protectedOn"; //$NON-NLS-1$
	static final String PROTECTION_STATUS = "protectionStatus"; //$NON-NLS-1$
	static final String CERTIFIED_BY = "certifiedBy"; //$NON-NLS-1$
	static final String CERTIFIED_ON = "certifiedOn"; //$NON-NLS-1$
	static final String CERTIFICATE_NUMBER = "certificateNumber"; //$NON-NLS-1$
	static final String COMPANY = "company"; //$NON-NLS-1$
	static final String AUTHORITY = "authority"; //$NON-NLS-1$
	static final String JUSTIFICATION = "justification"; //$NON-NLS-1$

	/**
	 * Writes the POUs to a new backup file in the given folder.
	 *
	 * @param location the folder of the backup file
	 * @param project the project of the POUs
	 * @param pous the POUs to back up, the root POU among them
	 * @param rootPOU the POU the backup is made for; it names the file
	 * @return the path of the written file, or null when no file was written
	 */
	public String writeToFileForBackup(String location, Project project, Collection<POU> pous, POU rootPOU) {
		try {
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element root = doc.createElement(ROOT);
			doc.appendChild(root);
			Element pousElement = doc.createElement(POUS_TO_RESTORE);
			// The build version is stored so that readFromFile can refuse a POU list without a
			// version.
			pousElement.setAttribute(VERSION, BuildVersionUtil.getPasBuildVersion());
			root.appendChild(pousElement);
			List<IMAbstractExecution> executions = new ArrayList<IMAbstractExecution>();
			// Only Program instances are written and other POUs in the collection are skipped; the
			// same programs, in iteration order, are handed to the validations.
			for (POU pou : pous) {
				if (pou instanceof Program) {
					pousElement.appendChild(createPOUElement(doc, (Program) pou, pou == rootPOU));
					executions.add(pou);
				}
			}
			// Each validation gets the document the previous one returned, and the document the
			// last one returns is the one written.
			for (IBackupFileValidation validation : ApplicationWorkbenchAdvisorHelper.validateBackUpFile()) {
				doc = validation.writeToBackupFile(executions, doc, root);
			}
			// For project Plant and root POU Main this gives Plant_Main_, the fourteen timestamp
			// digits and the suffix; the timestamp has second resolution, so two backups of one
			// root within the same second get the same path.
			String fileName = project.getName() + "_" + rootPOU.getName() + "_" //$NON-NLS-1$ //$NON-NLS-2$
					+ new SimpleDateFormat(DATE_FORMAT).format(new Date()) + FILENAME_SUFFIX;
			String path = new File(location, fileName).getPath();
			SourceFileUtils.printToFile(doc, path);
			return path;
		} catch (ParserConfigurationException e) {
			ExceptionLogger.logException(e);
			return null;
		}
	}

	/**
	 * Optional values go through setAttribute, which leaves out nulls, so restorePOU's attribute()
	 * gives null back for them; dates are written in DATE_FORMAT, so their milliseconds are not
	 * kept.
	 */
	public Element createPOUElement(Document doc, Program pou, boolean isRoot) {
		Element element = doc.createElement(POU_ELEMENT);
		element.setAttribute(NAME, pou.getName());
		// Stored as the text true or false; restorePOU does not read it back.
		element.setAttribute(ROOT_POU, String.valueOf(isRoot));
		element.setAttribute(LANGUAGE, pou.getLanguage().getName());
		element.setAttribute(POU_TYPE, pou.getType().getName());
		setAttribute(element, COMMENT, pou.getComment());
		POUProtectionProperty protection = pou.getPouProtectionProperty();
		if (protection != null) {
			setAttribute(element, PROTECTED_BY, protection.getProtectedBy());
			setAttribute(element, PROTECTED_ON, format(protection.getProtectedOnDate()));
			// The status is stored by its name and restored through ProtectionStatus.getByName.
			setAttribute(element, PROTECTION_STATUS, protection.getProtectionStatus().getName());
		}
		CertifyProperty certify = pou.getCertifyProperty();
		if (certify != null) {
			setAttribute(element, CERTIFIED_BY, certify.getCertifiedBy());
			setAttribute(element, CERTIFIED_ON, format(certify.getDateOfCertification()));
			setAttribute(element, CERTIFICATE_NUMBER, certify.getCertificateNumber());
			setAttribute(element, COMPANY, certify.getCompanyName());
			setAttribute(element, AUTHORITY, certify.getCertifyAuthority());
			setAttribute(element, JUSTIFICATION, certify.getJustification());
		}
		// restorePOU tells a type definition from other POUs by the presence of a TYPE_SECTION
		// element, so type definitions get only that section and all others get the variable and
		// code sections.
		if (pou instanceof TypeDefinitions) {
			appendSection(doc, element, pou, EditorSections.TYPE_SECTION);
		} else {
			appendSection(doc, element, pou, EditorSections.VAR_SECTION);
			appendSection(doc, element, pou, EditorSections.CODE_SECTION);
		}
		return element;
	}

	private void appendSection(Document doc, Element pouElement, Program pou, EditorSections section) {
		Element sectionElement = doc.createElement(section.name());
		String source = SourceFileUtils.getEditorSection(pou, section);
		// A missing source becomes empty CDATA, so the section element is always present and
		// restores as an empty string.
		sectionElement.appendChild(doc.createCDATASection(source == null ? "" : source)); //$NON-NLS-1$
		pouElement.appendChild(sectionElement);
	}

	/**
	 * Restores the POUs of a backup file into the container. Nothing is restored when a POU of the
	 * file already exists in the project.
	 *
	 * @param container the container the POUs are created in
	 * @param filePath the backup file
	 * @return the error text, empty when the POUs were restored
	 */
	public String readFromFile(POUContainer container, String filePath) {
		Element pousElement;
		Document doc;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// With this parser feature set, a file containing a DOCTYPE declaration fails to
			// parse, and the catch below reports it as incorrect format.
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true); //$NON-NLS-1$
			doc = factory.newDocumentBuilder().parse(new File(filePath));
			// firstChild searches all descendants, so POUS_TO_RESTORE is found at any depth below
			// the root element.
			pousElement = firstChild(doc.getDocumentElement(), POUS_TO_RESTORE);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			return ResourceMessages.POU_RESTORE_INCORRECT_FORMAT;
		}
		// A well-formed file of another kind stops here: the root must be POU_BACKUP and a POU
		// list must exist.
		if (!ROOT.equals(doc.getDocumentElement().getNodeName()) || pousElement == null) {
			return ResourceMessages.POU_RESTORE_INCORRECT_FORMAT;
		}
		// getAttribute gives an empty string for a missing attribute, so an absent version is
		// caught here as well.
		if (pousElement.getAttribute(VERSION).isEmpty()) {
			return ResourceMessages.CORRUPTED_FILE_VERSION;
		}
		NodeList pouElements = pousElement.getElementsByTagName(POU_ELEMENT);
		// Every name is checked before any POU is created, so a single existing name stops the
		// whole restore; the message differs when the existing POU is certified.
		for (int i = 0; i < pouElements.getLength(); i++) {
			String name = ((Element) pouElements.item(i)).getAttribute(NAME);
			Program existing = ProjectNavigation.getPOU(name);
			if (existing != null) {
				return NLS.bind(existing.getCertifyProperty() != null ? ResourceMessages.POU_RESTORE_CERIFIED_ALREADY_EXISTS
						: ResourceMessages.POU_RESTORE_ALREADY_EXIST, name);
			}
		}
		try {
			for (int i = 0; i < pouElements.getLength(); i++) {
				restorePOU(container, (Element) pouElements.item(i));
			}
		} catch (ParseException e) {
			ExceptionLogger.logException(e);
			return ResourceMessages.POU_RESTORE_INCORRECT_FORMAT;
		}
		// Validation errors are joined without separators, and an empty result means success; a
		// validation that reports an error does not read its section, while the others still read
		// theirs.
		StringBuilder errors = new StringBuilder();
		for (IBackupFileValidation validation : ApplicationWorkbenchAdvisorHelper.validateBackUpFile()) {
			String error = validation.verifyDocument(doc.getDocumentElement());
			if (error != null) {
				errors.append(error);
			} else {
				validation.readFromBackupFile(doc.getDocumentElement());
			}
		}
		return errors.toString();
	}

	/**
	 * Type definitions are created in the container from POUController.findTypeContainer, not in
	 * the container given; all other POUs go into the given container.
	 */
	public void restorePOU(POUContainer container, Element element) throws ParseException {
		String name = element.getAttribute(NAME);
		String status = element.getAttribute(PROTECTION_STATUS);
		// A missing or empty status attribute restores as NONE.
		ProtectionStatus protectionStatus = status.isEmpty() ? ProtectionStatus.NONE : ProtectionStatus.getByName(status);
		String certifiedBy = attribute(element, CERTIFIED_BY);
		// Missing dates stay null; a malformed date throws ParseException up to readFromFile.
		Date certifiedOn = parse(attribute(element, CERTIFIED_ON));
		Date protectedOn = parse(attribute(element, PROTECTED_ON));
		if (element.getElementsByTagName(EditorSections.TYPE_SECTION.name()).getLength() > 0) {
			POUController.newType(POUController.findTypeContainer(), name, attribute(element, COMMENT),
					section(element, EditorSections.TYPE_SECTION), attribute(element, PROTECTED_BY), null, protectedOn,
					protectionStatus, certifiedBy, certifiedOn, attribute(element, CERTIFICATE_NUMBER),
					attribute(element, COMPANY), attribute(element, AUTHORITY), attribute(element, JUSTIFICATION));
		} else {
			POUController.newPOU(container, name, POULanguage.getByName(element.getAttribute(LANGUAGE)),
					element.getAttribute(POU_TYPE), attribute(element, COMMENT),
					section(element, EditorSections.VAR_SECTION), section(element, EditorSections.CODE_SECTION),
					attribute(element, PROTECTED_BY), null, protectedOn, protectionStatus, certifiedBy, certifiedOn,
					attribute(element, CERTIFICATE_NUMBER), attribute(element, COMPANY), attribute(element, AUTHORITY),
					attribute(element, JUSTIFICATION));
		}
	}

	/**
	 * Searches all descendants, not only direct children, and returns the first match in document
	 * order, or null.
	 */
	private static Element firstChild(Element parent, String name) {
		NodeList children = parent.getElementsByTagName(name);
		return children.getLength() == 0 ? null : (Element) children.item(0);
	}

	private static String section(Element pouElement, EditorSections section) {
		Element element = firstChild(pouElement, section.name());
		// An absent section element gives an empty string, just as an empty CDATA section does.
		return element == null ? "" : element.getTextContent(); //$NON-NLS-1$
	}

	/** An attribute's value, or null when the file does not hold it. */
	private static String attribute(Element element, String name) {
		return element.hasAttribute(name) ? element.getAttribute(name) : null;
	}

	/**
	 * Leaving out null values keeps absent properties absent, so attribute() reads them back as
	 * null rather than as an empty string.
	 */
	private static void setAttribute(Element element, String name, String value) {
		if (value != null) {
			element.setAttribute(name, value);
		}
	}

	private static String format(Date date) {
		return date == null ? null : new SimpleDateFormat(DATE_FORMAT).format(date);
	}

	private static Date parse(String text) throws ParseException {
		return text == null ? null : new SimpleDateFormat(DATE_FORMAT).parse(text);
	}
}
