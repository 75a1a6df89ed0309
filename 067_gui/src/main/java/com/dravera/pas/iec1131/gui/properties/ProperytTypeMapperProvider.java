/*
 * Maps a selected object to the type the tabbed property sheet uses to choose its tabs. When an
 * editor is the active part, that editor's POU adapter replaces the selected object. Only POUs,
 * POU containers and container folders reach the default mapping; anything else maps to null.
 */
package com.dravera.pas.iec1131.gui.properties;

import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.POUContainerFolder;
import com.dravera.pas.platform.gui.property.header.provider.ITypeMapperProvider;

import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.properties.tabbed.AbstractTypeMapper;

public class ProperytTypeMapperProvider extends AbstractTypeMapper implements ITypeMapperProvider
{
	@Override
	public Class<?> mapType(Object object)	
	{	
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IWorkbenchPart pageBookView = window.getActivePage().getActivePart();
		
		// Views are not substituted; only editor parts have their POU adapter used in place of the
		// selection.
		if(pageBookView instanceof IEditorPart)
		{
			object = pageBookView.getAdapter(POU.class);	

		}		
		
		if((object instanceof POU) || (object instanceof POUContainer) || (object instanceof POUContainerFolder))
		{			
			return super.mapType(object);
		}
		
		// Null means no type and therefore no tabs for this object.
		return null;
	}				
}
