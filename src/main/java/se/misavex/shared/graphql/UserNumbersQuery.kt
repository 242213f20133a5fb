/*
 * Defines a GraphQL query with no variables that fetches the current user's card count, deck count
 * and id. document() supplies the query text from the companion constants. adapter() reads the
 * response into the nested Data classes, and rootField() describes the same selection tree
 * starting at the schema's Query type. Each level of the result is wrapped in a typed holder whose
 * fragment field is nullable.
 */
package se.misavex.shared.graphql

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompositeAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import se.misavex.shared.graphql.adapter.UserNumbersQuery_ResponseAdapter
import se.misavex.shared.graphql.selections.UserNumbersQuerySelections

class UserNumbersQuery:Query<UserNumbersQuery.Data>{
    data class Data(val getUser:GetUser):Query.Data
    data class OnReturnInteger(val value:Int)
    data class OnReturnInteger1(val value:Int)
    /**
     * onReturnInteger is nullable because the document asks for value only inside an inline
     * fragment on ReturnInteger, so callers must check it before reading a count.
     */
    data class UserDeckCount(val __typename:String,val onReturnInteger:OnReturnInteger1?)
    data class UserCardCount(val __typename:String,val onReturnInteger:OnReturnInteger?)
    data class OnUser(val userCardCount:UserCardCount,val userDeckCount:UserDeckCount,val id:String)
    /**
     * onUser is nullable for the same reason: id and both counts are selected only under "... on
     * User", so a null onUser means no user data came back.
     */
    data class GetUser(val __typename:String,val onUser:OnUser?)
    /**
     * With no variables, every instance describes the same operation, so equality and hashCode
     * depend only on the class.
     */
    override fun equals(other:Any?):Boolean{
        return other!=null&&other::class==this::class}
    override fun hashCode():Int{
        return this::class.hashCode()}
    override fun document():String{
        return OPERATION_DOCUMENT}
    override fun adapter():CompositeAdapter<UserNumbersQuery.Data>{
        return UserNumbersQuery_ResponseAdapter.Data.obj()}
    override fun rootField():CompiledField{
        return CompiledField.Builder("data", se.misavex.shared.graphql.type.Query.type).selections(UserNumbersQuerySelections.__root).build()}
    override fun id():String{
        return OPERATION_ID}
    override fun name():String{
        return OPERATION_NAME}
    /**
     * Writes nothing because the operation declares no variables.
     */
    override fun serializeVariables(writer:JsonWriter,customScalarAdapters:CustomScalarAdapters,withBooleanDefaultValues:Boolean){}
    companion object{
        const val OPERATION_ID="60cc9e2ea2d1ed99f066ef316011c9e789e0a37b8bdfe308e0df92b355ec33db"
        const val OPERATION_NAME="UserNumbers"
        /**
         * The field names and fragments in this text must match the Data classes and the generated
         * selections, since the adapter fills exactly these fields.
         */
        val OPERATION_DOCUMENT:String
            get(){
                return "query UserNumbers { getUser { __typename ... on User { userCardCount { __typename ... on ReturnInteger { value } } userDeckCount { __typename ... on ReturnInteger { value } } id } } }"}}}
