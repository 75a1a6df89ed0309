/*
 * Declares the stages a reverse-build contributor supplies: turning each device's XML documents
 * into a shadow runtime model, computing a CRC per device, comparing original and shadow runtimes,
 * converting runtime devices into a shadow engineering project, and comparing original and shadow
 * projects. The XML transform and both compare stages report failure by throwing
 * SafetyLoopException.
 */
package com.dravera.pas.sspbuildsystem.safetylooplogic;

import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public interface IReverseBuildContributor {

	public void transformXMLtoRuntime(BuildContext context, LinkedHashMap<PilzDevice, ArrayList<SSPDocumentType>> shadowDeviceToXmlDocsMap, NetworkRuntime shadowRuntimeModel) throws SafetyLoopException;

	public Map<PilzDevice, Integer> getCrc(BuildContext buildSystemContext, NetworkRuntime shadowRuntimeModel, IPasProject shadowPASProject);

	/**
	 * Declared both to return a boolean and to throw SafetyLoopException, so callers must handle
	 * both outcomes.
	 */
	public boolean RTcompare(BuildContext buildContext, NetworkRuntime originalRuntime, NetworkRuntime shadowRuntime) throws SafetyLoopException;
	
	public void transformRuntimeToEng(BuildContext buildContext, List<PilzDevice> pilzDevices, Project shadowProject);
	
	public void EngCompare(BuildContext buildContext, Project originalProject, Project shadowEngProject) throws SafetyLoopException;

}
