package com.dravera.pas.pmulti.diagram.custom.gui.common;

import com.dravera.pas.pmulti.diagram.custom.refactor.presentation.DisplayPropertiesProvider;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorPlugin;

import org.eclipse.swt.graphics.Image;

/**
 * Global GUI constants for the PMulti package
 */
public interface PmultiGuiConstants {

	/**
	 * large icon height
	 */
	static final int LARGE_ICON_HEIGHT = 32;

	/**
	 * height of interface connection points
	 */
	static final int INTERFACE_POINT_SIZE = DisplayPropertiesProvider.getInstance().getDisplayProperties().getInterfacePointSize();
	
	/**
	 * width of interface connection points
	 */
	static final int INTERFACE_POINT_SIZE_WIDTH = DisplayPropertiesProvider.getInstance().getDisplayProperties().getInterfacePointSizeWidth();
	
	// icons 
	static final Image ERROR_IMAGE = PmultiDiagramEditorPlugin.getInstance().getBundledImage("icons/obj16/error.gif");
}
