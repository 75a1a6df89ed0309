package com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer;

import java.util.Collection;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.logic.resources.IPasProject;

/**
 * Gives the variables of an aspect that can be mapped under a given name in a project (the
 * multi-program editor gives its hardware points).
 */
public interface IMappableVariablesProvider {

	Collection<IMAbstractVariable> getMappableVariables(IPasProject pasProject, String variableName);
}
