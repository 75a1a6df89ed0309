/*
 * Holds the data of one generated runtime program and hands it back through the IRuntimeProgram
 * getters. The constructor stores the given sources, name sets and instance collection as passed,
 * without copying them, so later changes by the caller show through the getters. It also creates a
 * DummyTaskBasedDeployableUnit named after the program, which getTaskBasedDeployableUnit returns.
 */
package com.dravera.pas.pmulti.codegen;

import com.dravera.pas.hal.builder.runtimemodel.logic.IPOUInstance;
import com.dravera.pas.hal.builder.runtimemodel.logic.IPOUSource;
import com.dravera.pas.hal.builder.runtimemodel.logic.IRuntimeProgram;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;

import java.util.Collection;
import java.util.Set;

public class RTP implements IRuntimeProgram {

	private String _name = null;
	private String _type = null;

	/**
	 * Sources returned by getChannelASource and getChannelBSource; either may be null if the
	 * caller passed null.
	 */
	private IPOUSource _requiredASrc = null;
	private IPOUSource _requiredBSrc = null;

	/**
	 * Returned by getPOUsUsed; the field and the getter use different names for the same set.
	 */
	private Set<String> _nestedPOUsNames = null;
	private Set<String> _libraryNames = null;

	private Collection<IPOUInstance> _pouInstances = null;
	private IMInterface _dummyUnit = null;

	public RTP(String pName, String pType, IPOUSource pChannelASrc,
			IPOUSource pChannelBSrc, Set<String> nestedPOUsNames,
			Set<String> libraryNames, Collection<IPOUInstance> pPOUInstances,
			String targetName) {
		_name = pName;
		_type = pType;
		_requiredASrc = pChannelASrc;
		_requiredBSrc = pChannelBSrc;

		_nestedPOUsNames = nestedPOUsNames;

		_libraryNames = libraryNames;

		_pouInstances = pPOUInstances;

		// Created once here, so each call to getTaskBasedDeployableUnit returns the same object.
		_dummyUnit = new DummyTaskBasedDeployableUnit(pName);
	}

	@Override
	public IMInterface getTaskBasedDeployableUnit() {
		return _dummyUnit;
	}

	@Override
	public String getTypeName() {
		return _type;
	}

	@Override
	public String getName() {
		return _name;
	}

	@Override
	public IPOUSource getChannelASource() {
		return _requiredASrc;
	}

	@Override
	public IPOUSource getChannelBSource() {
		return _requiredBSrc;
	}

	@Override
	public Collection<String> getLibraryTypesUsed() {
		return _libraryNames;
	}

	@Override
	public Collection<String> getPOUsUsed() {
		return _nestedPOUsNames;
	}

	@Override
	public Collection<IPOUInstance> get1131BlocksInstances() {
		return _pouInstances;
	}

}
