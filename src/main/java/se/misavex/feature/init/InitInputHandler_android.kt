/*
 * Returns true only when the app version exactly equals the Android version from the GraphQL
 * VersionsQuery, so any formatting difference counts as outdated.
 */
package se.misavex.feature.init

import se.misavex.repository.graphql.GraphQL
import se.misavex.shared.graphql.VersionsQuery

@Suppress("ktlint:standard:filename")
suspend fun isLatestVersion(appVersion: String): Boolean {
    return GraphQL.execute(VersionsQuery()).params.androidVersion == appVersion
}
