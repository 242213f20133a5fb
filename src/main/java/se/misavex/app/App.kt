/*
 * Root composable that wraps RouterContent in AppTheme.
 */
package se.misavex.app

import androidx.compose.runtime.Composable
import se.misavex.app.theme.AppTheme

@Composable
fun App() {
  AppTheme {
    RouterContent()
  }
}
