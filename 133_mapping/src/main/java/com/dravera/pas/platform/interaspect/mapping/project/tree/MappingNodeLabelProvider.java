/*
 * Gives MappingNode elements the mapping icon and the localized tree name, and returns a null
 * image and null text for any other element.
 */
package com.dravera.pas.platform.interaspect.mapping.project.tree;

import com.dravera.pas.platform.interaspect.mapping.gui.Activator;
import com.dravera.pas.platform.interaspect.mapping.gui.PluginTexts;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class MappingNodeLabelProvider extends LabelProvider implements
		ILabelProvider {

	@Override
	public Image getImage(Object element) {
		// This is the same registry icon the compare editor uses for both sides.
		if(element instanceof MappingNode){ 
			return Activator.getDefault().getImageFromRegistry("icons/full/mapping.png");
		}
		return null;
	}

	@Override
	public String getText(Object element) {
		if(element instanceof MappingNode){ 
			return PluginTexts.MappingNodeName_ProjectTree;
		}
		return null;
	}

}
