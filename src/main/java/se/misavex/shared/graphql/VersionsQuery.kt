/*
 * Defines a GraphQL query with no variables that reads four client version strings from the
 * server's params field. document() supplies the query text and adapter() parses the response into
 * Data and Params. rootField() gives the matching selection tree under the Query type, and id()
 * and name() return the companion constants.
 */
package se.misavex.shared.graphql

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompositeAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import se.misavex.shared.graphql.adapter.VersionsQuery_ResponseAdapter
import se.misavex.shared.graphql.selections.VersionsQuerySelections

class VersionsQuery:Query<VersionsQuery.Data>{
    data class Data(val params:Params):Query.Data
    /**
     * All four fields are non-null Strings, in the same order as the document's selection set.
     */
    data class Params(val androidVersion:String,val desktopVersion:String,val webVersion:String,val iosVersion:String)
    /**
     * Every instance is the same operation, so only the class decides equality.
     */
    override fun equals(other:Any?):Boolean{
        return other!=null&&other::class==this::class}
    override fun hashCode():Int{
        return this::class.hashCode()}
    override fun document():String{
        return OPERATION_DOCUMENT}
    override fun adapter():CompositeAdapter<VersionsQuery.Data>{
        return VersionsQuery_ResponseAdapter.Data.obj()}
    override fun rootField():CompiledField{
        return CompiledField.Builder("data", se.misavex.shared.graphql.type.Query.type).selections(VersionsQuerySelections.__root).build()}
    override fun id():String{
        return OPERATION_ID}
    override fun name():String{
        return OPERATION_NAME}
    /**
     * No variables exist, so nothing is written.
     */
    override fun serializeVariables(writer:JsonWriter,customScalarAdapters:CustomScalarAdapters,withBooleanDefaultValues:Boolean){}
    companion object{
        const val OPERATION_ID="8cf98c76cd6fa7b5548cc8add8bc6753a4a7364a88bebcb9eb315ef0cace5f02"
        const val OPERATION_NAME="Versions"
        /**
         * This text must stay in step with Params and the generated selections.
         */
        val OPERATION_DOCUMENT:String
            get(){
                return "query Versions { params { androidVersion desktopVersion webVersion iosVersion } }"}}}
