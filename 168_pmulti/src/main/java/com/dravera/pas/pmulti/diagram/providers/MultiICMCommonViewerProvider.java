package com.dravera.pas.pmulti.diagram.providers;

import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.CompleteMappingEditorConstants.MappingType;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.AbstractICMCommonViewerOperation;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.ICMCommonViewerProvider;
import com.dravera.pas.platform.interaspect.mapping.gui.filter.ICMMappingCommonViewerFilter;
import com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.Page;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.jface.viewers.Viewer;

/**
 * 
 * Provider for accessing Common Viewer Extension Operation. This class will be
 * implementing the Common Viewer Provider Extension which will be providing a
 * list of filters for setting the contents of the Common Viewer according to
 * the kind of action opted by the user from the User Interface.
 */
public class MultiICMCommonViewerProvider extends AbstractProvider implements ICMCommonViewerProvider {

	@Override
	public boolean provides(IOperation operation) {

		// Subclasses of AbstractICMCommonViewerOperation are provided as well.
		if (operation instanceof AbstractICMCommonViewerOperation) {
			return true;
		}

		return false;
	}

	@Override
	public List<ICMMappingCommonViewerFilter> getFilters(MappingType mappingType, String side) {

		List<ICMMappingCommonViewerFilter> filters = new ArrayList<ICMMappingCommonViewerFilter>();

		// Every mapping type gets exactly this one filter; the switch below adds nothing for any
		// case.
		filters.add(new CommonMultiViewerFilter(mappingType));

		switch (mappingType) {
		case IO_IO:
			break;

		default:
			break;
		}

		return filters;
	}

	/**
	 * 
	 * A Filter which excludes pages and block interface instances of the
	 * project from the common viewer
	 */
	private class CommonMultiViewerFilter extends ICMMappingCommonViewerFilter {

		private final MappingType type;

		public CommonMultiViewerFilter(MappingType type) {
			this.type = type;
		}

		/**
		 * Order: block interface instances and pages are always hidden; an ICMInterface wrapping a
		 * BlockInterfaceInstance is shown only for VAR_IO, VAR_VAR and VAR_MODBUS; everything else
		 * is shown.
		 */
		@Override
		public boolean select(Viewer viewer, Object parentElement, Object element) {

			/* Block Interface Instances should always be ignored */
			if (element instanceof BlockInterfaceInstance)
				return false;

			/* Pages shall also be ignored. */
			else if (element instanceof Page)
				return false;

			else if (element instanceof ICMInterface) {
				// If this returns null, the instanceof check fails and the element stays visible.
				IMInterface interf = ((ICMInterface) element).getContainedDomainObject();
				if (interf instanceof BlockInterfaceInstance) {
					switch (type) {
					case VAR_IO:
					case VAR_VAR:
					case VAR_MODBUS:
						return true;

					default:
						return false;
					}
				}
			}

			return true;
		}

	}
}
