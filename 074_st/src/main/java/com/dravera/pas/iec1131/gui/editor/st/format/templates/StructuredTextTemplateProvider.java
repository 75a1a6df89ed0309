package com.dravera.pas.iec1131.gui.editor.st.format.templates;

import com.dravera.pas.platform.gui.texteditor.format.templates.ASSPTemplateProvider;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.text.templates.Template;
import org.eclipse.jface.text.templates.TemplateContextType;
import org.eclipse.ui.editors.text.templates.ContributionTemplateStore;

/**
 * Class responsible for providing the logic structures
 * templates for ST Editor. It is used as a super class for the 
 * StructuredTextTemplateContentAssistProcessor, which gets the 
 * templates only depending on the current word.
 */
public class StructuredTextTemplateProvider extends ASSPTemplateProvider {
	
	//Key of the contribution template store
	public static final String ST_STORE_KEY = "Structured Text Templates";
	
	//Context type of the ST templates, bound to the default partition content type.
	public static final TemplateContextType CONTEXT_ST_TEMPLATE = new TemplateContextType("__dftl_partition_content_type", 
			ST_STORE_KEY);
	
	/**
	 * Current template factory
	 */
	private StructuredTextStandardTemplateFactory _templateFactory = new StructuredTextStandardTemplateFactory();
	
	/**
	 * Creates a template provider which does not make use of the preference store
	 * of the editor; no contribution template store is set.
	 */
	public StructuredTextTemplateProvider() {
		
		// No contribution store is set, so only generated templates are offered and user-defined
		// ones are neither loaded nor saved.
		super.setContributionTemplateStore(null);
	}
	
	/**
	 * Creates a template provider which uses the plug-in's preference store.
	 * 
	 * @param preferenceStore The store from which user defined templates will 
	 * be loaded or to which user templates will be saved.
	 */
	public StructuredTextTemplateProvider(IPreferenceStore preferenceStore) {
		
		// User templates are stored under ST_STORE_KEY in the given preference store.
		super.setContributionTemplateStore(new ContributionTemplateStore(preferenceStore, ST_STORE_KEY));
	}
	
	/*
	 * @see ASSPTemplateProvider#getTemplates()
	 */
	public Template[] getTemplates() {
		
		String indentWhitespace = getIndentWhitespace();
		
		// A null indent becomes empty so the factory never inserts the text "null".
		if (indentWhitespace == null) { 
			indentWhitespace = "";
		}
		
		// Templates are rebuilt on every call, so they follow the current POU and typed word.
		return _templateFactory.generateAllTemplates(indentWhitespace);
	}
}
