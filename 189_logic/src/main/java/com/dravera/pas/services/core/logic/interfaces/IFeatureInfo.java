/*
 * Reports the features in use as a list of FeatureInfo beans.
 */
package com.dravera.pas.services.core.logic.interfaces;

import com.dravera.pas.services.core.logic.beans.info.FeatureInfo;

import java.util.List;

public interface IFeatureInfo {
   List<FeatureInfo> getFeaturesUsed();
}
