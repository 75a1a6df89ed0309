package com.dravera.pas.device.model.device;

import com.dravera.pas.platform.model.PVersionObject;
import com.dravera.pas.platform.model.ParentSideOfReference;

/** @model */
public interface DeviceConfigContainer extends PVersionObject, ParentSideOfReference  {
}
