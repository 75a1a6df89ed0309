package com.dravera.pas.iec1131.logic.copynpaste;

import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.internal.data.ClipBoardContents;
import com.dravera.pas.platform.gui.internal.view.problems.PlatformProblemView;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * The Class IEC1131PasteUtils.
 */
public class IEC1131PasteUtils {
	
	/**
	 * Gets the logger.
	 *
	 * @return the logger
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(IEC1131PasteUtils.class);
		}
		return logger;
	}
	
	/** The logger. */
	private static Logger logger = null;
	
	/** The objects tobe pasted. */
	private static List<PBaseObject> _objectsTobePasted = null;
	
	/** The copied objects. */
	private static List<PBaseObject> _copiedObjects = null;
	
	/** The clip board contents. */
	private static ClipBoardContents clipBoardContents = null;

	
	/**
	 * Populate copied objects.
	 */
	@SuppressWarnings("unchecked")
	private static void populateCopiedObjects() {
				
		Collection<Object> clipBoardCollection = (Collection<Object>) PlatformLogicPlugin
				.getProjectManager().getClipboard();
		Collection<PBaseObject> pbaseobjs = new ArrayList<>();
		if (clipBoardCollection != null) {
			
			if (_copiedObjects == null) {
				_copiedObjects = new ArrayList<PBaseObject>();
			} else {
				_copiedObjects.clear();
			}

			// Only PBaseObjects that are still contained somewhere are copied. Entries detached
			// since the copy are skipped.
			for (Object o : clipBoardCollection)
				if ((o instanceof PBaseObject)
						&& ((PBaseObject) o).eContainer() != null)
					_copiedObjects.add((PBaseObject) o);
		} else if (_copiedObjects != null) {
			_copiedObjects.clear();
		}

	}
	
	
	/**
	 * Gets the clipboard contents.
	 *
	 * @return the clipboard contents
	 */
	public static ClipBoardContents getClipboardContents() {
		return clipBoardContents;
	}
	
	/**
	 * Creates the objects to paste.
	 *
	 * @param parentToPasteInto the parent to paste into
	 */
	public static void createObjectsToPaste(PBaseObject parentToPasteInto) {
		// A new ClipBoardContents each time keeps the name and copy maps of an earlier paste from
		// leaking into this one.
		clipBoardContents = new ClipBoardContents();

		populateCopiedObjects();

		_objectsTobePasted = new ArrayList<PBaseObject>();
		
		if (_copiedObjects != null && _copiedObjects.size() > 0) {
			for (PBaseObject origObj : _copiedObjects) {
				List<PBaseObject> objToPaste = IEC1131CopyAndPasteUtils
						.getDeepCopyIncludingRelatedWithIDsUpdated(parentToPasteInto,origObj,
								clipBoardContents);
				_objectsTobePasted.addAll(objToPaste);
			}
		}
		// New ids are assigned only after every copy has been built and recorded.
		assignNewUniqueIDs(_objectsTobePasted);
	}
	
	/**
	 * Assign new unique i ds.
	 *
	 * @param objects the objects
	 */
	private static void assignNewUniqueIDs(Collection<? extends EObject> objects) {
		// findAll follows every set reference, so all reachable objects get new ids, not only
		// containment children.
		Set<EObject> allObjects = new HashSet<EObject>();
		Set<String> assignedLowercaseIDs = new HashSet<String>();

		for (EObject eobj : _objectsTobePasted) {
			findAll(eobj, allObjects);
		}

		for (EObject eobj : allObjects) {
			// just to be sure, assert that it is not in a resource
			Assert.isTrue(eobj.eResource() == null);

			if (eobj instanceof PBaseObject) {
				// create a new unique ID
				String id = null;
				// A new id is drawn again whenever it matches, ignoring case, an id already given
				// in this batch.
				do {
					id = EcoreUtil.generateUUID();
				} while (assignedLowercaseIDs.contains(id.toLowerCase()));
				assignedLowercaseIDs.add(id.toLowerCase());
				((PBaseObject) eobj).setId(id);
			}
		}
	}
	
	/**
	 * Find all.
	 *
	 * @param node the node
	 * @param foundObjects the found objects
	 */
	@SuppressWarnings("unchecked")
	private static void findAll(EObject node, Set<EObject> foundObjects) {
		// done already?
		if (foundObjects.contains(node))
			return;

		// add node itself
		foundObjects.add(node);

		// iterate over all references
		for (EReference ref : node.eClass().getEAllReferences()) {
			// reference is set?
			if (!node.eIsSet(ref))
				continue;

			final Object object = node.eGet(ref);
			if (ref.isMany()) {
				List<EObject> objs = (List<EObject>) object;
				for (EObject objitr : objs) {
					findAll(objitr, foundObjects);
				}
			} else {
				findAll((EObject) object, foundObjects);
			}
		}

	}
	
	/**
	 * Gets the objects to paste.
	 *
	 * @return the objects to paste
	 */
	public static List<PBaseObject> getObjectsToPaste(){
		return _objectsTobePasted;
	}
	
	/**
	 * Perform paste.
	 *
	 * @param parentToPasteInto the parent to paste into
	 */
	public static void performPaste(PObject parentToPasteInto) {
		// Resetting the list forces the objects to paste to be rebuilt from the current clipboard.
		_objectsTobePasted = null;
		performPaste(parentToPasteInto, false, null);
	}

	public static void performPasteForDependents(PObject parentToPasteInto) {
		IEC1131CopyAndPasteUtils.setPastingForSaveAs(false);
		try {
			// Unlike performPaste, a list prepared earlier by createObjectsToPaste is reused here.
			if (_objectsTobePasted == null) {
				createObjectsToPaste(parentToPasteInto);
			}
			if (_objectsTobePasted.size() < 1) {
				return;
			}
			IEC1131PostPasteHelper helper = new IEC1131PostPasteHelper();
			if (!helper.validatePrePaste(_copiedObjects, _objectsTobePasted, parentToPasteInto)) {
				return;
			}
			// The flag is switched on only around this paste, so called-POU validation is skipped
			// just for dependents.
			IEC1131CopyAndPasteUtils.setBlockIndependenceAction(true);
			IEC1131CopyAndPasteUtils.pasteClipBoardContentsObject(
					parentToPasteInto, _objectsTobePasted, _copiedObjects,
					clipBoardContents);
			IEC1131CopyAndPasteUtils.setBlockIndependenceAction(false);
		} finally {
			_objectsTobePasted = null;
		}

	}
	
	/**
	 * Perform paste.
	 *
	 * @param parentToPasteInto the parent to paste into
	 * @param isSaveAsAction the is save as action
	 * @param newName the new name
	 */
	public static void performPaste(PObject parentToPasteInto, boolean isSaveAsAction, String newName) {
		performPaste(parentToPasteInto, isSaveAsAction, newName, false);
	}

	/**
	 * Perform paste.
	 *
	 * @param parentToPasteInto the parent to paste into
	 * @param isSaveAsAction the is save as action
	 * @param newName the new name
	 * @param silentValidation the silent validation
	 */
	public static void performPaste(PObject parentToPasteInto,
			boolean isSaveAsAction, String newName, boolean silentValidation) {
		IEC1131CopyAndPasteUtils.setPastingForSaveAs(isSaveAsAction);
		
		
		try {
			if(_objectsTobePasted == null)
				createObjectsToPaste(parentToPasteInto);

			if (_objectsTobePasted.size() < 1)
				return;
			
			IEC1131PostPasteHelper helper = new IEC1131PostPasteHelper();

			if (!helper.validatePrePaste(_copiedObjects, _objectsTobePasted, parentToPasteInto))
				return;

			// A non-empty name is applied to every top-level object, and the conflict dialog is
			// skipped.
			if(newName != null && !newName.isEmpty()){
				IEC1131CopyAndPasteUtils.setName(newName, _objectsTobePasted,
						clipBoardContents);
				IEC1131CopyAndPasteUtils.pasteClipBoardContentsObject(
						parentToPasteInto, _objectsTobePasted, _copiedObjects,
						clipBoardContents);
			}else{
				if (IEC1131CopyAndPasteUtils
						.pasteClipBoardContentsObjectValidatingNames(
								parentToPasteInto, _objectsTobePasted,
								_copiedObjects, clipBoardContents, silentValidation)) {
					PlatformProblemView.getReferenceToProblemsView()
							.refreshViewer();
				} 
			}
		} finally {
			// The list is cleared whatever happens, so the next paste rebuilds it from the
			// clipboard.
			_objectsTobePasted = null;			
		}

	}
	
	/**
	 * Populate flattened.
	 *
	 * @param topLevelObjects the top level objects
	 * @param flattenedObjects the flattened objects
	 */
	public static void populateFlattened(List<PBaseObject> topLevelObjects,List<PBaseObject> flattenedObjects) {
		for(PBaseObject object : topLevelObjects){
			//If a folder is pasted, recursively gather its programs
			if(object instanceof POUContainer){
				// A container contributes its programs recursively, and each is listed before the
				// container itself.
				ArrayList<PBaseObject> children = ProjectNavigation.getAllChildrenFromParent(object,ProgramImpl.class);
				if(children!=null && !children.isEmpty()){
					populateFlattened(children, flattenedObjects);			
				}
			}
			flattenedObjects.add(object);
		}
	}
}
