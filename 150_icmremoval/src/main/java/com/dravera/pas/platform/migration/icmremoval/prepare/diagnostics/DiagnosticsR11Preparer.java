package com.dravera.pas.platform.migration.icmremoval.prepare.diagnostics;

import com.dravera.pas.diagnostic.model.DiagnosticFactory;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticInformation;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.DiagnosticVariable;
import com.dravera.pas.diagnostic.model.LocationInformation;
import com.dravera.pas.diagnostic.model.Remedy;
import com.dravera.pas.librarymanagement.EMFUtil;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.logicaladdress.GetLinkForIMInterfaceService;
import com.dravera.pas.platform.logic.migration.MigrationComparer;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.migration.icmremoval.Domain;
import com.dravera.pas.platform.migration.icmremoval.R11LinkService;
import com.dravera.pas.platform.migration.icmremoval.prepare.AbstractICMRemovalProjectMigrator;
import com.dravera.pas.platform.migration.icmremoval.prepare.ICMRemovalProjectMigrationContext;
import com.dravera.pas.platform.migration.icmremoval.prepare.iec1131.IEC1131ICMRemovalUtils;
import com.dravera.pas.pmulti.pmultiModel.BlockInstance;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Migrate DIAG contents and store in R11 project
 */
public class DiagnosticsR11Preparer extends AbstractICMRemovalProjectMigrator {

	/**
	 * Item ID that references the main diag instance in an ICM/IM
	 */
	private static final String NEW_ID_REF = "newid";

	/**
	 * Link name for the secondary variable in diag instances
	 */
	private static final String SECONDARY_VAR_LINK = "secondaryVar";

	/**
	 * Link name for the mapped variable in diag instances
	 */
	private static final String MAPPED_VAR = "mappedVar";

	/**
	 * Physical variable tag (or tag path for temp vars)
	 */
	private static final String PHYSICAL_LOCATION = "physicalLocation";

	/**
	 * Link name to the variable in a diag item
	 */
	private static final String VARIABLE_LINK_ATTR = "variableLogicalAddress";

	/**
	 * The 'set condition' attribute in diag items
	 */
	private static final String CONDITION_ATTR = "setCondition";

	/**
	 * The multiple instances attribute in diag items
	 */
	private static final String INSTANCE_ATTR = "diagnosticInfoDeciderConfigs";

	/**
	 * The inline diagnostic info child of an instance
	 */
	private static final String DIAG_INFO_ATTR = "diagnosticInformation";

	/**
	 * The inline location info child of a diagnostic information
	 */
	private static final String LOC_INFO_ATTR = "locationInformation";

	/**
	 * The remedy list from the inline diagnostic info
	 */
	private static final String REMEDY_LIST_ATTR = "remedyList";

	/**
	 * location information element in remedies
	 */
	private static final String REMEDY_LOCATION_ATTR = "location";

	/**
	 * ID attribute in diag items & instances
	 */
	private static final String ID_ATTR = "id";

	/**
	 * The logical link to this diag item within the project
	 */
	private static final String POU_LINK_ATTR = "pouLogicalAddress";

	/**
	 * Map of diag item ID to associated logical link string
	 */
	private Map<String, Link> diagIdToLinkString = new HashMap<>();

	/**
	 * Map of diag item ID to associated variable link string
	 */
	private Map<String, Link> diagIdToVariableLink = new HashMap<>();

	/**
	 * Encountered condition IDs in the project
	 */
	private Set<String> seenConditionIds = new HashSet<>();

	/**
	 * Diag IDs that have a condition with an ID that has already been seen
	 */
	private Set<String> diagIdWithDuplicateConditionId = new HashSet<>();

	/**
	 * Map of diag instance id to location info information, with the
	 * locationInformationType attribute
	 * 
	 * Key is the 'parent' diag instance id, and the value is map of link attr
	 * string to link string value
	 */
	private Map<String, Map<String, String>> diagInstanceIdToLocInfo = new HashMap<>();

	/**
	 * If the physical/logical component link building service works on library
	 * elements (a PFB for example), it generates links that include the relative
	 * path. Usually this is what we want, however the relative path for a PFB
	 * changes between R1 and R2. When processing diag info strings, we look for
	 * this relative path, e.g. tcr_reg_diag__tcr_reg_diag_pfb and change it to
	 * the new R2 path, e.g. tcr_reg_diag_pfb. We do this by comparing the
	 * relative paths of library elements for diag strings and keeping an R1 -
	 * R2 map.
	 */
	private Map<String, String> oldLibraryPathNameToNewPathName = new HashMap<>();

	/**
	 * Map from library element name, e.g. tcr_reg_diag to old library path name
	 * e.g. tcr_reg_diag__tcr_reg_diag_pfb
	 */
	private Map<String, String> libraryNameToOldPathName = new HashMap<>();

	public DiagnosticsR11Preparer() {
		super(Domain.DIAGNOSTICS);
	}

	@Override
	public void doMigrate(ICMRemovalProjectMigrationContext context) {
		// read all diags
		IPasProject project = context.pasProject;
		IAMServicesController controller = IAMServicesControllerImpl.getInstance(project);
		List<IMInterface> allDiags = controller.getInterfacesByAspectID(1);
		// This pass only fills the maps, and setLinks reads them later, so all interfaces must be
		// processed before modifyProjectDiagnosticItems runs. Every interface with aspect ID 1
		// must be an ICMInterface, otherwise the cast throws ClassCastException.
		for (IMInterface diag : allDiags) {
			ICMInterface icm = (ICMInterface) diag;
			if (icm.getContainedDomainObject() instanceof DiagnosticItem) {
				processDiagnosticItem(icm, project, context.r11Project);
			} else if (icm.getContainedDomainObject() instanceof DiagnosticVariable) {
				processDiagnosticVariable(icm, project);
			}
		}

		// now do the secondary processing - modify R11 resource set
		ResourceSet resSet = context.r11Project.eResource().getResourceSet();

		// mapping from IDs to diag items
		Map<String, EObject> idToDiagItemMap = getMapOfIdToTypes(resSet, "DiagnosticItem", ".diag");
		Library projectLib = LibraryManagement.getDefault().getLibraryManager()
				.getProjectLibrary(project.getEclipseProject());
		// isR1Lib is true exactly when the project has no project library, and it only enables the
		// single-config deletion.
		boolean isR1Lib = projectLib == null;
		modifyProjectDiagnosticItems(idToDiagItemMap.values(), isR1Lib, resSet, project);
	}

	/**
	 * Process a diagnostic item, setting the link for the POU.
	 * 
	 * @param icm
	 *            the icm diagnostic interface associated with this item
	 * @param project
	 *            the project associated with the ICM
	 * @param r11Project
	 *            the R11 project (used to get component links)
	 */
	private void processDiagnosticItem(ICMInterface icm, IPasProject project, EObject r11Project) {
		GetLinkForIMInterfaceService converter = GetLinkForIMInterfaceService.getInstance();
		R11LinkService multiService = R11LinkService.getInstance();

		DiagnosticItem di = (DiagnosticItem) icm.getContainedDomainObject();
		IMInterface pou = getOtherSide(di);
		// Without a connected POU, neither the location information nor the resource strings of
		// this item are processed.
		if (pou == null) {
			return;
		}

		// just set the link string here - the real link parsing can happen
		// later once we figure out what LLA stuff we need for DIAG.
		Link l = getLinkFromIM(converter, multiService, project, pou);
		if (l != null) {
			// Links are keyed by diag item ID. Items without a link keep their POU link unchanged
			// in setLinks.
			diagIdToLinkString.put(di.getId(), l);
		}

		// process location information in the diag
		processLocationInformation(di, converter, multiService, project);

		// check if the diag contains resource strings that won't work with our
		// code generator
		checkResourceStrings(di, pou, project);
	}

	/**
	 * This lowercases with the default locale, so "TCR_REG_DIAG_PFB" becomes "tcr_reg_diag_pfb".
	 * checkResourceStrings builds its new path names the same way from the POU display name.
	 */
	public static String makeElementPathName(LibraryElement e) {
		return e.getElementName().toLowerCase();
	}

	/**
	 * Some PLC PFBs that contain diagnostics have resource strings which
	 * reference the fully qualified name of the PFB element as part of a key.
	 * The MSG_PFB_MSG_DIAG_TEXT string constants of these PLC PFBs may include
	 * the name of the library element.
	 * 
	 * This method checks for the presence of such a string and records the old
	 * key segment so it can be replaced by the new path name.
	 * 
	 * @param di
	 *            the diag item being processed
	 */
	private void checkResourceStrings(DiagnosticItem di, IMInterface pou, IPasProject project) {
		if (pou.isInLibrary()) {
			populateLibraryNameMap(project);
			String keySegment = libraryNameToOldPathName.get(pou.getDisplayName());
			for (DiagnosticInfoDeciderConfig instance : di.getDiagnosticInfoDeciderConfigs()) {
				DiagnosticInformation diagnosticInformation = instance.getDiagnosticInformation();
				String shortText = diagnosticInformation.getShortText();
				// fast reject, this is how constants are generated for PFBs
				if (pou.getDisplayName().endsWith("_PLC")) {
					if (shortText.startsWith("MSG_PFB_MSG_DIAG_TEXT")) {
						// This keeps everything after the first character of the first "__", so
						// one underscore stays in front: "MSG_PFB_MSG_DIAG_TEXT__x_pfb" gives
						// "_x_pfb". Without "__", indexOf yields -1 and the whole short text
						// becomes the key.
						keySegment = shortText.substring(shortText.indexOf("__") + 1);
						oldLibraryPathNameToNewPathName.put(keySegment, pou.getDisplayName().toLowerCase());
						libraryNameToOldPathName.put(pou.getDisplayName(), keySegment);
						break;
					}
				}
			}
		}
	}

	private void populateLibraryNameMap(IPasProject project) {
		// The scan runs at most once: any entry, including the placeholder below, keeps the map
		// non-empty and blocks a rescan.
		if (oldLibraryPathNameToNewPathName.isEmpty()) {
			Library projectLib = LibraryManagement.getDefault().getLibraryManager()
					.getProjectLibrary(project.getEclipseProject());
			if (projectLib == null) {
				// this dummy entry prevents the scanning from trying again
				oldLibraryPathNameToNewPathName.put("foo", "bar");
				return;
			}
			List<LibraryElement> elements = projectLib.getElements();
			for (LibraryElement e : elements) {
				String newPathName = makeElementPathName(e);
				// The old path name is the folder holding the element's resource, e.g.
				// .../tcr_reg_diag__tcr_reg_diag_pfb/file gives tcr_reg_diag__tcr_reg_diag_pfb.
				// The new name is the lowercased element name.
				String oldPathName = EMFUtil.resourcePath(e).removeLastSegments(1).lastSegment();

				oldLibraryPathNameToNewPathName.put(oldPathName, newPathName);
				libraryNameToOldPathName.put(e.getElementName(), oldPathName);
			}
		}
	}

	/**
	 * Process location information for all possible diag instances for the diag
	 * item. Parse the diag info and store the converted logical addresses.
	 * <p>
	 * 
	 * @param di
	 *            the diag item to process
	 */
	private void processLocationInformation(DiagnosticItem di, GetLinkForIMInterfaceService converter,
			R11LinkService multiService, IPasProject project) {
		EList<DiagnosticInfoDeciderConfig> instances = di.getDiagnosticInfoDeciderConfigs();
		for (DiagnosticInfoDeciderConfig instance : instances) {
			DiagnosticInformation diagnosticInformation = instance.getDiagnosticInformation();
			if (diagnosticInformation == null) {
				continue;
			}
			EList<IMInterface> paths = diagnosticInformation.getInstancePath();
			// Remedies are passed no instance path, so only diag instances can receive a
			// NEW_ID_REF.
			processLocationInformationInstance(diagnosticInformation.getLocationInformation(), instance.getId(), paths,
					converter, multiService, project);
			if (diagnosticInformation.getRemedyList() != null
					&& diagnosticInformation.getRemedyList().getRemedies() != null) {
				EList<Remedy> remedies = diagnosticInformation.getRemedyList().getRemedies();
				int counter = 0;
				for (Remedy remedy : remedies) {
					// Every remedy is counted, including remedies without location information.
					// The index then matches the counter in setLinks, which walks the same remedy
					// list in the same order.
					String remedyId = getRemedyId(instance.getId(), counter++);
					processLocationInformationInstance(remedy.getLocation(), remedyId, null, converter, multiService,
							project);
				}
			}
		}

	}

	/**
	 * Build the key under which the location information of a remedy is stored.
	 * 
	 * @param instanceId
	 *            the ID of the diag instance owning the remedy
	 * @param count
	 *            the index of the remedy in the remedy list
	 * @return the remedy key
	 */
	private String getRemedyId(String instanceId, int count) {
		// String.valueOf turns a null instance ID into "null". Instance "a1" with index 2 gives
		// "a1r2".
		return new StringBuilder(String.valueOf(instanceId)).append("r").append(count).toString();
	}

	/**
	 * Convert the location information and instance path of a diag instance or
	 * remedy to link strings and store them under the given ID.
	 * 
	 * @param locInfo
	 *            the location information to process
	 * @param id
	 *            the key under which the values are stored
	 * @param paths
	 *            the instance path, may be null
	 */
	private void processLocationInformationInstance(LocationInformation locInfo, String id, EList<IMInterface> paths,
			GetLinkForIMInterfaceService converter, R11LinkService multiService, IPasProject project) {
		// No entry is stored here, so setLinks leaves the location information of this instance or
		// remedy untouched.
		if (locInfo == null) {
			return;
		}
		Map<String, String> values = new HashMap<>();
		if (locInfo.getSecondaryIMVariable() != null) {
			Link l = getLinkFromIM(converter, multiService, project, locInfo.getSecondaryIMVariable());
			if (l != null) {
				values.put(SECONDARY_VAR_LINK, l.toString());
			}
		}
		// Type 3 stores no mapped variable. Any other type copies the physical location and also
		// sets the project property DIAG_R11_LOCINFO to "true".
		if (locInfo.getLocationInformationType() != 3) {
			// store the physical variable tag as mapped variable
			project.setInternalProperty(IPasProject.Prop.DIAG_R11_LOCINFO, "true");
			project.getInternalProperty(IPasProject.Prop.DIAG_R11_LOCINFO);
			values.put(MAPPED_VAR, locInfo.getPhysicalLocation());
		}
		// process instance path
		if (paths != null && !paths.isEmpty()) {
			// Link being incrementally built
			LinkBuilder builder = new LinkBuilder();
			// A single-element path is added as returned, with no head trimming.
			if (paths.size() != 1) {
				/*
				 * if the number of path elements is not one, we need the last
				 * element to determine whether to map the AB2 from SM1_SM2.AB1
				 */
				IMInterface lastPathElem = paths.get(paths.size() - 1);
				for (IMInterface pathElem : paths) {
					Link l = getLinkFromIM(converter, multiService, project, pathElem);
					if (l == null) {
						continue;
					}
					// A compound link discards everything built so far and is then added whole.
					if (l.isCompound()) {
						// use replacement semantics
						builder = new LinkBuilder();
					} else {
						// Once something has been built, only the tail of a simple link is
						// appended, so the shared head is not repeated.
						if (!builder.toString().isEmpty()) {
							// take the tail when appending
							l = l.getTail();
						} else {
							/*
							 * Deals with the case where we have layered SM
							 * variables and the 2nd last element points to a
							 * POU instance or compound structure, and the last
							 * element is a primitive, we need to remove the head
							 * FB instance and the bottom compound tag as well.
							 */
							if (pathElem == lastPathElem && pathElem.getAspectID() == 4) {
								// just remove 1st two elements (Project & head)
								l = l.removeHead().removeHead();
							}
						}
					}
					builder.add(l);
				}
			} else {
				// simpler case without check for layering of SM vars
				Link l = getLinkFromIM(converter, multiService, project, paths.get(0));
				if (l != null) {
					builder.add(l);
				}
			}
			// NEW_ID_REF is stored only when the path produced a link. Otherwise setLinks keeps
			// the existing instance and diagnostic information IDs.
			if (!builder.toString().isEmpty()) {
				values.put(NEW_ID_REF, builder.toLink().toString());
			}
		}
		// The map is stored even when empty, and a later call with the same ID replaces the
		// earlier map.
		diagInstanceIdToLocInfo.put(id, values);
	}

	/**
	 * Utility method for converting an IMInterface element from ICM model to a
	 * link string
	 * 
	 * @param converter
	 *            the IM/ICM link service
	 * @param multiService
	 *            the Multi component link service
	 * @param project
	 *            the relevant project
	 * @param obj
	 *            the IMInterface to convert
	 * @return the link equivalent of the obj parameter
	 */
	private Link getLinkFromIM(GetLinkForIMInterfaceService converter, R11LinkService multiService, IPasProject project,
			IMInterface obj) {
		if (obj instanceof ICMInterface) {
			// this case happens when the ICM holds a string, but null object
			ICMInterface icmObj = (ICMInterface) obj;
			// An ICM holding no domain object or no interface name yields null, as does a
			// BlockInstance outside an ICM. Callers skip null links.
			if (icmObj.getContainedDomainObject() == null
					|| icmObj.getContainedDomainObject().getInterfaceName() == null) {
				return null;
			}
		} else if (obj instanceof BlockInstance) {
			if (((BlockInstance) obj).getContainingICMInterface() == null) {
				return null;
			}
		}
		Link imLink = converter.getLink(project, obj);
		if (imLink != null) {
			// A fresh Link is built from the string, so the retyping below does not alter imLink.
			Link link = new Link(imLink.toString());
			// IEC 1131 links are retyped, while MULTI links are resolved a second time through the
			// R11 service.
			if (imLink.getDomain() == Link.Domain.IEC1131) {
				// now do splitting based on peek
				link = IEC1131ICMRemovalUtils.get1131TypedLink(project, link);
			} else if (imLink.getDomain() == Link.Domain.MULTI) {
				link = multiService.getLink(project, link);
			}
			return link;
		}

		// not a 'regular' ICM variable reference - check if we are referencing
		// components
		Link link = multiService.getLink(project, obj);
		if (link != null && link.getDomain() == Link.Domain.MULTI) {
			link = multiService.getLink(project, link);
		}
		return link;
	}

	/**
	 * Process the IM variable for the specified diagnostic variable. While
	 * typing is not necessary for variable diagnostic items in the runtime, we
	 * type the link anyway so that it has the expected type on display.
	 * 
	 * @param icm
	 *            the ICM for the diagnostic variable
	 * @param project
	 *            the parent project
	 */
	private void processDiagnosticVariable(ICMInterface icm, IPasProject project) {
		GetLinkForIMInterfaceService converter = GetLinkForIMInterfaceService.getInstance();
		R11LinkService multiService = R11LinkService.getInstance();

		DiagnosticVariable diagnosticVariable = (DiagnosticVariable) icm.getContainedDomainObject();
		IMInterface otherSide = getOtherSide(diagnosticVariable);
		// we store the variable link under the parent diag item, as this is
		// what's needed by the generators
		DiagnosticItem di = (DiagnosticItem) diagnosticVariable.getParent();

		/*
		 * Track the condition IDs so that a diag item whose condition ID is a
		 * duplicate gets a new condition ID later.
		 */
		if (seenConditionIds.contains(di.getSetCondition().getId())) {
			diagIdWithDuplicateConditionId.add(di.getId());
		} else {
			seenConditionIds.add(di.getSetCondition().getId());
		}

		if (otherSide == null) {
			// handle case where the other side is itself (the multi service
			// requires that there is some graphical object reference to the
			// component, which isn't there for control chart variables in DIAG)
			if (diagnosticVariable.getPath().startsWith("prj.")) {
				// case of a constant, widget or interface
				return;
			}
			// This splits on literal dots: "a.b.c" walks instances "a" and "b", and "c" is added
			// last. After each non-compound step, the builder restarts from the resolved link
			// whenever the service returns one.
			String[] pathParts = diagnosticVariable.getPath().split("\\.");
			LinkBuilder lb = new LinkBuilder(Link.Domain.MULTI);
			// instance path
			for (int i = 0; i < pathParts.length - 1; i++) {
				lb.addInstance(pathParts[i]);
				if (!lb.toLink().isCompound()) {
					Link newLink = multiService.getLink(project, lb.toLink());
					if (newLink != null) {
						lb = new LinkBuilder(newLink);
					}
				}
			}
			lb.addInstance(pathParts[pathParts.length - 1]);
			// now determine if last part is port or attribute
			IMInterface imInterface = multiService.getIMInterface(project, lb.toLink());
			// The variable link is stored only when an IM interface exists for the full path.
			// Otherwise the diag item gets no variable link.
			if (imInterface != null) {
				Link multiLink = multiService.getLink(project, imInterface);
				diagIdToVariableLink.put(di.getId(), multiLink);
			}
		} else {
			Link imLink = getLinkFromIM(converter, multiService, project, otherSide);
			if (imLink != null) {
				// store as link, not string (lazy evaluation)
				diagIdToVariableLink.put(di.getId(), imLink);
			}

		}

	}

	/**
	 * Get the interface on the other side of the first connection of the
	 * containing ICM of a diag element.
	 * 
	 * @param diagBit
	 *            the diag element
	 * @return the connected non-diag interface, or null if there is none
	 */
	private IMInterface getOtherSide(IMInterface diagBit) {
		IACConnection conn;
		if (diagBit.getContainingICMInterface() == null
				|| diagBit.getContainingICMInterface().getConnections().isEmpty()) {
			return null;
		}
		// only the first connection is considered
		conn = (IACConnection) diagBit.getContainingICMInterface().getConnections().get(0);
		// When interface one has aspect ID 1, interface two is returned whatever its own aspect
		// ID. The result is null when neither side has aspect ID 1.
		if (conn.getIMInterfaceOne().getAspectID() == 1) {
			return conn.getIMInterfaceTwo();
		} else if (conn.getIMInterfaceTwo().getAspectID() == 1) {
			return conn.getIMInterfaceOne();
		}
		return null;
	}

	/**
	 * Get a map containing IDs as Map keys and associated objects (e.g.
	 * ProjectFBUnit). The R11 project may contain multiple items for a particular 
	 * ID value
	 * 
	 * @param resSet
	 *            the resource set
	 * @param itemType
	 *            the EClass type value, e.g. ProjectFBUnit, Term, StructuredText
	 * @param fileExtension
	 *            the file extension
	 * @return the map
	 */
	private Map<String, EObject> getMapOfIdToTypes(ResourceSet resSet, String itemType, String fileExtension) {
		Map<String, EObject> itemMap = new HashMap<>();
		for (Resource r : resSet.getResources()) {
			// Only resources whose file name ends with the extension are scanned. Passing false to
			// getAllProperContents means proxies are not resolved.
			if (r.getURI().lastSegment().endsWith(fileExtension)) {
				TreeIterator<EObject> iterator = EcoreUtil.getAllProperContents(r, false);
				while (iterator.hasNext()) {
					EObject eobj = iterator.next();
					EStructuralFeature idFeature = eobj.eClass().getEStructuralFeature(ID_ATTR);
					if (idFeature != null) {
						String id = (String) eobj.eGet(idFeature);
						if (id != null) {
							if (itemType.equals(eobj.eClass().getName())) {
								// When several items share an ID, put keeps only the last one met
								// in resource and tree order, and only that one is modified later.
								itemMap.put(id, eobj);
							}
						}
					}
				}
			}
		}
		return itemMap;
	}


	/**
	 * Modify the project's diagnostic items
	 * 
	 */
	private void modifyProjectDiagnosticItems(Collection<EObject> diagnosticItems, boolean isR1Lib, ResourceSet resSet, IPasProject project) {
		List<EObject> configsToDelete;
		List<EObject> diagsToDelete = new ArrayList<>();
		for (EObject diagItem : diagnosticItems) {
			configsToDelete = new ArrayList<>();
			List<EObject> configs = (List<EObject>) diagItem.eGet(diagItem.eClass().getEStructuralFeature(INSTANCE_ATTR));
			// A diag item with no configs fails here with AssertionFailedException. The next()
			// call below is not guarded.
			Assert.isTrue(configs.size() > 0);
			/*
			 * Special case logic to handle library R1 to R2 migration : if only
			 * one instance entry then we can just remove entire diagnostic
			 * item?
			 */
			if (configs.size() == 1 && isR1Lib) {
				diagsToDelete.add(diagItem);
				continue;
			}
			setLinks(diagItem);
			Iterator<EObject> iterator = configs.iterator();
			EObject previous = null, master = null;
			master = iterator.next();
			// previous is reset to master on every round and master never advances, so every later
			// config is compared with the first one. Configs equal to it are collected and removed
			// after the loop, so the list is not changed while it is iterated.
			while (iterator.hasNext()) {
				previous = master;
				EObject next = iterator.next();
				DiagnosticComparer comparer = new DiagnosticComparer(previous, next);
				if (comparer.getResult()) {
					configsToDelete.add(next);
				}
			}
			configs.removeAll(configsToDelete);
		}
		
		System.err.println(diagnosticItems.size());
		// diagnosticItems is the values view of the ID map, so this also drops the entries from
		// that map. The objects themselves leave the model in updateResourceSet.
		diagnosticItems.removeAll(diagsToDelete);
		updateResourceSet(resSet, diagsToDelete, project);
		System.err.println(diagnosticItems.size());
	}
	
	/**
	 * Process EObject delete operations on a resourceSet
	 *  
	 * @param resSet the ResourceSet in question
	 * @param diagsToRemove list of diagnostic items to remove
	 * @param project the project in question
	 */
	private void updateResourceSet(ResourceSet resSet, List<EObject> diagsToRemove,
			IPasProject project) {

		// EcoreUtil.delete changes the model, so it runs as an operation on the project's
		// transactional editing domain. A failed execution is only logged, and the items then stay
		// in the model.
		IUndoableOperation updateResourceSet = new PASAbstractEMFOperation(
				project.getTransactionalEditingDomain(), "updateResourceSet") { //$NON-NLS-1$
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				for (int i=0; i<diagsToRemove.size(); i++) {
					EcoreUtil.delete(diagsToRemove.get(i));
				}
				return Status.OK_STATUS;
			}
		};
		try {
			updateResourceSet.execute(null, null);
		} catch (ExecutionException exEx) {
			ExceptionLogger.logException(exEx);
		}
	} 

	/**
	 * Set the links for the specified diagItem object
	 * 
	 * @param diagItem
	 *            the diag item to read and write links to:
	 *            {@link DiagnosticItem#getPouLogicalAddress()},
	 *            {@link DiagnosticItemVariable#getVariableLogicalAddress()}
	 */
	private void setLinks(EObject diagItem) {
		EStructuralFeature idFeature = diagItem.eClass().getEStructuralFeature(ID_ATTR);
		String diagId = "";
		if (idFeature != null) {
			diagId = (String) diagItem.eGet(idFeature);
			if (diagIdToLinkString.containsKey(diagId)) {
				EStructuralFeature pouLinkFeature = diagItem.eClass().getEStructuralFeature(POU_LINK_ATTR);
				// The POU link is stored as a Link object, while the first instance below receives
				// its string form as ID.
				diagItem.eSet(pouLinkFeature, diagIdToLinkString.get(diagId));
			}
		}
		EStructuralFeature conditionFeature = diagItem.eClass().getEStructuralFeature(CONDITION_ATTR);
		if (conditionFeature != null) {
			EObject conditionItem = (EObject) diagItem.eGet(conditionFeature);
			if (diagIdToVariableLink.containsKey(diagId)) {
				EStructuralFeature varLinkFeature = conditionItem.eClass().getEStructuralFeature(VARIABLE_LINK_ATTR);
				conditionItem.eSet(varLinkFeature, diagIdToVariableLink.get(diagId));
			}
			if (diagIdWithDuplicateConditionId.contains(diagId)) {
				EStructuralFeature conditionIdFeature = conditionItem.eClass().getEStructuralFeature(ID_ATTR);
				conditionItem.eSet(conditionIdFeature, EcoreUtil.generateUUID());
			}

		}
		EStructuralFeature instanceFeature = diagItem.eClass().getEStructuralFeature(INSTANCE_ATTR);
		if (instanceFeature != null) {
			// Only the first instance that has an ID feature gets the POU link as its ID. A
			// NEW_ID_REF found for it below overwrites that ID again.
			boolean typeInstance = true;
			EList<EObject> instanceList = (EList<EObject>) diagItem.eGet(instanceFeature);
			for (EObject instance : instanceList) {
				EStructuralFeature instanceId = instance.eClass().getEStructuralFeature(ID_ATTR);
				if (instanceId != null) {
					String id = (String) instance.eGet(instanceId);
					// for the first one, set the ID to the diag item's POU
					// link.
					if (typeInstance && diagId != null) {
						if (diagIdToLinkString.containsKey(diagId)) {
							EStructuralFeature typeIdFeature = instance.eClass().getEStructuralFeature(ID_ATTR);
							instance.eSet(typeIdFeature, diagIdToLinkString.get(diagId).toString());
						}
					}
					typeInstance = false;
					// process diagnostic information
					EStructuralFeature diagInfoFeature = instance.eClass().getEStructuralFeature(DIAG_INFO_ATTR);
					EObject diagInfo = (EObject) instance.eGet(diagInfoFeature);
					if (diagInstanceIdToLocInfo.containsKey(id)) {
						// we found location information for the diag item
						EStructuralFeature locInfoFeature = diagInfo.eClass()
								.getEStructuralFeature(LOC_INFO_ATTR);
						EObject locInfo = (EObject) diagInfo.eGet(locInfoFeature);
						// these three calls set links based on what was
						// retrieved from the ICM
						setLocInfoFeature(locInfo, id, SECONDARY_VAR_LINK, true);
						setLocInfoFeature(locInfo, id, PHYSICAL_LOCATION, false);
						setLocInfoFeature(locInfo, id, MAPPED_VAR, true);
						// The instance and its diagnostic information both receive the same new
						// ID.
						if (diagInstanceIdToLocInfo.get(id).containsKey(NEW_ID_REF)) {
							String newId = diagInstanceIdToLocInfo.get(id).get(NEW_ID_REF);
							// set both the instance ID and the diagnostic
							// information ID
							instance.eSet(instanceId, newId);
							diagInfo.eSet(diagInfo.eClass().getEStructuralFeature(ID_ATTR), newId);
						}
					}
					EStructuralFeature shortTextFeature = diagInfo.eClass().getEStructuralFeature("shortText");
					String shortText = (String) diagInfo.eGet(shortTextFeature);
					// Only the first matching old path name is replaced, in all its occurrences.
					// HashMap order decides which key wins if several match.
					for (String key : oldLibraryPathNameToNewPathName.keySet()) {
						if (shortText.contains(key)) {
							// replace the old tla path name with the new R11
							// path name
							diagInfo.eSet(shortTextFeature,
									shortText.replace(key, oldLibraryPathNameToNewPathName.get(key)));
							break;
						}
					}
					// process remedy list
					EStructuralFeature remList = diagInfo.eClass().getEStructuralFeature(REMEDY_LIST_ATTR);
					if (remList != null) {
						EObject remedyListItem = (EObject) diagInfo.eGet(remList);
						EStructuralFeature remediesFeature = remedyListItem.eClass().getEStructuralFeature("remedies");
						EList<EObject> remedyList = (EList<EObject>) remedyListItem.eGet(remediesFeature);
						int counter = 0;
						for (EObject remedy : remedyList) {
							EStructuralFeature remedyTextFeature = remedy.eClass().getEStructuralFeature("text");
							String remedyText = (String) remedy.eGet(remedyTextFeature);
							for (String key : oldLibraryPathNameToNewPathName.keySet()) {
								if (remedyText.contains(key)) {
									// replace the old tla path name with the new
									// R11
									// path name
									remedy.eSet(remedyTextFeature,
											remedyText.replace(key, oldLibraryPathNameToNewPathName.get(key)));
									break;
								}
							}
							EStructuralFeature remedyLocInfo = remedy.eClass().getEStructuralFeature(REMEDY_LOCATION_ATTR);
							EObject remedyLocation = (EObject) remedy.eGet(remedyLocInfo);
							if (remedyLocation == null) {
								remedyLocation = DiagnosticFactory.eINSTANCE.createLocationInformation();
							}
							// This uses the same key as processLocationInformation, so counter
							// must advance for every remedy.
							setLocInfoFeature(remedyLocation, getRemedyId(id, counter), SECONDARY_VAR_LINK,  true);
							setLocInfoFeature(remedyLocation, getRemedyId(id, counter), PHYSICAL_LOCATION,   false);
							setLocInfoFeature(remedyLocation, getRemedyId(id, counter), MAPPED_VAR ,         true);
							counter++;
						}
					}
				}
			}
		}

	}
	/**
	 * Set the value of the specified attribute for the specified location
	 * information instance.
	 * 
	 * @param locInfo
	 *            the location information object to modify
	 * @param id
	 *            the ID of the diag instance
	 * @param attr
	 *            the attribute to change
	 * @param link
	 *            whether it is of link type, otherwise string type
	 */
	private void setLocInfoFeature(EObject locInfo, String id, String attr, boolean link) {
		EStructuralFeature feature = locInfo.eClass().getEStructuralFeature(attr);
		if (diagInstanceIdToLocInfo.containsKey(id) && diagInstanceIdToLocInfo.get(id).containsKey(attr)) {
			// we found location information for this attribute
			String value = diagInstanceIdToLocInfo.get(id).get(attr);
			if (!link) {
				locInfo.eSet(feature, value);
			} else {
				// An empty link value is skipped and the current link is kept. String attributes
				// are written even when empty.
				if (!value.isEmpty()) {
					locInfo.eSet(feature, new Link(value));
				}
			}
		}
	}

	/**
	 * Class used to detect duplicate diagnostic instances
	 */
	private static class DiagnosticComparer extends MigrationComparer {

		public DiagnosticComparer(EObject originalObject, EObject targetObject) {
			super(originalObject, targetObject);
		}

		protected boolean allowEqualObjectsCompare(EObject originalObject, EObject targetObject) {
			// don't compare instance objects as that includes ID
			return !"DiagnosticInfoDeciderConfig".equals(originalObject.eClass().getName());
		}

		@Override
		protected boolean shouldCompare(EObject originalObject, EStructuralFeature eStructuralFeature) {
			// Configs that differ only in IDs, instance path or message ID count as duplicates and
			// are removed.
			String[] featuresToIgnore = { ID_ATTR, "instancePath", "messageID" };
			for (String ignore : featuresToIgnore) {
				if (ignore.equals(eStructuralFeature.getName())) {
					return false;
				}
			}
			// special case handled here due to padding values not being applied
			// in EMF
			if ("LocationInformation".equals(originalObject.eClass().getName())) {
				EStructuralFeature typeFeature = originalObject.eClass().getEStructuralFeature("locationInformationType");
				if (eStructuralFeature == typeFeature) {
					// always compare type
					return true;
				}
				// The type decides which features count. Type 0 compares physical location and
				// mapped variable, type 1 adds the secondary variable, type 3 compares everything,
				// and any other value compares only the type itself.
				int type = (int) originalObject.eGet(typeFeature);
				String fieldName = eStructuralFeature.getName();
				if (type == 0) {
					if (!PHYSICAL_LOCATION.equals(fieldName) && !MAPPED_VAR.equals(fieldName)) {
						return false;
					}
					return true;
				} else if (type == 1) {
					if (!PHYSICAL_LOCATION.equals(fieldName) && 
						!MAPPED_VAR.equals(fieldName) &&
						!SECONDARY_VAR_LINK.equals(fieldName)) {
						return false;
					}
					return true;
				} else if (type == 3) {
					// compare all features
					return true;
				} else {
					// other types: ignore the feature
					return false;
				}
			}
			return super.shouldCompare(originalObject, eStructuralFeature);
		}
	}

}
