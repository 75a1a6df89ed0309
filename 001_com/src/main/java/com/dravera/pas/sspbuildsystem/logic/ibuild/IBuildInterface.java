package com.dravera.pas.sspbuildsystem.logic.ibuild;

import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemCallback;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefContentDC;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A domain's part of the build (contributed to the IBuild extension point). The build calls
 * preBuild, buildRuntimeModel, the phases of runtime and XML model creation, buildXmlModels per
 * device and postBuild.
 * <p>
 * Providers are written against two generations of this contract: the older passes only the
 * device to getDataFlowDocuments and has a second runtime model phase; the newer passes the build
 * context and has a second and third XML model phase. The steps only one generation has are
 * default methods, so a provider implements the steps of its own generation.
 */
public interface IBuildInterface {

	public void preBuild(BuildContext<?> buildContext, NetworkRuntime network, IBuildSystemCallback callback);

	/**
	 * @return whether the build system item asks to be run again (false: "no re run of build system
	 *         item"); the build runs each step once and does not read it. A failure is reported through
	 *         BuildManager.setHasBuildFailed, which stops the build before the XML models; a domain with
	 *         nothing to build gives no documents from buildXmlModels.
	 */
	public boolean buildRuntimeModel(BuildContext<?> buildContext, NetworkRuntime network, IBuildSystemCallback callback);

	public ArrayList<SSPDocumentType> buildXmlModels(BuildContext<?> buildContext, PilzDevice device, IBuildSystemCallback callback);

	public void postBuild(NetworkRuntime network);

	/**
	 * Second runtime model phase, after every domain has built its runtime model.
	 */
	default void phaseTwoRuntimeModelCreation(NetworkRuntime network) {
	}

	/**
	 * The data flow documents of the device (older generation).
	 */
	default List<SSPDocRefContentDC> getDataFlowDocuments(PilzDevice device) {
		return new ArrayList<SSPDocRefContentDC>();
	}

	/**
	 * The data flow documents of the device; a provider of the older generation answers through
	 * {@link #getDataFlowDocuments(PilzDevice)}.
	 */
	default List<SSPDocRefContentDC> getDataFlowDocuments(BuildContext<?> buildContext, PilzDevice device) {
		return getDataFlowDocuments(device);
	}

	/**
	 * Second XML model phase: further documents of the device, after all devices' XML models.
	 */
	default Collection<SSPDocumentType> phaseTwoXmlModelCreation(BuildContext<?> buildContext, PilzDevice device) {
		return new ArrayList<SSPDocumentType>();
	}

	/**
	 * Third XML model phase, once for the whole network.
	 */
	default void phaseThreeXmlModelCreation(BuildContext<?> buildContext, NetworkRuntime network) {
	}
}
