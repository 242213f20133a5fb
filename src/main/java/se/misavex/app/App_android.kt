/*
 * Android helpers that open a URL in a viewing app and handle back presses in Compose.
 */
package se.misavex.app

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable

fun openUrl(url: String?) {
  // A null url returns without doing anything.
  val uri = url?.let(Uri::parse) ?: return
  val intent = Intent().apply {
    action = Intent.ACTION_VIEW
    data = uri
    // Needed because startActivity is called on the Application context, not on an Activity.
    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
  }
  AndroidApp.INSTANCE.startActivity(intent)
}

@Composable
fun BackHandler(onBack: () -> Unit) {
  BackHandler {
    onBack()
  }
}
