package com.dravera.pas.librarymanagement.ui.model;

import com.dravera.pas.iec1131.logic.constraints.ProgramConflictConstraint;
import com.dravera.pas.librarymanagement.Dependency;
import com.dravera.pas.librarymanagement.ImportUtils;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryElementDependencyUtils;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.librarymanagement.constraints.ConstrainedElementSet;
import com.dravera.pas.librarymanagement.constraints.DependenciesSatisfiedConstraint;
import com.dravera.pas.librarymanagement.constraints.IElementSetConstraint;
import com.dravera.pas.librarymanagement.constraints.PASVersionConstraint;
import com.dravera.pas.librarymanagement.constraints.UniquenessConstraint;
import com.dravera.pas.librarymanagement.constraints.UserDefinedCategoryConstraint;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.pmulti.logic.constraints.NameReservedByMultiGeneratedBlocks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * This class represents the model for the ImportLibraryElementsDialog. It
 * holds the list of library elements which shall be imported and checks for constraints / warnings.
 */
public class ImportLibraryElementsModel {

	/**
	 * Listener of model changes.
	 */
	public interface ModelChangeListener {

		/**
		 * Called, when the model has changed.
		 */
		void onModelChanged();
	}
	
	/**
	 * This enumeration defines the possible validation errors for an element.
	 */
	enum ValidationError {
		/**
		 * Each value is mapped to an ImportElementWarning in refreshConstraints. A new value needs
		 * a mapping there, or it rejects imports without showing any warning.
		 */
		DependencySignatureError,
		DependencyChecksumError,
		DependencyMissingError,
		UserDefinedCategoryError,
		ProgramConflictError,
		PASVersionError,
		UsedInActiveProjectError,
		ReservedNameError
	}

	/** the logger */
	private final static Logger logger = PlatformCorePlugin.getLogger(ImportLibraryElementsModel.class);

	/** the list of import elements */
	private final List<ImportElement> importList = new ArrayList<ImportElement>();
	
	/** the listener of model changes */
	private ModelChangeListener listener;

	/** the abstract set of constraints */
	private ConstrainedElementSet elementConstraintSet;

	/**
	 * Adds a set of elements to the import list of this model. If an Element with the same name as a new element to
	 * be added exists in the list already, the new element will override the existing one.
	 * Adding elements causes all import elements to be validated again.
	 * Watch out for model modification errors thrown on draw, when calling this method from outside an SWT 
	 * event thread.
	 *
	 * @param elementsToAdd the list of elements to add
	 * @return the number of elements added by this call
	 */
	public int addElementsToImportList(List<LibraryElement> elementsToAdd) {
		
		// Checked only when assertions are enabled. Otherwise a null list fails with a
		// NullPointerException in the loop.
		assert elementsToAdd != null;
		
		int elementsAdded = 0;

		for (LibraryElement e : elementsToAdd) {
			// A replacement does not count as added. For example, adding [A, B] while "a" is
			// already listed returns 1.
			if (addOrReplaceImportElement(new ImportElement(e))) {
				elementsAdded++;
			}
		}

		// The whole list is revalidated, because any entry can satisfy or conflict with the
		// others.
		refreshConstraints();
		fireModelChanged();
		
		return elementsAdded;
	}
	
	/**
	 * Adds the specified ImportElement to the importList if it's ElementName equals no other ImportElements in the importList.
	 * If the elementName equals that of an existing ImportElement, the old one is replaced by the new one.
	 * The ComparisonCriteria of the ElementName is not case sensitive.
	 * 
	 * @param importElement the import element to add to the import list (or replace an existing one with the same name)
	 * @return <code>true</code> if the elements was added and <code>false</code> if an existing element was replaced 
	 */
	private boolean addOrReplaceImportElement (ImportElement importElement)
	{
		String elementName = importElement.getElement().getElementName();	
		
		// Names are compared without regard to case. The new ImportElement starts as PENDING with
		// NEW_VERSION impact, so the old entry's status and warnings are dropped.
		for (int i = 0; i < importList.size(); i++)
		{			
			LibraryElement existingElement = importList.get (i).getElement();
			String existingElementName = existingElement.getElementName();
			
			if (elementName.equalsIgnoreCase (existingElementName))
			{
				// Removing and inserting at the same index keeps the replaced entry's position in
				// the list.
				importList.remove(i);
				importList.add(i, importElement);
				return false;
			}
		}
		
		importList.add (importElement);
		return true;
	}

	/**
	 * Removes the specified elements from the importList.
	 * Removing elements causes all import elements to be validated again.
	 * Watch out for model modification errors thrown on draw, when calling this method from outside an SWT 
	 * event thread.
	 *
	 * @param elementsToRemove the list of elements to be removed
	 */
	public void removeElementsFromImportList(List<ImportElement> elementsToRemove) {
		assert elementsToRemove != null;

		for (Iterator<ImportElement> i = importList.iterator(); i.hasNext();) {
			ImportElement e = i.next();
			
			// ImportElement does not override equals, so matching is by identity. The caller must
			// pass the same instances that getImportElementList returned.
			if (elementsToRemove.contains(e)) {
				i.remove();
			}
		}
		
		refreshConstraints();
		fireModelChanged();
	}

	/**
	 * Refreshes the constraints for all elements in the importList and updates their warnings and impacts.
	 */
	private void refreshConstraints()
	{
		ArrayList<LibraryElement> elementList = new ArrayList<LibraryElement>();
		
		for(ImportElement e : this.importList)
		{
			elementList.add(e.getElement());
		}
		
		// Called on the class, so this state is shared and holds the list from the most recent
		// refresh. It is set before the constraint set is rebuilt.
		ProgramConflictConstraint.setOtherImportElements(elementList);
		elementConstraintSet = ImportUtils.refreshConstraintSet(elementList);
		List<IElementSetConstraint> constraints;
		
		//check constraints and add warnings / set impact accordingly
		for(ImportElement importElement : importList)
		{
			LibraryElement element = importElement.getElement();
			constraints = elementConstraintSet.getElementConstraints(element);
			
			// Warnings are cleared before they are added again; otherwise warnings from an earlier
			// refresh would remain.
			importElement.clearWarnings();
			
			// Impact is only ever raised to UPDATE_VERSION here and never set back to NEW_VERSION
			// for the same entry.
			for(IElementSetConstraint constaint : constraints)
			{
				//set impact to update if we have a uniqueness constraint
				if(constaint instanceof UniquenessConstraint)
				{
					importElement.setImpact(ImportElementImpact.UPDATE_VERSION);
					break;
				}
			}
			
			// The whole import list is passed, so a dependency supplied by another listed element
			// does not count as an error.
			Set<ValidationError> errors = validateElementAgainstCriticalConstraints(element, elementList, constraints);
			
			if(errors.contains(ValidationError.ProgramConflictError))
			{
				importElement.addWarning(ImportElementWarning.CONFLICTS_WITH_LIBRARY);
			}
			// A reserved name and a program conflict both show as the same library-conflict
			// warning.
			if(errors.contains(ValidationError.ReservedNameError))
			{
				importElement.addWarning(ImportElementWarning.CONFLICTS_WITH_LIBRARY);
			}
			if(errors.contains(ValidationError.UserDefinedCategoryError))
			{
				importElement.addWarning(ImportElementWarning.INVALID_CATEGORY);
			}
			if(errors.contains(ValidationError.DependencyChecksumError) || errors.contains(ValidationError.DependencySignatureError))
			{
				importElement.addWarning(ImportElementWarning.CRC_DEPENDENCIES_MISMATCH);
			}
			if(errors.contains(ValidationError.DependencyMissingError))
			{
				importElement.addWarning(ImportElementWarning.MISSING_DEPENDENCIES);
			}
			if(errors.contains(ValidationError.UsedInActiveProjectError))
			{
				importElement.addWarning(ImportElementWarning.USED_BY_ACTIVE_PROJECT);
			}
			if(errors.contains(ValidationError.PASVersionError))
			{
				importElement.addWarning(ImportElementWarning.PAS_VERSION_TOO_LOW);
			}
		}
	}
	
	/**
	 * Checks whether the constraint is the UsedByActiveProjectConstraint, identified by its simple class name.
	 * @param constraint the constraint to check
	 * @return true if the constraint is a UsedByActiveProjectConstraint
	 */
	private boolean isUsedInActiveProjectConstraint (IElementSetConstraint constraint)
	{
		if(constraint.getClass().getSimpleName().equals("UsedByActiveProjectConstraint"))
		{
			return true;
		}
		
		return false;
	}

	/**
	 * Returns the list of elements of this model.
	 * 
	 * @return an unmodifiable list of the elements of this model
	 */
	public List<ImportElement> getImportElementList() {
		// A read-only view backed by the live list. It reflects later changes, and iterating it
		// while the model changes can throw ConcurrentModificationException.
		return Collections.unmodifiableList(importList);
	}

	/**
	 * Import the list of elements of this model into the libraries of this system.
	 * Elements are imported in given order of {@code elementsToImport} list.
	 * Elements that failed the import are returned in a separate list.
	 * 
	 * @param elementsToImport the elements to import
	 * @return a List of {@link ImportElement}, that couldn't be imported
	 */
	public List<ImportElement> importElements(List<ImportElement> elementsToImport) {
		
		// Constraints are built only from the elements being imported, not from the whole import
		// list.
		ArrayList<LibraryElement> elementList = new ArrayList<LibraryElement>();
		
		for (ImportElement e : elementsToImport) {
			elementList.add(e.getElement());
		}
		
		//import the elements
		List<ImportElement> rejectedElements = importElements(elementsToImport, ImportUtils.refreshConstraintSet(elementList));
		
		//mark all elements as complete, then the rejected ones as failed
		for(ImportElement e : elementsToImport)
		{
			// The order matters here. Everything is marked COMPLETE first, then the rejected
			// entries are overwritten with FAILED.
			e.setStatus(ImportStatus.COMPLETE);
		}
		for(ImportElement e : rejectedElements)
		{
			e.setStatus(ImportStatus.FAILED);
		}
	
		// The list is revalidated after the import, so the warnings of the entries left in the
		// list are recomputed.
		refreshConstraints();
		fireModelChanged();
		
		return rejectedElements;
	}

	/**
	 * Notifies listeners about model changes.
	 */
	private void fireModelChanged() {
		if (listener != null) {
			listener.onModelChanged();
		}
	}

	/**
	 * Sets the model changed listener, replacing any previous one.
	 * 
	 * @param listener the listener of model changes
	 */
	public void setModelChangedListener(ModelChangeListener listener) {
		this.listener = listener;
	}

	/**
	 * Imports the given list of library elements into the PAS library.
	 * 
	 * Each element is validated against its critical constraints first; dependencies may be satisfied by
	 * other elements of the same import. Elements that fail validation or the import itself are rejected.
	 * 
	 * @param elementList the library elements to import
	 * @param elementConstraints the constraints of the library elements
	 * @return the list of rejected library elements
	 */
	private List<ImportElement> importElements (List<ImportElement> elementList, ConstrainedElementSet elementConstraints)
	{
		ArrayList<ImportElement> rejectedElements = new ArrayList<ImportElement>();

		List<LibraryElement> elementsToImport = new ArrayList<LibraryElement>();
		for (ImportElement importElement : elementList)
		{
			elementsToImport.add (importElement.getElement());
		}
		// The sorted list is used only as the set of elements imported together during validation.
		// The loop below walks elementList in the caller's order.
		elementsToImport = LibraryElementDependencyUtils.sortLibraryElementsToResolveDependencies (elementsToImport);
		
		logger.info ("Importing library elements");
		for (ImportElement importElement : elementList)
		{
			LibraryElement element = importElement.getElement ();
			List<IElementSetConstraint> constraints = elementConstraints.getElementConstraints (element);

			Set<ValidationError> validationErrors = validateElementAgainstCriticalConstraints (element, elementsToImport, constraints);
			// Any validation error rejects the element, including the used-in-active-project
			// error. Such an element is not imported.
			if (validationErrors.isEmpty())
			{
				logger.info ("Importing element \"" + element.getId() + "\"");
				// When an import throws, the exception is logged inside importElement and the
				// element is counted as rejected. The loop then continues.
				if (!importElement (element, constraints))
				{
					rejectedElements.add (importElement);
				}
			}
			else
			{
				logger.warn ("Failed to import element \"" + element.getId() + "\"");
				rejectedElements.add (importElement);
			}
		}
		logger.debug ("Importing library elements finished");
		
		return rejectedElements;
	}

	/**
	 * Checks the constraints for an element and returns the critical errors found.
	 * 
	 * @param element the element to be checked
	 * @param importList the elements that are imported together with element
	 * @param constraints the constraints for element
	 * @return the errors that were encountered while checking
	 */
	private Set<ValidationError> validateElementAgainstCriticalConstraints (LibraryElement element,
			List<LibraryElement> importList, List<IElementSetConstraint> constraints)
	{
		Set<ValidationError> errors = new HashSet<ValidationError>();

		// A null constraint list yields no errors.
		if (constraints != null) {
			for (IElementSetConstraint constraint : constraints) {
				if (constraint instanceof DependenciesSatisfiedConstraint) {
					
					DependenciesSatisfiedConstraint depConstraint = (DependenciesSatisfiedConstraint) constraint;
					depConstraint.checkWithElement (element);
					
					List<Dependency> missingDeps = depConstraint.getMissingDependencies();
					// A missing dependency is tolerated when another element in importList
					// satisfies it. The same rule applies to checksum and signature failures.
					if (!missingDeps.isEmpty() && !LibraryElementDependencyUtils.areDependenciesSatifiedByElements (missingDeps, importList)) {
						errors.add (ValidationError.DependencyMissingError);
					}
					
					List<Dependency> crcDeps = depConstraint.getCRCFailedDependencies();
					if (!crcDeps.isEmpty() && !LibraryElementDependencyUtils.areDependenciesSatifiedByElements (crcDeps, importList)) {
						errors.add (ValidationError.DependencyChecksumError);
					}
					
					List<Dependency> sigDeps = depConstraint.getSignatureFailedDependencies();
					if (!sigDeps.isEmpty() && !LibraryElementDependencyUtils.areDependenciesSatifiedByElements (sigDeps, importList)) {
						errors.add (ValidationError.DependencySignatureError);
					}
				} else if (constraint instanceof UserDefinedCategoryConstraint) {
					errors.add (ValidationError.UserDefinedCategoryError);
				} else if (constraint instanceof ProgramConflictConstraint) {
					errors.add (ValidationError.ProgramConflictError);
				} else if (constraint instanceof PASVersionConstraint) {
					errors.add (ValidationError.PASVersionError);
				} else if (constraint instanceof NameReservedByMultiGeneratedBlocks) {
					errors.add (ValidationError.ReservedNameError);
				} else if (isUsedInActiveProjectConstraint (constraint)) {
					errors.add (ValidationError.UsedInActiveProjectError);
				}
			}
		}

		return errors;
	}
	
	/**
	 * Gets the library which LibraryElements can be imported into.
	 * 
	 * @param element Element that will be imported
	 * @return the library to import into
	 */
	private Library getLibraryToImportInto (LibraryElement element)
	{
		// The element parameter is not used, so every element goes into the library with this
		// fixed id.
		return LibraryManagement.getDefault().getLibraryManager().getLibraryById("com.dravera.pas.library");
	}

	/**
	 * Imports an element into the library defined by {@link #getLibraryToImportInto(LibraryElement)}.
	 * 
	 * This operation does not validate the element import.
	 * 
	 * @param element the element to import
	 * @param constraints the element constraints of the element to import
	 * @return element <code>true</code> operation was successful, <code>false</code> otherwise
	 */
	private boolean importElement (LibraryElement element, List<IElementSetConstraint> constraints)
	{
		Library library = getLibraryToImportInto (element);
		try 
		{
			LibraryManagement.getDefault().getLibraryManager().addLibraryElement (library, element);
		} 
		catch (Exception e)
		{
			ExceptionLogger.logException(e);
			return false;
		}

		return true;
	}

}
