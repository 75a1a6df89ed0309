/*
 * Supplies the editor's label, icon and property rows for a page. On the first request for
 * descriptors it takes the inherited rows and appends six of its own in a fixed order: rows,
 * columns, zoom, component block type, reviewer name and review date, which is also the order they
 * reach the property list. The filled list is cached on the provider and returned unchanged
 * afterwards.
 */
package com.dravera.pas.pmulti.pmultiModel.provider;

import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.provider.PVersionObjectItemProvider;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;
import java.util.List;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;

/**
 * The item provider of {@link com.dravera.pas.pmulti.pmultiModel.Page}: its label, image and property
 * descriptors in the trees and property sheets of the multi-program editor.
 */
public class PageItemProvider extends PVersionObjectItemProvider implements IEditingDomainItemProvider,
		IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {

	public PageItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// Only the first call builds; every later call on this provider returns the list already
		// built.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			// The order of these calls sets the order of the rows, and each call must follow the
			// superclass call, which leaves the list in place to add to.
			addRowsPropertyDescriptor(object);
			addColumnsPropertyDescriptor(object);
			addZoomPropertyDescriptor(object);
			addCbTypePropertyDescriptor(object);
			addReviewerNamePropertyDescriptor(object);
			addReviewDatePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	protected void addRowsPropertyDescriptor(Object object) {
		// Rows, columns, zoom, reviewer name and review date share one shape: settable,
		// single-line, without sorted choices, and shown with the generic value icon.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_Page_rows_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Page_rows_feature", "_UI_Page_type"),
				PmultiPackage.Literals.PAGE__ROWS,
				true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	protected void addColumnsPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_Page_columns_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Page_columns_feature", "_UI_Page_type"),
				PmultiPackage.Literals.PAGE__COLUMNS,
				true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	protected void addZoomPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_Page_zoom_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Page_zoom_feature", "_UI_Page_type"),
				PmultiPackage.Literals.PAGE__ZOOM,
				true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	protected void addCbTypePropertyDescriptor(Object object) {
		// Unlike the other page rows, the component block type row offers its candidates sorted
		// and has no icon.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_Page_cbType_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Page_cbType_feature", "_UI_Page_type"),
				PmultiPackage.Literals.PAGE__CB_TYPE,
				true, false, true, null, null, null));
	}

	protected void addReviewerNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_Page_reviewerName_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Page_reviewerName_feature", "_UI_Page_type"),
				PmultiPackage.Literals.PAGE__REVIEWER_NAME,
				true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * The description of each row is the generic description template filled with the feature name
	 * and the page type name, both looked up by key through getResourceLocator.
	 */
	protected void addReviewDatePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(),
				getString("_UI_Page_reviewDate_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Page_reviewDate_feature", "_UI_Page_type"),
				PmultiPackage.Literals.PAGE__REVIEW_DATE,
				true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	@Override
	public Object getImage(Object object) {
		// The icon key is resolved by the plug-in singleton, then passed through overlayImage for
		// any decoration the edit framework adds.
		return overlayImage(object, getResourceLocator().getImage("full/obj16/Page"));
	}

	@Override
	public String getText(Object object) {
		String label = ((PObject) object).getName();
		// A page without a name shows only the type label; a page named P1 shows the type label, a
		// space, then P1.
		return label == null || label.length() == 0 ? getString("_UI_Page_type") : getString("_UI_Page_type") + " " + label;
	}

	@Override
	public ResourceLocator getResourceLocator() {
		return PmultiEditPlugin.INSTANCE;
	}
}
