package com.dravera.pas.platform.logic.buildsystemprovider;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.mapping.modelR11.Mapping;
import com.dravera.pas.platform.logicaladdress.mapping.modelR11.MappingFactory;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Build context.
 * @param <T>
 */
public class BuildContext<T> {
    /** Mapping Registry*/
    private T _mappingRegistry;
    /** IPasProject*/
    private final IPasProject _project;
    /** Inter Source Mappings*/
    private List<Mapping> _interResourceMappings = null;
    /** PAS Connect Element to Address Mapping*/
    private Map<String, Link> _pasConnectElementToAddressMap = null;
    /** PAS Connect Dummy Mapping Links*/
    private Set<Link> _pasConnectDummyMappingLinks;

    /**
     * Build Context.
     * @param project {@link IPasProject}
     */
    public BuildContext(final IPasProject project) {
        // The mapping list and dummy-link set are never null. The element-to-address map is
        // created lazily by either of its accessors.
        _project = project;
        _interResourceMappings = new ArrayList<Mapping>();
        _pasConnectDummyMappingLinks = new HashSet<Link>();
    }

    /**
     * Returns {@link IPasProject}.
     * @return {@link IPasProject}
     */
    public IPasProject getProject() {
        return _project;
    }

    /**
     * Returns pasConnectDummyMappingLinks.
     * @return Set of {@link Link}
     */
    public Set<Link> getPasConnectDummyMappingLinks() {
        // Returns the internal set itself, so callers' additions become part of this context.
        return _pasConnectDummyMappingLinks;
    }

    /**
     * Sets mappingRegistry.
     * 
     * @param mappingRegistry
     *            The mappingRegistry to set.
     *
     */
    public void setMappingRegistry(final T mappingRegistry) {
        _mappingRegistry = mappingRegistry;
    }

    /**
     * Returns mappingRegistry.
     * 
     * @return Returns the mappingRegistry.
     */
    public T getMappingRegistry() {
        return _mappingRegistry;
    }

    /**
     * Add Inter Resource Mapping.
     * @param one {@link Link}
     * @param two {@link Link}
     */
    public void addInterResourceMapping(final Link one, final Link two) {
        // Every call appends a new Mapping. Adding the same pair twice yields two entries.
        Mapping mapping = MappingFactory.eINSTANCE.createMapping();
        mapping.setOne(one);
        mapping.setTwo(two);
        _interResourceMappings.add(mapping);

    }

    /**
     * Returns interResourceMappings.
     * @return {@link List} of {@link Mapping}
     */
    public List<Mapping> getInterResourceMappings() {
        // Returns the internal list, not a copy.
        return _interResourceMappings;
    }

    /**
     * Add PAS Connect Element to Address.
     * @param elementAddress {@link String}
     * @param address {@link Link}
     */
    public void addPasConnectElementToAddress(final String elementAddress, final Link address) {
        if (_pasConnectElementToAddressMap == null) {
            _pasConnectElementToAddressMap = new HashMap<String, Link>();
        }
        // A repeated element address replaces its earlier Link. HashMap also accepts null keys and
        // values.
        _pasConnectElementToAddressMap.put(elementAddress, address);

    }

    /**
     * Returns {@link Map} of PAS Connect Elemen tto Address.
     * @return {@link Map} of {@link String} to {@link Link}
     */
    public Map<String, Link> getPasConnectElementToAddressMap() {
        // Never returns null, even when no address was added.
        if (_pasConnectElementToAddressMap == null) {
            _pasConnectElementToAddressMap = new HashMap<String, Link>();
        }
        return _pasConnectElementToAddressMap;
    }
}
