/*
 * Shows deployment validation results in a resizable dialog with a single OK button. The
 * constructor keeps the result list, and `MessageDialog` calls `createCustomArea` when it builds
 * the dialog. `createCustomArea` adds a three-column table of description, target and source,
 * filled by `getTableItemsTexts`. That method turns each result into one row of texts, using
 * `toText` for a parent-qualified target name. Duplicate rows collapse into one while first-seen
 * order is kept.
 */
package com.dravera.pas.platform.deployment.gui.dialogs;

import com.dravera.pas.platform.deployment.gui.internal.resources.ResourceMessages;
import com.dravera.pas.platform.deployment.gui.logic.DeploymentMessageHandler;
import com.dravera.pas.platform.deployment.model.DeploymentValidationResultObject;
import com.dravera.pas.platform.deployment.model.IDeployableUnit;
import com.dravera.pas.platform.deployment.model.IDeploymentTarget;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

public class DeploymentMessageDialog extends MessageDialog {
	/**
	 * Column widths are in pixels; together the three columns start 650 pixels wide.
	 */
	private static final int _descriptionColumnWidth = 400;
	private static final int _targetColumnWidth = 125;
	private static final int _sourceColumnWidth = 125;
	/**
	 * Used as the source cell when a result has no deployable unit.
	 */
	private static final String _emptyString = "";

	private List<DeploymentValidationResultObject> _deploymentResultObjects;

	public DeploymentMessageDialog(Shell parent,
			List<DeploymentValidationResultObject> deploymentResultObjects,
			int dialogType) {
		// The title gets a fixed prefix and the description a leading line break; the image is
		// null, and the only button is OK, which is also the default at index 0.
		super(parent, "PAS4000 " + ResourceMessages.DeployDialog_TITLE,
				null, '\n'+ ResourceMessages.DeployDialog_DESCRIPTION, dialogType,
				new String[] { IDialogConstants.OK_LABEL }, 0);
		// The list is kept as given and only read when the custom area is built; a null list makes
		// `getTableItemsTexts` throw a `NullPointerException`.
		_deploymentResultObjects = deploymentResultObjects;
	}

	@Override
	protected Control createCustomArea(Composite mainComposite) {
		Composite tableComposite = new Composite(mainComposite, SWT.NONE);
		GridLayout tableCompositeGL = new GridLayout();
		tableComposite.setLayout(tableCompositeGL);
		GridData tableCompositeGD = new GridData(GridData.FILL_BOTH);
		// Spans two columns of the parent's grid so the table can take the full dialog width.
		tableCompositeGD.horizontalSpan = 2;
		tableCompositeGD.grabExcessHorizontalSpace = true;
		// Fixes the preferred height at 200 pixels; further rows are reached through the vertical
		// scroll bar.
		tableCompositeGD.heightHint = 200;
		tableComposite.setLayoutData(tableCompositeGD);

		final Table table = new Table(tableComposite, SWT.H_SCROLL
				| SWT.V_SCROLL | SWT.BORDER);
		table.setHeaderVisible(true);
		GridData tableGD = new GridData(GridData.FILL_BOTH);
		tableGD.grabExcessHorizontalSpace = true;
		table.setLayoutData(tableGD);

		TableColumn descriptionTableColumn = new TableColumn(table, SWT.NONE);
		descriptionTableColumn
				.setText(ResourceMessages.DeployDialog_TABLE_DESCRIPTION_COLUMN);
		// Columns can be dragged into another order by the user; each row's texts still follow
		// creation order.
		descriptionTableColumn.setMoveable(true);
		descriptionTableColumn.setWidth(_descriptionColumnWidth);

		TableColumn resourceTableColumn = new TableColumn(table, SWT.NONE);
		resourceTableColumn
				.setText(ResourceMessages.DeployDialog_TABLE_TARGET_COLUMN);
		resourceTableColumn.setMoveable(true);
		resourceTableColumn.setWidth(_targetColumnWidth);

		TableColumn programTableColumn = new TableColumn(table, SWT.NONE);
		programTableColumn
				.setText(ResourceMessages.DeployDialog_TABLE_SOURCE_COLUMN);
		programTableColumn.setMoveable(true);
		programTableColumn.setWidth(_sourceColumnWidth);

		for (List<String> tableItemTexts : getTableItemsTexts()) {
			TableItem tableItem = new TableItem(table, SWT.NONE);
			// Each list holds description, target and source in the same order the columns were
			// created.
			tableItem.setText(tableItemTexts.toArray(new String[0]));
		}
		return tableComposite;
	}

	@Override
	protected boolean isResizable() {
		return true;
	}

	private Set<List<String>> getTableItemsTexts() {
		// `LinkedHashSet` compares the lists by content. Two results that yield the same three
		// texts, e.g. an identical message on the same target and unit, therefore produce a single
		// row, placed where the first one appeared.
		Set<List<String>> tableItemsTexts = new LinkedHashSet<List<String>>();
		for (DeploymentValidationResultObject deploymentResultObject : _deploymentResultObjects) {
			List<String> tableItemTexts = new LinkedList<String>();
			String message = deploymentResultObject.getMessage();
			// The raw message is passed together with its result object, and the handler's return
			// value becomes the description cell.
			tableItemTexts.add(DeploymentMessageHandler.getMessage(
					deploymentResultObject, message));
			IDeploymentTarget target = deploymentResultObject.getTarget();
			tableItemTexts.add(toText(target));
			IDeployableUnit value = deploymentResultObject
					.getDeployableUnit();
			tableItemTexts.add(value == null ? _emptyString : value
					.getDisplayName());
			tableItemsTexts.add(tableItemTexts);
		}
		return tableItemsTexts;
	}

	/**
	 * A null target gives an empty string. A target whose parent is also a deployment target gives
	 * "Parent.Child", e.g. parent "Rack" and target "Slot1" yield "Rack.Slot1". Otherwise only the
	 * target's own display name is returned, and just one parent level is added.
	 */
	private String toText(IDeploymentTarget target) {
		StringBuilder builder = new StringBuilder();
		if (target != null) {
			PBaseObject parent = target.getParent();
			if (parent instanceof IDeploymentTarget) {
				IDeploymentTarget parentTarget = (IDeploymentTarget) parent;
				builder = builder.append(
						(parentTarget).getDisplayName()).append('.');
			}
			builder = builder.append(target.getDisplayName());
		}
		return builder.toString();
	}
}
