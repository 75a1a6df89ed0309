package com.dravera.pas.network.logic.pasconnectinterface;

import com.dravera.pas.network.logic.snpv2.FsSafetyNetpHBTController;
import com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceVar;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapper;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.interaspect.services.logicaladdress.OldNewPair;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasconnect.PASconnectUtils;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.mapping.model.BaseMapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.Mapping;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * A PasconnectInterfaceMappingManager class is responsible for mapping PAS
 * connect variables in the PASconnect interface
 */
public class PasconnectInterfaceMappingManager implements IPasEventListener {

	private IPasProject _pasProject;
	private IMapper _mapper;
	/**
	 * The same array is passed to addListener and removeListener, so any event type added here is
	 * both registered and unregistered. It only has an effect if handleEvent has a matching case.
	 */
	private static final String[] PAS_EVENTS = { "com.dravera.pas.platform.logic.project.close",
			"com.dravera.pas.platform.logic.project.inactivefinalisation", "com.dravera.pas.platform.logic.project.predelete",
			"com.dravera.pas.network.pasconnectinterface.event.var.refactored",
			"com.dravera.pas.network.pasconnectinterface.event.var.added",
			"com.dravera.pas.network.pasconnectinterface.event.var.removed",
			"com.dravera.pas.platform.logic.util.pasconnectService.pasconnectpropertyupdateevent" };

	/**
	 * Constructor to PasconnectInterfaceMappingManager
	 * 
	 * @param project
	 *            The IPasProject to which the Mapping manager is associated.
	 * @param initialVariables
	 *            A collection of IPasconnectInterfaceVar objects; currently
	 *            not used by the mapping manager.
	 */
	protected PasconnectInterfaceMappingManager(IPasProject project, Collection<PasconnectInterfaceVar> initialVariables) {
		super();
		_pasProject = project;
		// The mapper is fetched once for the managed project, and every mapping read, save and
		// delete below goes through it.
		_mapper = MapperFactory.getMapper(_pasProject);
		// add listeners
		PasNotifier.getInstance().addListener(this, PAS_EVENTS);
	}

	/**
	 * Retrieve the current mappings from the mapper and return the dummy
	 * mappings
	 * 
	 * @return the mappings with two links whose second link is a dummy
	 *         PASconnect link
	 */
	private List<Mapping> getCurrentDummyMappings() {
		List<Mapping> dummyMappings = new ArrayList<Mapping>();
		List<Mapping> mappings = _mapper.getMappings();
		for (Mapping mapping : mappings) {
			EList<Link> links = mapping.getLinks();
			// A mapping counts as a dummy mapping only if it has exactly two links and the second
			// is the PASconnect dummy link. A mapping with three links that includes the dummy
			// link is never returned here.
			if (links.size() == 2 && PASconnectUtils.isDummyPasConnectLink(links.get(1))) {
				dummyMappings.add(mapping);
			}
		}
		return dummyMappings;
	}

	/**
	 * Handle events broadcast by the PLE
	 */
	public void handleEvent(IPasEvent event) {
		// This is checked before the event is inspected, so once the managed project has lost its
		// model, no event of any type is handled.
		if (_pasProject == null || !_pasProject.hasModel()) {
			// if there's no project or it doesn't exist anymore, then just
			// return
			return;
		}
		IPasProject project = event.getProject();
		// Shadow mode and hidden projects are filtered out before the project comparison, so they
		// never create, delete or clear dummy mappings.
		if (PlatformLogicPlugin.getProjectManager().isShadowMode() || project.isHiddenInGui()) {
			return;
		}
		if (project.equals(_pasProject)) {
			switch (event.getType()) {
			case "com.dravera.pas.platform.logic.project.close":
			case "com.dravera.pas.platform.logic.project.inactivefinalisation":
			case "com.dravera.pas.platform.logic.project.predelete":
				// do cleanup upon project close/deletion
				removeListeners();
				break;
			case "com.dravera.pas.network.pasconnectinterface.event.var.added":
				if (event instanceof PasconnectInterfaceEvent) {
					// The payload may hold objects of other types; only PasconnectInterfaceVar
					// instances are kept.
					final Collection<? extends Object> pasconnectVars = ((PasconnectInterfaceEvent) event).getPasconnectVars();
					createDummyMappings(convertObjectsToVars(pasconnectVars));
				}
				break;
			case "com.dravera.pas.network.pasconnectinterface.event.var.removed":
				if (event instanceof PasconnectInterfaceEvent) {
					deleteDummyMappings(((PasconnectInterfaceEvent) event).getPasconnectVars());
				}
				break;
			case "com.dravera.pas.network.pasconnectinterface.event.var.refactored":
				if (event instanceof PasconnectInterfaceEvent) {
					// For this event type the payload elements are OldNewPair objects, not
					// variables.
					refactorDummyMappings(((PasconnectInterfaceEvent) event).getPasconnectVars());
				}
				break;
			case "com.dravera.pas.platform.logic.util.pasconnectService.pasconnectpropertyupdateevent": 
				// Only a PASconnect sub project gets the cycle time auto flag cleared and its
				// dummy mappings rebuilt from the interface variables. Any other project has all
				// its current dummy mappings deleted.
				if(PASconnectUtils.isPASconnectSubProject(_pasProject)){
					FsSafetyNetpHBTController.setIsFsNETpSHBCycleTimeAuto(_pasProject, false);
					recreateDummyMappings();
				} else {
					clearDummyMappings();
				}
			}
		}
	}

	/**
	 * @param pasconnectVars
	 *            the objects to filter
	 * @return the objects that are PasconnectInterfaceVar instances
	 */
	private Collection<PasconnectInterfaceVar> convertObjectsToVars(final Collection<? extends Object> pasconnectVars) {
		final Collection<PasconnectInterfaceVar> vars = new ArrayList<PasconnectInterfaceVar>();
		for (final Object o : pasconnectVars) {
			if (o instanceof PasconnectInterfaceVar) {
				vars.add((PasconnectInterfaceVar) o);
			}
		}
		return vars;
	}

	/**
	 * Adds new mappings to a list of mappings that are to be saved, then saves
	 * them
	 * 
	 * @param pasconnectVars
	 *            the variables to create dummy mappings for
	 */
	private void createDummyMappings(Collection<PasconnectInterfaceVar> pasconnectVars) {
		// add mappings
		if (pasconnectVars.isEmpty()) {
			// With no input the mapper is not called at all.
			return;
		}
		List<BaseMapping> newDummyMappings = new ArrayList<BaseMapping>();
		for (PasconnectInterfaceVar var : pasconnectVars) {
			BaseMapping mapping = createDummyMapping(var.getLink());
			// A null result means the link was already mapped or already in a dummy mapping, so
			// repeated added events produce no duplicates.
			if (mapping != null) {
				newDummyMappings.add(mapping);
			}
		}
		if(!newDummyMappings.isEmpty()){
			_mapper.saveMappings(newDummyMappings);
		}
	}

	/**
	 * 
	 * Compares vars in existing dummy mappings to vars in vars set, if found
	 * remove these mappings
	 * 
	 * @param pasconnectVars
	 *            the set of vars whose mappings should be removed
	 * 
	 * @return True if at least one mapping has been deleted
	 */
	private boolean deleteDummyMappings(Collection<? extends Object> pasconnectVars) {
		Collection<Link> links = new ArrayList<Link>();
		for (Object o : pasconnectVars) {
			if (o instanceof PasconnectInterfaceVar) {
				links.add(((PasconnectInterfaceVar) o).getLink());
			}
		}
		Collection<BaseMapping> dummyMappings = getDummyMappings(links);
		return findAndDeleteMappings(dummyMappings);
	}

	/**
	 * Re-factor the dummy mappings for all the variables provided. That is,
	 * rename the link's of the dummy mapping
	 * 
	 * @param oldNewPairs
	 *            A collection of OldNewPair objects, each with a oldLink and a
	 *            newLink. The oldLink corresponds to the old, pre-refactored
	 *            pasconnect variable, and the newLink corresponds to the newly
	 *            renamed link of the variable. The pre-refactor mapping will be
	 *            deleted and the new mapping will be created
	 */
	private void refactorDummyMappings(Collection<? extends Object> oldNewPairs) {
		List<BaseMapping> newDummyMappings = new ArrayList<BaseMapping>();
		for (Object o : oldNewPairs) {
			if (o instanceof OldNewPair) {
				BaseMapping mapping = refactorDummyMapping((OldNewPair) o);
				if (mapping != null) {
					newDummyMappings.add(mapping);
				}
			}
		}
		// saveMappings is called even when no pair produced a mapping, so the mapper can receive
		// an empty list.
		_mapper.saveMappings(newDummyMappings);
	}

	/**
	 * Creates a dummy mapping for the link, unless the link is already mapped
	 * or part of a dummy mapping
	 * 
	 * @param link
	 *            the link to map to the dummy link
	 * @return the new mapping, or null if none was created
	 */
	private BaseMapping createDummyMapping(Link link) {
		Mapping mapping = null;
		// Both checks scan the mapper's mappings, and isPartOfDummyMapping rebuilds the dummy list
		// on every call. Creating mappings for n links therefore scans the mappings about n times.
		if (!_mapper.isMappedPASConnect(link) && !isPartOfDummyMapping(link)) {
			mapping = _mapper.createMapping(link, PASconnectUtils.getDummyLink());
		}
		return mapping;
	}

	/**
	 * Re-factor the dummy mapping for a given variable, that is, rename the
	 * link of the dummy mapping.
	 * 
	 * @param oldNewPair
	 *            This object indicates the old link for the dummy variable
	 *            before being refactored and the new link after being
	 *            refactored. The actual var refactoring is done through the
	 *            link refactoring. The old mapping will be deleted and the new
	 *            mapping will be created
	 * @return the new mapping, or null if none was created
	 */
	private BaseMapping refactorDummyMapping(OldNewPair oldNewPair) {
		BaseMapping mapping = null;
		final OldNewPair rp = oldNewPair;
		Collection<BaseMapping> dummyMappings = getDummyMappings(Collections.singleton(rp.getOldLink()));
		// A new mapping is created only if an old dummy mapping was found and deleted. A variable
		// with no dummy mapping before the rename gets none afterwards.
		if (findAndDeleteMappings(dummyMappings)) {
			mapping = createDummyMapping(rp.getNewLink());
		}
		return mapping;
	}

	/**
	 * @param links
	 *            the links to look for
	 * @return a collection of dummy mappings related to the provided
	 *         collection of Links
	 */
	public Collection<BaseMapping> getDummyMappings(Collection<Link> links) {
		Collection<BaseMapping> dummyMappings = new ArrayList<BaseMapping>();
		for (BaseMapping mapping : getCurrentDummyMappings()) {
			for (Link link : links) {
				// A mapping that contains several of the given links is added once per matching
				// link, so the result can hold the same mapping more than once.
				if (mapping.getLinks().contains(link)) {
					dummyMappings.add(mapping);
				}
			}
		}
		return dummyMappings;
	}

	/**
	 * @param link
	 *            the link to check
	 * @return true if the provided link is part of a dummy mapping.
	 */
	public boolean isPartOfDummyMapping(Link link) {
		// For example, if link A sits in the dummy mapping [A, dummy], this returns true. If A is
		// only in [A, B], it returns false.
		return !getDummyMappings(Collections.singleton(link)).isEmpty();
	}

	/**
	 * Delete all current dummy mappings for the managed project
	 */
	public void clearDummyMappings() {
		_mapper.deleteMappings(getCurrentDummyMappings());
	}

	/**
	 * Re-create dummy mappings from the project's PASconnect interface
	 */
	public void recreateDummyMappings() {

		PasconnectInterfaceController controller = PasconnectInterfaceController.getInstance(_pasProject);
		Collection<PasconnectInterfaceVar> pasConnectInterfaceVars = controller.getPasconnectInterfaceContainer()
				.getVariables();
		createDummyMappings(pasConnectInterfaceVars);
	}

	/**
	 * Find any existing mappings that match the mappings to check, and delete
	 * those mappings
	 * 
	 * @param mappingsToCheck
	 *            The mappings to check
	 * @return True if at least one mapping was deleted
	 */
	public boolean findAndDeleteMappings(Collection<BaseMapping> mappingsToCheck) {
		// Matching is by link sequence, not by object identity, so freshly built mappings can be
		// used to find stored ones.
		List<Mapping> mappingsToDelete = findMappings(mappingsToCheck);
		_mapper.deleteMappings(mappingsToDelete);
		return !mappingsToDelete.isEmpty();
	}

	/**
	 * Find any mappings in the actual mappings that have the same sequence of
	 * links to the mappings to check
	 * 
	 * @param mappingsToCheck
	 *            The mappings to check
	 * @return A list of actualMappings whose links match those in the provided
	 *         mappingsToCheck parameter
	 */
	private List<Mapping> findMappings(Collection<BaseMapping> mappingsToCheck) {

		Collection<Mapping> mappings = _mapper.getMappings();
		List<Mapping> mappingsToDelete = new ArrayList<Mapping>();
		for (Mapping actualMapping : mappings) {
			for (BaseMapping mapping : mappingsToCheck) {
				// If an actual mapping matches several entries of mappingsToCheck, it is added
				// several times.
				if (isMappingMatch(actualMapping, mapping)) {
					mappingsToDelete.add(actualMapping);
				}
			}
		}
		return mappingsToDelete;
	}

	/**
	 * Compare two mappings. If they are identical then return true.
	 * 
	 * @param mapping1
	 *            the first mapping
	 * @param mapping2
	 *            the second mapping
	 * @return True if the mappings are identical
	 */
	private boolean isMappingMatch(BaseMapping mapping1, BaseMapping mapping2) {
		boolean result = true;
		EList<Link> mapping1Links = mapping1.getLinks();
		EList<Link> mapping2Links = mapping2.getLinks();
		// if the sizes of the lists of links don't match, then the mappings
		// do not match
		if (mapping1Links.size() == mapping2Links.size()) {
			for (int i = 0; i < mapping1Links.size(); i++) {
				// Tail types are stripped from both sides first, so links that differ only in
				// their tail types count as equal.
				Link leftLink = mapping1Links.get(i).removeTailTypes();
				Link rightLink = mapping2Links.get(i).removeTailTypes();
				if (!leftLink.equals(rightLink)) {
					result = false;
				}
			}
		}
		else {
			result = false;
		}
		return result;
	}

	/**
	 * Remove listeners from the PasNotifier
	 */
	protected void removeListeners() {
		PasNotifier.getInstance().removeListener(this, PAS_EVENTS);
	}
}
