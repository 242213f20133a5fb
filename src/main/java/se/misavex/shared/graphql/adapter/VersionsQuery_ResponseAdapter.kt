/*
 * Converts the VersionsQuery response between JSON and its model classes. Data reads the single
 * params object and hands it to Params, which collects four version strings. Neither level checks
 * __typename or rewinds, so Params is wrapped with obj() and no buffering, unlike the obj(true)
 * used where a fragment is read a second time. toJson writes the same fields back in a fixed
 * order.
 */
package se.misavex.shared.graphql.adapter

import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CompositeAdapter
import com.apollographql.apollo3.api.CompositeAdapterContext
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import se.misavex.shared.graphql.VersionsQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantExplicitType")
object VersionsQuery_ResponseAdapter {
  object Data : CompositeAdapter<VersionsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "params"
    )

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext): VersionsQuery.Data {
      var params: VersionsQuery.Params? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested params object around the fields of Params, and no
          // buffering is asked for because Params reads the object only once.
          0 -> params = Params.obj().fromJson(reader, adapterContext)
          else -> break
        }
      }
      return VersionsQuery.Data(
        params = params!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      value: VersionsQuery.Data,
      adapterContext: CompositeAdapterContext
    ) {
      writer.name("params")
      Params.obj().toJson(writer, value.params, adapterContext)
    }
  }

  /**
   * Collects the four version strings; selectName matches them by name, so the order in which they
   * arrive does not matter.
   */
  object Params : CompositeAdapter<VersionsQuery.Params> {
    val RESPONSE_NAMES: List<String> = listOf(
      "androidVersion",
      "desktopVersion",
      "webVersion",
      "iosVersion"
    )

    override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext): VersionsQuery.Params {
      var androidVersion: String? = null
      var desktopVersion: String? = null
      var webVersion: String? = null
      var iosVersion: String? = null
      while (true) {
        // The indexes 0 to 3 follow the order of RESPONSE_NAMES, so reordering that list without
        // changing these branches would store values in the wrong fields.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> androidVersion = Adapters.StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          1 -> desktopVersion = Adapters.StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          2 -> webVersion = Adapters.StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          3 -> iosVersion = Adapters.StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
          else -> break
        }
      }
      // Every version is required: if any of the four names never appears, its !! throws a
      // NullPointerException and the whole Params read fails.
      return VersionsQuery.Params(
        androidVersion = androidVersion!!,
        desktopVersion = desktopVersion!!,
        webVersion = webVersion!!,
        iosVersion = iosVersion!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      value: VersionsQuery.Params,
      adapterContext: CompositeAdapterContext
    ) {
      // Writes the four fields in RESPONSE_NAMES order, though fromJson does not depend on that
      // order.
      writer.name("androidVersion")
      Adapters.StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.androidVersion)

      writer.name("desktopVersion")
      Adapters.StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.desktopVersion)

      writer.name("webVersion")
      Adapters.StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.webVersion)

      writer.name("iosVersion")
      Adapters.StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.iosVersion)
    }
  }
}
