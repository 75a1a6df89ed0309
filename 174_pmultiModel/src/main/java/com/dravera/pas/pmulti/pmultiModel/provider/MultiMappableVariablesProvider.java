/*
 * Finds the interface variables in a project whose name matches a given name, ignoring case.
 * getMappableVariables builds a visitor holding that name, has the project's instance controller
 * walk its instance tree with it, and returns what the visitor gathered. Block instances are
 * ignored; only hardware-point interfaces and the sub-interfaces nested under them are searched.
 */
package com.dravera.pas.pmulti.pmultiModel.provider;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.IMappableVariablesProvider;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.ast.IMultiAstVistor;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.runtime.Assert;

public class MultiMappableVariablesProvider implements IMappableVariablesProvider {
	public Collection<IMAbstractVariable> getMappableVariables(IPasProject pasProject, String variableName) {
		MultiMappableAstVistor visitor = new MultiMappableAstVistor(variableName);
		MultiInstanceController.getInstance(pasProject).accept(visitor);
		return visitor.getMatches();
	}

	class MultiMappableAstVistor implements IMultiAstVistor {
		private String _varName;
		private List<IMAbstractVariable> _matches;

		public MultiMappableAstVistor(String variableName) {
			// A null name fails here, when the visitor is built, rather than later inside
			// equalsIgnoreCase during the walk.
			Assert.isNotNull(variableName);
			_varName = variableName;
			_matches = new ArrayList<IMAbstractVariable>();
		}

		public List<IMAbstractVariable> getMatches() {
			return this._matches;
		}

		public void visitTBlockInstance(TBlockInstance pBlockInstance) {
			// not used
		}

		/**
		 * Recursion goes on only below hardware-point interfaces, so a hardware-point
		 * sub-interface under any other category is not reached from here.
		 */
		public void visitTInterfaceInstance(TInterfaceInstance ifce) {
			//properties
			if (ifce.getBlockInterface().getCategory() == InterfaceCategory.HARDWARE_POINTS) { // if hardware pins
				if (_varName.equalsIgnoreCase(ifce.getName())) { // same name
					this._matches.add(ifce.getMultiDomainObject());
				}
				// sub-interface elements
				for (TInterfaceInstance subIfce : ifce.getInterfaceInstances()) {
					visitTInterfaceInstance(subIfce);
				}
			}
		}

	}

}
