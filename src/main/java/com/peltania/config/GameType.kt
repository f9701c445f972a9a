/*
 * Describes each session type with a localized label, background drawable, icon, short storage key
 * and player count, and offers lookups between them. Key-based lookups match the short key, while
 * getKey and getKeyCount match the label text in the current language, so a label stored under
 * another locale finds nothing. Every lookup scans values() in declaration order and returns the
 * first match, with an empty string, null or 0 when none matches.
 */
package com.peltania.config

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.peltania.AppApplication
import com.peltania.R

enum class GameType {
    TYPE_SS {
        override val label: String get() = AppApplication.getString(R.string.txt_5_side)
        // Label and background are rebuilt on every read, and the drawable is fetched from the
        // application context each time.
        override val background: Drawable get() = ContextCompat.getDrawable(AppApplication.instance, R.drawable.session_match_type_ss)!!
        override val key: String get() = "ss"
        override val icon: Int get() = R.drawable.stats_5_a_side
        override val count: Int get() = 5
    },
    TYPE_8 {
        override val label: String get() = AppApplication.getString(R.string.txt_8_side)
        override val background: Drawable get() = ContextCompat.getDrawable(AppApplication.instance, R.drawable.session_match_type_8)!!
        override val key: String get() = "mf"
        override val icon: Int get() = R.drawable.stats_8_a_side
        override val count: Int get() = 8
    },
    TYPE_11 {
        override val label: String get() = AppApplication.getString(R.string.txt_11_side)
        override val background: Drawable get() = ContextCompat.getDrawable(AppApplication.instance, R.drawable.session_match_type_11)!!
        override val key: String get() = "11"
        override val icon: Int get() = R.drawable.stats_11_a_side
        override val count: Int get() = 11
    },
    TYPE_RU {
        override val label: String get() = AppApplication.getString(R.string.txt_running)
        override val background: Drawable get() = ContextCompat.getDrawable(AppApplication.instance, R.drawable.session_match_type_ru)!!
        override val key: String get() = "ru"
        override val icon: Int get() = R.drawable.stats_running
        override val count: Int get() = 0
    },
    TYPE_TR {
        override val label: String get() = AppApplication.getString(R.string.txt_training)
        override val background: Drawable get() = ContextCompat.getDrawable(AppApplication.instance, R.drawable.session_match_type_tr)!!
        override val key: String get() = "tr"
        override val icon: Int get() = R.drawable.stats_training
        // Training shares the count 5 with TYPE_SS, so a count alone does not identify a type.
        override val count: Int get() = 5
    },
    TYPE_NOTHING {
        override val label: String get() = AppApplication.getString(R.string.txt_nothing)
        // This is the only type without a background, so getBackground returns null both for it
        // and for an unknown key.
        override val background: Drawable? get() = null
        override val key: String get() = "no"
        override val icon: Int get() = 0
        override val count: Int get() = 0
    };

    abstract val label: String
    abstract val background: Drawable?
    abstract val key: String
    abstract val icon: Int
    abstract val count: Int

    companion object {
        /**
         * Despite its name it returns the label; for example, key mf gives the 8-a-side label.
         */
        fun getValue(key: String): String {
            GameType.values().forEach { type ->
                if (type.key == key) return type.label
            }
            return ""
        }

        fun getBackground(key: String): Drawable? {
            GameType.values().forEach { type ->
                if (type.key == key) return type.background
            }
            return null
        }

        /**
         * Reverse of getValue: label in, key out; an unmatched label yields an empty string.
         */
        fun getKey(inputValue: String): String {
            GameType.values().forEach { type ->
                if (type.label == inputValue) return type.key
            }
            return ""
        }

        fun getIcon(key: String): Int {
            GameType.values().forEach { type ->
                if (type.key == key) return type.icon
            }
            return 0
        }

        /**
         * Running and TYPE_NOTHING both return 0 here, the same as an unknown key.
         */
        fun getCount(key: String): Int {
            GameType.values().forEach { type ->
                if (type.key == key) return type.count
            }
            return 0
        }

        fun getKeyCount(inputValue: String): Int {
            GameType.values().forEach { type ->
                if (type.label == inputValue) return type.count
            }
            return 0
        }

        /**
         * Labels in declaration order, including the one for TYPE_NOTHING.
         */
        fun getValues(): List<String> {
            return GameType.values().map { it.label }
        }
    }
}
