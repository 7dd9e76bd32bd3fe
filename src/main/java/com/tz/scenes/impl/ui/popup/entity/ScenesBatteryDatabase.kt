/*
 * Room database with one table of PopUpRecord rows at schema version 2, exposing a RecordDao. The
 * companion builds it under a runtime-decoded file name and registers the 1→2 migration, so an
 * existing version 1 file is upgraded in place when opened.
 */
package com.tz.scenes.impl.ui.popup.entity

import android.content.Context
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import o000OO0O.oOOoOOOo.oOo00OoO_2
import app.util.text.codec.bytes.ByteStringDecoder
import app.data.model.RecordDao
import app.data.model.ItemKey as PopUpRecord
import androidx.room.Room

@Database(
	entities = [PopUpRecord::class],
	version = 2,
	exportSchema = false,
)
abstract class ScenesBatteryDatabase : RoomDatabase() {
	companion object {
		@JvmField
		var instance: ScenesBatteryDatabase? = null

		@JvmField
		val migration12: Migration = object : Migration(1, 2) {
			override fun migrate(database: SupportSQLiteDatabase) {
				// The three decoded SQL statements run in this order inside Room's migration
				// transaction.
				database.execSQL(/* sql = */ oOo00OoO_2.oOOooOo0(byteArrayOf(), 99))
				database.execSQL(/* sql = */ ByteStringDecoder.decode(byteArrayOf(), 83))
				database.execSQL(/* sql = */ oOo00OoO_2.oOOooOo0(byteArrayOf(), 93))
			}
		}

		init {
			// Decoded when the class is loaded; the result is not used.
			ByteStringDecoder.decode(byteArrayOf(), 157)
		}

		fun buildDatabase(context: Context): ScenesBatteryDatabase = getDatabase(context)

		/**
		 * Each call builds a new database object and does not store it in instance.
		 */
		fun getDatabase(context: Context): ScenesBatteryDatabase {
			val databaseName = ByteStringDecoder.decode(byteArrayOf(), 116)
			val builder = Room.databaseBuilder(
				context,
				ScenesBatteryDatabase::class.java,
				databaseName
			)
			// Without this migration, opening a version 1 file makes Room throw because it has no
			// upgrade path.
			builder.addMigrations(migration12)

			val database = builder.build()
			return database as ScenesBatteryDatabase
		}
	}

	/**
	 * Room generates the implementation of this DAO accessor.
	 */
	abstract fun getDao(): RecordDao

}
