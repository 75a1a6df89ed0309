/*
 * Pairs a read-only CCombo with a CLabel in a two-column grid: the label shows the image of the
 * selected item, and each item also keeps a value for the model. When the user picks an item, the
 * listener updates the image and, if a command was set, hands it the item's value and this widget
 * and executes it. select only updates the image; programmatic selection in SWT fires no selection
 * event, so no command runs. An item's value falls back to its text when none is given.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.combobox;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.AbstractMultiTransactionalCommand;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiComposite;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * A read-only combo whose items carry an image (shown beside the combo for the selected item) and
 * a value (what the model stores for the item). Selecting an item runs the command set with
 * {@link #setExecuteCommandOnSelection}.
 */
public class ImageCombo extends Composite {

	/** One entry of the combo. */
	public static class ImageComboItem {
		private final String _text;
		private final Image _image;
		private final String _value;

		public ImageComboItem(String text, Image image, String value) {
			_text = text;
			_image = image;
			_value = value;
		}

		public String getText() {
			return _text;
		}

		public Image getImage() {
			return _image;
		}

		public String getValue() {
			return _value;
		}
	}

	private final CLabel _imageLabel;
	private final CCombo _combo;
	/**
	 * Kept parallel to the combo's entries: index i means the same item in both, and only addAll
	 * and removeAll change them, always together.
	 */
	private final List<ImageComboItem> _items = new ArrayList<ImageComboItem>();
	/**
	 * Null means a selection only updates the image.
	 */
	private AbstractMultiTransactionalCommand _command;

	public ImageCombo(Composite parent) {
		super(parent, SWT.NONE);
		GridLayout layout = new GridLayout(2, false);
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		setLayout(layout);
		setBackground(MultiComposite.DEFAULT_BACKGROUND_COLOR);
		_imageLabel = new CLabel(this, SWT.NONE);
		_imageLabel.setBackground(MultiComposite.DEFAULT_BACKGROUND_COLOR);
		_combo = new CCombo(this, SWT.READ_ONLY | SWT.BORDER);
		_combo.setBackground(MultiComposite.DEFAULT_BACKGROUND_COLOR);
		_combo.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		_combo.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				showSelectedImage();
				// The index is -1 when nothing is selected, which leaves nothing to store.
				if (_command != null && getSelectionIndex() != -1) {
					try {
						// The item's value is passed rather than the shown text, e.g. the entry
						// {"Up", null, 3} stores "3".
						_command.addParameter(MultiComposite.SELECTED_VALUE, getItem(getSelectionIndex()).getValue());
						_command.addParameter(MultiComposite.SOURCE_WIDGET, ImageCombo.this);
						_command.executeCommand();
					} catch (ExecutionException ex) {
						// On failure the combo keeps the new selection; the error is only logged.
						ExceptionLogger.logException(ex);
					}
				}
			}
		});
	}

	public void setExecuteCommandOnSelection(AbstractMultiTransactionalCommand command) {
		_command = command;
	}

	/**
	 * Adds the items; each entry holds the text, and optionally the image and the value, in that
	 * order.
	 */
	public void addAll(List<Object[]> entries) {
		for (Object[] entry : entries) {
			String text = entry.length > 0 ? String.valueOf(entry[0]) : ""; //$NON-NLS-1$
			// A second element that is not an Image gives no image rather than an error.
			Image image = entry.length > 1 && entry[1] instanceof Image ? (Image) entry[1] : null;
			// Example: {"Left", img} gives text "Left" and value "Left"; an empty array gives text
			// "" and value "".
			String value = entry.length > 2 && entry[2] != null ? String.valueOf(entry[2]) : text;
			_items.add(new ImageComboItem(text, image, value));
			_combo.add(text);
		}
	}

	public void removeAll() {
		_items.clear();
		_combo.removeAll();
		_imageLabel.setImage(null);
	}

	public ImageComboItem getItem(int index) {
		return _items.get(index);
	}

	public int getSelectionIndex() {
		return _combo.getSelectionIndex();
	}

	/** @return the index of the item with the text or the value; -1 when none has it */
	public int indexOf(String textOrValue) {
		for (int i = 0; i < _items.size(); i++) {
			// Text is tested before value, and the first match wins; texts and values built by
			// addAll are never null, so a null argument returns -1.
			if (_items.get(i).getText().equals(textOrValue) || _items.get(i).getValue().equals(textOrValue)) {
				return i;
			}
		}
		return -1;
	}

	public void select(int index) {
		// Lets a miss from indexOf, -1, clear the selection and the image.
		if (index < 0) {
			_combo.deselectAll();
		} else {
			_combo.select(index);
		}
		showSelectedImage();
	}

	@Override
	public void setToolTipText(String text) {
		super.setToolTipText(text);
		// The inner combo gets the tooltip too, since it covers most of the composite.
		_combo.setToolTipText(text);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// The inner combo is changed as well, so it shows its disabled look.
		_combo.setEnabled(enabled);
	}

	private void showSelectedImage() {
		int index = getSelectionIndex();
		_imageLabel.setImage(index < 0 ? null : _items.get(index).getImage());
		// Lays out again so the label column resizes to the new image, or to none.
		layout();
	}
}
