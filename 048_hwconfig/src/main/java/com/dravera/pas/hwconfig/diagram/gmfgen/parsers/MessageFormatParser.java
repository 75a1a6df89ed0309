/*
 * Shows a fixed list of an element's attributes as one text and writes such a text back into them.
 * The values go through a MessageFormat built from getDefaultPattern, made lazily once for display
 * and once for editing. isValidEditString parses and converts a text to check it, and
 * getParseCommand parses it again and sets the converted values inside a transaction.
 * isAffectingEvent tells whether a change notification touches one of the attributes.
 */
package com.dravera.pas.hwconfig.diagram.gmfgen.parsers;

import java.text.FieldPosition;
import java.text.MessageFormat;
import java.text.ParsePosition;
import java.util.Collections;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.common.core.command.UnexecutableCommand;
import org.eclipse.gmf.runtime.common.ui.services.parser.IParser;
import org.eclipse.gmf.runtime.common.ui.services.parser.IParserEditStatus;
import org.eclipse.gmf.runtime.common.ui.services.parser.ParserEditStatus;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.jface.text.contentassist.IContentAssistProcessor;
import org.eclipse.osgi.util.NLS;

import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditorPlugin;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.Messages;

/**
 * Shows and edits attributes of an element as one text: {0} {1} ... in a message pattern.
 */
public class MessageFormatParser implements IParser {

	/**
	 * Order matters: attribute i fills placeholder {i}.
	 */
	private final EAttribute[] features;

	private MessageFormat viewProcessor;

	private MessageFormat editProcessor;

	public MessageFormatParser(EAttribute[] features) {
		this.features = features;
	}

	/**
	 * Placeholders are separated by one space: two attributes give "{0} {1}", and none give an
	 * empty pattern.
	 */
	protected String getDefaultPattern() {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < features.length; i++) {
			if (i > 0) {
				sb.append(' ');
			}
			sb.append('{').append(i).append('}');
		}
		return sb.toString();
	}

	/**
	 * Built on first use and then kept, so a later change in getDefaultPattern's result does not
	 * reach it.
	 */
	protected MessageFormat getViewProcessor() {
		if (viewProcessor == null) {
			viewProcessor = new MessageFormat(getDefaultPattern());
		}
		return viewProcessor;
	}

	protected MessageFormat getEditProcessor() {
		if (editProcessor == null) {
			editProcessor = new MessageFormat(getDefaultPattern());
		}
		return editProcessor;
	}

	protected Object[] getValues(EObject element) {
		Object[] values = new Object[features.length];
		for (int i = 0; i < features.length; i++) {
			Object value = element.eGet(features[i]);
			// A null value becomes an empty string, since MessageFormat would print it as "null".
			values[i] = value == null ? "" : value; //$NON-NLS-1$
		}
		return values;
	}

	public String getEditString(IAdaptable adapter, int flags) {
		EObject element = adapter.getAdapter(EObject.class);
		return getEditProcessor().format(getValues(element), new StringBuffer(), new FieldPosition(0)).toString();
	}

	public String getPrintString(IAdaptable adapter, int flags) {
		EObject element = adapter.getAdapter(EObject.class);
		return getViewProcessor().format(getValues(element), new StringBuffer(), new FieldPosition(0)).toString();
	}

	public IParserEditStatus isValidEditString(IAdaptable adapter, String editString) {
		ParsePosition pos = new ParsePosition(0);
		// With pattern "{0} {1}", the text "a b c" gives "a" and "b c": the last placeholder takes
		// the rest of the text.
		Object[] values = getEditProcessor().parse(editString, pos);
		// On failure, the status reports the index where parsing stopped.
		if (values == null) {
			return new ParserEditStatus(HwconfigDiagramEditorPlugin.ID, IParserEditStatus.UNEDITABLE,
					NLS.bind(Messages.MessageFormatParser_InvalidInputError, Integer.valueOf(pos.getErrorIndex())));
		}
		// Parsed values or attributes beyond the shorter array are ignored; the first value its
		// attribute's type rejects makes the whole text uneditable.
		for (int i = 0; i < values.length && i < features.length; i++) {
			if (getValidNewValue(features[i], values[i]) == null) {
				return new ParserEditStatus(HwconfigDiagramEditorPlugin.ID, IParserEditStatus.UNEDITABLE,
						NLS.bind(Messages.MessageFormatParser_InvalidInputError, values[i]));
			}
		}
		return ParserEditStatus.EDITABLE_STATUS;
	}

	/**
	 * VALUE converted to the attribute's type; null when it is not of that type.
	 */
	protected Object getValidNewValue(EAttribute feature, Object value) {
		EDataType type = feature.getEAttributeType();
		// Parsed values arrive as strings and go through the data type's createFromString; for an
		// integer attribute, "12" gives 12, while "x" throws and yields null.
		if (value instanceof String) {
			try {
				return EcoreUtil.createFromString(type, (String) value);
			} catch (RuntimeException e) {
				return null;
			}
		}
		// A value that is not a string is kept only if it is already of the type.
		return type.isInstance(value) ? value : null;
	}

	public ICommand getParseCommand(IAdaptable adapter, String newString, int flags) {
		final Object[] values = getEditProcessor().parse(newString, new ParsePosition(0));
		final EObject element = adapter.getAdapter(EObject.class);
		TransactionalEditingDomain editingDomain = TransactionUtil.getEditingDomain(element);
		// Without a parse result, or without a transactional editing domain for the element, the
		// edit cannot run.
		if (values == null || editingDomain == null) {
			return UnexecutableCommand.INSTANCE;
		}
		return new AbstractTransactionalCommand(editingDomain, "", Collections.EMPTY_LIST) { //$NON-NLS-1$

			protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				// Conversion happens here at execution, one attribute per parsed value.
				for (int i = 0; i < values.length && i < features.length; i++) {
					element.eSet(features[i], getValidNewValue(features[i], values[i]));
				}
				return CommandResult.newOKCommandResult();
			}
		};
	}

	public boolean isAffectingEvent(Object event, int flags) {
		if (event instanceof Notification) {
			Object feature = ((Notification) event).getFeature();
			// Attributes are compared by identity with the notification's feature; events that are
			// not notifications never count.
			for (EAttribute f : features) {
				if (f == feature) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * No content assist is offered while editing.
	 */
	public IContentAssistProcessor getCompletionProcessor(IAdaptable element) {
		return null;
	}
}
