/*
 * Decides whether an already open editor can be reused for an editor input. For a
 * MultiDiagramEditorInput flagged as variable watch, an open variable watch editor matches when
 * its page's name equals the name of the input's page definition page. Inputs of one kind are
 * refused by editors whose ID belongs to the other kind. All remaining cases fall through to the
 * GMF default matching.
 */
package com.dravera.pas.pmulti.diagram.part;

import com.dravera.pas.pmulti.diagram.custom.edit.part.MultiDiagramEditorInput;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.gui.PmultiPfDiagramEditor;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.pmultiModel.Page;

import org.eclipse.gmf.runtime.diagram.ui.resources.editor.parts.DiagramDocumentEditorMatchingStrategy;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorReference;

/**
 *  This class searches for a diagram editor with the same page name and
 *  matches it if found.
 */
public class PmultiMatchingStrategy extends DiagramDocumentEditorMatchingStrategy {

	
	public boolean matches(IEditorReference editorRef, IEditorInput input) {
	
		if(input instanceof MultiDiagramEditorInput){
			if(((MultiDiagramEditorInput) input).isVW()){
				// getPart(false) does not restore the editor, so an editor that is not yet
				// instantiated skips the name check and reaches the default matching below.
				if(editorRef.getId().equals("com.dravera.pas.pmulti.diagram.custom.variablewatch.proto.PmultiDiagramEditorVWID") && editorRef.getPart(false) != null){
					PmultiPfDiagramEditor edRef = (PmultiPfDiagramEditor)editorRef.getPart(false);
					PageEditPart pep = (PageEditPart)edRef.getDiagramEditPart();
					Page page = (Page) ( (View) pep.getModel()).getElement();
					
					if(page != null && ((MultiDiagramEditorInput) input).getPageDefinition() != null){
						// Matching is by page name only, so two pages that share a name match each
						// other.
						return  page.getName().equals(((MultiDiagramEditorInput) input).getPageDefinition().getPage().getName());
					}
				}
			}
			
			//a variable watch input never matches the plain diagram editor
			if(editorRef.getId().equals("com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorID")){
				if(((MultiDiagramEditorInput) input).isVW()){
					return false;
				}
			}
			
			//a plain input never matches the variable watch editor
			if(editorRef.getId().equals("com.dravera.pas.pmulti.diagram.custom.variablewatch.proto.PmultiDiagramEditorVWID")){
				if(! ((MultiDiagramEditorInput) input).isVW()){
					return false;
				}
			}
		}
 			
		return super.matches(editorRef, input);	
	
	}
}
