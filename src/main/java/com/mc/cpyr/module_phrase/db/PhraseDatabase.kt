/*
 * Provides one lazily built Room database, reached only through the companion's db property. The
 * first read builds it from the application context, seeds it from a packaged asset, allows
 * queries on the main thread and accepts destructive migration. Later reads return that same
 * instance.
 */
package com.mc.cpyr.module_phrase.db

import androidx.room.Room
import androidx.room.RoomDatabase
import support.strings.StringDecoder
import app.base.di.baseAppComponent
import app.cache.dao2.Store
import app.util.text.codec.bytes.ByteStringDecoder

abstract class PhraseDatabase : RoomDatabase() {

    /**
     * Room generates this accessor; it returns the Store used for phrase queries.
     */
    abstract fun phraseDao(): Store

    companion object {

        /**
         * A plain lazy is synchronized, so threads reading db at the same time still build the
         * database only once.
         */
        private val databaseLazy: Lazy<PhraseDatabase> = lazy {
            val context = baseAppComponent.application().applicationContext
            val builder = Room.databaseBuilder(
                context,
                PhraseDatabase::class.java,
                StringDecoder.decode(byteArrayOf(), 25)
            )
            builder.createFromAsset(ByteStringDecoder.decode(byteArrayOf(), 124))
            builder.allowMainThreadQueries()
            // When no migration path exists for a version change, Room drops and recreates the
            // tables, so stored rows are lost.
            builder.fallbackToDestructiveMigration()
            val db: PhraseDatabase = builder.build()
            db
        }

        init {
            // 解码结果未被使用
            ByteStringDecoder.decode(byteArrayOf(), 114)
        }

        val db: PhraseDatabase
            get() = databaseLazy.value
    }
}
