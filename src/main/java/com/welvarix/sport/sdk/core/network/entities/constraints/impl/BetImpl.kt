/*
 * Wraps one bet selection's raw, nullable fields behind the non-null IBet properties, replacing
 * missing values with fixed defaults such as "", "0", "0.00", 0, false or an empty list. Every
 * field is a constructor val, so each getter recomputes its value from the same immutable data and
 * there is no shared mutable state. Platform-specific rules depend on _platformIdentifier in two
 * places: oddsTypeText turns the odds type code into a display label, and getWinAmount decides
 * whether to deduct the stake. getOddsChangeStatus compares the current displayOdd with a previous
 * value that the caller passes in.
 */
package com.welvarix.sport.sdk.core.network.entities.constraints.impl

import com.welvarix.sport.sdk.core.common.OddsChangeStatus
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet
import com.welvarix.sport.sdk.core.network.utils.toStringWithTwoDigits
import java.io.Serializable
import java.math.BigDecimal

/**
 * As a data class, equality, hashCode and copy cover every constructor parameter, including the
 * platform identifier. That identifier is the only parameter that cannot be null.
 */
internal data class BetImpl(
    private val _platformIdentifier: PlatformIdentifier,
    private val _platform: IBet.Platform?,
    private val _betSelectionItems: List<IBet.BetSelection>?,
    private val _odd: Double?,
    private val _displayOdd: String?,
    private val _oddId: String?,
    private val _betTypeId: Int?,
    private val _betTypeName: String?,
    private val _oddsType: String?,
    private val _leagueName: String?,
    private val _eventId: String?,
    private val _eventGroupId: Int?,
    private val _error: String?,
    private val _homeTeamName: String?,
    private val _awayTeamName: String?,
    private val _betOn: String?,
    private val _betTeam: String?,
    private val _handicap: String?,
    private val _homeTeamScore: String?,
    private val _awayTeamScore: String?,
    private val _marketType: String?,
    private val _marketSuspended: Boolean?,
    private val _marketClosed: Boolean?,
    private val _canComboSelection: Boolean?
) : IBet, Serializable {

    override val awayTeamName: String
        get() = try {
            _awayTeamName ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

    /**
     * Both null and empty scores become "0", whereas the name getters only replace null, so an
     * empty team name stays "".
     */
    override val awayTeamScore: String
        get() = try {
            if (_awayTeamScore.isNullOrEmpty()) "0"
            else _awayTeamScore
        } catch (e: Exception) {
            e.printStackTrace()
            "0"
        }

    override val betOn: String
        get() = try {
            if (_betOn.isNullOrEmpty()) ""
            else _betOn
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

    override val betSelectionItems: List<IBet.BetSelection>
        get() = _betSelectionItems ?: emptyList()

    override val betTeam: String
        get() = try {
            if (_betTeam.isNullOrEmpty()) ""
            else _betTeam
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

    override val betTypeId: Int
        get() = _betTypeId ?: 0

    override val betTypeName: String
        get() = _betTypeName ?: ""

    /**
     * The "0.00" default parses to 0.0, so a bet with no display odd is reported as LOCKED by
     * getOddsChangeStatus.
     */
    override val displayOdd: String
        get() = _displayOdd ?: "0.00"

    override val errors: String
        get() = try {
            _error ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

    override val eventGroupId: Int
        get() = _eventGroupId ?: 0

    override val eventId: String
        get() = try {
            _eventId ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

    /**
     * The literal text "null", in any case such as "NULL", is also treated as missing and becomes
     * "".
     */
    override val handicap: String
        get() = try {
            if (_handicap.isNullOrEmpty() || _handicap.equals("null", ignoreCase = true)) ""
            else _handicap
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

    override val homeTeamName: String
        get() = try {
            _homeTeamName ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

    override val homeTeamScore: String
        get() = try {
            if (_homeTeamScore.isNullOrEmpty()) "0"
            else _homeTeamScore
        } catch (e: Exception) {
            e.printStackTrace()
            "0"
        }

    override val leagueName: String
        get() = _leagueName ?: ""

    override val marketType: String
        get() = try {
            if (_marketType.isNullOrEmpty()) ""
            else _marketType
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

    /**
     * A missing flag means the selection cannot be combined.
     */
    override fun canComboSelection(): Boolean = try {
        _canComboSelection ?: false
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }

    override val odd: Double
        get() = _odd ?: 0.0

    /**
     * A null or empty odd id becomes "0", not "".
     */
    override val oddId: String
        get() = try {
            if (_oddId.isNullOrEmpty()) "0"
            else _oddId
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

    /**
     * Returns INIT when there is nothing to compare with; otherwise it compares numerically, e.g.
     * current "1.95" against previous "1.90" gives UP, and "1.90" against "1.90" gives NORMAL.
     */
    override fun getOddsChangeStatus(previousDisplayOdd: String?): OddsChangeStatus {
        return if (previousDisplayOdd.isNullOrEmpty()) {
            OddsChangeStatus.INIT
        } else {
            // There is no catch here, so a non-numeric displayOdd or previousDisplayOdd throws
            // NumberFormatException to the caller.
            val displayOdd = this.displayOdd.toDouble()
            val prievousOdd = previousDisplayOdd.toDouble()
            when {
                (displayOdd <= 0) -> OddsChangeStatus.LOCKED
                displayOdd > prievousOdd -> OddsChangeStatus.UP
                displayOdd < prievousOdd -> OddsChangeStatus.DOWN
                else -> OddsChangeStatus.NORMAL
            }
        }
    }

    override val oddsType: String
        get() = try {
            if (_oddsType.isNullOrEmpty()) ""
            else _oddsType
        } catch (e: Exception) {
            e.printStackTrace()
            "0"
        }

    // 按平台将盘口类型转换为盘口名称
    override val oddsTypeText: String
        get() {
            // This uses isNullOrBlank while the oddsType getter uses isNullOrEmpty, so a code of "
            // " gives "" here but "  " from oddsType.
            return if (_oddsType.isNullOrBlank()) {
                ""
            } else when (_platformIdentifier) {
                PlatformIdentifier.BTI -> {
                    // Matching is case-sensitive: BTI expects lowercase codes and OB expects
                    // uppercase ones, and any other spelling falls through to the raw code.
                    when (_oddsType) {
                        "decimal" -> "欧洲盘"
                        "hk" -> "香港盘"
                        else -> _oddsType!!
                    }
                }
                PlatformIdentifier.IM -> {
                    // For IM and FB the code must be an integer string, because toInt throws
                    // NumberFormatException straight out of this getter.
                    when (_oddsType!!.toInt()) {
                        1 -> "马来盘"
                        2 -> "香港盘"
                        3 -> "欧洲盘"
                        4 -> "印尼盘"
                        else -> _oddsType!!
                    }
                }
                PlatformIdentifier.FB -> {
                    when (_oddsType!!.toInt()) {
                        1 -> "欧洲盘"
                        2 -> "香港盘"
                        else -> _oddsType!!
                    }
                }
                PlatformIdentifier.OB -> {
                    when (_oddsType) {
                        "EU" -> "欧洲盘"
                        "HK" -> "香港盘"
                        else -> _oddsType!!
                    }
                }

                else -> {
                    _oddsType!!
                }
            }
        }

    /**
     * When no platform is present, each access builds a new IBet.Platform().
     */
    override val platform: IBet.Platform
        get() = _platform ?: IBet.Platform()

    /**
     * Computes odd times stake and then, depending on the platform, subtracts the stake. Any
     * exception returns "0.00".
     */
    override fun getWinAmount(betAmount: Double): String {

        return try {
            // The odd is passed to BigDecimal as its string form, so a null odd becomes "null",
            // which throws and ends in "0.00". For example, odd 1.95 and stake 100 give 195.0.
            var winAmount = BigDecimal("$_odd").multiply(BigDecimal("$betAmount")).toDouble()

            // A negative product returns right away, before any platform rule runs.
            if (winAmount < 0) {
                return "0.00"
            }

            // 根据盘口，判断可赢额是否需要减注金额
            // 或者根据下注类型名称作判断
            when (_platformIdentifier) {
                // BTI always deducts the stake, whatever its odds type: 195.0 - 100 gives 95.0.
                PlatformIdentifier.BTI -> {
                    winAmount -= betAmount
                }
                // IM deducts only for code 3, the same code that oddsTypeText labels "欧洲盘".
                PlatformIdentifier.IM -> {
                    var oty: Int? = null
                    // A non-integer code throws here, and the outer catch turns it into "0.00".
                    if (_oddsType != null) oty = _oddsType!!.toInt()

                    if (oty == 3) {
                        winAmount -= betAmount
                    }
                }
                // FB deducts for code 1, again the code labelled "欧洲盘". Otherwise it falls back to
                // checking the bet type name.
                PlatformIdentifier.FB -> {
                    var oty: Int? = null
                    if (_oddsType != null) oty = _oddsType!!.toInt()

                    if (oty == 1) {
                        winAmount -= betAmount
                    } else {
                        val typeName = _betTypeName
                        if (!typeName.isNullOrEmpty()) {
                            // 独赢或胜负
                            if (typeName.contains("胜负") || typeName.contains("独赢")) {
                                winAmount -= betAmount
                            }
                        }
                    }
                }
                // OB deducts only for the exact uppercase code "EU".
                PlatformIdentifier.OB -> {
                    if (_oddsType == "EU") {
                        winAmount -= betAmount
                    }
                }
                else -> {}
            }

            // The final double, with or without the stake deducted, is formatted by
            // toStringWithTwoDigits.
            toStringWithTwoDigits(winAmount)
        } catch (e: Exception) {
            e.printStackTrace()
            "0.00"
        }

    }

    /**
     * A missing flag counts as open, and the same default applies to isMarketSuspended below.
     */
    override val isMarketClosed: Boolean
        get() = try {
            _marketClosed ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }

    override val isMarketSuspended: Boolean
        get() = try {
            _marketSuspended ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
}
