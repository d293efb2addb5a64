package com.welvarix.sport.sdk.core.network.entities

import com.welvarix.sport.sdk.core.common.IKeepInProguard

/** An IM events response kept per market type in [BaseEventsUiModel]. */
interface IMEventsResponseModel : IKeepInProguard
