/*
 * Main activity: it records the app's internal files path in storageDir, then shows App.
 */
package se.misavex.app

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import se.misavex.app.util.storageDir

class AppActivity : ComponentActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Set before setContent, so App and the screens under it see the path.
    storageDir = filesDir.path

    setContent {
      App()
    }
  }
}
