package com.dravera.pas.diag.ui.aspect.editors.instances;

import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.HashMap;
import java.util.Set;

import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * <p>
 * Description: Transient (non persisted) Diagnostic Potential Instance data
 * class
 *
 */
public class NonPersistedDiagPotentialInstanceData {
	private DiagnosticInfoDeciderConfig _defaultInstance;

	private HashMap<Link, DiagnosticInfoDeciderConfig> _logicalAddresses;

	/**
	 * Holds one template config and, per link, an independent EMF copy, so editing one potential
	 * instance changes neither the others nor the template.
	 */
	public NonPersistedDiagPotentialInstanceData(DiagnosticInfoDeciderConfig defaultInstance) {
		_logicalAddresses = new HashMap<>();
		_defaultInstance = defaultInstance;
	}

	public void addLogicalAddress(Link instancePath) {
		DiagnosticInfoDeciderConfig defaultInstanceClone = EcoreUtil
				.copy(_defaultInstance);
		_logicalAddresses.put(instancePath, defaultInstanceClone);
	}

	/**
	 * This is the map's live key-set view, so removing a link here also removes its copy.
	 */
	public Set<Link> getLogicalAddresses() {
		return _logicalAddresses.keySet();
	}

	/**
	 * Get the default instance version of the potential Instance
	 *
	 * @return Default Instance version
	 */
	public DiagnosticInfoDeciderConfig getDefaultInstance() {
		return _defaultInstance;
	}

	/**
	 * Gets the actual model object for a potential instance link
	 *
	 * @param instanceLink
	 * @return DiagnosticInfoDeciderConfig
	 */
	public DiagnosticInfoDeciderConfig getModelObjectForPotentialInstanceLink(Link instanceLink) {
		// Returns null for a link that was never added, was removed, or was cleared.
		return _logicalAddresses.get(instanceLink);
	}

	public void clear() {
		_logicalAddresses.clear();
	}

}
