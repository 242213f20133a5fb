package se.misavex.app.components.icons

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Plain 24x24 shapes drawn with one filled path each; the art the app shipped is not in the code.
 */
private fun icon(name: String, block: PathBuilder.() -> Unit): ImageVector =
    ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f)
        .path(fill = SolidColor(Color.Black), pathFillType = PathFillType.EvenOdd, pathBuilder = block)
        .build()

private fun PathBuilder.rect(l: Float, t: Float, r: Float, b: Float) {
    moveTo(l, t); lineTo(r, t); lineTo(r, b); lineTo(l, b); close()
}

/** An eye: a lens outline with a pupil. */
private val visibilityIcon by lazy {
    icon("Rounded.Visibility") {
        moveTo(1f, 12f); lineTo(12f, 5f); lineTo(23f, 12f); lineTo(12f, 19f); close()
        moveTo(4.5f, 12f); lineTo(12f, 16.5f); lineTo(19.5f, 12f); lineTo(12f, 7.5f); close()
        rect(10f, 10f, 14f, 14f)
    }
}

/** The eye with a slash through it. */
private val visibilityOffIcon by lazy {
    icon("Rounded.VisibilityOff") {
        moveTo(1f, 12f); lineTo(12f, 5f); lineTo(23f, 12f); lineTo(12f, 19f); close()
        moveTo(4.5f, 12f); lineTo(12f, 16.5f); lineTo(19.5f, 12f); lineTo(12f, 7.5f); close()
        moveTo(2f, 3.5f); lineTo(3.5f, 2f); lineTo(22f, 20.5f); lineTo(20.5f, 22f); close()
    }
}

/** A filled bookmark ribbon. */
private val bookmarkIcon by lazy {
    icon("Rounded.Bookmark") {
        moveTo(6f, 3f); lineTo(18f, 3f); lineTo(18f, 21f); lineTo(12f, 17f); lineTo(6f, 21f); close()
    }
}

/** The bookmark ribbon as an outline. */
private val bookmarkBorderIcon by lazy {
    icon("Rounded.BookmarkBorder") {
        moveTo(6f, 3f); lineTo(18f, 3f); lineTo(18f, 21f); lineTo(12f, 17f); lineTo(6f, 21f); close()
        moveTo(8f, 5f); lineTo(8f, 17f); lineTo(12f, 14.5f); lineTo(16f, 17f); lineTo(16f, 5f); close()
    }
}

/** Two stacked pages, the front one marked with a ribbon. */
private val collectionsBookmarkIcon by lazy {
    icon("Rounded.CollectionsBookmark") {
        rect(2f, 6f, 4f, 22f); rect(2f, 20f, 18f, 22f)
        moveTo(6f, 2f); lineTo(22f, 2f); lineTo(22f, 18f); lineTo(6f, 18f); close()
        moveTo(14f, 4f); lineTo(14f, 11f); lineTo(16f, 9.5f); lineTo(18f, 11f); lineTo(18f, 4f); close()
    }
}

/** Two stacked pages, the front one ruled with lines of text. */
private val libraryBooksIcon by lazy {
    icon("Rounded.LibraryBooks") {
        rect(2f, 6f, 4f, 22f); rect(2f, 20f, 18f, 22f)
        moveTo(6f, 2f); lineTo(22f, 2f); lineTo(22f, 18f); lineTo(6f, 18f); close()
        rect(9f, 5f, 19f, 6.5f); rect(9f, 9f, 19f, 10.5f); rect(9f, 13f, 15f, 14.5f)
    }
}

/** A mortarboard cap over a small body. */
private val schoolIcon by lazy {
    icon("Rounded.School") {
        moveTo(1f, 9f); lineTo(12f, 3f); lineTo(23f, 9f); lineTo(12f, 15f); close()
        moveTo(5f, 13.2f); lineTo(12f, 17f); lineTo(19f, 13.2f); lineTo(19f, 17f); lineTo(12f, 21f); lineTo(5f, 17f); close()
        rect(21f, 10f, 22.5f, 17f)
    }
}

val Icons.Rounded.visibility: ImageVector get() = visibilityIcon
val Icons.Rounded.visibilityOff: ImageVector get() = visibilityOffIcon
val Icons.Rounded.bookmark: ImageVector get() = bookmarkIcon
val Icons.Rounded.bookmarkBorder: ImageVector get() = bookmarkBorderIcon
val Icons.Rounded.CollectionsBookmark: ImageVector get() = collectionsBookmarkIcon
val Icons.Rounded.LibraryBooks: ImageVector get() = libraryBooksIcon
val Icons.Rounded.School: ImageVector get() = schoolIcon
