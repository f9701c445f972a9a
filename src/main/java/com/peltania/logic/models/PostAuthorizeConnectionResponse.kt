/*
 * Gson model of the redirect URI returned after authorizing.
 */
package com.peltania.logic.models

import com.google.gson.annotations.SerializedName

data class PostAuthorizeConnectionResponse(@SerializedName("redirect_uri") var redirectUri: String? = null)
