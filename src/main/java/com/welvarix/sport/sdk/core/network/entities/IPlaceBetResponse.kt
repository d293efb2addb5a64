package com.welvarix.sport.sdk.core.network.entities

import com.welvarix.sport.sdk.core.common.IKeepInProguard

/** A platform's answer to a placed bet, handed to that platform's DoPlaceBetTransformer. */
interface IPlaceBetResponse : IKeepInProguard
