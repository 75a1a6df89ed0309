package com.dravera.pas.diag.ui.aspect.util.priorscoperesp;

import com.dravera.pas.diag.ui.aspect.listdialogs.PSRTableContentProvider.PSRType;
import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.DiagnosticFactory;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Singleton object used only give access to the model objects
 * of priority, scope & responsibility; gets unloaded & disposed
 * whenever the current active project gets changed.
 *
 */
public class PSRModelObjectRetriever
{
	/**
	 * The upper limit of the number range specified for system scopes.
	 * All system set scopes must have numbers below this limit.
	 * Remaining ranges are available for use by the user.
	 */
	public static final int SYSTEM_START = 0;
	/**
	 * Each END equals the next START, so the ranges do not overlap when the end is excluded:
	 * system 0–14, user 15–29.
	 */
	public static final int SYSTEM_END = 15;

	public static final int USER_DEFINED_START = 15;
	public static final int USER_DEFINED_END = 30;

	/**
	 * The list which contains the mapping between the scope number
	 * and its corresponding scope object.
	 */
	private Map<Integer, PSRListItem> _scopeLookupMap = new LinkedHashMap<Integer, PSRListItem>();

	/**
	 * The list which contains the mapping between the priority number and
	 * its corresponding priority object.
	 */
	private Map<Integer, PSRListItem> _priorityLookupMap = new LinkedHashMap<Integer, PSRListItem>();

	/**
	 * The list which contains the mapping between the responsibility number
	 * and its corresponding responsibility object.
	 */
	private Map<Integer, PSRListItem> _responsibilityLookupMap =
		new LinkedHashMap<Integer, PSRListItem>();

	/**
	 * The reference to the current active project - whose
	 * prios/scopes are surrently indexes
	 */
	private Project _currProject;

	/**
	 * Single tone instance of this class
	 */
	private static PSRModelObjectRetriever _instance;

	/**private constructor - can be called only be the getInstance method*/
	private PSRModelObjectRetriever()
	{

	}

	/**
	 * Gets THE instance of this class
	 * @return "The" instance of this class
	 */
	public static PSRModelObjectRetriever getInstance()
	{
		// Created on first use. The first call indexes the current project if there is one;
		// otherwise the maps stay empty until a project is passed in.
		if (_instance == null)
		{
			_instance = new PSRModelObjectRetriever();

			//get the project reference from the persistence object and start loading
			//the index map for them.
			_instance.loadIndex();
		}

		return _instance;
	}

	/**
	 * Store the reference to the current active project. Each time a get[Priority/Scope/Responsibility]
	 * method is called, check whether the reference passed as argument is same as the previous one
	 * @param proj_p the current active Pas project
	 */
	private void setProjectReference(final Project proj_p)
	{
		_currProject = proj_p;
	}

	/**
	 * Makes an index of (ie stores in an hashtable) priority objects of all priorities
	 * defined within a diagnostic aspect
	 */
	private void createIndexForPriorities()
	{
		// Cleared first so no entries from the previously indexed project remain.
		_priorityLookupMap.clear();

		DiagnosticAspect diagAspect = DiagPersistenceUtils.getDiagnosticsAspect(_currProject);
		Collection<PSRListItem> priorities =
			Collections.unmodifiableCollection(diagAspect.getPriorities());

		// Gap-filling writes to the model, so it is only done for the active project.
		boolean isCurrentProjectActive = PlatformLogicPlugin.getProjectManager()
		                                                    .isObjectInActiveProject(diagAspect);

		Collection<PSRListItem> rectifiedPriorities;

		//add the missing items only to the active project
		if (isCurrentProjectActive)
		{
			rectifiedPriorities = addItemsIfMissing(priorities);
		}
		else //we can't add items to projects which are not currently active
		{
			rectifiedPriorities = priorities;
		}

		for(PSRListItem prio : rectifiedPriorities)
		{
			// LinkedHashMap keeps model order. A repeated number replaces the earlier value but
			// keeps the earlier position.
			_priorityLookupMap.put(prio.getNumber(), prio);
		}
	}

	/**
	 * Makes an index of (ie stores in an hashtable) scope objects of all scopes
	 * defined within a diagnostic aspect
	 */
	private void createIndexForScopes()
	{
		_scopeLookupMap.clear();

		DiagnosticAspect diagAspect = DiagPersistenceUtils.getDiagnosticsAspect(_currProject);
		Collection<PSRListItem> scopes = Collections.unmodifiableCollection(diagAspect.getScopes());

		boolean isCurrentProjectActive = PlatformLogicPlugin.getProjectManager()
        															   .isObjectInActiveProject(diagAspect);

		Collection<PSRListItem> rectifiedScopes;
		//add the missing items only to the active project
		if (isCurrentProjectActive)
		{
			rectifiedScopes = addItemsIfMissing(scopes);
		}
		else //we can't add items to projects which are not currently active
		{
			rectifiedScopes = scopes;
		}

		for(PSRListItem scope : rectifiedScopes)
		{
			_scopeLookupMap.put(scope.getNumber(), scope);
		}
	}

	/**
	 * Makes an index of (ie stores in an hashtable) responsibilty objects
	 * of all responsibilities defined within a diagnostic aspect
	 */
	private void createIndexForResponsibilities()
	{
		_responsibilityLookupMap.clear();

		DiagnosticAspect diagAspect = DiagPersistenceUtils.getDiagnosticsAspect(_currProject);
		Collection<PSRListItem> responsibilities =
			Collections.unmodifiableCollection(diagAspect.getResponsibilities());

		boolean isCurrentProjectActive = PlatformLogicPlugin.getProjectManager()
                 												.isObjectInActiveProject(diagAspect);
		Collection<PSRListItem> rectifiedResponsibilities;

		//add the missing items only to the active project
		if (isCurrentProjectActive)
		{
			rectifiedResponsibilities = addItemsIfMissing(responsibilities);
		}
		else //we can't add items to projects which are not currently active
		{
			rectifiedResponsibilities = responsibilities;
		}

		for(PSRListItem responsibility : rectifiedResponsibilities)
		{
			_responsibilityLookupMap.put(responsibility.getNumber(), responsibility);
		}
	}

	/**
	 * Gets the missing item numbers from psrItems_p and adds the missing items to it
	 * @param psrItems_p An array containing PSR List items
	 * @return the modified array containing all numbers from the first to the last items,
	 * with appropriate psr list items
	 */
	private Collection<PSRListItem> addItemsIfMissing(final Collection<PSRListItem> psrItems_p)
	{
		Collection<PSRListItem> rectifiedItems = psrItems_p;
		Collection<Integer> missingItemNumbers = getMissingItemNumbers(psrItems_p);
		rectifiedItems = addMissingItems(psrItems_p, missingItemNumbers);
		return rectifiedItems;
	}

	/**
	 * Finds out the missing item numbers (gaps in the number sequence).
	 * For eg: priority order 21 & 23 could be missing.
	 * @param psrItems_p An array containing PSR List items
	 * @return the missing item numbers
	 */
	private Collection<Integer> getMissingItemNumbers(final Collection<PSRListItem> psrItems_p)
	{
		Collection<Integer> missingNumbers;
		List<Integer> tmpNumbers = new ArrayList<Integer>();
		// An empty list has no gaps, so no numbers are reported for it.
		List<PSRListItem> psrItemsAsList = new ArrayList<PSRListItem>(psrItems_p);
		if (psrItemsAsList.isEmpty())
		{
			return Collections.unmodifiableCollection(tmpNumbers);
		}

		//get the first item, which will be used to iterate and check
		//if there are any items left out
		PSRListItem prevItem = psrItemsAsList.get(0);
		//To ignore the first item, iterate the sub-list starting from
		//the index '1', up to and including the last item
		for(PSRListItem item : psrItemsAsList.subList(1, psrItemsAsList.size()))
		{
			//if there are missing items, append their numbers to the list
			if (item.getNumber() != (prevItem.getNumber()+1))
			{
				tmpNumbers.add(prevItem.getNumber()+1);
				for (int missingNo = prevItem.getNumber()+2; missingNo < item.getNumber(); missingNo++)
				{
					tmpNumbers.add(missingNo);
				}
			}

			//Stop iterating if we have reached the last item.
			if (item.getNumber() == 30)
			{
				break;
			}

			prevItem = item;
		}
		missingNumbers = Collections.unmodifiableCollection(tmpNumbers);
		return missingNumbers;
	}

	/**
	 * Adds the missing items both to the array containing PSR items as well
	 * as the Psr Objects referenced by the given aspect, so that the
	 * sequence does not have any gaps in between. Eg-
	 * RG1, RG3, RG4 etc.
	 * @param psrItems_p An array containing PSR List items
	 * @param missingNumb_p An array containing PSR numbers that are missing
	 * from the main psr array
	 * @return Array containing all numbers from the first to the last items,
	 * with appropriate psr list items
	 */
	private Collection<PSRListItem> addMissingItems(
			final Collection<PSRListItem> psrItems_p,
			final Collection<Integer> missingNumb_p)
	{
		//copy into a modifiable list, as the given collection is unmodifiable
		List<PSRListItem> rectifiedItems = new ArrayList<PSRListItem>(psrItems_p);

		//now iterate over the existing list of missing item numbers and
		//from each number build up a new PSRListItem object
		final DiagnosticAspect diagnosticsAspect = DiagPersistenceUtils.getDiagnosticsAspect(_currProject);

		//get transactional editing domain for the current project
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager()
		                                            .getPasProject(_currProject);

		TransactionalEditingDomain transactionalEditingDomain = pasProject.getTransactionalEditingDomain();

		// With no gaps, nothing is written or saved, and the input order is returned.
		if (missingNumb_p.isEmpty() == false)
		{
			// The new items are created inside an EMF operation on the project's transactional
			// domain, because model edits outside a transaction are rejected.
			IUndoableOperation addResponsibilityChange = new PASAbstractEMFOperation(transactionalEditingDomain, "Priority Change")
			{
				protected IStatus doExecute(IProgressMonitor monitor_p, final IAdaptable info_p) throws ExecutionException
				{
					List<PSRListItem> modelItems = getModelList(diagnosticsAspect, psrItems_p);
					for (Integer missingRespNo : missingNumb_p)
					{
						PSRListItem psrListItem = DiagnosticFactory.eINSTANCE.createPSRListItem();
						psrListItem.setNumber(missingRespNo);
						psrListItem.setName("");
						// The insert index is number − 1, so number 3 goes to index 2. Earlier
						// positions must already match number − 1 for this to land correctly.
						rectifiedItems.add(missingRespNo -1, psrListItem);

						// add the missing psr item to the DiagDecider model
						modelItems.add((missingRespNo -1), psrListItem);
					}

					return Status.OK_STATUS;
				}
			};

			try
			{
				addResponsibilityChange.execute(null, null);
				// The resource is saved straight away. Failures are only logged, and the list with
				// the added items is still returned.
				diagnosticsAspect.eResource().save(null);

			}
			catch (IOException | ExecutionException ex)
			{
				ExceptionLogger.logException(ex);
			}
			catch (Exception ex)
			{
				ExceptionLogger.logException(ex);
			}
		}

		// Callers get a read-only view. The model lists are changed only through the operation
		// above.
		return Collections.unmodifiableCollection(rectifiedItems);
	}

	/**
	 * Gets the model list of the aspect (priorities, scopes or responsibilities)
	 * that holds the given items
	 * @param aspect_p the diagnostic aspect
	 * @param psrItems_p the items whose model list is needed
	 * @return the model list containing the given items
	 */
	private List<PSRListItem> getModelList(final DiagnosticAspect aspect_p,
			final Collection<PSRListItem> psrItems_p)
	{
		if (aspect_p.getPriorities().containsAll(psrItems_p))
		{
			return aspect_p.getPriorities();
		}
		if (aspect_p.getScopes().containsAll(psrItems_p))
		{
			return aspect_p.getScopes();
		}
		return aspect_p.getResponsibilities();
	}

	/**
	 * Gets an array of all the priorities defined within
	 * the PAS project this class is loaded with
	 * @return An array of all priority list items defined
	 * for DiagDecider
	 */
	private Collection<PSRListItem> getAllPriorities()
	{
		// A live view of the map; getPSRList copies it into an array before returning.
		return _priorityLookupMap.values();
	}

	/**
	 * Gets an array of all the scopes defined within
	 * the PAS project this class is loaded with
	 * @return An array of all scope list items defined
	 * for DiagDecider
	 */
	private Collection<PSRListItem> getAllScopes()
	{
		PSRListItem[] scopeListItems = new PSRListItem[_scopeLookupMap.values().size()];
		return Arrays.asList(_scopeLookupMap.values().toArray(scopeListItems));
	}

	/**
	 * Gets an array of all the responsibilities defined within
	 * the PAS project this class is loaded with
	 * @return An array of all responsibility list items defined
	 * for DiagDecider
	 */
	private Collection<PSRListItem> getAllResponsibilities()
	{
		PSRListItem[] respListItems = new PSRListItem[_responsibilityLookupMap.values().size()];
		return Arrays.asList(_responsibilityLookupMap.values().toArray(respListItems));
	}

	/**
	 * Gets all the scopes of the type SYSTEM defined within a
	 * particular project.
	 * @return An array of all the system scopes set for
	 * this particular project
	 */
	private Collection<PSRListItem> getAllSystemScopes()
	{
		PSRListItem[] scopeListItems = new PSRListItem[_scopeLookupMap.values().size()];

		// System items are all entries except the last 15; with 30 scopes that is indices 0–14.
		// With fewer than 15 entries, subList throws.
		List<PSRListItem> scopeListItemsList = Arrays.asList(_scopeLookupMap.values().toArray(scopeListItems));

		//sub list out all but the last 15 items of this list
		//as they will be the only system list items for DiagDecider
		scopeListItemsList = scopeListItemsList.subList(0, (_scopeLookupMap.values().size() - USER_DEFINED_START));

		return scopeListItemsList;
	}

	/**
	 * Gets all user defined scopes.
	 * @return An array of all user defined scopes in this
	 * project
	 */
	private Collection<PSRListItem> getAllUserScopes()
	{
		PSRListItem[] scopeListItems = new PSRListItem[_scopeLookupMap.values().size()];

		// User items start at index 15; with 30 scopes that is indices 15–29. Only with exactly 30
		// entries does this meet the system split at the same index.
		List<PSRListItem> scopeListItemsList = Arrays.asList(_scopeLookupMap.values().toArray(scopeListItems));

		//sub list out the items from index 15 on
		//as they will be the only user listItems for DiagDecider
		scopeListItemsList = scopeListItemsList.subList(USER_DEFINED_START, _scopeLookupMap.values().size());

		return scopeListItemsList;
	}

	/**
	 * Gets all user defined responsibilities.
	 * @return An array of all user defined responsibilities in this
	 * project
	 */
	private Collection<PSRListItem> getAllUserResponsibilities()
	{
		PSRListItem[] respListItems = new PSRListItem[_responsibilityLookupMap.values().size()];

		// User responsibilities are the last 15 entries, counted from the end; with 30 entries
		// that is indices 15–29.
		List<PSRListItem> respListItemsList = Arrays.asList(_responsibilityLookupMap.values().
															toArray(respListItems));
		//Fix this resposibility list - sub list out the last 15 items of this list
		//as they will be the only user listItems for DiagDecider
		respListItemsList = respListItemsList.subList
		((_responsibilityLookupMap.values().size() - USER_DEFINED_START), _responsibilityLookupMap.values().size());

		return respListItemsList;
	}

	/**
	 * Gets all the responsibilities of the type SYSTEM defined within a
	 * particular project.
	 * @return An array of all the system responsibilities set for
	 * this particular project
	 */
	private Collection<PSRListItem> getAllSystemResponsibilities()
	{
		PSRListItem[] respListItems = new PSRListItem[_responsibilityLookupMap.values().size()];

		List<PSRListItem> respListItemsList = Arrays.asList(_responsibilityLookupMap.values().
															toArray(respListItems));

		//sub list out all but the last 15 items of this list
		//as they will be the only system list items for DiagDecider
		respListItemsList = respListItemsList.subList(0,
				(_responsibilityLookupMap.values().size() - USER_DEFINED_START));

		return respListItemsList;
	}

	/**
	 * Gets the PSR List items defined in the current PAS project. The items can
	 * be either priorities, scopes or responsibility items
	 * @param listType_p    The type specifying whether the priority, scope or
	 * responsibility list items are needed
	 * @param project_p the project whose model object array is to be returned
	 * @return An array containing the respective list items
	 */
	public PSRListItem[] getPSRList(final PSRType listType_p, final Project project_p)
	{
		IPasProject pasProject_p = PlatformLogicPlugin.getProjectManager().getPasProject(project_p);

		// A closed project gives an empty array and leaves the cached index untouched.
		if (!pasProject_p.getEclipseProject().isOpen())
		{
			return new PSRListItem[0];
		}

		return this.getPSRList(project_p, listType_p);
	}

	/**
	 * Gets the PSR List items defined in the current PAS project. The items can
	 * be either priorities, scopes or responsibility items
	 * @param project_p PAS project whose PSRItems are required
	 * @param listType_p    The type specifying whether the priority, scope or
	 * responsibility list items are needed
	 * @return An array containing the respective list items
	 */
	public PSRListItem[] getPSRList(final Project project_p, final PSRType listType_p)
	{
		// The index is rebuilt only when the project differs. For the same project, later model
		// edits are not seen until loadIndex is called again.
		if ((_currProject == null) || !_currProject.equals(project_p))
		{
			loadIndex(project_p);
		}

		Collection<PSRListItem> psrList = null;

		switch(listType_p)
		{
		case PRIORITY:
			psrList = getAllPriorities();
			break;

		case SCOPE:
			psrList = getAllScopes();
			break;

		case SCOPE_SYSTEM:
			psrList = getAllSystemScopes();
			break;

		case SCOPE_USER:
			psrList = getAllUserScopes();
			break;

		case RESPONSIBILITY:
			psrList = getAllResponsibilities();
			break;

		case RESPONSIBILITY_SYSTEM:
			psrList = getAllSystemResponsibilities();
			break;

		case RESPONSIBILITY_USER:
			psrList = getAllUserResponsibilities();
			break;

		default:
			break;
		}

		// A type with no case leaves psrList null, and this line then throws NullPointerException.
		return psrList.toArray(new PSRListItem[psrList.size()]);
	}

	/**
	 * Loads priority, scopes and responsibilities present in this DiagnosticAspect object.
	 * NOTE: This will only load the project & not dispose
	 */
	private void loadIndex(){

		final IPasProject pasProject = PlatformLogicPlugin.getProjectManager()
		.getCurrentPasProject();

		// With no current project nothing is loaded and _currProject stays null, so the next
		// getPSRList call loads its project.
		if (pasProject != null){

			loadIndex(pasProject.getModel());

		}
	}

	/**
	 * Loads priority, scopes and responsibilities present in this DiagnosticAspect object.
	 * NOTE: This will only load the project & not dispose
	 * @param prj the Project which to load
	 */
	public void loadIndex(final Project prj){

		// Must come first: each createIndexFor method reads _currProject.
		setProjectReference(prj);

        createIndexForPriorities();

        createIndexForScopes();

        createIndexForResponsibilities();
	}

	/**
	 * Unloads the project loaded by the model retriever
	 */
	public void unloadIndex(){

		// Only the reference is cleared. The maps keep their entries, but the next request with
		// any project rebuilds them.
		setProjectReference(null);
	}

	/**
	 * Gets the priority, referenced by it's number
	 * @param priorityNumber_p priority number
	 * @param prj the Project which to use
	 * @return PSR set object or null
	 */
	private PSRListItem getPriority(final int priorityNumber_p, final Project prj) {

		// prj must be non-null; a different project rebuilds all three maps, not only the
		// priorities.
		if (!prj.equals(_currProject))
		{
			_currProject = prj;
			loadIndex(prj);
		}

		return _priorityLookupMap.get(priorityNumber_p);
	}

	/**
	 * Gets the scope, referenced by it's number
	 * @param scopeNumber_p scope number
	 * @param prj the Project which to load
	 * @return PSR set object or null
	 */
	private PSRListItem getScope(final int scopeNumber_p, final Project prj){

		if (!prj.equals(_currProject))
		{
			_currProject = prj;
			loadIndex(prj);
		}

		return _scopeLookupMap.get(scopeNumber_p);
	}

	/**
	 * Gets a resp item, referenced by it's number
	 * @param responsibilityNumber_p responsibility number
	 * @param prj the Project which to load
	 * @return PSR set object or null
	 */
	private PSRListItem getResponsibility(final int responsibilityNumber_p, final Project prj) {

		if (!prj.equals(_currProject))
		{
			_currProject = prj;
			loadIndex(prj);
		}

		return _responsibilityLookupMap.get(responsibilityNumber_p);
	}

	/**
	 * Gets a PSR List item, whose type is specified in type_p and
	 * number is specified in psrNumber_p
	 * @param type_p - type of the counter
	 * @param psrNumber_p - the number of the psr item required
	 * @param prj the Project which to load
	 *  @return PSR set object or null
	 */
	public PSRListItem getPSRObject(final PSRType type_p, final int psrNumber_p, final Project prj)
	{
		switch (type_p)
		{
		case PRIORITY:
			return getPriority(psrNumber_p, prj);
		case SCOPE:
			return getScope(psrNumber_p, prj);
		case SCOPE_SYSTEM:
			return getScope(psrNumber_p, prj);
		case SCOPE_USER:
			// User numbers are offsets into the user range: user scope 0 is scope 15, and user
			// scope 3 is scope 18.
			return getScope(USER_DEFINED_START + psrNumber_p, prj);
		case RESPONSIBILITY:
			return getResponsibility(psrNumber_p, prj);
		case RESPONSIBILITY_SYSTEM:
			return getResponsibility(psrNumber_p, prj);
		case RESPONSIBILITY_USER:
			return getResponsibility(USER_DEFINED_START + psrNumber_p, prj);
		default:
			break;
		}

		return null;
	}
}
