/*
 * Supplies the column text for a tree of Remedy objects. Column 0 shows the remedy's text after a
 * lookup, and no images are given. The constructor parses a text map once and gets the library
 * resource manager. getColumnText then tries that map first and the library resources for the
 * current locale second, and otherwise keeps the raw text.
 */
package com.dravera.pas.diag.ui.aspect.propertiesview.remedies;

import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;
import com.dravera.pas.diag.xmlexport.parser.DiagnosticsXMLDBExportParser;
import com.dravera.pas.diagnostic.model.Remedy;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.librarymanagement.LibraryResourceManager;
import com.dravera.pas.platform.logic.util.LanguageSwitchHelper;

import java.util.Locale;
import java.util.Map;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Label provider for Remedy tree viewer
 * 
 *
 */
public class RemedyTreeLabelProvider implements ITableLabelProvider {
	
	/**
	 * Filled once in the constructor from the parser and looked up by the remedy's raw text.
	 */
	private Map<String, String> _texts;
	private LibraryResourceManager _libraryResources = null;

	/**
	 * Constructor
	 */
	public RemedyTreeLabelProvider(){
		_libraryResources = LibraryManagement.getDefault().getLibraryManager().getLibraryResourceManager();
		DiagnosticsXMLDBExportParser _databaseController = new DiagnosticsXMLDBExportParser();
		_texts = null;
		_databaseController.parseText();
		// The map is read only after parseText has run on the same parser.
		_texts = _databaseController.get_textHashmap();
	}
	
	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}
	
	@Override
	public String getColumnText(Object element, int columnIndex) {
		
		if(columnIndex == 0){
			Remedy remedy = (Remedy)element;
			if(remedy.getText().length()>0){
				String origStr = remedy.getText();
				Locale locale = LanguageSwitchHelper.getLocale();
				// Map entries take precedence over library resources. If neither holds a value,
				// the raw remedy text is shown unchanged.
				if(_texts.get(origStr)!=null){
					origStr = _texts.get(origStr);
				}else{
					if(_libraryResources.getResourceValue(origStr, locale)!=null){
						origStr = _libraryResources.getResourceValue(origStr, locale);
					}
				}
				return origStr;
			}else{			
				return AspectMessages.getString("BlankRemedy_LABEL"); //$NON-NLS-1$
			}
		}
		
		// Every column other than 0 gets an empty string.
		return ""; //$NON-NLS-1$
	}
	
	@Override
	public void addListener(ILabelProviderListener listener) {
		
	}

	@Override
	public void dispose() {
	
	}
	
	@Override
	public boolean isLabelProperty(Object element, String property) {
		return false;
	}
	
	@Override
	public void removeListener(ILabelProviderListener listener) {
		
	}
}
