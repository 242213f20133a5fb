/*
 * Converts between JSON and the DeckCardsQuery response model, with one adapter object per nested
 * selection. Data reads getDeck through GetDeck. GetDeck first reads __typename, then rewinds and
 * parses the same object again with OnError or OnDeck, depending on which type list the typename
 * falls in. OnDeck reads id and cards, and Cards likewise reads __typename and rewinds so the
 * CardItem fragment adapter sees the whole object. Each toJson writes the same field names that
 * its fromJson reads.
 */
package se.misavex.shared.graphql.adapter

import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.BooleanExpressions
import com.apollographql.apollo3.api.CompositeAdapter
import com.apollographql.apollo3.api.CompositeAdapterContext
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import se.misavex.shared.graphql.DeckCardsQuery
import se.misavex.shared.graphql.fragment.CardItemImpl_ResponseAdapter

object DeckCardsQuery_ResponseAdapter {
   object Data: CompositeAdapter<DeckCardsQuery.Data> {

      /**
       * Field order here sets the indexes that selectName returns, so 0 means getDeck.
       */
      val RESPONSE_NAMES: List<String> = listOf("getDeck")

      override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext): DeckCardsQuery.Data {
         var _getDeck: DeckCardsQuery.GetDeck? = null
         while(true) {
            // selectName yields the index of the next known field name; any other result ends the
            // loop.
            when(reader.selectName(RESPONSE_NAMES)){
               // obj(true) buffers the getDeck object, which lets GetDeck call rewind and read it
               // more than once.
               0 -> _getDeck = GetDeck.obj(true).fromJson(reader, adapterContext)
               else -> break
            }
         }
         // The !! throws if the response had no getDeck field.
         return DeckCardsQuery.Data(
            getDeck = _getDeck!!
         )
      }

      override fun toJson(writer: JsonWriter, value: DeckCardsQuery.Data, adapterContext: CompositeAdapterContext) {
         writer.name("getDeck")
         GetDeck.obj(true).toJson(writer, value.getDeck, adapterContext)
      }
   }

   object GetDeck: CompositeAdapter<DeckCardsQuery.GetDeck> {

      val RESPONSE_NAMES: List<String> = listOf("__typename")

      override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext): DeckCardsQuery.GetDeck {
         var __typename: String? = null
         while(true) {
            when(reader.selectName(RESPONSE_NAMES)){
               0 -> __typename = Adapters.StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
               else -> break
            }
         }
         // The typename is required because it alone decides which of the branches below are
         // parsed.
         if (__typename == null) throw IllegalStateException("__typename was not found") 

         var _onError: DeckCardsQuery.OnError? = null
         // Example: typename "NotFound" matches this list, so onError is filled and onDeck stays
         // null; "Deck" gives the reverse; any other typename leaves both null.
         if(BooleanExpressions.evaluate(BooleanExpressions.possibleTypes("Duplicate", "InvalidInput", "NotFound", "Unauthorized"), adapterContext.falseVariables, __typename, adapterContext.deferredFragmentIdentifiers, null)) {
            // Rewinding returns to the start of the buffered object, so the branch adapter reads
            // its own fields from the same JSON already scanned for __typename.
            reader.rewind()
            _onError = OnError.fromJson(reader, adapterContext)
         }

         var _onDeck: DeckCardsQuery.OnDeck? = null
         if(BooleanExpressions.evaluate(BooleanExpressions.possibleTypes("Deck"), adapterContext.falseVariables, __typename, adapterContext.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            _onDeck = OnDeck.fromJson(reader, adapterContext)
         }


         return DeckCardsQuery.GetDeck(
            __typename = __typename,
            onError = _onError,
            onDeck = _onDeck
         )
      }

      override fun toJson(writer: JsonWriter, value: DeckCardsQuery.GetDeck, adapterContext: CompositeAdapterContext) {
         writer.name("__typename")
         Adapters.StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.__typename)

         // Branch fields go straight into the current object with no wrapping name, which mirrors
         // how fromJson reads them.
         if(value.onError != null) {
            OnError.toJson(writer, value.onError, adapterContext)
         }

         if(value.onDeck != null) {
            OnDeck.toJson(writer, value.onDeck, adapterContext)
         }
      }
   }

   object OnError: CompositeAdapter<DeckCardsQuery.OnError> {

      val RESPONSE_NAMES: List<String> = listOf("msg")

      override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext): DeckCardsQuery.OnError {
         var _msg: String? = null
         while(true) {
            when(reader.selectName(RESPONSE_NAMES)){
               // msg may be missing or null; either way the result holds null and nothing throws.
               0 -> _msg = Adapters.NullableStringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
               else -> break
            }
         }
         return DeckCardsQuery.OnError(
            msg = _msg
         )
      }

      override fun toJson(writer: JsonWriter, value: DeckCardsQuery.OnError, adapterContext: CompositeAdapterContext) {
         writer.name("msg")
         Adapters.NullableStringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.msg)
      }
   }

   object OnDeck: CompositeAdapter<DeckCardsQuery.OnDeck> {

      val RESPONSE_NAMES: List<String> = listOf("id", "cards")

      override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext): DeckCardsQuery.OnDeck {
         var _id: String? = null
         var _cards: DeckCardsQuery.Cards? = null
         while(true) {
            when(reader.selectName(RESPONSE_NAMES)){
               0 -> _id = Adapters.StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
               // Cards also needs a buffered reader because its fromJson rewinds.
               1 -> _cards = Cards.obj(true).fromJson(reader, adapterContext)
               else -> break
            }
         }
         // id and cards are both required, and either one missing throws here.
         return DeckCardsQuery.OnDeck(
            id = _id!!,
            cards = _cards!!
         )
      }

      override fun toJson(writer: JsonWriter, value: DeckCardsQuery.OnDeck, adapterContext: CompositeAdapterContext) {
         writer.name("id")
         Adapters.StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.id)
         writer.name("cards")
         Cards.obj(true).toJson(writer, value.cards, adapterContext)
      }
   }

   object Cards: CompositeAdapter<DeckCardsQuery.Cards> {

      val RESPONSE_NAMES: List<String> = listOf("__typename")

      override fun fromJson(reader: JsonReader, adapterContext: CompositeAdapterContext): DeckCardsQuery.Cards {
         var __typename: String? = null
         while(true) {
            when(reader.selectName(RESPONSE_NAMES)){
               0 -> __typename = Adapters.StringAdapter.fromJson(reader, CustomScalarAdapters.Empty)
               else -> break
            }
         }

         // Read the same object again for the CardItem fragment fields
         reader.rewind()
         // The fragment adapter is given the whole object, including __typename, and returns the
         // shared CardItem model.
         val _cardItem = CardItemImpl_ResponseAdapter.CardItem.fromJson(reader, adapterContext)

         // The typename check runs only after the fragment has been parsed, so a missing
         // __typename throws here.
         return DeckCardsQuery.Cards(
            __typename = __typename!!,
            cardItem = _cardItem
         )
      }

      override fun toJson(writer: JsonWriter, value: DeckCardsQuery.Cards, adapterContext: CompositeAdapterContext) {
         writer.name("__typename")
         Adapters.StringAdapter.toJson(writer, CustomScalarAdapters.Empty, value.__typename)
         // The fragment's fields are written into the same object right after __typename, with no
         // nested name.
         CardItemImpl_ResponseAdapter.CardItem.toJson(writer, value.cardItem, adapterContext)
      }
   }
}
