/*
 * Declares the full set of text resources that a language object has to supply, so code can depend
 * on this type instead of on one language. Most members are fixed strings. Two members wrap
 * patterns that need a value at format time. Five members are plural strings whose form is chosen
 * from a count. Any implementing object, such as the English one, must override every member, so a
 * member added here has to be added to each implementation before the code compiles.
 */
package se.misavex.appResources.strings

import io.github.jalvelin.libres.strings.VoidPluralString

interface Strings {
    val login: String
    val register: String
    val password: String
    val username_or_email: String
    val wrong_credentials: String
    val create_account: String
    val welcome_back: String
    val username: String
    val email: String
    val username_or_email_already_taken: String
    val invalid_input: String
    val back_to_login: String
    val home: String
    val search: String
    /**
     * This is not a plain string: callers pass the progress value to format() to get the finished
     * text.
     */
    val progress: LibresFormatProgress
    /**
     * Like progress, this needs format() with the amount before it can be shown.
     */
    val cards_amount: LibresFormatCardsAmount
    val no_decks_found: String
    val no_cards_found: String
    /**
     * Backticks let the modifier word public serve as a property name.
     */
    val `public`: String
    val save: String
    val title: String
    val edit_deck: String
    val delete_deck: String
    val delete_card: String
    val cancel: String
    val delete: String
    val action_cannot_be_undone: String
    val delete_deck_prompt: String
    val delete_card_prompt: String
    val word: String
    val transliteration: String
    val translation: String
    val language: String
    val sort_by: String
    val order_by: String
    val ipa: String
    val type: String
    val conjugation: String
    val declension: String
    val gender: String
    val article: String
    val notes: String
    val plural: String
    val back: String
    val something_went_wrong: String
    val deck_not_found: String
    val any_language: String
    val create_deck: String
    val must_not_be_blank: String
    val card_added_to: String
    val card_created: String
    val choose_amount_of_cards: String
    val random: String
    val choose_columns: String
    val choose_mode: String
    val self_evaluation: String
    val multiple_choice: String
    val smart_session: String
    val start_session: String
    val study: String
    val check: String
    val correct: String
    val wrong: String
    val next: String
    val session_paused: String
    val resume_session: String
    val level: String
    val more_info: String
    val last_attempt: String
    val never: String
    val empty_deck_action: String
    val statistics: String
    val profile: String
    val calendar: String
    val settings: String
    val account: String
    val change_password: String
    val logout: String
    val email_changed: String
    val password_changed: String
    val username_changed: String
    val update_account_details: String
    val dark_mode: String
    val system_default: String
    val login_failed: String
    val update_available: String
    val update_now: String
    val register_success: String
    /**
     * From here on the members are plural strings, so the wording that is shown depends on a count
     * instead of being fixed.
     */
    val card: VoidPluralString
    val add_tags: VoidPluralString
    val add_cards: VoidPluralString
    val deck: VoidPluralString
    val attempt: VoidPluralString
}
