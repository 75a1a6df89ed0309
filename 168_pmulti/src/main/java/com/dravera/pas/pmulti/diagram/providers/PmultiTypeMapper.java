package com.dravera.pas.pmulti.diagram.providers;

import com.dravera.pas.platform.gui.property.header.provider.ITypeMapperProvider;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractContainerEditPart;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.impl.PageDefinitionImpl;

import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.notation.impl.DiagramImpl;
import org.eclipse.gmf.runtime.notation.impl.EdgeImpl;
import org.eclipse.gmf.runtime.notation.impl.NodeImpl;

/**
 * This class maps edit parts types to types of the underlying elements.
 * Via the notion of edit parts types, properties are hooked up to edit
 * parts. Only properties that are hooked up to the edit part they intend
 * to modify are displayed in the properties view. If the default mapping
 * does not allow to do that, this class re-defines mappings for specific
 * edit part types.
 */
public class PmultiTypeMapper implements ITypeMapperProvider {

	@Override
	public Class<?> mapType(Object object) {
		// The default is the object's own class, and a null object throws here.
		Class<?> type = object.getClass();
		
		if (object instanceof EditPart) {
			// Diagram edit parts map to the class of their semantic element.
			if (((EditPart) object).getModel() instanceof DiagramImpl){
				type = ((DiagramImpl) ((EditPart) object).getModel()).getElement().getClass();
			} else if (object instanceof AbstractContainerEditPart){
				// Container parts return before the node check below, so they map to
				// PageDefinitionImpl rather than AbstractBlock.
				return PageDefinitionImpl.class;
			}
			if (((EditPart) object).getModel() instanceof NodeImpl){
				type = ((NodeImpl) ((EditPart) object).getModel()).getElement().getClass();
				// Every other node edit part maps to AbstractBlock, whatever its element class is.
				return AbstractBlock.class;
			} else if (((EditPart) object).getModel() instanceof EdgeImpl){
				// Edge edit parts map to the class of their semantic element.
				type = ((EdgeImpl) ((EditPart) object).getModel()).getElement().getClass();
			}
		} else if (object instanceof AbstractBlock){
			return AbstractBlock.class;
		}

		return type;
	}
}
