/*
 * Request body for authorizing a connection. It carries the allow decision plus client, response
 * type, redirect, code challenge, challenge method and scope strings, which Gson writes under
 * their snake_case keys.
 */
package com.peltania.logic.models

import com.google.gson.annotations.SerializedName

data class AuthorizeConnectionPost(
    @SerializedName("allow") var allow: Boolean = false,
    @SerializedName("client_id") var clientId: String? = null,
    @SerializedName("response_type") var responseType: String? = null,
    @SerializedName("redirect_uri") var redirectUri: String? = null,
    @SerializedName("code_challenge") var codeChallenge: String? = null,
    @SerializedName("code_challenge_method") var codeChallengeMethod: String? = null,
    @SerializedName("scope") var scope: String? = null
)
