package com.dravera.pas.sspbuildsystem.safetylooplogic;

import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.buildsystemprovider.FSChecksums;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import java.util.ArrayList;

/**
 * Contract for the reverse build of one device by one domain (hardware, HAL, multi). Unlike
 * {@link IReverseBuildContributor} each step handles a single device: the device's XML documents
 * become its shadow runtime device, the shadow device gives its FS checksums and becomes shadow
 * engineering, and each shadow is compared with its original. Steps that can reject a result
 * throw SafetyLoopException.
 */
public interface IReverseBuildInterface {

	public void transformXMLtoRuntime(BuildContext<?> buildContext, ArrayList<SSPDocumentType> xmlDocs, PilzDevice device) throws SafetyLoopException;

	public FSChecksums getCrc(BuildContext<?> buildContext, PilzDevice device);

	public boolean RTcompare(BuildContext<?> buildContext, PilzDevice originalDevice, PilzDevice shadowDevice) throws SafetyLoopException;

	public void transformRuntimeToEng(BuildContext<?> buildContext, PilzDevice runtimeDevice, Project engShadowProject);

	public void EngCompare(BuildContext<?> buildContext, Project engShadowProject, PilzDevice engDevice, PilzDevice engShadowDevice) throws SafetyLoopException;

}
