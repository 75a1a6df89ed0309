package com.dravera.pas.pmulti.diagram.providers;

import java.text.MessageFormat;
import java.text.ParsePosition;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.common.core.command.UnexecutableCommand;
import org.eclipse.gmf.runtime.common.ui.services.parser.IParser;
import org.eclipse.gmf.runtime.common.ui.services.parser.IParserEditStatus;
import org.eclipse.gmf.runtime.common.ui.services.parser.ParserEditStatus;
import org.eclipse.jface.text.contentassist.IContentAssistProcessor;

/**
 * Reference implementation of a parser supporting different view and edit
 * formats. It is used by the element labeling. The element label parsing
 * algorithm is described in
 * {@link org.eclipse.gmf.runtime.common.ui.services.parser.CommonParserService}.
 *
 */
public abstract class PmultiAbstractParser
    implements IParser {

	/** View pattern */
   private String viewPattern;

	/** View message format */
   private MessageFormat viewProcessor;

   /** Editing pattern */
   private String editPattern;

	/** Editing message format */
   private MessageFormat editProcessor;

   /**
    * Returns the view pattern. For more info see
    * {@link java.text.MessageFormat}
    * 
    * @return The view pattern.
    */
   public String getViewPattern() {
      return viewPattern;
   }

   /**
    * Returns the parse format for view representation.
    * 
    * @return The view processor.
    */
   protected MessageFormat getViewProcessor() {
      return viewProcessor;
   }

   /**
    * Returns the edit pattern. For more info see {@link java.text.MessageFormat}
    * 
    * @return The edit pattern.
    */
   public String getEditPattern() {
      return editPattern;
   }

   /**
    * Returns the parse format for the editor part.
    * 
    * @return The edit processor.
    */
   protected MessageFormat getEditProcessor() {
      return editProcessor;
   }

   /**
	 * @return View string for given element and style
	 */
   public String getPrintString(IAdaptable element, int flags) {
      return getStringByPattern(element, flags, getViewPattern(),
            getViewProcessor());
   }

   /**
	 * @return Edit String for the given element and style
	 */
   public String getEditString(IAdaptable element, int flags) {
      // The edit string is built from the same edit processor that isValidEditString and
      // getParseCommand use to parse, so an unchanged edit string parses back.
      return getStringByPattern(element, flags, getEditPattern(),
            getEditProcessor());
   }

   /**
    * Both getPrintString and getEditString route here; they differ only in which pattern and
    * MessageFormat are passed, so subclasses format the element once for both uses.
    */
   protected abstract String getStringByPattern(IAdaptable element, int flags,
         String pattern, MessageFormat format);

   /**
	 * {@inheritDoc}
	 */
   @Override
   public IParserEditStatus isValidEditString(IAdaptable element,
         String editString) {
      // Parsing starts at index 0. On failure MessageFormat.parse returns null and records the
      // failing offset as the error index, which goes into the status message.
      ParsePosition pos = new ParsePosition(0);
      Object values[] = getEditProcessor().parse(editString, pos);
      if (values == null) {
         return new ParserEditStatus("com.dravera.pas.pmulti.diagram", //$NON-NLS-1$
               IParserEditStatus.UNEDITABLE, "Invalid input at " + pos.getErrorIndex()); //$NON-NLS-1$
      }
      // Values reach the semantic check only after the text has parsed.
      return validateNewValues(values);
   }

   /**
    * Validates current property values taken from edit string.
    * 
    * @param values
    *           Property values of current element.
    * @return NOT null, default implementation always returns
    *         {@link IParserEditStatus#EDITABLE}
    */
   protected IParserEditStatus validateNewValues(Object values[]) {
      // Subclasses override this to reject values. Any code other than EDITABLE blocks both
      // isValidEditString and getParseCommand.
      return ParserEditStatus.EDITABLE_STATUS;
   }

   /**
	 * {@inheritDoc}
	 */
   @Override
   public ICommand getParseCommand(IAdaptable element, String newString,
         int flags) {
      Object values[] = getEditProcessor().parse(newString, new ParsePosition(0));
      // This repeats the checks of isValidEditString, so text that does not parse or validate
      // yields the unexecutable command rather than null.
      if (values == null || validateNewValues(values).getCode() != IParserEditStatus.EDITABLE) {
         return UnexecutableCommand.INSTANCE;
      }
      // The subclass only ever receives values that parsed and passed validateNewValues.
      return getParseCommand(element, values);

   }

   /**
    * The method returns a command to change element properties by edited string
    * representation
    * 
    * @param element
    *           The element to change.
    * @param values
    *           The parsed property values.
    * @return The command applying the values.
    */
   protected abstract ICommand getParseCommand(IAdaptable element,
         Object[] values);

   /**
	 * {@inheritDoc}
	 */
   @Override
   public IContentAssistProcessor getCompletionProcessor(IAdaptable element) {
      // Null means the in-place editor offers no content assist.
      return null;
   }

   /**
    * Base class for parser's error values. For messaging purposes.
    * 
    * 
    */
   protected class InvalidValue {

		/** Value description */
      private final String description;

      /**
       * Creates new invalid value with given error message.
       * 
       * @param description
       *           Error message.
       */
      public InvalidValue(String description) {
         // The description is kept as given and returned by toString, so formatting an
         // InvalidValue prints the error message.
         this.description = description;
      }

      /**
       * Returns the input description.
       * 
       * @return Returns the input description.
       */
      @Override
      public String toString() {
         return this.description;

      }
   }
}
