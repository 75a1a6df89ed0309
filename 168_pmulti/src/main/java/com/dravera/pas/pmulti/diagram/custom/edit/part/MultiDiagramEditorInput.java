/*
 * Wraps a workspace file as an editor input that also carries a diagram page definition and a
 * fixed flag. Equality needs a matching flag as well as the file-based equality inherited from
 * FileEditorInput. The tooltip and name are built from the page definition. The adapter exposes
 * the file, or the page while the definition is still held. disconnectModelObjects drops that
 * definition, after which the tooltip is empty and the adapter no longer returns a page.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.part;

import com.dravera.pas.platform.gui.util.NamingObjectsUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;

import java.io.File;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IPersistableElement;
import org.eclipse.ui.part.FileEditorInput;

/**
 * A file editor input for a diagram page. Two inputs are only equal if they
 * also agree in their variable watch flag.
 */
public class MultiDiagramEditorInput extends FileEditorInput {

	private PageDefinition _pageDefinition;
	/**
	 * Fixed at construction; the two-argument constructor always sets it to false.
	 */
	private final boolean _isVW;

	public MultiDiagramEditorInput(IFile file, PageDefinition pageDefinition) {
		super(file);
		_pageDefinition = pageDefinition;
		_isVW = false;
	}

	public MultiDiagramEditorInput(IFile file, PageDefinition pageDefinition, boolean isVW) {
		super(file);
		_pageDefinition = pageDefinition;
		_isVW = isVW;
	}
		
	@Override
	public boolean equals(Object obj) {
		// Rejects other types first, then compares the flag, and only then lets FileEditorInput
		// compare files, so the same file wrapped with and without the flag gives two unequal
		// inputs.
		if (!(obj instanceof MultiDiagramEditorInput))
			return false;
		final MultiDiagramEditorInput other = (MultiDiagramEditorInput) obj;
		if (_isVW != other.isVW()) {
			return false;
		}
		return super.equals(obj);
	}

	public PageDefinition getPageDefinition() {
		return _pageDefinition;
	}

	public String getToolTipText() {		
		if (_pageDefinition != null) {
			// For example, hierarchy path "A/B" on a page named "P" with no component block type
			// becomes "A/B" + separator + "P" before the project bracket decoration is applied.
			String path = _pageDefinition.getHierarchyPath();
			// if this page has no component block type, append the page name
			if (_pageDefinition.getPage().getCbType() == null) {
				path = path + File.separator +  _pageDefinition.getName();
			}			
			return NamingObjectsUtil.displaySameNameProjectWithBrackets(_pageDefinition, path);
		} else {
			// Reached when the input was built with a null definition or after
			// disconnectModelObjects.
			return "";
		}
	}

	public String getName() {
		// The name is prefixed with the project name
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(_pageDefinition);
		String projName = pasProject.getName() + ": ";
		// A non-top page is named after its component block type and a top page after its
		// definition, each prefixed as "Project: ".
		if (!_pageDefinition.getPage().isTopPage())
			return projName + _pageDefinition.getPage().getCbType().getName();

		// If this is the top page - return the page name
		return projName + _pageDefinition.getName();
	}
	
	/**
	 * Always reports the input as non-existent and gives no image or persistable element, whatever
	 * the file's state.
	 */
	public boolean exists() {
		return false;
	}

	public ImageDescriptor getImageDescriptor() {
		return null;
	}

	public IPersistableElement getPersistable() {
		return null;
	}

	@SuppressWarnings("unchecked")
	public Object getAdapter(Class adapter) {
		// Only IFile and PBaseObject are answered; every other adapter request yields null without
		// consulting the superclass.
		if (adapter == IFile.class)
			return getFile();
		if (adapter == PBaseObject.class && _pageDefinition != null)
			return _pageDefinition.getPage();
		return null;
	}

	public boolean isVW() {
		return _isVW;
	}
	
	public void disconnectModelObjects() {
		// After this, getToolTipText returns "" and getAdapter stops returning the page; the file
		// reference is kept.
		_pageDefinition = null;
	}
	
}
