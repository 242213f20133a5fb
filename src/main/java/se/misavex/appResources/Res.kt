/*
 * Gathers the string and image resource objects behind one Res entry point.
 */
package se.misavex.appResources

import se.misavex.appResources.images.ResImages
import se.misavex.appResources.strings.ResStrings

object Res {
    val string = ResStrings
    val image = ResImages
}
