/*
 * Supplies tree labels for connection nodes. A ConnectionNodeWrapper gets a fixed icon from the
 * plug-in's image registry, and its text is the namespace name of the interface at the far end of
 * the connection, seen from the node's parent. Every other element falls back to the plain
 * LabelProvider behaviour.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.cnf;

import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.mapping.gui.Activator;
import com.dravera.pas.platform.interaspect.services.namespace.ICMNamespaceService;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class ICMTreeViewLabelProvider extends LabelProvider {

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.jface.viewers.LabelProvider#getImage(java.lang.Object)
	 */
	@Override
	public Image getImage(Object obj) {
		if (obj instanceof ConnectionNodeWrapper) {
			return Activator.getDefault()
					.getImageFromRegistry(
							"/icons/full/connectedInterface.png");
		}
		return super.getImage(obj);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.jface.viewers.LabelProvider#getText(java.lang.Object)
	 */
	@Override
	public String getText(Object element) {
		if (element instanceof ConnectionNodeWrapper) {
			ConnectionNodeWrapper wrapper = (ConnectionNodeWrapper) element;
			IACConnection conn = wrapper.getData();
			ICMInterface inter = wrapper.getParent();
			ICMInterface interfaceOne = (ICMInterface) conn
					.getIMInterfaceOne();
			ICMInterface interfaceTwo = (ICMInterface) conn
					.getIMInterfaceTwo();
			// The label stays empty when no agree input is set and the parent is identical to
			// neither end of the connection.
			String name = "";
			// A set agree input takes precedence. Otherwise the parent is matched against each end
			// by reference (==), not equals, and the opposite end is named.
			if (wrapper.getAgreeInput()!=null) {
				name = ICMNamespaceService.getInstance()
						.getGeneralNamespaceName(wrapper.getAgreeInput());
			} else if (interfaceOne == inter) {
				name = ICMNamespaceService.getInstance()
						.getGeneralNamespaceName(interfaceTwo);
			} else if (interfaceTwo == inter) {
				name = ICMNamespaceService.getInstance()
						.getGeneralNamespaceName(interfaceOne);
			}
			return name;
		}
		return super.getText(element);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.jface.viewers.LabelProvider#dispose()
	 */
	@Override
	public void dispose() {
		super.dispose();
	}
}
