package com.dravera.pas.platform.gui.references.extension;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.List;

/**
 * What the references view looks up: the interfaces of a selected element, in its project, under
 * a title naming the element.
 */
public class ReferencesInfo {

	private final String title;

	private final List<IMInterface> interfaces;

	private final Project project;

	public ReferencesInfo(String title, List<? extends IMInterface> interfaces, Project project) {
		this.title = title;
		this.interfaces = new ArrayList<IMInterface>(interfaces);
		this.project = project;
	}

	public String getTitle() {
		return title;
	}

	public List<IMInterface> getInterfaces() {
		return interfaces;
	}

	public Project getProject() {
		return project;
	}
}
