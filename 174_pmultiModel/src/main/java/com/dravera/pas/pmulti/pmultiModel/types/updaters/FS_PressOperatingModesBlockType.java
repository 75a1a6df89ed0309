/*
 * Keeps a press operating-modes block's parameter flags and visible input interfaces consistent
 * when one of its parameter points changes. updateParameterPointValue sends five known parameter
 * names to private handlers and passes every other name straight to the inherited updater. Each
 * handler first stores the value through the superclass, then adjusts interface visibility,
 * merging every result into one MultiStatus whose severity is the worst of its parts. The stored
 * OperatingMode (1, 2 or 3) decides which interfaces a flag may show, so the flag handlers read
 * the mode back from the block.
 */
package com.dravera.pas.pmulti.pmultiModel.types.updaters;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;

class FS_PressOperatingModesBlockType extends PilzBlockDefaultUpdater {

	@Override
	public IStatus updateParameterPointValue(AbstractBlock block, String ppName, String ppValue) {
		// Names are compared exactly, so a name with different case falls through to the default
		// handling.
		if ("OperatingMode".equals(ppName)) {
			return updateOperatingMode(block, ppName, ppValue);
		} else if ("RunUpCamOperation".equals(ppName)) {
			return updateRunUpCam(block, ppName, ppValue);
		} else if ("SafetyEnableOperation".equals(ppName)) {
			return updateSafetyEnable(block, ppName, ppValue);
		} else if ("SingleStrokeProtectionOperation".equals(ppName)) {
			return updateSingleStroke(block, ppName, ppValue);
		} else if ("StartEnableOperation".equals(ppName)) {
			return updateStartEnable(block, ppName, ppValue);
		}
		return super.updateParameterPointValue(block, ppName, ppValue);
	}

	private IStatus updateRunUpCam(AbstractBlock block, String ppName, String ppValue) {
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
		// The flag is stored before any visibility change, and both results end up in the returned
		// status.
		status.merge(super.updateParameterPointValue(block, ppName, ppValue));
		
		// parseBoolean yields true only for "true" in any case, so null or any other text hides
		// RunUp.
		boolean runUp = Boolean.parseBoolean(ppValue);
		// The mode is read as stored on the block; text that is not an integer makes parseInt
		// throw NumberFormatException before any visibility change.
		int mode = Integer.parseInt(block.getParameterPointValue("OperatingMode"));
		// Example: RunUpCamOperation "true" with mode 3 shows RunUp, while the same flag in mode 1
		// hides it.
		if(runUp && (mode == 2 || mode == 3)) {
			status.merge(updateInputInterfaceVisible(block, "RunUp", true));
		}else{
			status.merge(updateInputInterfaceVisible(block, "RunUp", false));
		}
		return status;
	}

	private IStatus updateSafetyEnable(AbstractBlock block, String ppName, String ppValue) {
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
		status.merge(super.updateParameterPointValue(block, ppName, ppValue));
		
		boolean safetyEnab = Boolean.parseBoolean(ppValue);
		int mode = Integer.parseInt(block.getParameterPointValue("OperatingMode"));
		// SafetyEnable shows only in mode 2; in modes 1 and 3 it stays hidden even when the flag
		// is true.
		if(safetyEnab && mode == 2) {
			status.merge(updateInputInterfaceVisible(block, "SafetyEnable", true));
		}else{
			status.merge(updateInputInterfaceVisible(block, "SafetyEnable", false));
		}		
		return status;
	}

	private IStatus updateSingleStroke(AbstractBlock block, String ppName, String ppValue) {
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
		status.merge(super.updateParameterPointValue(block, ppName, ppValue));
		
		Boolean singelStroke = Boolean.parseBoolean(ppValue);
		int mode = Integer.parseInt(block.getParameterPointValue("OperatingMode"));
		// Outside mode 1 the Top input keeps the visibility it already had; modes 2 and 3 both
		// make it visible when chosen.
		if(mode == 1) {
			status.merge(updateInputInterfaceVisible(block, "Top", singelStroke));
		}
		return status;
	}

	private IStatus updateStartEnable(AbstractBlock block, String ppName, String ppValue) {
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
		status.merge(super.updateParameterPointValue(block, ppName, ppValue));
		
		boolean safetyEnab = Boolean.parseBoolean(ppValue);
		// StartEnable visibility follows the flag in every mode, and none of the mode handlers
		// below touch it.
		status.merge(super.updateInputInterfaceVisible(block, "StartEnable", safetyEnab));		
		return status;
	}

	private IStatus updateOperatingMode(AbstractBlock block, String ppName, String ppValue) {
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
		status.merge(super.updateParameterPointValue(block, ppName, ppValue));
		
		int mode = Integer.parseInt(ppValue);		
		
		// Values other than 1, 2 and 3 only store the mode and change no flags or interfaces.
		switch(mode) {
			case 1:
			{
				status.merge(updateBlockForMode1(block));
				break;
			}
			case 2:
			{
				status.merge(updateBlockForMode2(block));
				break;
			}
			case 3:
			{
				status.merge(updateBlockForMode3(block));
				break;
			}
		}
		return status;
	}
	
	/**
	 * Mode 2 turns all three flags on, shows Top, RunUp and SafetyEnable, and hides Stop. The
	 * flags are written through super, which skips this class's dispatch, so the flag handlers do
	 * not run and visibility is set explicitly.
	 */
	private IStatus updateBlockForMode2(AbstractBlock block) {
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
		status.merge(super.updateParameterPointValue(block, "RunUpCamOperation", "true"));
		status.merge(super.updateParameterPointValue(block, "SingleStrokeProtectionOperation", "true"));
		status.merge(super.updateParameterPointValue(block, "SafetyEnableOperation", "true"));
		status.merge(super.updateInputInterfaceVisible(block, "Top", true));
		status.merge(super.updateInputInterfaceVisible(block, "RunUp", true));
		status.merge(super.updateInputInterfaceVisible(block, "SafetyEnable", true));
		status.merge(super.updateInputInterfaceVisible(block, "Stop", false));
		return status;
	}
	
	/**
	 * Mode 3 turns all three flags off, hides RunUp and SafetyEnable, and shows Top and Stop.
	 */
	private IStatus updateBlockForMode3(AbstractBlock block) {
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
		status.merge(super.updateParameterPointValue(block, "RunUpCamOperation", "false"));
		status.merge(super.updateParameterPointValue(block, "SingleStrokeProtectionOperation", "false"));
		status.merge(super.updateParameterPointValue(block, "SafetyEnableOperation", "false"));
		status.merge(super.updateInputInterfaceVisible(block, "Top", true));
		status.merge(super.updateInputInterfaceVisible(block, "RunUp", false));
		status.merge(super.updateInputInterfaceVisible(block, "SafetyEnable", false));
		status.merge(super.updateInputInterfaceVisible(block, "Stop", true));
		return status;
	}

	/**
	 * Mode 1 keeps only SingleStrokeProtectionOperation on and shows only Top, which matches
	 * updateSingleStroke acting on Top in this mode alone.
	 */
	private IStatus updateBlockForMode1(AbstractBlock block) {
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
		status.merge(super.updateParameterPointValue(block, "RunUpCamOperation", "false"));
		status.merge(super.updateParameterPointValue(block, "SingleStrokeProtectionOperation", "true"));
		status.merge(super.updateParameterPointValue(block, "SafetyEnableOperation", "false"));
		status.merge(super.updateInputInterfaceVisible(block, "Top", true));
		status.merge(super.updateInputInterfaceVisible(block, "RunUp", false));
		status.merge(super.updateInputInterfaceVisible(block, "SafetyEnable", false));
		status.merge(super.updateInputInterfaceVisible(block, "Stop", false));
		return status;
	}

}
