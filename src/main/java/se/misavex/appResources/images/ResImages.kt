package se.misavex.appResources.images

/**
 * Declares no members, so Res.image exposes only this empty object.
 */
object ResImages
