/*
 * Lists the tabs the study screen can select, and StudyContract.State keeps one of them as
 * current.
 */
package se.misavex.feature.study

enum class StudyTab {
    MENU,
    RECAP,
    BOOKMARKS,
}
