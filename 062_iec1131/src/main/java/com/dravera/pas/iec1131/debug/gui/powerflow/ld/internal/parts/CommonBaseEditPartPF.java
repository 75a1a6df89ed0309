package com.dravera.pas.iec1131.debug.gui.powerflow.ld.internal.parts;

import com.dravera.pas.iec1131.debug.gui.powerflow.LadderPowerFlowView;
import com.dravera.pas.iec1131.debug.gui.powerflow.utilities.PowerFlowLDUtilility;
import com.dravera.pas.iec1131.gui.editor.DecoratingVarsInfo;
import com.dravera.pas.iec1131.gui.editor.ld.ColoringInfo;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.SWTConstants;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.rcp.SourceEditorPlugin;
import com.dravera.pas.platform.gui.texteditor.utils.SSPTextEditorColorProvider;

import java.util.ArrayList;
import java.util.Map;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;

/**
 * Base for power-flow edit parts that colour their labels from the view's markers and fancify
 * info. Subclasses supply removeDecorations and decorateAndFancify.
 */
public abstract class CommonBaseEditPartPF extends AbstractGraphicalEditPart {

	/**
	 * Set on the first decorateLadderEditor call and never cleared, so an instance decorates only
	 * once.
	 */
	private boolean isDecorated = false;
	
	/**
	 * This performs the decoration of the ladder diagram editor.
	 * The markers of the power flow view are used to detect
	 * the positions/nodes that have to be decorated. Also the fancify information
	 * is used. This information tells what colour to set for each found location/node.
	 */
	protected void decorateLadderEditor() {
		if (isDecorated) {
			return;
		}

		// Set before any work, so a nested or repeated call returns at once, even if this pass
		// later throws.
		isDecorated = true;
		
		
		// First we reset all previous decoration of the ladder editor
		removeDecorations();		
		LadderPowerFlowView ladderPowerFlowView = PowerFlowLDUtilility.getLadderPowerFlowView(this);		
		IMarker[] markers = ladderPowerFlowView.getMarkers();
		Map<String, DecoratingVarsInfo> fancifyInfo = ladderPowerFlowView.getFancifyInfo();
		// Holds ids already decorated together with their marker, so the fancify pass below skips
		// them.
		ArrayList<String> commonTOMarkerAndFancify = new ArrayList<String>(markers.length);
		
		// First, process markers that must perhaps be decorated
		if (markers.length > 0) {
			for (IMarker marker : markers) {

				String id;
				try {
					// A CoreException is logged and rethrown unchecked, which aborts the whole
					// pass. Since isDecorated is already true, it is not retried.
					id = (String) marker.getAttribute(IMarker.LOCATION);
				} catch (CoreException e) {
					ExceptionLogger.logException(e);
					throw new RuntimeException(e);
				}
				
				// Marker does not have a attribute LOCATION: should never occur!
				if (id != null) {

					// Check for edit parts that contains a marker and must be fancyfied
					if (fancifyInfo != null && fancifyInfo.get(id) != null) {
						// The marker and its fancify entry are applied in one call.
						decorateAndFancify(marker, fancifyInfo.get(id), id);
						
						commonTOMarkerAndFancify.add(id);
					} else {
						// A marker with no fancify entry is coloured only from its severity.
						decorateAndFancify(marker, null, id);
					}
				} 
			}
		}
		
		// Now check if there are still some infos that must be fancyfied
		if (fancifyInfo != null && fancifyInfo.size() > 0) {
			
			// Decorate the remaining nodes that were not handled together with a marker
			for (String id : fancifyInfo.keySet()) {
				
				if (!commonTOMarkerAndFancify.contains(id)) {
					// A null marker means no severity underline is applied, only the token-type
					// colouring.
					decorateAndFancify(null,  fancifyInfo.get(id), id);
				} 				
			}
		}
	}
	
	/**
	 * With null decoratingVarsInfo or an unknown token type, colours and font stay null. A warning
	 * or error marker can still set the underline.
	 */
	protected ColoringInfo getColoringInformation(IMarker marker, DecoratingVarsInfo decoratingVarsInfo) {
		
		SSPTextEditorColorProvider colorProvider = SourceEditorPlugin.getDefault().getColorProvider();
		Color foreGround = null;
		Color foreGroundPhysical = null;
		Color background = null;
		Color underlineColour = null;
		Font font = null;
		if (null != decoratingVarsInfo) {
			// Get the colouring information for the given token type
			switch (decoratingVarsInfo.getTokenType()) {
			case "DIAG_SAFE_VARIABLE":{
				foreGround = colorProvider.getColor(SSPTextEditorColorProvider.SAFE_VARIABLE);
				font = SWTConstants.SMALL_FONT_BOLD_ITALIC;
				underlineColour = colorProvider.getColor(SSPTextEditorColorProvider.SAFE_VARIABLE);
				break;
			}
			case "DIAG_STANDARD_VARIABLE": {
				foreGround = colorProvider.getColor(SSPTextEditorColorProvider.STANDARD_VARIABLE);
				font = SWTConstants.SMALL_FONT_BOLD_ITALIC;
				underlineColour = colorProvider.getColor(SSPTextEditorColorProvider.STANDARD_VARIABLE);
				break;
			}
			case "BOOL_LITERAL_TOKEN":
			{
				foreGround = colorProvider.getColor(SSPTextEditorColorProvider.CONSTANT);
				font = SWTConstants.SMALL_FONT;
				break;
			}
			case "CONSTANT_LITERAL":{
				foreGround = colorProvider.getColor(SSPTextEditorColorProvider.DEFAULT);
				foreGroundPhysical = colorProvider.getColor(SSPTextEditorColorProvider.KEYWORD_FG_COLOR);
				font = SWTConstants.SMALL_FONT;
				break;
			}
			case "INVALID_VARIABLE":{
				foreGround = colorProvider.getColor(SSPTextEditorColorProvider.INVALID_VARIABLE_FORE);
				background = colorProvider.getColor(SSPTextEditorColorProvider.INVALID_VARIABLE_BACK);
				font = SWTConstants.SMALL_FONT_BOLD;
				break;
				}
			case "STANDARD_VARIABLE": {
				foreGround = colorProvider.getColor(SSPTextEditorColorProvider.STANDARD_VARIABLE);
				font = SWTConstants.SMALL_FONT_BOLD;
				break;
				}
			case "SAFE_VARIABLE":{
				foreGround = colorProvider.getColor(SSPTextEditorColorProvider.SAFE_VARIABLE);
				font = SWTConstants.SMALL_FONT_BOLD;
				break;
			}
			
			default: {
			}
			}
		}

		// If the marker is available and does not denote an invalid
		// variable the colouring information must be adapted accordingly
		if (foreGround != (colorProvider.getColor(SSPTextEditorColorProvider.INVALID_VARIABLE_FORE))) {
			if (null != marker) {			
				// The default -1 matches neither severity, so a marker without SEVERITY keeps the
				// token-type underline. Otherwise severity overrides it.
				if (IMarker.SEVERITY_WARNING == marker.getAttribute(IMarker.SEVERITY, -1)){
					underlineColour = SWTConstants.WARNING_COLOR;
				} else if (IMarker.SEVERITY_ERROR == marker.getAttribute(IMarker.SEVERITY, -1)) {
					underlineColour = SWTConstants.ERROR_COLOR; 
				}
			}
		}
		
		return new ColoringInfo(
				foreGround,
				foreGroundPhysical, 
				background,
				underlineColour, 
				font);
	}
	
	protected abstract void removeDecorations();
	
	protected abstract void decorateAndFancify(IMarker marker, DecoratingVarsInfo decoratingVarsInfo, String id);
	
}
