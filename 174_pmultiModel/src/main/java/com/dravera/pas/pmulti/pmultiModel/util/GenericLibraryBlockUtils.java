package com.dravera.pas.pmulti.pmultiModel.util;

import com.dravera.pas.librarymanagement.AttachPoint;
import com.dravera.pas.librarymanagement.Dependency;
import com.dravera.pas.librarymanagement.ILibraryManager;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryElementDependencyUtils;
import com.dravera.pas.librarymanagement.LibraryElementUtils;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.librarymanagement.PaletteVisibility;
import com.dravera.pas.librarymanagement.PointType;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.emf.ecore.EObject;

/**
 * A static helper class with common functions for blocks that are instantiated from library elements.
 *
 */
public class GenericLibraryBlockUtils {
	// ============================================================================
	// STATIC FIELDS / FINAL FIELDS

	private static final String SINGLE_DIMENSION_ARRAY_BOUNDS_REGEX = "\\d+\\.\\.\\d+";

	// ============================================================================
	// CLASS: ArrayBoundPair

	public static class ArrayBoundPair {

		// ============================================================================
		// FIELDS

		private int _lowerBound;
		private int _upperBound;

		// ============================================================================
		// CONSTRUCTION

		public ArrayBoundPair(int lowerBound, int upperBound) {
			_lowerBound = lowerBound;
			_upperBound = upperBound;
		}

		// ============================================================================
		// METHODS

		public int getLowerBound() {
			return _lowerBound;
		}

		public int getUpperBound() {
			return _upperBound;
		}

	}

	// ============================================================================
	// CLASS/ENUM: ValidStatus

	public enum ValidStatus {
		/** All is well. */
		OK,
		
		/** No library element could be found for the block. */
		NO_ELEMENT,
		
		/** The safety type of the block does not match that of the library element. */
		SAFETY_TYPE_MISMATCH,
		
		/** The library element is never visible in the palette. */
		NOT_MULTI_VISIBLE,
		
		/** Some interfaces could not be found or they do not match / are wrong attach point types. */
		INTERFACE_PROBLEMS,
		
		/** One or more missing dependencies */
		MISSING_DEPENDENCIES
	}
	;

	// ============================================================================
	// PUBLIC METHODS

	public static LibraryElement getLibraryElementForBlock(AbstractBlock block) {
		return getLibraryElementForBlock(block, block);
	}

	public static LibraryElement getLibraryElementForBlock(AbstractBlock block, EObject projectObj) {
		String blockType = block.getParameters().get("name"); //$NON-NLS-1$
		return getLibraryElementForBlock(blockType, projectObj);
	}

	public static boolean isSafeType(AbstractBlock block, String type) {
		return StructUtils.isDataTypeSafe(block, type);
	}

	public static Safetytype getSafetyTypeOfElement(LibraryElement element) {
		return LibraryElementUtils.getSafetyTypeOfElement(element);
	}

	/**
	 * Check, if the given block is valid. This checks if all interfaces and dependencies exist to satisfy the library definition that this block is instantiated from.
	 * 
	 * @param block The AbstractBlock to check, must not be null
	 * @param missingInterfaces List of interface names that the library element defines, but that are not in this block anymore (i.e. removed by the user)
	 * @param surplusInterfaces List of interfaces found on the block that are not in the library element anymore
	 * @param invalidInterfaces List of interfaces found on the block whose point type, datatype or safety type does not match the attach point
	 * @param missingDependencies List of unresolved dependencies and dependencies with a checksum mismatch
	 * @return the validation status of the block
	 */
	public static ValidStatus isValidBlock(AbstractBlock block, List<String> missingInterfaces, List<BlockInterface> surplusInterfaces, List<BlockInterface> invalidInterfaces,
			List<Dependency> missingDependencies) {

		// The output lists are cleared first so callers may reuse them between calls; all four
		// must be mutable. On NO_ELEMENT every list is left empty.
		missingInterfaces.clear();
		surplusInterfaces.clear();
		invalidInterfaces.clear();
		missingDependencies.clear();

		// Passing false searches both the project library and the referenced library.
		LibraryElement e = getLibraryElementForBlock(block.getTypeName(), block, false);
		if (e == null) {
			return ValidStatus.NO_ELEMENT;
		}

		// check the dependencies of the library element
		HashSet<Dependency> unresolvedDeps = new HashSet<Dependency>();
		HashSet<Dependency> checksumMismatchDeps = new HashSet<Dependency>();
		// Unresolved dependencies and checksum mismatches are gathered separately but end up in
		// the same output list.
		LibraryElementDependencyUtils.DependencyStatus status = LibraryElementDependencyUtils.areDependenciesSatisfied(block.getProject(), e.getDependencies(), unresolvedDeps, checksumMismatchDeps);

		// Dependencies are recorded before the visibility check, so even a NOT_MULTI_VISIBLE
		// result still fills missingDependencies.
		if (status != LibraryElementDependencyUtils.DependencyStatus.Good) {
			missingDependencies.addAll(unresolvedDeps);
			missingDependencies.addAll(checksumMismatchDeps);
		}

		// This returns before any interface is checked, so the three interface lists stay empty.
		if (e.getPaletteVisibility() == PaletteVisibility.NEVER) {
			return ValidStatus.NOT_MULTI_VISIBLE;
		}

		ValidStatus result = ValidStatus.OK;

		// A safety type mismatch is set first and is never overwritten below. Checking still
		// continues so the lists get filled.
		if (block.getSafetytype() != GenericLibraryBlockUtils.getSafetyTypeOfElement(e)) {
			result = ValidStatus.SAFETY_TYPE_MISMATCH;
		}

		// Attach points are keyed by variable name. If two attach points share a name, the later
		// one replaces the earlier.
		HashMap<String, AttachPoint> attachPointMap = new HashMap<String, AttachPoint>();

		for (AttachPoint ap : e.getAttachPoints()) {
			attachPointMap.put(ap.getVarName(), ap);
		}

		// Inputs come before outputs. If an input and an output share a name, the first one
		// consumes the attach point and the second becomes surplus.
		ArrayList<BlockInterface> allInterfaces = new ArrayList<BlockInterface>();
		allInterfaces.addAll(block.getInputInterfaces());
		allInterfaces.addAll(block.getOutputInterfaces());

		for (BlockInterface i : allInterfaces) {

			AttachPoint ap = attachPointMap.get(i.getName());

			// Every found interface must also be found in the library element.
			if (ap == null) {
				surplusInterfaces.add(i);
			} else {
				// The block has this interface.
				attachPointMap.remove(i.getName()); // don't need it anymore

				// Check if the interface category matches the point type of the attach point
				boolean isValidType = false;
				
				InterfaceCategory category = i.getCategory();
				PointType pointType = ap.getPointType();

				// For invisible attach points the point type is not compared at all.
				if (!ap.isVisible()) {
					// invisible attach points are only valid as non-interface connection point inputs
					isValidType = i instanceof InputInterface && category == InterfaceCategory.NON_INTERFACE_CONNECTION_POINT;
				}
				else if (i instanceof InputInterface) {
					// A null category throws NullPointerException here. Any category not listed
					// leaves the interface invalid.
					switch (category) {

					case CONNECTION_POINTS:
						isValidType = pointType == PointType.IN_CONNECTION_POINT;
						break;

					case HARDWARE_POINTS:
						isValidType = pointType == PointType.IN_HARDWARE_POINT;
						break;
				
					case PARAMETERS:
						isValidType = pointType == PointType.IN_PARAMETER_POINT;
						break;

					default:
						break;
					}
				}
				else if (i instanceof OutputInterface) {
					// Outputs have no parameter case, so an output in PARAMETERS is always
					// invalid.
					switch (category) {

					case CONNECTION_POINTS:
						isValidType = pointType == PointType.OUT_POINT;
						break;

					case HARDWARE_POINTS:
						isValidType = pointType == PointType.OUT_HARDWARE_POINT;
						break;

					default:
						break;
					}
				}

				if (!isValidType) {
					invalidInterfaces.add(i);
				} else {
					// point type is okay, so compare the datatypes of the interface in multi with the library element
					@SuppressWarnings("deprecation")
					String typeString = DatatypeUtilities.getStringForDatatype(i.getSafetytype().equals(Safetytype.SAFE) ? true : false, i.getDatatype());
					
					String attachPointTypeString = ""; //$NON-NLS-1$
					if(ap.getArrayBounds() != null) {
						ArrayBoundPair bounds;
						bounds = getArrayBounds(ap);
						if(bounds == null) {
							// bounds that are not single dimensional keep the default attachPointTypeString=""
						} else {
							// Only single-dimension bounds reach this line; getArrayBounds
							// returned null for anything else.
							attachPointTypeString = StructUtils.getArrayString(ap.getVarType(), bounds.getLowerBound(), bounds.getUpperBound(), false);
						}
					} else {
						attachPointTypeString = ap.getVarType();
					}
					
					if (!typeString.equals(attachPointTypeString)) {
						// if both types are not equal, we have an invalid interface type -> add to errors.
						invalidInterfaces.add(i);
					} else {
						// Datatypes match... good. Last thing to check: The safety type. These have to match as well.
						boolean apIsSafe = isSafeType(block, ap.getVarType());
						boolean biIsSafe = i.getSafetytype() == Safetytype.SAFE;

						// This is an exclusive-or: the interface is invalid when exactly one side
						// is safe. The attach point's safety is derived from its variable type in
						// the block's context.
						if ((biIsSafe && !apIsSafe) || (!biIsSafe && apIsSafe)) {
							// Invalid safety type.
							invalidInterfaces.add(i);
						}
					}
				}
			}
		}

		// All attach points that are left in the attachPointMap from here on represent an interface that is missing from the block.
		for (AttachPoint ap : attachPointMap.values()) {
			// Whatever is left in the map here was matched by no interface on the block.
			missingInterfaces.add(ap.getVarName());
		}

		// Priority order: SAFETY_TYPE_MISMATCH, then MISSING_DEPENDENCIES, then
		// INTERFACE_PROBLEMS. A later status only replaces OK.
		if (!missingDependencies.isEmpty()) {
			result = (result == ValidStatus.OK) ? ValidStatus.MISSING_DEPENDENCIES : result;
		}

		if (!missingInterfaces.isEmpty() || !surplusInterfaces.isEmpty() || !invalidInterfaces.isEmpty()) {
			result = (result == ValidStatus.OK) ? ValidStatus.INTERFACE_PROBLEMS : result;
		}
		return result;
	}

	public static LibraryElement getLibraryElementForBlock(String elementId, EObject projectObj) {
		return getLibraryElementForBlock(elementId, projectObj, false);
	}

	public static LibraryElement getLibraryElementForBlock(String elementId, EObject projectObj, boolean projectOnly) {
		LibraryElement result = null;
		// A null projectObj yields null without consulting any library.
		if (projectObj != null) {
			IProject project = PlatformLogicPlugin.getProjectManager().getPasProject(projectObj).getEclipseProject();
			result = getLibraryElement(elementId, project, projectOnly);
		}
		return result;
	}

	public static LibraryElement getLibraryElement(String elementId, IProject project, boolean projectOnly) {
		Library[] libsToSearch;

		ILibraryManager libraryManager = LibraryManagement.getDefault().getLibraryManager();

		if (project != null) {
			Library projectLibrary = libraryManager.getProjectLibrary(project);
			if (projectOnly) {
				// Only search in project library scope
				libsToSearch = new Library[] { projectLibrary };
			} else {
				// Search in project library scope and system library scope
				Library systemLibrary = libraryManager.getProjectReferencedLibrary(project);
				// The project library is listed first, so its element shadows one with the same id
				// in the referenced library.
				libsToSearch = new Library[] { projectLibrary, systemLibrary };
			}
		} else {
			// With no project and projectOnly set, no library is in scope.
			if (projectOnly) {
				// when project is null there is no project, so if we shall only search in the project library
				// then we do not have any scope to search
				return null;
			}
			// Only search in default system library
			Library systemLibrary = libraryManager.getDefaultSystemLibrary();
			libsToSearch = new Library[] { systemLibrary };
		}

		for (Library l : libsToSearch) {
			if (l != null) {
				List<LibraryElement> elements = l.getElementById(elementId);
				// Only a unique match counts. Zero or several hits move the search on to the next
				// library.
				if (elements != null && elements.size() == 1) {
					return elements.get(0);
				}
			}
		}

		return null;
	}

	// ============================================================================
	// STATIC METHODS

	/**
	 * Get the dimension bounds of an attach point
	 * 
	 * @param ap the attach point
	 * @return the bounds if the AP has exactly 1 array-dimension, null otherwise.
	 */
	public static ArrayBoundPair getArrayBounds(AttachPoint ap) {
		// Only digits around "..": "0..7" gives (0, 7). Negative bounds, spaces or several
		// dimensions yield null.
		if (ap.getArrayBounds() == null) {
			return null;
		}
		if (ap.getArrayBounds().matches(SINGLE_DIMENSION_ARRAY_BOUNDS_REGEX)) {
			String[] bounds = ap.getArrayBounds().split("\\.\\."); //$NON-NLS-1$
			// Digits beyond the int range make parseInt throw NumberFormatException.
			return new ArrayBoundPair(Integer.parseInt(bounds[0]), Integer.parseInt(bounds[1]));
		}
		return null;
	}

}
