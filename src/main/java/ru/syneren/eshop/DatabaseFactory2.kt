package ru.syneren.eshop

import android.content.Context

class DatabaseFactory2(private val module: Context): (org.kodein.di.m1.o<out Any>) -> f.f.a.g.n {
    override fun invoke(p1: org.kodein.di.m1.o<out Any>): f.f.a.g.n {
        // Every call constructs a new instance for the file "database-shop.db".
        return f.f.a.g.n(AppDatabase.schema, module.applicationContext, "database-shop.db")
    }
}
