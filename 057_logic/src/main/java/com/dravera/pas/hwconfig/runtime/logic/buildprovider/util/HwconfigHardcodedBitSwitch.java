/*
 * Supplies an integer result per module type for the variable held in the inherited context field.
 * The overridden cases return a larger number when the variable's defined name namespace matches
 * one entry chosen for that module type, and 1 otherwise. If the context is not an
 * HwconfigIMVariable, they add an error build marker, mark the build failed and return 0. Module
 * types without an override get defaultCase.
 */
package com.dravera.pas.hwconfig.runtime.logic.buildprovider.util;

import com.dravera.pas.hwconfig.model.HwconfigIMVariable;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.util.HwconfigModuleSwitch;
import com.dravera.pas.hwconfig.runtime.logic.resources.PluginTexts;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;

import org.eclipse.core.resources.IMarker;

public class HwconfigHardcodedBitSwitch extends HwconfigModuleSwitch<Integer> {

	
	public HwconfigHardcodedBitSwitch(
			HwconfigIMVariable use) {
		super(use);
	}

	/**
	 * Same value the overridden cases return when the name does not match.
	 */
	@Override
	public Integer defaultCase() {
		return 1;
	}
	
     @Override
     public Integer caseKFEI() {
             // The type check uses the EMF package metadata. A context of any other type counts as
             // an unexpected case and fails the build instead of giving 1.
             if(HwconfigPackage.eINSTANCE.getHwconfigIMVariable().isInstance(context)){
                     // The comparison ignores case, so "deactivatessrm:x:0" also gives 2. The
                     // defined name namespace must not be null here, or equalsIgnoreCase throws.
                     if(((HwconfigIMVariable)context).getDefinedNameNamespace().equalsIgnoreCase("DeactivateSsrm:X:0")){
                             return 2;
                     }
             } else {
                     PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, PluginTexts.BUILD_ERROR_UNEXPECTED_CASE, -1, BuildManager.isBuildRunning());
                     BuildManager.setHasBuildFailed();
                     // Within these cases, 0 comes only from this failure branch, which separates
                     // it from the 1 and match results.
                     return 0;
             }
             return 1;
     }
     
     @Override
     public Integer caseKFEICV() {
             if(HwconfigPackage.eINSTANCE.getHwconfigIMVariable().isInstance(context)){
                     if(((HwconfigIMVariable)context).getDefinedNameNamespace().equalsIgnoreCase("DeactivateSsrm:X:0")){
                             return 2;
                     }
             } else {
                     PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, PluginTexts.BUILD_ERROR_UNEXPECTED_CASE, -1, BuildManager.isBuildRunning());
                     BuildManager.setHasBuildFailed();
                     return 0;
             }
             return 1;
     }
     
     @Override
     public Integer caseESSSI() {
             if(HwconfigPackage.eINSTANCE.getHwconfigIMVariable().isInstance(context)){
                     // For this module type a match gives 5 instead of 2.
                     if(((HwconfigIMVariable)context).getDefinedNameNamespace().equalsIgnoreCase("InputError:X:0")){
                             return 5;
                     }
             } else {
                     PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, PluginTexts.BUILD_ERROR_UNEXPECTED_CASE, -1, BuildManager.isBuildRunning());
                     BuildManager.setHasBuildFailed();
                     return 0;
             }
             return 1;
     }
     
     @Override
     public Integer caseKFFAUB() {
             if(HwconfigPackage.eINSTANCE.getHwconfigIMVariable().isInstance(context)){
                     // The entry is written in lower case, but equalsIgnoreCase also matches
                     // "InputSignal:X:2".
                     if(((HwconfigIMVariable)context).getDefinedNameNamespace().equalsIgnoreCase("inputsignal:x:2")){
                             return 2;
                     }
             } else {
                     PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, PluginTexts.BUILD_ERROR_UNEXPECTED_CASE, -1, BuildManager.isBuildRunning());
                     BuildManager.setHasBuildFailed();
                     return 0;
             }
             return 1;
     }
     
     @Override
     public Integer caseKFFAUP() {
             if(HwconfigPackage.eINSTANCE.getHwconfigIMVariable().isInstance(context)){
                     if(((HwconfigIMVariable)context).getDefinedNameNamespace().equalsIgnoreCase("inputsignal:x:2")){
                             return 2;
                     }
             } else {
                     PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, PluginTexts.BUILD_ERROR_UNEXPECTED_CASE, -1, BuildManager.isBuildRunning());
                     BuildManager.setHasBuildFailed();
                     return 0;
             }
             return 1;
     }
     
     @Override
     public Integer caseES2AIRTD() {
             if(HwconfigPackage.eINSTANCE.getHwconfigIMVariable().isInstance(context)){
                     // A match on this name gives 3.
                     if(((HwconfigIMVariable)context).getDefinedNameNamespace().equalsIgnoreCase("Overrange:X:0")){
                             return 3;
                     }
             } else {
                     PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, PluginTexts.BUILD_ERROR_UNEXPECTED_CASE, -1, BuildManager.isBuildRunning());
                     BuildManager.setHasBuildFailed();
                     return 0;
             }
             return 1;
     }
     
     @Override
     public Integer caseES2AITC() {
             if(HwconfigPackage.eINSTANCE.getHwconfigIMVariable().isInstance(context)){
                     if(((HwconfigIMVariable)context).getDefinedNameNamespace().equalsIgnoreCase("Overrange:X:0")){
                             return 3;
                     }
             } else {
                     PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, PluginTexts.BUILD_ERROR_UNEXPECTED_CASE, -1, BuildManager.isBuildRunning());
                     BuildManager.setHasBuildFailed();
                     return 0;
             }
             return 1;
     }
     
     @Override
     public Integer caseEFSSI() {
             // Delegates to caseESSSI, so this module type also gets 5 for "InputError:X:0" and
             // shares its failure branch; editing caseESSSI changes both.
             return this.caseESSSI();
     }
	
}
