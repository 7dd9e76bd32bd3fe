package com.mc.cpyr.module_phrase.db

import androidx.room.RoomDatabase
import support.strings.StringDecoder
import app.base.di.baseAppComponent
import app.cache.dao2.Store
import app.util.text.codec.bytes.ByteStringDecoder

abstract class PhraseDatabase : RoomDatabase() {

    abstract fun phraseDao(): Store

    companion object {

        private val databaseLazy: Lazy<PhraseDatabase> = lazy {
            val context = baseAppComponent.application().applicationContext
            val builder = StringDecoder.databaseBuilder(
                context,
                PhraseDatabase::class.java,
                StringDecoder.decode(byteArrayOf(), 25)
            )
            builder.o0OO0oO = ByteStringDecoder.decode(byteArrayOf(), 124)
            builder.o000000 = true
            builder.ooO0Oooo()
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
