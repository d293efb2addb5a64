package com.welvarix.sport.sdk.core.data.bti.inMemory

import com.google.gson.reflect.TypeToken
import com.welvarix.sport.sdk.core.data.bti.model.response.CategoryListResponse
import com.welvarix.sport.sdk.core.data.bti.model.response.EventsAndMarketsResponse

// The full generic types of the BTI DataStore caches.

internal class CategoryListTypeToken : TypeToken<CategoryListResponse>()

internal class MarketsEventTypeToken : TypeToken<EventsAndMarketsResponse.Event>()
