package com.dravera.pas.diag.migration.r5;

/**
 * State used for {@code Responsibility} class.
 */
enum TranslationState {
	 /** A translated text was found */
	 TRANSLATED,
	 /** The text found was already the enum name */
	 NOT_TRANSLATED,
	 /** Nothing was found since the last reset */
	 NOT_CALLED
}
