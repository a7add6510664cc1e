package com.hello.android.network.model

// Serialized by Gson as {}.
class EmptyRequest
