/*
 * Resolves every user-facing text of the app against the language code that the libres library
 * currently reports, with English as the fallback. Each property is a getter that runs on every
 * read. It looks up the current language code in a small map of locale objects and returns that
 * locale's value, or the English value when no entry matches. Because nothing is cached, a change
 * of language shows up on the next read without touching this object. The map is typed as Strings,
 * so each lookup reads a member that every mapped locale provides.
 */
package se.misavex.appResources.strings

import io.github.jalvelin.libres.strings.VoidPluralString
import io.github.jalvelin.libres.strings.currentLanguageCode

/**
 * As a singleton, callers read properties directly, for example ResStrings.login, and need no
 * locale object of their own.
 */
object ResStrings {

    /**
     * Used whenever the map has no entry for the current code. No further fallback exists after
     * it, so whatever it holds is what the user sees for unmatched languages.
     */
    private val baseLocale = StringsEn

    /**
     * Keys are compared with currentLanguageCode by exact string equality, so a code that differs
     * in case or carries extra parts finds no entry. With only "en" present, both branches of
     * every getter currently end in StringsEn: "en" hits the map, and any other code falls back.
     * Adding a language needs an entry here, keyed by its code, whose object is a Strings. Its
     * values then replace the English ones for that code only.
     */
    private val locales: Map<String, Strings> = mapOf(
        "en" to StringsEn,
    )

    /**
     * Every property below follows this pattern. For an unknown code the map lookup returns null,
     * the safe call passes that null on, and the elvis operator substitutes the base value. For
     * example, with currentLanguageCode "de", locales["de"] is null, so login returns
     * StringsEn.login. With "en", it returns StringsEn.login straight from the map. A new string
     * needs a getter written the same way and a matching member in Strings.
     */
    val login: String get() = locales[currentLanguageCode]?.login ?: baseLocale.login
    val register: String get() = locales[currentLanguageCode]?.register ?: baseLocale.register
    val password: String get() = locales[currentLanguageCode]?.password ?: baseLocale.password
    val username_or_email: String get() = locales[currentLanguageCode]?.username_or_email ?: baseLocale.username_or_email
    val wrong_credentials: String get() = locales[currentLanguageCode]?.wrong_credentials ?: baseLocale.wrong_credentials
    val create_account: String get() = locales[currentLanguageCode]?.create_account ?: baseLocale.create_account
    val welcome_back: String get() = locales[currentLanguageCode]?.welcome_back ?: baseLocale.welcome_back
    val username: String get() = locales[currentLanguageCode]?.username ?: baseLocale.username
    val email: String get() = locales[currentLanguageCode]?.email ?: baseLocale.email
    val username_or_email_already_taken: String get() = locales[currentLanguageCode]?.username_or_email_already_taken ?: baseLocale.username_or_email_already_taken
    val invalid_input: String get() = locales[currentLanguageCode]?.invalid_input ?: baseLocale.invalid_input
    val back_to_login: String get() = locales[currentLanguageCode]?.back_to_login ?: baseLocale.back_to_login
    val home: String get() = locales[currentLanguageCode]?.home ?: baseLocale.home
    val search: String get() = locales[currentLanguageCode]?.search ?: baseLocale.search
    /**
     * Unlike the plain String entries, progress and cards_amount hand back the locale's format
     * objects rather than finished text. The wording is produced by those objects, not here, while
     * the locale choice follows the same lookup and fallback.
     */
    val progress: LibresFormatProgress get() = locales[currentLanguageCode]?.progress ?: baseLocale.progress
    val cards_amount: LibresFormatCardsAmount get() = locales[currentLanguageCode]?.cards_amount ?: baseLocale.cards_amount
    val no_decks_found: String get() = locales[currentLanguageCode]?.no_decks_found ?: baseLocale.no_decks_found
    val no_cards_found: String get() = locales[currentLanguageCode]?.no_cards_found ?: baseLocale.no_cards_found
    /**
     * Property names match the member names of Strings one to one. The name public is a modifier
     * keyword in Kotlin but is legal as a property name, so it stands unescaped.
     */
    val public: String get() = locales[currentLanguageCode]?.public ?: baseLocale.public
    val save: String get() = locales[currentLanguageCode]?.save ?: baseLocale.save
    val title: String get() = locales[currentLanguageCode]?.title ?: baseLocale.title
    val edit_deck: String get() = locales[currentLanguageCode]?.edit_deck ?: baseLocale.edit_deck
    val delete_deck: String get() = locales[currentLanguageCode]?.delete_deck ?: baseLocale.delete_deck
    val delete_card: String get() = locales[currentLanguageCode]?.delete_card ?: baseLocale.delete_card
    val cancel: String get() = locales[currentLanguageCode]?.cancel ?: baseLocale.cancel
    val delete: String get() = locales[currentLanguageCode]?.delete ?: baseLocale.delete
    val action_cannot_be_undone: String get() = locales[currentLanguageCode]?.action_cannot_be_undone ?: baseLocale.action_cannot_be_undone
    /**
     * These getters take no arguments, so each prompt is returned exactly as the locale stores it.
     */
    val delete_deck_prompt: String get() = locales[currentLanguageCode]?.delete_deck_prompt ?: baseLocale.delete_deck_prompt
    val delete_card_prompt: String get() = locales[currentLanguageCode]?.delete_card_prompt ?: baseLocale.delete_card_prompt
    val word: String get() = locales[currentLanguageCode]?.word ?: baseLocale.word
    val transliteration: String get() = locales[currentLanguageCode]?.transliteration ?: baseLocale.transliteration
    val translation: String get() = locales[currentLanguageCode]?.translation ?: baseLocale.translation
    val language: String get() = locales[currentLanguageCode]?.language ?: baseLocale.language
    val sort_by: String get() = locales[currentLanguageCode]?.sort_by ?: baseLocale.sort_by
    val order_by: String get() = locales[currentLanguageCode]?.order_by ?: baseLocale.order_by
    val ipa: String get() = locales[currentLanguageCode]?.ipa ?: baseLocale.ipa
    val type: String get() = locales[currentLanguageCode]?.type ?: baseLocale.type
    val conjugation: String get() = locales[currentLanguageCode]?.conjugation ?: baseLocale.conjugation
    val declension: String get() = locales[currentLanguageCode]?.declension ?: baseLocale.declension
    val gender: String get() = locales[currentLanguageCode]?.gender ?: baseLocale.gender
    val article: String get() = locales[currentLanguageCode]?.article ?: baseLocale.article
    val notes: String get() = locales[currentLanguageCode]?.notes ?: baseLocale.notes
    val plural: String get() = locales[currentLanguageCode]?.plural ?: baseLocale.plural
    val back: String get() = locales[currentLanguageCode]?.back ?: baseLocale.back
    val something_went_wrong: String get() = locales[currentLanguageCode]?.something_went_wrong ?: baseLocale.something_went_wrong
    val deck_not_found: String get() = locales[currentLanguageCode]?.deck_not_found ?: baseLocale.deck_not_found
    val any_language: String get() = locales[currentLanguageCode]?.any_language ?: baseLocale.any_language
    val create_deck: String get() = locales[currentLanguageCode]?.create_deck ?: baseLocale.create_deck
    val must_not_be_blank: String get() = locales[currentLanguageCode]?.must_not_be_blank ?: baseLocale.must_not_be_blank
    /**
     * Like every entry here, card_added_to and card_created are read fresh on each access. A
     * screen that stores the returned String keeps the old language until it reads the property
     * again.
     */
    val card_added_to: String get() = locales[currentLanguageCode]?.card_added_to ?: baseLocale.card_added_to
    val card_created: String get() = locales[currentLanguageCode]?.card_created ?: baseLocale.card_created
    val choose_amount_of_cards: String get() = locales[currentLanguageCode]?.choose_amount_of_cards ?: baseLocale.choose_amount_of_cards
    val random: String get() = locales[currentLanguageCode]?.random ?: baseLocale.random
    val choose_columns: String get() = locales[currentLanguageCode]?.choose_columns ?: baseLocale.choose_columns
    val choose_mode: String get() = locales[currentLanguageCode]?.choose_mode ?: baseLocale.choose_mode
    val self_evaluation: String get() = locales[currentLanguageCode]?.self_evaluation ?: baseLocale.self_evaluation
    val multiple_choice: String get() = locales[currentLanguageCode]?.multiple_choice ?: baseLocale.multiple_choice
    val smart_session: String get() = locales[currentLanguageCode]?.smart_session ?: baseLocale.smart_session
    val start_session: String get() = locales[currentLanguageCode]?.start_session ?: baseLocale.start_session
    val study: String get() = locales[currentLanguageCode]?.study ?: baseLocale.study
    val check: String get() = locales[currentLanguageCode]?.check ?: baseLocale.check
    val correct: String get() = locales[currentLanguageCode]?.correct ?: baseLocale.correct
    val wrong: String get() = locales[currentLanguageCode]?.wrong ?: baseLocale.wrong
    val next: String get() = locales[currentLanguageCode]?.next ?: baseLocale.next
    val session_paused: String get() = locales[currentLanguageCode]?.session_paused ?: baseLocale.session_paused
    val resume_session: String get() = locales[currentLanguageCode]?.resume_session ?: baseLocale.resume_session
    val level: String get() = locales[currentLanguageCode]?.level ?: baseLocale.level
    val more_info: String get() = locales[currentLanguageCode]?.more_info ?: baseLocale.more_info
    val last_attempt: String get() = locales[currentLanguageCode]?.last_attempt ?: baseLocale.last_attempt
    val never: String get() = locales[currentLanguageCode]?.never ?: baseLocale.never
    val empty_deck_action: String get() = locales[currentLanguageCode]?.empty_deck_action ?: baseLocale.empty_deck_action
    val statistics: String get() = locales[currentLanguageCode]?.statistics ?: baseLocale.statistics
    val profile: String get() = locales[currentLanguageCode]?.profile ?: baseLocale.profile
    val calendar: String get() = locales[currentLanguageCode]?.calendar ?: baseLocale.calendar
    val settings: String get() = locales[currentLanguageCode]?.settings ?: baseLocale.settings
    val account: String get() = locales[currentLanguageCode]?.account ?: baseLocale.account
    val change_password: String get() = locales[currentLanguageCode]?.change_password ?: baseLocale.change_password
    val logout: String get() = locales[currentLanguageCode]?.logout ?: baseLocale.logout
    val email_changed: String get() = locales[currentLanguageCode]?.email_changed ?: baseLocale.email_changed
    val password_changed: String get() = locales[currentLanguageCode]?.password_changed ?: baseLocale.password_changed
    val username_changed: String get() = locales[currentLanguageCode]?.username_changed ?: baseLocale.username_changed
    val update_account_details: String get() = locales[currentLanguageCode]?.update_account_details ?: baseLocale.update_account_details
    val dark_mode: String get() = locales[currentLanguageCode]?.dark_mode ?: baseLocale.dark_mode
    val system_default: String get() = locales[currentLanguageCode]?.system_default ?: baseLocale.system_default
    val login_failed: String get() = locales[currentLanguageCode]?.login_failed ?: baseLocale.login_failed
    val update_available: String get() = locales[currentLanguageCode]?.update_available ?: baseLocale.update_available
    val update_now: String get() = locales[currentLanguageCode]?.update_now ?: baseLocale.update_now
    val register_success: String get() = locales[currentLanguageCode]?.register_success ?: baseLocale.register_success
    /**
     * From here on, the values are VoidPluralString objects instead of text. Choosing a singular
     * or plural form happens on that object, after this getter has already chosen the locale.
     */
    val card: VoidPluralString get() = locales[currentLanguageCode]?.card ?: baseLocale.card
    val add_tags: VoidPluralString get() = locales[currentLanguageCode]?.add_tags ?: baseLocale.add_tags
    val add_cards: VoidPluralString get() = locales[currentLanguageCode]?.add_cards ?: baseLocale.add_cards
    val deck: VoidPluralString get() = locales[currentLanguageCode]?.deck ?: baseLocale.deck
    /**
     * As with every getter here, reading attempt twice around a language change can return values
     * from two different locales, since each read resolves the locale anew.
     */
    val attempt: VoidPluralString get() = locales[currentLanguageCode]?.attempt ?: baseLocale.attempt

}
