package com.dravera.pas.platform.gui.compare.text;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareEditorInput;
import org.eclipse.compare.IStreamContentAccessor;
import org.eclipse.compare.ITypedElement;
import org.eclipse.compare.structuremergeviewer.Differencer;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.graphics.Image;

/**
 * Compare input of two texts, shown side by side in the text compare viewer with their lines
 * numbered. Subclasses give the two texts.
 */
public abstract class LineNumberedTextCompareInput extends CompareEditorInput {

	public LineNumberedTextCompareInput(CompareConfiguration configuration) {
		super(configuration);
	}

	/** @return the left text */
	protected abstract String getLeft();

	/** @return the right text */
	protected abstract String getRight();

	/**
	 * @return the differences of the two texts, or null when they are equal
	 */
	@Override
	protected Object prepareInput(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
		String left = getLeft();
		String right = getRight();
		return new Differencer().findDifferences(false, monitor, null, null,
				new TextElement(getCompareConfiguration().getLeftLabel(null), left == null ? "" : left), //$NON-NLS-1$
				new TextElement(getCompareConfiguration().getRightLabel(null), right == null ? "" : right)); //$NON-NLS-1$
	}

	/**
	 * A text, as the compare viewers read it.
	 */
	private static class TextElement implements ITypedElement, IStreamContentAccessor {
		private final String _name;
		private final String _text;

		TextElement(String name, String text) {
			_name = name;
			_text = text;
		}

		@Override
		public String getName() {
			return _name;
		}

		@Override
		public Image getImage() {
			return null;
		}

		@Override
		public String getType() {
			return ITypedElement.TEXT_TYPE;
		}

		@Override
		public InputStream getContents() {
			return new ByteArrayInputStream(_text.getBytes(StandardCharsets.UTF_8));
		}
	}
}
