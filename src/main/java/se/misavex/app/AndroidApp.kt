/*
 * Application that stores itself in INSTANCE at onCreate, so code with no Context can reach it.
 */
package se.misavex.app

import android.app.Application

class AndroidApp : Application() {

  override fun onCreate() {
    super.onCreate()

    INSTANCE = this
  }

  companion object {
    lateinit var INSTANCE: AndroidApp
  }
}
