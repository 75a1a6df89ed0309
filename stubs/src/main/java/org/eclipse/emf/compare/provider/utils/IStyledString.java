// Stand-in for org.eclipse.emf.compare.provider.utils.IStyledString (EMF Compare, not served on Maven Central).
package org.eclipse.emf.compare.provider.utils;

/** A string made of parts, each with its own style. */
public interface IStyledString {

	String getString();

	/** A string made of several styled parts. */
	interface IComposedStyledString extends IStyledString, Iterable<Object[]> {

		IComposedStyledString append(String str);

		IComposedStyledString append(String str, Style style);
	}

	/** The look of a part: colours and font, each given by an URI or font object. */
	final class Style {
		/** The style of decorations such as "> ". */
		public static final Style DECORATIONS_STYLER = builder().build();

		public static final Style NO_STYLE = builder().build();

		private final Object foregroundColor;
		private final Object backgroundColor;
		private final Object font;

		Style(Object foregroundColor, Object backgroundColor, Object font) {
			this.foregroundColor = foregroundColor;
			this.backgroundColor = backgroundColor;
			this.font = font;
		}

		public static StyleBuilder builder() {
			return new StyleBuilder();
		}

		public Object getForegroundColor() {
			return foregroundColor;
		}

		public Object getBackgroundColor() {
			return backgroundColor;
		}

		public Object getFont() {
			return font;
		}

		/** Builds a style. */
		public static class StyleBuilder {
			private Object foregroundColor;
			private Object backgroundColor;
			private Object font;

			public StyleBuilder() {
			}

			public StyleBuilder setForegroundColor(Object color) {
				this.foregroundColor = color;
				return this;
			}

			public StyleBuilder setBackgroundColor(Object color) {
				this.backgroundColor = color;
				return this;
			}

			public StyleBuilder setFont(Object font) {
				this.font = font;
				return this;
			}

			public Style build() {
				return new Style(foregroundColor, backgroundColor, font);
			}
		}
	}
}
