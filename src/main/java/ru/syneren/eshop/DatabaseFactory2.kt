/*
 * Kodein provider that opens an SQLDelight Android driver over the file database-shop.db. It uses
 * the schema from AppRepositories and the application context instead of the Context given at
 * construction.
 */
package ru.syneren.eshop

import android.content.Context

class DatabaseFactory2(private val module: Context): (org.kodein.di.bindings.NoArgSimpleBindingKodein<out Any>) -> com.squareup.sqldelight.android.AndroidSqliteDriver {
    override fun invoke(p1: org.kodein.di.bindings.NoArgSimpleBindingKodein<out Any>): com.squareup.sqldelight.android.AndroidSqliteDriver {
        return com.squareup.sqldelight.android.AndroidSqliteDriver(AppRepositories.getSchema(), module.applicationContext, "database-shop.db")
    }
}
