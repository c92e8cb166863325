/*
 * Gathers the error message keys used by the vocabulary code as string constants, so each key's
 * text is written once and shared by every caller that names it.
 */
package com.eldanex.vocabulary;

public final class MessageKeyCatalog {
        
    /**
     * Loading terms and assigning terms have separate keys, so a message can say which of the two
     * operations failed.
     */
    public static final String MESSAGE_ERROR_UNABLE_TO_LOAD_TERMS_KEY = "message.error.vocabulary.unable-to-load-terms";
    public static final String MESSAGE_ERROR_UNABLE_TO_ASSIGN_TERMS_KEY = "message.error.vocabulary.unable-to-assign-terms";
	public static final String MESSAGE_ERROR_VOCAB_DATABASE_KEY = "message.error.vocabulary.database-error";
	public static final String MESSAGE_ERROR_VOCAB_BAD_TERM_ID_KEY = "message.error.vocabulary.invalid-term-id";
	/**
	 * The three lock keys cover separate cases: locking a term that is already locked, an unlock
	 * that cannot be done, and acting on a term that is not locked.
	 */
	public static final String MESSAGE_ERROR_VOCAB_TERM_LOCKED_KEY = "message.error.vocabulary.term-already-locked";
	public static final String MESSAGE_ERROR_VOCAB_TERM_CANNOT_UNLOCK_KEY = "message.error.vocabulary.term-cannot-unlock";
	public static final String MESSAGE_ERROR_VOCAB_TERM_NOT_LOCKED_KEY = "message.error.vocabulary.term-not-locked";
    public static final String MESSAGE_ERROR_VOCAB_DUPLICATE_NAME_ERROR_KEY = "message.error.vocabulary.duplicate-name-not-allowed";
    public static final String MESSAGE_ERROR_VOCAB_DUPLICATE_SYNONYM_KEY = "message.error.vocabulary.duplicate-synonym-not-allowed";
    public static final String MESSAGE_ERROR_VOCAB_DUPLICATE_RELATED_TERM_KEY = "message.error.vocabulary.duplicate-related-term-not-allowed";
    /**
     * Unlike most keys here, these names lack the _KEY suffix, but they hold key text just the
     * same.
     */
    public static final String MESSAGE_ERROR_VOCAB_INVALID_TERM_NAME_CHARACTERS = "message.error.vocabulary.invalid-name-characters";
    public static final String MESSAGE_ERROR_VOCAB_INVALID_RETURN_OBJECT = "message.error.vocabulary.invalid-return-object";
    public static final String MESSAGE_ERROR_VOCAB_DUPLICATE_FACET_ERROR_KEY = "message.error.vocabulary.duplicate-facet-name-not-allowed";
}
