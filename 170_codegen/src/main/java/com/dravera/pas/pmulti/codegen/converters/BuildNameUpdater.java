package com.dravera.pas.pmulti.codegen.converters;

import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.util.EngToRuntimeNameManager;
import com.dravera.pas.pmulti.codegen.POUCodeContainer;
import com.dravera.pas.pmulti.codegen.cgobjects.CGBlock;
import com.dravera.pas.pmulti.codegen.cgobjects.CGInterface;
import com.dravera.pas.pmulti.codegen.cgobjects.CGInterfaceInterRes;
import com.dravera.pas.pmulti.codegen.cgobjects.CGObject;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;

/**
 * Holds the main implementation which decided when the Instance name of PMULTI has to be shipped as code generated name.
 */
public class BuildNameUpdater
{
	public POUCodeContainer getPouContainer()
	{
		return _pouContainer;
	}

	private POUCodeContainer _pouContainer;
	private EngToRuntimeNameManager _namesRuntimeManager;

	private BuildContext _buildContext = null;

	/**
	 * Constructor
	 *
	 * @param pPouContainer cg program/fc diag to refer to it
	 * @param pNamesRuntimeManager runtime name manager
	 */
	public BuildNameUpdater(POUCodeContainer pPouContainer, EngToRuntimeNameManager pNamesRuntimeManager)
	{
		_pouContainer = pPouContainer;
		_namesRuntimeManager = pNamesRuntimeManager;
	}

	/**
	 * Updates the runtime name into the cg session
	 *
	 * @param cgObject Session update
	 */
	public void mapNameUpdateICM(CGObject cgObject)
	{
		if (cgObject instanceof CGInterface)
		{
			var interFace = (CGInterface) cgObject;
			// Loop interfaces get no name update; returning here also keeps them out of the
			// inter-resource branch below.
			if (interFace.getCGType() == CGInterface.ILInterfaceType.LOOP) return;
		}
		// Each object gets at most one update, and the inter-resource case is checked before the
		// block case. The build context passed on is still null unless setBuildContext ran first.
		if (cgObject instanceof CGInterfaceInterRes)
		{
			var interRes = (CGInterfaceInterRes) cgObject;
			interRes.setUpVarToVARConnection(_namesRuntimeManager, _buildContext, _pouContainer);
		}
		else if (cgObject instanceof CGBlock)
		{
			var block = (CGBlock) cgObject;
			block.update1131GeneratedNameForDiagBuild(_pouContainer, _namesRuntimeManager);

		}
	}

	/**
	 * Resets the build flag done in cg generation in context of fbd/icm/runtimeset name mapping
	 *
	 * @param blockInstance bli to update the execution sequence number
	 */
	public void resetBlockBuildFlag(TBlockInstance blockInstance)
	{
		if (this._pouContainer.shouldUpdateSeqNum())
		{
			// The sequence number is cleared only when the container asks for it; otherwise the
			// instance is left as is.
			blockInstance.setExecutionSeqNum("");
		}
	}

	public void setBuildContext(BuildContext buildContext)
	{
		this._buildContext = buildContext;
	}

	/**
	 * Nothing sets the container again after this, so a later resetBlockBuildFlag would
	 * dereference null.
	 */
	public void reset()
	{
		this._buildContext = null;
		this._pouContainer = null;
		this._namesRuntimeManager = null;
	}
}
