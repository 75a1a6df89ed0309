package com.dravera.pas.diag.migration.r5;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Mapping between the responsibility number, the enum name and the possible
 * texts found in the model.
 * 
 * Each constant keeps an internal state:
 * {@code findByTranslatedTextOrNull} records whether the text found in the model
 * was a translation (and which one) or already the enum name.
 * {@code getPreviousText} returns the text recorded this way.
 * {@code reset} and {@code resetAllStates} clear the recorded state.
 * <br><br>
 * When no text was recorded since the last reset (or ever in this JVM),
 * {@code getPreviousText} returns the first possible translation.
 */
enum Responsibility {

	/**
	 * Number 6 has no constant, so responsibilities numbered 6 are never matched; RESP_TXT1 offers
	 * a single text.
	 */
	RESP_TXT1(1, "---"),
	RESP_TXT2(2, "Operator", "Bediener"),
	RESP_TXT3(3, "Device exchange", "Ger\u00e4tetausch"),
	RESP_TXT4(4, "Electrical maintenance engineer", "Elektro-Instandhalter"),
	RESP_TXT5(5, "Project engineer", "Projektierer"),
	RESP_TXT7(7, "Communication", "Kommunikation"),
	RESP_TXT8(8, "Mechanics maintenance engineer", "Mechanik-Instandhalter");

	/**
	 * Enum constants are JVM-wide singletons, so the recorded state is shared by every migration
	 * run until reset.
	 */
	private final int number;
	private final List<String> possibleTranslations;

	/**
	 * This variable is set by
	 * {@code findByTranslatedTextOrNull()}.
	 */
	private volatile int previouslyFoundTranslationIndex = -1;
	/**
	 * State machine status. <br>
	 * Must be reset with {@code reset} for multiple invocations of the algorithm
	 */
	private volatile TranslationState translationState = TranslationState.NOT_CALLED;

	/**
	 * Indexes into this list are what previouslyFoundTranslationIndex stores.
	 */
	private Responsibility(int number, String... possibleTranslations) {
		this.possibleTranslations = Collections.unmodifiableList(Arrays.asList(possibleTranslations));
		this.number = number;
	}

	public static Responsibility findByTranslatedTextOrNull(int number, String translated) {
		// Only the first constant with the given number is examined; it decides the result.
		for (Responsibility candidate : values()) {
			if (candidate.number != number)
				continue;

			// Text equal to the enum name records NOT_TRANSLATED but returns null, so no
			// replacement happens.
			if (candidate.name().equals(translated)) {
				candidate.translationState = TranslationState.NOT_TRANSLATED;
			} else {
				final int indexOfTranslation = candidate.possibleTranslations.indexOf(translated);
				if (indexOfTranslation != -1) {
					candidate.translationState = TranslationState.TRANSLATED;
					// Example: number 2 with "Bediener" stores index 1, which getPreviousText
					// later returns.
					candidate.previouslyFoundTranslationIndex = indexOfTranslation;
					return candidate;					
				}
			}			
			return null;
		}
		return null;
	}

	/**
	 * INVERSE method of {@code findByTranslatedTextOrNull}.
	 * Looks up the enum field by its enum name and number.
	 * @return The enum field found for the given enum number. Null if does not exist a enum field matching the number + enum name.
	 */
	public static Responsibility findByEnumNameOrNull(final Integer number, String name) {
		try {
			final Responsibility r = valueOf(name);
			// A null number fails on unboxing and a null or unknown name fails in valueOf; both
			// land in the catch and yield null.
			return r.number != number ? null : r;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 *  The previous text recorded by {@code findByTranslatedTextOrNull()}:
	 *  the matched translation, or the enum name if the text was not translated.
	 *  
	 *  Without a recorded text it is the first possible translation.
	 *  
	 *  The {@code reset()} method must be called to reset and reuse the cache.
	 */
	public String getPreviousText() {
		switch (translationState) {
		case TRANSLATED:
			if (previouslyFoundTranslationIndex == -1) {
				throw new IllegalStateException("Can not guess the previous text");
			}
			return possibleTranslations.get(previouslyFoundTranslationIndex);
		case NOT_TRANSLATED:
			return name();
		case NOT_CALLED:
			return possibleTranslations.get(0);
		default:
			throw new IllegalStateException("Not expected translation state value");
		}

	}

	public void reset() {
		previouslyFoundTranslationIndex = -1;
		translationState = TranslationState.NOT_CALLED;
	}

	public static void resetAllStates() {
		for (Responsibility r : values())
			r.reset();
	}
}
