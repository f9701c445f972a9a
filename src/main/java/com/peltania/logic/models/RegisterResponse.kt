package com.peltania.logic.models

// The register call's answer; the app reads nothing from it.
class RegisterResponse
