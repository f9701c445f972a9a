package com.peltania.config

/**
 * Profile confidentiality, keyed by the code the server stores.
 */
enum class ConfidentialityType {
    PUB { override val key: String get() = "pub" },
    PRI { override val key: String get() = "pri" },
    SEC { override val key: String get() = "sec" };

    /**
     * Lower-case server code; name() is the upper-case constant, so server values must be matched
     * against key.
     */
    abstract val key: String
}
