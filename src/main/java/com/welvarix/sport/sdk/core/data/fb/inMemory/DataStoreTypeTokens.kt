package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.google.gson.reflect.TypeToken
import com.welvarix.sport.sdk.core.data.fb.model.response.EventsAndMarketsResponse

// The full generic type of the FB events DataStore cache.

internal class EventsAndMarketsTypeToken : TypeToken<EventsAndMarketsResponse>()
