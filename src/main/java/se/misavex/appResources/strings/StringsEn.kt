/*
 * Supplies the English text for every member of Strings as a single object. Plain labels are
 * string literals. The two formatted entries wrap patterns that have a positional slot. Each
 * plural entry pairs a one form and an other form with the "en" locale tag. All values are set
 * when the object is initialised and are vals, so they do not change afterwards.
 */
package se.misavex.appResources.strings

import io.github.jalvelin.libres.strings.PluralForms
import io.github.jalvelin.libres.strings.VoidPluralString

/**
 * Because it implements Strings, any code typed against that interface can use this object in
 * place of another implementation.
 */
object StringsEn : Strings {
    override val login = "Login"
    override val register = "Register"
    override val password = "Password"
    override val username_or_email = "Username or email"
    override val wrong_credentials = "Wrong credentials"
    override val create_account = "Create an account"
    override val welcome_back = "Welcome back!"
    override val username = "Username"
    override val email = "Email"
    override val username_or_email_already_taken = "Username or email already taken"
    override val invalid_input = "Invalid input"
    override val back_to_login = "Back to login"
    override val home = "Home"
    override val search = "Search"
    /**
     * The backslash before $ escapes Kotlin's string template, so the stored pattern holds the
     * positional slot %1$s. The % after the slot is the percent sign shown after the value, so
     * format("40") gives Progress: 40%.
     */
    override val progress = LibresFormatProgress("Progress: %1\$s%")
    /**
     * This uses the same slot syntax without a suffix, so format("12") gives Cards: 12.
     */
    override val cards_amount = LibresFormatCardsAmount("Cards: %1\$s")
    override val no_decks_found = "No decks found"
    override val no_cards_found = "No cards found"
    override val `public` = "Public"
    override val save = "Save"
    override val title = "Title"
    override val edit_deck = "Edit deck"
    override val delete_deck = "Delete deck"
    override val delete_card = "Delete card"
    override val cancel = "Cancel"
    override val delete = "Delete"
    override val action_cannot_be_undone = "This action cannot be undone"
    override val delete_deck_prompt = "Are you sure you want to delete this deck?"
    override val delete_card_prompt = "Are you sure you want to delete this card?"
    override val word = "Word"
    override val transliteration = "Transliteration"
    override val translation = "Translation"
    override val language = "Language"
    override val sort_by = "Sort by"
    override val order_by = "Order by"
    override val ipa = "IPA"
    override val type = "Type"
    override val conjugation = "Conjugation"
    override val declension = "Declension"
    override val gender = "Gender"
    override val article = "Article"
    override val notes = "Notes"
    override val plural = "Plural"
    override val back = "Back"
    override val something_went_wrong = "Something went wrong"
    override val deck_not_found = "Deck not found"
    override val any_language = "Any language"
    override val create_deck = "Create deck"
    override val must_not_be_blank = "Must not be blank"
    /**
     * The text ends with no trailing space or punctuation, so whatever is shown after it must add
     * its own separator.
     */
    override val card_added_to = "Card added to"
    override val card_created = "Card has been added"
    override val choose_amount_of_cards = "Choose amount of cards"
    override val random = "Random"
    override val choose_columns = "Choose columns"
    override val choose_mode = "Choose mode"
    override val self_evaluation = "Self-evaluation"
    override val multiple_choice = "Multiple choice"
    override val smart_session = "Smart session"
    override val start_session = "Start session"
    override val study = "Study"
    override val check = "Check"
    override val correct = "Correct"
    override val wrong = "Wrong"
    override val next = "Next"
    override val session_paused = "Session paused"
    override val resume_session = "Resume session"
    override val level = "Level"
    override val more_info = "More info"
    override val last_attempt = "Last attempt"
    override val never = "Never"
    override val empty_deck_action = "Select cards from your collection to add to this deck"
    override val statistics = "Statistics"
    override val profile = "Profile"
    override val calendar = "Calendar"
    override val settings = "Settings"
    override val account = "Account"
    override val change_password = "Change password"
    override val logout = "Logout"
    override val email_changed = "Email has been updated"
    override val password_changed = "Password has been updated"
    override val username_changed = "Username has been updated"
    override val update_account_details = "Update account details"
    override val dark_mode = "Dark mode"
    override val system_default = "System default"
    override val login_failed = "Login failed"
    override val update_available = "Update available"
    override val update_now = "Update now"
    override val register_success = "Account has been created"
    /**
     * English plural rules use only the one and other categories, so these two forms cover every
     * count. With the en tag, a count of 1 selects Card, and a count of 0 or 3 selects Cards.
     */
    override val card = VoidPluralString(
        PluralForms(
            one = "Card",
            other = "Cards"
        ),
        "en"
    )
    /**
     * This follows the same one/other pattern, so the count decides between Add tag and Add tags.
     */
    override val add_tags = VoidPluralString(
        PluralForms(
            one = "Add tag",
            other = "Add tags"
        ),
        "en"
    )
    override val add_cards = VoidPluralString(
        PluralForms(
            one = "Add card",
            other = "Add cards"
        ),
        "en"
    )
    override val deck = VoidPluralString(
        PluralForms(
            one = "Deck",
            other = "Decks"
        ),
        "en"
    )
    /**
     * The same two English forms apply here, so every count other than exactly 1, including 0,
     * reads Attempts.
     */
    override val attempt = VoidPluralString(
        PluralForms(
            one = "Attempt",
            other = "Attempts"
        ),
        "en"
    )
}
