/*
 * Builds the app's repositories from the SqlDriver resolved out of the Kodein binding context
 * passed to invoke.
 */
package ru.syneren.eshop

import com.squareup.sqldelight.db.SqlDriver
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

internal object KodeinLookupFunction : Function1<NoArgSimpleBindingKodein<out Any>, AppRepositories> {
    override fun invoke(context: NoArgSimpleBindingKodein<out Any>): AppRepositories {
        return AppRepositories.createDatabase(context.instance<SqlDriver>())
    }

}
