/*
 * Wraps one project as a text element for the compare framework. Its name is the project name and
 * it has no image. Each getContents call builds the mapping text again and encodes it as UTF-8, so
 * every read shows the project's current mappings.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.mappingscompare;

import com.dravera.pas.platform.logic.resources.IPasProject;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.eclipse.compare.IStreamContentAccessor;
import org.eclipse.compare.ITypedElement;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.swt.graphics.Image;

/**
 * One side of a mappings comparison: the mappings of a project as text.
 */
public class MappingsCompareItem implements ITypedElement, IStreamContentAccessor {

	private final IPasProject project;

	public MappingsCompareItem(IPasProject project) {
		this.project = project;
	}

	public IPasProject getProject() {
		return project;
	}

	public String getName() {
		return project.getName();
	}

	public Image getImage() {
		return null;
	}

	/**
	 * Text type makes the compare framework show this side in a text viewer.
	 */
	public String getType() {
		return ITypedElement.TEXT_TYPE;
	}

	public InputStream getContents() throws CoreException {
		return new ByteArrayInputStream(
				MappingsCompareUtilities.getMappingContents(project).getBytes(StandardCharsets.UTF_8));
	}
}
