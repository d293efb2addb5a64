package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.google.gson.reflect.TypeToken
import com.welvarix.sport.sdk.core.data.ob.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.MarketsModel
import com.welvarix.sport.sdk.core.data.ob.model.response.OBMatch
import com.welvarix.sport.sdk.core.data.ob.model.response.VREventsAndMarketsModel

// The full generic types of the OB DataStore caches (a TypeToken keeps List<OBMatch> rather than a
// raw List).

internal class EventsAndMarketsResponseTypeToken : TypeToken<EventsAndMarketsResponse>()

internal class EventsAndMarketsResponseAltTypeToken : TypeToken<EventsAndMarketsResponse>()

internal class OBMatchListTypeToken : TypeToken<List<OBMatch>>()

internal class OBMatchListAltTypeToken : TypeToken<List<OBMatch>>()

internal class VREventsAndMarketsModelTypeToken : TypeToken<VREventsAndMarketsModel>()

internal class MarketsModelTypeToken : TypeToken<MarketsModel>()
