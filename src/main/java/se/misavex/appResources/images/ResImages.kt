package se.misavex.appResources.images

import se.misavex.appResources.R

/**
 * Each member is the Android drawable id of an image under src/main/res/drawable.
 */
object ResImages {
    val icon_chevron_right: Int = R.drawable.icon_chevron_right
}
