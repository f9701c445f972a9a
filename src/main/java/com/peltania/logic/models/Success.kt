package com.peltania.logic.models

// A plain acknowledgement from the server; the app reads nothing from it.
class Success
