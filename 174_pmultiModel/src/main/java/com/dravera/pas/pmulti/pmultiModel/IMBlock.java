package com.dravera.pas.pmulti.pmultiModel;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.model.PVersionObject;

/**
 * Shared base of AbstractBlock and ComponentBlockType, joining PVersionObject and
 * IMAbstractExecution.
 */
public interface IMBlock extends PVersionObject, IMAbstractExecution {
}
